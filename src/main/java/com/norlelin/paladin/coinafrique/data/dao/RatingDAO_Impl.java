/*
 * Stores and loads ratings through Room, with each Rating flattened together with two users and
 * one ad into a single wide row of the Rating table. insertAll writes a whole list in one
 * transaction, getAll reads every row in descending created_at order, and deleteAll empties the
 * table. bindRating lays out the rating's four own fields, then the rated user, the ad and the
 * rater, passing the next free parameter index through UserDAO_Impl and AdsDAO_Impl helpers.
 * readRating reverses this, telling the two users apart only by their column prefixes,
 * rating_user_ and rater_.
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
import com.norlelin.paladin.coinafrique.data.entity.Rating;
import com.norlelin.paladin.coinafrique.data.entity.User;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RatingDAO_Impl implements RatingDAO {
  // Database used for every statement, query and transaction here; the insertion adapter and the
  // shared delete statement are tied to this same instance.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE and binds each Rating through bindRating; insertAll is
  // its only user.
  private final EntityInsertionAdapter<Rating> __insertionAdapterOfRating;

  // One compiled DELETE reused across deleteAll calls. Each call must release it after use, which
  // deleteAll does in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RatingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRating = new EntityInsertionAdapter<Rating>(__db) {
      @Override
      public String createQuery() {
        // Column order is the contract with bindRating: rating_id, rating_comment, value and
        // created_at come first, then the rated user's columns under rating_user_, the ad's
        // columns under rating_ (for example rating_ad_id), and the rater's columns under rater_
        // last. Both user blocks carry the same set of fields, so only the prefix tells them
        // apart. Any change to this list needs the same change in bindRating and its helpers, or
        // later values shift into the wrong columns.
        return "INSERT OR REPLACE INTO `Rating` (`rating_id`,`rating_comment`,`value`,`created_at`,`rating_user_user_id`,`rating_user_username`,`rating_user_name`,`rating_user_email`,`rating_user_password`,`rating_user_token`,`rating_user_is_contact_friend`,`rating_user_is_facebook_friend`,`rating_user_rating`,`rating_user_main_photo`,`rating_user_is_migrated_to_subscription`,`rating_user_user_whatsapp`,`rating_user_user_telephone`,`rating_user_birthday`,`rating_user_address`,`rating_user_user_favorite_number`,`rating_user_user_ad_number`,`rating_user_followers`,`rating_user_followings`,`rating_user_registration_date`,`rating_user_selling_number`,`rating_user_sold_number`,`rating_user_rate_number`,`rating_user_is_following`,`rating_user_firebase_auth_token`,`rating_user_facebook_user_id`,`rating_user_notification_state`,`rating_user_user_city`,`rating_user_user_latitude`,`rating_user_user_longitude`,`rating_user_user_locality`,`rating_user_profile_complete`,`rating_user_is_email_verified`,`rating_user_lastLogin`,`rating_user_gender`,`rating_user_published_ads`,`rating_user_credit_balance`,`rating_user_user_monetization_enabled`,`rating_user_default_allowed_photos`,`rating_user_is_active`,`rating_user_is_pro`,`rating_user_is_pro_verified`,`rating_user_is_pro_feature_enabled`,`rating_user_pro_expiration_date`,`rating_user_profile_complete_actions_requiredverifyEmail`,`rating_user_profile_complete_actions_requiredfillMissingData`,`rating_user_user_country_id`,`rating_user_user_country_code`,`rating_user_user_country_name`,`rating_user_user_zip_code`,`rating_user_user_country_pro_feature_enabled`,`rating_user_user_country_subscription_feature_enabled`,`rating_user_user_financing_available`,`rating_user_user_country_monetization_enabled`,`rating_user_user_country_currency_id`,`rating_user_user_country_currency_name`,`rating_user_user_vendor_infosabout`,`rating_user_user_vendor_infoscategories`,`rating_user_user_vendor_infoswebsite`,`rating_user_user_vendor_infosfacebook`,`rating_user_user_vendor_infosinstagram`,`rating_user_user_vendor_infosphysical_address`,`rating_user_user_vendor_infoslatitude`,`rating_user_user_vendor_infoslongitude`,`rating_user_subscriptionduration`,`rating_user_subscriptionend`,`rating_user_subscriptionfeature_adlistingrefresh`,`rating_user_subscriptionfeature_adspack`,`rating_user_subscriptionfeature_creditspack`,`rating_user_subscriptionfeature_proprofile`,`rating_user_subscriptionid`,`rating_user_subscriptionis_active`,`rating_user_subscriptionlevel_icon`,`rating_user_subscriptionmkt_campaigndisplay`,`rating_user_subscriptionmkt_marketingpack`,`rating_user_subscriptionname`,`rating_user_subscriptionstart`,`rating_user_subscriptiontimestamp`,`rating_user_subscriptiontransaction_ref`,`rating_user_subscriptionvertical`,`rating_user_subscriptionfeature_proprofile_activation_is_pending`,`rating_user_subscriptionexpiration_remaining_days`,`rating_user_subscriptionis_expired`,`rating_user_subscriptionis_expired_after_time_window`,`rating_user_subscriptionis_expired_before_time_window`,`rating_user_subscriptionrenewal_remaining_days`,`rating_user_geo_lat`,`rating_user_geo_lng`,`rating_user_contactphone`,`rating_user_contactwhatsapp_phone`,`rating_user_contactemail`,`rating_ad_id`,`rating_ad_title`,`rating_price`,`rating_currency`,`rating_state`,`rating_description`,`rating_ad_type`,`rating_server_date_time`,`rating_expiry_date`,`rating_creation_date`,`rating_listing_date`,`rating_is_user_author`,`rating_is_delivery`,`rating_offer_number`,`rating_comment_number`,`rating_is_favorite`,`rating_placeholder_color`,`rating_both_rated`,`rating_phone`,`rating_distance`,`rating_ad_number`,`rating_favorite_number`,`rating_view_number`,`rating_source`,`rating_all_country`,`rating_is_discount`,`rating_specialized_ad`,`rating_is_sponsored`,`rating_is_exchange_accepted`,`rating_is_urgent`,`rating_is_new`,`rating_homepage_sponsoring`,`rating_mileage`,`rating_transmission`,`rating_fuel`,`rating_year`,`rating_autoMaker`,`rating_autoModel`,`rating_shower`,`rating_all_room`,`rating_surface`,`rating_surface_unit`,`rating_floor`,`rating_re_offer_type`,`rating_deal_type`,`rating_amount_discount`,`rating_deal_custom`,`rating_is_in_ad_list`,`rating_is_in_search_list`,`rating_search_id`,`rating_is_in_users_ad_list`,`rating_is_in_notification`,`rating_collection`,`rating_address_summary`,`rating_seats`,`rating_moderation_message`,`rating_max_allowed_photos`,`rating_is_paid`,`rating_date_validation`,`rating_images`,`rating_boostTypes`,`rating_is_financeable`,`rating_financeable_monthly_payment`,`rating_country_code`,`rating_photo_pack_cart_id`,`rating_is_pack_photo_activated`,`rating_local_photo_paths`,`rating_ad_user_id`,`rating_ad_username`,`rating_ad_name`,`rating_ad_email`,`rating_ad_password`,`rating_ad_token`,`rating_ad_is_contact_friend`,`rating_ad_is_facebook_friend`,`rating_ad_rating`,`rating_ad_main_photo`,`rating_ad_is_migrated_to_subscription`,`rating_ad_user_whatsapp`,`rating_ad_user_telephone`,`rating_ad_birthday`,`rating_ad_address`,`rating_ad_user_favorite_number`,`rating_ad_user_ad_number`,`rating_ad_followers`,`rating_ad_followings`,`rating_ad_registration_date`,`rating_ad_selling_number`,`rating_ad_sold_number`,`rating_ad_rate_number`,`rating_ad_is_following`,`rating_ad_firebase_auth_token`,`rating_ad_facebook_user_id`,`rating_ad_notification_state`,`rating_ad_user_city`,`rating_ad_user_latitude`,`rating_ad_user_longitude`,`rating_ad_user_locality`,`rating_ad_profile_complete`,`rating_ad_is_email_verified`,`rating_ad_lastLogin`,`rating_ad_gender`,`rating_ad_published_ads`,`rating_ad_credit_balance`,`rating_ad_user_monetization_enabled`,`rating_ad_default_allowed_photos`,`rating_ad_is_active`,`rating_ad_is_pro`,`rating_ad_is_pro_verified`,`rating_ad_is_pro_feature_enabled`,`rating_ad_pro_expiration_date`,`rating_ad_profile_complete_actions_requiredverifyEmail`,`rating_ad_profile_complete_actions_requiredfillMissingData`,`rating_ad_user_country_id`,`rating_ad_user_country_code`,`rating_ad_user_country_name`,`rating_ad_user_zip_code`,`rating_ad_user_country_pro_feature_enabled`,`rating_ad_user_country_subscription_feature_enabled`,`rating_ad_user_financing_available`,`rating_ad_user_country_monetization_enabled`,`rating_ad_user_country_currency_id`,`rating_ad_user_country_currency_name`,`rating_ad_user_vendor_infosabout`,`rating_ad_user_vendor_infoscategories`,`rating_ad_user_vendor_infoswebsite`,`rating_ad_user_vendor_infosfacebook`,`rating_ad_user_vendor_infosinstagram`,`rating_ad_user_vendor_infosphysical_address`,`rating_ad_user_vendor_infoslatitude`,`rating_ad_user_vendor_infoslongitude`,`rating_ad_subscriptionduration`,`rating_ad_subscriptionend`,`rating_ad_subscriptionfeature_adlistingrefresh`,`rating_ad_subscriptionfeature_adspack`,`rating_ad_subscriptionfeature_creditspack`,`rating_ad_subscriptionfeature_proprofile`,`rating_ad_subscriptionid`,`rating_ad_subscriptionis_active`,`rating_ad_subscriptionlevel_icon`,`rating_ad_subscriptionmkt_campaigndisplay`,`rating_ad_subscriptionmkt_marketingpack`,`rating_ad_subscriptionname`,`rating_ad_subscriptionstart`,`rating_ad_subscriptiontimestamp`,`rating_ad_subscriptiontransaction_ref`,`rating_ad_subscriptionvertical`,`rating_ad_subscriptionfeature_proprofile_activation_is_pending`,`rating_ad_subscriptionexpiration_remaining_days`,`rating_ad_subscriptionis_expired`,`rating_ad_subscriptionis_expired_after_time_window`,`rating_ad_subscriptionis_expired_before_time_window`,`rating_ad_subscriptionrenewal_remaining_days`,`rating_ad_geo_lat`,`rating_ad_geo_lng`,`rating_ad_contactphone`,`rating_ad_contactwhatsapp_phone`,`rating_ad_contactemail`,`rating_ad_photo_url_thumb`,`rating_ad_photo_url_normal`,`rating_ad_photo_url_state`,`rating_geolocation_lat`,`rating_geolocation_lng`,`rating_ad_category_id`,`rating_ad_category_name`,`rating_ad_type_category`,`rating_ad_parent_category_name`,`rating_ad_category_illustration`,`rating_ad_specialized_ad`,`rating_ad_rangeId`,`rating_ad_max_price`,`rating_ad_min_year`,`rating_ad_max_km`,`rating_ad_sub_categories`,`rating_ad_offer_type`,`rating_ad_country_id`,`rating_ad_country_code`,`rating_ad_country_name`,`rating_ad_zip_code`,`rating_ad_country_pro_feature_enabled`,`rating_ad_country_subscription_feature_enabled`,`rating_ad_financing_available`,`rating_ad_country_monetization_enabled`,`rating_ad_country_currency_id`,`rating_ad_country_currency_name`,`rating_ad_locality_id`,`rating_ad_locality_name`,`rating_ad_locality_country_id`,`rating_ad_latitude`,`rating_ad_longitude`,`rating_ad_locality_parent_id`,`rating_ad_children_locality`,`rating_ad_isPublic`,`rating_ad_stats_views`,`rating_ad_stats_favorites`,`rating_ad_stats_contacts`,`rater_user_id`,`rater_username`,`rater_name`,`rater_email`,`rater_password`,`rater_token`,`rater_is_contact_friend`,`rater_is_facebook_friend`,`rater_rating`,`rater_main_photo`,`rater_is_migrated_to_subscription`,`rater_user_whatsapp`,`rater_user_telephone`,`rater_birthday`,`rater_address`,`rater_user_favorite_number`,`rater_user_ad_number`,`rater_followers`,`rater_followings`,`rater_registration_date`,`rater_selling_number`,`rater_sold_number`,`rater_rate_number`,`rater_is_following`,`rater_firebase_auth_token`,`rater_facebook_user_id`,`rater_notification_state`,`rater_user_city`,`rater_user_latitude`,`rater_user_longitude`,`rater_user_locality`,`rater_profile_complete`,`rater_is_email_verified`,`rater_lastLogin`,`rater_gender`,`rater_published_ads`,`rater_credit_balance`,`rater_user_monetization_enabled`,`rater_default_allowed_photos`,`rater_is_active`,`rater_is_pro`,`rater_is_pro_verified`,`rater_is_pro_feature_enabled`,`rater_pro_expiration_date`,`rater_profile_complete_actions_requiredverifyEmail`,`rater_profile_complete_actions_requiredfillMissingData`,`rater_user_country_id`,`rater_user_country_code`,`rater_user_country_name`,`rater_user_zip_code`,`rater_user_country_pro_feature_enabled`,`rater_user_country_subscription_feature_enabled`,`rater_user_financing_available`,`rater_user_country_monetization_enabled`,`rater_user_country_currency_id`,`rater_user_country_currency_name`,`rater_user_vendor_infosabout`,`rater_user_vendor_infoscategories`,`rater_user_vendor_infoswebsite`,`rater_user_vendor_infosfacebook`,`rater_user_vendor_infosinstagram`,`rater_user_vendor_infosphysical_address`,`rater_user_vendor_infoslatitude`,`rater_user_vendor_infoslongitude`,`rater_subscriptionduration`,`rater_subscriptionend`,`rater_subscriptionfeature_adlistingrefresh`,`rater_subscriptionfeature_adspack`,`rater_subscriptionfeature_creditspack`,`rater_subscriptionfeature_proprofile`,`rater_subscriptionid`,`rater_subscriptionis_active`,`rater_subscriptionlevel_icon`,`rater_subscriptionmkt_campaigndisplay`,`rater_subscriptionmkt_marketingpack`,`rater_subscriptionname`,`rater_subscriptionstart`,`rater_subscriptiontimestamp`,`rater_subscriptiontransaction_ref`,`rater_subscriptionvertical`,`rater_subscriptionfeature_proprofile_activation_is_pending`,`rater_subscriptionexpiration_remaining_days`,`rater_subscriptionis_expired`,`rater_subscriptionis_expired_after_time_window`,`rater_subscriptionis_expired_before_time_window`,`rater_subscriptionrenewal_remaining_days`,`rater_geo_lat`,`rater_geo_lng`,`rater_contactphone`,`rater_contactwhatsapp_phone`,`rater_contactemail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rating value) {
        // Parameter indexes are 1-based, so binding starts at 1. The returned next index is not
        // needed once the row is complete.
        bindRating(stmt, 1, value);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every stored rating is removed in one statement.
        final String _query = "DELETE FROM Rating";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Rating> ratings) {
    // Room throws if this blocking call is made from inside a suspending (coroutine) transaction,
    // which it could not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes each Rating in turn inside the open transaction. An empty list inserts
      // nothing and still commits. If two ratings in the list collide on a unique key, the later
      // one overwrites the earlier because of OR REPLACE.
      __insertionAdapterOfRating.insert(ratings);
      // Skipped if any rating in the list throws. endTransaction then rolls back the whole batch,
      // so either the entire list is stored or none of it is.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Rating> getAll() {
    // created_at is bound from getDateCreated and read back with c.string. If it holds text,
    // SQLite compares it character by character, so under DESC "9" sorts before "10".
    final String _sql = "SELECT * FROM Rating ORDER BY created_at DESC";
    // The query takes no arguments, hence the count of 0. The pooled query object is given back
    // through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor without copying it, and null means the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized from getCount. An empty table yields an empty list, never null.
      final List<Rating> _result = new ArrayList<Rating>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Rating _item;
        // An empty prefix reads the columns under the exact names the INSERT uses.
        _item = readRating(_cursor, "");
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when building a Rating throws, so the cursor is always closed and the query
      // object returned to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after it ends, whether the
    // delete succeeds or fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so calling this on an already empty table simply
      // commits with nothing deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Binds one Rating from parameter i and returns the index just past its last column. Starting at
  // 1, the id takes 1, the comment 2, value 3 and the creation date 4, so the rated user's block
  // begins at 5. The ad starts where bindUser stops, and the rater starts where bindAd stops.
  static int bindRating(SupportSQLiteStatement stmt, int i, Rating v) {
    bind(stmt, i++, v.getId());
    bind(stmt, i++, v.getComment());
    bind(stmt, i++, v.getValue());
    bind(stmt, i++, v.getDateCreated());
    // bindUser is called twice, for the rated user here and for the rater below. The calls must
    // stay in this order (rated user, ad, rater), because swapping them would store each user's
    // data in the other's columns.
    i = UserDAO_Impl.bindUser(stmt, i, v.getRatedUser());
    // The index returned by bindAd becomes the rater's start. Any change in how many columns the
    // ad block binds moves the entire rater block with it.
    i = AdsDAO_Impl.bindAd(stmt, i, v.getAd());
    i = UserDAO_Impl.bindUser(stmt, i, v.getRater());
    return i;
  }

  // Builds a Rating from the cursor's current row without moving the cursor. prefix is put in
  // front of every column name read here and in the nested readers, so a Rating stored under a
  // longer name can be read by the same code.
  static Rating readRating(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    // prefix + "rating_user_" matches names such as rating_user_user_id in the INSERT, while
    // prefix + "rater_" below matches rater_user_id. These prefixes are the only thing separating
    // the two User reads.
    final User ratedUser = UserDAO_Impl.readUser(cursor, prefix + "rating_user_");
    // The ad is read with the shorter prefix rating_, which the INSERT uses for names such as
    // rating_ad_id and rating_price. The names read after it must therefore stay distinct from the
    // rated user's rating_user_ columns.
    final Ad ad = AdsDAO_Impl.readAd(cursor, prefix + "rating_");
    final User rater = UserDAO_Impl.readUser(cursor, prefix + "rater_");
    final Rating v = new Rating();
    // The id is read as an int, while comment, value and created_at are all read as strings.
    v.setId(c.intValue("rating_id"));
    v.setComment(c.string("rating_comment"));
    v.setValue(c.string("value"));
    v.setDateCreated(c.string("created_at"));
    v.setRatedUser(ratedUser);
    v.setAd(ad);
    v.setRater(rater);
    return v;
  }

  // Reports that this DAO needs no Room type converters. The list returned by
  // Collections.emptyList is immutable and empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
