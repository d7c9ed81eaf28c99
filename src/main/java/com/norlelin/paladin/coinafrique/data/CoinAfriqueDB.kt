package com.norlelin.paladin.coinafrique.data

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norlelin.paladin.coinafrique.data.dao.AdsDAO
import com.norlelin.paladin.coinafrique.data.dao.AlertDAO
import com.norlelin.paladin.coinafrique.data.dao.CategoryDAO
import com.norlelin.paladin.coinafrique.data.dao.CountryDAO
import com.norlelin.paladin.coinafrique.data.dao.ImmoDAO
import com.norlelin.paladin.coinafrique.data.dao.LimitedCategoryDAO
import com.norlelin.paladin.coinafrique.data.dao.NotificationDAO
import com.norlelin.paladin.coinafrique.data.dao.RatingDAO
import com.norlelin.paladin.coinafrique.data.dao.SearchHistoryDAO
import com.norlelin.paladin.coinafrique.data.dao.UserDAO
import com.norlelin.paladin.coinafrique.data.dao.VehicleDAO
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Alert
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.entity.Chat
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.entity.Currency
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategory
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryState
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.data.entity.Message
import com.norlelin.paladin.coinafrique.data.entity.Notification
import com.norlelin.paladin.coinafrique.data.entity.Rating
import com.norlelin.paladin.coinafrique.data.entity.SearchHistory
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel
import com.norlelin.paladin.coinafrique.data.entity_converters.AdsCollectionConverter
import com.norlelin.paladin.coinafrique.data.entity_converters.ChildCategoryConverter
import com.norlelin.paladin.coinafrique.data.entity_converters.ChildLocalityConverter
import com.norlelin.paladin.coinafrique.data.entity_converters.FavCategoriesConverter
import com.norlelin.paladin.coinafrique.data.entity_converters.OfferTypeCategoryConverter
import com.norlelin.paladin.coinafrique.data.entity_converters.ParentLocalityConverter
import com.norlelin.paladin.coinafrique.data.entity_converters.PhotosConverter

/**
 * The app's single Room database. Its generated part is the hand-written CoinAfriqueDB_Impl, and
 * the four auto-migrations are the CoinAfriqueDB_AutoMigration_*_Impl classes next to it.
 *
 * Only classes that Room accepts as tables are listed. Expiration, Feature, UserPaidSubscription
 * and ApiLatLng carry @Entity but have no primary key and are only stored as @Embedded parts of
 * other rows; ChildCategory has no primary key either; PaidSubscriptionEntity embeds a List, which
 * Room cannot store, so it and PaidSubscriptionDAO are left out.
 */
@Database(
    entities = [
        Ad::class,
        Alert::class,
        Category::class,
        Chat::class,
        Country::class,
        Currency::class,
        LimitedCategory::class,
        LimitedCategoryState::class,
        Locality::class,
        Message::class,
        Notification::class,
        Rating::class,
        SearchHistory::class,
        User::class,
        VehicleModel::class
    ],
    version = 34,
    autoMigrations = [
        AutoMigration(from = 25, to = 26),
        AutoMigration(from = 26, to = 27),
        AutoMigration(from = 27, to = 28),
        AutoMigration(from = 33, to = 34)
    ]
)
@TypeConverters(
    AdsCollectionConverter::class,
    ChildCategoryConverter::class,
    ChildLocalityConverter::class,
    FavCategoriesConverter::class,
    OfferTypeCategoryConverter::class,
    ParentLocalityConverter::class,
    PhotosConverter::class
)
abstract class CoinAfriqueDB : RoomDatabase() {

    abstract fun userDAO(): UserDAO

    abstract fun notificationDAO(): NotificationDAO

    abstract fun countryDAO(): CountryDAO

    abstract fun categoryDAO(): CategoryDAO

    abstract fun searchHistoryDAO(): SearchHistoryDAO

    abstract fun alertDAO(): AlertDAO

    abstract fun adsDAO(): AdsDAO

    abstract fun immoDAO(): ImmoDAO

    abstract fun limitedCategoryDAO(): LimitedCategoryDAO

    abstract fun vehicleDAO(): VehicleDAO

    abstract fun ratingDAO(): RatingDAO

    companion object {
        private const val DATABASE_NAME = "coinafrique.db"

        @Volatile
        private var INSTANCE: CoinAfriqueDB? = null

        /**
         * One database per process, built on first use from the application context.
         *
         * Versions 28 to 33 have no migration, and neither has anything below 25, so a file from
         * one of those versions is dropped and recreated rather than making the open fail. The
         * tables only cache server data, which is fetched again.
         */
        @JvmStatic
        fun getInstance(context: Context): CoinAfriqueDB {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    CoinAfriqueDB::class.java,
                    DATABASE_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
