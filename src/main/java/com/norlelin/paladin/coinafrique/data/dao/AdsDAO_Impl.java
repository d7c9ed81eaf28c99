/*
 * Implements AdsDAO on a Room database. Each Ad is kept as one flat row of the Ad table, with its
 * user, photo, geolocation, category, country, locality and stats spread over prefixed columns.
 * bindAd writes those columns in the fixed order of the insert and update statements, and readAd
 * rebuilds an Ad by column name, using UserDAO_Impl helpers for the user, country and coordinate
 * parts. Queries come as LiveData that reruns when the Ad table changes, as blocking calls, or as
 * suspending calls through CoroutinesRoom. Every write is wrapped in a transaction.
 */
package com.norlelin.paladin.coinafrique.data.dao;

import static com.norlelin.paladin.coinafrique.data.dao.Columns.bind;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.norlelin.paladin.coinafrique.boost.data.Stats;
import com.norlelin.paladin.coinafrique.data.apimodel.ApiLatLng;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.norlelin.paladin.coinafrique.data.entity.Photo;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.entity_converters.AdsCollectionConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.BoostedTypeConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.ChildCategoryConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.ChildLocalityConverter;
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
  // Every statement, query and LiveData of this class runs against this one database.
  private final RoomDatabase __db;

  // Shared by insertAd, insertAll, insertRemoteAd and bulkInsert. The adapter compiles its insert
  // once and reuses it for each row.
  private final EntityInsertionAdapter<Ad> __insertionAdapterOfAd;

  // Used only by updateAd. It rewrites every column of the row whose ad_id matches the given Ad.
  private final EntityDeletionOrUpdateAdapter<Ad> __updateAdapterOfAd;

  // Each SharedSQLiteStatement field holds one fixed write. acquire hands out its compiled form,
  // and release in a finally block gives it back so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsAdBookmarked;

  // Same SQL as __preparedStmtOfUpdateAdViewCount; this one serves the suspending saveAdViewCount.
  private final SharedSQLiteStatement __preparedStmtOfSaveAdViewCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollections;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAdViewCount;

  // Same SQL as __preparedStmtOfSaveAdReviewState; this one serves the blocking
  // updateAdReviewState.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdReviewState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserAds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmarkedAds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrentAd;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchedAds;

  // Same update as __preparedStmtOfUpdateIsAdBookmarked, for the suspending saveAdBookmarkState.
  private final SharedSQLiteStatement __preparedStmtOfSaveAdBookmarkState;

  private final SharedSQLiteStatement __preparedStmtOfSaveAdReviewState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExceptNotificationAds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAd;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNonUserAds;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsUserAuthor;

  // The constructor only builds statement objects. No SQL is compiled or run until a method first
  // acquires one.
  public AdsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAd = new EntityInsertionAdapter<Ad>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns an insert that conflicts with an existing row into delete-then-insert.
        // The row is written whole, so any column the new Ad leaves null ends up null rather than
        // keeping its old value. The column list and the 196 placeholders must stay in step with
        // bindAd.
        return "INSERT OR REPLACE INTO `Ad` (`ad_id`,`ad_title`,`price`,`currency`,`state`,`description`,`ad_type`,`server_date_time`,`expiry_date`,`creation_date`,`listing_date`,`is_user_author`,`is_delivery`,`offer_number`,`comment_number`,`is_favorite`,`placeholder_color`,`both_rated`,`phone`,`distance`,`ad_number`,`favorite_number`,`view_number`,`source`,`all_country`,`is_discount`,`specialized_ad`,`is_sponsored`,`is_exchange_accepted`,`is_urgent`,`is_new`,`homepage_sponsoring`,`mileage`,`transmission`,`fuel`,`year`,`autoMaker`,`autoModel`,`shower`,`all_room`,`surface`,`surface_unit`,`floor`,`re_offer_type`,`deal_type`,`amount_discount`,`deal_custom`,`is_in_ad_list`,`is_in_search_list`,`search_id`,`is_in_users_ad_list`,`is_in_notification`,`collection`,`address_summary`,`seats`,`moderation_message`,`max_allowed_photos`,`is_paid`,`date_validation`,`images`,`boostTypes`,`is_financeable`,`financeable_monthly_payment`,`country_code`,`photo_pack_cart_id`,`is_pack_photo_activated`,`local_photo_paths`,`ad_user_id`,`ad_username`,`ad_name`,`ad_email`,`ad_password`,`ad_token`,`ad_is_contact_friend`,`ad_is_facebook_friend`,`ad_rating`,`ad_main_photo`,`ad_is_migrated_to_subscription`,`ad_user_whatsapp`,`ad_user_telephone`,`ad_birthday`,`ad_address`,`ad_user_favorite_number`,`ad_user_ad_number`,`ad_followers`,`ad_followings`,`ad_registration_date`,`ad_selling_number`,`ad_sold_number`,`ad_rate_number`,`ad_is_following`,`ad_firebase_auth_token`,`ad_facebook_user_id`,`ad_notification_state`,`ad_user_city`,`ad_user_latitude`,`ad_user_longitude`,`ad_user_locality`,`ad_profile_complete`,`ad_is_email_verified`,`ad_lastLogin`,`ad_gender`,`ad_published_ads`,`ad_credit_balance`,`ad_user_monetization_enabled`,`ad_default_allowed_photos`,`ad_is_active`,`ad_is_pro`,`ad_is_pro_verified`,`ad_is_pro_feature_enabled`,`ad_pro_expiration_date`,`ad_profile_complete_actions_requiredverifyEmail`,`ad_profile_complete_actions_requiredfillMissingData`,`ad_user_country_id`,`ad_user_country_code`,`ad_user_country_name`,`ad_user_zip_code`,`ad_user_country_pro_feature_enabled`,`ad_user_country_subscription_feature_enabled`,`ad_user_financing_available`,`ad_user_country_monetization_enabled`,`ad_user_country_currency_id`,`ad_user_country_currency_name`,`ad_user_vendor_infosabout`,`ad_user_vendor_infoscategories`,`ad_user_vendor_infoswebsite`,`ad_user_vendor_infosfacebook`,`ad_user_vendor_infosinstagram`,`ad_user_vendor_infosphysical_address`,`ad_user_vendor_infoslatitude`,`ad_user_vendor_infoslongitude`,`ad_subscriptionduration`,`ad_subscriptionend`,`ad_subscriptionfeature_adlistingrefresh`,`ad_subscriptionfeature_adspack`,`ad_subscriptionfeature_creditspack`,`ad_subscriptionfeature_proprofile`,`ad_subscriptionid`,`ad_subscriptionis_active`,`ad_subscriptionlevel_icon`,`ad_subscriptionmkt_campaigndisplay`,`ad_subscriptionmkt_marketingpack`,`ad_subscriptionname`,`ad_subscriptionstart`,`ad_subscriptiontimestamp`,`ad_subscriptiontransaction_ref`,`ad_subscriptionvertical`,`ad_subscriptionfeature_proprofile_activation_is_pending`,`ad_subscriptionexpiration_remaining_days`,`ad_subscriptionis_expired`,`ad_subscriptionis_expired_after_time_window`,`ad_subscriptionis_expired_before_time_window`,`ad_subscriptionrenewal_remaining_days`,`ad_geo_lat`,`ad_geo_lng`,`ad_contactphone`,`ad_contactwhatsapp_phone`,`ad_contactemail`,`ad_photo_url_thumb`,`ad_photo_url_normal`,`ad_photo_url_state`,`geolocation_lat`,`geolocation_lng`,`ad_category_id`,`ad_category_name`,`ad_type_category`,`ad_parent_category_name`,`ad_category_illustration`,`ad_specialized_ad`,`ad_rangeId`,`ad_max_price`,`ad_min_year`,`ad_max_km`,`ad_sub_categories`,`ad_offer_type`,`ad_country_id`,`ad_country_code`,`ad_country_name`,`ad_zip_code`,`ad_country_pro_feature_enabled`,`ad_country_subscription_feature_enabled`,`ad_financing_available`,`ad_country_monetization_enabled`,`ad_country_currency_id`,`ad_country_currency_name`,`ad_locality_id`,`ad_locality_name`,`ad_locality_country_id`,`ad_latitude`,`ad_longitude`,`ad_locality_parent_id`,`ad_children_locality`,`ad_isPublic`,`ad_stats_views`,`ad_stats_favorites`,`ad_stats_contacts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ad value) {
        // Placeholders are numbered from 1; bindAd fills all 196 in column-list order.
        bindAd(stmt, 1, value);
      }
    };
    this.__updateAdapterOfAd = new EntityDeletionOrUpdateAdapter<Ad>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given ad_id, nothing is updated and no error is raised. A constraint
        // violation aborts this statement.
        return "UPDATE OR ABORT `Ad` SET `ad_id` = ?,`ad_title` = ?,`price` = ?,`currency` = ?,`state` = ?,`description` = ?,`ad_type` = ?,`server_date_time` = ?,`expiry_date` = ?,`creation_date` = ?,`listing_date` = ?,`is_user_author` = ?,`is_delivery` = ?,`offer_number` = ?,`comment_number` = ?,`is_favorite` = ?,`placeholder_color` = ?,`both_rated` = ?,`phone` = ?,`distance` = ?,`ad_number` = ?,`favorite_number` = ?,`view_number` = ?,`source` = ?,`all_country` = ?,`is_discount` = ?,`specialized_ad` = ?,`is_sponsored` = ?,`is_exchange_accepted` = ?,`is_urgent` = ?,`is_new` = ?,`homepage_sponsoring` = ?,`mileage` = ?,`transmission` = ?,`fuel` = ?,`year` = ?,`autoMaker` = ?,`autoModel` = ?,`shower` = ?,`all_room` = ?,`surface` = ?,`surface_unit` = ?,`floor` = ?,`re_offer_type` = ?,`deal_type` = ?,`amount_discount` = ?,`deal_custom` = ?,`is_in_ad_list` = ?,`is_in_search_list` = ?,`search_id` = ?,`is_in_users_ad_list` = ?,`is_in_notification` = ?,`collection` = ?,`address_summary` = ?,`seats` = ?,`moderation_message` = ?,`max_allowed_photos` = ?,`is_paid` = ?,`date_validation` = ?,`images` = ?,`boostTypes` = ?,`is_financeable` = ?,`financeable_monthly_payment` = ?,`country_code` = ?,`photo_pack_cart_id` = ?,`is_pack_photo_activated` = ?,`local_photo_paths` = ?,`ad_user_id` = ?,`ad_username` = ?,`ad_name` = ?,`ad_email` = ?,`ad_password` = ?,`ad_token` = ?,`ad_is_contact_friend` = ?,`ad_is_facebook_friend` = ?,`ad_rating` = ?,`ad_main_photo` = ?,`ad_is_migrated_to_subscription` = ?,`ad_user_whatsapp` = ?,`ad_user_telephone` = ?,`ad_birthday` = ?,`ad_address` = ?,`ad_user_favorite_number` = ?,`ad_user_ad_number` = ?,`ad_followers` = ?,`ad_followings` = ?,`ad_registration_date` = ?,`ad_selling_number` = ?,`ad_sold_number` = ?,`ad_rate_number` = ?,`ad_is_following` = ?,`ad_firebase_auth_token` = ?,`ad_facebook_user_id` = ?,`ad_notification_state` = ?,`ad_user_city` = ?,`ad_user_latitude` = ?,`ad_user_longitude` = ?,`ad_user_locality` = ?,`ad_profile_complete` = ?,`ad_is_email_verified` = ?,`ad_lastLogin` = ?,`ad_gender` = ?,`ad_published_ads` = ?,`ad_credit_balance` = ?,`ad_user_monetization_enabled` = ?,`ad_default_allowed_photos` = ?,`ad_is_active` = ?,`ad_is_pro` = ?,`ad_is_pro_verified` = ?,`ad_is_pro_feature_enabled` = ?,`ad_pro_expiration_date` = ?,`ad_profile_complete_actions_requiredverifyEmail` = ?,`ad_profile_complete_actions_requiredfillMissingData` = ?,`ad_user_country_id` = ?,`ad_user_country_code` = ?,`ad_user_country_name` = ?,`ad_user_zip_code` = ?,`ad_user_country_pro_feature_enabled` = ?,`ad_user_country_subscription_feature_enabled` = ?,`ad_user_financing_available` = ?,`ad_user_country_monetization_enabled` = ?,`ad_user_country_currency_id` = ?,`ad_user_country_currency_name` = ?,`ad_user_vendor_infosabout` = ?,`ad_user_vendor_infoscategories` = ?,`ad_user_vendor_infoswebsite` = ?,`ad_user_vendor_infosfacebook` = ?,`ad_user_vendor_infosinstagram` = ?,`ad_user_vendor_infosphysical_address` = ?,`ad_user_vendor_infoslatitude` = ?,`ad_user_vendor_infoslongitude` = ?,`ad_subscriptionduration` = ?,`ad_subscriptionend` = ?,`ad_subscriptionfeature_adlistingrefresh` = ?,`ad_subscriptionfeature_adspack` = ?,`ad_subscriptionfeature_creditspack` = ?,`ad_subscriptionfeature_proprofile` = ?,`ad_subscriptionid` = ?,`ad_subscriptionis_active` = ?,`ad_subscriptionlevel_icon` = ?,`ad_subscriptionmkt_campaigndisplay` = ?,`ad_subscriptionmkt_marketingpack` = ?,`ad_subscriptionname` = ?,`ad_subscriptionstart` = ?,`ad_subscriptiontimestamp` = ?,`ad_subscriptiontransaction_ref` = ?,`ad_subscriptionvertical` = ?,`ad_subscriptionfeature_proprofile_activation_is_pending` = ?,`ad_subscriptionexpiration_remaining_days` = ?,`ad_subscriptionis_expired` = ?,`ad_subscriptionis_expired_after_time_window` = ?,`ad_subscriptionis_expired_before_time_window` = ?,`ad_subscriptionrenewal_remaining_days` = ?,`ad_geo_lat` = ?,`ad_geo_lng` = ?,`ad_contactphone` = ?,`ad_contactwhatsapp_phone` = ?,`ad_contactemail` = ?,`ad_photo_url_thumb` = ?,`ad_photo_url_normal` = ?,`ad_photo_url_state` = ?,`geolocation_lat` = ?,`geolocation_lng` = ?,`ad_category_id` = ?,`ad_category_name` = ?,`ad_type_category` = ?,`ad_parent_category_name` = ?,`ad_category_illustration` = ?,`ad_specialized_ad` = ?,`ad_rangeId` = ?,`ad_max_price` = ?,`ad_min_year` = ?,`ad_max_km` = ?,`ad_sub_categories` = ?,`ad_offer_type` = ?,`ad_country_id` = ?,`ad_country_code` = ?,`ad_country_name` = ?,`ad_zip_code` = ?,`ad_country_pro_feature_enabled` = ?,`ad_country_subscription_feature_enabled` = ?,`ad_financing_available` = ?,`ad_country_monetization_enabled` = ?,`ad_country_currency_id` = ?,`ad_country_currency_name` = ?,`ad_locality_id` = ?,`ad_locality_name` = ?,`ad_locality_country_id` = ?,`ad_latitude` = ?,`ad_longitude` = ?,`ad_locality_parent_id` = ?,`ad_children_locality` = ?,`ad_isPublic` = ?,`ad_stats_views` = ?,`ad_stats_favorites` = ?,`ad_stats_contacts` = ? WHERE `ad_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ad value) {
        // bindAd uses positions 1 to 196 for the SET list, so the WHERE key goes to 197. If a
        // column is added, both numbers must change together. For example, an Ad with id 42
        // overwrites the row whose ad_id is 42, including ad_id itself.
        bindAd(stmt, 1, value);
        stmt.bindLong(197, value.getId());
      }
    };
    this.__preparedStmtOfUpdateIsAdBookmarked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is stored as text. Other queries here test it against 'true' or for null.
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
        // Removes every row whose is_in_users_ad_list text is 'true', even if it is also
        // bookmarked or in notifications.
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
        // Only this user's rows in the user list that are not in the ad list are removed. A null
        // userId binds NULL, and since = NULL is never true in SQL, nothing is deleted.
        final String _query = "delete from Ad where is_in_ad_list is null and is_in_users_ad_list = 'true' and ad_user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBookmarkedAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This deletes the whole row, not just the flag, so a bookmarked ad that is also in
        // another list is removed too.
        final String _query = "delete from Ad where is_favorite = 'true'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCurrentAd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // deleteCurrentAd (suspending) and deleteAd (blocking) both run this delete by ad_id.
        final String _query = "DELETE FROM Ad WHERE ad_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSearchedAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Search rows that also belong to the ad list or the user list are kept; only rows present
        // solely through search are removed.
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
        // A row is kept only when is_in_notification holds a value; any non-null value keeps it,
        // not just 'true'.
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
        // A row survives if any of the three flags is non-null. For example, an ad whose
        // is_favorite is 'false' is kept, because the test is for null, not for 'true'.
        final String _query = "delete from Ad where is_in_users_ad_list is null and is_in_notification is null and is_favorite is null";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsUserAuthor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only this flag changes; the rest of the row stays as stored.
        final String _query = "update Ad set is_user_author = 1 where ad_id = ?";
        return _query;
      }
    };
  }

  // Watches the user's ads in exactly the given state, newest ad_id first, with creation_date only
  // breaking ties. A null argument binds NULL and yields an empty list, because = NULL never
  // matches.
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
    // Only changes to the Ad table trigger a rerun. false means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ad"}, false, new Callable<List<Ad>>() {
      @Override
      public List<Ad> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Ad _item;
            _item = readAd(_cursor, "");
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each rerun reuses the same bound _statement, so the pooled query is released only when
      // this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of the user's ads with any is_in_users_ad_list value, except those in the given
  // state. Sorting uses listing_date and falls back to creation_date for ads with none. A null
  // state makes state != NULL unknown for every row, so nothing is returned; rows whose own state
  // is null are skipped too.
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
    // Room rejects a blocking call made inside a suspending transaction; this check throws at once
    // in that case.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ad _item;
        _item = readAd(_cursor, "");
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of getAcceptedAndPendingAds, with identical SQL: the user's listed ads whose
  // state is 1 or 2, newest ad_id first.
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
            _item = readAd(_cursor, "");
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

  // Blocking form of getValidatedAndPendingAds. It returns an empty list, never null, when nothing
  // matches.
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
        _item = readAd(_cursor, "");
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The user's listed ads whose state is 5, newest creation_date first; the list is empty when
  // there are none.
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
        _item = readAd(_cursor, "");
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking write of one ad's flag; a null flag stores NULL. An adId with no row changes nothing
  // and raises no error.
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
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the change back. The statement is released either way.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsAdBookmarked.release(_stmt);
    }
  }

  // This overload only reads. It runs the caller's query and builds an Ad from the first row, or
  // returns null when there is none. Columns are matched by name, so the query should select the
  // Ad table's columns. The caller owns the query, so nothing is released here.
  @Override
  public Ad updateIsAdBookmarked(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final Ad _result;
      // Only the first row is used; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = readAd(_cursor, "");
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Emits null both when the ad row is missing and when its is_favorite is null, so observers
  // cannot tell those two cases apart.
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

  // Works like getAdBookMarkState for the state column. The value is read as text, so a stored 2
  // arrives as "2".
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

  // Maps every row of a caller-built query with readAd and returns an empty list when nothing
  // matches. The caller owns the query, so it is not released here.
  @Override
  public List<Ad> getPersistedAds(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ad _item;
        _item = readAd(_cursor, "");
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps rows exactly as getPersistedAds does; which rows come back depends only on the query
  // passed in.
  @Override
  public List<Ad> getPersistedSearchList(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ad _item;
        _item = readAd(_cursor, "");
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Matches the exact text 'true'. Comparison is case-sensitive, so a flag stored as 'True' is not
  // returned.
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
        _item = readAd(_cursor, "");
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending insert-or-replace of one ad. CoroutinesRoom.execute with true runs the callable in
  // Room's transaction context and resumes $completion once the row is written.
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

  // Same raw-query mapping as getPersistedAds; sqLiteQuery alone decides which rows come back.
  @Override
  public List<Ad> getCollections(final SupportSQLiteQuery sqLiteQuery) {
    final SupportSQLiteQuery _internalQuery = sqLiteQuery;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ad _item;
        _item = readAd(_cursor, "");
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Blocking insert-or-replace that returns the row id SQLite reports for the written row.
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

  // Suspending form of updateAdViewCount with the same SQL; the count is stored as text, and null
  // stores NULL.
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
        // Binding happens before the transaction begins. The outer finally releases the statement
        // only after endTransaction, whether the update succeeded or threw.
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

  // Emits the ad's view_number text, or null when the ad or the value is missing; it reruns on
  // every Ad table change.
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

  // Deletes every row whose is_in_users_ad_list is 'true', including rows that are also bookmarked
  // or in notifications.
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

  // Blocking form of saveAdViewCount; an adId with no row changes nothing.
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

  // Blocking form of saveAdReviewState. The arguments here are state then adId, the reverse of
  // saveAdReviewState.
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

  // All ads are written in one transaction, so if any insert throws, none of them remain. An empty
  // list just opens and commits an empty transaction.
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

  // Suspending form of insertAll, with the same all-or-nothing transaction.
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

  // Removes only the given user's rows that are in the user list and not in the ad list.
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

  // Emits null until a row with this id has a non-null ad_category_name, so a row without category
  // data counts as absent. Once the category is written, the LiveData reruns and emits the Ad.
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
            _result = readAd(_cursor, "");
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

  // Matches by the Ad's id. When no row has that ad_id, nothing is written and, unlike insertAd,
  // no row is created.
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

  // Removes whole rows whose is_favorite is 'true', whatever their other list flags.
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

  // Suspending delete by ad_id; a missing id deletes nothing.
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

  // Removes only rows that are in the search list and in neither the ad list nor the user list.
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

  // Suspending form of the blocking flag write, with the same argument order: flag first, then
  // adId.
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

  // Suspending form of updateAdReviewState. Here adId comes before the state.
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

  // Unlike getAdDetail, this returns the row even when its category columns are null. It returns
  // null only when no row has the id.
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
        _result = readAd(_cursor, "");
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps rows with any is_in_notification value and deletes all others, whatever their other
  // flags.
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

  // Blocking form of deleteCurrentAd, running the same delete by ad_id.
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

  // Deletes rows in which all three of is_in_users_ad_list, is_in_notification and is_favorite are
  // null.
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

  // Blocking write that sets is_user_author to 1 for one ad; a missing id changes nothing.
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

  // Binds one Ad from position i onward, in the column order of the insert and update statements,
  // and returns the next free position. A null Ad fills all 196 positions with NULL so later
  // positions stay aligned. Each nested part advances i by its own column count, for example 3 for
  // bindPhoto and 12 for bindCategory. Reordering a line here without reordering the column lists
  // writes values into the wrong columns.
  static int bindAd(SupportSQLiteStatement stmt, int i, Ad v) {
    if (v == null) return Columns.bindNulls(stmt, i, 196);
    // i++ binds at the current position and then moves on, so the first call writes ad_id at
    // position i.
    bind(stmt, i++, v.getId());
    bind(stmt, i++, v.getTitle());
    bind(stmt, i++, v.getPrice());
    bind(stmt, i++, v.getCurrency());
    bind(stmt, i++, v.getAdReviewState());
    bind(stmt, i++, v.getDescription());
    bind(stmt, i++, v.getAdType());
    bind(stmt, i++, v.getServerDateTime());
    bind(stmt, i++, v.getExpiryDate());
    bind(stmt, i++, v.getCreationDate());
    bind(stmt, i++, v.getListingDate());
    bind(stmt, i++, v.isUserAuthor());
    bind(stmt, i++, v.getDelivery());
    bind(stmt, i++, v.getOfferNumber());
    bind(stmt, i++, v.getCommentNumber());
    bind(stmt, i++, v.getIsFavorite());
    bind(stmt, i++, v.getPlaceholderColor());
    bind(stmt, i++, v.getBothRated());
    bind(stmt, i++, v.getPhone());
    bind(stmt, i++, v.getDistance());
    bind(stmt, i++, v.getAdNumber());
    bind(stmt, i++, v.getFavoriteNumber());
    bind(stmt, i++, v.getViewNumber());
    bind(stmt, i++, v.getSource());
    bind(stmt, i++, v.isAllCountry());
    bind(stmt, i++, v.isDiscount());
    bind(stmt, i++, v.getSpecializedAd());
    bind(stmt, i++, v.isSponsored());
    bind(stmt, i++, v.isExchangeAccepted());
    bind(stmt, i++, v.isUrgent());
    bind(stmt, i++, v.isNew());
    bind(stmt, i++, v.isHomepageSponsoring());
    bind(stmt, i++, v.getMileage());
    bind(stmt, i++, v.getTransmission());
    bind(stmt, i++, v.getFuel());
    bind(stmt, i++, v.getYear());
    bind(stmt, i++, v.getAutoMaker());
    bind(stmt, i++, v.getAutoModel());
    bind(stmt, i++, v.getShower());
    bind(stmt, i++, v.getAllRoom());
    bind(stmt, i++, v.getSurface());
    bind(stmt, i++, v.getSurfaceUnit());
    bind(stmt, i++, v.getFloor());
    bind(stmt, i++, v.getTypeGood());
    bind(stmt, i++, v.getDealType());
    bind(stmt, i++, v.getAmountDiscount());
    bind(stmt, i++, v.getDealCustomTitle());
    bind(stmt, i++, v.getIsInAdList());
    bind(stmt, i++, v.getIsInSearchList());
    bind(stmt, i++, v.getSearchId());
    bind(stmt, i++, v.getIsInUsersAdList());
    bind(stmt, i++, v.getIsInNotification());
    // Each list field is turned into a single text column through its converter.
    bind(stmt, i++, AdsCollectionConverter.arrayListToString(v.getCollection()));
    bind(stmt, i++, v.getAddress());
    bind(stmt, i++, v.getSeats());
    bind(stmt, i++, v.getModerationMessage());
    bind(stmt, i++, v.getMaxAllowedPhotos());
    bind(stmt, i++, v.isPaid());
    bind(stmt, i++, v.getDateValidation());
    bind(stmt, i++, ImagesTypeConverter.fromBoostType(v.getImages()));
    bind(stmt, i++, BoostedTypeConverter.fromBoostType(v.getBoostTypes()));
    bind(stmt, i++, v.getIsFinanceable());
    bind(stmt, i++, v.getFinanceableMonthlyPayment());
    bind(stmt, i++, v.getCountryCode());
    bind(stmt, i++, v.photo_pack_cart_id);
    bind(stmt, i++, v.is_pack_photo_activated);
    // local_photo_paths uses the same list converter as a category's offer types.
    bind(stmt, i++, OfferTypeCategoryConverter.listToString(v.local_photo_paths));
    // From here each helper takes the current position and returns the one after its columns. The
    // nested parts are written in the order user, photo, geolocation, category, country, locality,
    // stats, which matches the tail of the column lists.
    i = UserDAO_Impl.bindUser(stmt, i, v.getUser());
    i = bindPhoto(stmt, i, v.getPhoto_url());
    i = UserDAO_Impl.bindApiLatLng(stmt, i, v.getGeolocation());
    i = bindCategory(stmt, i, v.getCategory());
    i = UserDAO_Impl.bindCountry(stmt, i, v.getCountry());
    i = bindLocality(stmt, i, v.getLocality());
    i = bindStats(stmt, i, v.getStats());
    return i;
  }

  // Rebuilds an Ad from the current cursor row by looking each column up by name under prefix, so
  // it works for any query that selects the Ad columns, in any order. The nested parts are read
  // first with longer prefixes. With prefix "", the category id comes from ad_category_id and the
  // stats views from ad_stats_views. An Ad is returned whenever any nested part is non-null, even
  // if c.any is false.
  static Ad readAd(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final User user = UserDAO_Impl.readUser(cursor, prefix + "ad_");
    final Photo photo_url = readPhoto(cursor, prefix + "ad_photo_url_");
    final ApiLatLng geolocation = UserDAO_Impl.readApiLatLng(cursor, prefix + "geolocation_");
    // Category and locality both use the "ad_" prefix but read different names, such as
    // category_id and locality_id. The category's specialized_ad resolves to ad_specialized_ad,
    // which is a different column from the ad's own specialized_ad.
    final Category category = readCategory(cursor, prefix + "ad_");
    final Country country = UserDAO_Impl.readCountry(cursor, prefix + "ad_");
    final Locality locality = readLocality(cursor, prefix + "ad_");
    final Stats stats = readStats(cursor, prefix + "ad_stats_");
    final Ad v = new Ad();
    v.setId(c.intValue("ad_id"));
    v.setTitle(c.string("ad_title"));
    v.setPrice(c.string("price"));
    v.setCurrency(c.string("currency"));
    v.setAdReviewState(c.string("state"));
    v.setDescription(c.string("description"));
    v.setAdType(c.string("ad_type"));
    v.setServerDateTime(c.string("server_date_time"));
    v.setExpiryDate(c.string("expiry_date"));
    v.setCreationDate(c.string("creation_date"));
    v.setListingDate(c.string("listing_date"));
    v.setUserAuthor(c.bool("is_user_author"));
    v.setIsDelivery(c.bool("is_delivery"));
    v.setOfferNumber(c.string("offer_number"));
    v.setCommentNumber(c.string("comment_number"));
    v.setIsFavorite(c.string("is_favorite"));
    v.setPlaceholderColor(c.string("placeholder_color"));
    v.setBothRated(c.string("both_rated"));
    v.setPhone(c.string("phone"));
    v.setDistance(c.doubleValue("distance"));
    v.setAdNumber(c.string("ad_number"));
    v.setFavoriteNumber(c.string("favorite_number"));
    v.setViewNumber(c.string("view_number"));
    v.setSource(c.string("source"));
    v.setAllCountry(c.bool("all_country"));
    v.setDiscount(c.bool("is_discount"));
    v.setSpecializedAd(c.intValue("specialized_ad"));
    v.setSponsored(c.bool("is_sponsored"));
    v.setExchangeAccepted(c.bool("is_exchange_accepted"));
    v.setUrgent(c.bool("is_urgent"));
    v.setNew(c.bool("is_new"));
    v.setHomepageSponsoring(c.bool("homepage_sponsoring"));
    v.setMileage(c.floatValue("mileage"));
    v.setTransmission(c.intValue("transmission"));
    v.setFuel(c.intValue("fuel"));
    v.setYear(c.intValue("year"));
    v.setAutoMaker(c.string("autoMaker"));
    v.setAutoModel(c.string("autoModel"));
    v.setShower(c.intValue("shower"));
    v.setAllRoom(c.intValue("all_room"));
    v.setSurface(c.floatValue("surface"));
    v.setSurfaceUnit(c.string("surface_unit"));
    v.setFloor(c.intValue("floor"));
    v.setTypeGood(c.string("re_offer_type"));
    v.setDealType(c.intValue("deal_type"));
    v.setAmountDiscount(c.intValue("amount_discount"));
    v.setDealCustomTitle(c.string("deal_custom"));
    v.setIsInAdList(c.string("is_in_ad_list"));
    v.setIsInSearchList(c.string("is_in_search_list"));
    v.setSearchId(c.string("search_id"));
    v.setIsInUsersAdList(c.string("is_in_users_ad_list"));
    v.setIsInNotification(c.string("is_in_notification"));
    // List fields are kept as raw text here and converted only after the null check below, so the
    // converters never run for a row that yields null.
    final String collection = c.string("collection");
    v.setAddress(c.string("address_summary"));
    v.setSeats(c.intValue("seats"));
    v.setModerationMessage(c.string("moderation_message"));
    v.setMaxAllowedPhotos(c.intValue("max_allowed_photos"));
    v.setPaid(c.bool("is_paid"));
    v.setDateValidation(c.string("date_validation"));
    final String images = c.string("images");
    final String boostTypes = c.string("boostTypes");
    v.setIsFinanceable(c.nullableBool("is_financeable"));
    v.setFinanceableMonthlyPayment(c.string("financeable_monthly_payment"));
    v.setCountryCode(c.string("country_code"));
    v.photo_pack_cart_id = c.intValue("photo_pack_cart_id");
    v.is_pack_photo_activated = c.bool("is_pack_photo_activated");
    final String local_photo_paths = c.string("local_photo_paths");
    if (!c.any && user == null && photo_url == null && geolocation == null && category == null && country == null && locality == null && stats == null) {
      return null;
    }
    v.setCollection(AdsCollectionConverter.stringToArrayList(collection));
    v.setImages(ImagesTypeConverter.toBoostType(images));
    v.setBoostTypes(BoostedTypeConverter.toBoostType(boostTypes));
    v.local_photo_paths = OfferTypeCategoryConverter.stringToList(local_photo_paths);
    v.setUser(user);
    v.setPhoto_url(photo_url);
    v.setGeolocation(geolocation);
    v.setCategory(category);
    v.setCountry(country);
    v.setLocality(locality);
    v.setStats(stats);
    return v;
  }

  // Writes thumb, normal and state at i, i+1 and i+2 and returns i+3. A null Photo writes three
  // NULLs, so the count is the same either way.
  static int bindPhoto(SupportSQLiteStatement stmt, int i, Photo v) {
    if (v == null) return Columns.bindNulls(stmt, i, 3);
    bind(stmt, i++, v.getThumb());
    bind(stmt, i++, v.getNormal());
    bind(stmt, i++, v.getState());
    return i;
  }

  // With prefix "ad_photo_url_", thumb is read from ad_photo_url_thumb. When c.any is false, this
  // returns null rather than an empty Photo.
  static Photo readPhoto(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final String thumb = c.string("thumb");
    final String normal = c.string("normal");
    final int state = c.intValue("state");
    return c.any ? new Photo(thumb, normal, state) : null;
  }

  // Writes twelve columns in the order ad_category_id through ad_offer_type of the column lists; a
  // null Category writes twelve NULLs.
  static int bindCategory(SupportSQLiteStatement stmt, int i, Category v) {
    if (v == null) return Columns.bindNulls(stmt, i, 12);
    bind(stmt, i++, v.getId());
    bind(stmt, i++, v.getName());
    bind(stmt, i++, v.getTypeCategory());
    bind(stmt, i++, v.getParent());
    bind(stmt, i++, v.getIllustration());
    bind(stmt, i++, v.getSpecializedAd());
    bind(stmt, i++, v.getRangeId());
    bind(stmt, i++, v.getMaxPrice());
    bind(stmt, i++, v.getMinYear());
    bind(stmt, i++, v.getMaxKm());
    bind(stmt, i++, ChildCategoryConverter.arrayListToString(v.getSubCategories()));
    bind(stmt, i++, OfferTypeCategoryConverter.listToString(v.getOfferType()));
    return i;
  }

  // Scalar fields are set before the c.any test, but the two list converters run only after it, so
  // they are skipped for a category that comes back null.
  static Category readCategory(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final Category v = new Category();
    v.setId(c.string("category_id"));
    v.setName(c.string("category_name"));
    v.setTypeCategory(c.string("type_category"));
    v.setParent(c.string("parent_category_name"));
    v.setIllustration(c.string("category_illustration"));
    v.setSpecializedAd(c.intValue("specialized_ad"));
    v.setRangeId(c.string("rangeId"));
    v.setMaxPrice(c.floatValue("max_price"));
    v.setMinYear(c.intValue("min_year"));
    v.setMaxKm(c.intValue("max_km"));
    final String subCategories = c.string("sub_categories");
    final String offerType = c.string("offer_type");
    if (!c.any) {
      return null;
    }
    v.setSubCategories(ChildCategoryConverter.stringToArrayList(subCategories));
    v.setOfferType(OfferTypeCategoryConverter.stringToList(offerType));
    return v;
  }

  // Writes eight columns, ad_locality_id through ad_isPublic, in this order; a null Locality
  // writes eight NULLs.
  static int bindLocality(SupportSQLiteStatement stmt, int i, Locality v) {
    if (v == null) return Columns.bindNulls(stmt, i, 8);
    bind(stmt, i++, v.getId());
    bind(stmt, i++, v.getName());
    bind(stmt, i++, v.getCountryId());
    bind(stmt, i++, v.getLatitude());
    bind(stmt, i++, v.getLongitude());
    bind(stmt, i++, v.getParentId());
    bind(stmt, i++, ChildLocalityConverter.arrayListToString(v.getSubLocalities()));
    bind(stmt, i++, v.isPublic());
    return i;
  }

  // With prefix "ad_", latitude resolves to ad_latitude. That column is separate from
  // ad_user_latitude and from geolocation_lat.
  static Locality readLocality(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final Locality v = new Locality();
    v.setId(c.intValue("locality_id"));
    v.setName(c.string("locality_name"));
    v.setCountryId(c.intValue("locality_country_id"));
    v.setLatitude(c.doubleValue("latitude"));
    v.setLongitude(c.doubleValue("longitude"));
    v.setParentId(c.string("locality_parent_id"));
    final String subLocalities = c.string("children_locality");
    v.setPublic(c.bool("isPublic"));
    if (!c.any) {
      return null;
    }
    v.setSubLocalities(ChildLocalityConverter.stringToArrayList(subLocalities));
    return v;
  }

  // Its three columns close the column lists. When bindAd starts at 1, this returns 197, the
  // position the update adapter uses for its WHERE key.
  static int bindStats(SupportSQLiteStatement stmt, int i, Stats v) {
    if (v == null) return Columns.bindNulls(stmt, i, 3);
    bind(stmt, i++, v.getViews());
    bind(stmt, i++, v.getFavorites());
    bind(stmt, i++, v.getContacts());
    return i;
  }

  // Reads ad_stats_views, ad_stats_favorites and ad_stats_contacts when given prefix "ad_stats_".
  // When c.any is false, it returns null.
  static Stats readStats(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final int views = c.intValue("views");
    final int favorites = c.intValue("favorites");
    final int contacts = c.intValue("contacts");
    return c.any ? new Stats(views, favorites, contacts) : null;
  }

  // Empty because every converter this class needs is called directly in the bind and read
  // helpers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
