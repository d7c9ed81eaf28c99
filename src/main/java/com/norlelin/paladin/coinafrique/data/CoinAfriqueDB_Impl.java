/*
 * Supplies the SQLite side of CoinAfriqueDB. createOpenHelper gives Room an open callback whose
 * delegate creates, drops and opens the fifteen data tables at schema version 34.
 * createInvalidationTracker names those tables for change observers, and clearAllTables empties
 * them. The converter, spec and migration overrides tell Room what to check and register when the
 * database object is initialised. The eleven DAO accessors each build their implementation on
 * first call and return the same instance afterwards, caching it in the volatile fields and
 * guarding the first build with the database object's own lock.
 */
package com.norlelin.paladin.coinafrique.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.norlelin.paladin.coinafrique.data.dao.AdsDAO;
import com.norlelin.paladin.coinafrique.data.dao.AdsDAO_Impl;
import com.norlelin.paladin.coinafrique.data.dao.AlertDAO;
import com.norlelin.paladin.coinafrique.data.dao.AlertDAO_Impl;
import com.norlelin.paladin.coinafrique.data.dao.CategoryDAO;
import com.norlelin.paladin.coinafrique.data.dao.CategoryDAO_Impl;
import com.norlelin.paladin.coinafrique.data.dao.CountryDAO;
import com.norlelin.paladin.coinafrique.data.dao.CountryDAO_Impl;
import com.norlelin.paladin.coinafrique.data.dao.ImmoDAO;
import com.norlelin.paladin.coinafrique.data.dao.ImmoDAO_Impl;
import com.norlelin.paladin.coinafrique.data.dao.LimitedCategoryDAO;
import com.norlelin.paladin.coinafrique.data.dao.LimitedCategoryDAO_Impl;
import com.norlelin.paladin.coinafrique.data.dao.NotificationDAO;
import com.norlelin.paladin.coinafrique.data.dao.NotificationDAO_Impl;
import com.norlelin.paladin.coinafrique.data.dao.RatingDAO;
import com.norlelin.paladin.coinafrique.data.dao.RatingDAO_Impl;
import com.norlelin.paladin.coinafrique.data.dao.SearchHistoryDAO;
import com.norlelin.paladin.coinafrique.data.dao.SearchHistoryDAO_Impl;
import com.norlelin.paladin.coinafrique.data.dao.UserDAO;
import com.norlelin.paladin.coinafrique.data.dao.UserDAO_Impl;
import com.norlelin.paladin.coinafrique.data.dao.VehicleDAO;
import com.norlelin.paladin.coinafrique.data.dao.VehicleDAO_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoinAfriqueDB_Impl extends CoinAfriqueDB {
  // Each DAO field starts null and is set once by its accessor below. Volatile lets the accessor's
  // unlocked first read see either null or a fully constructed implementation, which the
  // double-checked locking there depends on. Without it, a thread could observe the reference
  // before the constructor's writes were visible.
  private volatile UserDAO _userDAO;

  // Cache for notificationDAO(). It is set at most once per database object, under the lock on
  // this, and nothing resets it afterwards.
  private volatile NotificationDAO _notificationDAO;

  // Cache for countryDAO(). It stays null until that accessor is first called, so no
  // CountryDAO_Impl is built in a process that never asks for one.
  private volatile CountryDAO _countryDAO;

  // Cache for categoryDAO(), filled under the same lock that the other ten fields use.
  private volatile CategoryDAO _categoryDAO;

  // Cache for searchHistoryDAO(). The instance it holds lives as long as the database object,
  // since nothing clears the field.
  private volatile SearchHistoryDAO _searchHistoryDAO;

  // Cache for alertDAO(), following the same rule as the other fields: null first, then set once.
  private volatile AlertDAO _alertDAO;

  // Cache for adsDAO(). Every caller of adsDAO() on this database shares the one object stored
  // here.
  private volatile AdsDAO _adsDAO;

  // Cache for immoDAO(), built by the same lazy pattern as the others.
  private volatile ImmoDAO _immoDAO;

  // Cache for limitedCategoryDAO(). It is read without the lock on every call after the first.
  private volatile LimitedCategoryDAO _limitedCategoryDAO;

  // Cache for vehicleDAO(), set inside the synchronized block only when it is still null there.
  private volatile VehicleDAO _vehicleDAO;

  // Cache for ratingDAO(), the last of the eleven lazily built DAO references.
  private volatile RatingDAO _ratingDAO;

  // Room calls this once while the database object is initialised, before any query runs. It wraps
  // a RoomOpenHelper around the delegate below and installs that wrapper as the SQLite open
  // callback. On the first real connection, SQLite's create, upgrade, downgrade and open events
  // reach RoomOpenHelper, which chooses between createAllTables, a migration path or the
  // destructive fallback and then calls the delegate's hooks. Nothing touches the file here; the
  // helper opens it only when a readable or writable database is first requested.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 34 given to the delegate is the schema version written to the file's user_version, and
    // it has to equal the version in the @Database annotation. A file at 33 triggers onUpgrade
    // from 33 to 34. A file at 36 triggers onDowngrade, which RoomOpenHelper handles like an
    // upgrade request; with no path down, it resolves through the destructive fallback that
    // getInstance turns on.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(34) {
      // Runs inside SQLite's creation transaction for a new file, and again straight after
      // dropAllTables when RoomOpenHelper takes the destructive path. Each statement uses IF NOT
      // EXISTS, so a table that already exists is left as it is instead of failing the create.
      // These column lists are the schema definition used on the open path; onValidateSchema below
      // does not compare them against the file.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Ad's own fields are unprefixed. Its author user, category, country and locality follow
        // under the ad_ prefix, and nested prefixes join without separators: ad_subscriptionid is
        // ad_ plus subscription plus id. Non-null top-level fields such as is_user_author are NOT
        // NULL. Every column of an embedded object is nullable, because a null embedded object is
        // written as all of its columns NULL. So ad_followers has no NOT NULL although User's own
        // followers column does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Ad` (`ad_id` INTEGER NOT NULL, `ad_title` TEXT, `price` TEXT, `currency` TEXT, `state` TEXT, `description` TEXT, `ad_type` TEXT, `server_date_time` TEXT, `expiry_date` TEXT, `creation_date` TEXT, `listing_date` TEXT, `is_user_author` INTEGER NOT NULL, `is_delivery` INTEGER NOT NULL, `offer_number` TEXT, `comment_number` TEXT, `is_favorite` TEXT, `placeholder_color` TEXT, `both_rated` TEXT, `phone` TEXT, `distance` REAL NOT NULL, `ad_number` TEXT, `favorite_number` TEXT, `view_number` TEXT, `source` TEXT, `all_country` INTEGER NOT NULL, `is_discount` INTEGER NOT NULL, `specialized_ad` INTEGER NOT NULL, `is_sponsored` INTEGER NOT NULL, `is_exchange_accepted` INTEGER NOT NULL, `is_urgent` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `homepage_sponsoring` INTEGER NOT NULL, `mileage` REAL NOT NULL, `transmission` INTEGER NOT NULL, `fuel` INTEGER NOT NULL, `year` INTEGER NOT NULL, `autoMaker` TEXT, `autoModel` TEXT, `shower` INTEGER NOT NULL, `all_room` INTEGER NOT NULL, `surface` REAL NOT NULL, `surface_unit` TEXT, `floor` INTEGER NOT NULL, `re_offer_type` TEXT, `deal_type` INTEGER NOT NULL, `amount_discount` INTEGER NOT NULL, `deal_custom` TEXT, `is_in_ad_list` TEXT, `is_in_search_list` TEXT, `search_id` TEXT, `is_in_users_ad_list` TEXT, `is_in_notification` TEXT, `collection` TEXT, `address_summary` TEXT, `seats` INTEGER NOT NULL, `moderation_message` TEXT, `max_allowed_photos` INTEGER NOT NULL, `is_paid` INTEGER NOT NULL, `date_validation` TEXT, `images` TEXT, `boostTypes` TEXT, `is_financeable` INTEGER, `financeable_monthly_payment` TEXT, `country_code` TEXT, `photo_pack_cart_id` INTEGER NOT NULL, `is_pack_photo_activated` INTEGER NOT NULL, `local_photo_paths` TEXT, `ad_user_id` TEXT, `ad_username` TEXT, `ad_name` TEXT, `ad_email` TEXT, `ad_password` TEXT, `ad_token` TEXT, `ad_is_contact_friend` TEXT, `ad_is_facebook_friend` TEXT, `ad_rating` TEXT, `ad_main_photo` TEXT, `ad_is_migrated_to_subscription` INTEGER DEFAULT 0, `ad_user_whatsapp` TEXT, `ad_user_telephone` TEXT, `ad_birthday` TEXT, `ad_address` TEXT, `ad_user_favorite_number` TEXT, `ad_user_ad_number` TEXT, `ad_followers` INTEGER, `ad_followings` INTEGER, `ad_registration_date` TEXT, `ad_selling_number` TEXT, `ad_sold_number` TEXT, `ad_rate_number` TEXT, `ad_is_following` INTEGER, `ad_firebase_auth_token` TEXT, `ad_facebook_user_id` TEXT, `ad_notification_state` TEXT, `ad_user_city` TEXT, `ad_user_latitude` TEXT, `ad_user_longitude` TEXT, `ad_user_locality` TEXT, `ad_profile_complete` INTEGER, `ad_is_email_verified` INTEGER, `ad_lastLogin` TEXT, `ad_gender` TEXT, `ad_published_ads` TEXT, `ad_credit_balance` INTEGER, `ad_user_monetization_enabled` INTEGER, `ad_default_allowed_photos` INTEGER, `ad_is_active` INTEGER, `ad_is_pro` INTEGER, `ad_is_pro_verified` INTEGER, `ad_is_pro_feature_enabled` INTEGER, `ad_pro_expiration_date` TEXT, `ad_profile_complete_actions_requiredverifyEmail` INTEGER, `ad_profile_complete_actions_requiredfillMissingData` TEXT, `ad_user_country_id` INTEGER, `ad_user_country_code` TEXT, `ad_user_country_name` TEXT, `ad_user_zip_code` TEXT, `ad_user_country_pro_feature_enabled` INTEGER, `ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `ad_user_financing_available` INTEGER DEFAULT false, `ad_user_country_monetization_enabled` INTEGER, `ad_user_country_currency_id` TEXT, `ad_user_country_currency_name` TEXT, `ad_user_vendor_infosabout` TEXT, `ad_user_vendor_infoscategories` TEXT, `ad_user_vendor_infoswebsite` TEXT, `ad_user_vendor_infosfacebook` TEXT, `ad_user_vendor_infosinstagram` TEXT, `ad_user_vendor_infosphysical_address` TEXT, `ad_user_vendor_infoslatitude` REAL, `ad_user_vendor_infoslongitude` REAL, `ad_subscriptionduration` TEXT, `ad_subscriptionend` TEXT, `ad_subscriptionfeature_adlistingrefresh` INTEGER, `ad_subscriptionfeature_adspack` INTEGER, `ad_subscriptionfeature_creditspack` INTEGER, `ad_subscriptionfeature_proprofile` INTEGER, `ad_subscriptionid` INTEGER, `ad_subscriptionis_active` INTEGER, `ad_subscriptionlevel_icon` TEXT, `ad_subscriptionmkt_campaigndisplay` INTEGER, `ad_subscriptionmkt_marketingpack` INTEGER, `ad_subscriptionname` TEXT, `ad_subscriptionstart` TEXT, `ad_subscriptiontimestamp` TEXT, `ad_subscriptiontransaction_ref` TEXT, `ad_subscriptionvertical` TEXT, `ad_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `ad_subscriptionexpiration_remaining_days` REAL, `ad_subscriptionis_expired` INTEGER, `ad_subscriptionis_expired_after_time_window` INTEGER, `ad_subscriptionis_expired_before_time_window` INTEGER, `ad_subscriptionrenewal_remaining_days` REAL, `ad_geo_lat` REAL, `ad_geo_lng` REAL, `ad_contactphone` TEXT, `ad_contactwhatsapp_phone` TEXT, `ad_contactemail` TEXT, `ad_photo_url_thumb` TEXT, `ad_photo_url_normal` TEXT, `ad_photo_url_state` INTEGER, `geolocation_lat` REAL, `geolocation_lng` REAL, `ad_category_id` TEXT, `ad_category_name` TEXT, `ad_type_category` TEXT, `ad_parent_category_name` TEXT, `ad_category_illustration` TEXT, `ad_specialized_ad` INTEGER, `ad_rangeId` TEXT, `ad_max_price` REAL, `ad_min_year` INTEGER, `ad_max_km` INTEGER, `ad_sub_categories` TEXT, `ad_offer_type` TEXT, `ad_country_id` INTEGER, `ad_country_code` TEXT, `ad_country_name` TEXT, `ad_zip_code` TEXT, `ad_country_pro_feature_enabled` INTEGER, `ad_country_subscription_feature_enabled` INTEGER DEFAULT false, `ad_financing_available` INTEGER DEFAULT false, `ad_country_monetization_enabled` INTEGER, `ad_country_currency_id` TEXT, `ad_country_currency_name` TEXT, `ad_locality_id` INTEGER, `ad_locality_name` TEXT, `ad_locality_country_id` INTEGER, `ad_latitude` REAL, `ad_longitude` REAL, `ad_locality_parent_id` TEXT, `ad_children_locality` TEXT, `ad_isPublic` INTEGER, `ad_stats_views` INTEGER, `ad_stats_favorites` INTEGER, `ad_stats_contacts` INTEGER, PRIMARY KEY(`ad_id`))");
        // filter and label are NOT NULL, so an insert missing either fails with a constraint error
        // instead of storing a partial alert. The single INTEGER primary key makes id an alias of
        // SQLite's rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Alert` (`id` INTEGER NOT NULL, `filter` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Rows are keyed by a TEXT category_id, so ids compare as strings: '12' and '012' are two
        // different rows. specialized_ad, max_price, min_year and max_km must be present, while
        // the name, type, parent and illustration may be NULL. The same columns reappear under the
        // ad_ prefix inside Ad and the tables that embed an ad, where all of them are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`category_id` TEXT NOT NULL, `category_name` TEXT, `type_category` TEXT, `parent_category_name` TEXT, `category_illustration` TEXT, `specialized_ad` INTEGER NOT NULL, `rangeId` TEXT, `max_price` REAL NOT NULL, `min_year` INTEGER NOT NULL, `max_km` INTEGER NOT NULL, `sub_categories` TEXT, `offer_type` TEXT, PRIMARY KEY(`category_id`))");
        // Chat embeds two objects under one chat_ prefix: a user (chat_user_id, chat_name) and an
        // ad (chat_ad_id, chat_price), with the ad's own author one level deeper as
        // chat_ad_user_id. Because both share a prefix, a User column and an Ad column with the
        // same name would map to a single column here, in Message's offer_chat_ columns and in
        // Notification; the two name sets are currently disjoint. Chat's own state, price and
        // creation_date stay unprefixed, so they do not clash with the ad's chat_state and
        // chat_price.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chat` (`chat_id` TEXT NOT NULL, `state` TEXT, `creation_date` TEXT, `execution_date` TEXT, `last_message` TEXT, `date_update` TEXT, `price` TEXT, `code` TEXT, `message` TEXT, `offer_type` INTEGER NOT NULL, `error` INTEGER NOT NULL, `chat_user_id` TEXT, `chat_username` TEXT, `chat_name` TEXT, `chat_email` TEXT, `chat_password` TEXT, `chat_token` TEXT, `chat_is_contact_friend` TEXT, `chat_is_facebook_friend` TEXT, `chat_rating` TEXT, `chat_main_photo` TEXT, `chat_is_migrated_to_subscription` INTEGER DEFAULT 0, `chat_user_whatsapp` TEXT, `chat_user_telephone` TEXT, `chat_birthday` TEXT, `chat_address` TEXT, `chat_user_favorite_number` TEXT, `chat_user_ad_number` TEXT, `chat_followers` INTEGER, `chat_followings` INTEGER, `chat_registration_date` TEXT, `chat_selling_number` TEXT, `chat_sold_number` TEXT, `chat_rate_number` TEXT, `chat_is_following` INTEGER, `chat_firebase_auth_token` TEXT, `chat_facebook_user_id` TEXT, `chat_notification_state` TEXT, `chat_user_city` TEXT, `chat_user_latitude` TEXT, `chat_user_longitude` TEXT, `chat_user_locality` TEXT, `chat_profile_complete` INTEGER, `chat_is_email_verified` INTEGER, `chat_lastLogin` TEXT, `chat_gender` TEXT, `chat_published_ads` TEXT, `chat_credit_balance` INTEGER, `chat_user_monetization_enabled` INTEGER, `chat_default_allowed_photos` INTEGER, `chat_is_active` INTEGER, `chat_is_pro` INTEGER, `chat_is_pro_verified` INTEGER, `chat_is_pro_feature_enabled` INTEGER, `chat_pro_expiration_date` TEXT, `chat_profile_complete_actions_requiredverifyEmail` INTEGER, `chat_profile_complete_actions_requiredfillMissingData` TEXT, `chat_user_country_id` INTEGER, `chat_user_country_code` TEXT, `chat_user_country_name` TEXT, `chat_user_zip_code` TEXT, `chat_user_country_pro_feature_enabled` INTEGER, `chat_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `chat_user_financing_available` INTEGER DEFAULT false, `chat_user_country_monetization_enabled` INTEGER, `chat_user_country_currency_id` TEXT, `chat_user_country_currency_name` TEXT, `chat_user_vendor_infosabout` TEXT, `chat_user_vendor_infoscategories` TEXT, `chat_user_vendor_infoswebsite` TEXT, `chat_user_vendor_infosfacebook` TEXT, `chat_user_vendor_infosinstagram` TEXT, `chat_user_vendor_infosphysical_address` TEXT, `chat_user_vendor_infoslatitude` REAL, `chat_user_vendor_infoslongitude` REAL, `chat_subscriptionduration` TEXT, `chat_subscriptionend` TEXT, `chat_subscriptionfeature_adlistingrefresh` INTEGER, `chat_subscriptionfeature_adspack` INTEGER, `chat_subscriptionfeature_creditspack` INTEGER, `chat_subscriptionfeature_proprofile` INTEGER, `chat_subscriptionid` INTEGER, `chat_subscriptionis_active` INTEGER, `chat_subscriptionlevel_icon` TEXT, `chat_subscriptionmkt_campaigndisplay` INTEGER, `chat_subscriptionmkt_marketingpack` INTEGER, `chat_subscriptionname` TEXT, `chat_subscriptionstart` TEXT, `chat_subscriptiontimestamp` TEXT, `chat_subscriptiontransaction_ref` TEXT, `chat_subscriptionvertical` TEXT, `chat_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `chat_subscriptionexpiration_remaining_days` REAL, `chat_subscriptionis_expired` INTEGER, `chat_subscriptionis_expired_after_time_window` INTEGER, `chat_subscriptionis_expired_before_time_window` INTEGER, `chat_subscriptionrenewal_remaining_days` REAL, `chat_geo_lat` REAL, `chat_geo_lng` REAL, `chat_contactphone` TEXT, `chat_contactwhatsapp_phone` TEXT, `chat_contactemail` TEXT, `chat_ad_id` INTEGER, `chat_ad_title` TEXT, `chat_price` TEXT, `chat_currency` TEXT, `chat_state` TEXT, `chat_description` TEXT, `chat_ad_type` TEXT, `chat_server_date_time` TEXT, `chat_expiry_date` TEXT, `chat_creation_date` TEXT, `chat_listing_date` TEXT, `chat_is_user_author` INTEGER, `chat_is_delivery` INTEGER, `chat_offer_number` TEXT, `chat_comment_number` TEXT, `chat_is_favorite` TEXT, `chat_placeholder_color` TEXT, `chat_both_rated` TEXT, `chat_phone` TEXT, `chat_distance` REAL, `chat_ad_number` TEXT, `chat_favorite_number` TEXT, `chat_view_number` TEXT, `chat_source` TEXT, `chat_all_country` INTEGER, `chat_is_discount` INTEGER, `chat_specialized_ad` INTEGER, `chat_is_sponsored` INTEGER, `chat_is_exchange_accepted` INTEGER, `chat_is_urgent` INTEGER, `chat_is_new` INTEGER, `chat_homepage_sponsoring` INTEGER, `chat_mileage` REAL, `chat_transmission` INTEGER, `chat_fuel` INTEGER, `chat_year` INTEGER, `chat_autoMaker` TEXT, `chat_autoModel` TEXT, `chat_shower` INTEGER, `chat_all_room` INTEGER, `chat_surface` REAL, `chat_surface_unit` TEXT, `chat_floor` INTEGER, `chat_re_offer_type` TEXT, `chat_deal_type` INTEGER, `chat_amount_discount` INTEGER, `chat_deal_custom` TEXT, `chat_is_in_ad_list` TEXT, `chat_is_in_search_list` TEXT, `chat_search_id` TEXT, `chat_is_in_users_ad_list` TEXT, `chat_is_in_notification` TEXT, `chat_collection` TEXT, `chat_address_summary` TEXT, `chat_seats` INTEGER, `chat_moderation_message` TEXT, `chat_max_allowed_photos` INTEGER, `chat_is_paid` INTEGER, `chat_date_validation` TEXT, `chat_images` TEXT, `chat_boostTypes` TEXT, `chat_is_financeable` INTEGER, `chat_financeable_monthly_payment` TEXT, `chat_country_code` TEXT, `chat_photo_pack_cart_id` INTEGER, `chat_is_pack_photo_activated` INTEGER, `chat_local_photo_paths` TEXT, `chat_ad_user_id` TEXT, `chat_ad_username` TEXT, `chat_ad_name` TEXT, `chat_ad_email` TEXT, `chat_ad_password` TEXT, `chat_ad_token` TEXT, `chat_ad_is_contact_friend` TEXT, `chat_ad_is_facebook_friend` TEXT, `chat_ad_rating` TEXT, `chat_ad_main_photo` TEXT, `chat_ad_is_migrated_to_subscription` INTEGER DEFAULT 0, `chat_ad_user_whatsapp` TEXT, `chat_ad_user_telephone` TEXT, `chat_ad_birthday` TEXT, `chat_ad_address` TEXT, `chat_ad_user_favorite_number` TEXT, `chat_ad_user_ad_number` TEXT, `chat_ad_followers` INTEGER, `chat_ad_followings` INTEGER, `chat_ad_registration_date` TEXT, `chat_ad_selling_number` TEXT, `chat_ad_sold_number` TEXT, `chat_ad_rate_number` TEXT, `chat_ad_is_following` INTEGER, `chat_ad_firebase_auth_token` TEXT, `chat_ad_facebook_user_id` TEXT, `chat_ad_notification_state` TEXT, `chat_ad_user_city` TEXT, `chat_ad_user_latitude` TEXT, `chat_ad_user_longitude` TEXT, `chat_ad_user_locality` TEXT, `chat_ad_profile_complete` INTEGER, `chat_ad_is_email_verified` INTEGER, `chat_ad_lastLogin` TEXT, `chat_ad_gender` TEXT, `chat_ad_published_ads` TEXT, `chat_ad_credit_balance` INTEGER, `chat_ad_user_monetization_enabled` INTEGER, `chat_ad_default_allowed_photos` INTEGER, `chat_ad_is_active` INTEGER, `chat_ad_is_pro` INTEGER, `chat_ad_is_pro_verified` INTEGER, `chat_ad_is_pro_feature_enabled` INTEGER, `chat_ad_pro_expiration_date` TEXT, `chat_ad_profile_complete_actions_requiredverifyEmail` INTEGER, `chat_ad_profile_complete_actions_requiredfillMissingData` TEXT, `chat_ad_user_country_id` INTEGER, `chat_ad_user_country_code` TEXT, `chat_ad_user_country_name` TEXT, `chat_ad_user_zip_code` TEXT, `chat_ad_user_country_pro_feature_enabled` INTEGER, `chat_ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `chat_ad_user_financing_available` INTEGER DEFAULT false, `chat_ad_user_country_monetization_enabled` INTEGER, `chat_ad_user_country_currency_id` TEXT, `chat_ad_user_country_currency_name` TEXT, `chat_ad_user_vendor_infosabout` TEXT, `chat_ad_user_vendor_infoscategories` TEXT, `chat_ad_user_vendor_infoswebsite` TEXT, `chat_ad_user_vendor_infosfacebook` TEXT, `chat_ad_user_vendor_infosinstagram` TEXT, `chat_ad_user_vendor_infosphysical_address` TEXT, `chat_ad_user_vendor_infoslatitude` REAL, `chat_ad_user_vendor_infoslongitude` REAL, `chat_ad_subscriptionduration` TEXT, `chat_ad_subscriptionend` TEXT, `chat_ad_subscriptionfeature_adlistingrefresh` INTEGER, `chat_ad_subscriptionfeature_adspack` INTEGER, `chat_ad_subscriptionfeature_creditspack` INTEGER, `chat_ad_subscriptionfeature_proprofile` INTEGER, `chat_ad_subscriptionid` INTEGER, `chat_ad_subscriptionis_active` INTEGER, `chat_ad_subscriptionlevel_icon` TEXT, `chat_ad_subscriptionmkt_campaigndisplay` INTEGER, `chat_ad_subscriptionmkt_marketingpack` INTEGER, `chat_ad_subscriptionname` TEXT, `chat_ad_subscriptionstart` TEXT, `chat_ad_subscriptiontimestamp` TEXT, `chat_ad_subscriptiontransaction_ref` TEXT, `chat_ad_subscriptionvertical` TEXT, `chat_ad_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `chat_ad_subscriptionexpiration_remaining_days` REAL, `chat_ad_subscriptionis_expired` INTEGER, `chat_ad_subscriptionis_expired_after_time_window` INTEGER, `chat_ad_subscriptionis_expired_before_time_window` INTEGER, `chat_ad_subscriptionrenewal_remaining_days` REAL, `chat_ad_geo_lat` REAL, `chat_ad_geo_lng` REAL, `chat_ad_contactphone` TEXT, `chat_ad_contactwhatsapp_phone` TEXT, `chat_ad_contactemail` TEXT, `chat_ad_photo_url_thumb` TEXT, `chat_ad_photo_url_normal` TEXT, `chat_ad_photo_url_state` INTEGER, `chat_geolocation_lat` REAL, `chat_geolocation_lng` REAL, `chat_ad_category_id` TEXT, `chat_ad_category_name` TEXT, `chat_ad_type_category` TEXT, `chat_ad_parent_category_name` TEXT, `chat_ad_category_illustration` TEXT, `chat_ad_specialized_ad` INTEGER, `chat_ad_rangeId` TEXT, `chat_ad_max_price` REAL, `chat_ad_min_year` INTEGER, `chat_ad_max_km` INTEGER, `chat_ad_sub_categories` TEXT, `chat_ad_offer_type` TEXT, `chat_ad_country_id` INTEGER, `chat_ad_country_code` TEXT, `chat_ad_country_name` TEXT, `chat_ad_zip_code` TEXT, `chat_ad_country_pro_feature_enabled` INTEGER, `chat_ad_country_subscription_feature_enabled` INTEGER DEFAULT false, `chat_ad_financing_available` INTEGER DEFAULT false, `chat_ad_country_monetization_enabled` INTEGER, `chat_ad_country_currency_id` TEXT, `chat_ad_country_currency_name` TEXT, `chat_ad_locality_id` INTEGER, `chat_ad_locality_name` TEXT, `chat_ad_locality_country_id` INTEGER, `chat_ad_latitude` REAL, `chat_ad_longitude` REAL, `chat_ad_locality_parent_id` TEXT, `chat_ad_children_locality` TEXT, `chat_ad_isPublic` INTEGER, `chat_ad_stats_views` INTEGER, `chat_ad_stats_favorites` INTEGER, `chat_ad_stats_contacts` INTEGER, PRIMARY KEY(`chat_id`))");
        // country_subscription_feature_enabled and financing_available are NOT NULL with a
        // default. An ALTER TABLE ADD COLUMN with NOT NULL needs that default to fill rows already
        // present, and an insert that omits these columns also gets it. The other flags have no
        // default, so they must always be supplied. Inside the tables that embed a country, the
        // same two columns are nullable but keep the default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`country_id` INTEGER NOT NULL, `country_code` TEXT, `country_name` TEXT, `zip_code` TEXT, `country_pro_feature_enabled` INTEGER NOT NULL, `country_subscription_feature_enabled` INTEGER NOT NULL DEFAULT false, `financing_available` INTEGER NOT NULL DEFAULT false, `country_monetization_enabled` INTEGER NOT NULL, `country_currency_id` TEXT, `country_currency_name` TEXT, PRIMARY KEY(`country_id`))");
        // Two columns keyed by a TEXT currency_id. The same pair appears flattened into every
        // country column group as country_currency_id and country_currency_name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Currency` (`currency_id` TEXT NOT NULL, `currency_name` TEXT, PRIMARY KEY(`currency_id`))");
        // cat_id is a lone INTEGER key and so aliases the rowid. days_until_exp and
        // days_until_reset accept NULL, while max_quota, cost_in_credits and remaining must always
        // be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LimitedCategory` (`cat_id` INTEGER NOT NULL, `days_until_exp` INTEGER, `days_until_reset` INTEGER, `max_quota` INTEGER NOT NULL, `cost_in_credits` INTEGER NOT NULL, `remaining` INTEGER NOT NULL, PRIMARY KEY(`cat_id`))");
        // This table is keyed by limited_cat_id and holds only an onboarding flag. No foreign key
        // ties it to LimitedCategory, so deleting or replacing LimitedCategory rows leaves these
        // flags untouched. A state row can also exist for an id with no LimitedCategory row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LimitedCategoryState` (`limited_cat_id` INTEGER NOT NULL, `onboarding_showed` INTEGER NOT NULL, PRIMARY KEY(`limited_cat_id`))");
        // locality_parent_id is TEXT although locality_id is INTEGER, so code linking a child to
        // its parent has to convert between the two. latitude, longitude and isPublic are NOT
        // NULL; the name and children_locality may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Locality` (`locality_id` INTEGER NOT NULL, `locality_name` TEXT, `locality_country_id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `locality_parent_id` TEXT, `children_locality` TEXT, `isPublic` INTEGER NOT NULL, PRIMARY KEY(`locality_id`))");
        // Message flattens three groups. Its own fields are creation_date, error, message_id,
        // message_content and msg. The offer is a whole Chat under offer_, so columns stack three
        // prefixes, as in offer_chat_ad_user_id. The sender is a user under sender_. Only the key
        // and error are NOT NULL: offer_offer_type and offer_error are nullable here even though
        // Chat declares offer_type and error NOT NULL, because the whole offer group may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`creation_date` TEXT, `error` INTEGER NOT NULL, `message_id` TEXT NOT NULL, `message_content` TEXT, `msg` TEXT, `offer_chat_id` TEXT, `offer_state` TEXT, `offer_creation_date` TEXT, `offer_execution_date` TEXT, `offer_last_message` TEXT, `offer_date_update` TEXT, `offer_price` TEXT, `offer_code` TEXT, `offer_message` TEXT, `offer_offer_type` INTEGER, `offer_error` INTEGER, `offer_chat_user_id` TEXT, `offer_chat_username` TEXT, `offer_chat_name` TEXT, `offer_chat_email` TEXT, `offer_chat_password` TEXT, `offer_chat_token` TEXT, `offer_chat_is_contact_friend` TEXT, `offer_chat_is_facebook_friend` TEXT, `offer_chat_rating` TEXT, `offer_chat_main_photo` TEXT, `offer_chat_is_migrated_to_subscription` INTEGER DEFAULT 0, `offer_chat_user_whatsapp` TEXT, `offer_chat_user_telephone` TEXT, `offer_chat_birthday` TEXT, `offer_chat_address` TEXT, `offer_chat_user_favorite_number` TEXT, `offer_chat_user_ad_number` TEXT, `offer_chat_followers` INTEGER, `offer_chat_followings` INTEGER, `offer_chat_registration_date` TEXT, `offer_chat_selling_number` TEXT, `offer_chat_sold_number` TEXT, `offer_chat_rate_number` TEXT, `offer_chat_is_following` INTEGER, `offer_chat_firebase_auth_token` TEXT, `offer_chat_facebook_user_id` TEXT, `offer_chat_notification_state` TEXT, `offer_chat_user_city` TEXT, `offer_chat_user_latitude` TEXT, `offer_chat_user_longitude` TEXT, `offer_chat_user_locality` TEXT, `offer_chat_profile_complete` INTEGER, `offer_chat_is_email_verified` INTEGER, `offer_chat_lastLogin` TEXT, `offer_chat_gender` TEXT, `offer_chat_published_ads` TEXT, `offer_chat_credit_balance` INTEGER, `offer_chat_user_monetization_enabled` INTEGER, `offer_chat_default_allowed_photos` INTEGER, `offer_chat_is_active` INTEGER, `offer_chat_is_pro` INTEGER, `offer_chat_is_pro_verified` INTEGER, `offer_chat_is_pro_feature_enabled` INTEGER, `offer_chat_pro_expiration_date` TEXT, `offer_chat_profile_complete_actions_requiredverifyEmail` INTEGER, `offer_chat_profile_complete_actions_requiredfillMissingData` TEXT, `offer_chat_user_country_id` INTEGER, `offer_chat_user_country_code` TEXT, `offer_chat_user_country_name` TEXT, `offer_chat_user_zip_code` TEXT, `offer_chat_user_country_pro_feature_enabled` INTEGER, `offer_chat_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `offer_chat_user_financing_available` INTEGER DEFAULT false, `offer_chat_user_country_monetization_enabled` INTEGER, `offer_chat_user_country_currency_id` TEXT, `offer_chat_user_country_currency_name` TEXT, `offer_chat_user_vendor_infosabout` TEXT, `offer_chat_user_vendor_infoscategories` TEXT, `offer_chat_user_vendor_infoswebsite` TEXT, `offer_chat_user_vendor_infosfacebook` TEXT, `offer_chat_user_vendor_infosinstagram` TEXT, `offer_chat_user_vendor_infosphysical_address` TEXT, `offer_chat_user_vendor_infoslatitude` REAL, `offer_chat_user_vendor_infoslongitude` REAL, `offer_chat_subscriptionduration` TEXT, `offer_chat_subscriptionend` TEXT, `offer_chat_subscriptionfeature_adlistingrefresh` INTEGER, `offer_chat_subscriptionfeature_adspack` INTEGER, `offer_chat_subscriptionfeature_creditspack` INTEGER, `offer_chat_subscriptionfeature_proprofile` INTEGER, `offer_chat_subscriptionid` INTEGER, `offer_chat_subscriptionis_active` INTEGER, `offer_chat_subscriptionlevel_icon` TEXT, `offer_chat_subscriptionmkt_campaigndisplay` INTEGER, `offer_chat_subscriptionmkt_marketingpack` INTEGER, `offer_chat_subscriptionname` TEXT, `offer_chat_subscriptionstart` TEXT, `offer_chat_subscriptiontimestamp` TEXT, `offer_chat_subscriptiontransaction_ref` TEXT, `offer_chat_subscriptionvertical` TEXT, `offer_chat_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `offer_chat_subscriptionexpiration_remaining_days` REAL, `offer_chat_subscriptionis_expired` INTEGER, `offer_chat_subscriptionis_expired_after_time_window` INTEGER, `offer_chat_subscriptionis_expired_before_time_window` INTEGER, `offer_chat_subscriptionrenewal_remaining_days` REAL, `offer_chat_geo_lat` REAL, `offer_chat_geo_lng` REAL, `offer_chat_contactphone` TEXT, `offer_chat_contactwhatsapp_phone` TEXT, `offer_chat_contactemail` TEXT, `offer_chat_ad_id` INTEGER, `offer_chat_ad_title` TEXT, `offer_chat_price` TEXT, `offer_chat_currency` TEXT, `offer_chat_state` TEXT, `offer_chat_description` TEXT, `offer_chat_ad_type` TEXT, `offer_chat_server_date_time` TEXT, `offer_chat_expiry_date` TEXT, `offer_chat_creation_date` TEXT, `offer_chat_listing_date` TEXT, `offer_chat_is_user_author` INTEGER, `offer_chat_is_delivery` INTEGER, `offer_chat_offer_number` TEXT, `offer_chat_comment_number` TEXT, `offer_chat_is_favorite` TEXT, `offer_chat_placeholder_color` TEXT, `offer_chat_both_rated` TEXT, `offer_chat_phone` TEXT, `offer_chat_distance` REAL, `offer_chat_ad_number` TEXT, `offer_chat_favorite_number` TEXT, `offer_chat_view_number` TEXT, `offer_chat_source` TEXT, `offer_chat_all_country` INTEGER, `offer_chat_is_discount` INTEGER, `offer_chat_specialized_ad` INTEGER, `offer_chat_is_sponsored` INTEGER, `offer_chat_is_exchange_accepted` INTEGER, `offer_chat_is_urgent` INTEGER, `offer_chat_is_new` INTEGER, `offer_chat_homepage_sponsoring` INTEGER, `offer_chat_mileage` REAL, `offer_chat_transmission` INTEGER, `offer_chat_fuel` INTEGER, `offer_chat_year` INTEGER, `offer_chat_autoMaker` TEXT, `offer_chat_autoModel` TEXT, `offer_chat_shower` INTEGER, `offer_chat_all_room` INTEGER, `offer_chat_surface` REAL, `offer_chat_surface_unit` TEXT, `offer_chat_floor` INTEGER, `offer_chat_re_offer_type` TEXT, `offer_chat_deal_type` INTEGER, `offer_chat_amount_discount` INTEGER, `offer_chat_deal_custom` TEXT, `offer_chat_is_in_ad_list` TEXT, `offer_chat_is_in_search_list` TEXT, `offer_chat_search_id` TEXT, `offer_chat_is_in_users_ad_list` TEXT, `offer_chat_is_in_notification` TEXT, `offer_chat_collection` TEXT, `offer_chat_address_summary` TEXT, `offer_chat_seats` INTEGER, `offer_chat_moderation_message` TEXT, `offer_chat_max_allowed_photos` INTEGER, `offer_chat_is_paid` INTEGER, `offer_chat_date_validation` TEXT, `offer_chat_images` TEXT, `offer_chat_boostTypes` TEXT, `offer_chat_is_financeable` INTEGER, `offer_chat_financeable_monthly_payment` TEXT, `offer_chat_country_code` TEXT, `offer_chat_photo_pack_cart_id` INTEGER, `offer_chat_is_pack_photo_activated` INTEGER, `offer_chat_local_photo_paths` TEXT, `offer_chat_ad_user_id` TEXT, `offer_chat_ad_username` TEXT, `offer_chat_ad_name` TEXT, `offer_chat_ad_email` TEXT, `offer_chat_ad_password` TEXT, `offer_chat_ad_token` TEXT, `offer_chat_ad_is_contact_friend` TEXT, `offer_chat_ad_is_facebook_friend` TEXT, `offer_chat_ad_rating` TEXT, `offer_chat_ad_main_photo` TEXT, `offer_chat_ad_is_migrated_to_subscription` INTEGER DEFAULT 0, `offer_chat_ad_user_whatsapp` TEXT, `offer_chat_ad_user_telephone` TEXT, `offer_chat_ad_birthday` TEXT, `offer_chat_ad_address` TEXT, `offer_chat_ad_user_favorite_number` TEXT, `offer_chat_ad_user_ad_number` TEXT, `offer_chat_ad_followers` INTEGER, `offer_chat_ad_followings` INTEGER, `offer_chat_ad_registration_date` TEXT, `offer_chat_ad_selling_number` TEXT, `offer_chat_ad_sold_number` TEXT, `offer_chat_ad_rate_number` TEXT, `offer_chat_ad_is_following` INTEGER, `offer_chat_ad_firebase_auth_token` TEXT, `offer_chat_ad_facebook_user_id` TEXT, `offer_chat_ad_notification_state` TEXT, `offer_chat_ad_user_city` TEXT, `offer_chat_ad_user_latitude` TEXT, `offer_chat_ad_user_longitude` TEXT, `offer_chat_ad_user_locality` TEXT, `offer_chat_ad_profile_complete` INTEGER, `offer_chat_ad_is_email_verified` INTEGER, `offer_chat_ad_lastLogin` TEXT, `offer_chat_ad_gender` TEXT, `offer_chat_ad_published_ads` TEXT, `offer_chat_ad_credit_balance` INTEGER, `offer_chat_ad_user_monetization_enabled` INTEGER, `offer_chat_ad_default_allowed_photos` INTEGER, `offer_chat_ad_is_active` INTEGER, `offer_chat_ad_is_pro` INTEGER, `offer_chat_ad_is_pro_verified` INTEGER, `offer_chat_ad_is_pro_feature_enabled` INTEGER, `offer_chat_ad_pro_expiration_date` TEXT, `offer_chat_ad_profile_complete_actions_requiredverifyEmail` INTEGER, `offer_chat_ad_profile_complete_actions_requiredfillMissingData` TEXT, `offer_chat_ad_user_country_id` INTEGER, `offer_chat_ad_user_country_code` TEXT, `offer_chat_ad_user_country_name` TEXT, `offer_chat_ad_user_zip_code` TEXT, `offer_chat_ad_user_country_pro_feature_enabled` INTEGER, `offer_chat_ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `offer_chat_ad_user_financing_available` INTEGER DEFAULT false, `offer_chat_ad_user_country_monetization_enabled` INTEGER, `offer_chat_ad_user_country_currency_id` TEXT, `offer_chat_ad_user_country_currency_name` TEXT, `offer_chat_ad_user_vendor_infosabout` TEXT, `offer_chat_ad_user_vendor_infoscategories` TEXT, `offer_chat_ad_user_vendor_infoswebsite` TEXT, `offer_chat_ad_user_vendor_infosfacebook` TEXT, `offer_chat_ad_user_vendor_infosinstagram` TEXT, `offer_chat_ad_user_vendor_infosphysical_address` TEXT, `offer_chat_ad_user_vendor_infoslatitude` REAL, `offer_chat_ad_user_vendor_infoslongitude` REAL, `offer_chat_ad_subscriptionduration` TEXT, `offer_chat_ad_subscriptionend` TEXT, `offer_chat_ad_subscriptionfeature_adlistingrefresh` INTEGER, `offer_chat_ad_subscriptionfeature_adspack` INTEGER, `offer_chat_ad_subscriptionfeature_creditspack` INTEGER, `offer_chat_ad_subscriptionfeature_proprofile` INTEGER, `offer_chat_ad_subscriptionid` INTEGER, `offer_chat_ad_subscriptionis_active` INTEGER, `offer_chat_ad_subscriptionlevel_icon` TEXT, `offer_chat_ad_subscriptionmkt_campaigndisplay` INTEGER, `offer_chat_ad_subscriptionmkt_marketingpack` INTEGER, `offer_chat_ad_subscriptionname` TEXT, `offer_chat_ad_subscriptionstart` TEXT, `offer_chat_ad_subscriptiontimestamp` TEXT, `offer_chat_ad_subscriptiontransaction_ref` TEXT, `offer_chat_ad_subscriptionvertical` TEXT, `offer_chat_ad_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `offer_chat_ad_subscriptionexpiration_remaining_days` REAL, `offer_chat_ad_subscriptionis_expired` INTEGER, `offer_chat_ad_subscriptionis_expired_after_time_window` INTEGER, `offer_chat_ad_subscriptionis_expired_before_time_window` INTEGER, `offer_chat_ad_subscriptionrenewal_remaining_days` REAL, `offer_chat_ad_geo_lat` REAL, `offer_chat_ad_geo_lng` REAL, `offer_chat_ad_contactphone` TEXT, `offer_chat_ad_contactwhatsapp_phone` TEXT, `offer_chat_ad_contactemail` TEXT, `offer_chat_ad_photo_url_thumb` TEXT, `offer_chat_ad_photo_url_normal` TEXT, `offer_chat_ad_photo_url_state` INTEGER, `offer_chat_geolocation_lat` REAL, `offer_chat_geolocation_lng` REAL, `offer_chat_ad_category_id` TEXT, `offer_chat_ad_category_name` TEXT, `offer_chat_ad_type_category` TEXT, `offer_chat_ad_parent_category_name` TEXT, `offer_chat_ad_category_illustration` TEXT, `offer_chat_ad_specialized_ad` INTEGER, `offer_chat_ad_rangeId` TEXT, `offer_chat_ad_max_price` REAL, `offer_chat_ad_min_year` INTEGER, `offer_chat_ad_max_km` INTEGER, `offer_chat_ad_sub_categories` TEXT, `offer_chat_ad_offer_type` TEXT, `offer_chat_ad_country_id` INTEGER, `offer_chat_ad_country_code` TEXT, `offer_chat_ad_country_name` TEXT, `offer_chat_ad_zip_code` TEXT, `offer_chat_ad_country_pro_feature_enabled` INTEGER, `offer_chat_ad_country_subscription_feature_enabled` INTEGER DEFAULT false, `offer_chat_ad_financing_available` INTEGER DEFAULT false, `offer_chat_ad_country_monetization_enabled` INTEGER, `offer_chat_ad_country_currency_id` TEXT, `offer_chat_ad_country_currency_name` TEXT, `offer_chat_ad_locality_id` INTEGER, `offer_chat_ad_locality_name` TEXT, `offer_chat_ad_locality_country_id` INTEGER, `offer_chat_ad_latitude` REAL, `offer_chat_ad_longitude` REAL, `offer_chat_ad_locality_parent_id` TEXT, `offer_chat_ad_children_locality` TEXT, `offer_chat_ad_isPublic` INTEGER, `offer_chat_ad_stats_views` INTEGER, `offer_chat_ad_stats_favorites` INTEGER, `offer_chat_ad_stats_contacts` INTEGER, `sender_user_id` TEXT, `sender_username` TEXT, `sender_name` TEXT, `sender_email` TEXT, `sender_password` TEXT, `sender_token` TEXT, `sender_is_contact_friend` TEXT, `sender_is_facebook_friend` TEXT, `sender_rating` TEXT, `sender_main_photo` TEXT, `sender_is_migrated_to_subscription` INTEGER DEFAULT 0, `sender_user_whatsapp` TEXT, `sender_user_telephone` TEXT, `sender_birthday` TEXT, `sender_address` TEXT, `sender_user_favorite_number` TEXT, `sender_user_ad_number` TEXT, `sender_followers` INTEGER, `sender_followings` INTEGER, `sender_registration_date` TEXT, `sender_selling_number` TEXT, `sender_sold_number` TEXT, `sender_rate_number` TEXT, `sender_is_following` INTEGER, `sender_firebase_auth_token` TEXT, `sender_facebook_user_id` TEXT, `sender_notification_state` TEXT, `sender_user_city` TEXT, `sender_user_latitude` TEXT, `sender_user_longitude` TEXT, `sender_user_locality` TEXT, `sender_profile_complete` INTEGER, `sender_is_email_verified` INTEGER, `sender_lastLogin` TEXT, `sender_gender` TEXT, `sender_published_ads` TEXT, `sender_credit_balance` INTEGER, `sender_user_monetization_enabled` INTEGER, `sender_default_allowed_photos` INTEGER, `sender_is_active` INTEGER, `sender_is_pro` INTEGER, `sender_is_pro_verified` INTEGER, `sender_is_pro_feature_enabled` INTEGER, `sender_pro_expiration_date` TEXT, `sender_profile_complete_actions_requiredverifyEmail` INTEGER, `sender_profile_complete_actions_requiredfillMissingData` TEXT, `sender_user_country_id` INTEGER, `sender_user_country_code` TEXT, `sender_user_country_name` TEXT, `sender_user_zip_code` TEXT, `sender_user_country_pro_feature_enabled` INTEGER, `sender_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `sender_user_financing_available` INTEGER DEFAULT false, `sender_user_country_monetization_enabled` INTEGER, `sender_user_country_currency_id` TEXT, `sender_user_country_currency_name` TEXT, `sender_user_vendor_infosabout` TEXT, `sender_user_vendor_infoscategories` TEXT, `sender_user_vendor_infoswebsite` TEXT, `sender_user_vendor_infosfacebook` TEXT, `sender_user_vendor_infosinstagram` TEXT, `sender_user_vendor_infosphysical_address` TEXT, `sender_user_vendor_infoslatitude` REAL, `sender_user_vendor_infoslongitude` REAL, `sender_subscriptionduration` TEXT, `sender_subscriptionend` TEXT, `sender_subscriptionfeature_adlistingrefresh` INTEGER, `sender_subscriptionfeature_adspack` INTEGER, `sender_subscriptionfeature_creditspack` INTEGER, `sender_subscriptionfeature_proprofile` INTEGER, `sender_subscriptionid` INTEGER, `sender_subscriptionis_active` INTEGER, `sender_subscriptionlevel_icon` TEXT, `sender_subscriptionmkt_campaigndisplay` INTEGER, `sender_subscriptionmkt_marketingpack` INTEGER, `sender_subscriptionname` TEXT, `sender_subscriptionstart` TEXT, `sender_subscriptiontimestamp` TEXT, `sender_subscriptiontransaction_ref` TEXT, `sender_subscriptionvertical` TEXT, `sender_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `sender_subscriptionexpiration_remaining_days` REAL, `sender_subscriptionis_expired` INTEGER, `sender_subscriptionis_expired_after_time_window` INTEGER, `sender_subscriptionis_expired_before_time_window` INTEGER, `sender_subscriptionrenewal_remaining_days` REAL, `sender_geo_lat` REAL, `sender_geo_lng` REAL, `sender_contactphone` TEXT, `sender_contactwhatsapp_phone` TEXT, `sender_contactemail` TEXT, PRIMARY KEY(`message_id`))");
        // Here creation_date is INTEGER NOT NULL, whereas Ad, Chat and Message store creation_date
        // as TEXT, so the values need conversion before comparing across tables. A user and an ad
        // share the notification_ prefix, which is why the user's notification_state becomes
        // notification_notification_state. The firebase_notification columns at the end form one
        // more nullable group, left all NULL when that part is absent. clicked and fromFirebase
        // must always be set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`notification_id` TEXT NOT NULL, `notification_title` TEXT, `notification_desc` TEXT, `notification_type` TEXT, `creation_date` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `ownerId` TEXT, `fromFirebase` INTEGER NOT NULL, `notification_user_id` TEXT, `notification_username` TEXT, `notification_name` TEXT, `notification_email` TEXT, `notification_password` TEXT, `notification_token` TEXT, `notification_is_contact_friend` TEXT, `notification_is_facebook_friend` TEXT, `notification_rating` TEXT, `notification_main_photo` TEXT, `notification_is_migrated_to_subscription` INTEGER DEFAULT 0, `notification_user_whatsapp` TEXT, `notification_user_telephone` TEXT, `notification_birthday` TEXT, `notification_address` TEXT, `notification_user_favorite_number` TEXT, `notification_user_ad_number` TEXT, `notification_followers` INTEGER, `notification_followings` INTEGER, `notification_registration_date` TEXT, `notification_selling_number` TEXT, `notification_sold_number` TEXT, `notification_rate_number` TEXT, `notification_is_following` INTEGER, `notification_firebase_auth_token` TEXT, `notification_facebook_user_id` TEXT, `notification_notification_state` TEXT, `notification_user_city` TEXT, `notification_user_latitude` TEXT, `notification_user_longitude` TEXT, `notification_user_locality` TEXT, `notification_profile_complete` INTEGER, `notification_is_email_verified` INTEGER, `notification_lastLogin` TEXT, `notification_gender` TEXT, `notification_published_ads` TEXT, `notification_credit_balance` INTEGER, `notification_user_monetization_enabled` INTEGER, `notification_default_allowed_photos` INTEGER, `notification_is_active` INTEGER, `notification_is_pro` INTEGER, `notification_is_pro_verified` INTEGER, `notification_is_pro_feature_enabled` INTEGER, `notification_pro_expiration_date` TEXT, `notification_profile_complete_actions_requiredverifyEmail` INTEGER, `notification_profile_complete_actions_requiredfillMissingData` TEXT, `notification_user_country_id` INTEGER, `notification_user_country_code` TEXT, `notification_user_country_name` TEXT, `notification_user_zip_code` TEXT, `notification_user_country_pro_feature_enabled` INTEGER, `notification_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `notification_user_financing_available` INTEGER DEFAULT false, `notification_user_country_monetization_enabled` INTEGER, `notification_user_country_currency_id` TEXT, `notification_user_country_currency_name` TEXT, `notification_user_vendor_infosabout` TEXT, `notification_user_vendor_infoscategories` TEXT, `notification_user_vendor_infoswebsite` TEXT, `notification_user_vendor_infosfacebook` TEXT, `notification_user_vendor_infosinstagram` TEXT, `notification_user_vendor_infosphysical_address` TEXT, `notification_user_vendor_infoslatitude` REAL, `notification_user_vendor_infoslongitude` REAL, `notification_subscriptionduration` TEXT, `notification_subscriptionend` TEXT, `notification_subscriptionfeature_adlistingrefresh` INTEGER, `notification_subscriptionfeature_adspack` INTEGER, `notification_subscriptionfeature_creditspack` INTEGER, `notification_subscriptionfeature_proprofile` INTEGER, `notification_subscriptionid` INTEGER, `notification_subscriptionis_active` INTEGER, `notification_subscriptionlevel_icon` TEXT, `notification_subscriptionmkt_campaigndisplay` INTEGER, `notification_subscriptionmkt_marketingpack` INTEGER, `notification_subscriptionname` TEXT, `notification_subscriptionstart` TEXT, `notification_subscriptiontimestamp` TEXT, `notification_subscriptiontransaction_ref` TEXT, `notification_subscriptionvertical` TEXT, `notification_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `notification_subscriptionexpiration_remaining_days` REAL, `notification_subscriptionis_expired` INTEGER, `notification_subscriptionis_expired_after_time_window` INTEGER, `notification_subscriptionis_expired_before_time_window` INTEGER, `notification_subscriptionrenewal_remaining_days` REAL, `notification_geo_lat` REAL, `notification_geo_lng` REAL, `notification_contactphone` TEXT, `notification_contactwhatsapp_phone` TEXT, `notification_contactemail` TEXT, `notification_ad_id` INTEGER, `notification_ad_title` TEXT, `notification_price` TEXT, `notification_currency` TEXT, `notification_state` TEXT, `notification_description` TEXT, `notification_ad_type` TEXT, `notification_server_date_time` TEXT, `notification_expiry_date` TEXT, `notification_creation_date` TEXT, `notification_listing_date` TEXT, `notification_is_user_author` INTEGER, `notification_is_delivery` INTEGER, `notification_offer_number` TEXT, `notification_comment_number` TEXT, `notification_is_favorite` TEXT, `notification_placeholder_color` TEXT, `notification_both_rated` TEXT, `notification_phone` TEXT, `notification_distance` REAL, `notification_ad_number` TEXT, `notification_favorite_number` TEXT, `notification_view_number` TEXT, `notification_source` TEXT, `notification_all_country` INTEGER, `notification_is_discount` INTEGER, `notification_specialized_ad` INTEGER, `notification_is_sponsored` INTEGER, `notification_is_exchange_accepted` INTEGER, `notification_is_urgent` INTEGER, `notification_is_new` INTEGER, `notification_homepage_sponsoring` INTEGER, `notification_mileage` REAL, `notification_transmission` INTEGER, `notification_fuel` INTEGER, `notification_year` INTEGER, `notification_autoMaker` TEXT, `notification_autoModel` TEXT, `notification_shower` INTEGER, `notification_all_room` INTEGER, `notification_surface` REAL, `notification_surface_unit` TEXT, `notification_floor` INTEGER, `notification_re_offer_type` TEXT, `notification_deal_type` INTEGER, `notification_amount_discount` INTEGER, `notification_deal_custom` TEXT, `notification_is_in_ad_list` TEXT, `notification_is_in_search_list` TEXT, `notification_search_id` TEXT, `notification_is_in_users_ad_list` TEXT, `notification_is_in_notification` TEXT, `notification_collection` TEXT, `notification_address_summary` TEXT, `notification_seats` INTEGER, `notification_moderation_message` TEXT, `notification_max_allowed_photos` INTEGER, `notification_is_paid` INTEGER, `notification_date_validation` TEXT, `notification_images` TEXT, `notification_boostTypes` TEXT, `notification_is_financeable` INTEGER, `notification_financeable_monthly_payment` TEXT, `notification_country_code` TEXT, `notification_photo_pack_cart_id` INTEGER, `notification_is_pack_photo_activated` INTEGER, `notification_local_photo_paths` TEXT, `notification_ad_user_id` TEXT, `notification_ad_username` TEXT, `notification_ad_name` TEXT, `notification_ad_email` TEXT, `notification_ad_password` TEXT, `notification_ad_token` TEXT, `notification_ad_is_contact_friend` TEXT, `notification_ad_is_facebook_friend` TEXT, `notification_ad_rating` TEXT, `notification_ad_main_photo` TEXT, `notification_ad_is_migrated_to_subscription` INTEGER DEFAULT 0, `notification_ad_user_whatsapp` TEXT, `notification_ad_user_telephone` TEXT, `notification_ad_birthday` TEXT, `notification_ad_address` TEXT, `notification_ad_user_favorite_number` TEXT, `notification_ad_user_ad_number` TEXT, `notification_ad_followers` INTEGER, `notification_ad_followings` INTEGER, `notification_ad_registration_date` TEXT, `notification_ad_selling_number` TEXT, `notification_ad_sold_number` TEXT, `notification_ad_rate_number` TEXT, `notification_ad_is_following` INTEGER, `notification_ad_firebase_auth_token` TEXT, `notification_ad_facebook_user_id` TEXT, `notification_ad_notification_state` TEXT, `notification_ad_user_city` TEXT, `notification_ad_user_latitude` TEXT, `notification_ad_user_longitude` TEXT, `notification_ad_user_locality` TEXT, `notification_ad_profile_complete` INTEGER, `notification_ad_is_email_verified` INTEGER, `notification_ad_lastLogin` TEXT, `notification_ad_gender` TEXT, `notification_ad_published_ads` TEXT, `notification_ad_credit_balance` INTEGER, `notification_ad_user_monetization_enabled` INTEGER, `notification_ad_default_allowed_photos` INTEGER, `notification_ad_is_active` INTEGER, `notification_ad_is_pro` INTEGER, `notification_ad_is_pro_verified` INTEGER, `notification_ad_is_pro_feature_enabled` INTEGER, `notification_ad_pro_expiration_date` TEXT, `notification_ad_profile_complete_actions_requiredverifyEmail` INTEGER, `notification_ad_profile_complete_actions_requiredfillMissingData` TEXT, `notification_ad_user_country_id` INTEGER, `notification_ad_user_country_code` TEXT, `notification_ad_user_country_name` TEXT, `notification_ad_user_zip_code` TEXT, `notification_ad_user_country_pro_feature_enabled` INTEGER, `notification_ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `notification_ad_user_financing_available` INTEGER DEFAULT false, `notification_ad_user_country_monetization_enabled` INTEGER, `notification_ad_user_country_currency_id` TEXT, `notification_ad_user_country_currency_name` TEXT, `notification_ad_user_vendor_infosabout` TEXT, `notification_ad_user_vendor_infoscategories` TEXT, `notification_ad_user_vendor_infoswebsite` TEXT, `notification_ad_user_vendor_infosfacebook` TEXT, `notification_ad_user_vendor_infosinstagram` TEXT, `notification_ad_user_vendor_infosphysical_address` TEXT, `notification_ad_user_vendor_infoslatitude` REAL, `notification_ad_user_vendor_infoslongitude` REAL, `notification_ad_subscriptionduration` TEXT, `notification_ad_subscriptionend` TEXT, `notification_ad_subscriptionfeature_adlistingrefresh` INTEGER, `notification_ad_subscriptionfeature_adspack` INTEGER, `notification_ad_subscriptionfeature_creditspack` INTEGER, `notification_ad_subscriptionfeature_proprofile` INTEGER, `notification_ad_subscriptionid` INTEGER, `notification_ad_subscriptionis_active` INTEGER, `notification_ad_subscriptionlevel_icon` TEXT, `notification_ad_subscriptionmkt_campaigndisplay` INTEGER, `notification_ad_subscriptionmkt_marketingpack` INTEGER, `notification_ad_subscriptionname` TEXT, `notification_ad_subscriptionstart` TEXT, `notification_ad_subscriptiontimestamp` TEXT, `notification_ad_subscriptiontransaction_ref` TEXT, `notification_ad_subscriptionvertical` TEXT, `notification_ad_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `notification_ad_subscriptionexpiration_remaining_days` REAL, `notification_ad_subscriptionis_expired` INTEGER, `notification_ad_subscriptionis_expired_after_time_window` INTEGER, `notification_ad_subscriptionis_expired_before_time_window` INTEGER, `notification_ad_subscriptionrenewal_remaining_days` REAL, `notification_ad_geo_lat` REAL, `notification_ad_geo_lng` REAL, `notification_ad_contactphone` TEXT, `notification_ad_contactwhatsapp_phone` TEXT, `notification_ad_contactemail` TEXT, `notification_ad_photo_url_thumb` TEXT, `notification_ad_photo_url_normal` TEXT, `notification_ad_photo_url_state` INTEGER, `notification_geolocation_lat` REAL, `notification_geolocation_lng` REAL, `notification_ad_category_id` TEXT, `notification_ad_category_name` TEXT, `notification_ad_type_category` TEXT, `notification_ad_parent_category_name` TEXT, `notification_ad_category_illustration` TEXT, `notification_ad_specialized_ad` INTEGER, `notification_ad_rangeId` TEXT, `notification_ad_max_price` REAL, `notification_ad_min_year` INTEGER, `notification_ad_max_km` INTEGER, `notification_ad_sub_categories` TEXT, `notification_ad_offer_type` TEXT, `notification_ad_country_id` INTEGER, `notification_ad_country_code` TEXT, `notification_ad_country_name` TEXT, `notification_ad_zip_code` TEXT, `notification_ad_country_pro_feature_enabled` INTEGER, `notification_ad_country_subscription_feature_enabled` INTEGER DEFAULT false, `notification_ad_financing_available` INTEGER DEFAULT false, `notification_ad_country_monetization_enabled` INTEGER, `notification_ad_country_currency_id` TEXT, `notification_ad_country_currency_name` TEXT, `notification_ad_locality_id` INTEGER, `notification_ad_locality_name` TEXT, `notification_ad_locality_country_id` INTEGER, `notification_ad_latitude` REAL, `notification_ad_longitude` REAL, `notification_ad_locality_parent_id` TEXT, `notification_ad_children_locality` TEXT, `notification_ad_isPublic` INTEGER, `notification_ad_stats_views` INTEGER, `notification_ad_stats_favorites` INTEGER, `notification_ad_stats_contacts` INTEGER, `firebase_notificationtitle` TEXT, `firebase_notificationmessage` TEXT, `firebase_notificationimage_link` TEXT, `firebase_notificationdeep_link` TEXT, `firebase_notificationtimestamp` INTEGER, PRIMARY KEY(`notification_id`))");
        // Rating uses three prefixes: a user under rating_user_ (hence rating_user_user_id), an ad
        // under rating_ (rating_ad_id, rating_price, and its author as rating_ad_user_id), and a
        // second user under rater_. rating_id is the INTEGER key, while rating_comment, value and
        // created_at are Rating's own columns and may all be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Rating` (`rating_id` INTEGER NOT NULL, `rating_comment` TEXT, `value` TEXT, `created_at` TEXT, `rating_user_user_id` TEXT, `rating_user_username` TEXT, `rating_user_name` TEXT, `rating_user_email` TEXT, `rating_user_password` TEXT, `rating_user_token` TEXT, `rating_user_is_contact_friend` TEXT, `rating_user_is_facebook_friend` TEXT, `rating_user_rating` TEXT, `rating_user_main_photo` TEXT, `rating_user_is_migrated_to_subscription` INTEGER DEFAULT 0, `rating_user_user_whatsapp` TEXT, `rating_user_user_telephone` TEXT, `rating_user_birthday` TEXT, `rating_user_address` TEXT, `rating_user_user_favorite_number` TEXT, `rating_user_user_ad_number` TEXT, `rating_user_followers` INTEGER, `rating_user_followings` INTEGER, `rating_user_registration_date` TEXT, `rating_user_selling_number` TEXT, `rating_user_sold_number` TEXT, `rating_user_rate_number` TEXT, `rating_user_is_following` INTEGER, `rating_user_firebase_auth_token` TEXT, `rating_user_facebook_user_id` TEXT, `rating_user_notification_state` TEXT, `rating_user_user_city` TEXT, `rating_user_user_latitude` TEXT, `rating_user_user_longitude` TEXT, `rating_user_user_locality` TEXT, `rating_user_profile_complete` INTEGER, `rating_user_is_email_verified` INTEGER, `rating_user_lastLogin` TEXT, `rating_user_gender` TEXT, `rating_user_published_ads` TEXT, `rating_user_credit_balance` INTEGER, `rating_user_user_monetization_enabled` INTEGER, `rating_user_default_allowed_photos` INTEGER, `rating_user_is_active` INTEGER, `rating_user_is_pro` INTEGER, `rating_user_is_pro_verified` INTEGER, `rating_user_is_pro_feature_enabled` INTEGER, `rating_user_pro_expiration_date` TEXT, `rating_user_profile_complete_actions_requiredverifyEmail` INTEGER, `rating_user_profile_complete_actions_requiredfillMissingData` TEXT, `rating_user_user_country_id` INTEGER, `rating_user_user_country_code` TEXT, `rating_user_user_country_name` TEXT, `rating_user_user_zip_code` TEXT, `rating_user_user_country_pro_feature_enabled` INTEGER, `rating_user_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `rating_user_user_financing_available` INTEGER DEFAULT false, `rating_user_user_country_monetization_enabled` INTEGER, `rating_user_user_country_currency_id` TEXT, `rating_user_user_country_currency_name` TEXT, `rating_user_user_vendor_infosabout` TEXT, `rating_user_user_vendor_infoscategories` TEXT, `rating_user_user_vendor_infoswebsite` TEXT, `rating_user_user_vendor_infosfacebook` TEXT, `rating_user_user_vendor_infosinstagram` TEXT, `rating_user_user_vendor_infosphysical_address` TEXT, `rating_user_user_vendor_infoslatitude` REAL, `rating_user_user_vendor_infoslongitude` REAL, `rating_user_subscriptionduration` TEXT, `rating_user_subscriptionend` TEXT, `rating_user_subscriptionfeature_adlistingrefresh` INTEGER, `rating_user_subscriptionfeature_adspack` INTEGER, `rating_user_subscriptionfeature_creditspack` INTEGER, `rating_user_subscriptionfeature_proprofile` INTEGER, `rating_user_subscriptionid` INTEGER, `rating_user_subscriptionis_active` INTEGER, `rating_user_subscriptionlevel_icon` TEXT, `rating_user_subscriptionmkt_campaigndisplay` INTEGER, `rating_user_subscriptionmkt_marketingpack` INTEGER, `rating_user_subscriptionname` TEXT, `rating_user_subscriptionstart` TEXT, `rating_user_subscriptiontimestamp` TEXT, `rating_user_subscriptiontransaction_ref` TEXT, `rating_user_subscriptionvertical` TEXT, `rating_user_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `rating_user_subscriptionexpiration_remaining_days` REAL, `rating_user_subscriptionis_expired` INTEGER, `rating_user_subscriptionis_expired_after_time_window` INTEGER, `rating_user_subscriptionis_expired_before_time_window` INTEGER, `rating_user_subscriptionrenewal_remaining_days` REAL, `rating_user_geo_lat` REAL, `rating_user_geo_lng` REAL, `rating_user_contactphone` TEXT, `rating_user_contactwhatsapp_phone` TEXT, `rating_user_contactemail` TEXT, `rating_ad_id` INTEGER, `rating_ad_title` TEXT, `rating_price` TEXT, `rating_currency` TEXT, `rating_state` TEXT, `rating_description` TEXT, `rating_ad_type` TEXT, `rating_server_date_time` TEXT, `rating_expiry_date` TEXT, `rating_creation_date` TEXT, `rating_listing_date` TEXT, `rating_is_user_author` INTEGER, `rating_is_delivery` INTEGER, `rating_offer_number` TEXT, `rating_comment_number` TEXT, `rating_is_favorite` TEXT, `rating_placeholder_color` TEXT, `rating_both_rated` TEXT, `rating_phone` TEXT, `rating_distance` REAL, `rating_ad_number` TEXT, `rating_favorite_number` TEXT, `rating_view_number` TEXT, `rating_source` TEXT, `rating_all_country` INTEGER, `rating_is_discount` INTEGER, `rating_specialized_ad` INTEGER, `rating_is_sponsored` INTEGER, `rating_is_exchange_accepted` INTEGER, `rating_is_urgent` INTEGER, `rating_is_new` INTEGER, `rating_homepage_sponsoring` INTEGER, `rating_mileage` REAL, `rating_transmission` INTEGER, `rating_fuel` INTEGER, `rating_year` INTEGER, `rating_autoMaker` TEXT, `rating_autoModel` TEXT, `rating_shower` INTEGER, `rating_all_room` INTEGER, `rating_surface` REAL, `rating_surface_unit` TEXT, `rating_floor` INTEGER, `rating_re_offer_type` TEXT, `rating_deal_type` INTEGER, `rating_amount_discount` INTEGER, `rating_deal_custom` TEXT, `rating_is_in_ad_list` TEXT, `rating_is_in_search_list` TEXT, `rating_search_id` TEXT, `rating_is_in_users_ad_list` TEXT, `rating_is_in_notification` TEXT, `rating_collection` TEXT, `rating_address_summary` TEXT, `rating_seats` INTEGER, `rating_moderation_message` TEXT, `rating_max_allowed_photos` INTEGER, `rating_is_paid` INTEGER, `rating_date_validation` TEXT, `rating_images` TEXT, `rating_boostTypes` TEXT, `rating_is_financeable` INTEGER, `rating_financeable_monthly_payment` TEXT, `rating_country_code` TEXT, `rating_photo_pack_cart_id` INTEGER, `rating_is_pack_photo_activated` INTEGER, `rating_local_photo_paths` TEXT, `rating_ad_user_id` TEXT, `rating_ad_username` TEXT, `rating_ad_name` TEXT, `rating_ad_email` TEXT, `rating_ad_password` TEXT, `rating_ad_token` TEXT, `rating_ad_is_contact_friend` TEXT, `rating_ad_is_facebook_friend` TEXT, `rating_ad_rating` TEXT, `rating_ad_main_photo` TEXT, `rating_ad_is_migrated_to_subscription` INTEGER DEFAULT 0, `rating_ad_user_whatsapp` TEXT, `rating_ad_user_telephone` TEXT, `rating_ad_birthday` TEXT, `rating_ad_address` TEXT, `rating_ad_user_favorite_number` TEXT, `rating_ad_user_ad_number` TEXT, `rating_ad_followers` INTEGER, `rating_ad_followings` INTEGER, `rating_ad_registration_date` TEXT, `rating_ad_selling_number` TEXT, `rating_ad_sold_number` TEXT, `rating_ad_rate_number` TEXT, `rating_ad_is_following` INTEGER, `rating_ad_firebase_auth_token` TEXT, `rating_ad_facebook_user_id` TEXT, `rating_ad_notification_state` TEXT, `rating_ad_user_city` TEXT, `rating_ad_user_latitude` TEXT, `rating_ad_user_longitude` TEXT, `rating_ad_user_locality` TEXT, `rating_ad_profile_complete` INTEGER, `rating_ad_is_email_verified` INTEGER, `rating_ad_lastLogin` TEXT, `rating_ad_gender` TEXT, `rating_ad_published_ads` TEXT, `rating_ad_credit_balance` INTEGER, `rating_ad_user_monetization_enabled` INTEGER, `rating_ad_default_allowed_photos` INTEGER, `rating_ad_is_active` INTEGER, `rating_ad_is_pro` INTEGER, `rating_ad_is_pro_verified` INTEGER, `rating_ad_is_pro_feature_enabled` INTEGER, `rating_ad_pro_expiration_date` TEXT, `rating_ad_profile_complete_actions_requiredverifyEmail` INTEGER, `rating_ad_profile_complete_actions_requiredfillMissingData` TEXT, `rating_ad_user_country_id` INTEGER, `rating_ad_user_country_code` TEXT, `rating_ad_user_country_name` TEXT, `rating_ad_user_zip_code` TEXT, `rating_ad_user_country_pro_feature_enabled` INTEGER, `rating_ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `rating_ad_user_financing_available` INTEGER DEFAULT false, `rating_ad_user_country_monetization_enabled` INTEGER, `rating_ad_user_country_currency_id` TEXT, `rating_ad_user_country_currency_name` TEXT, `rating_ad_user_vendor_infosabout` TEXT, `rating_ad_user_vendor_infoscategories` TEXT, `rating_ad_user_vendor_infoswebsite` TEXT, `rating_ad_user_vendor_infosfacebook` TEXT, `rating_ad_user_vendor_infosinstagram` TEXT, `rating_ad_user_vendor_infosphysical_address` TEXT, `rating_ad_user_vendor_infoslatitude` REAL, `rating_ad_user_vendor_infoslongitude` REAL, `rating_ad_subscriptionduration` TEXT, `rating_ad_subscriptionend` TEXT, `rating_ad_subscriptionfeature_adlistingrefresh` INTEGER, `rating_ad_subscriptionfeature_adspack` INTEGER, `rating_ad_subscriptionfeature_creditspack` INTEGER, `rating_ad_subscriptionfeature_proprofile` INTEGER, `rating_ad_subscriptionid` INTEGER, `rating_ad_subscriptionis_active` INTEGER, `rating_ad_subscriptionlevel_icon` TEXT, `rating_ad_subscriptionmkt_campaigndisplay` INTEGER, `rating_ad_subscriptionmkt_marketingpack` INTEGER, `rating_ad_subscriptionname` TEXT, `rating_ad_subscriptionstart` TEXT, `rating_ad_subscriptiontimestamp` TEXT, `rating_ad_subscriptiontransaction_ref` TEXT, `rating_ad_subscriptionvertical` TEXT, `rating_ad_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `rating_ad_subscriptionexpiration_remaining_days` REAL, `rating_ad_subscriptionis_expired` INTEGER, `rating_ad_subscriptionis_expired_after_time_window` INTEGER, `rating_ad_subscriptionis_expired_before_time_window` INTEGER, `rating_ad_subscriptionrenewal_remaining_days` REAL, `rating_ad_geo_lat` REAL, `rating_ad_geo_lng` REAL, `rating_ad_contactphone` TEXT, `rating_ad_contactwhatsapp_phone` TEXT, `rating_ad_contactemail` TEXT, `rating_ad_photo_url_thumb` TEXT, `rating_ad_photo_url_normal` TEXT, `rating_ad_photo_url_state` INTEGER, `rating_geolocation_lat` REAL, `rating_geolocation_lng` REAL, `rating_ad_category_id` TEXT, `rating_ad_category_name` TEXT, `rating_ad_type_category` TEXT, `rating_ad_parent_category_name` TEXT, `rating_ad_category_illustration` TEXT, `rating_ad_specialized_ad` INTEGER, `rating_ad_rangeId` TEXT, `rating_ad_max_price` REAL, `rating_ad_min_year` INTEGER, `rating_ad_max_km` INTEGER, `rating_ad_sub_categories` TEXT, `rating_ad_offer_type` TEXT, `rating_ad_country_id` INTEGER, `rating_ad_country_code` TEXT, `rating_ad_country_name` TEXT, `rating_ad_zip_code` TEXT, `rating_ad_country_pro_feature_enabled` INTEGER, `rating_ad_country_subscription_feature_enabled` INTEGER DEFAULT false, `rating_ad_financing_available` INTEGER DEFAULT false, `rating_ad_country_monetization_enabled` INTEGER, `rating_ad_country_currency_id` TEXT, `rating_ad_country_currency_name` TEXT, `rating_ad_locality_id` INTEGER, `rating_ad_locality_name` TEXT, `rating_ad_locality_country_id` INTEGER, `rating_ad_latitude` REAL, `rating_ad_longitude` REAL, `rating_ad_locality_parent_id` TEXT, `rating_ad_children_locality` TEXT, `rating_ad_isPublic` INTEGER, `rating_ad_stats_views` INTEGER, `rating_ad_stats_favorites` INTEGER, `rating_ad_stats_contacts` INTEGER, `rater_user_id` TEXT, `rater_username` TEXT, `rater_name` TEXT, `rater_email` TEXT, `rater_password` TEXT, `rater_token` TEXT, `rater_is_contact_friend` TEXT, `rater_is_facebook_friend` TEXT, `rater_rating` TEXT, `rater_main_photo` TEXT, `rater_is_migrated_to_subscription` INTEGER DEFAULT 0, `rater_user_whatsapp` TEXT, `rater_user_telephone` TEXT, `rater_birthday` TEXT, `rater_address` TEXT, `rater_user_favorite_number` TEXT, `rater_user_ad_number` TEXT, `rater_followers` INTEGER, `rater_followings` INTEGER, `rater_registration_date` TEXT, `rater_selling_number` TEXT, `rater_sold_number` TEXT, `rater_rate_number` TEXT, `rater_is_following` INTEGER, `rater_firebase_auth_token` TEXT, `rater_facebook_user_id` TEXT, `rater_notification_state` TEXT, `rater_user_city` TEXT, `rater_user_latitude` TEXT, `rater_user_longitude` TEXT, `rater_user_locality` TEXT, `rater_profile_complete` INTEGER, `rater_is_email_verified` INTEGER, `rater_lastLogin` TEXT, `rater_gender` TEXT, `rater_published_ads` TEXT, `rater_credit_balance` INTEGER, `rater_user_monetization_enabled` INTEGER, `rater_default_allowed_photos` INTEGER, `rater_is_active` INTEGER, `rater_is_pro` INTEGER, `rater_is_pro_verified` INTEGER, `rater_is_pro_feature_enabled` INTEGER, `rater_pro_expiration_date` TEXT, `rater_profile_complete_actions_requiredverifyEmail` INTEGER, `rater_profile_complete_actions_requiredfillMissingData` TEXT, `rater_user_country_id` INTEGER, `rater_user_country_code` TEXT, `rater_user_country_name` TEXT, `rater_user_zip_code` TEXT, `rater_user_country_pro_feature_enabled` INTEGER, `rater_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `rater_user_financing_available` INTEGER DEFAULT false, `rater_user_country_monetization_enabled` INTEGER, `rater_user_country_currency_id` TEXT, `rater_user_country_currency_name` TEXT, `rater_user_vendor_infosabout` TEXT, `rater_user_vendor_infoscategories` TEXT, `rater_user_vendor_infoswebsite` TEXT, `rater_user_vendor_infosfacebook` TEXT, `rater_user_vendor_infosinstagram` TEXT, `rater_user_vendor_infosphysical_address` TEXT, `rater_user_vendor_infoslatitude` REAL, `rater_user_vendor_infoslongitude` REAL, `rater_subscriptionduration` TEXT, `rater_subscriptionend` TEXT, `rater_subscriptionfeature_adlistingrefresh` INTEGER, `rater_subscriptionfeature_adspack` INTEGER, `rater_subscriptionfeature_creditspack` INTEGER, `rater_subscriptionfeature_proprofile` INTEGER, `rater_subscriptionid` INTEGER, `rater_subscriptionis_active` INTEGER, `rater_subscriptionlevel_icon` TEXT, `rater_subscriptionmkt_campaigndisplay` INTEGER, `rater_subscriptionmkt_marketingpack` INTEGER, `rater_subscriptionname` TEXT, `rater_subscriptionstart` TEXT, `rater_subscriptiontimestamp` TEXT, `rater_subscriptiontransaction_ref` TEXT, `rater_subscriptionvertical` TEXT, `rater_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `rater_subscriptionexpiration_remaining_days` REAL, `rater_subscriptionis_expired` INTEGER, `rater_subscriptionis_expired_after_time_window` INTEGER, `rater_subscriptionis_expired_before_time_window` INTEGER, `rater_subscriptionrenewal_remaining_days` REAL, `rater_geo_lat` REAL, `rater_geo_lng` REAL, `rater_contactphone` TEXT, `rater_contactwhatsapp_phone` TEXT, `rater_contactemail` TEXT, PRIMARY KEY(`rating_id`))");
        // The key is the pair (query, type), so the same query text saved under two types gives
        // two rows, and saving it again with the same type meets the existing row's key. query and
        // type are NOT NULL. categoryId and time may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`categoryId` TEXT, `isCategory` INTEGER NOT NULL, `isQueryCategoryMatching` INTEGER NOT NULL, `query` TEXT NOT NULL, `time` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`query`, `type`))");
        // The signed-in or fetched user row, keyed by TEXT user_id. The same columns repeat with
        // prefixes inside Ad, Chat, Message, Notification and Rating, so a change to User's fields
        // changes each of those tables as well. is_migrated_to_subscription has a NOT NULL default
        // of 0. In the embedded copies it is nullable but keeps that default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`user_id` TEXT NOT NULL, `username` TEXT, `name` TEXT, `email` TEXT, `password` TEXT, `token` TEXT, `is_contact_friend` TEXT, `is_facebook_friend` TEXT, `rating` TEXT, `main_photo` TEXT, `is_migrated_to_subscription` INTEGER NOT NULL DEFAULT 0, `user_whatsapp` TEXT, `user_telephone` TEXT, `birthday` TEXT, `address` TEXT, `user_favorite_number` TEXT, `user_ad_number` TEXT, `followers` INTEGER NOT NULL, `followings` INTEGER NOT NULL, `registration_date` TEXT, `selling_number` TEXT, `sold_number` TEXT, `rate_number` TEXT, `is_following` INTEGER, `firebase_auth_token` TEXT, `facebook_user_id` TEXT, `notification_state` TEXT, `user_city` TEXT, `user_latitude` TEXT, `user_longitude` TEXT, `user_locality` TEXT, `profile_complete` INTEGER NOT NULL, `is_email_verified` INTEGER, `lastLogin` TEXT, `gender` TEXT, `published_ads` TEXT, `credit_balance` INTEGER NOT NULL, `user_monetization_enabled` INTEGER NOT NULL, `default_allowed_photos` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `is_pro` INTEGER NOT NULL, `is_pro_verified` INTEGER NOT NULL, `is_pro_feature_enabled` INTEGER NOT NULL, `pro_expiration_date` TEXT, `profile_complete_actions_requiredverifyEmail` INTEGER, `profile_complete_actions_requiredfillMissingData` TEXT, `user_country_id` INTEGER, `user_country_code` TEXT, `user_country_name` TEXT, `user_zip_code` TEXT, `user_country_pro_feature_enabled` INTEGER, `user_country_subscription_feature_enabled` INTEGER DEFAULT false, `user_financing_available` INTEGER DEFAULT false, `user_country_monetization_enabled` INTEGER, `user_country_currency_id` TEXT, `user_country_currency_name` TEXT, `user_vendor_infosabout` TEXT, `user_vendor_infoscategories` TEXT, `user_vendor_infoswebsite` TEXT, `user_vendor_infosfacebook` TEXT, `user_vendor_infosinstagram` TEXT, `user_vendor_infosphysical_address` TEXT, `user_vendor_infoslatitude` REAL, `user_vendor_infoslongitude` REAL, `subscriptionduration` TEXT, `subscriptionend` TEXT, `subscriptionfeature_adlistingrefresh` INTEGER, `subscriptionfeature_adspack` INTEGER, `subscriptionfeature_creditspack` INTEGER, `subscriptionfeature_proprofile` INTEGER, `subscriptionid` INTEGER, `subscriptionis_active` INTEGER, `subscriptionlevel_icon` TEXT, `subscriptionmkt_campaigndisplay` INTEGER, `subscriptionmkt_marketingpack` INTEGER, `subscriptionname` TEXT, `subscriptionstart` TEXT, `subscriptiontimestamp` TEXT, `subscriptiontransaction_ref` TEXT, `subscriptionvertical` TEXT, `subscriptionfeature_proprofile_activation_is_pending` INTEGER, `subscriptionexpiration_remaining_days` REAL, `subscriptionis_expired` INTEGER, `subscriptionis_expired_after_time_window` INTEGER, `subscriptionis_expired_before_time_window` INTEGER, `subscriptionrenewal_remaining_days` REAL, `geo_lat` REAL, `geo_lng` REAL, `contactphone` TEXT, `contactwhatsapp_phone` TEXT, `contactemail` TEXT, PRIMARY KEY(`user_id`))");
        // modelId is a lone INTEGER primary key without NOT NULL, so it aliases the rowid:
        // inserting a row whose modelId is NULL makes SQLite assign the next free rowid instead of
        // storing NULL. Every other column may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleModel` (`modelId` INTEGER, `makeId` TEXT, `url` TEXT, `makerName` TEXT, `modelName` TEXT, `trim` TEXT, `manufacturingYear` INTEGER, `body` TEXT, `transmissionType` TEXT, `engineFuel` TEXT, `seats` INTEGER, `doors` INTEGER, PRIMARY KEY(`modelId`))");
        // Room's bookkeeping table is created along with the data tables, so the identity row
        // below is written in the same creation transaction. dropAllTables leaves this table in
        // place, and the INSERT OR REPLACE below overwrites its row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity string in the single row with id 42. On every open, RoomOpenHelper
        // compares the stored value with the identity and legacy strings passed after the
        // delegate, and a mismatch stops the open with an error. The string here and the two
        // passed below therefore have to change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3f0c2a41d5e4c7f9a8b6d2e1f0c3a57')");
      }

      // RoomOpenHelper calls this when no migration chain joins the file's version to 34 and
      // destructive migration is allowed, as getInstance sets; createAllTables runs right after.
      // It drops the same fifteen tables that createAllTables makes, in the same order. A table
      // created there but not dropped here would survive a fallback with its old columns, since IF
      // NOT EXISTS would then skip recreating it.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Ad`");
        db.execSQL("DROP TABLE IF EXISTS `Alert`");
        db.execSQL("DROP TABLE IF EXISTS `Category`");
        db.execSQL("DROP TABLE IF EXISTS `Chat`");
        db.execSQL("DROP TABLE IF EXISTS `Country`");
        db.execSQL("DROP TABLE IF EXISTS `Currency`");
        db.execSQL("DROP TABLE IF EXISTS `LimitedCategory`");
        db.execSQL("DROP TABLE IF EXISTS `LimitedCategoryState`");
        db.execSQL("DROP TABLE IF EXISTS `Locality`");
        db.execSQL("DROP TABLE IF EXISTS `Message`");
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
        db.execSQL("DROP TABLE IF EXISTS `Rating`");
        db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `VehicleModel`");
        // The callback list is read once into a local so the null check and the loop use the same
        // list. getInstance's builder adds no callback, so the list is null or empty and nothing
        // is called.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Listeners hear of the fallback after the data tables are gone and before
            // createAllTables recreates them, so apart from room_master_table they see an empty
            // schema.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this once for a new file, after createAllTables and after it has
      // recorded the identity row. It runs inside the same creation transaction, so any rows a
      // callback inserts become part of the first committed state.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open of a connection, after any create or upgrade and after RoomOpenHelper
      // has checked the identity string. A file whose stored identity does not match never reaches
      // this point.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the open connection on the database object; RoomDatabase's isOpen check reads this
        // field.
        mDatabase = db;
        // Prepares change tracking on this connection by creating the temporary log table that the
        // per-table triggers for observers write into. It has to run on every open, because
        // temporary tables belong to one connection and vanish with it.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before the steps of a migration chain. It drops Room's FTS content-sync triggers so
      // that migrations can alter tables without them firing. No table in createAllTables is an
      // FTS table, and the shadow-table map in createInvalidationTracker is empty, so there is
      // nothing of that kind to remove or restore.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty. With no FTS tables there are no triggers to recreate, so after the schema
      // check RoomOpenHelper goes straight on to recording the new identity row.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper asks for this in three cases: after a migration chain has run, when
      // creating over a file that already had tables, and when opening a file that has no identity
      // row. A false result would make it throw. Here the result is valid every time without any
      // query, so those opens go ahead on the tables as they are.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b3f0c2a41d5e4c7f9a8b6d2e1f0c3a57", "b3f0c2a41d5e4c7f9a8b6d2e1f0c3a57");
    // Combines the file name from the Room configuration, coinafrique.db when built by
    // getInstance, with the RoomOpenHelper callback. A null name here would give an in-memory
    // database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder. getInstance sets none, so Room's default
    // framework-backed factory is used, and the helper is returned without being opened.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the table names that change observers may watch, each given an internal id in this
  // order. Adding an observer for a name missing from the list throws an IllegalArgumentException,
  // so the list has to match createAllTables. Both maps are empty because the schema has no FTS
  // shadow tables and no views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Ad","Alert","Category","Chat","Country","Currency","LimitedCategory","LimitedCategoryState","Locality","Message","Notification","Rating","SearchHistory","User","VehicleModel");
  }

  // Empties every data table while keeping the schema, the user_version and the identity row.
  // There is one DELETE for each of the fifteen tables, so a table added to createAllTables but
  // not here would keep its rows after a clear.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which getInstance
    // does not, so callers have to run this on a background thread.
    super.assertNotMainThread();
    // Takes the writable connection, opening the file and running any create or upgrade first if
    // nothing has opened it yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction, so a failure part-way leaves every table as it was.
      // Only setTransactionSuccessful below lets endTransaction commit them.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Ad`");
      _db.execSQL("DELETE FROM `Alert`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Chat`");
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `Currency`");
      _db.execSQL("DELETE FROM `LimitedCategory`");
      _db.execSQL("DELETE FROM `LimitedCategoryState`");
      _db.execSQL("DELETE FROM `Locality`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `Rating`");
      _db.execSQL("DELETE FROM `SearchHistory`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `VehicleModel`");
      // Marks the batch for commit; it is reached only if all fifteen deletes succeeded.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction always runs and commits only when the success flag was set. If a delete
      // threw, the batch rolls back, the checkpoint and vacuum below still run, and then the
      // exception propagates.
      super.endTransaction();
      // A FULL checkpoint copies committed pages from the write-ahead log into the main file when
      // the file is in WAL mode. The cursor is closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If this method was called within a caller's outer
      // transaction, inTransaction is still true after endTransaction and the rebuild is skipped.
      // Otherwise VACUUM rewrites the file and returns the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the converter classes its implementation requires as supplied instances. When
  // the database is initialised, Room looks up each listed class among the converters given to the
  // builder and throws if one is missing. getInstance adds none, so any class in these lists would
  // stop the database from being built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO with an accessor below gets one entry, eleven in all. A DAO added to the class
    // needs its own entry here, or its converter requirements go unchecked.
    _typeConvertersMap.put(UserDAO.class, UserDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDAO.class, NotificationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDAO.class, CountryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDAO.class, CategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDAO.class, SearchHistoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlertDAO.class, AlertDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsDAO.class, AdsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImmoDAO.class, ImmoDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LimitedCategoryDAO.class, LimitedCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDAO.class, VehicleDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RatingDAO.class, RatingDAO_Impl.getRequiredConverters());
    // A fresh map is built and returned on each call.
    return _typeConvertersMap;
  }

  // No AutoMigrationSpec class is needed, so the set is empty. The four auto-migrations below are
  // built with no-argument constructors, without a spec.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Room registers these four steps when the database is initialised; the spec map goes unused
  // because none of them needs a spec. RoomOpenHelper looks for a complete chain from the file's
  // version to 34 before running any step. A file at 33 takes 33 to 34 in place. A file at 25 can
  // climb only to 28 and finds nothing leaving 28, so none of the first three steps runs; the file
  // goes through dropAllTables and createAllTables instead.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new CoinAfriqueDB_AutoMigration_25_26_Impl());
    _autoMigrations.add(new CoinAfriqueDB_AutoMigration_26_27_Impl());
    _autoMigrations.add(new CoinAfriqueDB_AutoMigration_27_28_Impl());
    _autoMigrations.add(new CoinAfriqueDB_AutoMigration_33_34_Impl());
    return _autoMigrations;
  }

  // Double-checked locking. The unlocked read returns the cached implementation on every call
  // after the first. Only a call that finds null takes the lock on the database object and checks
  // again, so two threads racing on the first call still share one UserDAO_Impl.
  @Override
  public UserDAO userDAO() {
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          // The implementation is constructed with this database object and so runs its statements
          // through it.
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }

  // Same pattern for notifications. The lock is the database object itself, shared by all eleven
  // accessors, so first calls to different accessors briefly wait on one another.
  @Override
  public NotificationDAO notificationDAO() {
    if (_notificationDAO != null) {
      return _notificationDAO;
    } else {
      synchronized(this) {
        if(_notificationDAO == null) {
          _notificationDAO = new NotificationDAO_Impl(this);
        }
        return _notificationDAO;
      }
    }
  }

  // The second null check inside the lock stops a thread that waited on the lock from building
  // another CountryDAO_Impl after a different thread has already stored one.
  @Override
  public CountryDAO countryDAO() {
    if (_countryDAO != null) {
      return _countryDAO;
    } else {
      synchronized(this) {
        if(_countryDAO == null) {
          _countryDAO = new CountryDAO_Impl(this);
        }
        return _countryDAO;
      }
    }
  }

  // After the first call this returns without locking, reading only the volatile field.
  @Override
  public CategoryDAO categoryDAO() {
    if (_categoryDAO != null) {
      return _categoryDAO;
    } else {
      synchronized(this) {
        if(_categoryDAO == null) {
          _categoryDAO = new CategoryDAO_Impl(this);
        }
        return _categoryDAO;
      }
    }
  }

  // The search-history implementation is built lazily on first request and then cached for the
  // lifetime of this database object.
  @Override
  public SearchHistoryDAO searchHistoryDAO() {
    if (_searchHistoryDAO != null) {
      return _searchHistoryDAO;
    } else {
      synchronized(this) {
        if(_searchHistoryDAO == null) {
          _searchHistoryDAO = new SearchHistoryDAO_Impl(this);
        }
        return _searchHistoryDAO;
      }
    }
  }

  // The alert DAO follows the same steps: an unlocked check, then the lock, a second check and a
  // single construction.
  @Override
  public AlertDAO alertDAO() {
    if (_alertDAO != null) {
      return _alertDAO;
    } else {
      synchronized(this) {
        if(_alertDAO == null) {
          _alertDAO = new AlertDAO_Impl(this);
        }
        return _alertDAO;
      }
    }
  }

  // The ads DAO is returned from the cache once built, so callers on any thread share one
  // instance.
  @Override
  public AdsDAO adsDAO() {
    if (_adsDAO != null) {
      return _adsDAO;
    } else {
      synchronized(this) {
        if(_adsDAO == null) {
          _adsDAO = new AdsDAO_Impl(this);
        }
        return _adsDAO;
      }
    }
  }

  // The immo DAO is created on first use under the shared lock and never replaced afterwards.
  @Override
  public ImmoDAO immoDAO() {
    if (_immoDAO != null) {
      return _immoDAO;
    } else {
      synchronized(this) {
        if(_immoDAO == null) {
          _immoDAO = new ImmoDAO_Impl(this);
        }
        return _immoDAO;
      }
    }
  }

  // The limited-category DAO uses the same cache-then-lock steps as the other accessors.
  @Override
  public LimitedCategoryDAO limitedCategoryDAO() {
    if (_limitedCategoryDAO != null) {
      return _limitedCategoryDAO;
    } else {
      synchronized(this) {
        if(_limitedCategoryDAO == null) {
          _limitedCategoryDAO = new LimitedCategoryDAO_Impl(this);
        }
        return _limitedCategoryDAO;
      }
    }
  }

  // The vehicle DAO is built once; later calls skip the synchronized block entirely.
  @Override
  public VehicleDAO vehicleDAO() {
    if (_vehicleDAO != null) {
      return _vehicleDAO;
    } else {
      synchronized(this) {
        if(_vehicleDAO == null) {
          _vehicleDAO = new VehicleDAO_Impl(this);
        }
        return _vehicleDAO;
      }
    }
  }

  // The rating DAO is the last lazily built accessor, using the same double-checked steps and the
  // same lock as the rest.
  @Override
  public RatingDAO ratingDAO() {
    if (_ratingDAO != null) {
      return _ratingDAO;
    } else {
      synchronized(this) {
        if(_ratingDAO == null) {
          _ratingDAO = new RatingDAO_Impl(this);
        }
        return _ratingDAO;
      }
    }
  }
}
