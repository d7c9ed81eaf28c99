/*
 * Stores notifications in the Notification table through Room, with a notification's user, ad and
 * FirebaseNotification payload all flattened into one wide row and rebuilt from that row on read.
 * insert binds a Notification through bindNotification, which binds the notification's own fields
 * and then passes the next free parameter index to UserDAO_Impl.bindUser, AdsDAO_Impl.bindAd and
 * bindFirebaseNotification in turn. getUserNotifications reads rows back with readNotification,
 * which uses column-name prefixes to tell each embedded part apart. Each write runs in its own
 * transaction. Deletes and the clicked update reuse shared compiled statements that are acquired
 * and released around each call.
 */
package com.norlelin.paladin.coinafrique.data.dao;

import static com.norlelin.paladin.coinafrique.data.dao.Columns.bind;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.FirebaseNotification;
import com.norlelin.paladin.coinafrique.data.entity.Notification;
import com.norlelin.paladin.coinafrique.data.entity.User;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDAO_Impl implements NotificationDAO {
  // Database that every statement, query and transaction in this class runs against; the insertion
  // adapter and the three shared statements are bound to this same instance in the constructor.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and reuses it for every insert, filling its placeholders
  // through bindNotification; insert is the only method that uses it.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  // Each of the three shared statements below keeps one compiled SQL statement for reuse. Every
  // method that uses one acquires it, binds its arguments, executes it and releases it in finally,
  // so a call that throws still hands the statement back.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationProperty;

  public NotificationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies only the SQL text and the binding step; Room's
    // EntityInsertionAdapter does the acquire, execute and release around them.
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // The column order here is the contract with bindNotification. The first eight
        // placeholders take the notification's own fields, then come the user block, the ad block,
        // and the five firebase_notification columns last. Adding, removing or moving a column
        // means changing this list and the matching bind helper together; otherwise every later
        // value lands one or more columns off. OR REPLACE makes a row that collides on a unique
        // key overwrite the stored one instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `Notification` (`notification_id`,`notification_title`,`notification_desc`,`notification_type`,`creation_date`,`clicked`,`ownerId`,`fromFirebase`,`notification_user_id`,`notification_username`,`notification_name`,`notification_email`,`notification_password`,`notification_token`,`notification_is_contact_friend`,`notification_is_facebook_friend`,`notification_rating`,`notification_main_photo`,`notification_is_migrated_to_subscription`,`notification_user_whatsapp`,`notification_user_telephone`,`notification_birthday`,`notification_address`,`notification_user_favorite_number`,`notification_user_ad_number`,`notification_followers`,`notification_followings`,`notification_registration_date`,`notification_selling_number`,`notification_sold_number`,`notification_rate_number`,`notification_is_following`,`notification_firebase_auth_token`,`notification_facebook_user_id`,`notification_notification_state`,`notification_user_city`,`notification_user_latitude`,`notification_user_longitude`,`notification_user_locality`,`notification_profile_complete`,`notification_is_email_verified`,`notification_lastLogin`,`notification_gender`,`notification_published_ads`,`notification_credit_balance`,`notification_user_monetization_enabled`,`notification_default_allowed_photos`,`notification_is_active`,`notification_is_pro`,`notification_is_pro_verified`,`notification_is_pro_feature_enabled`,`notification_pro_expiration_date`,`notification_profile_complete_actions_requiredverifyEmail`,`notification_profile_complete_actions_requiredfillMissingData`,`notification_user_country_id`,`notification_user_country_code`,`notification_user_country_name`,`notification_user_zip_code`,`notification_user_country_pro_feature_enabled`,`notification_user_country_subscription_feature_enabled`,`notification_user_financing_available`,`notification_user_country_monetization_enabled`,`notification_user_country_currency_id`,`notification_user_country_currency_name`,`notification_user_vendor_infosabout`,`notification_user_vendor_infoscategories`,`notification_user_vendor_infoswebsite`,`notification_user_vendor_infosfacebook`,`notification_user_vendor_infosinstagram`,`notification_user_vendor_infosphysical_address`,`notification_user_vendor_infoslatitude`,`notification_user_vendor_infoslongitude`,`notification_subscriptionduration`,`notification_subscriptionend`,`notification_subscriptionfeature_adlistingrefresh`,`notification_subscriptionfeature_adspack`,`notification_subscriptionfeature_creditspack`,`notification_subscriptionfeature_proprofile`,`notification_subscriptionid`,`notification_subscriptionis_active`,`notification_subscriptionlevel_icon`,`notification_subscriptionmkt_campaigndisplay`,`notification_subscriptionmkt_marketingpack`,`notification_subscriptionname`,`notification_subscriptionstart`,`notification_subscriptiontimestamp`,`notification_subscriptiontransaction_ref`,`notification_subscriptionvertical`,`notification_subscriptionfeature_proprofile_activation_is_pending`,`notification_subscriptionexpiration_remaining_days`,`notification_subscriptionis_expired`,`notification_subscriptionis_expired_after_time_window`,`notification_subscriptionis_expired_before_time_window`,`notification_subscriptionrenewal_remaining_days`,`notification_geo_lat`,`notification_geo_lng`,`notification_contactphone`,`notification_contactwhatsapp_phone`,`notification_contactemail`,`notification_ad_id`,`notification_ad_title`,`notification_price`,`notification_currency`,`notification_state`,`notification_description`,`notification_ad_type`,`notification_server_date_time`,`notification_expiry_date`,`notification_creation_date`,`notification_listing_date`,`notification_is_user_author`,`notification_is_delivery`,`notification_offer_number`,`notification_comment_number`,`notification_is_favorite`,`notification_placeholder_color`,`notification_both_rated`,`notification_phone`,`notification_distance`,`notification_ad_number`,`notification_favorite_number`,`notification_view_number`,`notification_source`,`notification_all_country`,`notification_is_discount`,`notification_specialized_ad`,`notification_is_sponsored`,`notification_is_exchange_accepted`,`notification_is_urgent`,`notification_is_new`,`notification_homepage_sponsoring`,`notification_mileage`,`notification_transmission`,`notification_fuel`,`notification_year`,`notification_autoMaker`,`notification_autoModel`,`notification_shower`,`notification_all_room`,`notification_surface`,`notification_surface_unit`,`notification_floor`,`notification_re_offer_type`,`notification_deal_type`,`notification_amount_discount`,`notification_deal_custom`,`notification_is_in_ad_list`,`notification_is_in_search_list`,`notification_search_id`,`notification_is_in_users_ad_list`,`notification_is_in_notification`,`notification_collection`,`notification_address_summary`,`notification_seats`,`notification_moderation_message`,`notification_max_allowed_photos`,`notification_is_paid`,`notification_date_validation`,`notification_images`,`notification_boostTypes`,`notification_is_financeable`,`notification_financeable_monthly_payment`,`notification_country_code`,`notification_photo_pack_cart_id`,`notification_is_pack_photo_activated`,`notification_local_photo_paths`,`notification_ad_user_id`,`notification_ad_username`,`notification_ad_name`,`notification_ad_email`,`notification_ad_password`,`notification_ad_token`,`notification_ad_is_contact_friend`,`notification_ad_is_facebook_friend`,`notification_ad_rating`,`notification_ad_main_photo`,`notification_ad_is_migrated_to_subscription`,`notification_ad_user_whatsapp`,`notification_ad_user_telephone`,`notification_ad_birthday`,`notification_ad_address`,`notification_ad_user_favorite_number`,`notification_ad_user_ad_number`,`notification_ad_followers`,`notification_ad_followings`,`notification_ad_registration_date`,`notification_ad_selling_number`,`notification_ad_sold_number`,`notification_ad_rate_number`,`notification_ad_is_following`,`notification_ad_firebase_auth_token`,`notification_ad_facebook_user_id`,`notification_ad_notification_state`,`notification_ad_user_city`,`notification_ad_user_latitude`,`notification_ad_user_longitude`,`notification_ad_user_locality`,`notification_ad_profile_complete`,`notification_ad_is_email_verified`,`notification_ad_lastLogin`,`notification_ad_gender`,`notification_ad_published_ads`,`notification_ad_credit_balance`,`notification_ad_user_monetization_enabled`,`notification_ad_default_allowed_photos`,`notification_ad_is_active`,`notification_ad_is_pro`,`notification_ad_is_pro_verified`,`notification_ad_is_pro_feature_enabled`,`notification_ad_pro_expiration_date`,`notification_ad_profile_complete_actions_requiredverifyEmail`,`notification_ad_profile_complete_actions_requiredfillMissingData`,`notification_ad_user_country_id`,`notification_ad_user_country_code`,`notification_ad_user_country_name`,`notification_ad_user_zip_code`,`notification_ad_user_country_pro_feature_enabled`,`notification_ad_user_country_subscription_feature_enabled`,`notification_ad_user_financing_available`,`notification_ad_user_country_monetization_enabled`,`notification_ad_user_country_currency_id`,`notification_ad_user_country_currency_name`,`notification_ad_user_vendor_infosabout`,`notification_ad_user_vendor_infoscategories`,`notification_ad_user_vendor_infoswebsite`,`notification_ad_user_vendor_infosfacebook`,`notification_ad_user_vendor_infosinstagram`,`notification_ad_user_vendor_infosphysical_address`,`notification_ad_user_vendor_infoslatitude`,`notification_ad_user_vendor_infoslongitude`,`notification_ad_subscriptionduration`,`notification_ad_subscriptionend`,`notification_ad_subscriptionfeature_adlistingrefresh`,`notification_ad_subscriptionfeature_adspack`,`notification_ad_subscriptionfeature_creditspack`,`notification_ad_subscriptionfeature_proprofile`,`notification_ad_subscriptionid`,`notification_ad_subscriptionis_active`,`notification_ad_subscriptionlevel_icon`,`notification_ad_subscriptionmkt_campaigndisplay`,`notification_ad_subscriptionmkt_marketingpack`,`notification_ad_subscriptionname`,`notification_ad_subscriptionstart`,`notification_ad_subscriptiontimestamp`,`notification_ad_subscriptiontransaction_ref`,`notification_ad_subscriptionvertical`,`notification_ad_subscriptionfeature_proprofile_activation_is_pending`,`notification_ad_subscriptionexpiration_remaining_days`,`notification_ad_subscriptionis_expired`,`notification_ad_subscriptionis_expired_after_time_window`,`notification_ad_subscriptionis_expired_before_time_window`,`notification_ad_subscriptionrenewal_remaining_days`,`notification_ad_geo_lat`,`notification_ad_geo_lng`,`notification_ad_contactphone`,`notification_ad_contactwhatsapp_phone`,`notification_ad_contactemail`,`notification_ad_photo_url_thumb`,`notification_ad_photo_url_normal`,`notification_ad_photo_url_state`,`notification_geolocation_lat`,`notification_geolocation_lng`,`notification_ad_category_id`,`notification_ad_category_name`,`notification_ad_type_category`,`notification_ad_parent_category_name`,`notification_ad_category_illustration`,`notification_ad_specialized_ad`,`notification_ad_rangeId`,`notification_ad_max_price`,`notification_ad_min_year`,`notification_ad_max_km`,`notification_ad_sub_categories`,`notification_ad_offer_type`,`notification_ad_country_id`,`notification_ad_country_code`,`notification_ad_country_name`,`notification_ad_zip_code`,`notification_ad_country_pro_feature_enabled`,`notification_ad_country_subscription_feature_enabled`,`notification_ad_financing_available`,`notification_ad_country_monetization_enabled`,`notification_ad_country_currency_id`,`notification_ad_country_currency_name`,`notification_ad_locality_id`,`notification_ad_locality_name`,`notification_ad_locality_country_id`,`notification_ad_latitude`,`notification_ad_longitude`,`notification_ad_locality_parent_id`,`notification_ad_children_locality`,`notification_ad_isPublic`,`notification_ad_stats_views`,`notification_ad_stats_favorites`,`notification_ad_stats_contacts`,`firebase_notificationtitle`,`firebase_notificationmessage`,`firebase_notificationimage_link`,`firebase_notificationdeep_link`,`firebase_notificationtimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Starts at 1 because SQLite parameter indexes are 1-based. The next-free index that
        // bindNotification returns is not needed once the whole row is bound.
        bindNotification(stmt, 1, value);
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every stored notification is removed, whatever its ownerId.
        final String _query = "DELETE FROM Notification";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification WHERE notification_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotificationProperty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only clicked changes. The embedded user, ad and Firebase columns in the row stay as they
        // were stored.
        final String _query = "UPDATE Notification SET clicked =? WHERE notification_id =? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Notification notification) {
    // Room throws here if the call comes from inside a suspending (coroutine) transaction, because
    // this blocking call would not take part in that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notification);
      // Reached only if the adapter did not throw; without this mark endTransaction rolls the
      // insert back, so a failed bind or insert leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Notification> getUserNotifications() {
    // Orders by the largest creation_date first. For example, a row with creation_date 200 is
    // returned before one with 100.
    final String _sql = "SELECT * FROM Notification ORDER BY creation_date DESC";
    // The query takes no arguments, so the count is 0. The query object comes from Room's pool and
    // goes back to it through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as-is instead of copying it into memory, and null means the query
    // has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount presizes the list. On an empty table the loop never runs and an empty list is
      // returned, never null.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notification _item;
        // An empty prefix means the columns are read under the same names the INSERT writes them
        // with, such as notification_id.
        _item = readNotification(_cursor, "");
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run even if reading a row throws, so the cursor is always closed and the pooled
      // query object returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. It is released in finally only after
    // endTransaction, on success or failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so deleting from an already empty table still succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public void deleteNotification(final String notificationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL. Because notification_id = NULL is never true in SQL, that call
    // deletes nothing rather than failing.
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The same compiled statement is reused, so the id is rebound on every call before
      // executing.
      _stmt.bindString(_argIndex, notificationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotification.release(_stmt);
    }
  }

  @Override
  public void updateNotificationProperty(final int isClicked, final String notificationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationProperty.acquire();
    int _argIndex = 1;
    // The int is stored exactly as passed. Nothing here restricts it to 0 or 1, and
    // readNotification later reads the column back with c.bool.
    _stmt.bindLong(_argIndex, isClicked);
    // The id goes to parameter 2 because in the UPDATE text clicked is the first placeholder and
    // notification_id the second.
    _argIndex = 2;
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationId);
    }
    __db.beginTransaction();
    try {
      // An id that matches no row is not an error; the update simply changes zero rows and the
      // transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNotificationProperty.release(_stmt);
    }
  }

  // Binds one Notification starting at parameter i and returns the index just past its last
  // column, so callers can chain further bindings after it. From i = 1, the eight own fields take
  // indexes 1 to 8, bindUser starts at 9, bindAd starts wherever bindUser stopped, and
  // bindFirebaseNotification fills the final five. The order of these calls must follow the column
  // order of the INSERT above.
  static int bindNotification(SupportSQLiteStatement stmt, int i, Notification v) {
    bind(stmt, i++, v.getId());
    bind(stmt, i++, v.getTitle());
    bind(stmt, i++, v.getDescription());
    bind(stmt, i++, v.getType());
    bind(stmt, i++, v.getCreationDate());
    bind(stmt, i++, v.isClicked());
    bind(stmt, i++, v.getOwnerId());
    bind(stmt, i++, v.isFromFirebase());
    // Each nested helper returns its own next index, and that value is threaded into the next
    // call. A helper that advanced by the wrong count would shift every column bound after it.
    i = UserDAO_Impl.bindUser(stmt, i, v.getUser());
    i = AdsDAO_Impl.bindAd(stmt, i, v.getAd());
    i = bindFirebaseNotification(stmt, i, v.getFirebaseNotification());
    return i;
  }

  // Builds a Notification from the cursor's current row without moving the cursor. prefix is put
  // in front of every column name, so the same reader can serve wherever a Notification's columns
  // appear under a longer name.
  static Notification readNotification(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    // The user and the ad are both read with prefix + "notification_", matching names in the
    // INSERT such as notification_username and notification_ad_title. Because they share that
    // prefix, the names each helper reads after it must stay distinct from the other's.
    final User user = UserDAO_Impl.readUser(cursor, prefix + "notification_");
    final Ad ad = AdsDAO_Impl.readAd(cursor, prefix + "notification_");
    // No trailing underscore: "firebase_notification" + "title" gives firebase_notificationtitle,
    // exactly the column name the INSERT uses.
    final FirebaseNotification firebaseNotification = readFirebaseNotification(cursor, prefix + "firebase_notification");
    final Notification v = new Notification();
    v.setId(c.string("notification_id"));
    v.setTitle(c.string("notification_title"));
    v.setDescription(c.string("notification_desc"));
    v.setType(c.string("notification_type"));
    // creation_date is read as a long. The two flags, clicked and fromFirebase, go through c.bool,
    // matching how they were bound from isClicked and isFromFirebase.
    v.setCreationDate(c.longValue("creation_date"));
    v.setClicked(c.bool("clicked"));
    v.setOwnerId(c.string("ownerId"));
    v.setFromFirebase(c.bool("fromFirebase"));
    v.setUser(user);
    v.setAd(ad);
    v.setFirebaseNotification(firebaseNotification);
    return v;
  }

  static int bindFirebaseNotification(SupportSQLiteStatement stmt, int i, FirebaseNotification v) {
    // With no FirebaseNotification, the five firebase columns still have to be filled. The
    // returned index must match the non-null path, which advances i by exactly five, because the
    // caller uses this value as the final index.
    if (v == null) return Columns.bindNulls(stmt, i, 5);
    bind(stmt, i++, v.title);
    bind(stmt, i++, v.message);
    bind(stmt, i++, v.image_link);
    bind(stmt, i++, v.deep_link);
    // Bound in the INSERT's order: title, message, image_link, deep_link, then timestamp.
    bind(stmt, i++, v.timestamp);
    return i;
  }

  static FirebaseNotification readFirebaseNotification(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final String title = c.string("title");
    final String message = c.string("message");
    final String image_link = c.string("image_link");
    final String deep_link = c.string("deep_link");
    // timestamp is the only numeric field; the other four are read as strings.
    final long timestamp = c.longValue("timestamp");
    // The object is built only if the Columns reader's any flag is set after the five reads;
    // otherwise the notification gets null instead of an empty FirebaseNotification.
    return c.any ? new FirebaseNotification(title, message, image_link, deep_link, timestamp) : null;
  }

  // Reports that this DAO needs no Room type converters. Collections.emptyList returns an
  // immutable empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
