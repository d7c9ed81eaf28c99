package com.norlelin.paladin.coinafrique.data.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.norlelin.paladin.coinafrique.boost.data.BoostType;
import com.norlelin.paladin.coinafrique.boost.data.Stats;
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse;
import com.norlelin.paladin.coinafrique.data.apimodel.ApiLatLng;
import com.norlelin.paladin.coinafrique.data.apimodel.Contact;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.entity.Currency;
import com.norlelin.paladin.coinafrique.data.entity.Expiration;
import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.norlelin.paladin.coinafrique.data.entity.Photo;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.entity.UserPaidSubscription;
import com.norlelin.paladin.coinafrique.data.entity_converters.AdsCollectionConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.BoostedTypeConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.ChildCategoryConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.ChildLocalityConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.FavCategoriesConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.ImagesTypeConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.OfferTypeCategoryConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsDAO_Impl implements AdsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Ad> __insertionAdapterOfAd;

  private final EntityDeletionOrUpdateAdapter<Ad> __updateAdapterOfAd;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsAdBookmarked;

  private final SharedSQLiteStatement __preparedStmtOfSaveAdViewCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollections;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAdViewCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAdReviewState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserAds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmarkedAds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrentAd;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchedAds;

  private final SharedSQLiteStatement __preparedStmtOfSaveAdBookmarkState;

  private final SharedSQLiteStatement __preparedStmtOfSaveAdReviewState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExceptNotificationAds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAd;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNonUserAds;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsUserAuthor;

  public AdsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAd = new EntityInsertionAdapter<Ad>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Ad` (`ad_id`,`ad_title`,`price`,`currency`,`state`,`description`,`ad_type`,`server_date_time`,`expiry_date`,`creation_date`,`listing_date`,`is_user_author`,`is_delivery`,`offer_number`,`comment_number`,`is_favorite`,`placeholder_color`,`both_rated`,`phone`,`distance`,`ad_number`,`favorite_number`,`view_number`,`source`,`all_country`,`is_discount`,`specialized_ad`,`is_sponsored`,`is_exchange_accepted`,`is_urgent`,`is_new`,`homepage_sponsoring`,`mileage`,`transmission`,`fuel`,`year`,`autoMaker`,`autoModel`,`shower`,`all_room`,`surface`,`surface_unit`,`floor`,`re_offer_type`,`deal_type`,`amount_discount`,`deal_custom`,`is_in_ad_list`,`is_in_search_list`,`search_id`,`is_in_users_ad_list`,`is_in_notification`,`collection`,`address_summary`,`seats`,`moderation_message`,`max_allowed_photos`,`is_paid`,`date_validation`,`images`,`boostTypes`,`is_financeable`,`financeable_monthly_payment`,`country_code`,`photo_pack_cart_id`,`is_pack_photo_activated`,`local_photo_paths`,`ad_user_id`,`ad_username`,`ad_name`,`ad_email`,`ad_password`,`ad_token`,`ad_is_contact_friend`,`ad_is_facebook_friend`,`ad_rating`,`ad_main_photo`,`ad_is_migrated_to_subscription`,`ad_user_whatsapp`,`ad_user_telephone`,`ad_birthday`,`ad_address`,`ad_user_favorite_number`,`ad_user_ad_number`,`ad_followers`,`ad_followings`,`ad_registration_date`,`ad_selling_number`,`ad_sold_number`,`ad_rate_number`,`ad_is_following`,`ad_firebase_auth_token`,`ad_facebook_user_id`,`ad_notification_state`,`ad_user_city`,`ad_user_latitude`,`ad_user_longitude`,`ad_user_locality`,`ad_profile_complete`,`ad_is_email_verified`,`ad_lastLogin`,`ad_gender`,`ad_published_ads`,`ad_credit_balance`,`ad_user_monetization_enabled`,`ad_default_allowed_photos`,`ad_is_active`,`ad_is_pro`,`ad_is_pro_verified`,`ad_is_pro_feature_enabled`,`ad_pro_expiration_date`,`ad_profile_complete_actions_requiredverifyEmail`,`ad_profile_complete_actions_requiredfillMissingData`,`ad_user_country_id`,`ad_user_country_code`,`ad_user_country_name`,`ad_user_zip_code`,`ad_user_country_pro_feature_enabled`,`ad_user_country_subscription_feature_enabled`,`ad_user_financing_available`,`ad_user_country_monetization_enabled`,`ad_user_country_currency_id`,`ad_user_country_currency_name`,`ad_user_vendor_infosabout`,`ad_user_vendor_infoscategories`,`ad_user_vendor_infoswebsite`,`ad_user_vendor_infosfacebook`,`ad_user_vendor_infosinstagram`,`ad_user_vendor_infosphysical_address`,`ad_user_vendor_infoslatitude`,`ad_user_vendor_infoslongitude`,`ad_subscriptionduration`,`ad_subscriptionend`,`ad_subscriptionfeature_adlistingrefresh`,`ad_subscriptionfeature_adspack`,`ad_subscriptionfeature_creditspack`,`ad_subscriptionfeature_proprofile`,`ad_subscriptionid`,`ad_subscriptionis_active`,`ad_subscriptionlevel_icon`,`ad_subscriptionmkt_campaigndisplay`,`ad_subscriptionmkt_marketingpack`,`ad_subscriptionname`,`ad_subscriptionstart`,`ad_subscriptiontimestamp`,`ad_subscriptiontransaction_ref`,`ad_subscriptionvertical`,`ad_subscriptionfeature_proprofile_activation_is_pending`,`ad_subscriptionexpiration_remaining_days`,`ad_subscriptionis_expired`,`ad_subscriptionis_expired_after_time_window`,`ad_subscriptionis_expired_before_time_window`,`ad_subscriptionrenewal_remaining_days`,`ad_geo_lat`,`ad_geo_lng`,`ad_contactphone`,`ad_contactwhatsapp_phone`,`ad_contactemail`,`ad_photo_url_thumb`,`ad_photo_url_normal`,`ad_photo_url_state`,`geolocation_lat`,`geolocation_lng`,`ad_category_id`,`ad_category_name`,`ad_type_category`,`ad_parent_category_name`,`ad_category_illustration`,`ad_specialized_ad`,`ad_rangeId`,`ad_max_price`,`ad_min_year`,`ad_max_km`,`ad_sub_categories`,`ad_offer_type`,`ad_country_id`,`ad_country_code`,`ad_country_name`,`ad_zip_code`,`ad_country_pro_feature_enabled`,`ad_country_subscription_feature_enabled`,`ad_financing_available`,`ad_country_monetization_enabled`,`ad_country_currency_id`,`ad_country_currency_name`,`ad_locality_id`,`ad_locality_name`,`ad_locality_country_id`,`ad_latitude`,`ad_longitude`,`ad_locality_parent_id`,`ad_children_locality`,`ad_isPublic`,`ad_stats_views`,`ad_stats_favorites`,`ad_stats_contacts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ad value) {
        __bind_Ad(stmt, value);
      }
    };
    this.__updateAdapterOfAd = new EntityDeletionOrUpdateAdapter<Ad>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Ad` SET `ad_id` = ?,`ad_title` = ?,`price` = ?,`currency` = ?,`state` = ?,`description` = ?,`ad_type` = ?,`server_date_time` = ?,`expiry_date` = ?,`creation_date` = ?,`listing_date` = ?,`is_user_author` = ?,`is_delivery` = ?,`offer_number` = ?,`comment_number` = ?,`is_favorite` = ?,`placeholder_color` = ?,`both_rated` = ?,`phone` = ?,`distance` = ?,`ad_number` = ?,`favorite_number` = ?,`view_number` = ?,`source` = ?,`all_country` = ?,`is_discount` = ?,`specialized_ad` = ?,`is_sponsored` = ?,`is_exchange_accepted` = ?,`is_urgent` = ?,`is_new` = ?,`homepage_sponsoring` = ?,`mileage` = ?,`transmission` = ?,`fuel` = ?,`year` = ?,`autoMaker` = ?,`autoModel` = ?,`shower` = ?,`all_room` = ?,`surface` = ?,`surface_unit` = ?,`floor` = ?,`re_offer_type` = ?,`deal_type` = ?,`amount_discount` = ?,`deal_custom` = ?,`is_in_ad_list` = ?,`is_in_search_list` = ?,`search_id` = ?,`is_in_users_ad_list` = ?,`is_in_notification` = ?,`collection` = ?,`address_summary` = ?,`seats` = ?,`moderation_message` = ?,`max_allowed_photos` = ?,`is_paid` = ?,`date_validation` = ?,`images` = ?,`boostTypes` = ?,`is_financeable` = ?,`financeable_monthly_payment` = ?,`country_code` = ?,`photo_pack_cart_id` = ?,`is_pack_photo_activated` = ?,`local_photo_paths` = ?,`ad_user_id` = ?,`ad_username` = ?,`ad_name` = ?,`ad_email` = ?,`ad_password` = ?,`ad_token` = ?,`ad_is_contact_friend` = ?,`ad_is_facebook_friend` = ?,`ad_rating` = ?,`ad_main_photo` = ?,`ad_is_migrated_to_subscription` = ?,`ad_user_whatsapp` = ?,`ad_user_telephone` = ?,`ad_birthday` = ?,`ad_address` = ?,`ad_user_favorite_number` = ?,`ad_user_ad_number` = ?,`ad_followers` = ?,`ad_followings` = ?,`ad_registration_date` = ?,`ad_selling_number` = ?,`ad_sold_number` = ?,`ad_rate_number` = ?,`ad_is_following` = ?,`ad_firebase_auth_token` = ?,`ad_facebook_user_id` = ?,`ad_notification_state` = ?,`ad_user_city` = ?,`ad_user_latitude` = ?,`ad_user_longitude` = ?,`ad_user_locality` = ?,`ad_profile_complete` = ?,`ad_is_email_verified` = ?,`ad_lastLogin` = ?,`ad_gender` = ?,`ad_published_ads` = ?,`ad_credit_balance` = ?,`ad_user_monetization_enabled` = ?,`ad_default_allowed_photos` = ?,`ad_is_active` = ?,`ad_is_pro` = ?,`ad_is_pro_verified` = ?,`ad_is_pro_feature_enabled` = ?,`ad_pro_expiration_date` = ?,`ad_profile_complete_actions_requiredverifyEmail` = ?,`ad_profile_complete_actions_requiredfillMissingData` = ?,`ad_user_country_id` = ?,`ad_user_country_code` = ?,`ad_user_country_name` = ?,`ad_user_zip_code` = ?,`ad_user_country_pro_feature_enabled` = ?,`ad_user_country_subscription_feature_enabled` = ?,`ad_user_financing_available` = ?,`ad_user_country_monetization_enabled` = ?,`ad_user_country_currency_id` = ?,`ad_user_country_currency_name` = ?,`ad_user_vendor_infosabout` = ?,`ad_user_vendor_infoscategories` = ?,`ad_user_vendor_infoswebsite` = ?,`ad_user_vendor_infosfacebook` = ?,`ad_user_vendor_infosinstagram` = ?,`ad_user_vendor_infosphysical_address` = ?,`ad_user_vendor_infoslatitude` = ?,`ad_user_vendor_infoslongitude` = ?,`ad_subscriptionduration` = ?,`ad_subscriptionend` = ?,`ad_subscriptionfeature_adlistingrefresh` = ?,`ad_subscriptionfeature_adspack` = ?,`ad_subscriptionfeature_creditspack` = ?,`ad_subscriptionfeature_proprofile` = ?,`ad_subscriptionid` = ?,`ad_subscriptionis_active` = ?,`ad_subscriptionlevel_icon` = ?,`ad_subscriptionmkt_campaigndisplay` = ?,`ad_subscriptionmkt_marketingpack` = ?,`ad_subscriptionname` = ?,`ad_subscriptionstart` = ?,`ad_subscriptiontimestamp` = ?,`ad_subscriptiontransaction_ref` = ?,`ad_subscriptionvertical` = ?,`ad_subscriptionfeature_proprofile_activation_is_pending` = ?,`ad_subscriptionexpiration_remaining_days` = ?,`ad_subscriptionis_expired` = ?,`ad_subscriptionis_expired_after_time_window` = ?,`ad_subscriptionis_expired_before_time_window` = ?,`ad_subscriptionrenewal_remaining_days` = ?,`ad_geo_lat` = ?,`ad_geo_lng` = ?,`ad_contactphone` = ?,`ad_contactwhatsapp_phone` = ?,`ad_contactemail` = ?,`ad_photo_url_thumb` = ?,`ad_photo_url_normal` = ?,`ad_photo_url_state` = ?,`geolocation_lat` = ?,`geolocation_lng` = ?,`ad_category_id` = ?,`ad_category_name` = ?,`ad_type_category` = ?,`ad_parent_category_name` = ?,`ad_category_illustration` = ?,`ad_specialized_ad` = ?,`ad_rangeId` = ?,`ad_max_price` = ?,`ad_min_year` = ?,`ad_max_km` = ?,`ad_sub_categories` = ?,`ad_offer_type` = ?,`ad_country_id` = ?,`ad_country_code` = ?,`ad_country_name` = ?,`ad_zip_code` = ?,`ad_country_pro_feature_enabled` = ?,`ad_country_subscription_feature_enabled` = ?,`ad_financing_available` = ?,`ad_country_monetization_enabled` = ?,`ad_country_currency_id` = ?,`ad_country_currency_name` = ?,`ad_locality_id` = ?,`ad_locality_name` = ?,`ad_locality_country_id` = ?,`ad_latitude` = ?,`ad_longitude` = ?,`ad_locality_parent_id` = ?,`ad_children_locality` = ?,`ad_isPublic` = ?,`ad_stats_views` = ?,`ad_stats_favorites` = ?,`ad_stats_contacts` = ? WHERE `ad_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ad value) {
        __bind_Ad(stmt, value);
        stmt.bindLong(197, value.getId());
      }
    };
    this.__preparedStmtOfUpdateIsAdBookmarked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Ad set is_favorite = ? where ad_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAdViewCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Ad set view_number =? where ad_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCollections = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Ad where is_in_users_ad_list = 'true'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdViewCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Ad set view_number =? where ad_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdReviewState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Ad set state = ? where ad_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUserAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Ad where is_in_ad_list is null and is_in_users_ad_list = 'true' and ad_user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBookmarkedAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Ad where is_favorite = 'true'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCurrentAd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Ad WHERE ad_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSearchedAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Ad where is_in_search_list = 'true' and is_in_ad_list is null and is_in_users_ad_list is null";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAdBookmarkState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Ad SET is_favorite = ? WHERE ad_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAdReviewState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Ad set state = ? where ad_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExceptNotificationAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Ad where is_in_notification is null";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Ad WHERE ad_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNonUserAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Ad where is_in_users_ad_list is null and is_in_notification is null and is_favorite is null";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsUserAuthor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Ad set is_user_author = 1 where ad_id = ?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<Ad>> getOtherPrivateAds(final String userId, final String adReviewState) {
    final String _sql = "select * from Ad where ad_user_id = ? and state =? order by ad_id desc, creation_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (adReviewState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adReviewState);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ad"}, false, new Callable<List<Ad>>() {
      @Override
      public List<Ad> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Ad _item;
            _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Ad> getAllOpenedUserAds(final String userId, final String state) {
    final String _sql = "select * from Ad where ad_user_id = ? AND is_in_users_ad_list IS NOT NULL and state != ? order by case when listing_date is null then creation_date else listing_date end desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ad _item;
        _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Ad>> getValidatedAndPendingAds(final String userId) {
    final String _sql = "select * from Ad where ad_user_id = ? and is_in_users_ad_list is not null and (state == 2 or state == 1) order by ad_id desc, creation_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ad"}, false, new Callable<List<Ad>>() {
      @Override
      public List<Ad> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Ad _item;
            _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Ad> getAcceptedAndPendingAds(final String userId) {
    final String _sql = "select * from Ad where ad_user_id = ? and is_in_users_ad_list is not null and (state == 2 or state == 1) order by ad_id desc, creation_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ad _item;
        _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ad> getUserSoldAds(final String userId) {
    final String _sql = "select * from Ad where ad_user_id = ? and is_in_users_ad_list is not null and state == 5 order by creation_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ad _item;
        _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateIsAdBookmarked(final String isAdFavorite, final int adId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsAdBookmarked.acquire();
    int _argIndex = 1;
    if (isAdFavorite == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAdFavorite);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, adId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsAdBookmarked.release(_stmt);
    }
  }

  @Override
  public Ad updateIsAdBookmarked(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final Ad _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<String> getAdBookMarkState(final int adId) {
    final String _sql = "select is_favorite from Ad where ad_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ad"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<String> getCurrentAdReviewState(final int adId) {
    final String _sql = "select state from Ad where ad_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ad"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Ad> getPersistedAds(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ad _item;
        _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Ad> getPersistedSearchList(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ad _item;
        _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Ad> getBookmarkedAds() {
    final String _sql = "select * from Ad where is_favorite = 'true'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ad _item;
        _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insertRemoteAd(final Ad ad, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAd.insert(ad);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Ad> getCollections(final SupportSQLiteQuery sqLiteQuery) {
    final SupportSQLiteQuery _internalQuery = sqLiteQuery;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ad _item;
        _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long insertAd(final Ad ad) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAd.insertAndReturnId(ad);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveAdViewCount(final int adId, final String viewCount, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAdViewCount.acquire();
        int _argIndex = 1;
        if (viewCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, viewCount);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, adId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSaveAdViewCount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<String> getAdViewCount(final int adId) {
    final String _sql = "select view_number from Ad WHERE ad_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ad"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAllCollections() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCollections.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCollections.release(_stmt);
    }
  }

  @Override
  public void updateAdViewCount(final int adId, final String viewCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdViewCount.acquire();
    int _argIndex = 1;
    if (viewCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, viewCount);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, adId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAdViewCount.release(_stmt);
    }
  }

  @Override
  public void updateAdReviewState(final String adReviewState, final int adId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdReviewState.acquire();
    int _argIndex = 1;
    if (adReviewState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adReviewState);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, adId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAdReviewState.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<? extends Ad> ads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAd.insert(ads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object bulkInsert(final List<? extends Ad> ads, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAd.insert(ads);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllUserAds(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserAds.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUserAds.release(_stmt);
    }
  }

  @Override
  public LiveData<Ad> getAdDetail(final int adId) {
    final String _sql = "SELECT * FROM Ad WHERE ad_id = ? AND ad_category_name IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ad"}, false, new Callable<Ad>() {
      @Override
      public Ad call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Ad _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateAd(final Ad adToUpdate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAd.handle(adToUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBookmarkedAds() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookmarkedAds.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBookmarkedAds.release(_stmt);
    }
  }

  @Override
  public Object deleteCurrentAd(final int adId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurrentAd.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, adId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCurrentAd.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllSearchedAds() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearchedAds.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSearchedAds.release(_stmt);
    }
  }

  @Override
  public Object saveAdBookmarkState(final String isAdFavorite, final int adId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAdBookmarkState.acquire();
        int _argIndex = 1;
        if (isAdFavorite == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, isAdFavorite);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, adId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSaveAdBookmarkState.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object saveAdReviewState(final int adId, final String adReviewState, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAdReviewState.acquire();
        int _argIndex = 1;
        if (adReviewState == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, adReviewState);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, adId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSaveAdReviewState.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Ad getAd(final int adId) {
    final String _sql = "select * from Ad WHERE ad_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Ad _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllExceptNotificationAds() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExceptNotificationAds.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExceptNotificationAds.release(_stmt);
    }
  }

  @Override
  public void deleteAd(final int adId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, adId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAd.release(_stmt);
    }
  }

  @Override
  public void deleteAllNonUserAds() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNonUserAds.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNonUserAds.release(_stmt);
    }
  }

  @Override
  public void updateIsUserAuthor(final int adId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsUserAuthor.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, adId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsUserAuthor.release(_stmt);
    }
  }

  private static void __bind_Ad(final SupportSQLiteStatement stmt, final Ad value) {
    stmt.bindLong(1, value.getId());
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    if (value.getPrice() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPrice());
    }
    if (value.getCurrency() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCurrency());
    }
    if (value.getAdReviewState() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getAdReviewState());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDescription());
    }
    if (value.getAdType() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getAdType());
    }
    if (value.getServerDateTime() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getServerDateTime());
    }
    if (value.getExpiryDate() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getExpiryDate());
    }
    if (value.getCreationDate() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCreationDate());
    }
    if (value.getListingDate() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getListingDate());
    }
    final int _tmp = value.isUserAuthor() ? 1 : 0;
    stmt.bindLong(12, _tmp);
    final int _tmp_1 = value.getDelivery() ? 1 : 0;
    stmt.bindLong(13, _tmp_1);
    if (value.getOfferNumber() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getOfferNumber());
    }
    if (value.getCommentNumber() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getCommentNumber());
    }
    if (value.getIsFavorite() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getIsFavorite());
    }
    if (value.getPlaceholderColor() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getPlaceholderColor());
    }
    if (value.getBothRated() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getBothRated());
    }
    if (value.getPhone() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getPhone());
    }
    stmt.bindDouble(20, value.getDistance());
    if (value.getAdNumber() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getAdNumber());
    }
    if (value.getFavoriteNumber() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getFavoriteNumber());
    }
    if (value.getViewNumber() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getViewNumber());
    }
    if (value.getSource() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getSource());
    }
    final int _tmp_2 = value.isAllCountry() ? 1 : 0;
    stmt.bindLong(25, _tmp_2);
    final int _tmp_3 = value.isDiscount() ? 1 : 0;
    stmt.bindLong(26, _tmp_3);
    stmt.bindLong(27, value.getSpecializedAd());
    final int _tmp_4 = value.isSponsored() ? 1 : 0;
    stmt.bindLong(28, _tmp_4);
    final int _tmp_5 = value.isExchangeAccepted() ? 1 : 0;
    stmt.bindLong(29, _tmp_5);
    final int _tmp_6 = value.isUrgent() ? 1 : 0;
    stmt.bindLong(30, _tmp_6);
    final int _tmp_7 = value.isNew() ? 1 : 0;
    stmt.bindLong(31, _tmp_7);
    final int _tmp_8 = value.isHomepageSponsoring() ? 1 : 0;
    stmt.bindLong(32, _tmp_8);
    stmt.bindDouble(33, value.getMileage());
    stmt.bindLong(34, value.getTransmission());
    stmt.bindLong(35, value.getFuel());
    stmt.bindLong(36, value.getYear());
    if (value.getAutoMaker() == null) {
      stmt.bindNull(37);
    } else {
      stmt.bindString(37, value.getAutoMaker());
    }
    if (value.getAutoModel() == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindString(38, value.getAutoModel());
    }
    stmt.bindLong(39, value.getShower());
    stmt.bindLong(40, value.getAllRoom());
    stmt.bindDouble(41, value.getSurface());
    if (value.getSurfaceUnit() == null) {
      stmt.bindNull(42);
    } else {
      stmt.bindString(42, value.getSurfaceUnit());
    }
    stmt.bindLong(43, value.getFloor());
    if (value.getTypeGood() == null) {
      stmt.bindNull(44);
    } else {
      stmt.bindString(44, value.getTypeGood());
    }
    stmt.bindLong(45, value.getDealType());
    stmt.bindLong(46, value.getAmountDiscount());
    if (value.getDealCustomTitle() == null) {
      stmt.bindNull(47);
    } else {
      stmt.bindString(47, value.getDealCustomTitle());
    }
    if (value.getIsInAdList() == null) {
      stmt.bindNull(48);
    } else {
      stmt.bindString(48, value.getIsInAdList());
    }
    if (value.getIsInSearchList() == null) {
      stmt.bindNull(49);
    } else {
      stmt.bindString(49, value.getIsInSearchList());
    }
    if (value.getSearchId() == null) {
      stmt.bindNull(50);
    } else {
      stmt.bindString(50, value.getSearchId());
    }
    if (value.getIsInUsersAdList() == null) {
      stmt.bindNull(51);
    } else {
      stmt.bindString(51, value.getIsInUsersAdList());
    }
    if (value.getIsInNotification() == null) {
      stmt.bindNull(52);
    } else {
      stmt.bindString(52, value.getIsInNotification());
    }
    final String _tmp_9 = AdsCollectionConverter.arrayListToString(value.getCollection());
    if (_tmp_9 == null) {
      stmt.bindNull(53);
    } else {
      stmt.bindString(53, _tmp_9);
    }
    if (value.getAddress() == null) {
      stmt.bindNull(54);
    } else {
      stmt.bindString(54, value.getAddress());
    }
    stmt.bindLong(55, value.getSeats());
    if (value.getModerationMessage() == null) {
      stmt.bindNull(56);
    } else {
      stmt.bindString(56, value.getModerationMessage());
    }
    stmt.bindLong(57, value.getMaxAllowedPhotos());
    final int _tmp_10 = value.isPaid() ? 1 : 0;
    stmt.bindLong(58, _tmp_10);
    if (value.getDateValidation() == null) {
      stmt.bindNull(59);
    } else {
      stmt.bindString(59, value.getDateValidation());
    }
    final String _tmp_11 = ImagesTypeConverter.fromBoostType(value.getImages());
    if (_tmp_11 == null) {
      stmt.bindNull(60);
    } else {
      stmt.bindString(60, _tmp_11);
    }
    final String _tmp_12 = BoostedTypeConverter.fromBoostType(value.getBoostTypes());
    if (_tmp_12 == null) {
      stmt.bindNull(61);
    } else {
      stmt.bindString(61, _tmp_12);
    }
    final Integer _tmp_13 = value.getIsFinanceable() == null ? null : (value.getIsFinanceable() ? 1 : 0);
    if (_tmp_13 == null) {
      stmt.bindNull(62);
    } else {
      stmt.bindLong(62, _tmp_13);
    }
    if (value.getFinanceableMonthlyPayment() == null) {
      stmt.bindNull(63);
    } else {
      stmt.bindString(63, value.getFinanceableMonthlyPayment());
    }
    if (value.getCountryCode() == null) {
      stmt.bindNull(64);
    } else {
      stmt.bindString(64, value.getCountryCode());
    }
    stmt.bindLong(65, value.photo_pack_cart_id);
    final int _tmp_14 = value.is_pack_photo_activated ? 1 : 0;
    stmt.bindLong(66, _tmp_14);
    final String _tmp_15 = OfferTypeCategoryConverter.listToString(value.local_photo_paths);
    if (_tmp_15 == null) {
      stmt.bindNull(67);
    } else {
      stmt.bindString(67, _tmp_15);
    }
    final User _tmpUser = value.getUser();
    if (_tmpUser != null) {
      if (_tmpUser.getId() == null) {
        stmt.bindNull(68);
      } else {
        stmt.bindString(68, _tmpUser.getId());
      }
      if (_tmpUser.getUsername() == null) {
        stmt.bindNull(69);
      } else {
        stmt.bindString(69, _tmpUser.getUsername());
      }
      if (_tmpUser.getName() == null) {
        stmt.bindNull(70);
      } else {
        stmt.bindString(70, _tmpUser.getName());
      }
      if (_tmpUser.getEmail() == null) {
        stmt.bindNull(71);
      } else {
        stmt.bindString(71, _tmpUser.getEmail());
      }
      if (_tmpUser.getPassword() == null) {
        stmt.bindNull(72);
      } else {
        stmt.bindString(72, _tmpUser.getPassword());
      }
      if (_tmpUser.getToken() == null) {
        stmt.bindNull(73);
      } else {
        stmt.bindString(73, _tmpUser.getToken());
      }
      if (_tmpUser.getIsContactFriend() == null) {
        stmt.bindNull(74);
      } else {
        stmt.bindString(74, _tmpUser.getIsContactFriend());
      }
      if (_tmpUser.getIsFacebookFriend() == null) {
        stmt.bindNull(75);
      } else {
        stmt.bindString(75, _tmpUser.getIsFacebookFriend());
      }
      if (_tmpUser.getRating() == null) {
        stmt.bindNull(76);
      } else {
        stmt.bindString(76, _tmpUser.getRating());
      }
      if (_tmpUser.getUserMainPhoto() == null) {
        stmt.bindNull(77);
      } else {
        stmt.bindString(77, _tmpUser.getUserMainPhoto());
      }
      final int _tmp_16 = _tmpUser.isMigratedSubscriptions() ? 1 : 0;
      stmt.bindLong(78, _tmp_16);
      if (_tmpUser.getWhatsapp() == null) {
        stmt.bindNull(79);
      } else {
        stmt.bindString(79, _tmpUser.getWhatsapp());
      }
      if (_tmpUser.getTelephone() == null) {
        stmt.bindNull(80);
      } else {
        stmt.bindString(80, _tmpUser.getTelephone());
      }
      if (_tmpUser.getBirthday() == null) {
        stmt.bindNull(81);
      } else {
        stmt.bindString(81, _tmpUser.getBirthday());
      }
      if (_tmpUser.getAddress() == null) {
        stmt.bindNull(82);
      } else {
        stmt.bindString(82, _tmpUser.getAddress());
      }
      if (_tmpUser.getFavoriteNumber() == null) {
        stmt.bindNull(83);
      } else {
        stmt.bindString(83, _tmpUser.getFavoriteNumber());
      }
      if (_tmpUser.getAdNumber() == null) {
        stmt.bindNull(84);
      } else {
        stmt.bindString(84, _tmpUser.getAdNumber());
      }
      stmt.bindLong(85, _tmpUser.getFollowers());
      stmt.bindLong(86, _tmpUser.getFollowings());
      if (_tmpUser.getRegistrationDate() == null) {
        stmt.bindNull(87);
      } else {
        stmt.bindString(87, _tmpUser.getRegistrationDate());
      }
      if (_tmpUser.getSellingNumber() == null) {
        stmt.bindNull(88);
      } else {
        stmt.bindString(88, _tmpUser.getSellingNumber());
      }
      if (_tmpUser.getSoldNumber() == null) {
        stmt.bindNull(89);
      } else {
        stmt.bindString(89, _tmpUser.getSoldNumber());
      }
      if (_tmpUser.getRateNumber() == null) {
        stmt.bindNull(90);
      } else {
        stmt.bindString(90, _tmpUser.getRateNumber());
      }
      final Integer _tmp_17 = _tmpUser.getFollowing() == null ? null : (_tmpUser.getFollowing() ? 1 : 0);
      if (_tmp_17 == null) {
        stmt.bindNull(91);
      } else {
        stmt.bindLong(91, _tmp_17);
      }
      if (_tmpUser.getFirebaseAuthToken() == null) {
        stmt.bindNull(92);
      } else {
        stmt.bindString(92, _tmpUser.getFirebaseAuthToken());
      }
      if (_tmpUser.getFacebookUserId() == null) {
        stmt.bindNull(93);
      } else {
        stmt.bindString(93, _tmpUser.getFacebookUserId());
      }
      if (_tmpUser.getNotificationState() == null) {
        stmt.bindNull(94);
      } else {
        stmt.bindString(94, _tmpUser.getNotificationState());
      }
      if (_tmpUser.getCity() == null) {
        stmt.bindNull(95);
      } else {
        stmt.bindString(95, _tmpUser.getCity());
      }
      if (_tmpUser.getLatitude() == null) {
        stmt.bindNull(96);
      } else {
        stmt.bindString(96, _tmpUser.getLatitude());
      }
      if (_tmpUser.getLongitude() == null) {
        stmt.bindNull(97);
      } else {
        stmt.bindString(97, _tmpUser.getLongitude());
      }
      if (_tmpUser.getLocality() == null) {
        stmt.bindNull(98);
      } else {
        stmt.bindString(98, _tmpUser.getLocality());
      }
      final int _tmp_18 = _tmpUser.isProfileComplete() ? 1 : 0;
      stmt.bindLong(99, _tmp_18);
      final Integer _tmp_19 = _tmpUser.getEmailVerified() == null ? null : (_tmpUser.getEmailVerified() ? 1 : 0);
      if (_tmp_19 == null) {
        stmt.bindNull(100);
      } else {
        stmt.bindLong(100, _tmp_19);
      }
      if (_tmpUser.getLastLogin() == null) {
        stmt.bindNull(101);
      } else {
        stmt.bindString(101, _tmpUser.getLastLogin());
      }
      if (_tmpUser.getGender() == null) {
        stmt.bindNull(102);
      } else {
        stmt.bindString(102, _tmpUser.getGender());
      }
      if (_tmpUser.getPublishedAdCount() == null) {
        stmt.bindNull(103);
      } else {
        stmt.bindString(103, _tmpUser.getPublishedAdCount());
      }
      stmt.bindLong(104, _tmpUser.getCredit());
      final int _tmp_20 = _tmpUser.isMonetizationEnable() ? 1 : 0;
      stmt.bindLong(105, _tmp_20);
      stmt.bindLong(106, _tmpUser.getDefaultAllowedPhoto());
      final int _tmp_21 = _tmpUser.isActiveUser() ? 1 : 0;
      stmt.bindLong(107, _tmp_21);
      final int _tmp_22 = _tmpUser.isProAccount() ? 1 : 0;
      stmt.bindLong(108, _tmp_22);
      final int _tmp_23 = _tmpUser.isProVerified() ? 1 : 0;
      stmt.bindLong(109, _tmp_23);
      final int _tmp_24 = _tmpUser.isProSubscriptionEnabled() ? 1 : 0;
      stmt.bindLong(110, _tmp_24);
      if (_tmpUser.getProSubscriptionExpDate() == null) {
        stmt.bindNull(111);
      } else {
        stmt.bindString(111, _tmpUser.getProSubscriptionExpDate());
      }
      final APISignUpResponse.ProfileCompleteActionsRequired _tmpProfileCompleteActionsRequired = _tmpUser.getProfileCompleteActionsRequired();
      if (_tmpProfileCompleteActionsRequired != null) {
        final int _tmp_25 = _tmpProfileCompleteActionsRequired.getVerifyEmail() ? 1 : 0;
        stmt.bindLong(112, _tmp_25);
        final String _tmp_26 = OfferTypeCategoryConverter.listToString(_tmpProfileCompleteActionsRequired.getFillMissingData());
        if (_tmp_26 == null) {
          stmt.bindNull(113);
        } else {
          stmt.bindString(113, _tmp_26);
        }
      } else {
        stmt.bindNull(112);
        stmt.bindNull(113);
      }
      final Country _tmpCountry = _tmpUser.getCountry();
      if (_tmpCountry != null) {
        stmt.bindLong(114, _tmpCountry.getId());
        if (_tmpCountry.getCode() == null) {
          stmt.bindNull(115);
        } else {
          stmt.bindString(115, _tmpCountry.getCode());
        }
        if (_tmpCountry.getName() == null) {
          stmt.bindNull(116);
        } else {
          stmt.bindString(116, _tmpCountry.getName());
        }
        if (_tmpCountry.getZipCode() == null) {
          stmt.bindNull(117);
        } else {
          stmt.bindString(117, _tmpCountry.getZipCode());
        }
        final int _tmp_27 = _tmpCountry.isProEnabled() ? 1 : 0;
        stmt.bindLong(118, _tmp_27);
        final int _tmp_28 = _tmpCountry.isPaidSubscriptionEnabled() ? 1 : 0;
        stmt.bindLong(119, _tmp_28);
        final int _tmp_29 = _tmpCountry.isFinanceable() ? 1 : 0;
        stmt.bindLong(120, _tmp_29);
        final int _tmp_30 = _tmpCountry.isMonetizationEnable() ? 1 : 0;
        stmt.bindLong(121, _tmp_30);
        final Currency _tmpCurrency = _tmpCountry.getCurrency();
        if (_tmpCurrency != null) {
          if (_tmpCurrency.getCurrencyId() == null) {
            stmt.bindNull(122);
          } else {
            stmt.bindString(122, _tmpCurrency.getCurrencyId());
          }
          if (_tmpCurrency.getCurrencyName() == null) {
            stmt.bindNull(123);
          } else {
            stmt.bindString(123, _tmpCurrency.getCurrencyName());
          }
        } else {
          stmt.bindNull(122);
          stmt.bindNull(123);
        }
      } else {
        stmt.bindNull(114);
        stmt.bindNull(115);
        stmt.bindNull(116);
        stmt.bindNull(117);
        stmt.bindNull(118);
        stmt.bindNull(119);
        stmt.bindNull(120);
        stmt.bindNull(121);
        stmt.bindNull(122);
        stmt.bindNull(123);
      }
      final APISignUpResponse.VendorInfos _tmpVendorInfos = _tmpUser.getVendorInfos();
      if (_tmpVendorInfos != null) {
        if (_tmpVendorInfos.getAbout() == null) {
          stmt.bindNull(124);
        } else {
          stmt.bindString(124, _tmpVendorInfos.getAbout());
        }
        final String _tmp_31 = FavCategoriesConverter.listToString(_tmpVendorInfos.getCategories());
        if (_tmp_31 == null) {
          stmt.bindNull(125);
        } else {
          stmt.bindString(125, _tmp_31);
        }
        if (_tmpVendorInfos.getWebsite() == null) {
          stmt.bindNull(126);
        } else {
          stmt.bindString(126, _tmpVendorInfos.getWebsite());
        }
        if (_tmpVendorInfos.getFacebook() == null) {
          stmt.bindNull(127);
        } else {
          stmt.bindString(127, _tmpVendorInfos.getFacebook());
        }
        if (_tmpVendorInfos.getInstagram() == null) {
          stmt.bindNull(128);
        } else {
          stmt.bindString(128, _tmpVendorInfos.getInstagram());
        }
        if (_tmpVendorInfos.getPhysical_address() == null) {
          stmt.bindNull(129);
        } else {
          stmt.bindString(129, _tmpVendorInfos.getPhysical_address());
        }
        stmt.bindDouble(130, _tmpVendorInfos.getLatitude());
        stmt.bindDouble(131, _tmpVendorInfos.getLongitude());
      } else {
        stmt.bindNull(124);
        stmt.bindNull(125);
        stmt.bindNull(126);
        stmt.bindNull(127);
        stmt.bindNull(128);
        stmt.bindNull(129);
        stmt.bindNull(130);
        stmt.bindNull(131);
      }
      final UserPaidSubscription _tmpSubscription = _tmpUser.getSubscription();
      if (_tmpSubscription != null) {
        if (_tmpSubscription.getDuration() == null) {
          stmt.bindNull(132);
        } else {
          stmt.bindString(132, _tmpSubscription.getDuration());
        }
        if (_tmpSubscription.getEnd() == null) {
          stmt.bindNull(133);
        } else {
          stmt.bindString(133, _tmpSubscription.getEnd());
        }
        if (_tmpSubscription.getFeature_adlistingrefresh() == null) {
          stmt.bindNull(134);
        } else {
          stmt.bindLong(134, _tmpSubscription.getFeature_adlistingrefresh());
        }
        if (_tmpSubscription.getFeature_adspack() == null) {
          stmt.bindNull(135);
        } else {
          stmt.bindLong(135, _tmpSubscription.getFeature_adspack());
        }
        if (_tmpSubscription.getFeature_creditspack() == null) {
          stmt.bindNull(136);
        } else {
          stmt.bindLong(136, _tmpSubscription.getFeature_creditspack());
        }
        if (_tmpSubscription.getFeature_proprofile() == null) {
          stmt.bindNull(137);
        } else {
          stmt.bindLong(137, _tmpSubscription.getFeature_proprofile());
        }
        stmt.bindLong(138, _tmpSubscription.getId());
        final int _tmp_32 = _tmpSubscription.is_active() ? 1 : 0;
        stmt.bindLong(139, _tmp_32);
        if (_tmpSubscription.getLevel_icon() == null) {
          stmt.bindNull(140);
        } else {
          stmt.bindString(140, _tmpSubscription.getLevel_icon());
        }
        final int _tmp_33 = _tmpSubscription.getMkt_campaigndisplay() ? 1 : 0;
        stmt.bindLong(141, _tmp_33);
        final int _tmp_34 = _tmpSubscription.getMkt_marketingpack() ? 1 : 0;
        stmt.bindLong(142, _tmp_34);
        if (_tmpSubscription.getName() == null) {
          stmt.bindNull(143);
        } else {
          stmt.bindString(143, _tmpSubscription.getName());
        }
        if (_tmpSubscription.getStart() == null) {
          stmt.bindNull(144);
        } else {
          stmt.bindString(144, _tmpSubscription.getStart());
        }
        if (_tmpSubscription.getTimestamp() == null) {
          stmt.bindNull(145);
        } else {
          stmt.bindString(145, _tmpSubscription.getTimestamp());
        }
        if (_tmpSubscription.getTransaction_ref() == null) {
          stmt.bindNull(146);
        } else {
          stmt.bindString(146, _tmpSubscription.getTransaction_ref());
        }
        if (_tmpSubscription.getVertical() == null) {
          stmt.bindNull(147);
        } else {
          stmt.bindString(147, _tmpSubscription.getVertical());
        }
        final int _tmp_35 = _tmpSubscription.getFeature_proprofile_activation_is_pending() ? 1 : 0;
        stmt.bindLong(148, _tmp_35);
        final Expiration _tmpExpiration = _tmpSubscription.getExpiration();
        if (_tmpExpiration != null) {
          stmt.bindDouble(149, _tmpExpiration.getExpiration_remaining_days());
          final int _tmp_36 = _tmpExpiration.is_expired() ? 1 : 0;
          stmt.bindLong(150, _tmp_36);
          final int _tmp_37 = _tmpExpiration.is_expired_after_time_window() ? 1 : 0;
          stmt.bindLong(151, _tmp_37);
          final int _tmp_38 = _tmpExpiration.is_expired_before_time_window() ? 1 : 0;
          stmt.bindLong(152, _tmp_38);
          stmt.bindDouble(153, _tmpExpiration.getRenewal_remaining_days());
        } else {
          stmt.bindNull(149);
          stmt.bindNull(150);
          stmt.bindNull(151);
          stmt.bindNull(152);
          stmt.bindNull(153);
        }
      } else {
        stmt.bindNull(132);
        stmt.bindNull(133);
        stmt.bindNull(134);
        stmt.bindNull(135);
        stmt.bindNull(136);
        stmt.bindNull(137);
        stmt.bindNull(138);
        stmt.bindNull(139);
        stmt.bindNull(140);
        stmt.bindNull(141);
        stmt.bindNull(142);
        stmt.bindNull(143);
        stmt.bindNull(144);
        stmt.bindNull(145);
        stmt.bindNull(146);
        stmt.bindNull(147);
        stmt.bindNull(148);
        stmt.bindNull(149);
        stmt.bindNull(150);
        stmt.bindNull(151);
        stmt.bindNull(152);
        stmt.bindNull(153);
      }
      final ApiLatLng _tmpGeolocation = _tmpUser.getGeolocation();
      if (_tmpGeolocation != null) {
        stmt.bindDouble(154, _tmpGeolocation.getLat());
        stmt.bindDouble(155, _tmpGeolocation.getLng());
      } else {
        stmt.bindNull(154);
        stmt.bindNull(155);
      }
      final Contact _tmpContact = _tmpUser.getContact();
      if (_tmpContact != null) {
        if (_tmpContact.getPhone() == null) {
          stmt.bindNull(156);
        } else {
          stmt.bindString(156, _tmpContact.getPhone());
        }
        if (_tmpContact.getWhatsapp_phone() == null) {
          stmt.bindNull(157);
        } else {
          stmt.bindString(157, _tmpContact.getWhatsapp_phone());
        }
        if (_tmpContact.getEmail() == null) {
          stmt.bindNull(158);
        } else {
          stmt.bindString(158, _tmpContact.getEmail());
        }
      } else {
        stmt.bindNull(156);
        stmt.bindNull(157);
        stmt.bindNull(158);
      }
    } else {
      stmt.bindNull(68);
      stmt.bindNull(69);
      stmt.bindNull(70);
      stmt.bindNull(71);
      stmt.bindNull(72);
      stmt.bindNull(73);
      stmt.bindNull(74);
      stmt.bindNull(75);
      stmt.bindNull(76);
      stmt.bindNull(77);
      stmt.bindNull(78);
      stmt.bindNull(79);
      stmt.bindNull(80);
      stmt.bindNull(81);
      stmt.bindNull(82);
      stmt.bindNull(83);
      stmt.bindNull(84);
      stmt.bindNull(85);
      stmt.bindNull(86);
      stmt.bindNull(87);
      stmt.bindNull(88);
      stmt.bindNull(89);
      stmt.bindNull(90);
      stmt.bindNull(91);
      stmt.bindNull(92);
      stmt.bindNull(93);
      stmt.bindNull(94);
      stmt.bindNull(95);
      stmt.bindNull(96);
      stmt.bindNull(97);
      stmt.bindNull(98);
      stmt.bindNull(99);
      stmt.bindNull(100);
      stmt.bindNull(101);
      stmt.bindNull(102);
      stmt.bindNull(103);
      stmt.bindNull(104);
      stmt.bindNull(105);
      stmt.bindNull(106);
      stmt.bindNull(107);
      stmt.bindNull(108);
      stmt.bindNull(109);
      stmt.bindNull(110);
      stmt.bindNull(111);
      stmt.bindNull(112);
      stmt.bindNull(113);
      stmt.bindNull(114);
      stmt.bindNull(115);
      stmt.bindNull(116);
      stmt.bindNull(117);
      stmt.bindNull(118);
      stmt.bindNull(119);
      stmt.bindNull(120);
      stmt.bindNull(121);
      stmt.bindNull(122);
      stmt.bindNull(123);
      stmt.bindNull(124);
      stmt.bindNull(125);
      stmt.bindNull(126);
      stmt.bindNull(127);
      stmt.bindNull(128);
      stmt.bindNull(129);
      stmt.bindNull(130);
      stmt.bindNull(131);
      stmt.bindNull(132);
      stmt.bindNull(133);
      stmt.bindNull(134);
      stmt.bindNull(135);
      stmt.bindNull(136);
      stmt.bindNull(137);
      stmt.bindNull(138);
      stmt.bindNull(139);
      stmt.bindNull(140);
      stmt.bindNull(141);
      stmt.bindNull(142);
      stmt.bindNull(143);
      stmt.bindNull(144);
      stmt.bindNull(145);
      stmt.bindNull(146);
      stmt.bindNull(147);
      stmt.bindNull(148);
      stmt.bindNull(149);
      stmt.bindNull(150);
      stmt.bindNull(151);
      stmt.bindNull(152);
      stmt.bindNull(153);
      stmt.bindNull(154);
      stmt.bindNull(155);
      stmt.bindNull(156);
      stmt.bindNull(157);
      stmt.bindNull(158);
    }
    final Photo _tmpPhoto_url = value.getPhoto_url();
    if (_tmpPhoto_url != null) {
      if (_tmpPhoto_url.getThumb() == null) {
        stmt.bindNull(159);
      } else {
        stmt.bindString(159, _tmpPhoto_url.getThumb());
      }
      if (_tmpPhoto_url.getNormal() == null) {
        stmt.bindNull(160);
      } else {
        stmt.bindString(160, _tmpPhoto_url.getNormal());
      }
      stmt.bindLong(161, _tmpPhoto_url.getState());
    } else {
      stmt.bindNull(159);
      stmt.bindNull(160);
      stmt.bindNull(161);
    }
    final ApiLatLng _tmpGeolocation_1 = value.getGeolocation();
    if (_tmpGeolocation_1 != null) {
      stmt.bindDouble(162, _tmpGeolocation_1.getLat());
      stmt.bindDouble(163, _tmpGeolocation_1.getLng());
    } else {
      stmt.bindNull(162);
      stmt.bindNull(163);
    }
    final Category _tmpCategory = value.getCategory();
    if (_tmpCategory != null) {
      if (_tmpCategory.getId() == null) {
        stmt.bindNull(164);
      } else {
        stmt.bindString(164, _tmpCategory.getId());
      }
      if (_tmpCategory.getName() == null) {
        stmt.bindNull(165);
      } else {
        stmt.bindString(165, _tmpCategory.getName());
      }
      if (_tmpCategory.getTypeCategory() == null) {
        stmt.bindNull(166);
      } else {
        stmt.bindString(166, _tmpCategory.getTypeCategory());
      }
      if (_tmpCategory.getParent() == null) {
        stmt.bindNull(167);
      } else {
        stmt.bindString(167, _tmpCategory.getParent());
      }
      if (_tmpCategory.getIllustration() == null) {
        stmt.bindNull(168);
      } else {
        stmt.bindString(168, _tmpCategory.getIllustration());
      }
      stmt.bindLong(169, _tmpCategory.getSpecializedAd());
      if (_tmpCategory.getRangeId() == null) {
        stmt.bindNull(170);
      } else {
        stmt.bindString(170, _tmpCategory.getRangeId());
      }
      stmt.bindDouble(171, _tmpCategory.getMaxPrice());
      stmt.bindLong(172, _tmpCategory.getMinYear());
      stmt.bindLong(173, _tmpCategory.getMaxKm());
      final String _tmp_39 = ChildCategoryConverter.arrayListToString(_tmpCategory.getSubCategories());
      if (_tmp_39 == null) {
        stmt.bindNull(174);
      } else {
        stmt.bindString(174, _tmp_39);
      }
      final String _tmp_40 = OfferTypeCategoryConverter.listToString(_tmpCategory.getOfferType());
      if (_tmp_40 == null) {
        stmt.bindNull(175);
      } else {
        stmt.bindString(175, _tmp_40);
      }
    } else {
      stmt.bindNull(164);
      stmt.bindNull(165);
      stmt.bindNull(166);
      stmt.bindNull(167);
      stmt.bindNull(168);
      stmt.bindNull(169);
      stmt.bindNull(170);
      stmt.bindNull(171);
      stmt.bindNull(172);
      stmt.bindNull(173);
      stmt.bindNull(174);
      stmt.bindNull(175);
    }
    final Country _tmpCountry_1 = value.getCountry();
    if (_tmpCountry_1 != null) {
      stmt.bindLong(176, _tmpCountry_1.getId());
      if (_tmpCountry_1.getCode() == null) {
        stmt.bindNull(177);
      } else {
        stmt.bindString(177, _tmpCountry_1.getCode());
      }
      if (_tmpCountry_1.getName() == null) {
        stmt.bindNull(178);
      } else {
        stmt.bindString(178, _tmpCountry_1.getName());
      }
      if (_tmpCountry_1.getZipCode() == null) {
        stmt.bindNull(179);
      } else {
        stmt.bindString(179, _tmpCountry_1.getZipCode());
      }
      final int _tmp_41 = _tmpCountry_1.isProEnabled() ? 1 : 0;
      stmt.bindLong(180, _tmp_41);
      final int _tmp_42 = _tmpCountry_1.isPaidSubscriptionEnabled() ? 1 : 0;
      stmt.bindLong(181, _tmp_42);
      final int _tmp_43 = _tmpCountry_1.isFinanceable() ? 1 : 0;
      stmt.bindLong(182, _tmp_43);
      final int _tmp_44 = _tmpCountry_1.isMonetizationEnable() ? 1 : 0;
      stmt.bindLong(183, _tmp_44);
      final Currency _tmpCurrency_1 = _tmpCountry_1.getCurrency();
      if (_tmpCurrency_1 != null) {
        if (_tmpCurrency_1.getCurrencyId() == null) {
          stmt.bindNull(184);
        } else {
          stmt.bindString(184, _tmpCurrency_1.getCurrencyId());
        }
        if (_tmpCurrency_1.getCurrencyName() == null) {
          stmt.bindNull(185);
        } else {
          stmt.bindString(185, _tmpCurrency_1.getCurrencyName());
        }
      } else {
        stmt.bindNull(184);
        stmt.bindNull(185);
      }
    } else {
      stmt.bindNull(176);
      stmt.bindNull(177);
      stmt.bindNull(178);
      stmt.bindNull(179);
      stmt.bindNull(180);
      stmt.bindNull(181);
      stmt.bindNull(182);
      stmt.bindNull(183);
      stmt.bindNull(184);
      stmt.bindNull(185);
    }
    final Locality _tmpLocality = value.getLocality();
    if (_tmpLocality != null) {
      stmt.bindLong(186, _tmpLocality.getId());
      if (_tmpLocality.getName() == null) {
        stmt.bindNull(187);
      } else {
        stmt.bindString(187, _tmpLocality.getName());
      }
      stmt.bindLong(188, _tmpLocality.getCountryId());
      stmt.bindDouble(189, _tmpLocality.getLatitude());
      stmt.bindDouble(190, _tmpLocality.getLongitude());
      if (_tmpLocality.getParentId() == null) {
        stmt.bindNull(191);
      } else {
        stmt.bindString(191, _tmpLocality.getParentId());
      }
      final String _tmp_45 = ChildLocalityConverter.arrayListToString(_tmpLocality.getSubLocalities());
      if (_tmp_45 == null) {
        stmt.bindNull(192);
      } else {
        stmt.bindString(192, _tmp_45);
      }
      final int _tmp_46 = _tmpLocality.isPublic() ? 1 : 0;
      stmt.bindLong(193, _tmp_46);
    } else {
      stmt.bindNull(186);
      stmt.bindNull(187);
      stmt.bindNull(188);
      stmt.bindNull(189);
      stmt.bindNull(190);
      stmt.bindNull(191);
      stmt.bindNull(192);
      stmt.bindNull(193);
    }
    final Stats _tmpStats = value.getStats();
    if (_tmpStats != null) {
      stmt.bindLong(194, _tmpStats.getViews());
      stmt.bindLong(195, _tmpStats.getFavorites());
      stmt.bindLong(196, _tmpStats.getContacts());
    } else {
      stmt.bindNull(194);
      stmt.bindNull(195);
      stmt.bindNull(196);
    }
  }

  private Ad __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityAd(Cursor cursor) {
    final Ad _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "ad_id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "ad_title");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "currency");
    final int _cursorIndexOfAdReviewState = CursorUtil.getColumnIndex(cursor, "state");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfAdType = CursorUtil.getColumnIndex(cursor, "ad_type");
    final int _cursorIndexOfServerDateTime = CursorUtil.getColumnIndex(cursor, "server_date_time");
    final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndex(cursor, "expiry_date");
    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(cursor, "creation_date");
    final int _cursorIndexOfListingDate = CursorUtil.getColumnIndex(cursor, "listing_date");
    final int _cursorIndexOfIsUserAuthor = CursorUtil.getColumnIndex(cursor, "is_user_author");
    final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndex(cursor, "is_delivery");
    final int _cursorIndexOfOfferNumber = CursorUtil.getColumnIndex(cursor, "offer_number");
    final int _cursorIndexOfCommentNumber = CursorUtil.getColumnIndex(cursor, "comment_number");
    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(cursor, "is_favorite");
    final int _cursorIndexOfPlaceholderColor = CursorUtil.getColumnIndex(cursor, "placeholder_color");
    final int _cursorIndexOfBothRated = CursorUtil.getColumnIndex(cursor, "both_rated");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfAdNumber = CursorUtil.getColumnIndex(cursor, "ad_number");
    final int _cursorIndexOfFavoriteNumber = CursorUtil.getColumnIndex(cursor, "favorite_number");
    final int _cursorIndexOfViewNumber = CursorUtil.getColumnIndex(cursor, "view_number");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndex(cursor, "source");
    final int _cursorIndexOfAllCountry = CursorUtil.getColumnIndex(cursor, "all_country");
    final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndex(cursor, "is_discount");
    final int _cursorIndexOfSpecializedAd = CursorUtil.getColumnIndex(cursor, "specialized_ad");
    final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndex(cursor, "is_sponsored");
    final int _cursorIndexOfIsExchangeAccepted = CursorUtil.getColumnIndex(cursor, "is_exchange_accepted");
    final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndex(cursor, "is_urgent");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(cursor, "is_new");
    final int _cursorIndexOfHomepageSponsoring = CursorUtil.getColumnIndex(cursor, "homepage_sponsoring");
    final int _cursorIndexOfMileage = CursorUtil.getColumnIndex(cursor, "mileage");
    final int _cursorIndexOfTransmission = CursorUtil.getColumnIndex(cursor, "transmission");
    final int _cursorIndexOfFuel = CursorUtil.getColumnIndex(cursor, "fuel");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfAutoMaker = CursorUtil.getColumnIndex(cursor, "autoMaker");
    final int _cursorIndexOfAutoModel = CursorUtil.getColumnIndex(cursor, "autoModel");
    final int _cursorIndexOfShower = CursorUtil.getColumnIndex(cursor, "shower");
    final int _cursorIndexOfAllRoom = CursorUtil.getColumnIndex(cursor, "all_room");
    final int _cursorIndexOfSurface = CursorUtil.getColumnIndex(cursor, "surface");
    final int _cursorIndexOfSurfaceUnit = CursorUtil.getColumnIndex(cursor, "surface_unit");
    final int _cursorIndexOfFloor = CursorUtil.getColumnIndex(cursor, "floor");
    final int _cursorIndexOfTypeGood = CursorUtil.getColumnIndex(cursor, "re_offer_type");
    final int _cursorIndexOfDealType = CursorUtil.getColumnIndex(cursor, "deal_type");
    final int _cursorIndexOfAmountDiscount = CursorUtil.getColumnIndex(cursor, "amount_discount");
    final int _cursorIndexOfDealCustomTitle = CursorUtil.getColumnIndex(cursor, "deal_custom");
    final int _cursorIndexOfIsInAdList = CursorUtil.getColumnIndex(cursor, "is_in_ad_list");
    final int _cursorIndexOfIsInSearchList = CursorUtil.getColumnIndex(cursor, "is_in_search_list");
    final int _cursorIndexOfSearchId = CursorUtil.getColumnIndex(cursor, "search_id");
    final int _cursorIndexOfIsInUsersAdList = CursorUtil.getColumnIndex(cursor, "is_in_users_ad_list");
    final int _cursorIndexOfIsInNotification = CursorUtil.getColumnIndex(cursor, "is_in_notification");
    final int _cursorIndexOfCollection = CursorUtil.getColumnIndex(cursor, "collection");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address_summary");
    final int _cursorIndexOfSeats = CursorUtil.getColumnIndex(cursor, "seats");
    final int _cursorIndexOfModerationMessage = CursorUtil.getColumnIndex(cursor, "moderation_message");
    final int _cursorIndexOfMaxAllowedPhotos = CursorUtil.getColumnIndex(cursor, "max_allowed_photos");
    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndex(cursor, "is_paid");
    final int _cursorIndexOfDateValidation = CursorUtil.getColumnIndex(cursor, "date_validation");
    final int _cursorIndexOfImages = CursorUtil.getColumnIndex(cursor, "images");
    final int _cursorIndexOfBoostTypes = CursorUtil.getColumnIndex(cursor, "boostTypes");
    final int _cursorIndexOfIsFinanceable = CursorUtil.getColumnIndex(cursor, "is_financeable");
    final int _cursorIndexOfFinanceableMonthlyPayment = CursorUtil.getColumnIndex(cursor, "financeable_monthly_payment");
    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndex(cursor, "country_code");
    final int _cursorIndexOfPhoto_pack_cart_id = CursorUtil.getColumnIndex(cursor, "photo_pack_cart_id");
    final int _cursorIndexOfIs_pack_photo_activated = CursorUtil.getColumnIndex(cursor, "is_pack_photo_activated");
    final int _cursorIndexOfLocal_photo_paths = CursorUtil.getColumnIndex(cursor, "local_photo_paths");
    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(cursor, "ad_user_id");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(cursor, "ad_username");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "ad_name");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "ad_email");
    final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(cursor, "ad_password");
    final int _cursorIndexOfToken = CursorUtil.getColumnIndex(cursor, "ad_token");
    final int _cursorIndexOfIsContactFriend = CursorUtil.getColumnIndex(cursor, "ad_is_contact_friend");
    final int _cursorIndexOfIsFacebookFriend = CursorUtil.getColumnIndex(cursor, "ad_is_facebook_friend");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "ad_rating");
    final int _cursorIndexOfUserMainPhoto = CursorUtil.getColumnIndex(cursor, "ad_main_photo");
    final int _cursorIndexOfIsMigratedSubscriptions = CursorUtil.getColumnIndex(cursor, "ad_is_migrated_to_subscription");
    final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndex(cursor, "ad_user_whatsapp");
    final int _cursorIndexOfTelephone = CursorUtil.getColumnIndex(cursor, "ad_user_telephone");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndex(cursor, "ad_birthday");
    final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndex(cursor, "ad_address");
    final int _cursorIndexOfFavoriteNumber_1 = CursorUtil.getColumnIndex(cursor, "ad_user_favorite_number");
    final int _cursorIndexOfAdNumber_1 = CursorUtil.getColumnIndex(cursor, "ad_user_ad_number");
    final int _cursorIndexOfFollowers = CursorUtil.getColumnIndex(cursor, "ad_followers");
    final int _cursorIndexOfFollowings = CursorUtil.getColumnIndex(cursor, "ad_followings");
    final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndex(cursor, "ad_registration_date");
    final int _cursorIndexOfSellingNumber = CursorUtil.getColumnIndex(cursor, "ad_selling_number");
    final int _cursorIndexOfSoldNumber = CursorUtil.getColumnIndex(cursor, "ad_sold_number");
    final int _cursorIndexOfRateNumber = CursorUtil.getColumnIndex(cursor, "ad_rate_number");
    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndex(cursor, "ad_is_following");
    final int _cursorIndexOfFirebaseAuthToken = CursorUtil.getColumnIndex(cursor, "ad_firebase_auth_token");
    final int _cursorIndexOfFacebookUserId = CursorUtil.getColumnIndex(cursor, "ad_facebook_user_id");
    final int _cursorIndexOfNotificationState = CursorUtil.getColumnIndex(cursor, "ad_notification_state");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "ad_user_city");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(cursor, "ad_user_latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(cursor, "ad_user_longitude");
    final int _cursorIndexOfLocality = CursorUtil.getColumnIndex(cursor, "ad_user_locality");
    final int _cursorIndexOfIsProfileComplete = CursorUtil.getColumnIndex(cursor, "ad_profile_complete");
    final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndex(cursor, "ad_is_email_verified");
    final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndex(cursor, "ad_lastLogin");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndex(cursor, "ad_gender");
    final int _cursorIndexOfPublishedAdCount = CursorUtil.getColumnIndex(cursor, "ad_published_ads");
    final int _cursorIndexOfCredit = CursorUtil.getColumnIndex(cursor, "ad_credit_balance");
    final int _cursorIndexOfIsMonetizationEnable = CursorUtil.getColumnIndex(cursor, "ad_user_monetization_enabled");
    final int _cursorIndexOfDefaultAllowedPhoto = CursorUtil.getColumnIndex(cursor, "ad_default_allowed_photos");
    final int _cursorIndexOfIsActiveUser = CursorUtil.getColumnIndex(cursor, "ad_is_active");
    final int _cursorIndexOfIsProAccount = CursorUtil.getColumnIndex(cursor, "ad_is_pro");
    final int _cursorIndexOfIsProVerified = CursorUtil.getColumnIndex(cursor, "ad_is_pro_verified");
    final int _cursorIndexOfIsProSubscriptionEnabled = CursorUtil.getColumnIndex(cursor, "ad_is_pro_feature_enabled");
    final int _cursorIndexOfProSubscriptionExpDate = CursorUtil.getColumnIndex(cursor, "ad_pro_expiration_date");
    final int _cursorIndexOfVerifyEmail = CursorUtil.getColumnIndex(cursor, "ad_profile_complete_actions_requiredverifyEmail");
    final int _cursorIndexOfFillMissingData = CursorUtil.getColumnIndex(cursor, "ad_profile_complete_actions_requiredfillMissingData");
    final int _cursorIndexOfId_2 = CursorUtil.getColumnIndex(cursor, "ad_user_country_id");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "ad_user_country_code");
    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndex(cursor, "ad_user_country_name");
    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndex(cursor, "ad_user_zip_code");
    final int _cursorIndexOfIsProEnabled = CursorUtil.getColumnIndex(cursor, "ad_user_country_pro_feature_enabled");
    final int _cursorIndexOfIsPaidSubscriptionEnabled = CursorUtil.getColumnIndex(cursor, "ad_user_country_subscription_feature_enabled");
    final int _cursorIndexOfIsFinanceable_1 = CursorUtil.getColumnIndex(cursor, "ad_user_financing_available");
    final int _cursorIndexOfIsMonetizationEnable_1 = CursorUtil.getColumnIndex(cursor, "ad_user_country_monetization_enabled");
    final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndex(cursor, "ad_user_country_currency_id");
    final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndex(cursor, "ad_user_country_currency_name");
    final int _cursorIndexOfAbout = CursorUtil.getColumnIndex(cursor, "ad_user_vendor_infosabout");
    final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(cursor, "ad_user_vendor_infoscategories");
    final int _cursorIndexOfWebsite = CursorUtil.getColumnIndex(cursor, "ad_user_vendor_infoswebsite");
    final int _cursorIndexOfFacebook = CursorUtil.getColumnIndex(cursor, "ad_user_vendor_infosfacebook");
    final int _cursorIndexOfInstagram = CursorUtil.getColumnIndex(cursor, "ad_user_vendor_infosinstagram");
    final int _cursorIndexOfPhysical_address = CursorUtil.getColumnIndex(cursor, "ad_user_vendor_infosphysical_address");
    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndex(cursor, "ad_user_vendor_infoslatitude");
    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndex(cursor, "ad_user_vendor_infoslongitude");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "ad_subscriptionduration");
    final int _cursorIndexOfEnd = CursorUtil.getColumnIndex(cursor, "ad_subscriptionend");
    final int _cursorIndexOfFeature_adlistingrefresh = CursorUtil.getColumnIndex(cursor, "ad_subscriptionfeature_adlistingrefresh");
    final int _cursorIndexOfFeature_adspack = CursorUtil.getColumnIndex(cursor, "ad_subscriptionfeature_adspack");
    final int _cursorIndexOfFeature_creditspack = CursorUtil.getColumnIndex(cursor, "ad_subscriptionfeature_creditspack");
    final int _cursorIndexOfFeature_proprofile = CursorUtil.getColumnIndex(cursor, "ad_subscriptionfeature_proprofile");
    final int _cursorIndexOfId_3 = CursorUtil.getColumnIndex(cursor, "ad_subscriptionid");
    final int _cursorIndexOfIs_active = CursorUtil.getColumnIndex(cursor, "ad_subscriptionis_active");
    final int _cursorIndexOfLevel_icon = CursorUtil.getColumnIndex(cursor, "ad_subscriptionlevel_icon");
    final int _cursorIndexOfMkt_campaigndisplay = CursorUtil.getColumnIndex(cursor, "ad_subscriptionmkt_campaigndisplay");
    final int _cursorIndexOfMkt_marketingpack = CursorUtil.getColumnIndex(cursor, "ad_subscriptionmkt_marketingpack");
    final int _cursorIndexOfName_2 = CursorUtil.getColumnIndex(cursor, "ad_subscriptionname");
    final int _cursorIndexOfStart = CursorUtil.getColumnIndex(cursor, "ad_subscriptionstart");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "ad_subscriptiontimestamp");
    final int _cursorIndexOfTransaction_ref = CursorUtil.getColumnIndex(cursor, "ad_subscriptiontransaction_ref");
    final int _cursorIndexOfVertical = CursorUtil.getColumnIndex(cursor, "ad_subscriptionvertical");
    final int _cursorIndexOfFeature_proprofile_activation_is_pending = CursorUtil.getColumnIndex(cursor, "ad_subscriptionfeature_proprofile_activation_is_pending");
    final int _cursorIndexOfExpiration_remaining_days = CursorUtil.getColumnIndex(cursor, "ad_subscriptionexpiration_remaining_days");
    final int _cursorIndexOfIs_expired = CursorUtil.getColumnIndex(cursor, "ad_subscriptionis_expired");
    final int _cursorIndexOfIs_expired_after_time_window = CursorUtil.getColumnIndex(cursor, "ad_subscriptionis_expired_after_time_window");
    final int _cursorIndexOfIs_expired_before_time_window = CursorUtil.getColumnIndex(cursor, "ad_subscriptionis_expired_before_time_window");
    final int _cursorIndexOfRenewal_remaining_days = CursorUtil.getColumnIndex(cursor, "ad_subscriptionrenewal_remaining_days");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndex(cursor, "ad_geo_lat");
    final int _cursorIndexOfLng = CursorUtil.getColumnIndex(cursor, "ad_geo_lng");
    final int _cursorIndexOfPhone_1 = CursorUtil.getColumnIndex(cursor, "ad_contactphone");
    final int _cursorIndexOfWhatsapp_phone = CursorUtil.getColumnIndex(cursor, "ad_contactwhatsapp_phone");
    final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndex(cursor, "ad_contactemail");
    final int _cursorIndexOfThumb = CursorUtil.getColumnIndex(cursor, "ad_photo_url_thumb");
    final int _cursorIndexOfNormal = CursorUtil.getColumnIndex(cursor, "ad_photo_url_normal");
    final int _cursorIndexOfState = CursorUtil.getColumnIndex(cursor, "ad_photo_url_state");
    final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndex(cursor, "geolocation_lat");
    final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndex(cursor, "geolocation_lng");
    final int _cursorIndexOfId_4 = CursorUtil.getColumnIndex(cursor, "ad_category_id");
    final int _cursorIndexOfName_3 = CursorUtil.getColumnIndex(cursor, "ad_category_name");
    final int _cursorIndexOfTypeCategory = CursorUtil.getColumnIndex(cursor, "ad_type_category");
    final int _cursorIndexOfParent = CursorUtil.getColumnIndex(cursor, "ad_parent_category_name");
    final int _cursorIndexOfIllustration = CursorUtil.getColumnIndex(cursor, "ad_category_illustration");
    final int _cursorIndexOfSpecializedAd_1 = CursorUtil.getColumnIndex(cursor, "ad_specialized_ad");
    final int _cursorIndexOfRangeId = CursorUtil.getColumnIndex(cursor, "ad_rangeId");
    final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndex(cursor, "ad_max_price");
    final int _cursorIndexOfMinYear = CursorUtil.getColumnIndex(cursor, "ad_min_year");
    final int _cursorIndexOfMaxKm = CursorUtil.getColumnIndex(cursor, "ad_max_km");
    final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndex(cursor, "ad_sub_categories");
    final int _cursorIndexOfOfferType = CursorUtil.getColumnIndex(cursor, "ad_offer_type");
    final int _cursorIndexOfId_5 = CursorUtil.getColumnIndex(cursor, "ad_country_id");
    final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndex(cursor, "ad_country_code");
    final int _cursorIndexOfName_4 = CursorUtil.getColumnIndex(cursor, "ad_country_name");
    final int _cursorIndexOfZipCode_1 = CursorUtil.getColumnIndex(cursor, "ad_zip_code");
    final int _cursorIndexOfIsProEnabled_1 = CursorUtil.getColumnIndex(cursor, "ad_country_pro_feature_enabled");
    final int _cursorIndexOfIsPaidSubscriptionEnabled_1 = CursorUtil.getColumnIndex(cursor, "ad_country_subscription_feature_enabled");
    final int _cursorIndexOfIsFinanceable_2 = CursorUtil.getColumnIndex(cursor, "ad_financing_available");
    final int _cursorIndexOfIsMonetizationEnable_2 = CursorUtil.getColumnIndex(cursor, "ad_country_monetization_enabled");
    final int _cursorIndexOfCurrencyId_1 = CursorUtil.getColumnIndex(cursor, "ad_country_currency_id");
    final int _cursorIndexOfCurrencyName_1 = CursorUtil.getColumnIndex(cursor, "ad_country_currency_name");
    final int _cursorIndexOfId_6 = CursorUtil.getColumnIndex(cursor, "ad_locality_id");
    final int _cursorIndexOfName_5 = CursorUtil.getColumnIndex(cursor, "ad_locality_name");
    final int _cursorIndexOfCountryId = CursorUtil.getColumnIndex(cursor, "ad_locality_country_id");
    final int _cursorIndexOfLatitude_2 = CursorUtil.getColumnIndex(cursor, "ad_latitude");
    final int _cursorIndexOfLongitude_2 = CursorUtil.getColumnIndex(cursor, "ad_longitude");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(cursor, "ad_locality_parent_id");
    final int _cursorIndexOfSubLocalities = CursorUtil.getColumnIndex(cursor, "ad_children_locality");
    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndex(cursor, "ad_isPublic");
    final int _cursorIndexOfViews = CursorUtil.getColumnIndex(cursor, "ad_stats_views");
    final int _cursorIndexOfFavorites = CursorUtil.getColumnIndex(cursor, "ad_stats_favorites");
    final int _cursorIndexOfContacts = CursorUtil.getColumnIndex(cursor, "ad_stats_contacts");
    final User _tmpUser;
    if (!((_cursorIndexOfId_1 == -1 || cursor.isNull(_cursorIndexOfId_1)) && (_cursorIndexOfUsername == -1 || cursor.isNull(_cursorIndexOfUsername)) && (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfEmail == -1 || cursor.isNull(_cursorIndexOfEmail)) && (_cursorIndexOfPassword == -1 || cursor.isNull(_cursorIndexOfPassword)) && (_cursorIndexOfToken == -1 || cursor.isNull(_cursorIndexOfToken)) && (_cursorIndexOfIsContactFriend == -1 || cursor.isNull(_cursorIndexOfIsContactFriend)) && (_cursorIndexOfIsFacebookFriend == -1 || cursor.isNull(_cursorIndexOfIsFacebookFriend)) && (_cursorIndexOfRating == -1 || cursor.isNull(_cursorIndexOfRating)) && (_cursorIndexOfUserMainPhoto == -1 || cursor.isNull(_cursorIndexOfUserMainPhoto)) && (_cursorIndexOfIsMigratedSubscriptions == -1 || cursor.isNull(_cursorIndexOfIsMigratedSubscriptions)) && (_cursorIndexOfWhatsapp == -1 || cursor.isNull(_cursorIndexOfWhatsapp)) && (_cursorIndexOfTelephone == -1 || cursor.isNull(_cursorIndexOfTelephone)) && (_cursorIndexOfBirthday == -1 || cursor.isNull(_cursorIndexOfBirthday)) && (_cursorIndexOfAddress_1 == -1 || cursor.isNull(_cursorIndexOfAddress_1)) && (_cursorIndexOfFavoriteNumber_1 == -1 || cursor.isNull(_cursorIndexOfFavoriteNumber_1)) && (_cursorIndexOfAdNumber_1 == -1 || cursor.isNull(_cursorIndexOfAdNumber_1)) && (_cursorIndexOfFollowers == -1 || cursor.isNull(_cursorIndexOfFollowers)) && (_cursorIndexOfFollowings == -1 || cursor.isNull(_cursorIndexOfFollowings)) && (_cursorIndexOfRegistrationDate == -1 || cursor.isNull(_cursorIndexOfRegistrationDate)) && (_cursorIndexOfSellingNumber == -1 || cursor.isNull(_cursorIndexOfSellingNumber)) && (_cursorIndexOfSoldNumber == -1 || cursor.isNull(_cursorIndexOfSoldNumber)) && (_cursorIndexOfRateNumber == -1 || cursor.isNull(_cursorIndexOfRateNumber)) && (_cursorIndexOfIsFollowing == -1 || cursor.isNull(_cursorIndexOfIsFollowing)) && (_cursorIndexOfFirebaseAuthToken == -1 || cursor.isNull(_cursorIndexOfFirebaseAuthToken)) && (_cursorIndexOfFacebookUserId == -1 || cursor.isNull(_cursorIndexOfFacebookUserId)) && (_cursorIndexOfNotificationState == -1 || cursor.isNull(_cursorIndexOfNotificationState)) && (_cursorIndexOfCity == -1 || cursor.isNull(_cursorIndexOfCity)) && (_cursorIndexOfLatitude == -1 || cursor.isNull(_cursorIndexOfLatitude)) && (_cursorIndexOfLongitude == -1 || cursor.isNull(_cursorIndexOfLongitude)) && (_cursorIndexOfLocality == -1 || cursor.isNull(_cursorIndexOfLocality)) && (_cursorIndexOfIsProfileComplete == -1 || cursor.isNull(_cursorIndexOfIsProfileComplete)) && (_cursorIndexOfIsEmailVerified == -1 || cursor.isNull(_cursorIndexOfIsEmailVerified)) && (_cursorIndexOfLastLogin == -1 || cursor.isNull(_cursorIndexOfLastLogin)) && (_cursorIndexOfGender == -1 || cursor.isNull(_cursorIndexOfGender)) && (_cursorIndexOfPublishedAdCount == -1 || cursor.isNull(_cursorIndexOfPublishedAdCount)) && (_cursorIndexOfCredit == -1 || cursor.isNull(_cursorIndexOfCredit)) && (_cursorIndexOfIsMonetizationEnable == -1 || cursor.isNull(_cursorIndexOfIsMonetizationEnable)) && (_cursorIndexOfDefaultAllowedPhoto == -1 || cursor.isNull(_cursorIndexOfDefaultAllowedPhoto)) && (_cursorIndexOfIsActiveUser == -1 || cursor.isNull(_cursorIndexOfIsActiveUser)) && (_cursorIndexOfIsProAccount == -1 || cursor.isNull(_cursorIndexOfIsProAccount)) && (_cursorIndexOfIsProVerified == -1 || cursor.isNull(_cursorIndexOfIsProVerified)) && (_cursorIndexOfIsProSubscriptionEnabled == -1 || cursor.isNull(_cursorIndexOfIsProSubscriptionEnabled)) && (_cursorIndexOfProSubscriptionExpDate == -1 || cursor.isNull(_cursorIndexOfProSubscriptionExpDate)) && (_cursorIndexOfVerifyEmail == -1 || cursor.isNull(_cursorIndexOfVerifyEmail)) && (_cursorIndexOfFillMissingData == -1 || cursor.isNull(_cursorIndexOfFillMissingData)) && (_cursorIndexOfId_2 == -1 || cursor.isNull(_cursorIndexOfId_2)) && (_cursorIndexOfCode == -1 || cursor.isNull(_cursorIndexOfCode)) && (_cursorIndexOfName_1 == -1 || cursor.isNull(_cursorIndexOfName_1)) && (_cursorIndexOfZipCode == -1 || cursor.isNull(_cursorIndexOfZipCode)) && (_cursorIndexOfIsProEnabled == -1 || cursor.isNull(_cursorIndexOfIsProEnabled)) && (_cursorIndexOfIsPaidSubscriptionEnabled == -1 || cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled)) && (_cursorIndexOfIsFinanceable_1 == -1 || cursor.isNull(_cursorIndexOfIsFinanceable_1)) && (_cursorIndexOfIsMonetizationEnable_1 == -1 || cursor.isNull(_cursorIndexOfIsMonetizationEnable_1)) && (_cursorIndexOfCurrencyId == -1 || cursor.isNull(_cursorIndexOfCurrencyId)) && (_cursorIndexOfCurrencyName == -1 || cursor.isNull(_cursorIndexOfCurrencyName)) && (_cursorIndexOfAbout == -1 || cursor.isNull(_cursorIndexOfAbout)) && (_cursorIndexOfCategories == -1 || cursor.isNull(_cursorIndexOfCategories)) && (_cursorIndexOfWebsite == -1 || cursor.isNull(_cursorIndexOfWebsite)) && (_cursorIndexOfFacebook == -1 || cursor.isNull(_cursorIndexOfFacebook)) && (_cursorIndexOfInstagram == -1 || cursor.isNull(_cursorIndexOfInstagram)) && (_cursorIndexOfPhysical_address == -1 || cursor.isNull(_cursorIndexOfPhysical_address)) && (_cursorIndexOfLatitude_1 == -1 || cursor.isNull(_cursorIndexOfLatitude_1)) && (_cursorIndexOfLongitude_1 == -1 || cursor.isNull(_cursorIndexOfLongitude_1)) && (_cursorIndexOfDuration == -1 || cursor.isNull(_cursorIndexOfDuration)) && (_cursorIndexOfEnd == -1 || cursor.isNull(_cursorIndexOfEnd)) && (_cursorIndexOfFeature_adlistingrefresh == -1 || cursor.isNull(_cursorIndexOfFeature_adlistingrefresh)) && (_cursorIndexOfFeature_adspack == -1 || cursor.isNull(_cursorIndexOfFeature_adspack)) && (_cursorIndexOfFeature_creditspack == -1 || cursor.isNull(_cursorIndexOfFeature_creditspack)) && (_cursorIndexOfFeature_proprofile == -1 || cursor.isNull(_cursorIndexOfFeature_proprofile)) && (_cursorIndexOfId_3 == -1 || cursor.isNull(_cursorIndexOfId_3)) && (_cursorIndexOfIs_active == -1 || cursor.isNull(_cursorIndexOfIs_active)) && (_cursorIndexOfLevel_icon == -1 || cursor.isNull(_cursorIndexOfLevel_icon)) && (_cursorIndexOfMkt_campaigndisplay == -1 || cursor.isNull(_cursorIndexOfMkt_campaigndisplay)) && (_cursorIndexOfMkt_marketingpack == -1 || cursor.isNull(_cursorIndexOfMkt_marketingpack)) && (_cursorIndexOfName_2 == -1 || cursor.isNull(_cursorIndexOfName_2)) && (_cursorIndexOfStart == -1 || cursor.isNull(_cursorIndexOfStart)) && (_cursorIndexOfTimestamp == -1 || cursor.isNull(_cursorIndexOfTimestamp)) && (_cursorIndexOfTransaction_ref == -1 || cursor.isNull(_cursorIndexOfTransaction_ref)) && (_cursorIndexOfVertical == -1 || cursor.isNull(_cursorIndexOfVertical)) && (_cursorIndexOfFeature_proprofile_activation_is_pending == -1 || cursor.isNull(_cursorIndexOfFeature_proprofile_activation_is_pending)) && (_cursorIndexOfExpiration_remaining_days == -1 || cursor.isNull(_cursorIndexOfExpiration_remaining_days)) && (_cursorIndexOfIs_expired == -1 || cursor.isNull(_cursorIndexOfIs_expired)) && (_cursorIndexOfIs_expired_after_time_window == -1 || cursor.isNull(_cursorIndexOfIs_expired_after_time_window)) && (_cursorIndexOfIs_expired_before_time_window == -1 || cursor.isNull(_cursorIndexOfIs_expired_before_time_window)) && (_cursorIndexOfRenewal_remaining_days == -1 || cursor.isNull(_cursorIndexOfRenewal_remaining_days)) && (_cursorIndexOfLat == -1 || cursor.isNull(_cursorIndexOfLat)) && (_cursorIndexOfLng == -1 || cursor.isNull(_cursorIndexOfLng)) && (_cursorIndexOfPhone_1 == -1 || cursor.isNull(_cursorIndexOfPhone_1)) && (_cursorIndexOfWhatsapp_phone == -1 || cursor.isNull(_cursorIndexOfWhatsapp_phone)) && (_cursorIndexOfEmail_1 == -1 || cursor.isNull(_cursorIndexOfEmail_1)))) {
      final APISignUpResponse.ProfileCompleteActionsRequired _tmpProfileCompleteActionsRequired;
      if (!((_cursorIndexOfVerifyEmail == -1 || cursor.isNull(_cursorIndexOfVerifyEmail)) && (_cursorIndexOfFillMissingData == -1 || cursor.isNull(_cursorIndexOfFillMissingData)))) {
        final boolean _tmpVerifyEmail;
        if (_cursorIndexOfVerifyEmail == -1) {
          _tmpVerifyEmail = false;
        } else {
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfVerifyEmail);
          _tmpVerifyEmail = _tmp != 0;
        }
        final List<String> _tmpFillMissingData;
        if (_cursorIndexOfFillMissingData == -1) {
          _tmpFillMissingData = null;
        } else {
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfFillMissingData)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfFillMissingData);
          }
          _tmpFillMissingData = OfferTypeCategoryConverter.stringToList(_tmp_1);
        }
        _tmpProfileCompleteActionsRequired = new APISignUpResponse.ProfileCompleteActionsRequired(_tmpVerifyEmail,_tmpFillMissingData);
      } else {
        _tmpProfileCompleteActionsRequired = null;
      }
      final Country _tmpCountry;
      if (!((_cursorIndexOfId_2 == -1 || cursor.isNull(_cursorIndexOfId_2)) && (_cursorIndexOfCode == -1 || cursor.isNull(_cursorIndexOfCode)) && (_cursorIndexOfName_1 == -1 || cursor.isNull(_cursorIndexOfName_1)) && (_cursorIndexOfZipCode == -1 || cursor.isNull(_cursorIndexOfZipCode)) && (_cursorIndexOfIsProEnabled == -1 || cursor.isNull(_cursorIndexOfIsProEnabled)) && (_cursorIndexOfIsPaidSubscriptionEnabled == -1 || cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled)) && (_cursorIndexOfIsFinanceable_1 == -1 || cursor.isNull(_cursorIndexOfIsFinanceable_1)) && (_cursorIndexOfIsMonetizationEnable_1 == -1 || cursor.isNull(_cursorIndexOfIsMonetizationEnable_1)) && (_cursorIndexOfCurrencyId == -1 || cursor.isNull(_cursorIndexOfCurrencyId)) && (_cursorIndexOfCurrencyName == -1 || cursor.isNull(_cursorIndexOfCurrencyName)))) {
        final Currency _tmpCurrency;
        if (!((_cursorIndexOfCurrencyId == -1 || cursor.isNull(_cursorIndexOfCurrencyId)) && (_cursorIndexOfCurrencyName == -1 || cursor.isNull(_cursorIndexOfCurrencyName)))) {
          _tmpCurrency = new Currency();
          if (_cursorIndexOfCurrencyId != -1) {
            final String _tmpCurrencyId;
            if (cursor.isNull(_cursorIndexOfCurrencyId)) {
              _tmpCurrencyId = null;
            } else {
              _tmpCurrencyId = cursor.getString(_cursorIndexOfCurrencyId);
            }
            _tmpCurrency.setCurrencyId(_tmpCurrencyId);
          }
          if (_cursorIndexOfCurrencyName != -1) {
            final String _tmpCurrencyName;
            if (cursor.isNull(_cursorIndexOfCurrencyName)) {
              _tmpCurrencyName = null;
            } else {
              _tmpCurrencyName = cursor.getString(_cursorIndexOfCurrencyName);
            }
            _tmpCurrency.setCurrencyName(_tmpCurrencyName);
          }
        } else {
          _tmpCurrency = null;
        }
        _tmpCountry = new Country();
        if (_cursorIndexOfId_2 != -1) {
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId_2);
          _tmpCountry.setId(_tmpId);
        }
        if (_cursorIndexOfCode != -1) {
          final String _tmpCode;
          if (cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = cursor.getString(_cursorIndexOfCode);
          }
          _tmpCountry.setCode(_tmpCode);
        }
        if (_cursorIndexOfName_1 != -1) {
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName_1);
          }
          _tmpCountry.setName(_tmpName);
        }
        if (_cursorIndexOfZipCode != -1) {
          final String _tmpZipCode;
          if (cursor.isNull(_cursorIndexOfZipCode)) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = cursor.getString(_cursorIndexOfZipCode);
          }
          _tmpCountry.setZipCode(_tmpZipCode);
        }
        if (_cursorIndexOfIsProEnabled != -1) {
          final boolean _tmpIsProEnabled;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsProEnabled);
          _tmpIsProEnabled = _tmp_2 != 0;
          _tmpCountry.setProEnabled(_tmpIsProEnabled);
        }
        if (_cursorIndexOfIsPaidSubscriptionEnabled != -1) {
          final boolean _tmpIsPaidSubscriptionEnabled;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsPaidSubscriptionEnabled);
          _tmpIsPaidSubscriptionEnabled = _tmp_3 != 0;
          _tmpCountry.setPaidSubscriptionEnabled(_tmpIsPaidSubscriptionEnabled);
        }
        if (_cursorIndexOfIsFinanceable_1 != -1) {
          final boolean _tmpIsFinanceable;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfIsFinanceable_1);
          _tmpIsFinanceable = _tmp_4 != 0;
          _tmpCountry.setFinanceable(_tmpIsFinanceable);
        }
        if (_cursorIndexOfIsMonetizationEnable_1 != -1) {
          final boolean _tmpIsMonetizationEnable;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfIsMonetizationEnable_1);
          _tmpIsMonetizationEnable = _tmp_5 != 0;
          _tmpCountry.setMonetizationEnable(_tmpIsMonetizationEnable);
        }
        _tmpCountry.setCurrency(_tmpCurrency);
      } else {
        _tmpCountry = null;
      }
      final APISignUpResponse.VendorInfos _tmpVendorInfos;
      if (!((_cursorIndexOfAbout == -1 || cursor.isNull(_cursorIndexOfAbout)) && (_cursorIndexOfCategories == -1 || cursor.isNull(_cursorIndexOfCategories)) && (_cursorIndexOfWebsite == -1 || cursor.isNull(_cursorIndexOfWebsite)) && (_cursorIndexOfFacebook == -1 || cursor.isNull(_cursorIndexOfFacebook)) && (_cursorIndexOfInstagram == -1 || cursor.isNull(_cursorIndexOfInstagram)) && (_cursorIndexOfPhysical_address == -1 || cursor.isNull(_cursorIndexOfPhysical_address)) && (_cursorIndexOfLatitude_1 == -1 || cursor.isNull(_cursorIndexOfLatitude_1)) && (_cursorIndexOfLongitude_1 == -1 || cursor.isNull(_cursorIndexOfLongitude_1)))) {
        final String _tmpAbout;
        if (_cursorIndexOfAbout == -1) {
          _tmpAbout = null;
        } else {
          if (cursor.isNull(_cursorIndexOfAbout)) {
            _tmpAbout = null;
          } else {
            _tmpAbout = cursor.getString(_cursorIndexOfAbout);
          }
        }
        final List<APISignUpResponse.FavoriteCategories> _tmpCategories;
        if (_cursorIndexOfCategories == -1) {
          _tmpCategories = null;
        } else {
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfCategories)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfCategories);
          }
          _tmpCategories = FavCategoriesConverter.stringToList(_tmp_6);
        }
        final String _tmpWebsite;
        if (_cursorIndexOfWebsite == -1) {
          _tmpWebsite = null;
        } else {
          if (cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = cursor.getString(_cursorIndexOfWebsite);
          }
        }
        final String _tmpFacebook;
        if (_cursorIndexOfFacebook == -1) {
          _tmpFacebook = null;
        } else {
          if (cursor.isNull(_cursorIndexOfFacebook)) {
            _tmpFacebook = null;
          } else {
            _tmpFacebook = cursor.getString(_cursorIndexOfFacebook);
          }
        }
        final String _tmpInstagram;
        if (_cursorIndexOfInstagram == -1) {
          _tmpInstagram = null;
        } else {
          if (cursor.isNull(_cursorIndexOfInstagram)) {
            _tmpInstagram = null;
          } else {
            _tmpInstagram = cursor.getString(_cursorIndexOfInstagram);
          }
        }
        final String _tmpPhysical_address;
        if (_cursorIndexOfPhysical_address == -1) {
          _tmpPhysical_address = null;
        } else {
          if (cursor.isNull(_cursorIndexOfPhysical_address)) {
            _tmpPhysical_address = null;
          } else {
            _tmpPhysical_address = cursor.getString(_cursorIndexOfPhysical_address);
          }
        }
        final double _tmpLatitude;
        if (_cursorIndexOfLatitude_1 == -1) {
          _tmpLatitude = 0;
        } else {
          _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude_1);
        }
        final double _tmpLongitude;
        if (_cursorIndexOfLongitude_1 == -1) {
          _tmpLongitude = 0;
        } else {
          _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude_1);
        }
        _tmpVendorInfos = new APISignUpResponse.VendorInfos(_tmpAbout,_tmpCategories,_tmpWebsite,_tmpFacebook,_tmpInstagram,_tmpPhysical_address,_tmpLatitude,_tmpLongitude);
      } else {
        _tmpVendorInfos = null;
      }
      final UserPaidSubscription _tmpSubscription;
      if (!((_cursorIndexOfDuration == -1 || cursor.isNull(_cursorIndexOfDuration)) && (_cursorIndexOfEnd == -1 || cursor.isNull(_cursorIndexOfEnd)) && (_cursorIndexOfFeature_adlistingrefresh == -1 || cursor.isNull(_cursorIndexOfFeature_adlistingrefresh)) && (_cursorIndexOfFeature_adspack == -1 || cursor.isNull(_cursorIndexOfFeature_adspack)) && (_cursorIndexOfFeature_creditspack == -1 || cursor.isNull(_cursorIndexOfFeature_creditspack)) && (_cursorIndexOfFeature_proprofile == -1 || cursor.isNull(_cursorIndexOfFeature_proprofile)) && (_cursorIndexOfId_3 == -1 || cursor.isNull(_cursorIndexOfId_3)) && (_cursorIndexOfIs_active == -1 || cursor.isNull(_cursorIndexOfIs_active)) && (_cursorIndexOfLevel_icon == -1 || cursor.isNull(_cursorIndexOfLevel_icon)) && (_cursorIndexOfMkt_campaigndisplay == -1 || cursor.isNull(_cursorIndexOfMkt_campaigndisplay)) && (_cursorIndexOfMkt_marketingpack == -1 || cursor.isNull(_cursorIndexOfMkt_marketingpack)) && (_cursorIndexOfName_2 == -1 || cursor.isNull(_cursorIndexOfName_2)) && (_cursorIndexOfStart == -1 || cursor.isNull(_cursorIndexOfStart)) && (_cursorIndexOfTimestamp == -1 || cursor.isNull(_cursorIndexOfTimestamp)) && (_cursorIndexOfTransaction_ref == -1 || cursor.isNull(_cursorIndexOfTransaction_ref)) && (_cursorIndexOfVertical == -1 || cursor.isNull(_cursorIndexOfVertical)) && (_cursorIndexOfFeature_proprofile_activation_is_pending == -1 || cursor.isNull(_cursorIndexOfFeature_proprofile_activation_is_pending)) && (_cursorIndexOfExpiration_remaining_days == -1 || cursor.isNull(_cursorIndexOfExpiration_remaining_days)) && (_cursorIndexOfIs_expired == -1 || cursor.isNull(_cursorIndexOfIs_expired)) && (_cursorIndexOfIs_expired_after_time_window == -1 || cursor.isNull(_cursorIndexOfIs_expired_after_time_window)) && (_cursorIndexOfIs_expired_before_time_window == -1 || cursor.isNull(_cursorIndexOfIs_expired_before_time_window)) && (_cursorIndexOfRenewal_remaining_days == -1 || cursor.isNull(_cursorIndexOfRenewal_remaining_days)))) {
        final Expiration _tmpExpiration;
        if (!((_cursorIndexOfExpiration_remaining_days == -1 || cursor.isNull(_cursorIndexOfExpiration_remaining_days)) && (_cursorIndexOfIs_expired == -1 || cursor.isNull(_cursorIndexOfIs_expired)) && (_cursorIndexOfIs_expired_after_time_window == -1 || cursor.isNull(_cursorIndexOfIs_expired_after_time_window)) && (_cursorIndexOfIs_expired_before_time_window == -1 || cursor.isNull(_cursorIndexOfIs_expired_before_time_window)) && (_cursorIndexOfRenewal_remaining_days == -1 || cursor.isNull(_cursorIndexOfRenewal_remaining_days)))) {
          final double _tmpExpiration_remaining_days;
          if (_cursorIndexOfExpiration_remaining_days == -1) {
            _tmpExpiration_remaining_days = 0;
          } else {
            _tmpExpiration_remaining_days = cursor.getDouble(_cursorIndexOfExpiration_remaining_days);
          }
          final boolean _tmpIs_expired;
          if (_cursorIndexOfIs_expired == -1) {
            _tmpIs_expired = false;
          } else {
            final int _tmp_7;
            _tmp_7 = cursor.getInt(_cursorIndexOfIs_expired);
            _tmpIs_expired = _tmp_7 != 0;
          }
          final boolean _tmpIs_expired_after_time_window;
          if (_cursorIndexOfIs_expired_after_time_window == -1) {
            _tmpIs_expired_after_time_window = false;
          } else {
            final int _tmp_8;
            _tmp_8 = cursor.getInt(_cursorIndexOfIs_expired_after_time_window);
            _tmpIs_expired_after_time_window = _tmp_8 != 0;
          }
          final boolean _tmpIs_expired_before_time_window;
          if (_cursorIndexOfIs_expired_before_time_window == -1) {
            _tmpIs_expired_before_time_window = false;
          } else {
            final int _tmp_9;
            _tmp_9 = cursor.getInt(_cursorIndexOfIs_expired_before_time_window);
            _tmpIs_expired_before_time_window = _tmp_9 != 0;
          }
          final double _tmpRenewal_remaining_days;
          if (_cursorIndexOfRenewal_remaining_days == -1) {
            _tmpRenewal_remaining_days = 0;
          } else {
            _tmpRenewal_remaining_days = cursor.getDouble(_cursorIndexOfRenewal_remaining_days);
          }
          _tmpExpiration = new Expiration(_tmpExpiration_remaining_days,_tmpIs_expired,_tmpIs_expired_after_time_window,_tmpIs_expired_before_time_window,_tmpRenewal_remaining_days);
        } else {
          _tmpExpiration = null;
        }
        final String _tmpDuration;
        if (_cursorIndexOfDuration == -1) {
          _tmpDuration = null;
        } else {
          if (cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = cursor.getString(_cursorIndexOfDuration);
          }
        }
        final String _tmpEnd;
        if (_cursorIndexOfEnd == -1) {
          _tmpEnd = null;
        } else {
          if (cursor.isNull(_cursorIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = cursor.getString(_cursorIndexOfEnd);
          }
        }
        final Integer _tmpFeature_adlistingrefresh;
        if (_cursorIndexOfFeature_adlistingrefresh == -1) {
          _tmpFeature_adlistingrefresh = null;
        } else {
          if (cursor.isNull(_cursorIndexOfFeature_adlistingrefresh)) {
            _tmpFeature_adlistingrefresh = null;
          } else {
            _tmpFeature_adlistingrefresh = cursor.getInt(_cursorIndexOfFeature_adlistingrefresh);
          }
        }
        final Integer _tmpFeature_adspack;
        if (_cursorIndexOfFeature_adspack == -1) {
          _tmpFeature_adspack = null;
        } else {
          if (cursor.isNull(_cursorIndexOfFeature_adspack)) {
            _tmpFeature_adspack = null;
          } else {
            _tmpFeature_adspack = cursor.getInt(_cursorIndexOfFeature_adspack);
          }
        }
        final Integer _tmpFeature_creditspack;
        if (_cursorIndexOfFeature_creditspack == -1) {
          _tmpFeature_creditspack = null;
        } else {
          if (cursor.isNull(_cursorIndexOfFeature_creditspack)) {
            _tmpFeature_creditspack = null;
          } else {
            _tmpFeature_creditspack = cursor.getInt(_cursorIndexOfFeature_creditspack);
          }
        }
        final Integer _tmpFeature_proprofile;
        if (_cursorIndexOfFeature_proprofile == -1) {
          _tmpFeature_proprofile = null;
        } else {
          if (cursor.isNull(_cursorIndexOfFeature_proprofile)) {
            _tmpFeature_proprofile = null;
          } else {
            _tmpFeature_proprofile = cursor.getInt(_cursorIndexOfFeature_proprofile);
          }
        }
        final int _tmpId_1;
        if (_cursorIndexOfId_3 == -1) {
          _tmpId_1 = 0;
        } else {
          _tmpId_1 = cursor.getInt(_cursorIndexOfId_3);
        }
        final boolean _tmpIs_active;
        if (_cursorIndexOfIs_active == -1) {
          _tmpIs_active = false;
        } else {
          final int _tmp_10;
          _tmp_10 = cursor.getInt(_cursorIndexOfIs_active);
          _tmpIs_active = _tmp_10 != 0;
        }
        final String _tmpLevel_icon;
        if (_cursorIndexOfLevel_icon == -1) {
          _tmpLevel_icon = null;
        } else {
          if (cursor.isNull(_cursorIndexOfLevel_icon)) {
            _tmpLevel_icon = null;
          } else {
            _tmpLevel_icon = cursor.getString(_cursorIndexOfLevel_icon);
          }
        }
        final boolean _tmpMkt_campaigndisplay;
        if (_cursorIndexOfMkt_campaigndisplay == -1) {
          _tmpMkt_campaigndisplay = false;
        } else {
          final int _tmp_11;
          _tmp_11 = cursor.getInt(_cursorIndexOfMkt_campaigndisplay);
          _tmpMkt_campaigndisplay = _tmp_11 != 0;
        }
        final boolean _tmpMkt_marketingpack;
        if (_cursorIndexOfMkt_marketingpack == -1) {
          _tmpMkt_marketingpack = false;
        } else {
          final int _tmp_12;
          _tmp_12 = cursor.getInt(_cursorIndexOfMkt_marketingpack);
          _tmpMkt_marketingpack = _tmp_12 != 0;
        }
        final String _tmpName_1;
        if (_cursorIndexOfName_2 == -1) {
          _tmpName_1 = null;
        } else {
          if (cursor.isNull(_cursorIndexOfName_2)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = cursor.getString(_cursorIndexOfName_2);
          }
        }
        final String _tmpStart;
        if (_cursorIndexOfStart == -1) {
          _tmpStart = null;
        } else {
          if (cursor.isNull(_cursorIndexOfStart)) {
            _tmpStart = null;
          } else {
            _tmpStart = cursor.getString(_cursorIndexOfStart);
          }
        }
        final String _tmpTimestamp;
        if (_cursorIndexOfTimestamp == -1) {
          _tmpTimestamp = null;
        } else {
          if (cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = cursor.getString(_cursorIndexOfTimestamp);
          }
        }
        final String _tmpTransaction_ref;
        if (_cursorIndexOfTransaction_ref == -1) {
          _tmpTransaction_ref = null;
        } else {
          if (cursor.isNull(_cursorIndexOfTransaction_ref)) {
            _tmpTransaction_ref = null;
          } else {
            _tmpTransaction_ref = cursor.getString(_cursorIndexOfTransaction_ref);
          }
        }
        final String _tmpVertical;
        if (_cursorIndexOfVertical == -1) {
          _tmpVertical = null;
        } else {
          if (cursor.isNull(_cursorIndexOfVertical)) {
            _tmpVertical = null;
          } else {
            _tmpVertical = cursor.getString(_cursorIndexOfVertical);
          }
        }
        final boolean _tmpFeature_proprofile_activation_is_pending;
        if (_cursorIndexOfFeature_proprofile_activation_is_pending == -1) {
          _tmpFeature_proprofile_activation_is_pending = false;
        } else {
          final int _tmp_13;
          _tmp_13 = cursor.getInt(_cursorIndexOfFeature_proprofile_activation_is_pending);
          _tmpFeature_proprofile_activation_is_pending = _tmp_13 != 0;
        }
        _tmpSubscription = new UserPaidSubscription(_tmpDuration,_tmpEnd,_tmpExpiration,_tmpFeature_adlistingrefresh,_tmpFeature_adspack,_tmpFeature_creditspack,_tmpFeature_proprofile,_tmpId_1,_tmpIs_active,_tmpLevel_icon,_tmpMkt_campaigndisplay,_tmpMkt_marketingpack,_tmpName_1,_tmpStart,_tmpTimestamp,_tmpTransaction_ref,_tmpVertical,_tmpFeature_proprofile_activation_is_pending);
      } else {
        _tmpSubscription = null;
      }
      final ApiLatLng _tmpGeolocation;
      if (!((_cursorIndexOfLat == -1 || cursor.isNull(_cursorIndexOfLat)) && (_cursorIndexOfLng == -1 || cursor.isNull(_cursorIndexOfLng)))) {
        final double _tmpLat;
        if (_cursorIndexOfLat == -1) {
          _tmpLat = 0;
        } else {
          _tmpLat = cursor.getDouble(_cursorIndexOfLat);
        }
        final double _tmpLng;
        if (_cursorIndexOfLng == -1) {
          _tmpLng = 0;
        } else {
          _tmpLng = cursor.getDouble(_cursorIndexOfLng);
        }
        _tmpGeolocation = new ApiLatLng(_tmpLat,_tmpLng);
      } else {
        _tmpGeolocation = null;
      }
      final Contact _tmpContact;
      if (!((_cursorIndexOfPhone_1 == -1 || cursor.isNull(_cursorIndexOfPhone_1)) && (_cursorIndexOfWhatsapp_phone == -1 || cursor.isNull(_cursorIndexOfWhatsapp_phone)) && (_cursorIndexOfEmail_1 == -1 || cursor.isNull(_cursorIndexOfEmail_1)))) {
        final String _tmpPhone;
        if (_cursorIndexOfPhone_1 == -1) {
          _tmpPhone = null;
        } else {
          if (cursor.isNull(_cursorIndexOfPhone_1)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = cursor.getString(_cursorIndexOfPhone_1);
          }
        }
        final String _tmpWhatsapp_phone;
        if (_cursorIndexOfWhatsapp_phone == -1) {
          _tmpWhatsapp_phone = null;
        } else {
          if (cursor.isNull(_cursorIndexOfWhatsapp_phone)) {
            _tmpWhatsapp_phone = null;
          } else {
            _tmpWhatsapp_phone = cursor.getString(_cursorIndexOfWhatsapp_phone);
          }
        }
        final String _tmpEmail;
        if (_cursorIndexOfEmail_1 == -1) {
          _tmpEmail = null;
        } else {
          if (cursor.isNull(_cursorIndexOfEmail_1)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail_1);
          }
        }
        _tmpContact = new Contact(_tmpPhone,_tmpWhatsapp_phone,_tmpEmail);
      } else {
        _tmpContact = null;
      }
      _tmpUser = new User();
      if (_cursorIndexOfId_1 != -1) {
        final String _tmpId_2;
        if (cursor.isNull(_cursorIndexOfId_1)) {
          _tmpId_2 = null;
        } else {
          _tmpId_2 = cursor.getString(_cursorIndexOfId_1);
        }
        _tmpUser.setId(_tmpId_2);
      }
      if (_cursorIndexOfUsername != -1) {
        final String _tmpUsername;
        if (cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = cursor.getString(_cursorIndexOfUsername);
        }
        _tmpUser.setUsername(_tmpUsername);
      }
      if (_cursorIndexOfName != -1) {
        final String _tmpName_2;
        if (cursor.isNull(_cursorIndexOfName)) {
          _tmpName_2 = null;
        } else {
          _tmpName_2 = cursor.getString(_cursorIndexOfName);
        }
        _tmpUser.setName(_tmpName_2);
      }
      if (_cursorIndexOfEmail != -1) {
        final String _tmpEmail_1;
        if (cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail_1 = null;
        } else {
          _tmpEmail_1 = cursor.getString(_cursorIndexOfEmail);
        }
        _tmpUser.setEmail(_tmpEmail_1);
      }
      if (_cursorIndexOfPassword != -1) {
        final String _tmpPassword;
        if (cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = cursor.getString(_cursorIndexOfPassword);
        }
        _tmpUser.setPassword(_tmpPassword);
      }
      if (_cursorIndexOfToken != -1) {
        final String _tmpToken;
        if (cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = cursor.getString(_cursorIndexOfToken);
        }
        _tmpUser.setToken(_tmpToken);
      }
      if (_cursorIndexOfIsContactFriend != -1) {
        final String _tmpIsContactFriend;
        if (cursor.isNull(_cursorIndexOfIsContactFriend)) {
          _tmpIsContactFriend = null;
        } else {
          _tmpIsContactFriend = cursor.getString(_cursorIndexOfIsContactFriend);
        }
        _tmpUser.setIsContactFriend(_tmpIsContactFriend);
      }
      if (_cursorIndexOfIsFacebookFriend != -1) {
        final String _tmpIsFacebookFriend;
        if (cursor.isNull(_cursorIndexOfIsFacebookFriend)) {
          _tmpIsFacebookFriend = null;
        } else {
          _tmpIsFacebookFriend = cursor.getString(_cursorIndexOfIsFacebookFriend);
        }
        _tmpUser.setIsFacebookFriend(_tmpIsFacebookFriend);
      }
      if (_cursorIndexOfRating != -1) {
        final String _tmpRating;
        if (cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = cursor.getString(_cursorIndexOfRating);
        }
        _tmpUser.setRating(_tmpRating);
      }
      if (_cursorIndexOfUserMainPhoto != -1) {
        final String _tmpUserMainPhoto;
        if (cursor.isNull(_cursorIndexOfUserMainPhoto)) {
          _tmpUserMainPhoto = null;
        } else {
          _tmpUserMainPhoto = cursor.getString(_cursorIndexOfUserMainPhoto);
        }
        _tmpUser.setUserMainPhoto(_tmpUserMainPhoto);
      }
      if (_cursorIndexOfIsMigratedSubscriptions != -1) {
        final boolean _tmpIsMigratedSubscriptions;
        final int _tmp_14;
        _tmp_14 = cursor.getInt(_cursorIndexOfIsMigratedSubscriptions);
        _tmpIsMigratedSubscriptions = _tmp_14 != 0;
        _tmpUser.setMigratedSubscriptions(_tmpIsMigratedSubscriptions);
      }
      if (_cursorIndexOfWhatsapp != -1) {
        final String _tmpWhatsapp;
        if (cursor.isNull(_cursorIndexOfWhatsapp)) {
          _tmpWhatsapp = null;
        } else {
          _tmpWhatsapp = cursor.getString(_cursorIndexOfWhatsapp);
        }
        _tmpUser.setWhatsapp(_tmpWhatsapp);
      }
      if (_cursorIndexOfTelephone != -1) {
        final String _tmpTelephone;
        if (cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = cursor.getString(_cursorIndexOfTelephone);
        }
        _tmpUser.setTelephone(_tmpTelephone);
      }
      if (_cursorIndexOfBirthday != -1) {
        final String _tmpBirthday;
        if (cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = cursor.getString(_cursorIndexOfBirthday);
        }
        _tmpUser.setBirthday(_tmpBirthday);
      }
      if (_cursorIndexOfAddress_1 != -1) {
        final String _tmpAddress;
        if (cursor.isNull(_cursorIndexOfAddress_1)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = cursor.getString(_cursorIndexOfAddress_1);
        }
        _tmpUser.setAddress(_tmpAddress);
      }
      if (_cursorIndexOfFavoriteNumber_1 != -1) {
        final String _tmpFavoriteNumber;
        if (cursor.isNull(_cursorIndexOfFavoriteNumber_1)) {
          _tmpFavoriteNumber = null;
        } else {
          _tmpFavoriteNumber = cursor.getString(_cursorIndexOfFavoriteNumber_1);
        }
        _tmpUser.setFavoriteNumber(_tmpFavoriteNumber);
      }
      if (_cursorIndexOfAdNumber_1 != -1) {
        final String _tmpAdNumber;
        if (cursor.isNull(_cursorIndexOfAdNumber_1)) {
          _tmpAdNumber = null;
        } else {
          _tmpAdNumber = cursor.getString(_cursorIndexOfAdNumber_1);
        }
        _tmpUser.setAdNumber(_tmpAdNumber);
      }
      if (_cursorIndexOfFollowers != -1) {
        final int _tmpFollowers;
        _tmpFollowers = cursor.getInt(_cursorIndexOfFollowers);
        _tmpUser.setFollowers(_tmpFollowers);
      }
      if (_cursorIndexOfFollowings != -1) {
        final int _tmpFollowings;
        _tmpFollowings = cursor.getInt(_cursorIndexOfFollowings);
        _tmpUser.setFollowings(_tmpFollowings);
      }
      if (_cursorIndexOfRegistrationDate != -1) {
        final String _tmpRegistrationDate;
        if (cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmpRegistrationDate = null;
        } else {
          _tmpRegistrationDate = cursor.getString(_cursorIndexOfRegistrationDate);
        }
        _tmpUser.setRegistrationDate(_tmpRegistrationDate);
      }
      if (_cursorIndexOfSellingNumber != -1) {
        final String _tmpSellingNumber;
        if (cursor.isNull(_cursorIndexOfSellingNumber)) {
          _tmpSellingNumber = null;
        } else {
          _tmpSellingNumber = cursor.getString(_cursorIndexOfSellingNumber);
        }
        _tmpUser.setSellingNumber(_tmpSellingNumber);
      }
      if (_cursorIndexOfSoldNumber != -1) {
        final String _tmpSoldNumber;
        if (cursor.isNull(_cursorIndexOfSoldNumber)) {
          _tmpSoldNumber = null;
        } else {
          _tmpSoldNumber = cursor.getString(_cursorIndexOfSoldNumber);
        }
        _tmpUser.setSoldNumber(_tmpSoldNumber);
      }
      if (_cursorIndexOfRateNumber != -1) {
        final String _tmpRateNumber;
        if (cursor.isNull(_cursorIndexOfRateNumber)) {
          _tmpRateNumber = null;
        } else {
          _tmpRateNumber = cursor.getString(_cursorIndexOfRateNumber);
        }
        _tmpUser.setRateNumber(_tmpRateNumber);
      }
      if (_cursorIndexOfIsFollowing != -1) {
        final Boolean _tmpIsFollowing;
        final Integer _tmp_15;
        if (cursor.isNull(_cursorIndexOfIsFollowing)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = cursor.getInt(_cursorIndexOfIsFollowing);
        }
        _tmpIsFollowing = _tmp_15 == null ? null : _tmp_15 != 0;
        _tmpUser.setFollowing(_tmpIsFollowing);
      }
      if (_cursorIndexOfFirebaseAuthToken != -1) {
        final String _tmpFirebaseAuthToken;
        if (cursor.isNull(_cursorIndexOfFirebaseAuthToken)) {
          _tmpFirebaseAuthToken = null;
        } else {
          _tmpFirebaseAuthToken = cursor.getString(_cursorIndexOfFirebaseAuthToken);
        }
        _tmpUser.setFirebaseAuthToken(_tmpFirebaseAuthToken);
      }
      if (_cursorIndexOfFacebookUserId != -1) {
        final String _tmpFacebookUserId;
        if (cursor.isNull(_cursorIndexOfFacebookUserId)) {
          _tmpFacebookUserId = null;
        } else {
          _tmpFacebookUserId = cursor.getString(_cursorIndexOfFacebookUserId);
        }
        _tmpUser.setFacebookUserId(_tmpFacebookUserId);
      }
      if (_cursorIndexOfNotificationState != -1) {
        final String _tmpNotificationState;
        if (cursor.isNull(_cursorIndexOfNotificationState)) {
          _tmpNotificationState = null;
        } else {
          _tmpNotificationState = cursor.getString(_cursorIndexOfNotificationState);
        }
        _tmpUser.setNotificationState(_tmpNotificationState);
      }
      if (_cursorIndexOfCity != -1) {
        final String _tmpCity;
        if (cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = cursor.getString(_cursorIndexOfCity);
        }
        _tmpUser.setCity(_tmpCity);
      }
      if (_cursorIndexOfLatitude != -1) {
        final String _tmpLatitude_1;
        if (cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude_1 = null;
        } else {
          _tmpLatitude_1 = cursor.getString(_cursorIndexOfLatitude);
        }
        _tmpUser.setLatitude(_tmpLatitude_1);
      }
      if (_cursorIndexOfLongitude != -1) {
        final String _tmpLongitude_1;
        if (cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude_1 = null;
        } else {
          _tmpLongitude_1 = cursor.getString(_cursorIndexOfLongitude);
        }
        _tmpUser.setLongitude(_tmpLongitude_1);
      }
      if (_cursorIndexOfLocality != -1) {
        final String _tmpLocality;
        if (cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = cursor.getString(_cursorIndexOfLocality);
        }
        _tmpUser.setLocality(_tmpLocality);
      }
      if (_cursorIndexOfIsProfileComplete != -1) {
        final boolean _tmpIsProfileComplete;
        final int _tmp_16;
        _tmp_16 = cursor.getInt(_cursorIndexOfIsProfileComplete);
        _tmpIsProfileComplete = _tmp_16 != 0;
        _tmpUser.setProfileComplete(_tmpIsProfileComplete);
      }
      if (_cursorIndexOfIsEmailVerified != -1) {
        final Boolean _tmpIsEmailVerified;
        final Integer _tmp_17;
        if (cursor.isNull(_cursorIndexOfIsEmailVerified)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = cursor.getInt(_cursorIndexOfIsEmailVerified);
        }
        _tmpIsEmailVerified = _tmp_17 == null ? null : _tmp_17 != 0;
        _tmpUser.setEmailVerified(_tmpIsEmailVerified);
      }
      if (_cursorIndexOfLastLogin != -1) {
        final String _tmpLastLogin;
        if (cursor.isNull(_cursorIndexOfLastLogin)) {
          _tmpLastLogin = null;
        } else {
          _tmpLastLogin = cursor.getString(_cursorIndexOfLastLogin);
        }
        _tmpUser.setLastLogin(_tmpLastLogin);
      }
      if (_cursorIndexOfGender != -1) {
        final String _tmpGender;
        if (cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = cursor.getString(_cursorIndexOfGender);
        }
        _tmpUser.setGender(_tmpGender);
      }
      if (_cursorIndexOfPublishedAdCount != -1) {
        final String _tmpPublishedAdCount;
        if (cursor.isNull(_cursorIndexOfPublishedAdCount)) {
          _tmpPublishedAdCount = null;
        } else {
          _tmpPublishedAdCount = cursor.getString(_cursorIndexOfPublishedAdCount);
        }
        _tmpUser.setPublishedAdCount(_tmpPublishedAdCount);
      }
      if (_cursorIndexOfCredit != -1) {
        final int _tmpCredit;
        _tmpCredit = cursor.getInt(_cursorIndexOfCredit);
        _tmpUser.setCredit(_tmpCredit);
      }
      if (_cursorIndexOfIsMonetizationEnable != -1) {
        final boolean _tmpIsMonetizationEnable_1;
        final int _tmp_18;
        _tmp_18 = cursor.getInt(_cursorIndexOfIsMonetizationEnable);
        _tmpIsMonetizationEnable_1 = _tmp_18 != 0;
        _tmpUser.setMonetizationEnable(_tmpIsMonetizationEnable_1);
      }
      if (_cursorIndexOfDefaultAllowedPhoto != -1) {
        final int _tmpDefaultAllowedPhoto;
        _tmpDefaultAllowedPhoto = cursor.getInt(_cursorIndexOfDefaultAllowedPhoto);
        _tmpUser.setDefaultAllowedPhoto(_tmpDefaultAllowedPhoto);
      }
      if (_cursorIndexOfIsActiveUser != -1) {
        final boolean _tmpIsActiveUser;
        final int _tmp_19;
        _tmp_19 = cursor.getInt(_cursorIndexOfIsActiveUser);
        _tmpIsActiveUser = _tmp_19 != 0;
        _tmpUser.setActiveUser(_tmpIsActiveUser);
      }
      if (_cursorIndexOfIsProAccount != -1) {
        final boolean _tmpIsProAccount;
        final int _tmp_20;
        _tmp_20 = cursor.getInt(_cursorIndexOfIsProAccount);
        _tmpIsProAccount = _tmp_20 != 0;
        _tmpUser.setProAccount(_tmpIsProAccount);
      }
      if (_cursorIndexOfIsProVerified != -1) {
        final boolean _tmpIsProVerified;
        final int _tmp_21;
        _tmp_21 = cursor.getInt(_cursorIndexOfIsProVerified);
        _tmpIsProVerified = _tmp_21 != 0;
        _tmpUser.setProVerified(_tmpIsProVerified);
      }
      if (_cursorIndexOfIsProSubscriptionEnabled != -1) {
        final boolean _tmpIsProSubscriptionEnabled;
        final int _tmp_22;
        _tmp_22 = cursor.getInt(_cursorIndexOfIsProSubscriptionEnabled);
        _tmpIsProSubscriptionEnabled = _tmp_22 != 0;
        _tmpUser.setProSubscriptionEnabled(_tmpIsProSubscriptionEnabled);
      }
      if (_cursorIndexOfProSubscriptionExpDate != -1) {
        final String _tmpProSubscriptionExpDate;
        if (cursor.isNull(_cursorIndexOfProSubscriptionExpDate)) {
          _tmpProSubscriptionExpDate = null;
        } else {
          _tmpProSubscriptionExpDate = cursor.getString(_cursorIndexOfProSubscriptionExpDate);
        }
        _tmpUser.setProSubscriptionExpDate(_tmpProSubscriptionExpDate);
      }
      _tmpUser.setProfileCompleteActionsRequired(_tmpProfileCompleteActionsRequired);
      _tmpUser.setCountry(_tmpCountry);
      _tmpUser.setVendorInfos(_tmpVendorInfos);
      _tmpUser.setSubscription(_tmpSubscription);
      _tmpUser.setGeolocation(_tmpGeolocation);
      _tmpUser.setContact(_tmpContact);
    } else {
      _tmpUser = null;
    }
    final Photo _tmpPhoto_url;
    if (!((_cursorIndexOfThumb == -1 || cursor.isNull(_cursorIndexOfThumb)) && (_cursorIndexOfNormal == -1 || cursor.isNull(_cursorIndexOfNormal)) && (_cursorIndexOfState == -1 || cursor.isNull(_cursorIndexOfState)))) {
      final String _tmpThumb;
      if (_cursorIndexOfThumb == -1) {
        _tmpThumb = null;
      } else {
        if (cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = cursor.getString(_cursorIndexOfThumb);
        }
      }
      final String _tmpNormal;
      if (_cursorIndexOfNormal == -1) {
        _tmpNormal = null;
      } else {
        if (cursor.isNull(_cursorIndexOfNormal)) {
          _tmpNormal = null;
        } else {
          _tmpNormal = cursor.getString(_cursorIndexOfNormal);
        }
      }
      final int _tmpState;
      if (_cursorIndexOfState == -1) {
        _tmpState = 0;
      } else {
        _tmpState = cursor.getInt(_cursorIndexOfState);
      }
      _tmpPhoto_url = new Photo(_tmpThumb,_tmpNormal,_tmpState);
    } else {
      _tmpPhoto_url = null;
    }
    final ApiLatLng _tmpGeolocation_1;
    if (!((_cursorIndexOfLat_1 == -1 || cursor.isNull(_cursorIndexOfLat_1)) && (_cursorIndexOfLng_1 == -1 || cursor.isNull(_cursorIndexOfLng_1)))) {
      final double _tmpLat_1;
      if (_cursorIndexOfLat_1 == -1) {
        _tmpLat_1 = 0;
      } else {
        _tmpLat_1 = cursor.getDouble(_cursorIndexOfLat_1);
      }
      final double _tmpLng_1;
      if (_cursorIndexOfLng_1 == -1) {
        _tmpLng_1 = 0;
      } else {
        _tmpLng_1 = cursor.getDouble(_cursorIndexOfLng_1);
      }
      _tmpGeolocation_1 = new ApiLatLng(_tmpLat_1,_tmpLng_1);
    } else {
      _tmpGeolocation_1 = null;
    }
    final Category _tmpCategory;
    if (!((_cursorIndexOfId_4 == -1 || cursor.isNull(_cursorIndexOfId_4)) && (_cursorIndexOfName_3 == -1 || cursor.isNull(_cursorIndexOfName_3)) && (_cursorIndexOfTypeCategory == -1 || cursor.isNull(_cursorIndexOfTypeCategory)) && (_cursorIndexOfParent == -1 || cursor.isNull(_cursorIndexOfParent)) && (_cursorIndexOfIllustration == -1 || cursor.isNull(_cursorIndexOfIllustration)) && (_cursorIndexOfSpecializedAd_1 == -1 || cursor.isNull(_cursorIndexOfSpecializedAd_1)) && (_cursorIndexOfRangeId == -1 || cursor.isNull(_cursorIndexOfRangeId)) && (_cursorIndexOfMaxPrice == -1 || cursor.isNull(_cursorIndexOfMaxPrice)) && (_cursorIndexOfMinYear == -1 || cursor.isNull(_cursorIndexOfMinYear)) && (_cursorIndexOfMaxKm == -1 || cursor.isNull(_cursorIndexOfMaxKm)) && (_cursorIndexOfSubCategories == -1 || cursor.isNull(_cursorIndexOfSubCategories)) && (_cursorIndexOfOfferType == -1 || cursor.isNull(_cursorIndexOfOfferType)))) {
      _tmpCategory = new Category();
      if (_cursorIndexOfId_4 != -1) {
        final String _tmpId_3;
        if (cursor.isNull(_cursorIndexOfId_4)) {
          _tmpId_3 = null;
        } else {
          _tmpId_3 = cursor.getString(_cursorIndexOfId_4);
        }
        _tmpCategory.setId(_tmpId_3);
      }
      if (_cursorIndexOfName_3 != -1) {
        final String _tmpName_3;
        if (cursor.isNull(_cursorIndexOfName_3)) {
          _tmpName_3 = null;
        } else {
          _tmpName_3 = cursor.getString(_cursorIndexOfName_3);
        }
        _tmpCategory.setName(_tmpName_3);
      }
      if (_cursorIndexOfTypeCategory != -1) {
        final String _tmpTypeCategory;
        if (cursor.isNull(_cursorIndexOfTypeCategory)) {
          _tmpTypeCategory = null;
        } else {
          _tmpTypeCategory = cursor.getString(_cursorIndexOfTypeCategory);
        }
        _tmpCategory.setTypeCategory(_tmpTypeCategory);
      }
      if (_cursorIndexOfParent != -1) {
        final String _tmpParent;
        if (cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = cursor.getString(_cursorIndexOfParent);
        }
        _tmpCategory.setParent(_tmpParent);
      }
      if (_cursorIndexOfIllustration != -1) {
        final String _tmpIllustration;
        if (cursor.isNull(_cursorIndexOfIllustration)) {
          _tmpIllustration = null;
        } else {
          _tmpIllustration = cursor.getString(_cursorIndexOfIllustration);
        }
        _tmpCategory.setIllustration(_tmpIllustration);
      }
      if (_cursorIndexOfSpecializedAd_1 != -1) {
        final int _tmpSpecializedAd;
        _tmpSpecializedAd = cursor.getInt(_cursorIndexOfSpecializedAd_1);
        _tmpCategory.setSpecializedAd(_tmpSpecializedAd);
      }
      if (_cursorIndexOfRangeId != -1) {
        final String _tmpRangeId;
        if (cursor.isNull(_cursorIndexOfRangeId)) {
          _tmpRangeId = null;
        } else {
          _tmpRangeId = cursor.getString(_cursorIndexOfRangeId);
        }
        _tmpCategory.setRangeId(_tmpRangeId);
      }
      if (_cursorIndexOfMaxPrice != -1) {
        final float _tmpMaxPrice;
        _tmpMaxPrice = cursor.getFloat(_cursorIndexOfMaxPrice);
        _tmpCategory.setMaxPrice(_tmpMaxPrice);
      }
      if (_cursorIndexOfMinYear != -1) {
        final int _tmpMinYear;
        _tmpMinYear = cursor.getInt(_cursorIndexOfMinYear);
        _tmpCategory.setMinYear(_tmpMinYear);
      }
      if (_cursorIndexOfMaxKm != -1) {
        final int _tmpMaxKm;
        _tmpMaxKm = cursor.getInt(_cursorIndexOfMaxKm);
        _tmpCategory.setMaxKm(_tmpMaxKm);
      }
      if (_cursorIndexOfSubCategories != -1) {
        final ArrayList<Category> _tmpSubCategories;
        final String _tmp_23;
        if (cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = cursor.getString(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = ChildCategoryConverter.stringToArrayList(_tmp_23);
        _tmpCategory.setSubCategories(_tmpSubCategories);
      }
      if (_cursorIndexOfOfferType != -1) {
        final List<String> _tmpOfferType;
        final String _tmp_24;
        if (cursor.isNull(_cursorIndexOfOfferType)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = cursor.getString(_cursorIndexOfOfferType);
        }
        _tmpOfferType = OfferTypeCategoryConverter.stringToList(_tmp_24);
        _tmpCategory.setOfferType(_tmpOfferType);
      }
    } else {
      _tmpCategory = null;
    }
    final Country _tmpCountry_1;
    if (!((_cursorIndexOfId_5 == -1 || cursor.isNull(_cursorIndexOfId_5)) && (_cursorIndexOfCode_1 == -1 || cursor.isNull(_cursorIndexOfCode_1)) && (_cursorIndexOfName_4 == -1 || cursor.isNull(_cursorIndexOfName_4)) && (_cursorIndexOfZipCode_1 == -1 || cursor.isNull(_cursorIndexOfZipCode_1)) && (_cursorIndexOfIsProEnabled_1 == -1 || cursor.isNull(_cursorIndexOfIsProEnabled_1)) && (_cursorIndexOfIsPaidSubscriptionEnabled_1 == -1 || cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled_1)) && (_cursorIndexOfIsFinanceable_2 == -1 || cursor.isNull(_cursorIndexOfIsFinanceable_2)) && (_cursorIndexOfIsMonetizationEnable_2 == -1 || cursor.isNull(_cursorIndexOfIsMonetizationEnable_2)) && (_cursorIndexOfCurrencyId_1 == -1 || cursor.isNull(_cursorIndexOfCurrencyId_1)) && (_cursorIndexOfCurrencyName_1 == -1 || cursor.isNull(_cursorIndexOfCurrencyName_1)))) {
      final Currency _tmpCurrency_1;
      if (!((_cursorIndexOfCurrencyId_1 == -1 || cursor.isNull(_cursorIndexOfCurrencyId_1)) && (_cursorIndexOfCurrencyName_1 == -1 || cursor.isNull(_cursorIndexOfCurrencyName_1)))) {
        _tmpCurrency_1 = new Currency();
        if (_cursorIndexOfCurrencyId_1 != -1) {
          final String _tmpCurrencyId_1;
          if (cursor.isNull(_cursorIndexOfCurrencyId_1)) {
            _tmpCurrencyId_1 = null;
          } else {
            _tmpCurrencyId_1 = cursor.getString(_cursorIndexOfCurrencyId_1);
          }
          _tmpCurrency_1.setCurrencyId(_tmpCurrencyId_1);
        }
        if (_cursorIndexOfCurrencyName_1 != -1) {
          final String _tmpCurrencyName_1;
          if (cursor.isNull(_cursorIndexOfCurrencyName_1)) {
            _tmpCurrencyName_1 = null;
          } else {
            _tmpCurrencyName_1 = cursor.getString(_cursorIndexOfCurrencyName_1);
          }
          _tmpCurrency_1.setCurrencyName(_tmpCurrencyName_1);
        }
      } else {
        _tmpCurrency_1 = null;
      }
      _tmpCountry_1 = new Country();
      if (_cursorIndexOfId_5 != -1) {
        final int _tmpId_4;
        _tmpId_4 = cursor.getInt(_cursorIndexOfId_5);
        _tmpCountry_1.setId(_tmpId_4);
      }
      if (_cursorIndexOfCode_1 != -1) {
        final String _tmpCode_1;
        if (cursor.isNull(_cursorIndexOfCode_1)) {
          _tmpCode_1 = null;
        } else {
          _tmpCode_1 = cursor.getString(_cursorIndexOfCode_1);
        }
        _tmpCountry_1.setCode(_tmpCode_1);
      }
      if (_cursorIndexOfName_4 != -1) {
        final String _tmpName_4;
        if (cursor.isNull(_cursorIndexOfName_4)) {
          _tmpName_4 = null;
        } else {
          _tmpName_4 = cursor.getString(_cursorIndexOfName_4);
        }
        _tmpCountry_1.setName(_tmpName_4);
      }
      if (_cursorIndexOfZipCode_1 != -1) {
        final String _tmpZipCode_1;
        if (cursor.isNull(_cursorIndexOfZipCode_1)) {
          _tmpZipCode_1 = null;
        } else {
          _tmpZipCode_1 = cursor.getString(_cursorIndexOfZipCode_1);
        }
        _tmpCountry_1.setZipCode(_tmpZipCode_1);
      }
      if (_cursorIndexOfIsProEnabled_1 != -1) {
        final boolean _tmpIsProEnabled_1;
        final int _tmp_25;
        _tmp_25 = cursor.getInt(_cursorIndexOfIsProEnabled_1);
        _tmpIsProEnabled_1 = _tmp_25 != 0;
        _tmpCountry_1.setProEnabled(_tmpIsProEnabled_1);
      }
      if (_cursorIndexOfIsPaidSubscriptionEnabled_1 != -1) {
        final boolean _tmpIsPaidSubscriptionEnabled_1;
        final int _tmp_26;
        _tmp_26 = cursor.getInt(_cursorIndexOfIsPaidSubscriptionEnabled_1);
        _tmpIsPaidSubscriptionEnabled_1 = _tmp_26 != 0;
        _tmpCountry_1.setPaidSubscriptionEnabled(_tmpIsPaidSubscriptionEnabled_1);
      }
      if (_cursorIndexOfIsFinanceable_2 != -1) {
        final boolean _tmpIsFinanceable_1;
        final int _tmp_27;
        _tmp_27 = cursor.getInt(_cursorIndexOfIsFinanceable_2);
        _tmpIsFinanceable_1 = _tmp_27 != 0;
        _tmpCountry_1.setFinanceable(_tmpIsFinanceable_1);
      }
      if (_cursorIndexOfIsMonetizationEnable_2 != -1) {
        final boolean _tmpIsMonetizationEnable_2;
        final int _tmp_28;
        _tmp_28 = cursor.getInt(_cursorIndexOfIsMonetizationEnable_2);
        _tmpIsMonetizationEnable_2 = _tmp_28 != 0;
        _tmpCountry_1.setMonetizationEnable(_tmpIsMonetizationEnable_2);
      }
      _tmpCountry_1.setCurrency(_tmpCurrency_1);
    } else {
      _tmpCountry_1 = null;
    }
    final Locality _tmpLocality_1;
    if (!((_cursorIndexOfId_6 == -1 || cursor.isNull(_cursorIndexOfId_6)) && (_cursorIndexOfName_5 == -1 || cursor.isNull(_cursorIndexOfName_5)) && (_cursorIndexOfCountryId == -1 || cursor.isNull(_cursorIndexOfCountryId)) && (_cursorIndexOfLatitude_2 == -1 || cursor.isNull(_cursorIndexOfLatitude_2)) && (_cursorIndexOfLongitude_2 == -1 || cursor.isNull(_cursorIndexOfLongitude_2)) && (_cursorIndexOfParentId == -1 || cursor.isNull(_cursorIndexOfParentId)) && (_cursorIndexOfSubLocalities == -1 || cursor.isNull(_cursorIndexOfSubLocalities)) && (_cursorIndexOfIsPublic == -1 || cursor.isNull(_cursorIndexOfIsPublic)))) {
      _tmpLocality_1 = new Locality();
      if (_cursorIndexOfId_6 != -1) {
        final int _tmpId_5;
        _tmpId_5 = cursor.getInt(_cursorIndexOfId_6);
        _tmpLocality_1.setId(_tmpId_5);
      }
      if (_cursorIndexOfName_5 != -1) {
        final String _tmpName_5;
        if (cursor.isNull(_cursorIndexOfName_5)) {
          _tmpName_5 = null;
        } else {
          _tmpName_5 = cursor.getString(_cursorIndexOfName_5);
        }
        _tmpLocality_1.setName(_tmpName_5);
      }
      if (_cursorIndexOfCountryId != -1) {
        final int _tmpCountryId;
        _tmpCountryId = cursor.getInt(_cursorIndexOfCountryId);
        _tmpLocality_1.setCountryId(_tmpCountryId);
      }
      if (_cursorIndexOfLatitude_2 != -1) {
        final double _tmpLatitude_2;
        _tmpLatitude_2 = cursor.getDouble(_cursorIndexOfLatitude_2);
        _tmpLocality_1.setLatitude(_tmpLatitude_2);
      }
      if (_cursorIndexOfLongitude_2 != -1) {
        final double _tmpLongitude_2;
        _tmpLongitude_2 = cursor.getDouble(_cursorIndexOfLongitude_2);
        _tmpLocality_1.setLongitude(_tmpLongitude_2);
      }
      if (_cursorIndexOfParentId != -1) {
        final String _tmpParentId;
        if (cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = cursor.getString(_cursorIndexOfParentId);
        }
        _tmpLocality_1.setParentId(_tmpParentId);
      }
      if (_cursorIndexOfSubLocalities != -1) {
        final ArrayList<Locality> _tmpSubLocalities;
        final String _tmp_29;
        if (cursor.isNull(_cursorIndexOfSubLocalities)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = cursor.getString(_cursorIndexOfSubLocalities);
        }
        _tmpSubLocalities = ChildLocalityConverter.stringToArrayList(_tmp_29);
        _tmpLocality_1.setSubLocalities(_tmpSubLocalities);
      }
      if (_cursorIndexOfIsPublic != -1) {
        final boolean _tmpIsPublic;
        final int _tmp_30;
        _tmp_30 = cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp_30 != 0;
        _tmpLocality_1.setPublic(_tmpIsPublic);
      }
    } else {
      _tmpLocality_1 = null;
    }
    final Stats _tmpStats;
    if (!((_cursorIndexOfViews == -1 || cursor.isNull(_cursorIndexOfViews)) && (_cursorIndexOfFavorites == -1 || cursor.isNull(_cursorIndexOfFavorites)) && (_cursorIndexOfContacts == -1 || cursor.isNull(_cursorIndexOfContacts)))) {
      final int _tmpViews;
      if (_cursorIndexOfViews == -1) {
        _tmpViews = 0;
      } else {
        _tmpViews = cursor.getInt(_cursorIndexOfViews);
      }
      final int _tmpFavorites;
      if (_cursorIndexOfFavorites == -1) {
        _tmpFavorites = 0;
      } else {
        _tmpFavorites = cursor.getInt(_cursorIndexOfFavorites);
      }
      final int _tmpContacts;
      if (_cursorIndexOfContacts == -1) {
        _tmpContacts = 0;
      } else {
        _tmpContacts = cursor.getInt(_cursorIndexOfContacts);
      }
      _tmpStats = new Stats(_tmpViews,_tmpFavorites,_tmpContacts);
    } else {
      _tmpStats = null;
    }
    _entity = new Ad();
    if (_cursorIndexOfId != -1) {
      final int _tmpId_6;
      _tmpId_6 = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId_6);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _entity.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfPrice != -1) {
      final String _tmpPrice;
      if (cursor.isNull(_cursorIndexOfPrice)) {
        _tmpPrice = null;
      } else {
        _tmpPrice = cursor.getString(_cursorIndexOfPrice);
      }
      _entity.setPrice(_tmpPrice);
    }
    if (_cursorIndexOfCurrency != -1) {
      final String _tmpCurrency_2;
      if (cursor.isNull(_cursorIndexOfCurrency)) {
        _tmpCurrency_2 = null;
      } else {
        _tmpCurrency_2 = cursor.getString(_cursorIndexOfCurrency);
      }
      _entity.setCurrency(_tmpCurrency_2);
    }
    if (_cursorIndexOfAdReviewState != -1) {
      final String _tmpAdReviewState;
      if (cursor.isNull(_cursorIndexOfAdReviewState)) {
        _tmpAdReviewState = null;
      } else {
        _tmpAdReviewState = cursor.getString(_cursorIndexOfAdReviewState);
      }
      _entity.setAdReviewState(_tmpAdReviewState);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfAdType != -1) {
      final String _tmpAdType;
      if (cursor.isNull(_cursorIndexOfAdType)) {
        _tmpAdType = null;
      } else {
        _tmpAdType = cursor.getString(_cursorIndexOfAdType);
      }
      _entity.setAdType(_tmpAdType);
    }
    if (_cursorIndexOfServerDateTime != -1) {
      final String _tmpServerDateTime;
      if (cursor.isNull(_cursorIndexOfServerDateTime)) {
        _tmpServerDateTime = null;
      } else {
        _tmpServerDateTime = cursor.getString(_cursorIndexOfServerDateTime);
      }
      _entity.setServerDateTime(_tmpServerDateTime);
    }
    if (_cursorIndexOfExpiryDate != -1) {
      final String _tmpExpiryDate;
      if (cursor.isNull(_cursorIndexOfExpiryDate)) {
        _tmpExpiryDate = null;
      } else {
        _tmpExpiryDate = cursor.getString(_cursorIndexOfExpiryDate);
      }
      _entity.setExpiryDate(_tmpExpiryDate);
    }
    if (_cursorIndexOfCreationDate != -1) {
      final String _tmpCreationDate;
      if (cursor.isNull(_cursorIndexOfCreationDate)) {
        _tmpCreationDate = null;
      } else {
        _tmpCreationDate = cursor.getString(_cursorIndexOfCreationDate);
      }
      _entity.setCreationDate(_tmpCreationDate);
    }
    if (_cursorIndexOfListingDate != -1) {
      final String _tmpListingDate;
      if (cursor.isNull(_cursorIndexOfListingDate)) {
        _tmpListingDate = null;
      } else {
        _tmpListingDate = cursor.getString(_cursorIndexOfListingDate);
      }
      _entity.setListingDate(_tmpListingDate);
    }
    if (_cursorIndexOfIsUserAuthor != -1) {
      final boolean _tmpIsUserAuthor;
      final int _tmp_31;
      _tmp_31 = cursor.getInt(_cursorIndexOfIsUserAuthor);
      _tmpIsUserAuthor = _tmp_31 != 0;
      _entity.setUserAuthor(_tmpIsUserAuthor);
    }
    if (_cursorIndexOfIsDelivery != -1) {
      final boolean _tmpIsDelivery;
      final int _tmp_32;
      _tmp_32 = cursor.getInt(_cursorIndexOfIsDelivery);
      _tmpIsDelivery = _tmp_32 != 0;
      _entity.setIsDelivery(_tmpIsDelivery);
    }
    if (_cursorIndexOfOfferNumber != -1) {
      final String _tmpOfferNumber;
      if (cursor.isNull(_cursorIndexOfOfferNumber)) {
        _tmpOfferNumber = null;
      } else {
        _tmpOfferNumber = cursor.getString(_cursorIndexOfOfferNumber);
      }
      _entity.setOfferNumber(_tmpOfferNumber);
    }
    if (_cursorIndexOfCommentNumber != -1) {
      final String _tmpCommentNumber;
      if (cursor.isNull(_cursorIndexOfCommentNumber)) {
        _tmpCommentNumber = null;
      } else {
        _tmpCommentNumber = cursor.getString(_cursorIndexOfCommentNumber);
      }
      _entity.setCommentNumber(_tmpCommentNumber);
    }
    if (_cursorIndexOfIsFavorite != -1) {
      final String _tmpIsFavorite;
      if (cursor.isNull(_cursorIndexOfIsFavorite)) {
        _tmpIsFavorite = null;
      } else {
        _tmpIsFavorite = cursor.getString(_cursorIndexOfIsFavorite);
      }
      _entity.setIsFavorite(_tmpIsFavorite);
    }
    if (_cursorIndexOfPlaceholderColor != -1) {
      final String _tmpPlaceholderColor;
      if (cursor.isNull(_cursorIndexOfPlaceholderColor)) {
        _tmpPlaceholderColor = null;
      } else {
        _tmpPlaceholderColor = cursor.getString(_cursorIndexOfPlaceholderColor);
      }
      _entity.setPlaceholderColor(_tmpPlaceholderColor);
    }
    if (_cursorIndexOfBothRated != -1) {
      final String _tmpBothRated;
      if (cursor.isNull(_cursorIndexOfBothRated)) {
        _tmpBothRated = null;
      } else {
        _tmpBothRated = cursor.getString(_cursorIndexOfBothRated);
      }
      _entity.setBothRated(_tmpBothRated);
    }
    if (_cursorIndexOfPhone != -1) {
      final String _tmpPhone_1;
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone_1 = null;
      } else {
        _tmpPhone_1 = cursor.getString(_cursorIndexOfPhone);
      }
      _entity.setPhone(_tmpPhone_1);
    }
    if (_cursorIndexOfDistance != -1) {
      final double _tmpDistance;
      _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
      _entity.setDistance(_tmpDistance);
    }
    if (_cursorIndexOfAdNumber != -1) {
      final String _tmpAdNumber_1;
      if (cursor.isNull(_cursorIndexOfAdNumber)) {
        _tmpAdNumber_1 = null;
      } else {
        _tmpAdNumber_1 = cursor.getString(_cursorIndexOfAdNumber);
      }
      _entity.setAdNumber(_tmpAdNumber_1);
    }
    if (_cursorIndexOfFavoriteNumber != -1) {
      final String _tmpFavoriteNumber_1;
      if (cursor.isNull(_cursorIndexOfFavoriteNumber)) {
        _tmpFavoriteNumber_1 = null;
      } else {
        _tmpFavoriteNumber_1 = cursor.getString(_cursorIndexOfFavoriteNumber);
      }
      _entity.setFavoriteNumber(_tmpFavoriteNumber_1);
    }
    if (_cursorIndexOfViewNumber != -1) {
      final String _tmpViewNumber;
      if (cursor.isNull(_cursorIndexOfViewNumber)) {
        _tmpViewNumber = null;
      } else {
        _tmpViewNumber = cursor.getString(_cursorIndexOfViewNumber);
      }
      _entity.setViewNumber(_tmpViewNumber);
    }
    if (_cursorIndexOfSource != -1) {
      final String _tmpSource;
      if (cursor.isNull(_cursorIndexOfSource)) {
        _tmpSource = null;
      } else {
        _tmpSource = cursor.getString(_cursorIndexOfSource);
      }
      _entity.setSource(_tmpSource);
    }
    if (_cursorIndexOfAllCountry != -1) {
      final boolean _tmpAllCountry;
      final int _tmp_33;
      _tmp_33 = cursor.getInt(_cursorIndexOfAllCountry);
      _tmpAllCountry = _tmp_33 != 0;
      _entity.setAllCountry(_tmpAllCountry);
    }
    if (_cursorIndexOfIsDiscount != -1) {
      final boolean _tmpIsDiscount;
      final int _tmp_34;
      _tmp_34 = cursor.getInt(_cursorIndexOfIsDiscount);
      _tmpIsDiscount = _tmp_34 != 0;
      _entity.setDiscount(_tmpIsDiscount);
    }
    if (_cursorIndexOfSpecializedAd != -1) {
      final int _tmpSpecializedAd_1;
      _tmpSpecializedAd_1 = cursor.getInt(_cursorIndexOfSpecializedAd);
      _entity.setSpecializedAd(_tmpSpecializedAd_1);
    }
    if (_cursorIndexOfIsSponsored != -1) {
      final boolean _tmpIsSponsored;
      final int _tmp_35;
      _tmp_35 = cursor.getInt(_cursorIndexOfIsSponsored);
      _tmpIsSponsored = _tmp_35 != 0;
      _entity.setSponsored(_tmpIsSponsored);
    }
    if (_cursorIndexOfIsExchangeAccepted != -1) {
      final boolean _tmpIsExchangeAccepted;
      final int _tmp_36;
      _tmp_36 = cursor.getInt(_cursorIndexOfIsExchangeAccepted);
      _tmpIsExchangeAccepted = _tmp_36 != 0;
      _entity.setExchangeAccepted(_tmpIsExchangeAccepted);
    }
    if (_cursorIndexOfIsUrgent != -1) {
      final boolean _tmpIsUrgent;
      final int _tmp_37;
      _tmp_37 = cursor.getInt(_cursorIndexOfIsUrgent);
      _tmpIsUrgent = _tmp_37 != 0;
      _entity.setUrgent(_tmpIsUrgent);
    }
    if (_cursorIndexOfIsNew != -1) {
      final boolean _tmpIsNew;
      final int _tmp_38;
      _tmp_38 = cursor.getInt(_cursorIndexOfIsNew);
      _tmpIsNew = _tmp_38 != 0;
      _entity.setNew(_tmpIsNew);
    }
    if (_cursorIndexOfHomepageSponsoring != -1) {
      final boolean _tmpHomepageSponsoring;
      final int _tmp_39;
      _tmp_39 = cursor.getInt(_cursorIndexOfHomepageSponsoring);
      _tmpHomepageSponsoring = _tmp_39 != 0;
      _entity.setHomepageSponsoring(_tmpHomepageSponsoring);
    }
    if (_cursorIndexOfMileage != -1) {
      final float _tmpMileage;
      _tmpMileage = cursor.getFloat(_cursorIndexOfMileage);
      _entity.setMileage(_tmpMileage);
    }
    if (_cursorIndexOfTransmission != -1) {
      final int _tmpTransmission;
      _tmpTransmission = cursor.getInt(_cursorIndexOfTransmission);
      _entity.setTransmission(_tmpTransmission);
    }
    if (_cursorIndexOfFuel != -1) {
      final int _tmpFuel;
      _tmpFuel = cursor.getInt(_cursorIndexOfFuel);
      _entity.setFuel(_tmpFuel);
    }
    if (_cursorIndexOfYear != -1) {
      final int _tmpYear;
      _tmpYear = cursor.getInt(_cursorIndexOfYear);
      _entity.setYear(_tmpYear);
    }
    if (_cursorIndexOfAutoMaker != -1) {
      final String _tmpAutoMaker;
      if (cursor.isNull(_cursorIndexOfAutoMaker)) {
        _tmpAutoMaker = null;
      } else {
        _tmpAutoMaker = cursor.getString(_cursorIndexOfAutoMaker);
      }
      _entity.setAutoMaker(_tmpAutoMaker);
    }
    if (_cursorIndexOfAutoModel != -1) {
      final String _tmpAutoModel;
      if (cursor.isNull(_cursorIndexOfAutoModel)) {
        _tmpAutoModel = null;
      } else {
        _tmpAutoModel = cursor.getString(_cursorIndexOfAutoModel);
      }
      _entity.setAutoModel(_tmpAutoModel);
    }
    if (_cursorIndexOfShower != -1) {
      final int _tmpShower;
      _tmpShower = cursor.getInt(_cursorIndexOfShower);
      _entity.setShower(_tmpShower);
    }
    if (_cursorIndexOfAllRoom != -1) {
      final int _tmpAllRoom;
      _tmpAllRoom = cursor.getInt(_cursorIndexOfAllRoom);
      _entity.setAllRoom(_tmpAllRoom);
    }
    if (_cursorIndexOfSurface != -1) {
      final float _tmpSurface;
      _tmpSurface = cursor.getFloat(_cursorIndexOfSurface);
      _entity.setSurface(_tmpSurface);
    }
    if (_cursorIndexOfSurfaceUnit != -1) {
      final String _tmpSurfaceUnit;
      if (cursor.isNull(_cursorIndexOfSurfaceUnit)) {
        _tmpSurfaceUnit = null;
      } else {
        _tmpSurfaceUnit = cursor.getString(_cursorIndexOfSurfaceUnit);
      }
      _entity.setSurfaceUnit(_tmpSurfaceUnit);
    }
    if (_cursorIndexOfFloor != -1) {
      final int _tmpFloor;
      _tmpFloor = cursor.getInt(_cursorIndexOfFloor);
      _entity.setFloor(_tmpFloor);
    }
    if (_cursorIndexOfTypeGood != -1) {
      final String _tmpTypeGood;
      if (cursor.isNull(_cursorIndexOfTypeGood)) {
        _tmpTypeGood = null;
      } else {
        _tmpTypeGood = cursor.getString(_cursorIndexOfTypeGood);
      }
      _entity.setTypeGood(_tmpTypeGood);
    }
    if (_cursorIndexOfDealType != -1) {
      final int _tmpDealType;
      _tmpDealType = cursor.getInt(_cursorIndexOfDealType);
      _entity.setDealType(_tmpDealType);
    }
    if (_cursorIndexOfAmountDiscount != -1) {
      final int _tmpAmountDiscount;
      _tmpAmountDiscount = cursor.getInt(_cursorIndexOfAmountDiscount);
      _entity.setAmountDiscount(_tmpAmountDiscount);
    }
    if (_cursorIndexOfDealCustomTitle != -1) {
      final String _tmpDealCustomTitle;
      if (cursor.isNull(_cursorIndexOfDealCustomTitle)) {
        _tmpDealCustomTitle = null;
      } else {
        _tmpDealCustomTitle = cursor.getString(_cursorIndexOfDealCustomTitle);
      }
      _entity.setDealCustomTitle(_tmpDealCustomTitle);
    }
    if (_cursorIndexOfIsInAdList != -1) {
      final String _tmpIsInAdList;
      if (cursor.isNull(_cursorIndexOfIsInAdList)) {
        _tmpIsInAdList = null;
      } else {
        _tmpIsInAdList = cursor.getString(_cursorIndexOfIsInAdList);
      }
      _entity.setIsInAdList(_tmpIsInAdList);
    }
    if (_cursorIndexOfIsInSearchList != -1) {
      final String _tmpIsInSearchList;
      if (cursor.isNull(_cursorIndexOfIsInSearchList)) {
        _tmpIsInSearchList = null;
      } else {
        _tmpIsInSearchList = cursor.getString(_cursorIndexOfIsInSearchList);
      }
      _entity.setIsInSearchList(_tmpIsInSearchList);
    }
    if (_cursorIndexOfSearchId != -1) {
      final String _tmpSearchId;
      if (cursor.isNull(_cursorIndexOfSearchId)) {
        _tmpSearchId = null;
      } else {
        _tmpSearchId = cursor.getString(_cursorIndexOfSearchId);
      }
      _entity.setSearchId(_tmpSearchId);
    }
    if (_cursorIndexOfIsInUsersAdList != -1) {
      final String _tmpIsInUsersAdList;
      if (cursor.isNull(_cursorIndexOfIsInUsersAdList)) {
        _tmpIsInUsersAdList = null;
      } else {
        _tmpIsInUsersAdList = cursor.getString(_cursorIndexOfIsInUsersAdList);
      }
      _entity.setIsInUsersAdList(_tmpIsInUsersAdList);
    }
    if (_cursorIndexOfIsInNotification != -1) {
      final String _tmpIsInNotification;
      if (cursor.isNull(_cursorIndexOfIsInNotification)) {
        _tmpIsInNotification = null;
      } else {
        _tmpIsInNotification = cursor.getString(_cursorIndexOfIsInNotification);
      }
      _entity.setIsInNotification(_tmpIsInNotification);
    }
    if (_cursorIndexOfCollection != -1) {
      final ArrayList<Ad> _tmpCollection;
      final String _tmp_40;
      if (cursor.isNull(_cursorIndexOfCollection)) {
        _tmp_40 = null;
      } else {
        _tmp_40 = cursor.getString(_cursorIndexOfCollection);
      }
      _tmpCollection = AdsCollectionConverter.stringToArrayList(_tmp_40);
      _entity.setCollection(_tmpCollection);
    }
    if (_cursorIndexOfAddress != -1) {
      final String _tmpAddress_1;
      if (cursor.isNull(_cursorIndexOfAddress)) {
        _tmpAddress_1 = null;
      } else {
        _tmpAddress_1 = cursor.getString(_cursorIndexOfAddress);
      }
      _entity.setAddress(_tmpAddress_1);
    }
    if (_cursorIndexOfSeats != -1) {
      final int _tmpSeats;
      _tmpSeats = cursor.getInt(_cursorIndexOfSeats);
      _entity.setSeats(_tmpSeats);
    }
    if (_cursorIndexOfModerationMessage != -1) {
      final String _tmpModerationMessage;
      if (cursor.isNull(_cursorIndexOfModerationMessage)) {
        _tmpModerationMessage = null;
      } else {
        _tmpModerationMessage = cursor.getString(_cursorIndexOfModerationMessage);
      }
      _entity.setModerationMessage(_tmpModerationMessage);
    }
    if (_cursorIndexOfMaxAllowedPhotos != -1) {
      final int _tmpMaxAllowedPhotos;
      _tmpMaxAllowedPhotos = cursor.getInt(_cursorIndexOfMaxAllowedPhotos);
      _entity.setMaxAllowedPhotos(_tmpMaxAllowedPhotos);
    }
    if (_cursorIndexOfIsPaid != -1) {
      final boolean _tmpIsPaid;
      final int _tmp_41;
      _tmp_41 = cursor.getInt(_cursorIndexOfIsPaid);
      _tmpIsPaid = _tmp_41 != 0;
      _entity.setPaid(_tmpIsPaid);
    }
    if (_cursorIndexOfDateValidation != -1) {
      final String _tmpDateValidation;
      if (cursor.isNull(_cursorIndexOfDateValidation)) {
        _tmpDateValidation = null;
      } else {
        _tmpDateValidation = cursor.getString(_cursorIndexOfDateValidation);
      }
      _entity.setDateValidation(_tmpDateValidation);
    }
    if (_cursorIndexOfImages != -1) {
      final List<Photo> _tmpImages;
      final String _tmp_42;
      if (cursor.isNull(_cursorIndexOfImages)) {
        _tmp_42 = null;
      } else {
        _tmp_42 = cursor.getString(_cursorIndexOfImages);
      }
      _tmpImages = ImagesTypeConverter.toBoostType(_tmp_42);
      _entity.setImages(_tmpImages);
    }
    if (_cursorIndexOfBoostTypes != -1) {
      final List<BoostType> _tmpBoostTypes;
      final String _tmp_43;
      if (cursor.isNull(_cursorIndexOfBoostTypes)) {
        _tmp_43 = null;
      } else {
        _tmp_43 = cursor.getString(_cursorIndexOfBoostTypes);
      }
      _tmpBoostTypes = BoostedTypeConverter.toBoostType(_tmp_43);
      _entity.setBoostTypes(_tmpBoostTypes);
    }
    if (_cursorIndexOfIsFinanceable != -1) {
      final Boolean _tmpIsFinanceable_2;
      final Integer _tmp_44;
      if (cursor.isNull(_cursorIndexOfIsFinanceable)) {
        _tmp_44 = null;
      } else {
        _tmp_44 = cursor.getInt(_cursorIndexOfIsFinanceable);
      }
      _tmpIsFinanceable_2 = _tmp_44 == null ? null : _tmp_44 != 0;
      _entity.setIsFinanceable(_tmpIsFinanceable_2);
    }
    if (_cursorIndexOfFinanceableMonthlyPayment != -1) {
      final String _tmpFinanceableMonthlyPayment;
      if (cursor.isNull(_cursorIndexOfFinanceableMonthlyPayment)) {
        _tmpFinanceableMonthlyPayment = null;
      } else {
        _tmpFinanceableMonthlyPayment = cursor.getString(_cursorIndexOfFinanceableMonthlyPayment);
      }
      _entity.setFinanceableMonthlyPayment(_tmpFinanceableMonthlyPayment);
    }
    if (_cursorIndexOfCountryCode != -1) {
      final String _tmpCountryCode;
      if (cursor.isNull(_cursorIndexOfCountryCode)) {
        _tmpCountryCode = null;
      } else {
        _tmpCountryCode = cursor.getString(_cursorIndexOfCountryCode);
      }
      _entity.setCountryCode(_tmpCountryCode);
    }
    if (_cursorIndexOfPhoto_pack_cart_id != -1) {
      _entity.photo_pack_cart_id = cursor.getInt(_cursorIndexOfPhoto_pack_cart_id);
    }
    if (_cursorIndexOfIs_pack_photo_activated != -1) {
      final int _tmp_45;
      _tmp_45 = cursor.getInt(_cursorIndexOfIs_pack_photo_activated);
      _entity.is_pack_photo_activated = _tmp_45 != 0;
    }
    if (_cursorIndexOfLocal_photo_paths != -1) {
      final String _tmp_46;
      if (cursor.isNull(_cursorIndexOfLocal_photo_paths)) {
        _tmp_46 = null;
      } else {
        _tmp_46 = cursor.getString(_cursorIndexOfLocal_photo_paths);
      }
      _entity.local_photo_paths = OfferTypeCategoryConverter.stringToList(_tmp_46);
    }
    _entity.setUser(_tmpUser);
    _entity.setPhoto_url(_tmpPhoto_url);
    _entity.setGeolocation(_tmpGeolocation_1);
    _entity.setCategory(_tmpCategory);
    _entity.setCountry(_tmpCountry_1);
    _entity.setLocality(_tmpLocality_1);
    _entity.setStats(_tmpStats);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
