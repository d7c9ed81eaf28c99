package com.norlelin.paladin.coinafrique.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoinAfriqueDB_Impl extends CoinAfriqueDB {
  private volatile UserDAO _userDAO;

  private volatile NotificationDAO _notificationDAO;

  private volatile CountryDAO _countryDAO;

  private volatile CategoryDAO _categoryDAO;

  private volatile SearchHistoryDAO _searchHistoryDAO;

  private volatile AlertDAO _alertDAO;

  private volatile AdsDAO _adsDAO;

  private volatile ImmoDAO _immoDAO;

  private volatile LimitedCategoryDAO _limitedCategoryDAO;

  private volatile VehicleDAO _vehicleDAO;

  private volatile RatingDAO _ratingDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(34) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Ad` (`ad_id` INTEGER NOT NULL, `ad_title` TEXT, `price` TEXT, `currency` TEXT, `state` TEXT, `description` TEXT, `ad_type` TEXT, `server_date_time` TEXT, `expiry_date` TEXT, `creation_date` TEXT, `listing_date` TEXT, `is_user_author` INTEGER NOT NULL, `is_delivery` INTEGER NOT NULL, `offer_number` TEXT, `comment_number` TEXT, `is_favorite` TEXT, `placeholder_color` TEXT, `both_rated` TEXT, `phone` TEXT, `distance` REAL NOT NULL, `ad_number` TEXT, `favorite_number` TEXT, `view_number` TEXT, `source` TEXT, `all_country` INTEGER NOT NULL, `is_discount` INTEGER NOT NULL, `specialized_ad` INTEGER NOT NULL, `is_sponsored` INTEGER NOT NULL, `is_exchange_accepted` INTEGER NOT NULL, `is_urgent` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `homepage_sponsoring` INTEGER NOT NULL, `mileage` REAL NOT NULL, `transmission` INTEGER NOT NULL, `fuel` INTEGER NOT NULL, `year` INTEGER NOT NULL, `autoMaker` TEXT, `autoModel` TEXT, `shower` INTEGER NOT NULL, `all_room` INTEGER NOT NULL, `surface` REAL NOT NULL, `surface_unit` TEXT, `floor` INTEGER NOT NULL, `re_offer_type` TEXT, `deal_type` INTEGER NOT NULL, `amount_discount` INTEGER NOT NULL, `deal_custom` TEXT, `is_in_ad_list` TEXT, `is_in_search_list` TEXT, `search_id` TEXT, `is_in_users_ad_list` TEXT, `is_in_notification` TEXT, `collection` TEXT, `address_summary` TEXT, `seats` INTEGER NOT NULL, `moderation_message` TEXT, `max_allowed_photos` INTEGER NOT NULL, `is_paid` INTEGER NOT NULL, `date_validation` TEXT, `images` TEXT, `boostTypes` TEXT, `is_financeable` INTEGER, `financeable_monthly_payment` TEXT, `country_code` TEXT, `photo_pack_cart_id` INTEGER NOT NULL, `is_pack_photo_activated` INTEGER NOT NULL, `local_photo_paths` TEXT, `ad_user_id` TEXT, `ad_username` TEXT, `ad_name` TEXT, `ad_email` TEXT, `ad_password` TEXT, `ad_token` TEXT, `ad_is_contact_friend` TEXT, `ad_is_facebook_friend` TEXT, `ad_rating` TEXT, `ad_main_photo` TEXT, `ad_is_migrated_to_subscription` INTEGER DEFAULT 0, `ad_user_whatsapp` TEXT, `ad_user_telephone` TEXT, `ad_birthday` TEXT, `ad_address` TEXT, `ad_user_favorite_number` TEXT, `ad_user_ad_number` TEXT, `ad_followers` INTEGER, `ad_followings` INTEGER, `ad_registration_date` TEXT, `ad_selling_number` TEXT, `ad_sold_number` TEXT, `ad_rate_number` TEXT, `ad_is_following` INTEGER, `ad_firebase_auth_token` TEXT, `ad_facebook_user_id` TEXT, `ad_notification_state` TEXT, `ad_user_city` TEXT, `ad_user_latitude` TEXT, `ad_user_longitude` TEXT, `ad_user_locality` TEXT, `ad_profile_complete` INTEGER, `ad_is_email_verified` INTEGER, `ad_lastLogin` TEXT, `ad_gender` TEXT, `ad_published_ads` TEXT, `ad_credit_balance` INTEGER, `ad_user_monetization_enabled` INTEGER, `ad_default_allowed_photos` INTEGER, `ad_is_active` INTEGER, `ad_is_pro` INTEGER, `ad_is_pro_verified` INTEGER, `ad_is_pro_feature_enabled` INTEGER, `ad_pro_expiration_date` TEXT, `ad_profile_complete_actions_requiredverifyEmail` INTEGER, `ad_profile_complete_actions_requiredfillMissingData` TEXT, `ad_user_country_id` INTEGER, `ad_user_country_code` TEXT, `ad_user_country_name` TEXT, `ad_user_zip_code` TEXT, `ad_user_country_pro_feature_enabled` INTEGER, `ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `ad_user_financing_available` INTEGER DEFAULT false, `ad_user_country_monetization_enabled` INTEGER, `ad_user_country_currency_id` TEXT, `ad_user_country_currency_name` TEXT, `ad_user_vendor_infosabout` TEXT, `ad_user_vendor_infoscategories` TEXT, `ad_user_vendor_infoswebsite` TEXT, `ad_user_vendor_infosfacebook` TEXT, `ad_user_vendor_infosinstagram` TEXT, `ad_user_vendor_infosphysical_address` TEXT, `ad_user_vendor_infoslatitude` REAL, `ad_user_vendor_infoslongitude` REAL, `ad_subscriptionduration` TEXT, `ad_subscriptionend` TEXT, `ad_subscriptionfeature_adlistingrefresh` INTEGER, `ad_subscriptionfeature_adspack` INTEGER, `ad_subscriptionfeature_creditspack` INTEGER, `ad_subscriptionfeature_proprofile` INTEGER, `ad_subscriptionid` INTEGER, `ad_subscriptionis_active` INTEGER, `ad_subscriptionlevel_icon` TEXT, `ad_subscriptionmkt_campaigndisplay` INTEGER, `ad_subscriptionmkt_marketingpack` INTEGER, `ad_subscriptionname` TEXT, `ad_subscriptionstart` TEXT, `ad_subscriptiontimestamp` TEXT, `ad_subscriptiontransaction_ref` TEXT, `ad_subscriptionvertical` TEXT, `ad_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `ad_subscriptionexpiration_remaining_days` REAL, `ad_subscriptionis_expired` INTEGER, `ad_subscriptionis_expired_after_time_window` INTEGER, `ad_subscriptionis_expired_before_time_window` INTEGER, `ad_subscriptionrenewal_remaining_days` REAL, `ad_geo_lat` REAL, `ad_geo_lng` REAL, `ad_contactphone` TEXT, `ad_contactwhatsapp_phone` TEXT, `ad_contactemail` TEXT, `ad_photo_url_thumb` TEXT, `ad_photo_url_normal` TEXT, `ad_photo_url_state` INTEGER, `geolocation_lat` REAL, `geolocation_lng` REAL, `ad_category_id` TEXT, `ad_category_name` TEXT, `ad_type_category` TEXT, `ad_parent_category_name` TEXT, `ad_category_illustration` TEXT, `ad_specialized_ad` INTEGER, `ad_rangeId` TEXT, `ad_max_price` REAL, `ad_min_year` INTEGER, `ad_max_km` INTEGER, `ad_sub_categories` TEXT, `ad_offer_type` TEXT, `ad_country_id` INTEGER, `ad_country_code` TEXT, `ad_country_name` TEXT, `ad_zip_code` TEXT, `ad_country_pro_feature_enabled` INTEGER, `ad_country_subscription_feature_enabled` INTEGER DEFAULT false, `ad_financing_available` INTEGER DEFAULT false, `ad_country_monetization_enabled` INTEGER, `ad_country_currency_id` TEXT, `ad_country_currency_name` TEXT, `ad_locality_id` INTEGER, `ad_locality_name` TEXT, `ad_locality_country_id` INTEGER, `ad_latitude` REAL, `ad_longitude` REAL, `ad_locality_parent_id` TEXT, `ad_children_locality` TEXT, `ad_isPublic` INTEGER, `ad_stats_views` INTEGER, `ad_stats_favorites` INTEGER, `ad_stats_contacts` INTEGER, PRIMARY KEY(`ad_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Alert` (`id` INTEGER NOT NULL, `filter` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`category_id` TEXT NOT NULL, `category_name` TEXT, `type_category` TEXT, `parent_category_name` TEXT, `category_illustration` TEXT, `specialized_ad` INTEGER NOT NULL, `rangeId` TEXT, `max_price` REAL NOT NULL, `min_year` INTEGER NOT NULL, `max_km` INTEGER NOT NULL, `sub_categories` TEXT, `offer_type` TEXT, PRIMARY KEY(`category_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chat` (`chat_id` TEXT NOT NULL, `state` TEXT, `creation_date` TEXT, `execution_date` TEXT, `last_message` TEXT, `date_update` TEXT, `price` TEXT, `code` TEXT, `message` TEXT, `offer_type` INTEGER NOT NULL, `error` INTEGER NOT NULL, `chat_user_id` TEXT, `chat_username` TEXT, `chat_name` TEXT, `chat_email` TEXT, `chat_password` TEXT, `chat_token` TEXT, `chat_is_contact_friend` TEXT, `chat_is_facebook_friend` TEXT, `chat_rating` TEXT, `chat_main_photo` TEXT, `chat_is_migrated_to_subscription` INTEGER DEFAULT 0, `chat_user_whatsapp` TEXT, `chat_user_telephone` TEXT, `chat_birthday` TEXT, `chat_address` TEXT, `chat_user_favorite_number` TEXT, `chat_user_ad_number` TEXT, `chat_followers` INTEGER, `chat_followings` INTEGER, `chat_registration_date` TEXT, `chat_selling_number` TEXT, `chat_sold_number` TEXT, `chat_rate_number` TEXT, `chat_is_following` INTEGER, `chat_firebase_auth_token` TEXT, `chat_facebook_user_id` TEXT, `chat_notification_state` TEXT, `chat_user_city` TEXT, `chat_user_latitude` TEXT, `chat_user_longitude` TEXT, `chat_user_locality` TEXT, `chat_profile_complete` INTEGER, `chat_is_email_verified` INTEGER, `chat_lastLogin` TEXT, `chat_gender` TEXT, `chat_published_ads` TEXT, `chat_credit_balance` INTEGER, `chat_user_monetization_enabled` INTEGER, `chat_default_allowed_photos` INTEGER, `chat_is_active` INTEGER, `chat_is_pro` INTEGER, `chat_is_pro_verified` INTEGER, `chat_is_pro_feature_enabled` INTEGER, `chat_pro_expiration_date` TEXT, `chat_profile_complete_actions_requiredverifyEmail` INTEGER, `chat_profile_complete_actions_requiredfillMissingData` TEXT, `chat_user_country_id` INTEGER, `chat_user_country_code` TEXT, `chat_user_country_name` TEXT, `chat_user_zip_code` TEXT, `chat_user_country_pro_feature_enabled` INTEGER, `chat_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `chat_user_financing_available` INTEGER DEFAULT false, `chat_user_country_monetization_enabled` INTEGER, `chat_user_country_currency_id` TEXT, `chat_user_country_currency_name` TEXT, `chat_user_vendor_infosabout` TEXT, `chat_user_vendor_infoscategories` TEXT, `chat_user_vendor_infoswebsite` TEXT, `chat_user_vendor_infosfacebook` TEXT, `chat_user_vendor_infosinstagram` TEXT, `chat_user_vendor_infosphysical_address` TEXT, `chat_user_vendor_infoslatitude` REAL, `chat_user_vendor_infoslongitude` REAL, `chat_subscriptionduration` TEXT, `chat_subscriptionend` TEXT, `chat_subscriptionfeature_adlistingrefresh` INTEGER, `chat_subscriptionfeature_adspack` INTEGER, `chat_subscriptionfeature_creditspack` INTEGER, `chat_subscriptionfeature_proprofile` INTEGER, `chat_subscriptionid` INTEGER, `chat_subscriptionis_active` INTEGER, `chat_subscriptionlevel_icon` TEXT, `chat_subscriptionmkt_campaigndisplay` INTEGER, `chat_subscriptionmkt_marketingpack` INTEGER, `chat_subscriptionname` TEXT, `chat_subscriptionstart` TEXT, `chat_subscriptiontimestamp` TEXT, `chat_subscriptiontransaction_ref` TEXT, `chat_subscriptionvertical` TEXT, `chat_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `chat_subscriptionexpiration_remaining_days` REAL, `chat_subscriptionis_expired` INTEGER, `chat_subscriptionis_expired_after_time_window` INTEGER, `chat_subscriptionis_expired_before_time_window` INTEGER, `chat_subscriptionrenewal_remaining_days` REAL, `chat_geo_lat` REAL, `chat_geo_lng` REAL, `chat_contactphone` TEXT, `chat_contactwhatsapp_phone` TEXT, `chat_contactemail` TEXT, `chat_ad_id` INTEGER, `chat_ad_title` TEXT, `chat_price` TEXT, `chat_currency` TEXT, `chat_state` TEXT, `chat_description` TEXT, `chat_ad_type` TEXT, `chat_server_date_time` TEXT, `chat_expiry_date` TEXT, `chat_creation_date` TEXT, `chat_listing_date` TEXT, `chat_is_user_author` INTEGER, `chat_is_delivery` INTEGER, `chat_offer_number` TEXT, `chat_comment_number` TEXT, `chat_is_favorite` TEXT, `chat_placeholder_color` TEXT, `chat_both_rated` TEXT, `chat_phone` TEXT, `chat_distance` REAL, `chat_ad_number` TEXT, `chat_favorite_number` TEXT, `chat_view_number` TEXT, `chat_source` TEXT, `chat_all_country` INTEGER, `chat_is_discount` INTEGER, `chat_specialized_ad` INTEGER, `chat_is_sponsored` INTEGER, `chat_is_exchange_accepted` INTEGER, `chat_is_urgent` INTEGER, `chat_is_new` INTEGER, `chat_homepage_sponsoring` INTEGER, `chat_mileage` REAL, `chat_transmission` INTEGER, `chat_fuel` INTEGER, `chat_year` INTEGER, `chat_autoMaker` TEXT, `chat_autoModel` TEXT, `chat_shower` INTEGER, `chat_all_room` INTEGER, `chat_surface` REAL, `chat_surface_unit` TEXT, `chat_floor` INTEGER, `chat_re_offer_type` TEXT, `chat_deal_type` INTEGER, `chat_amount_discount` INTEGER, `chat_deal_custom` TEXT, `chat_is_in_ad_list` TEXT, `chat_is_in_search_list` TEXT, `chat_search_id` TEXT, `chat_is_in_users_ad_list` TEXT, `chat_is_in_notification` TEXT, `chat_collection` TEXT, `chat_address_summary` TEXT, `chat_seats` INTEGER, `chat_moderation_message` TEXT, `chat_max_allowed_photos` INTEGER, `chat_is_paid` INTEGER, `chat_date_validation` TEXT, `chat_images` TEXT, `chat_boostTypes` TEXT, `chat_is_financeable` INTEGER, `chat_financeable_monthly_payment` TEXT, `chat_country_code` TEXT, `chat_photo_pack_cart_id` INTEGER, `chat_is_pack_photo_activated` INTEGER, `chat_local_photo_paths` TEXT, `chat_ad_user_id` TEXT, `chat_ad_username` TEXT, `chat_ad_name` TEXT, `chat_ad_email` TEXT, `chat_ad_password` TEXT, `chat_ad_token` TEXT, `chat_ad_is_contact_friend` TEXT, `chat_ad_is_facebook_friend` TEXT, `chat_ad_rating` TEXT, `chat_ad_main_photo` TEXT, `chat_ad_is_migrated_to_subscription` INTEGER DEFAULT 0, `chat_ad_user_whatsapp` TEXT, `chat_ad_user_telephone` TEXT, `chat_ad_birthday` TEXT, `chat_ad_address` TEXT, `chat_ad_user_favorite_number` TEXT, `chat_ad_user_ad_number` TEXT, `chat_ad_followers` INTEGER, `chat_ad_followings` INTEGER, `chat_ad_registration_date` TEXT, `chat_ad_selling_number` TEXT, `chat_ad_sold_number` TEXT, `chat_ad_rate_number` TEXT, `chat_ad_is_following` INTEGER, `chat_ad_firebase_auth_token` TEXT, `chat_ad_facebook_user_id` TEXT, `chat_ad_notification_state` TEXT, `chat_ad_user_city` TEXT, `chat_ad_user_latitude` TEXT, `chat_ad_user_longitude` TEXT, `chat_ad_user_locality` TEXT, `chat_ad_profile_complete` INTEGER, `chat_ad_is_email_verified` INTEGER, `chat_ad_lastLogin` TEXT, `chat_ad_gender` TEXT, `chat_ad_published_ads` TEXT, `chat_ad_credit_balance` INTEGER, `chat_ad_user_monetization_enabled` INTEGER, `chat_ad_default_allowed_photos` INTEGER, `chat_ad_is_active` INTEGER, `chat_ad_is_pro` INTEGER, `chat_ad_is_pro_verified` INTEGER, `chat_ad_is_pro_feature_enabled` INTEGER, `chat_ad_pro_expiration_date` TEXT, `chat_ad_profile_complete_actions_requiredverifyEmail` INTEGER, `chat_ad_profile_complete_actions_requiredfillMissingData` TEXT, `chat_ad_user_country_id` INTEGER, `chat_ad_user_country_code` TEXT, `chat_ad_user_country_name` TEXT, `chat_ad_user_zip_code` TEXT, `chat_ad_user_country_pro_feature_enabled` INTEGER, `chat_ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `chat_ad_user_financing_available` INTEGER DEFAULT false, `chat_ad_user_country_monetization_enabled` INTEGER, `chat_ad_user_country_currency_id` TEXT, `chat_ad_user_country_currency_name` TEXT, `chat_ad_user_vendor_infosabout` TEXT, `chat_ad_user_vendor_infoscategories` TEXT, `chat_ad_user_vendor_infoswebsite` TEXT, `chat_ad_user_vendor_infosfacebook` TEXT, `chat_ad_user_vendor_infosinstagram` TEXT, `chat_ad_user_vendor_infosphysical_address` TEXT, `chat_ad_user_vendor_infoslatitude` REAL, `chat_ad_user_vendor_infoslongitude` REAL, `chat_ad_subscriptionduration` TEXT, `chat_ad_subscriptionend` TEXT, `chat_ad_subscriptionfeature_adlistingrefresh` INTEGER, `chat_ad_subscriptionfeature_adspack` INTEGER, `chat_ad_subscriptionfeature_creditspack` INTEGER, `chat_ad_subscriptionfeature_proprofile` INTEGER, `chat_ad_subscriptionid` INTEGER, `chat_ad_subscriptionis_active` INTEGER, `chat_ad_subscriptionlevel_icon` TEXT, `chat_ad_subscriptionmkt_campaigndisplay` INTEGER, `chat_ad_subscriptionmkt_marketingpack` INTEGER, `chat_ad_subscriptionname` TEXT, `chat_ad_subscriptionstart` TEXT, `chat_ad_subscriptiontimestamp` TEXT, `chat_ad_subscriptiontransaction_ref` TEXT, `chat_ad_subscriptionvertical` TEXT, `chat_ad_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `chat_ad_subscriptionexpiration_remaining_days` REAL, `chat_ad_subscriptionis_expired` INTEGER, `chat_ad_subscriptionis_expired_after_time_window` INTEGER, `chat_ad_subscriptionis_expired_before_time_window` INTEGER, `chat_ad_subscriptionrenewal_remaining_days` REAL, `chat_ad_geo_lat` REAL, `chat_ad_geo_lng` REAL, `chat_ad_contactphone` TEXT, `chat_ad_contactwhatsapp_phone` TEXT, `chat_ad_contactemail` TEXT, `chat_ad_photo_url_thumb` TEXT, `chat_ad_photo_url_normal` TEXT, `chat_ad_photo_url_state` INTEGER, `chat_geolocation_lat` REAL, `chat_geolocation_lng` REAL, `chat_ad_category_id` TEXT, `chat_ad_category_name` TEXT, `chat_ad_type_category` TEXT, `chat_ad_parent_category_name` TEXT, `chat_ad_category_illustration` TEXT, `chat_ad_specialized_ad` INTEGER, `chat_ad_rangeId` TEXT, `chat_ad_max_price` REAL, `chat_ad_min_year` INTEGER, `chat_ad_max_km` INTEGER, `chat_ad_sub_categories` TEXT, `chat_ad_offer_type` TEXT, `chat_ad_country_id` INTEGER, `chat_ad_country_code` TEXT, `chat_ad_country_name` TEXT, `chat_ad_zip_code` TEXT, `chat_ad_country_pro_feature_enabled` INTEGER, `chat_ad_country_subscription_feature_enabled` INTEGER DEFAULT false, `chat_ad_financing_available` INTEGER DEFAULT false, `chat_ad_country_monetization_enabled` INTEGER, `chat_ad_country_currency_id` TEXT, `chat_ad_country_currency_name` TEXT, `chat_ad_locality_id` INTEGER, `chat_ad_locality_name` TEXT, `chat_ad_locality_country_id` INTEGER, `chat_ad_latitude` REAL, `chat_ad_longitude` REAL, `chat_ad_locality_parent_id` TEXT, `chat_ad_children_locality` TEXT, `chat_ad_isPublic` INTEGER, `chat_ad_stats_views` INTEGER, `chat_ad_stats_favorites` INTEGER, `chat_ad_stats_contacts` INTEGER, PRIMARY KEY(`chat_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`country_id` INTEGER NOT NULL, `country_code` TEXT, `country_name` TEXT, `zip_code` TEXT, `country_pro_feature_enabled` INTEGER NOT NULL, `country_subscription_feature_enabled` INTEGER NOT NULL DEFAULT false, `financing_available` INTEGER NOT NULL DEFAULT false, `country_monetization_enabled` INTEGER NOT NULL, `country_currency_id` TEXT, `country_currency_name` TEXT, PRIMARY KEY(`country_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Currency` (`currency_id` TEXT NOT NULL, `currency_name` TEXT, PRIMARY KEY(`currency_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LimitedCategory` (`cat_id` INTEGER NOT NULL, `days_until_exp` INTEGER, `days_until_reset` INTEGER, `max_quota` INTEGER NOT NULL, `cost_in_credits` INTEGER NOT NULL, `remaining` INTEGER NOT NULL, PRIMARY KEY(`cat_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LimitedCategoryState` (`limited_cat_id` INTEGER NOT NULL, `onboarding_showed` INTEGER NOT NULL, PRIMARY KEY(`limited_cat_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Locality` (`locality_id` INTEGER NOT NULL, `locality_name` TEXT, `locality_country_id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `locality_parent_id` TEXT, `children_locality` TEXT, `isPublic` INTEGER NOT NULL, PRIMARY KEY(`locality_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`creation_date` TEXT, `error` INTEGER NOT NULL, `message_id` TEXT NOT NULL, `message_content` TEXT, `msg` TEXT, `offer_chat_id` TEXT, `offer_state` TEXT, `offer_creation_date` TEXT, `offer_execution_date` TEXT, `offer_last_message` TEXT, `offer_date_update` TEXT, `offer_price` TEXT, `offer_code` TEXT, `offer_message` TEXT, `offer_offer_type` INTEGER, `offer_error` INTEGER, `offer_chat_user_id` TEXT, `offer_chat_username` TEXT, `offer_chat_name` TEXT, `offer_chat_email` TEXT, `offer_chat_password` TEXT, `offer_chat_token` TEXT, `offer_chat_is_contact_friend` TEXT, `offer_chat_is_facebook_friend` TEXT, `offer_chat_rating` TEXT, `offer_chat_main_photo` TEXT, `offer_chat_is_migrated_to_subscription` INTEGER DEFAULT 0, `offer_chat_user_whatsapp` TEXT, `offer_chat_user_telephone` TEXT, `offer_chat_birthday` TEXT, `offer_chat_address` TEXT, `offer_chat_user_favorite_number` TEXT, `offer_chat_user_ad_number` TEXT, `offer_chat_followers` INTEGER, `offer_chat_followings` INTEGER, `offer_chat_registration_date` TEXT, `offer_chat_selling_number` TEXT, `offer_chat_sold_number` TEXT, `offer_chat_rate_number` TEXT, `offer_chat_is_following` INTEGER, `offer_chat_firebase_auth_token` TEXT, `offer_chat_facebook_user_id` TEXT, `offer_chat_notification_state` TEXT, `offer_chat_user_city` TEXT, `offer_chat_user_latitude` TEXT, `offer_chat_user_longitude` TEXT, `offer_chat_user_locality` TEXT, `offer_chat_profile_complete` INTEGER, `offer_chat_is_email_verified` INTEGER, `offer_chat_lastLogin` TEXT, `offer_chat_gender` TEXT, `offer_chat_published_ads` TEXT, `offer_chat_credit_balance` INTEGER, `offer_chat_user_monetization_enabled` INTEGER, `offer_chat_default_allowed_photos` INTEGER, `offer_chat_is_active` INTEGER, `offer_chat_is_pro` INTEGER, `offer_chat_is_pro_verified` INTEGER, `offer_chat_is_pro_feature_enabled` INTEGER, `offer_chat_pro_expiration_date` TEXT, `offer_chat_profile_complete_actions_requiredverifyEmail` INTEGER, `offer_chat_profile_complete_actions_requiredfillMissingData` TEXT, `offer_chat_user_country_id` INTEGER, `offer_chat_user_country_code` TEXT, `offer_chat_user_country_name` TEXT, `offer_chat_user_zip_code` TEXT, `offer_chat_user_country_pro_feature_enabled` INTEGER, `offer_chat_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `offer_chat_user_financing_available` INTEGER DEFAULT false, `offer_chat_user_country_monetization_enabled` INTEGER, `offer_chat_user_country_currency_id` TEXT, `offer_chat_user_country_currency_name` TEXT, `offer_chat_user_vendor_infosabout` TEXT, `offer_chat_user_vendor_infoscategories` TEXT, `offer_chat_user_vendor_infoswebsite` TEXT, `offer_chat_user_vendor_infosfacebook` TEXT, `offer_chat_user_vendor_infosinstagram` TEXT, `offer_chat_user_vendor_infosphysical_address` TEXT, `offer_chat_user_vendor_infoslatitude` REAL, `offer_chat_user_vendor_infoslongitude` REAL, `offer_chat_subscriptionduration` TEXT, `offer_chat_subscriptionend` TEXT, `offer_chat_subscriptionfeature_adlistingrefresh` INTEGER, `offer_chat_subscriptionfeature_adspack` INTEGER, `offer_chat_subscriptionfeature_creditspack` INTEGER, `offer_chat_subscriptionfeature_proprofile` INTEGER, `offer_chat_subscriptionid` INTEGER, `offer_chat_subscriptionis_active` INTEGER, `offer_chat_subscriptionlevel_icon` TEXT, `offer_chat_subscriptionmkt_campaigndisplay` INTEGER, `offer_chat_subscriptionmkt_marketingpack` INTEGER, `offer_chat_subscriptionname` TEXT, `offer_chat_subscriptionstart` TEXT, `offer_chat_subscriptiontimestamp` TEXT, `offer_chat_subscriptiontransaction_ref` TEXT, `offer_chat_subscriptionvertical` TEXT, `offer_chat_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `offer_chat_subscriptionexpiration_remaining_days` REAL, `offer_chat_subscriptionis_expired` INTEGER, `offer_chat_subscriptionis_expired_after_time_window` INTEGER, `offer_chat_subscriptionis_expired_before_time_window` INTEGER, `offer_chat_subscriptionrenewal_remaining_days` REAL, `offer_chat_geo_lat` REAL, `offer_chat_geo_lng` REAL, `offer_chat_contactphone` TEXT, `offer_chat_contactwhatsapp_phone` TEXT, `offer_chat_contactemail` TEXT, `offer_chat_ad_id` INTEGER, `offer_chat_ad_title` TEXT, `offer_chat_price` TEXT, `offer_chat_currency` TEXT, `offer_chat_state` TEXT, `offer_chat_description` TEXT, `offer_chat_ad_type` TEXT, `offer_chat_server_date_time` TEXT, `offer_chat_expiry_date` TEXT, `offer_chat_creation_date` TEXT, `offer_chat_listing_date` TEXT, `offer_chat_is_user_author` INTEGER, `offer_chat_is_delivery` INTEGER, `offer_chat_offer_number` TEXT, `offer_chat_comment_number` TEXT, `offer_chat_is_favorite` TEXT, `offer_chat_placeholder_color` TEXT, `offer_chat_both_rated` TEXT, `offer_chat_phone` TEXT, `offer_chat_distance` REAL, `offer_chat_ad_number` TEXT, `offer_chat_favorite_number` TEXT, `offer_chat_view_number` TEXT, `offer_chat_source` TEXT, `offer_chat_all_country` INTEGER, `offer_chat_is_discount` INTEGER, `offer_chat_specialized_ad` INTEGER, `offer_chat_is_sponsored` INTEGER, `offer_chat_is_exchange_accepted` INTEGER, `offer_chat_is_urgent` INTEGER, `offer_chat_is_new` INTEGER, `offer_chat_homepage_sponsoring` INTEGER, `offer_chat_mileage` REAL, `offer_chat_transmission` INTEGER, `offer_chat_fuel` INTEGER, `offer_chat_year` INTEGER, `offer_chat_autoMaker` TEXT, `offer_chat_autoModel` TEXT, `offer_chat_shower` INTEGER, `offer_chat_all_room` INTEGER, `offer_chat_surface` REAL, `offer_chat_surface_unit` TEXT, `offer_chat_floor` INTEGER, `offer_chat_re_offer_type` TEXT, `offer_chat_deal_type` INTEGER, `offer_chat_amount_discount` INTEGER, `offer_chat_deal_custom` TEXT, `offer_chat_is_in_ad_list` TEXT, `offer_chat_is_in_search_list` TEXT, `offer_chat_search_id` TEXT, `offer_chat_is_in_users_ad_list` TEXT, `offer_chat_is_in_notification` TEXT, `offer_chat_collection` TEXT, `offer_chat_address_summary` TEXT, `offer_chat_seats` INTEGER, `offer_chat_moderation_message` TEXT, `offer_chat_max_allowed_photos` INTEGER, `offer_chat_is_paid` INTEGER, `offer_chat_date_validation` TEXT, `offer_chat_images` TEXT, `offer_chat_boostTypes` TEXT, `offer_chat_is_financeable` INTEGER, `offer_chat_financeable_monthly_payment` TEXT, `offer_chat_country_code` TEXT, `offer_chat_photo_pack_cart_id` INTEGER, `offer_chat_is_pack_photo_activated` INTEGER, `offer_chat_local_photo_paths` TEXT, `offer_chat_ad_user_id` TEXT, `offer_chat_ad_username` TEXT, `offer_chat_ad_name` TEXT, `offer_chat_ad_email` TEXT, `offer_chat_ad_password` TEXT, `offer_chat_ad_token` TEXT, `offer_chat_ad_is_contact_friend` TEXT, `offer_chat_ad_is_facebook_friend` TEXT, `offer_chat_ad_rating` TEXT, `offer_chat_ad_main_photo` TEXT, `offer_chat_ad_is_migrated_to_subscription` INTEGER DEFAULT 0, `offer_chat_ad_user_whatsapp` TEXT, `offer_chat_ad_user_telephone` TEXT, `offer_chat_ad_birthday` TEXT, `offer_chat_ad_address` TEXT, `offer_chat_ad_user_favorite_number` TEXT, `offer_chat_ad_user_ad_number` TEXT, `offer_chat_ad_followers` INTEGER, `offer_chat_ad_followings` INTEGER, `offer_chat_ad_registration_date` TEXT, `offer_chat_ad_selling_number` TEXT, `offer_chat_ad_sold_number` TEXT, `offer_chat_ad_rate_number` TEXT, `offer_chat_ad_is_following` INTEGER, `offer_chat_ad_firebase_auth_token` TEXT, `offer_chat_ad_facebook_user_id` TEXT, `offer_chat_ad_notification_state` TEXT, `offer_chat_ad_user_city` TEXT, `offer_chat_ad_user_latitude` TEXT, `offer_chat_ad_user_longitude` TEXT, `offer_chat_ad_user_locality` TEXT, `offer_chat_ad_profile_complete` INTEGER, `offer_chat_ad_is_email_verified` INTEGER, `offer_chat_ad_lastLogin` TEXT, `offer_chat_ad_gender` TEXT, `offer_chat_ad_published_ads` TEXT, `offer_chat_ad_credit_balance` INTEGER, `offer_chat_ad_user_monetization_enabled` INTEGER, `offer_chat_ad_default_allowed_photos` INTEGER, `offer_chat_ad_is_active` INTEGER, `offer_chat_ad_is_pro` INTEGER, `offer_chat_ad_is_pro_verified` INTEGER, `offer_chat_ad_is_pro_feature_enabled` INTEGER, `offer_chat_ad_pro_expiration_date` TEXT, `offer_chat_ad_profile_complete_actions_requiredverifyEmail` INTEGER, `offer_chat_ad_profile_complete_actions_requiredfillMissingData` TEXT, `offer_chat_ad_user_country_id` INTEGER, `offer_chat_ad_user_country_code` TEXT, `offer_chat_ad_user_country_name` TEXT, `offer_chat_ad_user_zip_code` TEXT, `offer_chat_ad_user_country_pro_feature_enabled` INTEGER, `offer_chat_ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `offer_chat_ad_user_financing_available` INTEGER DEFAULT false, `offer_chat_ad_user_country_monetization_enabled` INTEGER, `offer_chat_ad_user_country_currency_id` TEXT, `offer_chat_ad_user_country_currency_name` TEXT, `offer_chat_ad_user_vendor_infosabout` TEXT, `offer_chat_ad_user_vendor_infoscategories` TEXT, `offer_chat_ad_user_vendor_infoswebsite` TEXT, `offer_chat_ad_user_vendor_infosfacebook` TEXT, `offer_chat_ad_user_vendor_infosinstagram` TEXT, `offer_chat_ad_user_vendor_infosphysical_address` TEXT, `offer_chat_ad_user_vendor_infoslatitude` REAL, `offer_chat_ad_user_vendor_infoslongitude` REAL, `offer_chat_ad_subscriptionduration` TEXT, `offer_chat_ad_subscriptionend` TEXT, `offer_chat_ad_subscriptionfeature_adlistingrefresh` INTEGER, `offer_chat_ad_subscriptionfeature_adspack` INTEGER, `offer_chat_ad_subscriptionfeature_creditspack` INTEGER, `offer_chat_ad_subscriptionfeature_proprofile` INTEGER, `offer_chat_ad_subscriptionid` INTEGER, `offer_chat_ad_subscriptionis_active` INTEGER, `offer_chat_ad_subscriptionlevel_icon` TEXT, `offer_chat_ad_subscriptionmkt_campaigndisplay` INTEGER, `offer_chat_ad_subscriptionmkt_marketingpack` INTEGER, `offer_chat_ad_subscriptionname` TEXT, `offer_chat_ad_subscriptionstart` TEXT, `offer_chat_ad_subscriptiontimestamp` TEXT, `offer_chat_ad_subscriptiontransaction_ref` TEXT, `offer_chat_ad_subscriptionvertical` TEXT, `offer_chat_ad_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `offer_chat_ad_subscriptionexpiration_remaining_days` REAL, `offer_chat_ad_subscriptionis_expired` INTEGER, `offer_chat_ad_subscriptionis_expired_after_time_window` INTEGER, `offer_chat_ad_subscriptionis_expired_before_time_window` INTEGER, `offer_chat_ad_subscriptionrenewal_remaining_days` REAL, `offer_chat_ad_geo_lat` REAL, `offer_chat_ad_geo_lng` REAL, `offer_chat_ad_contactphone` TEXT, `offer_chat_ad_contactwhatsapp_phone` TEXT, `offer_chat_ad_contactemail` TEXT, `offer_chat_ad_photo_url_thumb` TEXT, `offer_chat_ad_photo_url_normal` TEXT, `offer_chat_ad_photo_url_state` INTEGER, `offer_chat_geolocation_lat` REAL, `offer_chat_geolocation_lng` REAL, `offer_chat_ad_category_id` TEXT, `offer_chat_ad_category_name` TEXT, `offer_chat_ad_type_category` TEXT, `offer_chat_ad_parent_category_name` TEXT, `offer_chat_ad_category_illustration` TEXT, `offer_chat_ad_specialized_ad` INTEGER, `offer_chat_ad_rangeId` TEXT, `offer_chat_ad_max_price` REAL, `offer_chat_ad_min_year` INTEGER, `offer_chat_ad_max_km` INTEGER, `offer_chat_ad_sub_categories` TEXT, `offer_chat_ad_offer_type` TEXT, `offer_chat_ad_country_id` INTEGER, `offer_chat_ad_country_code` TEXT, `offer_chat_ad_country_name` TEXT, `offer_chat_ad_zip_code` TEXT, `offer_chat_ad_country_pro_feature_enabled` INTEGER, `offer_chat_ad_country_subscription_feature_enabled` INTEGER DEFAULT false, `offer_chat_ad_financing_available` INTEGER DEFAULT false, `offer_chat_ad_country_monetization_enabled` INTEGER, `offer_chat_ad_country_currency_id` TEXT, `offer_chat_ad_country_currency_name` TEXT, `offer_chat_ad_locality_id` INTEGER, `offer_chat_ad_locality_name` TEXT, `offer_chat_ad_locality_country_id` INTEGER, `offer_chat_ad_latitude` REAL, `offer_chat_ad_longitude` REAL, `offer_chat_ad_locality_parent_id` TEXT, `offer_chat_ad_children_locality` TEXT, `offer_chat_ad_isPublic` INTEGER, `offer_chat_ad_stats_views` INTEGER, `offer_chat_ad_stats_favorites` INTEGER, `offer_chat_ad_stats_contacts` INTEGER, `sender_user_id` TEXT, `sender_username` TEXT, `sender_name` TEXT, `sender_email` TEXT, `sender_password` TEXT, `sender_token` TEXT, `sender_is_contact_friend` TEXT, `sender_is_facebook_friend` TEXT, `sender_rating` TEXT, `sender_main_photo` TEXT, `sender_is_migrated_to_subscription` INTEGER DEFAULT 0, `sender_user_whatsapp` TEXT, `sender_user_telephone` TEXT, `sender_birthday` TEXT, `sender_address` TEXT, `sender_user_favorite_number` TEXT, `sender_user_ad_number` TEXT, `sender_followers` INTEGER, `sender_followings` INTEGER, `sender_registration_date` TEXT, `sender_selling_number` TEXT, `sender_sold_number` TEXT, `sender_rate_number` TEXT, `sender_is_following` INTEGER, `sender_firebase_auth_token` TEXT, `sender_facebook_user_id` TEXT, `sender_notification_state` TEXT, `sender_user_city` TEXT, `sender_user_latitude` TEXT, `sender_user_longitude` TEXT, `sender_user_locality` TEXT, `sender_profile_complete` INTEGER, `sender_is_email_verified` INTEGER, `sender_lastLogin` TEXT, `sender_gender` TEXT, `sender_published_ads` TEXT, `sender_credit_balance` INTEGER, `sender_user_monetization_enabled` INTEGER, `sender_default_allowed_photos` INTEGER, `sender_is_active` INTEGER, `sender_is_pro` INTEGER, `sender_is_pro_verified` INTEGER, `sender_is_pro_feature_enabled` INTEGER, `sender_pro_expiration_date` TEXT, `sender_profile_complete_actions_requiredverifyEmail` INTEGER, `sender_profile_complete_actions_requiredfillMissingData` TEXT, `sender_user_country_id` INTEGER, `sender_user_country_code` TEXT, `sender_user_country_name` TEXT, `sender_user_zip_code` TEXT, `sender_user_country_pro_feature_enabled` INTEGER, `sender_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `sender_user_financing_available` INTEGER DEFAULT false, `sender_user_country_monetization_enabled` INTEGER, `sender_user_country_currency_id` TEXT, `sender_user_country_currency_name` TEXT, `sender_user_vendor_infosabout` TEXT, `sender_user_vendor_infoscategories` TEXT, `sender_user_vendor_infoswebsite` TEXT, `sender_user_vendor_infosfacebook` TEXT, `sender_user_vendor_infosinstagram` TEXT, `sender_user_vendor_infosphysical_address` TEXT, `sender_user_vendor_infoslatitude` REAL, `sender_user_vendor_infoslongitude` REAL, `sender_subscriptionduration` TEXT, `sender_subscriptionend` TEXT, `sender_subscriptionfeature_adlistingrefresh` INTEGER, `sender_subscriptionfeature_adspack` INTEGER, `sender_subscriptionfeature_creditspack` INTEGER, `sender_subscriptionfeature_proprofile` INTEGER, `sender_subscriptionid` INTEGER, `sender_subscriptionis_active` INTEGER, `sender_subscriptionlevel_icon` TEXT, `sender_subscriptionmkt_campaigndisplay` INTEGER, `sender_subscriptionmkt_marketingpack` INTEGER, `sender_subscriptionname` TEXT, `sender_subscriptionstart` TEXT, `sender_subscriptiontimestamp` TEXT, `sender_subscriptiontransaction_ref` TEXT, `sender_subscriptionvertical` TEXT, `sender_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `sender_subscriptionexpiration_remaining_days` REAL, `sender_subscriptionis_expired` INTEGER, `sender_subscriptionis_expired_after_time_window` INTEGER, `sender_subscriptionis_expired_before_time_window` INTEGER, `sender_subscriptionrenewal_remaining_days` REAL, `sender_geo_lat` REAL, `sender_geo_lng` REAL, `sender_contactphone` TEXT, `sender_contactwhatsapp_phone` TEXT, `sender_contactemail` TEXT, PRIMARY KEY(`message_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`notification_id` TEXT NOT NULL, `notification_title` TEXT, `notification_desc` TEXT, `notification_type` TEXT, `creation_date` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `ownerId` TEXT, `fromFirebase` INTEGER NOT NULL, `notification_user_id` TEXT, `notification_username` TEXT, `notification_name` TEXT, `notification_email` TEXT, `notification_password` TEXT, `notification_token` TEXT, `notification_is_contact_friend` TEXT, `notification_is_facebook_friend` TEXT, `notification_rating` TEXT, `notification_main_photo` TEXT, `notification_is_migrated_to_subscription` INTEGER DEFAULT 0, `notification_user_whatsapp` TEXT, `notification_user_telephone` TEXT, `notification_birthday` TEXT, `notification_address` TEXT, `notification_user_favorite_number` TEXT, `notification_user_ad_number` TEXT, `notification_followers` INTEGER, `notification_followings` INTEGER, `notification_registration_date` TEXT, `notification_selling_number` TEXT, `notification_sold_number` TEXT, `notification_rate_number` TEXT, `notification_is_following` INTEGER, `notification_firebase_auth_token` TEXT, `notification_facebook_user_id` TEXT, `notification_notification_state` TEXT, `notification_user_city` TEXT, `notification_user_latitude` TEXT, `notification_user_longitude` TEXT, `notification_user_locality` TEXT, `notification_profile_complete` INTEGER, `notification_is_email_verified` INTEGER, `notification_lastLogin` TEXT, `notification_gender` TEXT, `notification_published_ads` TEXT, `notification_credit_balance` INTEGER, `notification_user_monetization_enabled` INTEGER, `notification_default_allowed_photos` INTEGER, `notification_is_active` INTEGER, `notification_is_pro` INTEGER, `notification_is_pro_verified` INTEGER, `notification_is_pro_feature_enabled` INTEGER, `notification_pro_expiration_date` TEXT, `notification_profile_complete_actions_requiredverifyEmail` INTEGER, `notification_profile_complete_actions_requiredfillMissingData` TEXT, `notification_user_country_id` INTEGER, `notification_user_country_code` TEXT, `notification_user_country_name` TEXT, `notification_user_zip_code` TEXT, `notification_user_country_pro_feature_enabled` INTEGER, `notification_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `notification_user_financing_available` INTEGER DEFAULT false, `notification_user_country_monetization_enabled` INTEGER, `notification_user_country_currency_id` TEXT, `notification_user_country_currency_name` TEXT, `notification_user_vendor_infosabout` TEXT, `notification_user_vendor_infoscategories` TEXT, `notification_user_vendor_infoswebsite` TEXT, `notification_user_vendor_infosfacebook` TEXT, `notification_user_vendor_infosinstagram` TEXT, `notification_user_vendor_infosphysical_address` TEXT, `notification_user_vendor_infoslatitude` REAL, `notification_user_vendor_infoslongitude` REAL, `notification_subscriptionduration` TEXT, `notification_subscriptionend` TEXT, `notification_subscriptionfeature_adlistingrefresh` INTEGER, `notification_subscriptionfeature_adspack` INTEGER, `notification_subscriptionfeature_creditspack` INTEGER, `notification_subscriptionfeature_proprofile` INTEGER, `notification_subscriptionid` INTEGER, `notification_subscriptionis_active` INTEGER, `notification_subscriptionlevel_icon` TEXT, `notification_subscriptionmkt_campaigndisplay` INTEGER, `notification_subscriptionmkt_marketingpack` INTEGER, `notification_subscriptionname` TEXT, `notification_subscriptionstart` TEXT, `notification_subscriptiontimestamp` TEXT, `notification_subscriptiontransaction_ref` TEXT, `notification_subscriptionvertical` TEXT, `notification_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `notification_subscriptionexpiration_remaining_days` REAL, `notification_subscriptionis_expired` INTEGER, `notification_subscriptionis_expired_after_time_window` INTEGER, `notification_subscriptionis_expired_before_time_window` INTEGER, `notification_subscriptionrenewal_remaining_days` REAL, `notification_geo_lat` REAL, `notification_geo_lng` REAL, `notification_contactphone` TEXT, `notification_contactwhatsapp_phone` TEXT, `notification_contactemail` TEXT, `notification_ad_id` INTEGER, `notification_ad_title` TEXT, `notification_price` TEXT, `notification_currency` TEXT, `notification_state` TEXT, `notification_description` TEXT, `notification_ad_type` TEXT, `notification_server_date_time` TEXT, `notification_expiry_date` TEXT, `notification_creation_date` TEXT, `notification_listing_date` TEXT, `notification_is_user_author` INTEGER, `notification_is_delivery` INTEGER, `notification_offer_number` TEXT, `notification_comment_number` TEXT, `notification_is_favorite` TEXT, `notification_placeholder_color` TEXT, `notification_both_rated` TEXT, `notification_phone` TEXT, `notification_distance` REAL, `notification_ad_number` TEXT, `notification_favorite_number` TEXT, `notification_view_number` TEXT, `notification_source` TEXT, `notification_all_country` INTEGER, `notification_is_discount` INTEGER, `notification_specialized_ad` INTEGER, `notification_is_sponsored` INTEGER, `notification_is_exchange_accepted` INTEGER, `notification_is_urgent` INTEGER, `notification_is_new` INTEGER, `notification_homepage_sponsoring` INTEGER, `notification_mileage` REAL, `notification_transmission` INTEGER, `notification_fuel` INTEGER, `notification_year` INTEGER, `notification_autoMaker` TEXT, `notification_autoModel` TEXT, `notification_shower` INTEGER, `notification_all_room` INTEGER, `notification_surface` REAL, `notification_surface_unit` TEXT, `notification_floor` INTEGER, `notification_re_offer_type` TEXT, `notification_deal_type` INTEGER, `notification_amount_discount` INTEGER, `notification_deal_custom` TEXT, `notification_is_in_ad_list` TEXT, `notification_is_in_search_list` TEXT, `notification_search_id` TEXT, `notification_is_in_users_ad_list` TEXT, `notification_is_in_notification` TEXT, `notification_collection` TEXT, `notification_address_summary` TEXT, `notification_seats` INTEGER, `notification_moderation_message` TEXT, `notification_max_allowed_photos` INTEGER, `notification_is_paid` INTEGER, `notification_date_validation` TEXT, `notification_images` TEXT, `notification_boostTypes` TEXT, `notification_is_financeable` INTEGER, `notification_financeable_monthly_payment` TEXT, `notification_country_code` TEXT, `notification_photo_pack_cart_id` INTEGER, `notification_is_pack_photo_activated` INTEGER, `notification_local_photo_paths` TEXT, `notification_ad_user_id` TEXT, `notification_ad_username` TEXT, `notification_ad_name` TEXT, `notification_ad_email` TEXT, `notification_ad_password` TEXT, `notification_ad_token` TEXT, `notification_ad_is_contact_friend` TEXT, `notification_ad_is_facebook_friend` TEXT, `notification_ad_rating` TEXT, `notification_ad_main_photo` TEXT, `notification_ad_is_migrated_to_subscription` INTEGER DEFAULT 0, `notification_ad_user_whatsapp` TEXT, `notification_ad_user_telephone` TEXT, `notification_ad_birthday` TEXT, `notification_ad_address` TEXT, `notification_ad_user_favorite_number` TEXT, `notification_ad_user_ad_number` TEXT, `notification_ad_followers` INTEGER, `notification_ad_followings` INTEGER, `notification_ad_registration_date` TEXT, `notification_ad_selling_number` TEXT, `notification_ad_sold_number` TEXT, `notification_ad_rate_number` TEXT, `notification_ad_is_following` INTEGER, `notification_ad_firebase_auth_token` TEXT, `notification_ad_facebook_user_id` TEXT, `notification_ad_notification_state` TEXT, `notification_ad_user_city` TEXT, `notification_ad_user_latitude` TEXT, `notification_ad_user_longitude` TEXT, `notification_ad_user_locality` TEXT, `notification_ad_profile_complete` INTEGER, `notification_ad_is_email_verified` INTEGER, `notification_ad_lastLogin` TEXT, `notification_ad_gender` TEXT, `notification_ad_published_ads` TEXT, `notification_ad_credit_balance` INTEGER, `notification_ad_user_monetization_enabled` INTEGER, `notification_ad_default_allowed_photos` INTEGER, `notification_ad_is_active` INTEGER, `notification_ad_is_pro` INTEGER, `notification_ad_is_pro_verified` INTEGER, `notification_ad_is_pro_feature_enabled` INTEGER, `notification_ad_pro_expiration_date` TEXT, `notification_ad_profile_complete_actions_requiredverifyEmail` INTEGER, `notification_ad_profile_complete_actions_requiredfillMissingData` TEXT, `notification_ad_user_country_id` INTEGER, `notification_ad_user_country_code` TEXT, `notification_ad_user_country_name` TEXT, `notification_ad_user_zip_code` TEXT, `notification_ad_user_country_pro_feature_enabled` INTEGER, `notification_ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `notification_ad_user_financing_available` INTEGER DEFAULT false, `notification_ad_user_country_monetization_enabled` INTEGER, `notification_ad_user_country_currency_id` TEXT, `notification_ad_user_country_currency_name` TEXT, `notification_ad_user_vendor_infosabout` TEXT, `notification_ad_user_vendor_infoscategories` TEXT, `notification_ad_user_vendor_infoswebsite` TEXT, `notification_ad_user_vendor_infosfacebook` TEXT, `notification_ad_user_vendor_infosinstagram` TEXT, `notification_ad_user_vendor_infosphysical_address` TEXT, `notification_ad_user_vendor_infoslatitude` REAL, `notification_ad_user_vendor_infoslongitude` REAL, `notification_ad_subscriptionduration` TEXT, `notification_ad_subscriptionend` TEXT, `notification_ad_subscriptionfeature_adlistingrefresh` INTEGER, `notification_ad_subscriptionfeature_adspack` INTEGER, `notification_ad_subscriptionfeature_creditspack` INTEGER, `notification_ad_subscriptionfeature_proprofile` INTEGER, `notification_ad_subscriptionid` INTEGER, `notification_ad_subscriptionis_active` INTEGER, `notification_ad_subscriptionlevel_icon` TEXT, `notification_ad_subscriptionmkt_campaigndisplay` INTEGER, `notification_ad_subscriptionmkt_marketingpack` INTEGER, `notification_ad_subscriptionname` TEXT, `notification_ad_subscriptionstart` TEXT, `notification_ad_subscriptiontimestamp` TEXT, `notification_ad_subscriptiontransaction_ref` TEXT, `notification_ad_subscriptionvertical` TEXT, `notification_ad_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `notification_ad_subscriptionexpiration_remaining_days` REAL, `notification_ad_subscriptionis_expired` INTEGER, `notification_ad_subscriptionis_expired_after_time_window` INTEGER, `notification_ad_subscriptionis_expired_before_time_window` INTEGER, `notification_ad_subscriptionrenewal_remaining_days` REAL, `notification_ad_geo_lat` REAL, `notification_ad_geo_lng` REAL, `notification_ad_contactphone` TEXT, `notification_ad_contactwhatsapp_phone` TEXT, `notification_ad_contactemail` TEXT, `notification_ad_photo_url_thumb` TEXT, `notification_ad_photo_url_normal` TEXT, `notification_ad_photo_url_state` INTEGER, `notification_geolocation_lat` REAL, `notification_geolocation_lng` REAL, `notification_ad_category_id` TEXT, `notification_ad_category_name` TEXT, `notification_ad_type_category` TEXT, `notification_ad_parent_category_name` TEXT, `notification_ad_category_illustration` TEXT, `notification_ad_specialized_ad` INTEGER, `notification_ad_rangeId` TEXT, `notification_ad_max_price` REAL, `notification_ad_min_year` INTEGER, `notification_ad_max_km` INTEGER, `notification_ad_sub_categories` TEXT, `notification_ad_offer_type` TEXT, `notification_ad_country_id` INTEGER, `notification_ad_country_code` TEXT, `notification_ad_country_name` TEXT, `notification_ad_zip_code` TEXT, `notification_ad_country_pro_feature_enabled` INTEGER, `notification_ad_country_subscription_feature_enabled` INTEGER DEFAULT false, `notification_ad_financing_available` INTEGER DEFAULT false, `notification_ad_country_monetization_enabled` INTEGER, `notification_ad_country_currency_id` TEXT, `notification_ad_country_currency_name` TEXT, `notification_ad_locality_id` INTEGER, `notification_ad_locality_name` TEXT, `notification_ad_locality_country_id` INTEGER, `notification_ad_latitude` REAL, `notification_ad_longitude` REAL, `notification_ad_locality_parent_id` TEXT, `notification_ad_children_locality` TEXT, `notification_ad_isPublic` INTEGER, `notification_ad_stats_views` INTEGER, `notification_ad_stats_favorites` INTEGER, `notification_ad_stats_contacts` INTEGER, `firebase_notificationtitle` TEXT, `firebase_notificationmessage` TEXT, `firebase_notificationimage_link` TEXT, `firebase_notificationdeep_link` TEXT, `firebase_notificationtimestamp` INTEGER, PRIMARY KEY(`notification_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Rating` (`rating_id` INTEGER NOT NULL, `rating_comment` TEXT, `value` TEXT, `created_at` TEXT, `rating_user_user_id` TEXT, `rating_user_username` TEXT, `rating_user_name` TEXT, `rating_user_email` TEXT, `rating_user_password` TEXT, `rating_user_token` TEXT, `rating_user_is_contact_friend` TEXT, `rating_user_is_facebook_friend` TEXT, `rating_user_rating` TEXT, `rating_user_main_photo` TEXT, `rating_user_is_migrated_to_subscription` INTEGER DEFAULT 0, `rating_user_user_whatsapp` TEXT, `rating_user_user_telephone` TEXT, `rating_user_birthday` TEXT, `rating_user_address` TEXT, `rating_user_user_favorite_number` TEXT, `rating_user_user_ad_number` TEXT, `rating_user_followers` INTEGER, `rating_user_followings` INTEGER, `rating_user_registration_date` TEXT, `rating_user_selling_number` TEXT, `rating_user_sold_number` TEXT, `rating_user_rate_number` TEXT, `rating_user_is_following` INTEGER, `rating_user_firebase_auth_token` TEXT, `rating_user_facebook_user_id` TEXT, `rating_user_notification_state` TEXT, `rating_user_user_city` TEXT, `rating_user_user_latitude` TEXT, `rating_user_user_longitude` TEXT, `rating_user_user_locality` TEXT, `rating_user_profile_complete` INTEGER, `rating_user_is_email_verified` INTEGER, `rating_user_lastLogin` TEXT, `rating_user_gender` TEXT, `rating_user_published_ads` TEXT, `rating_user_credit_balance` INTEGER, `rating_user_user_monetization_enabled` INTEGER, `rating_user_default_allowed_photos` INTEGER, `rating_user_is_active` INTEGER, `rating_user_is_pro` INTEGER, `rating_user_is_pro_verified` INTEGER, `rating_user_is_pro_feature_enabled` INTEGER, `rating_user_pro_expiration_date` TEXT, `rating_user_profile_complete_actions_requiredverifyEmail` INTEGER, `rating_user_profile_complete_actions_requiredfillMissingData` TEXT, `rating_user_user_country_id` INTEGER, `rating_user_user_country_code` TEXT, `rating_user_user_country_name` TEXT, `rating_user_user_zip_code` TEXT, `rating_user_user_country_pro_feature_enabled` INTEGER, `rating_user_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `rating_user_user_financing_available` INTEGER DEFAULT false, `rating_user_user_country_monetization_enabled` INTEGER, `rating_user_user_country_currency_id` TEXT, `rating_user_user_country_currency_name` TEXT, `rating_user_user_vendor_infosabout` TEXT, `rating_user_user_vendor_infoscategories` TEXT, `rating_user_user_vendor_infoswebsite` TEXT, `rating_user_user_vendor_infosfacebook` TEXT, `rating_user_user_vendor_infosinstagram` TEXT, `rating_user_user_vendor_infosphysical_address` TEXT, `rating_user_user_vendor_infoslatitude` REAL, `rating_user_user_vendor_infoslongitude` REAL, `rating_user_subscriptionduration` TEXT, `rating_user_subscriptionend` TEXT, `rating_user_subscriptionfeature_adlistingrefresh` INTEGER, `rating_user_subscriptionfeature_adspack` INTEGER, `rating_user_subscriptionfeature_creditspack` INTEGER, `rating_user_subscriptionfeature_proprofile` INTEGER, `rating_user_subscriptionid` INTEGER, `rating_user_subscriptionis_active` INTEGER, `rating_user_subscriptionlevel_icon` TEXT, `rating_user_subscriptionmkt_campaigndisplay` INTEGER, `rating_user_subscriptionmkt_marketingpack` INTEGER, `rating_user_subscriptionname` TEXT, `rating_user_subscriptionstart` TEXT, `rating_user_subscriptiontimestamp` TEXT, `rating_user_subscriptiontransaction_ref` TEXT, `rating_user_subscriptionvertical` TEXT, `rating_user_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `rating_user_subscriptionexpiration_remaining_days` REAL, `rating_user_subscriptionis_expired` INTEGER, `rating_user_subscriptionis_expired_after_time_window` INTEGER, `rating_user_subscriptionis_expired_before_time_window` INTEGER, `rating_user_subscriptionrenewal_remaining_days` REAL, `rating_user_geo_lat` REAL, `rating_user_geo_lng` REAL, `rating_user_contactphone` TEXT, `rating_user_contactwhatsapp_phone` TEXT, `rating_user_contactemail` TEXT, `rating_ad_id` INTEGER, `rating_ad_title` TEXT, `rating_price` TEXT, `rating_currency` TEXT, `rating_state` TEXT, `rating_description` TEXT, `rating_ad_type` TEXT, `rating_server_date_time` TEXT, `rating_expiry_date` TEXT, `rating_creation_date` TEXT, `rating_listing_date` TEXT, `rating_is_user_author` INTEGER, `rating_is_delivery` INTEGER, `rating_offer_number` TEXT, `rating_comment_number` TEXT, `rating_is_favorite` TEXT, `rating_placeholder_color` TEXT, `rating_both_rated` TEXT, `rating_phone` TEXT, `rating_distance` REAL, `rating_ad_number` TEXT, `rating_favorite_number` TEXT, `rating_view_number` TEXT, `rating_source` TEXT, `rating_all_country` INTEGER, `rating_is_discount` INTEGER, `rating_specialized_ad` INTEGER, `rating_is_sponsored` INTEGER, `rating_is_exchange_accepted` INTEGER, `rating_is_urgent` INTEGER, `rating_is_new` INTEGER, `rating_homepage_sponsoring` INTEGER, `rating_mileage` REAL, `rating_transmission` INTEGER, `rating_fuel` INTEGER, `rating_year` INTEGER, `rating_autoMaker` TEXT, `rating_autoModel` TEXT, `rating_shower` INTEGER, `rating_all_room` INTEGER, `rating_surface` REAL, `rating_surface_unit` TEXT, `rating_floor` INTEGER, `rating_re_offer_type` TEXT, `rating_deal_type` INTEGER, `rating_amount_discount` INTEGER, `rating_deal_custom` TEXT, `rating_is_in_ad_list` TEXT, `rating_is_in_search_list` TEXT, `rating_search_id` TEXT, `rating_is_in_users_ad_list` TEXT, `rating_is_in_notification` TEXT, `rating_collection` TEXT, `rating_address_summary` TEXT, `rating_seats` INTEGER, `rating_moderation_message` TEXT, `rating_max_allowed_photos` INTEGER, `rating_is_paid` INTEGER, `rating_date_validation` TEXT, `rating_images` TEXT, `rating_boostTypes` TEXT, `rating_is_financeable` INTEGER, `rating_financeable_monthly_payment` TEXT, `rating_country_code` TEXT, `rating_photo_pack_cart_id` INTEGER, `rating_is_pack_photo_activated` INTEGER, `rating_local_photo_paths` TEXT, `rating_ad_user_id` TEXT, `rating_ad_username` TEXT, `rating_ad_name` TEXT, `rating_ad_email` TEXT, `rating_ad_password` TEXT, `rating_ad_token` TEXT, `rating_ad_is_contact_friend` TEXT, `rating_ad_is_facebook_friend` TEXT, `rating_ad_rating` TEXT, `rating_ad_main_photo` TEXT, `rating_ad_is_migrated_to_subscription` INTEGER DEFAULT 0, `rating_ad_user_whatsapp` TEXT, `rating_ad_user_telephone` TEXT, `rating_ad_birthday` TEXT, `rating_ad_address` TEXT, `rating_ad_user_favorite_number` TEXT, `rating_ad_user_ad_number` TEXT, `rating_ad_followers` INTEGER, `rating_ad_followings` INTEGER, `rating_ad_registration_date` TEXT, `rating_ad_selling_number` TEXT, `rating_ad_sold_number` TEXT, `rating_ad_rate_number` TEXT, `rating_ad_is_following` INTEGER, `rating_ad_firebase_auth_token` TEXT, `rating_ad_facebook_user_id` TEXT, `rating_ad_notification_state` TEXT, `rating_ad_user_city` TEXT, `rating_ad_user_latitude` TEXT, `rating_ad_user_longitude` TEXT, `rating_ad_user_locality` TEXT, `rating_ad_profile_complete` INTEGER, `rating_ad_is_email_verified` INTEGER, `rating_ad_lastLogin` TEXT, `rating_ad_gender` TEXT, `rating_ad_published_ads` TEXT, `rating_ad_credit_balance` INTEGER, `rating_ad_user_monetization_enabled` INTEGER, `rating_ad_default_allowed_photos` INTEGER, `rating_ad_is_active` INTEGER, `rating_ad_is_pro` INTEGER, `rating_ad_is_pro_verified` INTEGER, `rating_ad_is_pro_feature_enabled` INTEGER, `rating_ad_pro_expiration_date` TEXT, `rating_ad_profile_complete_actions_requiredverifyEmail` INTEGER, `rating_ad_profile_complete_actions_requiredfillMissingData` TEXT, `rating_ad_user_country_id` INTEGER, `rating_ad_user_country_code` TEXT, `rating_ad_user_country_name` TEXT, `rating_ad_user_zip_code` TEXT, `rating_ad_user_country_pro_feature_enabled` INTEGER, `rating_ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `rating_ad_user_financing_available` INTEGER DEFAULT false, `rating_ad_user_country_monetization_enabled` INTEGER, `rating_ad_user_country_currency_id` TEXT, `rating_ad_user_country_currency_name` TEXT, `rating_ad_user_vendor_infosabout` TEXT, `rating_ad_user_vendor_infoscategories` TEXT, `rating_ad_user_vendor_infoswebsite` TEXT, `rating_ad_user_vendor_infosfacebook` TEXT, `rating_ad_user_vendor_infosinstagram` TEXT, `rating_ad_user_vendor_infosphysical_address` TEXT, `rating_ad_user_vendor_infoslatitude` REAL, `rating_ad_user_vendor_infoslongitude` REAL, `rating_ad_subscriptionduration` TEXT, `rating_ad_subscriptionend` TEXT, `rating_ad_subscriptionfeature_adlistingrefresh` INTEGER, `rating_ad_subscriptionfeature_adspack` INTEGER, `rating_ad_subscriptionfeature_creditspack` INTEGER, `rating_ad_subscriptionfeature_proprofile` INTEGER, `rating_ad_subscriptionid` INTEGER, `rating_ad_subscriptionis_active` INTEGER, `rating_ad_subscriptionlevel_icon` TEXT, `rating_ad_subscriptionmkt_campaigndisplay` INTEGER, `rating_ad_subscriptionmkt_marketingpack` INTEGER, `rating_ad_subscriptionname` TEXT, `rating_ad_subscriptionstart` TEXT, `rating_ad_subscriptiontimestamp` TEXT, `rating_ad_subscriptiontransaction_ref` TEXT, `rating_ad_subscriptionvertical` TEXT, `rating_ad_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `rating_ad_subscriptionexpiration_remaining_days` REAL, `rating_ad_subscriptionis_expired` INTEGER, `rating_ad_subscriptionis_expired_after_time_window` INTEGER, `rating_ad_subscriptionis_expired_before_time_window` INTEGER, `rating_ad_subscriptionrenewal_remaining_days` REAL, `rating_ad_geo_lat` REAL, `rating_ad_geo_lng` REAL, `rating_ad_contactphone` TEXT, `rating_ad_contactwhatsapp_phone` TEXT, `rating_ad_contactemail` TEXT, `rating_ad_photo_url_thumb` TEXT, `rating_ad_photo_url_normal` TEXT, `rating_ad_photo_url_state` INTEGER, `rating_geolocation_lat` REAL, `rating_geolocation_lng` REAL, `rating_ad_category_id` TEXT, `rating_ad_category_name` TEXT, `rating_ad_type_category` TEXT, `rating_ad_parent_category_name` TEXT, `rating_ad_category_illustration` TEXT, `rating_ad_specialized_ad` INTEGER, `rating_ad_rangeId` TEXT, `rating_ad_max_price` REAL, `rating_ad_min_year` INTEGER, `rating_ad_max_km` INTEGER, `rating_ad_sub_categories` TEXT, `rating_ad_offer_type` TEXT, `rating_ad_country_id` INTEGER, `rating_ad_country_code` TEXT, `rating_ad_country_name` TEXT, `rating_ad_zip_code` TEXT, `rating_ad_country_pro_feature_enabled` INTEGER, `rating_ad_country_subscription_feature_enabled` INTEGER DEFAULT false, `rating_ad_financing_available` INTEGER DEFAULT false, `rating_ad_country_monetization_enabled` INTEGER, `rating_ad_country_currency_id` TEXT, `rating_ad_country_currency_name` TEXT, `rating_ad_locality_id` INTEGER, `rating_ad_locality_name` TEXT, `rating_ad_locality_country_id` INTEGER, `rating_ad_latitude` REAL, `rating_ad_longitude` REAL, `rating_ad_locality_parent_id` TEXT, `rating_ad_children_locality` TEXT, `rating_ad_isPublic` INTEGER, `rating_ad_stats_views` INTEGER, `rating_ad_stats_favorites` INTEGER, `rating_ad_stats_contacts` INTEGER, `rater_user_id` TEXT, `rater_username` TEXT, `rater_name` TEXT, `rater_email` TEXT, `rater_password` TEXT, `rater_token` TEXT, `rater_is_contact_friend` TEXT, `rater_is_facebook_friend` TEXT, `rater_rating` TEXT, `rater_main_photo` TEXT, `rater_is_migrated_to_subscription` INTEGER DEFAULT 0, `rater_user_whatsapp` TEXT, `rater_user_telephone` TEXT, `rater_birthday` TEXT, `rater_address` TEXT, `rater_user_favorite_number` TEXT, `rater_user_ad_number` TEXT, `rater_followers` INTEGER, `rater_followings` INTEGER, `rater_registration_date` TEXT, `rater_selling_number` TEXT, `rater_sold_number` TEXT, `rater_rate_number` TEXT, `rater_is_following` INTEGER, `rater_firebase_auth_token` TEXT, `rater_facebook_user_id` TEXT, `rater_notification_state` TEXT, `rater_user_city` TEXT, `rater_user_latitude` TEXT, `rater_user_longitude` TEXT, `rater_user_locality` TEXT, `rater_profile_complete` INTEGER, `rater_is_email_verified` INTEGER, `rater_lastLogin` TEXT, `rater_gender` TEXT, `rater_published_ads` TEXT, `rater_credit_balance` INTEGER, `rater_user_monetization_enabled` INTEGER, `rater_default_allowed_photos` INTEGER, `rater_is_active` INTEGER, `rater_is_pro` INTEGER, `rater_is_pro_verified` INTEGER, `rater_is_pro_feature_enabled` INTEGER, `rater_pro_expiration_date` TEXT, `rater_profile_complete_actions_requiredverifyEmail` INTEGER, `rater_profile_complete_actions_requiredfillMissingData` TEXT, `rater_user_country_id` INTEGER, `rater_user_country_code` TEXT, `rater_user_country_name` TEXT, `rater_user_zip_code` TEXT, `rater_user_country_pro_feature_enabled` INTEGER, `rater_user_country_subscription_feature_enabled` INTEGER DEFAULT false, `rater_user_financing_available` INTEGER DEFAULT false, `rater_user_country_monetization_enabled` INTEGER, `rater_user_country_currency_id` TEXT, `rater_user_country_currency_name` TEXT, `rater_user_vendor_infosabout` TEXT, `rater_user_vendor_infoscategories` TEXT, `rater_user_vendor_infoswebsite` TEXT, `rater_user_vendor_infosfacebook` TEXT, `rater_user_vendor_infosinstagram` TEXT, `rater_user_vendor_infosphysical_address` TEXT, `rater_user_vendor_infoslatitude` REAL, `rater_user_vendor_infoslongitude` REAL, `rater_subscriptionduration` TEXT, `rater_subscriptionend` TEXT, `rater_subscriptionfeature_adlistingrefresh` INTEGER, `rater_subscriptionfeature_adspack` INTEGER, `rater_subscriptionfeature_creditspack` INTEGER, `rater_subscriptionfeature_proprofile` INTEGER, `rater_subscriptionid` INTEGER, `rater_subscriptionis_active` INTEGER, `rater_subscriptionlevel_icon` TEXT, `rater_subscriptionmkt_campaigndisplay` INTEGER, `rater_subscriptionmkt_marketingpack` INTEGER, `rater_subscriptionname` TEXT, `rater_subscriptionstart` TEXT, `rater_subscriptiontimestamp` TEXT, `rater_subscriptiontransaction_ref` TEXT, `rater_subscriptionvertical` TEXT, `rater_subscriptionfeature_proprofile_activation_is_pending` INTEGER, `rater_subscriptionexpiration_remaining_days` REAL, `rater_subscriptionis_expired` INTEGER, `rater_subscriptionis_expired_after_time_window` INTEGER, `rater_subscriptionis_expired_before_time_window` INTEGER, `rater_subscriptionrenewal_remaining_days` REAL, `rater_geo_lat` REAL, `rater_geo_lng` REAL, `rater_contactphone` TEXT, `rater_contactwhatsapp_phone` TEXT, `rater_contactemail` TEXT, PRIMARY KEY(`rating_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`categoryId` TEXT, `isCategory` INTEGER NOT NULL, `isQueryCategoryMatching` INTEGER NOT NULL, `query` TEXT NOT NULL, `time` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`query`, `type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`user_id` TEXT NOT NULL, `username` TEXT, `name` TEXT, `email` TEXT, `password` TEXT, `token` TEXT, `is_contact_friend` TEXT, `is_facebook_friend` TEXT, `rating` TEXT, `main_photo` TEXT, `is_migrated_to_subscription` INTEGER NOT NULL DEFAULT 0, `user_whatsapp` TEXT, `user_telephone` TEXT, `birthday` TEXT, `address` TEXT, `user_favorite_number` TEXT, `user_ad_number` TEXT, `followers` INTEGER NOT NULL, `followings` INTEGER NOT NULL, `registration_date` TEXT, `selling_number` TEXT, `sold_number` TEXT, `rate_number` TEXT, `is_following` INTEGER, `firebase_auth_token` TEXT, `facebook_user_id` TEXT, `notification_state` TEXT, `user_city` TEXT, `user_latitude` TEXT, `user_longitude` TEXT, `user_locality` TEXT, `profile_complete` INTEGER NOT NULL, `is_email_verified` INTEGER, `lastLogin` TEXT, `gender` TEXT, `published_ads` TEXT, `credit_balance` INTEGER NOT NULL, `user_monetization_enabled` INTEGER NOT NULL, `default_allowed_photos` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `is_pro` INTEGER NOT NULL, `is_pro_verified` INTEGER NOT NULL, `is_pro_feature_enabled` INTEGER NOT NULL, `pro_expiration_date` TEXT, `profile_complete_actions_requiredverifyEmail` INTEGER, `profile_complete_actions_requiredfillMissingData` TEXT, `user_country_id` INTEGER, `user_country_code` TEXT, `user_country_name` TEXT, `user_zip_code` TEXT, `user_country_pro_feature_enabled` INTEGER, `user_country_subscription_feature_enabled` INTEGER DEFAULT false, `user_financing_available` INTEGER DEFAULT false, `user_country_monetization_enabled` INTEGER, `user_country_currency_id` TEXT, `user_country_currency_name` TEXT, `user_vendor_infosabout` TEXT, `user_vendor_infoscategories` TEXT, `user_vendor_infoswebsite` TEXT, `user_vendor_infosfacebook` TEXT, `user_vendor_infosinstagram` TEXT, `user_vendor_infosphysical_address` TEXT, `user_vendor_infoslatitude` REAL, `user_vendor_infoslongitude` REAL, `subscriptionduration` TEXT, `subscriptionend` TEXT, `subscriptionfeature_adlistingrefresh` INTEGER, `subscriptionfeature_adspack` INTEGER, `subscriptionfeature_creditspack` INTEGER, `subscriptionfeature_proprofile` INTEGER, `subscriptionid` INTEGER, `subscriptionis_active` INTEGER, `subscriptionlevel_icon` TEXT, `subscriptionmkt_campaigndisplay` INTEGER, `subscriptionmkt_marketingpack` INTEGER, `subscriptionname` TEXT, `subscriptionstart` TEXT, `subscriptiontimestamp` TEXT, `subscriptiontransaction_ref` TEXT, `subscriptionvertical` TEXT, `subscriptionfeature_proprofile_activation_is_pending` INTEGER, `subscriptionexpiration_remaining_days` REAL, `subscriptionis_expired` INTEGER, `subscriptionis_expired_after_time_window` INTEGER, `subscriptionis_expired_before_time_window` INTEGER, `subscriptionrenewal_remaining_days` REAL, `geo_lat` REAL, `geo_lng` REAL, `contactphone` TEXT, `contactwhatsapp_phone` TEXT, `contactemail` TEXT, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleModel` (`modelId` INTEGER, `makeId` TEXT, `url` TEXT, `makerName` TEXT, `modelName` TEXT, `trim` TEXT, `manufacturingYear` INTEGER, `body` TEXT, `transmissionType` TEXT, `engineFuel` TEXT, `seats` INTEGER, `doors` INTEGER, PRIMARY KEY(`modelId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3f0c2a41d5e4c7f9a8b6d2e1f0c3a57')");
      }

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
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAd = new HashMap<String, TableInfo.Column>(196);
        _columnsAd.put("ad_id", new TableInfo.Column("ad_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_title", new TableInfo.Column("ad_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_type", new TableInfo.Column("ad_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("server_date_time", new TableInfo.Column("server_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("creation_date", new TableInfo.Column("creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("listing_date", new TableInfo.Column("listing_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_user_author", new TableInfo.Column("is_user_author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_delivery", new TableInfo.Column("is_delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("offer_number", new TableInfo.Column("offer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("comment_number", new TableInfo.Column("comment_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_favorite", new TableInfo.Column("is_favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("placeholder_color", new TableInfo.Column("placeholder_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("both_rated", new TableInfo.Column("both_rated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_number", new TableInfo.Column("ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("favorite_number", new TableInfo.Column("favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("view_number", new TableInfo.Column("view_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("all_country", new TableInfo.Column("all_country", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_discount", new TableInfo.Column("is_discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("specialized_ad", new TableInfo.Column("specialized_ad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_sponsored", new TableInfo.Column("is_sponsored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_exchange_accepted", new TableInfo.Column("is_exchange_accepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_urgent", new TableInfo.Column("is_urgent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("homepage_sponsoring", new TableInfo.Column("homepage_sponsoring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("mileage", new TableInfo.Column("mileage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("transmission", new TableInfo.Column("transmission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("fuel", new TableInfo.Column("fuel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("autoMaker", new TableInfo.Column("autoMaker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("autoModel", new TableInfo.Column("autoModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("shower", new TableInfo.Column("shower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("all_room", new TableInfo.Column("all_room", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("surface", new TableInfo.Column("surface", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("surface_unit", new TableInfo.Column("surface_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("floor", new TableInfo.Column("floor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("re_offer_type", new TableInfo.Column("re_offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("deal_type", new TableInfo.Column("deal_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("amount_discount", new TableInfo.Column("amount_discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("deal_custom", new TableInfo.Column("deal_custom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_in_ad_list", new TableInfo.Column("is_in_ad_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_in_search_list", new TableInfo.Column("is_in_search_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("search_id", new TableInfo.Column("search_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_in_users_ad_list", new TableInfo.Column("is_in_users_ad_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_in_notification", new TableInfo.Column("is_in_notification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("collection", new TableInfo.Column("collection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("address_summary", new TableInfo.Column("address_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("seats", new TableInfo.Column("seats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("moderation_message", new TableInfo.Column("moderation_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("max_allowed_photos", new TableInfo.Column("max_allowed_photos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("date_validation", new TableInfo.Column("date_validation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("boostTypes", new TableInfo.Column("boostTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_financeable", new TableInfo.Column("is_financeable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("financeable_monthly_payment", new TableInfo.Column("financeable_monthly_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("photo_pack_cart_id", new TableInfo.Column("photo_pack_cart_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("is_pack_photo_activated", new TableInfo.Column("is_pack_photo_activated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("local_photo_paths", new TableInfo.Column("local_photo_paths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_id", new TableInfo.Column("ad_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_username", new TableInfo.Column("ad_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_name", new TableInfo.Column("ad_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_email", new TableInfo.Column("ad_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_password", new TableInfo.Column("ad_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_token", new TableInfo.Column("ad_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_is_contact_friend", new TableInfo.Column("ad_is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_is_facebook_friend", new TableInfo.Column("ad_is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_rating", new TableInfo.Column("ad_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_main_photo", new TableInfo.Column("ad_main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_is_migrated_to_subscription", new TableInfo.Column("ad_is_migrated_to_subscription", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_whatsapp", new TableInfo.Column("ad_user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_telephone", new TableInfo.Column("ad_user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_birthday", new TableInfo.Column("ad_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_address", new TableInfo.Column("ad_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_favorite_number", new TableInfo.Column("ad_user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_ad_number", new TableInfo.Column("ad_user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_followers", new TableInfo.Column("ad_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_followings", new TableInfo.Column("ad_followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_registration_date", new TableInfo.Column("ad_registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_selling_number", new TableInfo.Column("ad_selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_sold_number", new TableInfo.Column("ad_sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_rate_number", new TableInfo.Column("ad_rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_is_following", new TableInfo.Column("ad_is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_firebase_auth_token", new TableInfo.Column("ad_firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_facebook_user_id", new TableInfo.Column("ad_facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_notification_state", new TableInfo.Column("ad_notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_city", new TableInfo.Column("ad_user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_latitude", new TableInfo.Column("ad_user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_longitude", new TableInfo.Column("ad_user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_locality", new TableInfo.Column("ad_user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_profile_complete", new TableInfo.Column("ad_profile_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_is_email_verified", new TableInfo.Column("ad_is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_lastLogin", new TableInfo.Column("ad_lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_gender", new TableInfo.Column("ad_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_published_ads", new TableInfo.Column("ad_published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_credit_balance", new TableInfo.Column("ad_credit_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_monetization_enabled", new TableInfo.Column("ad_user_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_default_allowed_photos", new TableInfo.Column("ad_default_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_is_active", new TableInfo.Column("ad_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_is_pro", new TableInfo.Column("ad_is_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_is_pro_verified", new TableInfo.Column("ad_is_pro_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_is_pro_feature_enabled", new TableInfo.Column("ad_is_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_pro_expiration_date", new TableInfo.Column("ad_pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_profile_complete_actions_requiredverifyEmail", new TableInfo.Column("ad_profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_profile_complete_actions_requiredfillMissingData", new TableInfo.Column("ad_profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_country_id", new TableInfo.Column("ad_user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_country_code", new TableInfo.Column("ad_user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_country_name", new TableInfo.Column("ad_user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_zip_code", new TableInfo.Column("ad_user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_country_pro_feature_enabled", new TableInfo.Column("ad_user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_country_subscription_feature_enabled", new TableInfo.Column("ad_user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_financing_available", new TableInfo.Column("ad_user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_country_monetization_enabled", new TableInfo.Column("ad_user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_country_currency_id", new TableInfo.Column("ad_user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_country_currency_name", new TableInfo.Column("ad_user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_vendor_infosabout", new TableInfo.Column("ad_user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_vendor_infoscategories", new TableInfo.Column("ad_user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_vendor_infoswebsite", new TableInfo.Column("ad_user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_vendor_infosfacebook", new TableInfo.Column("ad_user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_vendor_infosinstagram", new TableInfo.Column("ad_user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_vendor_infosphysical_address", new TableInfo.Column("ad_user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_vendor_infoslatitude", new TableInfo.Column("ad_user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_user_vendor_infoslongitude", new TableInfo.Column("ad_user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionduration", new TableInfo.Column("ad_subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionend", new TableInfo.Column("ad_subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionfeature_adlistingrefresh", new TableInfo.Column("ad_subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionfeature_adspack", new TableInfo.Column("ad_subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionfeature_creditspack", new TableInfo.Column("ad_subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionfeature_proprofile", new TableInfo.Column("ad_subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionid", new TableInfo.Column("ad_subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionis_active", new TableInfo.Column("ad_subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionlevel_icon", new TableInfo.Column("ad_subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionmkt_campaigndisplay", new TableInfo.Column("ad_subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionmkt_marketingpack", new TableInfo.Column("ad_subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionname", new TableInfo.Column("ad_subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionstart", new TableInfo.Column("ad_subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptiontimestamp", new TableInfo.Column("ad_subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptiontransaction_ref", new TableInfo.Column("ad_subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionvertical", new TableInfo.Column("ad_subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("ad_subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionexpiration_remaining_days", new TableInfo.Column("ad_subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionis_expired", new TableInfo.Column("ad_subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionis_expired_after_time_window", new TableInfo.Column("ad_subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionis_expired_before_time_window", new TableInfo.Column("ad_subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_subscriptionrenewal_remaining_days", new TableInfo.Column("ad_subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_geo_lat", new TableInfo.Column("ad_geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_geo_lng", new TableInfo.Column("ad_geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_contactphone", new TableInfo.Column("ad_contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_contactwhatsapp_phone", new TableInfo.Column("ad_contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_contactemail", new TableInfo.Column("ad_contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_photo_url_thumb", new TableInfo.Column("ad_photo_url_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_photo_url_normal", new TableInfo.Column("ad_photo_url_normal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_photo_url_state", new TableInfo.Column("ad_photo_url_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("geolocation_lat", new TableInfo.Column("geolocation_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("geolocation_lng", new TableInfo.Column("geolocation_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_category_id", new TableInfo.Column("ad_category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_category_name", new TableInfo.Column("ad_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_type_category", new TableInfo.Column("ad_type_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_parent_category_name", new TableInfo.Column("ad_parent_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_category_illustration", new TableInfo.Column("ad_category_illustration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_specialized_ad", new TableInfo.Column("ad_specialized_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_rangeId", new TableInfo.Column("ad_rangeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_max_price", new TableInfo.Column("ad_max_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_min_year", new TableInfo.Column("ad_min_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_max_km", new TableInfo.Column("ad_max_km", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_sub_categories", new TableInfo.Column("ad_sub_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_offer_type", new TableInfo.Column("ad_offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_country_id", new TableInfo.Column("ad_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_country_code", new TableInfo.Column("ad_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_country_name", new TableInfo.Column("ad_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_zip_code", new TableInfo.Column("ad_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_country_pro_feature_enabled", new TableInfo.Column("ad_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_country_subscription_feature_enabled", new TableInfo.Column("ad_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_financing_available", new TableInfo.Column("ad_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_country_monetization_enabled", new TableInfo.Column("ad_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_country_currency_id", new TableInfo.Column("ad_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_country_currency_name", new TableInfo.Column("ad_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_locality_id", new TableInfo.Column("ad_locality_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_locality_name", new TableInfo.Column("ad_locality_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_locality_country_id", new TableInfo.Column("ad_locality_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_latitude", new TableInfo.Column("ad_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_longitude", new TableInfo.Column("ad_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_locality_parent_id", new TableInfo.Column("ad_locality_parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_children_locality", new TableInfo.Column("ad_children_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_isPublic", new TableInfo.Column("ad_isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_stats_views", new TableInfo.Column("ad_stats_views", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_stats_favorites", new TableInfo.Column("ad_stats_favorites", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd.put("ad_stats_contacts", new TableInfo.Column("ad_stats_contacts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAd = new TableInfo("Ad", _columnsAd, _foreignKeysAd, _indicesAd);
        final TableInfo _existingAd = TableInfo.read(db, "Ad");
        if (!_infoAd.equals(_existingAd)) {
          return new RoomOpenHelper.ValidationResult(false, "Ad(com.norlelin.paladin.coinafrique.data.entity.Ad).\n"
                  + " Expected:\n" + _infoAd + "\n"
                  + " Found:\n" + _existingAd);
        }
        final HashMap<String, TableInfo.Column> _columnsAlert = new HashMap<String, TableInfo.Column>(3);
        _columnsAlert.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlert.put("filter", new TableInfo.Column("filter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlert.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlert = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlert = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlert = new TableInfo("Alert", _columnsAlert, _foreignKeysAlert, _indicesAlert);
        final TableInfo _existingAlert = TableInfo.read(db, "Alert");
        if (!_infoAlert.equals(_existingAlert)) {
          return new RoomOpenHelper.ValidationResult(false, "Alert(com.norlelin.paladin.coinafrique.data.entity.Alert).\n"
                  + " Expected:\n" + _infoAlert + "\n"
                  + " Found:\n" + _existingAlert);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(12);
        _columnsCategory.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("type_category", new TableInfo.Column("type_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("parent_category_name", new TableInfo.Column("parent_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_illustration", new TableInfo.Column("category_illustration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("specialized_ad", new TableInfo.Column("specialized_ad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("rangeId", new TableInfo.Column("rangeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("max_price", new TableInfo.Column("max_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("min_year", new TableInfo.Column("min_year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("max_km", new TableInfo.Column("max_km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("sub_categories", new TableInfo.Column("sub_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("offer_type", new TableInfo.Column("offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.norlelin.paladin.coinafrique.data.entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(298);
        _columnsChat.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("creation_date", new TableInfo.Column("creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("execution_date", new TableInfo.Column("execution_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("date_update", new TableInfo.Column("date_update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("offer_type", new TableInfo.Column("offer_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_id", new TableInfo.Column("chat_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_username", new TableInfo.Column("chat_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_name", new TableInfo.Column("chat_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_email", new TableInfo.Column("chat_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_password", new TableInfo.Column("chat_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_token", new TableInfo.Column("chat_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_contact_friend", new TableInfo.Column("chat_is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_facebook_friend", new TableInfo.Column("chat_is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_rating", new TableInfo.Column("chat_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_main_photo", new TableInfo.Column("chat_main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_migrated_to_subscription", new TableInfo.Column("chat_is_migrated_to_subscription", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_whatsapp", new TableInfo.Column("chat_user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_telephone", new TableInfo.Column("chat_user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_birthday", new TableInfo.Column("chat_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_address", new TableInfo.Column("chat_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_favorite_number", new TableInfo.Column("chat_user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_ad_number", new TableInfo.Column("chat_user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_followers", new TableInfo.Column("chat_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_followings", new TableInfo.Column("chat_followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_registration_date", new TableInfo.Column("chat_registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_selling_number", new TableInfo.Column("chat_selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_sold_number", new TableInfo.Column("chat_sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_rate_number", new TableInfo.Column("chat_rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_following", new TableInfo.Column("chat_is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_firebase_auth_token", new TableInfo.Column("chat_firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_facebook_user_id", new TableInfo.Column("chat_facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_notification_state", new TableInfo.Column("chat_notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_city", new TableInfo.Column("chat_user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_latitude", new TableInfo.Column("chat_user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_longitude", new TableInfo.Column("chat_user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_locality", new TableInfo.Column("chat_user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_profile_complete", new TableInfo.Column("chat_profile_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_email_verified", new TableInfo.Column("chat_is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_lastLogin", new TableInfo.Column("chat_lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_gender", new TableInfo.Column("chat_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_published_ads", new TableInfo.Column("chat_published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_credit_balance", new TableInfo.Column("chat_credit_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_monetization_enabled", new TableInfo.Column("chat_user_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_default_allowed_photos", new TableInfo.Column("chat_default_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_active", new TableInfo.Column("chat_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_pro", new TableInfo.Column("chat_is_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_pro_verified", new TableInfo.Column("chat_is_pro_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_pro_feature_enabled", new TableInfo.Column("chat_is_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_pro_expiration_date", new TableInfo.Column("chat_pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_profile_complete_actions_requiredverifyEmail", new TableInfo.Column("chat_profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_profile_complete_actions_requiredfillMissingData", new TableInfo.Column("chat_profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_country_id", new TableInfo.Column("chat_user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_country_code", new TableInfo.Column("chat_user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_country_name", new TableInfo.Column("chat_user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_zip_code", new TableInfo.Column("chat_user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_country_pro_feature_enabled", new TableInfo.Column("chat_user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_country_subscription_feature_enabled", new TableInfo.Column("chat_user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_financing_available", new TableInfo.Column("chat_user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_country_monetization_enabled", new TableInfo.Column("chat_user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_country_currency_id", new TableInfo.Column("chat_user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_country_currency_name", new TableInfo.Column("chat_user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_vendor_infosabout", new TableInfo.Column("chat_user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_vendor_infoscategories", new TableInfo.Column("chat_user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_vendor_infoswebsite", new TableInfo.Column("chat_user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_vendor_infosfacebook", new TableInfo.Column("chat_user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_vendor_infosinstagram", new TableInfo.Column("chat_user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_vendor_infosphysical_address", new TableInfo.Column("chat_user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_vendor_infoslatitude", new TableInfo.Column("chat_user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_user_vendor_infoslongitude", new TableInfo.Column("chat_user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionduration", new TableInfo.Column("chat_subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionend", new TableInfo.Column("chat_subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionfeature_adlistingrefresh", new TableInfo.Column("chat_subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionfeature_adspack", new TableInfo.Column("chat_subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionfeature_creditspack", new TableInfo.Column("chat_subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionfeature_proprofile", new TableInfo.Column("chat_subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionid", new TableInfo.Column("chat_subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionis_active", new TableInfo.Column("chat_subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionlevel_icon", new TableInfo.Column("chat_subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionmkt_campaigndisplay", new TableInfo.Column("chat_subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionmkt_marketingpack", new TableInfo.Column("chat_subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionname", new TableInfo.Column("chat_subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionstart", new TableInfo.Column("chat_subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptiontimestamp", new TableInfo.Column("chat_subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptiontransaction_ref", new TableInfo.Column("chat_subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionvertical", new TableInfo.Column("chat_subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("chat_subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionexpiration_remaining_days", new TableInfo.Column("chat_subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionis_expired", new TableInfo.Column("chat_subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionis_expired_after_time_window", new TableInfo.Column("chat_subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionis_expired_before_time_window", new TableInfo.Column("chat_subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_subscriptionrenewal_remaining_days", new TableInfo.Column("chat_subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_geo_lat", new TableInfo.Column("chat_geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_geo_lng", new TableInfo.Column("chat_geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_contactphone", new TableInfo.Column("chat_contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_contactwhatsapp_phone", new TableInfo.Column("chat_contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_contactemail", new TableInfo.Column("chat_contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_id", new TableInfo.Column("chat_ad_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_title", new TableInfo.Column("chat_ad_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_price", new TableInfo.Column("chat_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_currency", new TableInfo.Column("chat_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_state", new TableInfo.Column("chat_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_description", new TableInfo.Column("chat_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_type", new TableInfo.Column("chat_ad_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_server_date_time", new TableInfo.Column("chat_server_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_expiry_date", new TableInfo.Column("chat_expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_creation_date", new TableInfo.Column("chat_creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_listing_date", new TableInfo.Column("chat_listing_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_user_author", new TableInfo.Column("chat_is_user_author", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_delivery", new TableInfo.Column("chat_is_delivery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_offer_number", new TableInfo.Column("chat_offer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_comment_number", new TableInfo.Column("chat_comment_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_favorite", new TableInfo.Column("chat_is_favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_placeholder_color", new TableInfo.Column("chat_placeholder_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_both_rated", new TableInfo.Column("chat_both_rated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_phone", new TableInfo.Column("chat_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_distance", new TableInfo.Column("chat_distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_number", new TableInfo.Column("chat_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_favorite_number", new TableInfo.Column("chat_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_view_number", new TableInfo.Column("chat_view_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_source", new TableInfo.Column("chat_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_all_country", new TableInfo.Column("chat_all_country", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_discount", new TableInfo.Column("chat_is_discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_specialized_ad", new TableInfo.Column("chat_specialized_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_sponsored", new TableInfo.Column("chat_is_sponsored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_exchange_accepted", new TableInfo.Column("chat_is_exchange_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_urgent", new TableInfo.Column("chat_is_urgent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_new", new TableInfo.Column("chat_is_new", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_homepage_sponsoring", new TableInfo.Column("chat_homepage_sponsoring", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_mileage", new TableInfo.Column("chat_mileage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_transmission", new TableInfo.Column("chat_transmission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_fuel", new TableInfo.Column("chat_fuel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_year", new TableInfo.Column("chat_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_autoMaker", new TableInfo.Column("chat_autoMaker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_autoModel", new TableInfo.Column("chat_autoModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_shower", new TableInfo.Column("chat_shower", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_all_room", new TableInfo.Column("chat_all_room", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_surface", new TableInfo.Column("chat_surface", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_surface_unit", new TableInfo.Column("chat_surface_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_floor", new TableInfo.Column("chat_floor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_re_offer_type", new TableInfo.Column("chat_re_offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_deal_type", new TableInfo.Column("chat_deal_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_amount_discount", new TableInfo.Column("chat_amount_discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_deal_custom", new TableInfo.Column("chat_deal_custom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_in_ad_list", new TableInfo.Column("chat_is_in_ad_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_in_search_list", new TableInfo.Column("chat_is_in_search_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_search_id", new TableInfo.Column("chat_search_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_in_users_ad_list", new TableInfo.Column("chat_is_in_users_ad_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_in_notification", new TableInfo.Column("chat_is_in_notification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_collection", new TableInfo.Column("chat_collection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_address_summary", new TableInfo.Column("chat_address_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_seats", new TableInfo.Column("chat_seats", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_moderation_message", new TableInfo.Column("chat_moderation_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_max_allowed_photos", new TableInfo.Column("chat_max_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_paid", new TableInfo.Column("chat_is_paid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_date_validation", new TableInfo.Column("chat_date_validation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_images", new TableInfo.Column("chat_images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_boostTypes", new TableInfo.Column("chat_boostTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_financeable", new TableInfo.Column("chat_is_financeable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_financeable_monthly_payment", new TableInfo.Column("chat_financeable_monthly_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_country_code", new TableInfo.Column("chat_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_photo_pack_cart_id", new TableInfo.Column("chat_photo_pack_cart_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_is_pack_photo_activated", new TableInfo.Column("chat_is_pack_photo_activated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_local_photo_paths", new TableInfo.Column("chat_local_photo_paths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_id", new TableInfo.Column("chat_ad_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_username", new TableInfo.Column("chat_ad_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_name", new TableInfo.Column("chat_ad_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_email", new TableInfo.Column("chat_ad_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_password", new TableInfo.Column("chat_ad_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_token", new TableInfo.Column("chat_ad_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_is_contact_friend", new TableInfo.Column("chat_ad_is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_is_facebook_friend", new TableInfo.Column("chat_ad_is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_rating", new TableInfo.Column("chat_ad_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_main_photo", new TableInfo.Column("chat_ad_main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_is_migrated_to_subscription", new TableInfo.Column("chat_ad_is_migrated_to_subscription", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_whatsapp", new TableInfo.Column("chat_ad_user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_telephone", new TableInfo.Column("chat_ad_user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_birthday", new TableInfo.Column("chat_ad_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_address", new TableInfo.Column("chat_ad_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_favorite_number", new TableInfo.Column("chat_ad_user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_ad_number", new TableInfo.Column("chat_ad_user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_followers", new TableInfo.Column("chat_ad_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_followings", new TableInfo.Column("chat_ad_followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_registration_date", new TableInfo.Column("chat_ad_registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_selling_number", new TableInfo.Column("chat_ad_selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_sold_number", new TableInfo.Column("chat_ad_sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_rate_number", new TableInfo.Column("chat_ad_rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_is_following", new TableInfo.Column("chat_ad_is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_firebase_auth_token", new TableInfo.Column("chat_ad_firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_facebook_user_id", new TableInfo.Column("chat_ad_facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_notification_state", new TableInfo.Column("chat_ad_notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_city", new TableInfo.Column("chat_ad_user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_latitude", new TableInfo.Column("chat_ad_user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_longitude", new TableInfo.Column("chat_ad_user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_locality", new TableInfo.Column("chat_ad_user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_profile_complete", new TableInfo.Column("chat_ad_profile_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_is_email_verified", new TableInfo.Column("chat_ad_is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_lastLogin", new TableInfo.Column("chat_ad_lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_gender", new TableInfo.Column("chat_ad_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_published_ads", new TableInfo.Column("chat_ad_published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_credit_balance", new TableInfo.Column("chat_ad_credit_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_monetization_enabled", new TableInfo.Column("chat_ad_user_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_default_allowed_photos", new TableInfo.Column("chat_ad_default_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_is_active", new TableInfo.Column("chat_ad_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_is_pro", new TableInfo.Column("chat_ad_is_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_is_pro_verified", new TableInfo.Column("chat_ad_is_pro_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_is_pro_feature_enabled", new TableInfo.Column("chat_ad_is_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_pro_expiration_date", new TableInfo.Column("chat_ad_pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_profile_complete_actions_requiredverifyEmail", new TableInfo.Column("chat_ad_profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_profile_complete_actions_requiredfillMissingData", new TableInfo.Column("chat_ad_profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_country_id", new TableInfo.Column("chat_ad_user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_country_code", new TableInfo.Column("chat_ad_user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_country_name", new TableInfo.Column("chat_ad_user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_zip_code", new TableInfo.Column("chat_ad_user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_country_pro_feature_enabled", new TableInfo.Column("chat_ad_user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_country_subscription_feature_enabled", new TableInfo.Column("chat_ad_user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_financing_available", new TableInfo.Column("chat_ad_user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_country_monetization_enabled", new TableInfo.Column("chat_ad_user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_country_currency_id", new TableInfo.Column("chat_ad_user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_country_currency_name", new TableInfo.Column("chat_ad_user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_vendor_infosabout", new TableInfo.Column("chat_ad_user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_vendor_infoscategories", new TableInfo.Column("chat_ad_user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_vendor_infoswebsite", new TableInfo.Column("chat_ad_user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_vendor_infosfacebook", new TableInfo.Column("chat_ad_user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_vendor_infosinstagram", new TableInfo.Column("chat_ad_user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_vendor_infosphysical_address", new TableInfo.Column("chat_ad_user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_vendor_infoslatitude", new TableInfo.Column("chat_ad_user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_user_vendor_infoslongitude", new TableInfo.Column("chat_ad_user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionduration", new TableInfo.Column("chat_ad_subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionend", new TableInfo.Column("chat_ad_subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionfeature_adlistingrefresh", new TableInfo.Column("chat_ad_subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionfeature_adspack", new TableInfo.Column("chat_ad_subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionfeature_creditspack", new TableInfo.Column("chat_ad_subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionfeature_proprofile", new TableInfo.Column("chat_ad_subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionid", new TableInfo.Column("chat_ad_subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionis_active", new TableInfo.Column("chat_ad_subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionlevel_icon", new TableInfo.Column("chat_ad_subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionmkt_campaigndisplay", new TableInfo.Column("chat_ad_subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionmkt_marketingpack", new TableInfo.Column("chat_ad_subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionname", new TableInfo.Column("chat_ad_subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionstart", new TableInfo.Column("chat_ad_subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptiontimestamp", new TableInfo.Column("chat_ad_subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptiontransaction_ref", new TableInfo.Column("chat_ad_subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionvertical", new TableInfo.Column("chat_ad_subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("chat_ad_subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionexpiration_remaining_days", new TableInfo.Column("chat_ad_subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionis_expired", new TableInfo.Column("chat_ad_subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionis_expired_after_time_window", new TableInfo.Column("chat_ad_subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionis_expired_before_time_window", new TableInfo.Column("chat_ad_subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_subscriptionrenewal_remaining_days", new TableInfo.Column("chat_ad_subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_geo_lat", new TableInfo.Column("chat_ad_geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_geo_lng", new TableInfo.Column("chat_ad_geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_contactphone", new TableInfo.Column("chat_ad_contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_contactwhatsapp_phone", new TableInfo.Column("chat_ad_contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_contactemail", new TableInfo.Column("chat_ad_contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_photo_url_thumb", new TableInfo.Column("chat_ad_photo_url_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_photo_url_normal", new TableInfo.Column("chat_ad_photo_url_normal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_photo_url_state", new TableInfo.Column("chat_ad_photo_url_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_geolocation_lat", new TableInfo.Column("chat_geolocation_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_geolocation_lng", new TableInfo.Column("chat_geolocation_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_category_id", new TableInfo.Column("chat_ad_category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_category_name", new TableInfo.Column("chat_ad_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_type_category", new TableInfo.Column("chat_ad_type_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_parent_category_name", new TableInfo.Column("chat_ad_parent_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_category_illustration", new TableInfo.Column("chat_ad_category_illustration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_specialized_ad", new TableInfo.Column("chat_ad_specialized_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_rangeId", new TableInfo.Column("chat_ad_rangeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_max_price", new TableInfo.Column("chat_ad_max_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_min_year", new TableInfo.Column("chat_ad_min_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_max_km", new TableInfo.Column("chat_ad_max_km", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_sub_categories", new TableInfo.Column("chat_ad_sub_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_offer_type", new TableInfo.Column("chat_ad_offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_country_id", new TableInfo.Column("chat_ad_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_country_code", new TableInfo.Column("chat_ad_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_country_name", new TableInfo.Column("chat_ad_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_zip_code", new TableInfo.Column("chat_ad_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_country_pro_feature_enabled", new TableInfo.Column("chat_ad_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_country_subscription_feature_enabled", new TableInfo.Column("chat_ad_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_financing_available", new TableInfo.Column("chat_ad_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_country_monetization_enabled", new TableInfo.Column("chat_ad_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_country_currency_id", new TableInfo.Column("chat_ad_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_country_currency_name", new TableInfo.Column("chat_ad_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_locality_id", new TableInfo.Column("chat_ad_locality_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_locality_name", new TableInfo.Column("chat_ad_locality_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_locality_country_id", new TableInfo.Column("chat_ad_locality_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_latitude", new TableInfo.Column("chat_ad_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_longitude", new TableInfo.Column("chat_ad_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_locality_parent_id", new TableInfo.Column("chat_ad_locality_parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_children_locality", new TableInfo.Column("chat_ad_children_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_isPublic", new TableInfo.Column("chat_ad_isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_stats_views", new TableInfo.Column("chat_ad_stats_views", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_stats_favorites", new TableInfo.Column("chat_ad_stats_favorites", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat_ad_stats_contacts", new TableInfo.Column("chat_ad_stats_contacts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChat = new TableInfo("Chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.read(db, "Chat");
        if (!_infoChat.equals(_existingChat)) {
          return new RoomOpenHelper.ValidationResult(false, "Chat(com.norlelin.paladin.coinafrique.data.entity.Chat).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(10);
        _columnsCountry.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("zip_code", new TableInfo.Column("zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("country_pro_feature_enabled", new TableInfo.Column("country_pro_feature_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("country_subscription_feature_enabled", new TableInfo.Column("country_subscription_feature_enabled", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("financing_available", new TableInfo.Column("financing_available", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("country_monetization_enabled", new TableInfo.Column("country_monetization_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("country_currency_id", new TableInfo.Column("country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("country_currency_name", new TableInfo.Column("country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(db, "Country");
        if (!_infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "Country(com.norlelin.paladin.coinafrique.data.entity.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrency = new HashMap<String, TableInfo.Column>(2);
        _columnsCurrency.put("currency_id", new TableInfo.Column("currency_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("currency_name", new TableInfo.Column("currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrency = new TableInfo("Currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
        final TableInfo _existingCurrency = TableInfo.read(db, "Currency");
        if (!_infoCurrency.equals(_existingCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "Currency(com.norlelin.paladin.coinafrique.data.entity.Currency).\n"
                  + " Expected:\n" + _infoCurrency + "\n"
                  + " Found:\n" + _existingCurrency);
        }
        final HashMap<String, TableInfo.Column> _columnsLimitedCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsLimitedCategory.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimitedCategory.put("days_until_exp", new TableInfo.Column("days_until_exp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimitedCategory.put("days_until_reset", new TableInfo.Column("days_until_reset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimitedCategory.put("max_quota", new TableInfo.Column("max_quota", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimitedCategory.put("cost_in_credits", new TableInfo.Column("cost_in_credits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimitedCategory.put("remaining", new TableInfo.Column("remaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLimitedCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLimitedCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLimitedCategory = new TableInfo("LimitedCategory", _columnsLimitedCategory, _foreignKeysLimitedCategory, _indicesLimitedCategory);
        final TableInfo _existingLimitedCategory = TableInfo.read(db, "LimitedCategory");
        if (!_infoLimitedCategory.equals(_existingLimitedCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "LimitedCategory(com.norlelin.paladin.coinafrique.data.entity.LimitedCategory).\n"
                  + " Expected:\n" + _infoLimitedCategory + "\n"
                  + " Found:\n" + _existingLimitedCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsLimitedCategoryState = new HashMap<String, TableInfo.Column>(2);
        _columnsLimitedCategoryState.put("limited_cat_id", new TableInfo.Column("limited_cat_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimitedCategoryState.put("onboarding_showed", new TableInfo.Column("onboarding_showed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLimitedCategoryState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLimitedCategoryState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLimitedCategoryState = new TableInfo("LimitedCategoryState", _columnsLimitedCategoryState, _foreignKeysLimitedCategoryState, _indicesLimitedCategoryState);
        final TableInfo _existingLimitedCategoryState = TableInfo.read(db, "LimitedCategoryState");
        if (!_infoLimitedCategoryState.equals(_existingLimitedCategoryState)) {
          return new RoomOpenHelper.ValidationResult(false, "LimitedCategoryState(com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryState).\n"
                  + " Expected:\n" + _infoLimitedCategoryState + "\n"
                  + " Found:\n" + _existingLimitedCategoryState);
        }
        final HashMap<String, TableInfo.Column> _columnsLocality = new HashMap<String, TableInfo.Column>(8);
        _columnsLocality.put("locality_id", new TableInfo.Column("locality_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocality.put("locality_name", new TableInfo.Column("locality_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocality.put("locality_country_id", new TableInfo.Column("locality_country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocality.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocality.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocality.put("locality_parent_id", new TableInfo.Column("locality_parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocality.put("children_locality", new TableInfo.Column("children_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocality.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocality = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocality = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocality = new TableInfo("Locality", _columnsLocality, _foreignKeysLocality, _indicesLocality);
        final TableInfo _existingLocality = TableInfo.read(db, "Locality");
        if (!_infoLocality.equals(_existingLocality)) {
          return new RoomOpenHelper.ValidationResult(false, "Locality(com.norlelin.paladin.coinafrique.data.entity.Locality).\n"
                  + " Expected:\n" + _infoLocality + "\n"
                  + " Found:\n" + _existingLocality);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(394);
        _columnsMessage.put("creation_date", new TableInfo.Column("creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_content", new TableInfo.Column("message_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_id", new TableInfo.Column("offer_chat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_state", new TableInfo.Column("offer_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_creation_date", new TableInfo.Column("offer_creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_execution_date", new TableInfo.Column("offer_execution_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_last_message", new TableInfo.Column("offer_last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_date_update", new TableInfo.Column("offer_date_update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_price", new TableInfo.Column("offer_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_code", new TableInfo.Column("offer_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_message", new TableInfo.Column("offer_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_offer_type", new TableInfo.Column("offer_offer_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_error", new TableInfo.Column("offer_error", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_id", new TableInfo.Column("offer_chat_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_username", new TableInfo.Column("offer_chat_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_name", new TableInfo.Column("offer_chat_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_email", new TableInfo.Column("offer_chat_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_password", new TableInfo.Column("offer_chat_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_token", new TableInfo.Column("offer_chat_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_contact_friend", new TableInfo.Column("offer_chat_is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_facebook_friend", new TableInfo.Column("offer_chat_is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_rating", new TableInfo.Column("offer_chat_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_main_photo", new TableInfo.Column("offer_chat_main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_migrated_to_subscription", new TableInfo.Column("offer_chat_is_migrated_to_subscription", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_whatsapp", new TableInfo.Column("offer_chat_user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_telephone", new TableInfo.Column("offer_chat_user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_birthday", new TableInfo.Column("offer_chat_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_address", new TableInfo.Column("offer_chat_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_favorite_number", new TableInfo.Column("offer_chat_user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_ad_number", new TableInfo.Column("offer_chat_user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_followers", new TableInfo.Column("offer_chat_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_followings", new TableInfo.Column("offer_chat_followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_registration_date", new TableInfo.Column("offer_chat_registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_selling_number", new TableInfo.Column("offer_chat_selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_sold_number", new TableInfo.Column("offer_chat_sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_rate_number", new TableInfo.Column("offer_chat_rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_following", new TableInfo.Column("offer_chat_is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_firebase_auth_token", new TableInfo.Column("offer_chat_firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_facebook_user_id", new TableInfo.Column("offer_chat_facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_notification_state", new TableInfo.Column("offer_chat_notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_city", new TableInfo.Column("offer_chat_user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_latitude", new TableInfo.Column("offer_chat_user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_longitude", new TableInfo.Column("offer_chat_user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_locality", new TableInfo.Column("offer_chat_user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_profile_complete", new TableInfo.Column("offer_chat_profile_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_email_verified", new TableInfo.Column("offer_chat_is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_lastLogin", new TableInfo.Column("offer_chat_lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_gender", new TableInfo.Column("offer_chat_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_published_ads", new TableInfo.Column("offer_chat_published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_credit_balance", new TableInfo.Column("offer_chat_credit_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_monetization_enabled", new TableInfo.Column("offer_chat_user_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_default_allowed_photos", new TableInfo.Column("offer_chat_default_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_active", new TableInfo.Column("offer_chat_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_pro", new TableInfo.Column("offer_chat_is_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_pro_verified", new TableInfo.Column("offer_chat_is_pro_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_pro_feature_enabled", new TableInfo.Column("offer_chat_is_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_pro_expiration_date", new TableInfo.Column("offer_chat_pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_profile_complete_actions_requiredverifyEmail", new TableInfo.Column("offer_chat_profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_profile_complete_actions_requiredfillMissingData", new TableInfo.Column("offer_chat_profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_country_id", new TableInfo.Column("offer_chat_user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_country_code", new TableInfo.Column("offer_chat_user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_country_name", new TableInfo.Column("offer_chat_user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_zip_code", new TableInfo.Column("offer_chat_user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_country_pro_feature_enabled", new TableInfo.Column("offer_chat_user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_country_subscription_feature_enabled", new TableInfo.Column("offer_chat_user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_financing_available", new TableInfo.Column("offer_chat_user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_country_monetization_enabled", new TableInfo.Column("offer_chat_user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_country_currency_id", new TableInfo.Column("offer_chat_user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_country_currency_name", new TableInfo.Column("offer_chat_user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_vendor_infosabout", new TableInfo.Column("offer_chat_user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_vendor_infoscategories", new TableInfo.Column("offer_chat_user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_vendor_infoswebsite", new TableInfo.Column("offer_chat_user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_vendor_infosfacebook", new TableInfo.Column("offer_chat_user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_vendor_infosinstagram", new TableInfo.Column("offer_chat_user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_vendor_infosphysical_address", new TableInfo.Column("offer_chat_user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_vendor_infoslatitude", new TableInfo.Column("offer_chat_user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_user_vendor_infoslongitude", new TableInfo.Column("offer_chat_user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionduration", new TableInfo.Column("offer_chat_subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionend", new TableInfo.Column("offer_chat_subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionfeature_adlistingrefresh", new TableInfo.Column("offer_chat_subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionfeature_adspack", new TableInfo.Column("offer_chat_subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionfeature_creditspack", new TableInfo.Column("offer_chat_subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionfeature_proprofile", new TableInfo.Column("offer_chat_subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionid", new TableInfo.Column("offer_chat_subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionis_active", new TableInfo.Column("offer_chat_subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionlevel_icon", new TableInfo.Column("offer_chat_subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionmkt_campaigndisplay", new TableInfo.Column("offer_chat_subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionmkt_marketingpack", new TableInfo.Column("offer_chat_subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionname", new TableInfo.Column("offer_chat_subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionstart", new TableInfo.Column("offer_chat_subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptiontimestamp", new TableInfo.Column("offer_chat_subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptiontransaction_ref", new TableInfo.Column("offer_chat_subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionvertical", new TableInfo.Column("offer_chat_subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("offer_chat_subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionexpiration_remaining_days", new TableInfo.Column("offer_chat_subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionis_expired", new TableInfo.Column("offer_chat_subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionis_expired_after_time_window", new TableInfo.Column("offer_chat_subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionis_expired_before_time_window", new TableInfo.Column("offer_chat_subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_subscriptionrenewal_remaining_days", new TableInfo.Column("offer_chat_subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_geo_lat", new TableInfo.Column("offer_chat_geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_geo_lng", new TableInfo.Column("offer_chat_geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_contactphone", new TableInfo.Column("offer_chat_contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_contactwhatsapp_phone", new TableInfo.Column("offer_chat_contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_contactemail", new TableInfo.Column("offer_chat_contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_id", new TableInfo.Column("offer_chat_ad_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_title", new TableInfo.Column("offer_chat_ad_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_price", new TableInfo.Column("offer_chat_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_currency", new TableInfo.Column("offer_chat_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_state", new TableInfo.Column("offer_chat_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_description", new TableInfo.Column("offer_chat_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_type", new TableInfo.Column("offer_chat_ad_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_server_date_time", new TableInfo.Column("offer_chat_server_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_expiry_date", new TableInfo.Column("offer_chat_expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_creation_date", new TableInfo.Column("offer_chat_creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_listing_date", new TableInfo.Column("offer_chat_listing_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_user_author", new TableInfo.Column("offer_chat_is_user_author", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_delivery", new TableInfo.Column("offer_chat_is_delivery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_offer_number", new TableInfo.Column("offer_chat_offer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_comment_number", new TableInfo.Column("offer_chat_comment_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_favorite", new TableInfo.Column("offer_chat_is_favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_placeholder_color", new TableInfo.Column("offer_chat_placeholder_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_both_rated", new TableInfo.Column("offer_chat_both_rated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_phone", new TableInfo.Column("offer_chat_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_distance", new TableInfo.Column("offer_chat_distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_number", new TableInfo.Column("offer_chat_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_favorite_number", new TableInfo.Column("offer_chat_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_view_number", new TableInfo.Column("offer_chat_view_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_source", new TableInfo.Column("offer_chat_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_all_country", new TableInfo.Column("offer_chat_all_country", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_discount", new TableInfo.Column("offer_chat_is_discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_specialized_ad", new TableInfo.Column("offer_chat_specialized_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_sponsored", new TableInfo.Column("offer_chat_is_sponsored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_exchange_accepted", new TableInfo.Column("offer_chat_is_exchange_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_urgent", new TableInfo.Column("offer_chat_is_urgent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_new", new TableInfo.Column("offer_chat_is_new", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_homepage_sponsoring", new TableInfo.Column("offer_chat_homepage_sponsoring", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_mileage", new TableInfo.Column("offer_chat_mileage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_transmission", new TableInfo.Column("offer_chat_transmission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_fuel", new TableInfo.Column("offer_chat_fuel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_year", new TableInfo.Column("offer_chat_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_autoMaker", new TableInfo.Column("offer_chat_autoMaker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_autoModel", new TableInfo.Column("offer_chat_autoModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_shower", new TableInfo.Column("offer_chat_shower", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_all_room", new TableInfo.Column("offer_chat_all_room", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_surface", new TableInfo.Column("offer_chat_surface", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_surface_unit", new TableInfo.Column("offer_chat_surface_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_floor", new TableInfo.Column("offer_chat_floor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_re_offer_type", new TableInfo.Column("offer_chat_re_offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_deal_type", new TableInfo.Column("offer_chat_deal_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_amount_discount", new TableInfo.Column("offer_chat_amount_discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_deal_custom", new TableInfo.Column("offer_chat_deal_custom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_in_ad_list", new TableInfo.Column("offer_chat_is_in_ad_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_in_search_list", new TableInfo.Column("offer_chat_is_in_search_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_search_id", new TableInfo.Column("offer_chat_search_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_in_users_ad_list", new TableInfo.Column("offer_chat_is_in_users_ad_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_in_notification", new TableInfo.Column("offer_chat_is_in_notification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_collection", new TableInfo.Column("offer_chat_collection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_address_summary", new TableInfo.Column("offer_chat_address_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_seats", new TableInfo.Column("offer_chat_seats", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_moderation_message", new TableInfo.Column("offer_chat_moderation_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_max_allowed_photos", new TableInfo.Column("offer_chat_max_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_paid", new TableInfo.Column("offer_chat_is_paid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_date_validation", new TableInfo.Column("offer_chat_date_validation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_images", new TableInfo.Column("offer_chat_images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_boostTypes", new TableInfo.Column("offer_chat_boostTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_financeable", new TableInfo.Column("offer_chat_is_financeable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_financeable_monthly_payment", new TableInfo.Column("offer_chat_financeable_monthly_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_country_code", new TableInfo.Column("offer_chat_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_photo_pack_cart_id", new TableInfo.Column("offer_chat_photo_pack_cart_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_is_pack_photo_activated", new TableInfo.Column("offer_chat_is_pack_photo_activated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_local_photo_paths", new TableInfo.Column("offer_chat_local_photo_paths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_id", new TableInfo.Column("offer_chat_ad_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_username", new TableInfo.Column("offer_chat_ad_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_name", new TableInfo.Column("offer_chat_ad_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_email", new TableInfo.Column("offer_chat_ad_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_password", new TableInfo.Column("offer_chat_ad_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_token", new TableInfo.Column("offer_chat_ad_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_is_contact_friend", new TableInfo.Column("offer_chat_ad_is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_is_facebook_friend", new TableInfo.Column("offer_chat_ad_is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_rating", new TableInfo.Column("offer_chat_ad_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_main_photo", new TableInfo.Column("offer_chat_ad_main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_is_migrated_to_subscription", new TableInfo.Column("offer_chat_ad_is_migrated_to_subscription", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_whatsapp", new TableInfo.Column("offer_chat_ad_user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_telephone", new TableInfo.Column("offer_chat_ad_user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_birthday", new TableInfo.Column("offer_chat_ad_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_address", new TableInfo.Column("offer_chat_ad_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_favorite_number", new TableInfo.Column("offer_chat_ad_user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_ad_number", new TableInfo.Column("offer_chat_ad_user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_followers", new TableInfo.Column("offer_chat_ad_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_followings", new TableInfo.Column("offer_chat_ad_followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_registration_date", new TableInfo.Column("offer_chat_ad_registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_selling_number", new TableInfo.Column("offer_chat_ad_selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_sold_number", new TableInfo.Column("offer_chat_ad_sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_rate_number", new TableInfo.Column("offer_chat_ad_rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_is_following", new TableInfo.Column("offer_chat_ad_is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_firebase_auth_token", new TableInfo.Column("offer_chat_ad_firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_facebook_user_id", new TableInfo.Column("offer_chat_ad_facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_notification_state", new TableInfo.Column("offer_chat_ad_notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_city", new TableInfo.Column("offer_chat_ad_user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_latitude", new TableInfo.Column("offer_chat_ad_user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_longitude", new TableInfo.Column("offer_chat_ad_user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_locality", new TableInfo.Column("offer_chat_ad_user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_profile_complete", new TableInfo.Column("offer_chat_ad_profile_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_is_email_verified", new TableInfo.Column("offer_chat_ad_is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_lastLogin", new TableInfo.Column("offer_chat_ad_lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_gender", new TableInfo.Column("offer_chat_ad_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_published_ads", new TableInfo.Column("offer_chat_ad_published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_credit_balance", new TableInfo.Column("offer_chat_ad_credit_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_monetization_enabled", new TableInfo.Column("offer_chat_ad_user_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_default_allowed_photos", new TableInfo.Column("offer_chat_ad_default_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_is_active", new TableInfo.Column("offer_chat_ad_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_is_pro", new TableInfo.Column("offer_chat_ad_is_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_is_pro_verified", new TableInfo.Column("offer_chat_ad_is_pro_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_is_pro_feature_enabled", new TableInfo.Column("offer_chat_ad_is_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_pro_expiration_date", new TableInfo.Column("offer_chat_ad_pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_profile_complete_actions_requiredverifyEmail", new TableInfo.Column("offer_chat_ad_profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_profile_complete_actions_requiredfillMissingData", new TableInfo.Column("offer_chat_ad_profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_country_id", new TableInfo.Column("offer_chat_ad_user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_country_code", new TableInfo.Column("offer_chat_ad_user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_country_name", new TableInfo.Column("offer_chat_ad_user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_zip_code", new TableInfo.Column("offer_chat_ad_user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_country_pro_feature_enabled", new TableInfo.Column("offer_chat_ad_user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_country_subscription_feature_enabled", new TableInfo.Column("offer_chat_ad_user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_financing_available", new TableInfo.Column("offer_chat_ad_user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_country_monetization_enabled", new TableInfo.Column("offer_chat_ad_user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_country_currency_id", new TableInfo.Column("offer_chat_ad_user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_country_currency_name", new TableInfo.Column("offer_chat_ad_user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_vendor_infosabout", new TableInfo.Column("offer_chat_ad_user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_vendor_infoscategories", new TableInfo.Column("offer_chat_ad_user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_vendor_infoswebsite", new TableInfo.Column("offer_chat_ad_user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_vendor_infosfacebook", new TableInfo.Column("offer_chat_ad_user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_vendor_infosinstagram", new TableInfo.Column("offer_chat_ad_user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_vendor_infosphysical_address", new TableInfo.Column("offer_chat_ad_user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_vendor_infoslatitude", new TableInfo.Column("offer_chat_ad_user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_user_vendor_infoslongitude", new TableInfo.Column("offer_chat_ad_user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionduration", new TableInfo.Column("offer_chat_ad_subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionend", new TableInfo.Column("offer_chat_ad_subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionfeature_adlistingrefresh", new TableInfo.Column("offer_chat_ad_subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionfeature_adspack", new TableInfo.Column("offer_chat_ad_subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionfeature_creditspack", new TableInfo.Column("offer_chat_ad_subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionfeature_proprofile", new TableInfo.Column("offer_chat_ad_subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionid", new TableInfo.Column("offer_chat_ad_subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionis_active", new TableInfo.Column("offer_chat_ad_subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionlevel_icon", new TableInfo.Column("offer_chat_ad_subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionmkt_campaigndisplay", new TableInfo.Column("offer_chat_ad_subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionmkt_marketingpack", new TableInfo.Column("offer_chat_ad_subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionname", new TableInfo.Column("offer_chat_ad_subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionstart", new TableInfo.Column("offer_chat_ad_subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptiontimestamp", new TableInfo.Column("offer_chat_ad_subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptiontransaction_ref", new TableInfo.Column("offer_chat_ad_subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionvertical", new TableInfo.Column("offer_chat_ad_subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("offer_chat_ad_subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionexpiration_remaining_days", new TableInfo.Column("offer_chat_ad_subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionis_expired", new TableInfo.Column("offer_chat_ad_subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionis_expired_after_time_window", new TableInfo.Column("offer_chat_ad_subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionis_expired_before_time_window", new TableInfo.Column("offer_chat_ad_subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_subscriptionrenewal_remaining_days", new TableInfo.Column("offer_chat_ad_subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_geo_lat", new TableInfo.Column("offer_chat_ad_geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_geo_lng", new TableInfo.Column("offer_chat_ad_geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_contactphone", new TableInfo.Column("offer_chat_ad_contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_contactwhatsapp_phone", new TableInfo.Column("offer_chat_ad_contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_contactemail", new TableInfo.Column("offer_chat_ad_contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_photo_url_thumb", new TableInfo.Column("offer_chat_ad_photo_url_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_photo_url_normal", new TableInfo.Column("offer_chat_ad_photo_url_normal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_photo_url_state", new TableInfo.Column("offer_chat_ad_photo_url_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_geolocation_lat", new TableInfo.Column("offer_chat_geolocation_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_geolocation_lng", new TableInfo.Column("offer_chat_geolocation_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_category_id", new TableInfo.Column("offer_chat_ad_category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_category_name", new TableInfo.Column("offer_chat_ad_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_type_category", new TableInfo.Column("offer_chat_ad_type_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_parent_category_name", new TableInfo.Column("offer_chat_ad_parent_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_category_illustration", new TableInfo.Column("offer_chat_ad_category_illustration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_specialized_ad", new TableInfo.Column("offer_chat_ad_specialized_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_rangeId", new TableInfo.Column("offer_chat_ad_rangeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_max_price", new TableInfo.Column("offer_chat_ad_max_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_min_year", new TableInfo.Column("offer_chat_ad_min_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_max_km", new TableInfo.Column("offer_chat_ad_max_km", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_sub_categories", new TableInfo.Column("offer_chat_ad_sub_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_offer_type", new TableInfo.Column("offer_chat_ad_offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_country_id", new TableInfo.Column("offer_chat_ad_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_country_code", new TableInfo.Column("offer_chat_ad_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_country_name", new TableInfo.Column("offer_chat_ad_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_zip_code", new TableInfo.Column("offer_chat_ad_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_country_pro_feature_enabled", new TableInfo.Column("offer_chat_ad_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_country_subscription_feature_enabled", new TableInfo.Column("offer_chat_ad_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_financing_available", new TableInfo.Column("offer_chat_ad_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_country_monetization_enabled", new TableInfo.Column("offer_chat_ad_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_country_currency_id", new TableInfo.Column("offer_chat_ad_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_country_currency_name", new TableInfo.Column("offer_chat_ad_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_locality_id", new TableInfo.Column("offer_chat_ad_locality_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_locality_name", new TableInfo.Column("offer_chat_ad_locality_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_locality_country_id", new TableInfo.Column("offer_chat_ad_locality_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_latitude", new TableInfo.Column("offer_chat_ad_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_longitude", new TableInfo.Column("offer_chat_ad_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_locality_parent_id", new TableInfo.Column("offer_chat_ad_locality_parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_children_locality", new TableInfo.Column("offer_chat_ad_children_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_isPublic", new TableInfo.Column("offer_chat_ad_isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_stats_views", new TableInfo.Column("offer_chat_ad_stats_views", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_stats_favorites", new TableInfo.Column("offer_chat_ad_stats_favorites", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("offer_chat_ad_stats_contacts", new TableInfo.Column("offer_chat_ad_stats_contacts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_id", new TableInfo.Column("sender_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_username", new TableInfo.Column("sender_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_email", new TableInfo.Column("sender_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_password", new TableInfo.Column("sender_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_token", new TableInfo.Column("sender_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_is_contact_friend", new TableInfo.Column("sender_is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_is_facebook_friend", new TableInfo.Column("sender_is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_rating", new TableInfo.Column("sender_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_main_photo", new TableInfo.Column("sender_main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_is_migrated_to_subscription", new TableInfo.Column("sender_is_migrated_to_subscription", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_whatsapp", new TableInfo.Column("sender_user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_telephone", new TableInfo.Column("sender_user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_birthday", new TableInfo.Column("sender_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_address", new TableInfo.Column("sender_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_favorite_number", new TableInfo.Column("sender_user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_ad_number", new TableInfo.Column("sender_user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_followers", new TableInfo.Column("sender_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_followings", new TableInfo.Column("sender_followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_registration_date", new TableInfo.Column("sender_registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_selling_number", new TableInfo.Column("sender_selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_sold_number", new TableInfo.Column("sender_sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_rate_number", new TableInfo.Column("sender_rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_is_following", new TableInfo.Column("sender_is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_firebase_auth_token", new TableInfo.Column("sender_firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_facebook_user_id", new TableInfo.Column("sender_facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_notification_state", new TableInfo.Column("sender_notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_city", new TableInfo.Column("sender_user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_latitude", new TableInfo.Column("sender_user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_longitude", new TableInfo.Column("sender_user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_locality", new TableInfo.Column("sender_user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_profile_complete", new TableInfo.Column("sender_profile_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_is_email_verified", new TableInfo.Column("sender_is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_lastLogin", new TableInfo.Column("sender_lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_gender", new TableInfo.Column("sender_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_published_ads", new TableInfo.Column("sender_published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_credit_balance", new TableInfo.Column("sender_credit_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_monetization_enabled", new TableInfo.Column("sender_user_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_default_allowed_photos", new TableInfo.Column("sender_default_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_is_active", new TableInfo.Column("sender_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_is_pro", new TableInfo.Column("sender_is_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_is_pro_verified", new TableInfo.Column("sender_is_pro_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_is_pro_feature_enabled", new TableInfo.Column("sender_is_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_pro_expiration_date", new TableInfo.Column("sender_pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_profile_complete_actions_requiredverifyEmail", new TableInfo.Column("sender_profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_profile_complete_actions_requiredfillMissingData", new TableInfo.Column("sender_profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_country_id", new TableInfo.Column("sender_user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_country_code", new TableInfo.Column("sender_user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_country_name", new TableInfo.Column("sender_user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_zip_code", new TableInfo.Column("sender_user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_country_pro_feature_enabled", new TableInfo.Column("sender_user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_country_subscription_feature_enabled", new TableInfo.Column("sender_user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_financing_available", new TableInfo.Column("sender_user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_country_monetization_enabled", new TableInfo.Column("sender_user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_country_currency_id", new TableInfo.Column("sender_user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_country_currency_name", new TableInfo.Column("sender_user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_vendor_infosabout", new TableInfo.Column("sender_user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_vendor_infoscategories", new TableInfo.Column("sender_user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_vendor_infoswebsite", new TableInfo.Column("sender_user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_vendor_infosfacebook", new TableInfo.Column("sender_user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_vendor_infosinstagram", new TableInfo.Column("sender_user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_vendor_infosphysical_address", new TableInfo.Column("sender_user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_vendor_infoslatitude", new TableInfo.Column("sender_user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_user_vendor_infoslongitude", new TableInfo.Column("sender_user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionduration", new TableInfo.Column("sender_subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionend", new TableInfo.Column("sender_subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionfeature_adlistingrefresh", new TableInfo.Column("sender_subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionfeature_adspack", new TableInfo.Column("sender_subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionfeature_creditspack", new TableInfo.Column("sender_subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionfeature_proprofile", new TableInfo.Column("sender_subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionid", new TableInfo.Column("sender_subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionis_active", new TableInfo.Column("sender_subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionlevel_icon", new TableInfo.Column("sender_subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionmkt_campaigndisplay", new TableInfo.Column("sender_subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionmkt_marketingpack", new TableInfo.Column("sender_subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionname", new TableInfo.Column("sender_subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionstart", new TableInfo.Column("sender_subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptiontimestamp", new TableInfo.Column("sender_subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptiontransaction_ref", new TableInfo.Column("sender_subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionvertical", new TableInfo.Column("sender_subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("sender_subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionexpiration_remaining_days", new TableInfo.Column("sender_subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionis_expired", new TableInfo.Column("sender_subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionis_expired_after_time_window", new TableInfo.Column("sender_subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionis_expired_before_time_window", new TableInfo.Column("sender_subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_subscriptionrenewal_remaining_days", new TableInfo.Column("sender_subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_geo_lat", new TableInfo.Column("sender_geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_geo_lng", new TableInfo.Column("sender_geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_contactphone", new TableInfo.Column("sender_contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_contactwhatsapp_phone", new TableInfo.Column("sender_contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_contactemail", new TableInfo.Column("sender_contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(com.norlelin.paladin.coinafrique.data.entity.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(300);
        _columnsNotification.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_title", new TableInfo.Column("notification_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_desc", new TableInfo.Column("notification_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_type", new TableInfo.Column("notification_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("creation_date", new TableInfo.Column("creation_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("clicked", new TableInfo.Column("clicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("fromFirebase", new TableInfo.Column("fromFirebase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_id", new TableInfo.Column("notification_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_username", new TableInfo.Column("notification_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_name", new TableInfo.Column("notification_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_email", new TableInfo.Column("notification_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_password", new TableInfo.Column("notification_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_token", new TableInfo.Column("notification_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_contact_friend", new TableInfo.Column("notification_is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_facebook_friend", new TableInfo.Column("notification_is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_rating", new TableInfo.Column("notification_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_main_photo", new TableInfo.Column("notification_main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_migrated_to_subscription", new TableInfo.Column("notification_is_migrated_to_subscription", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_whatsapp", new TableInfo.Column("notification_user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_telephone", new TableInfo.Column("notification_user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_birthday", new TableInfo.Column("notification_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_address", new TableInfo.Column("notification_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_favorite_number", new TableInfo.Column("notification_user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_ad_number", new TableInfo.Column("notification_user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_followers", new TableInfo.Column("notification_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_followings", new TableInfo.Column("notification_followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_registration_date", new TableInfo.Column("notification_registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_selling_number", new TableInfo.Column("notification_selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_sold_number", new TableInfo.Column("notification_sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_rate_number", new TableInfo.Column("notification_rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_following", new TableInfo.Column("notification_is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_firebase_auth_token", new TableInfo.Column("notification_firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_facebook_user_id", new TableInfo.Column("notification_facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_notification_state", new TableInfo.Column("notification_notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_city", new TableInfo.Column("notification_user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_latitude", new TableInfo.Column("notification_user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_longitude", new TableInfo.Column("notification_user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_locality", new TableInfo.Column("notification_user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_profile_complete", new TableInfo.Column("notification_profile_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_email_verified", new TableInfo.Column("notification_is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_lastLogin", new TableInfo.Column("notification_lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_gender", new TableInfo.Column("notification_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_published_ads", new TableInfo.Column("notification_published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_credit_balance", new TableInfo.Column("notification_credit_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_monetization_enabled", new TableInfo.Column("notification_user_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_default_allowed_photos", new TableInfo.Column("notification_default_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_active", new TableInfo.Column("notification_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_pro", new TableInfo.Column("notification_is_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_pro_verified", new TableInfo.Column("notification_is_pro_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_pro_feature_enabled", new TableInfo.Column("notification_is_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_pro_expiration_date", new TableInfo.Column("notification_pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_profile_complete_actions_requiredverifyEmail", new TableInfo.Column("notification_profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_profile_complete_actions_requiredfillMissingData", new TableInfo.Column("notification_profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_country_id", new TableInfo.Column("notification_user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_country_code", new TableInfo.Column("notification_user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_country_name", new TableInfo.Column("notification_user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_zip_code", new TableInfo.Column("notification_user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_country_pro_feature_enabled", new TableInfo.Column("notification_user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_country_subscription_feature_enabled", new TableInfo.Column("notification_user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_financing_available", new TableInfo.Column("notification_user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_country_monetization_enabled", new TableInfo.Column("notification_user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_country_currency_id", new TableInfo.Column("notification_user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_country_currency_name", new TableInfo.Column("notification_user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_vendor_infosabout", new TableInfo.Column("notification_user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_vendor_infoscategories", new TableInfo.Column("notification_user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_vendor_infoswebsite", new TableInfo.Column("notification_user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_vendor_infosfacebook", new TableInfo.Column("notification_user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_vendor_infosinstagram", new TableInfo.Column("notification_user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_vendor_infosphysical_address", new TableInfo.Column("notification_user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_vendor_infoslatitude", new TableInfo.Column("notification_user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_user_vendor_infoslongitude", new TableInfo.Column("notification_user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionduration", new TableInfo.Column("notification_subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionend", new TableInfo.Column("notification_subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionfeature_adlistingrefresh", new TableInfo.Column("notification_subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionfeature_adspack", new TableInfo.Column("notification_subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionfeature_creditspack", new TableInfo.Column("notification_subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionfeature_proprofile", new TableInfo.Column("notification_subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionid", new TableInfo.Column("notification_subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionis_active", new TableInfo.Column("notification_subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionlevel_icon", new TableInfo.Column("notification_subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionmkt_campaigndisplay", new TableInfo.Column("notification_subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionmkt_marketingpack", new TableInfo.Column("notification_subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionname", new TableInfo.Column("notification_subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionstart", new TableInfo.Column("notification_subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptiontimestamp", new TableInfo.Column("notification_subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptiontransaction_ref", new TableInfo.Column("notification_subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionvertical", new TableInfo.Column("notification_subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("notification_subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionexpiration_remaining_days", new TableInfo.Column("notification_subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionis_expired", new TableInfo.Column("notification_subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionis_expired_after_time_window", new TableInfo.Column("notification_subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionis_expired_before_time_window", new TableInfo.Column("notification_subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_subscriptionrenewal_remaining_days", new TableInfo.Column("notification_subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_geo_lat", new TableInfo.Column("notification_geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_geo_lng", new TableInfo.Column("notification_geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_contactphone", new TableInfo.Column("notification_contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_contactwhatsapp_phone", new TableInfo.Column("notification_contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_contactemail", new TableInfo.Column("notification_contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_id", new TableInfo.Column("notification_ad_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_title", new TableInfo.Column("notification_ad_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_price", new TableInfo.Column("notification_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_currency", new TableInfo.Column("notification_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_state", new TableInfo.Column("notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_description", new TableInfo.Column("notification_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_type", new TableInfo.Column("notification_ad_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_server_date_time", new TableInfo.Column("notification_server_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_expiry_date", new TableInfo.Column("notification_expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_creation_date", new TableInfo.Column("notification_creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_listing_date", new TableInfo.Column("notification_listing_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_user_author", new TableInfo.Column("notification_is_user_author", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_delivery", new TableInfo.Column("notification_is_delivery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_offer_number", new TableInfo.Column("notification_offer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_comment_number", new TableInfo.Column("notification_comment_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_favorite", new TableInfo.Column("notification_is_favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_placeholder_color", new TableInfo.Column("notification_placeholder_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_both_rated", new TableInfo.Column("notification_both_rated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_phone", new TableInfo.Column("notification_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_distance", new TableInfo.Column("notification_distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_number", new TableInfo.Column("notification_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_favorite_number", new TableInfo.Column("notification_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_view_number", new TableInfo.Column("notification_view_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_source", new TableInfo.Column("notification_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_all_country", new TableInfo.Column("notification_all_country", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_discount", new TableInfo.Column("notification_is_discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_specialized_ad", new TableInfo.Column("notification_specialized_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_sponsored", new TableInfo.Column("notification_is_sponsored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_exchange_accepted", new TableInfo.Column("notification_is_exchange_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_urgent", new TableInfo.Column("notification_is_urgent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_new", new TableInfo.Column("notification_is_new", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_homepage_sponsoring", new TableInfo.Column("notification_homepage_sponsoring", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_mileage", new TableInfo.Column("notification_mileage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_transmission", new TableInfo.Column("notification_transmission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_fuel", new TableInfo.Column("notification_fuel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_year", new TableInfo.Column("notification_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_autoMaker", new TableInfo.Column("notification_autoMaker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_autoModel", new TableInfo.Column("notification_autoModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_shower", new TableInfo.Column("notification_shower", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_all_room", new TableInfo.Column("notification_all_room", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_surface", new TableInfo.Column("notification_surface", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_surface_unit", new TableInfo.Column("notification_surface_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_floor", new TableInfo.Column("notification_floor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_re_offer_type", new TableInfo.Column("notification_re_offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_deal_type", new TableInfo.Column("notification_deal_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_amount_discount", new TableInfo.Column("notification_amount_discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_deal_custom", new TableInfo.Column("notification_deal_custom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_in_ad_list", new TableInfo.Column("notification_is_in_ad_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_in_search_list", new TableInfo.Column("notification_is_in_search_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_search_id", new TableInfo.Column("notification_search_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_in_users_ad_list", new TableInfo.Column("notification_is_in_users_ad_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_in_notification", new TableInfo.Column("notification_is_in_notification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_collection", new TableInfo.Column("notification_collection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_address_summary", new TableInfo.Column("notification_address_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_seats", new TableInfo.Column("notification_seats", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_moderation_message", new TableInfo.Column("notification_moderation_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_max_allowed_photos", new TableInfo.Column("notification_max_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_paid", new TableInfo.Column("notification_is_paid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_date_validation", new TableInfo.Column("notification_date_validation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_images", new TableInfo.Column("notification_images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_boostTypes", new TableInfo.Column("notification_boostTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_financeable", new TableInfo.Column("notification_is_financeable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_financeable_monthly_payment", new TableInfo.Column("notification_financeable_monthly_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_country_code", new TableInfo.Column("notification_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_photo_pack_cart_id", new TableInfo.Column("notification_photo_pack_cart_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_is_pack_photo_activated", new TableInfo.Column("notification_is_pack_photo_activated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_local_photo_paths", new TableInfo.Column("notification_local_photo_paths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_id", new TableInfo.Column("notification_ad_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_username", new TableInfo.Column("notification_ad_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_name", new TableInfo.Column("notification_ad_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_email", new TableInfo.Column("notification_ad_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_password", new TableInfo.Column("notification_ad_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_token", new TableInfo.Column("notification_ad_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_is_contact_friend", new TableInfo.Column("notification_ad_is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_is_facebook_friend", new TableInfo.Column("notification_ad_is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_rating", new TableInfo.Column("notification_ad_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_main_photo", new TableInfo.Column("notification_ad_main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_is_migrated_to_subscription", new TableInfo.Column("notification_ad_is_migrated_to_subscription", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_whatsapp", new TableInfo.Column("notification_ad_user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_telephone", new TableInfo.Column("notification_ad_user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_birthday", new TableInfo.Column("notification_ad_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_address", new TableInfo.Column("notification_ad_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_favorite_number", new TableInfo.Column("notification_ad_user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_ad_number", new TableInfo.Column("notification_ad_user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_followers", new TableInfo.Column("notification_ad_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_followings", new TableInfo.Column("notification_ad_followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_registration_date", new TableInfo.Column("notification_ad_registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_selling_number", new TableInfo.Column("notification_ad_selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_sold_number", new TableInfo.Column("notification_ad_sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_rate_number", new TableInfo.Column("notification_ad_rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_is_following", new TableInfo.Column("notification_ad_is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_firebase_auth_token", new TableInfo.Column("notification_ad_firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_facebook_user_id", new TableInfo.Column("notification_ad_facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_notification_state", new TableInfo.Column("notification_ad_notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_city", new TableInfo.Column("notification_ad_user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_latitude", new TableInfo.Column("notification_ad_user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_longitude", new TableInfo.Column("notification_ad_user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_locality", new TableInfo.Column("notification_ad_user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_profile_complete", new TableInfo.Column("notification_ad_profile_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_is_email_verified", new TableInfo.Column("notification_ad_is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_lastLogin", new TableInfo.Column("notification_ad_lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_gender", new TableInfo.Column("notification_ad_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_published_ads", new TableInfo.Column("notification_ad_published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_credit_balance", new TableInfo.Column("notification_ad_credit_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_monetization_enabled", new TableInfo.Column("notification_ad_user_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_default_allowed_photos", new TableInfo.Column("notification_ad_default_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_is_active", new TableInfo.Column("notification_ad_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_is_pro", new TableInfo.Column("notification_ad_is_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_is_pro_verified", new TableInfo.Column("notification_ad_is_pro_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_is_pro_feature_enabled", new TableInfo.Column("notification_ad_is_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_pro_expiration_date", new TableInfo.Column("notification_ad_pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_profile_complete_actions_requiredverifyEmail", new TableInfo.Column("notification_ad_profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_profile_complete_actions_requiredfillMissingData", new TableInfo.Column("notification_ad_profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_country_id", new TableInfo.Column("notification_ad_user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_country_code", new TableInfo.Column("notification_ad_user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_country_name", new TableInfo.Column("notification_ad_user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_zip_code", new TableInfo.Column("notification_ad_user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_country_pro_feature_enabled", new TableInfo.Column("notification_ad_user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_country_subscription_feature_enabled", new TableInfo.Column("notification_ad_user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_financing_available", new TableInfo.Column("notification_ad_user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_country_monetization_enabled", new TableInfo.Column("notification_ad_user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_country_currency_id", new TableInfo.Column("notification_ad_user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_country_currency_name", new TableInfo.Column("notification_ad_user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_vendor_infosabout", new TableInfo.Column("notification_ad_user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_vendor_infoscategories", new TableInfo.Column("notification_ad_user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_vendor_infoswebsite", new TableInfo.Column("notification_ad_user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_vendor_infosfacebook", new TableInfo.Column("notification_ad_user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_vendor_infosinstagram", new TableInfo.Column("notification_ad_user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_vendor_infosphysical_address", new TableInfo.Column("notification_ad_user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_vendor_infoslatitude", new TableInfo.Column("notification_ad_user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_user_vendor_infoslongitude", new TableInfo.Column("notification_ad_user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionduration", new TableInfo.Column("notification_ad_subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionend", new TableInfo.Column("notification_ad_subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionfeature_adlistingrefresh", new TableInfo.Column("notification_ad_subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionfeature_adspack", new TableInfo.Column("notification_ad_subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionfeature_creditspack", new TableInfo.Column("notification_ad_subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionfeature_proprofile", new TableInfo.Column("notification_ad_subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionid", new TableInfo.Column("notification_ad_subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionis_active", new TableInfo.Column("notification_ad_subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionlevel_icon", new TableInfo.Column("notification_ad_subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionmkt_campaigndisplay", new TableInfo.Column("notification_ad_subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionmkt_marketingpack", new TableInfo.Column("notification_ad_subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionname", new TableInfo.Column("notification_ad_subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionstart", new TableInfo.Column("notification_ad_subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptiontimestamp", new TableInfo.Column("notification_ad_subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptiontransaction_ref", new TableInfo.Column("notification_ad_subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionvertical", new TableInfo.Column("notification_ad_subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("notification_ad_subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionexpiration_remaining_days", new TableInfo.Column("notification_ad_subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionis_expired", new TableInfo.Column("notification_ad_subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionis_expired_after_time_window", new TableInfo.Column("notification_ad_subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionis_expired_before_time_window", new TableInfo.Column("notification_ad_subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_subscriptionrenewal_remaining_days", new TableInfo.Column("notification_ad_subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_geo_lat", new TableInfo.Column("notification_ad_geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_geo_lng", new TableInfo.Column("notification_ad_geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_contactphone", new TableInfo.Column("notification_ad_contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_contactwhatsapp_phone", new TableInfo.Column("notification_ad_contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_contactemail", new TableInfo.Column("notification_ad_contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_photo_url_thumb", new TableInfo.Column("notification_ad_photo_url_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_photo_url_normal", new TableInfo.Column("notification_ad_photo_url_normal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_photo_url_state", new TableInfo.Column("notification_ad_photo_url_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_geolocation_lat", new TableInfo.Column("notification_geolocation_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_geolocation_lng", new TableInfo.Column("notification_geolocation_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_category_id", new TableInfo.Column("notification_ad_category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_category_name", new TableInfo.Column("notification_ad_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_type_category", new TableInfo.Column("notification_ad_type_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_parent_category_name", new TableInfo.Column("notification_ad_parent_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_category_illustration", new TableInfo.Column("notification_ad_category_illustration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_specialized_ad", new TableInfo.Column("notification_ad_specialized_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_rangeId", new TableInfo.Column("notification_ad_rangeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_max_price", new TableInfo.Column("notification_ad_max_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_min_year", new TableInfo.Column("notification_ad_min_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_max_km", new TableInfo.Column("notification_ad_max_km", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_sub_categories", new TableInfo.Column("notification_ad_sub_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_offer_type", new TableInfo.Column("notification_ad_offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_country_id", new TableInfo.Column("notification_ad_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_country_code", new TableInfo.Column("notification_ad_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_country_name", new TableInfo.Column("notification_ad_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_zip_code", new TableInfo.Column("notification_ad_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_country_pro_feature_enabled", new TableInfo.Column("notification_ad_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_country_subscription_feature_enabled", new TableInfo.Column("notification_ad_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_financing_available", new TableInfo.Column("notification_ad_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_country_monetization_enabled", new TableInfo.Column("notification_ad_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_country_currency_id", new TableInfo.Column("notification_ad_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_country_currency_name", new TableInfo.Column("notification_ad_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_locality_id", new TableInfo.Column("notification_ad_locality_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_locality_name", new TableInfo.Column("notification_ad_locality_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_locality_country_id", new TableInfo.Column("notification_ad_locality_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_latitude", new TableInfo.Column("notification_ad_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_longitude", new TableInfo.Column("notification_ad_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_locality_parent_id", new TableInfo.Column("notification_ad_locality_parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_children_locality", new TableInfo.Column("notification_ad_children_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_isPublic", new TableInfo.Column("notification_ad_isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_stats_views", new TableInfo.Column("notification_ad_stats_views", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_stats_favorites", new TableInfo.Column("notification_ad_stats_favorites", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_ad_stats_contacts", new TableInfo.Column("notification_ad_stats_contacts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("firebase_notificationtitle", new TableInfo.Column("firebase_notificationtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("firebase_notificationmessage", new TableInfo.Column("firebase_notificationmessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("firebase_notificationimage_link", new TableInfo.Column("firebase_notificationimage_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("firebase_notificationdeep_link", new TableInfo.Column("firebase_notificationdeep_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("firebase_notificationtimestamp", new TableInfo.Column("firebase_notificationtimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.norlelin.paladin.coinafrique.data.entity.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsRating = new HashMap<String, TableInfo.Column>(382);
        _columnsRating.put("rating_id", new TableInfo.Column("rating_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_comment", new TableInfo.Column("rating_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_id", new TableInfo.Column("rating_user_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_username", new TableInfo.Column("rating_user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_name", new TableInfo.Column("rating_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_email", new TableInfo.Column("rating_user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_password", new TableInfo.Column("rating_user_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_token", new TableInfo.Column("rating_user_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_is_contact_friend", new TableInfo.Column("rating_user_is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_is_facebook_friend", new TableInfo.Column("rating_user_is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_rating", new TableInfo.Column("rating_user_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_main_photo", new TableInfo.Column("rating_user_main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_is_migrated_to_subscription", new TableInfo.Column("rating_user_is_migrated_to_subscription", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_whatsapp", new TableInfo.Column("rating_user_user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_telephone", new TableInfo.Column("rating_user_user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_birthday", new TableInfo.Column("rating_user_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_address", new TableInfo.Column("rating_user_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_favorite_number", new TableInfo.Column("rating_user_user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_ad_number", new TableInfo.Column("rating_user_user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_followers", new TableInfo.Column("rating_user_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_followings", new TableInfo.Column("rating_user_followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_registration_date", new TableInfo.Column("rating_user_registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_selling_number", new TableInfo.Column("rating_user_selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_sold_number", new TableInfo.Column("rating_user_sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_rate_number", new TableInfo.Column("rating_user_rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_is_following", new TableInfo.Column("rating_user_is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_firebase_auth_token", new TableInfo.Column("rating_user_firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_facebook_user_id", new TableInfo.Column("rating_user_facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_notification_state", new TableInfo.Column("rating_user_notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_city", new TableInfo.Column("rating_user_user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_latitude", new TableInfo.Column("rating_user_user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_longitude", new TableInfo.Column("rating_user_user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_locality", new TableInfo.Column("rating_user_user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_profile_complete", new TableInfo.Column("rating_user_profile_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_is_email_verified", new TableInfo.Column("rating_user_is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_lastLogin", new TableInfo.Column("rating_user_lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_gender", new TableInfo.Column("rating_user_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_published_ads", new TableInfo.Column("rating_user_published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_credit_balance", new TableInfo.Column("rating_user_credit_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_monetization_enabled", new TableInfo.Column("rating_user_user_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_default_allowed_photos", new TableInfo.Column("rating_user_default_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_is_active", new TableInfo.Column("rating_user_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_is_pro", new TableInfo.Column("rating_user_is_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_is_pro_verified", new TableInfo.Column("rating_user_is_pro_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_is_pro_feature_enabled", new TableInfo.Column("rating_user_is_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_pro_expiration_date", new TableInfo.Column("rating_user_pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_profile_complete_actions_requiredverifyEmail", new TableInfo.Column("rating_user_profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_profile_complete_actions_requiredfillMissingData", new TableInfo.Column("rating_user_profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_country_id", new TableInfo.Column("rating_user_user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_country_code", new TableInfo.Column("rating_user_user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_country_name", new TableInfo.Column("rating_user_user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_zip_code", new TableInfo.Column("rating_user_user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_country_pro_feature_enabled", new TableInfo.Column("rating_user_user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_country_subscription_feature_enabled", new TableInfo.Column("rating_user_user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_financing_available", new TableInfo.Column("rating_user_user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_country_monetization_enabled", new TableInfo.Column("rating_user_user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_country_currency_id", new TableInfo.Column("rating_user_user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_country_currency_name", new TableInfo.Column("rating_user_user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_vendor_infosabout", new TableInfo.Column("rating_user_user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_vendor_infoscategories", new TableInfo.Column("rating_user_user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_vendor_infoswebsite", new TableInfo.Column("rating_user_user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_vendor_infosfacebook", new TableInfo.Column("rating_user_user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_vendor_infosinstagram", new TableInfo.Column("rating_user_user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_vendor_infosphysical_address", new TableInfo.Column("rating_user_user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_vendor_infoslatitude", new TableInfo.Column("rating_user_user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_user_vendor_infoslongitude", new TableInfo.Column("rating_user_user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionduration", new TableInfo.Column("rating_user_subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionend", new TableInfo.Column("rating_user_subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionfeature_adlistingrefresh", new TableInfo.Column("rating_user_subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionfeature_adspack", new TableInfo.Column("rating_user_subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionfeature_creditspack", new TableInfo.Column("rating_user_subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionfeature_proprofile", new TableInfo.Column("rating_user_subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionid", new TableInfo.Column("rating_user_subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionis_active", new TableInfo.Column("rating_user_subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionlevel_icon", new TableInfo.Column("rating_user_subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionmkt_campaigndisplay", new TableInfo.Column("rating_user_subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionmkt_marketingpack", new TableInfo.Column("rating_user_subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionname", new TableInfo.Column("rating_user_subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionstart", new TableInfo.Column("rating_user_subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptiontimestamp", new TableInfo.Column("rating_user_subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptiontransaction_ref", new TableInfo.Column("rating_user_subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionvertical", new TableInfo.Column("rating_user_subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("rating_user_subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionexpiration_remaining_days", new TableInfo.Column("rating_user_subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionis_expired", new TableInfo.Column("rating_user_subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionis_expired_after_time_window", new TableInfo.Column("rating_user_subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionis_expired_before_time_window", new TableInfo.Column("rating_user_subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_subscriptionrenewal_remaining_days", new TableInfo.Column("rating_user_subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_geo_lat", new TableInfo.Column("rating_user_geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_geo_lng", new TableInfo.Column("rating_user_geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_contactphone", new TableInfo.Column("rating_user_contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_contactwhatsapp_phone", new TableInfo.Column("rating_user_contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_user_contactemail", new TableInfo.Column("rating_user_contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_id", new TableInfo.Column("rating_ad_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_title", new TableInfo.Column("rating_ad_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_price", new TableInfo.Column("rating_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_currency", new TableInfo.Column("rating_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_state", new TableInfo.Column("rating_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_description", new TableInfo.Column("rating_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_type", new TableInfo.Column("rating_ad_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_server_date_time", new TableInfo.Column("rating_server_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_expiry_date", new TableInfo.Column("rating_expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_creation_date", new TableInfo.Column("rating_creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_listing_date", new TableInfo.Column("rating_listing_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_user_author", new TableInfo.Column("rating_is_user_author", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_delivery", new TableInfo.Column("rating_is_delivery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_offer_number", new TableInfo.Column("rating_offer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_comment_number", new TableInfo.Column("rating_comment_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_favorite", new TableInfo.Column("rating_is_favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_placeholder_color", new TableInfo.Column("rating_placeholder_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_both_rated", new TableInfo.Column("rating_both_rated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_phone", new TableInfo.Column("rating_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_distance", new TableInfo.Column("rating_distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_number", new TableInfo.Column("rating_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_favorite_number", new TableInfo.Column("rating_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_view_number", new TableInfo.Column("rating_view_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_source", new TableInfo.Column("rating_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_all_country", new TableInfo.Column("rating_all_country", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_discount", new TableInfo.Column("rating_is_discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_specialized_ad", new TableInfo.Column("rating_specialized_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_sponsored", new TableInfo.Column("rating_is_sponsored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_exchange_accepted", new TableInfo.Column("rating_is_exchange_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_urgent", new TableInfo.Column("rating_is_urgent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_new", new TableInfo.Column("rating_is_new", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_homepage_sponsoring", new TableInfo.Column("rating_homepage_sponsoring", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_mileage", new TableInfo.Column("rating_mileage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_transmission", new TableInfo.Column("rating_transmission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_fuel", new TableInfo.Column("rating_fuel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_year", new TableInfo.Column("rating_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_autoMaker", new TableInfo.Column("rating_autoMaker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_autoModel", new TableInfo.Column("rating_autoModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_shower", new TableInfo.Column("rating_shower", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_all_room", new TableInfo.Column("rating_all_room", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_surface", new TableInfo.Column("rating_surface", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_surface_unit", new TableInfo.Column("rating_surface_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_floor", new TableInfo.Column("rating_floor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_re_offer_type", new TableInfo.Column("rating_re_offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_deal_type", new TableInfo.Column("rating_deal_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_amount_discount", new TableInfo.Column("rating_amount_discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_deal_custom", new TableInfo.Column("rating_deal_custom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_in_ad_list", new TableInfo.Column("rating_is_in_ad_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_in_search_list", new TableInfo.Column("rating_is_in_search_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_search_id", new TableInfo.Column("rating_search_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_in_users_ad_list", new TableInfo.Column("rating_is_in_users_ad_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_in_notification", new TableInfo.Column("rating_is_in_notification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_collection", new TableInfo.Column("rating_collection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_address_summary", new TableInfo.Column("rating_address_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_seats", new TableInfo.Column("rating_seats", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_moderation_message", new TableInfo.Column("rating_moderation_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_max_allowed_photos", new TableInfo.Column("rating_max_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_paid", new TableInfo.Column("rating_is_paid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_date_validation", new TableInfo.Column("rating_date_validation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_images", new TableInfo.Column("rating_images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_boostTypes", new TableInfo.Column("rating_boostTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_financeable", new TableInfo.Column("rating_is_financeable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_financeable_monthly_payment", new TableInfo.Column("rating_financeable_monthly_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_country_code", new TableInfo.Column("rating_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_photo_pack_cart_id", new TableInfo.Column("rating_photo_pack_cart_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_is_pack_photo_activated", new TableInfo.Column("rating_is_pack_photo_activated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_local_photo_paths", new TableInfo.Column("rating_local_photo_paths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_id", new TableInfo.Column("rating_ad_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_username", new TableInfo.Column("rating_ad_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_name", new TableInfo.Column("rating_ad_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_email", new TableInfo.Column("rating_ad_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_password", new TableInfo.Column("rating_ad_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_token", new TableInfo.Column("rating_ad_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_is_contact_friend", new TableInfo.Column("rating_ad_is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_is_facebook_friend", new TableInfo.Column("rating_ad_is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_rating", new TableInfo.Column("rating_ad_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_main_photo", new TableInfo.Column("rating_ad_main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_is_migrated_to_subscription", new TableInfo.Column("rating_ad_is_migrated_to_subscription", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_whatsapp", new TableInfo.Column("rating_ad_user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_telephone", new TableInfo.Column("rating_ad_user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_birthday", new TableInfo.Column("rating_ad_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_address", new TableInfo.Column("rating_ad_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_favorite_number", new TableInfo.Column("rating_ad_user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_ad_number", new TableInfo.Column("rating_ad_user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_followers", new TableInfo.Column("rating_ad_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_followings", new TableInfo.Column("rating_ad_followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_registration_date", new TableInfo.Column("rating_ad_registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_selling_number", new TableInfo.Column("rating_ad_selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_sold_number", new TableInfo.Column("rating_ad_sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_rate_number", new TableInfo.Column("rating_ad_rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_is_following", new TableInfo.Column("rating_ad_is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_firebase_auth_token", new TableInfo.Column("rating_ad_firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_facebook_user_id", new TableInfo.Column("rating_ad_facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_notification_state", new TableInfo.Column("rating_ad_notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_city", new TableInfo.Column("rating_ad_user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_latitude", new TableInfo.Column("rating_ad_user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_longitude", new TableInfo.Column("rating_ad_user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_locality", new TableInfo.Column("rating_ad_user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_profile_complete", new TableInfo.Column("rating_ad_profile_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_is_email_verified", new TableInfo.Column("rating_ad_is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_lastLogin", new TableInfo.Column("rating_ad_lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_gender", new TableInfo.Column("rating_ad_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_published_ads", new TableInfo.Column("rating_ad_published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_credit_balance", new TableInfo.Column("rating_ad_credit_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_monetization_enabled", new TableInfo.Column("rating_ad_user_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_default_allowed_photos", new TableInfo.Column("rating_ad_default_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_is_active", new TableInfo.Column("rating_ad_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_is_pro", new TableInfo.Column("rating_ad_is_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_is_pro_verified", new TableInfo.Column("rating_ad_is_pro_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_is_pro_feature_enabled", new TableInfo.Column("rating_ad_is_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_pro_expiration_date", new TableInfo.Column("rating_ad_pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_profile_complete_actions_requiredverifyEmail", new TableInfo.Column("rating_ad_profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_profile_complete_actions_requiredfillMissingData", new TableInfo.Column("rating_ad_profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_country_id", new TableInfo.Column("rating_ad_user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_country_code", new TableInfo.Column("rating_ad_user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_country_name", new TableInfo.Column("rating_ad_user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_zip_code", new TableInfo.Column("rating_ad_user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_country_pro_feature_enabled", new TableInfo.Column("rating_ad_user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_country_subscription_feature_enabled", new TableInfo.Column("rating_ad_user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_financing_available", new TableInfo.Column("rating_ad_user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_country_monetization_enabled", new TableInfo.Column("rating_ad_user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_country_currency_id", new TableInfo.Column("rating_ad_user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_country_currency_name", new TableInfo.Column("rating_ad_user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_vendor_infosabout", new TableInfo.Column("rating_ad_user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_vendor_infoscategories", new TableInfo.Column("rating_ad_user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_vendor_infoswebsite", new TableInfo.Column("rating_ad_user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_vendor_infosfacebook", new TableInfo.Column("rating_ad_user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_vendor_infosinstagram", new TableInfo.Column("rating_ad_user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_vendor_infosphysical_address", new TableInfo.Column("rating_ad_user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_vendor_infoslatitude", new TableInfo.Column("rating_ad_user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_user_vendor_infoslongitude", new TableInfo.Column("rating_ad_user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionduration", new TableInfo.Column("rating_ad_subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionend", new TableInfo.Column("rating_ad_subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionfeature_adlistingrefresh", new TableInfo.Column("rating_ad_subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionfeature_adspack", new TableInfo.Column("rating_ad_subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionfeature_creditspack", new TableInfo.Column("rating_ad_subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionfeature_proprofile", new TableInfo.Column("rating_ad_subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionid", new TableInfo.Column("rating_ad_subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionis_active", new TableInfo.Column("rating_ad_subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionlevel_icon", new TableInfo.Column("rating_ad_subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionmkt_campaigndisplay", new TableInfo.Column("rating_ad_subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionmkt_marketingpack", new TableInfo.Column("rating_ad_subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionname", new TableInfo.Column("rating_ad_subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionstart", new TableInfo.Column("rating_ad_subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptiontimestamp", new TableInfo.Column("rating_ad_subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptiontransaction_ref", new TableInfo.Column("rating_ad_subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionvertical", new TableInfo.Column("rating_ad_subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("rating_ad_subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionexpiration_remaining_days", new TableInfo.Column("rating_ad_subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionis_expired", new TableInfo.Column("rating_ad_subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionis_expired_after_time_window", new TableInfo.Column("rating_ad_subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionis_expired_before_time_window", new TableInfo.Column("rating_ad_subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_subscriptionrenewal_remaining_days", new TableInfo.Column("rating_ad_subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_geo_lat", new TableInfo.Column("rating_ad_geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_geo_lng", new TableInfo.Column("rating_ad_geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_contactphone", new TableInfo.Column("rating_ad_contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_contactwhatsapp_phone", new TableInfo.Column("rating_ad_contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_contactemail", new TableInfo.Column("rating_ad_contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_photo_url_thumb", new TableInfo.Column("rating_ad_photo_url_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_photo_url_normal", new TableInfo.Column("rating_ad_photo_url_normal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_photo_url_state", new TableInfo.Column("rating_ad_photo_url_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_geolocation_lat", new TableInfo.Column("rating_geolocation_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_geolocation_lng", new TableInfo.Column("rating_geolocation_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_category_id", new TableInfo.Column("rating_ad_category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_category_name", new TableInfo.Column("rating_ad_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_type_category", new TableInfo.Column("rating_ad_type_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_parent_category_name", new TableInfo.Column("rating_ad_parent_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_category_illustration", new TableInfo.Column("rating_ad_category_illustration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_specialized_ad", new TableInfo.Column("rating_ad_specialized_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_rangeId", new TableInfo.Column("rating_ad_rangeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_max_price", new TableInfo.Column("rating_ad_max_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_min_year", new TableInfo.Column("rating_ad_min_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_max_km", new TableInfo.Column("rating_ad_max_km", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_sub_categories", new TableInfo.Column("rating_ad_sub_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_offer_type", new TableInfo.Column("rating_ad_offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_country_id", new TableInfo.Column("rating_ad_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_country_code", new TableInfo.Column("rating_ad_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_country_name", new TableInfo.Column("rating_ad_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_zip_code", new TableInfo.Column("rating_ad_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_country_pro_feature_enabled", new TableInfo.Column("rating_ad_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_country_subscription_feature_enabled", new TableInfo.Column("rating_ad_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_financing_available", new TableInfo.Column("rating_ad_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_country_monetization_enabled", new TableInfo.Column("rating_ad_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_country_currency_id", new TableInfo.Column("rating_ad_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_country_currency_name", new TableInfo.Column("rating_ad_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_locality_id", new TableInfo.Column("rating_ad_locality_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_locality_name", new TableInfo.Column("rating_ad_locality_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_locality_country_id", new TableInfo.Column("rating_ad_locality_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_latitude", new TableInfo.Column("rating_ad_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_longitude", new TableInfo.Column("rating_ad_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_locality_parent_id", new TableInfo.Column("rating_ad_locality_parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_children_locality", new TableInfo.Column("rating_ad_children_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_isPublic", new TableInfo.Column("rating_ad_isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_stats_views", new TableInfo.Column("rating_ad_stats_views", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_stats_favorites", new TableInfo.Column("rating_ad_stats_favorites", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rating_ad_stats_contacts", new TableInfo.Column("rating_ad_stats_contacts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_id", new TableInfo.Column("rater_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_username", new TableInfo.Column("rater_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_name", new TableInfo.Column("rater_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_email", new TableInfo.Column("rater_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_password", new TableInfo.Column("rater_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_token", new TableInfo.Column("rater_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_is_contact_friend", new TableInfo.Column("rater_is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_is_facebook_friend", new TableInfo.Column("rater_is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_rating", new TableInfo.Column("rater_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_main_photo", new TableInfo.Column("rater_main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_is_migrated_to_subscription", new TableInfo.Column("rater_is_migrated_to_subscription", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_whatsapp", new TableInfo.Column("rater_user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_telephone", new TableInfo.Column("rater_user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_birthday", new TableInfo.Column("rater_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_address", new TableInfo.Column("rater_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_favorite_number", new TableInfo.Column("rater_user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_ad_number", new TableInfo.Column("rater_user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_followers", new TableInfo.Column("rater_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_followings", new TableInfo.Column("rater_followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_registration_date", new TableInfo.Column("rater_registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_selling_number", new TableInfo.Column("rater_selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_sold_number", new TableInfo.Column("rater_sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_rate_number", new TableInfo.Column("rater_rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_is_following", new TableInfo.Column("rater_is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_firebase_auth_token", new TableInfo.Column("rater_firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_facebook_user_id", new TableInfo.Column("rater_facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_notification_state", new TableInfo.Column("rater_notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_city", new TableInfo.Column("rater_user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_latitude", new TableInfo.Column("rater_user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_longitude", new TableInfo.Column("rater_user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_locality", new TableInfo.Column("rater_user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_profile_complete", new TableInfo.Column("rater_profile_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_is_email_verified", new TableInfo.Column("rater_is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_lastLogin", new TableInfo.Column("rater_lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_gender", new TableInfo.Column("rater_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_published_ads", new TableInfo.Column("rater_published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_credit_balance", new TableInfo.Column("rater_credit_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_monetization_enabled", new TableInfo.Column("rater_user_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_default_allowed_photos", new TableInfo.Column("rater_default_allowed_photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_is_active", new TableInfo.Column("rater_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_is_pro", new TableInfo.Column("rater_is_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_is_pro_verified", new TableInfo.Column("rater_is_pro_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_is_pro_feature_enabled", new TableInfo.Column("rater_is_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_pro_expiration_date", new TableInfo.Column("rater_pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_profile_complete_actions_requiredverifyEmail", new TableInfo.Column("rater_profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_profile_complete_actions_requiredfillMissingData", new TableInfo.Column("rater_profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_country_id", new TableInfo.Column("rater_user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_country_code", new TableInfo.Column("rater_user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_country_name", new TableInfo.Column("rater_user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_zip_code", new TableInfo.Column("rater_user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_country_pro_feature_enabled", new TableInfo.Column("rater_user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_country_subscription_feature_enabled", new TableInfo.Column("rater_user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_financing_available", new TableInfo.Column("rater_user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_country_monetization_enabled", new TableInfo.Column("rater_user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_country_currency_id", new TableInfo.Column("rater_user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_country_currency_name", new TableInfo.Column("rater_user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_vendor_infosabout", new TableInfo.Column("rater_user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_vendor_infoscategories", new TableInfo.Column("rater_user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_vendor_infoswebsite", new TableInfo.Column("rater_user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_vendor_infosfacebook", new TableInfo.Column("rater_user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_vendor_infosinstagram", new TableInfo.Column("rater_user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_vendor_infosphysical_address", new TableInfo.Column("rater_user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_vendor_infoslatitude", new TableInfo.Column("rater_user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_user_vendor_infoslongitude", new TableInfo.Column("rater_user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionduration", new TableInfo.Column("rater_subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionend", new TableInfo.Column("rater_subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionfeature_adlistingrefresh", new TableInfo.Column("rater_subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionfeature_adspack", new TableInfo.Column("rater_subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionfeature_creditspack", new TableInfo.Column("rater_subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionfeature_proprofile", new TableInfo.Column("rater_subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionid", new TableInfo.Column("rater_subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionis_active", new TableInfo.Column("rater_subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionlevel_icon", new TableInfo.Column("rater_subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionmkt_campaigndisplay", new TableInfo.Column("rater_subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionmkt_marketingpack", new TableInfo.Column("rater_subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionname", new TableInfo.Column("rater_subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionstart", new TableInfo.Column("rater_subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptiontimestamp", new TableInfo.Column("rater_subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptiontransaction_ref", new TableInfo.Column("rater_subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionvertical", new TableInfo.Column("rater_subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("rater_subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionexpiration_remaining_days", new TableInfo.Column("rater_subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionis_expired", new TableInfo.Column("rater_subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionis_expired_after_time_window", new TableInfo.Column("rater_subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionis_expired_before_time_window", new TableInfo.Column("rater_subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_subscriptionrenewal_remaining_days", new TableInfo.Column("rater_subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_geo_lat", new TableInfo.Column("rater_geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_geo_lng", new TableInfo.Column("rater_geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_contactphone", new TableInfo.Column("rater_contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_contactwhatsapp_phone", new TableInfo.Column("rater_contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRating.put("rater_contactemail", new TableInfo.Column("rater_contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRating = new TableInfo("Rating", _columnsRating, _foreignKeysRating, _indicesRating);
        final TableInfo _existingRating = TableInfo.read(db, "Rating");
        if (!_infoRating.equals(_existingRating)) {
          return new RoomOpenHelper.ValidationResult(false, "Rating(com.norlelin.paladin.coinafrique.data.entity.Rating).\n"
                  + " Expected:\n" + _infoRating + "\n"
                  + " Found:\n" + _existingRating);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsSearchHistory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("isCategory", new TableInfo.Column("isCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("isQueryCategoryMatching", new TableInfo.Column("isQueryCategoryMatching", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "SearchHistory");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchHistory(com.norlelin.paladin.coinafrique.data.entity.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(91);
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_contact_friend", new TableInfo.Column("is_contact_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_facebook_friend", new TableInfo.Column("is_facebook_friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("main_photo", new TableInfo.Column("main_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_migrated_to_subscription", new TableInfo.Column("is_migrated_to_subscription", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_whatsapp", new TableInfo.Column("user_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_telephone", new TableInfo.Column("user_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_favorite_number", new TableInfo.Column("user_favorite_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_ad_number", new TableInfo.Column("user_ad_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("followers", new TableInfo.Column("followers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("followings", new TableInfo.Column("followings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("registration_date", new TableInfo.Column("registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("selling_number", new TableInfo.Column("selling_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sold_number", new TableInfo.Column("sold_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("rate_number", new TableInfo.Column("rate_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_following", new TableInfo.Column("is_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firebase_auth_token", new TableInfo.Column("firebase_auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("facebook_user_id", new TableInfo.Column("facebook_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("notification_state", new TableInfo.Column("notification_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_city", new TableInfo.Column("user_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_latitude", new TableInfo.Column("user_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_longitude", new TableInfo.Column("user_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_locality", new TableInfo.Column("user_locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_complete", new TableInfo.Column("profile_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_email_verified", new TableInfo.Column("is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastLogin", new TableInfo.Column("lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("published_ads", new TableInfo.Column("published_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("credit_balance", new TableInfo.Column("credit_balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_monetization_enabled", new TableInfo.Column("user_monetization_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("default_allowed_photos", new TableInfo.Column("default_allowed_photos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_pro", new TableInfo.Column("is_pro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_pro_verified", new TableInfo.Column("is_pro_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_pro_feature_enabled", new TableInfo.Column("is_pro_feature_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pro_expiration_date", new TableInfo.Column("pro_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_complete_actions_requiredverifyEmail", new TableInfo.Column("profile_complete_actions_requiredverifyEmail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_complete_actions_requiredfillMissingData", new TableInfo.Column("profile_complete_actions_requiredfillMissingData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_country_id", new TableInfo.Column("user_country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_country_code", new TableInfo.Column("user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_country_name", new TableInfo.Column("user_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_zip_code", new TableInfo.Column("user_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_country_pro_feature_enabled", new TableInfo.Column("user_country_pro_feature_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_country_subscription_feature_enabled", new TableInfo.Column("user_country_subscription_feature_enabled", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_financing_available", new TableInfo.Column("user_financing_available", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_country_monetization_enabled", new TableInfo.Column("user_country_monetization_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_country_currency_id", new TableInfo.Column("user_country_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_country_currency_name", new TableInfo.Column("user_country_currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_vendor_infosabout", new TableInfo.Column("user_vendor_infosabout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_vendor_infoscategories", new TableInfo.Column("user_vendor_infoscategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_vendor_infoswebsite", new TableInfo.Column("user_vendor_infoswebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_vendor_infosfacebook", new TableInfo.Column("user_vendor_infosfacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_vendor_infosinstagram", new TableInfo.Column("user_vendor_infosinstagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_vendor_infosphysical_address", new TableInfo.Column("user_vendor_infosphysical_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_vendor_infoslatitude", new TableInfo.Column("user_vendor_infoslatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_vendor_infoslongitude", new TableInfo.Column("user_vendor_infoslongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionduration", new TableInfo.Column("subscriptionduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionend", new TableInfo.Column("subscriptionend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionfeature_adlistingrefresh", new TableInfo.Column("subscriptionfeature_adlistingrefresh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionfeature_adspack", new TableInfo.Column("subscriptionfeature_adspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionfeature_creditspack", new TableInfo.Column("subscriptionfeature_creditspack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionfeature_proprofile", new TableInfo.Column("subscriptionfeature_proprofile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionid", new TableInfo.Column("subscriptionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionis_active", new TableInfo.Column("subscriptionis_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionlevel_icon", new TableInfo.Column("subscriptionlevel_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionmkt_campaigndisplay", new TableInfo.Column("subscriptionmkt_campaigndisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionmkt_marketingpack", new TableInfo.Column("subscriptionmkt_marketingpack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionname", new TableInfo.Column("subscriptionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionstart", new TableInfo.Column("subscriptionstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptiontimestamp", new TableInfo.Column("subscriptiontimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptiontransaction_ref", new TableInfo.Column("subscriptiontransaction_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionvertical", new TableInfo.Column("subscriptionvertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionfeature_proprofile_activation_is_pending", new TableInfo.Column("subscriptionfeature_proprofile_activation_is_pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionexpiration_remaining_days", new TableInfo.Column("subscriptionexpiration_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionis_expired", new TableInfo.Column("subscriptionis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionis_expired_after_time_window", new TableInfo.Column("subscriptionis_expired_after_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionis_expired_before_time_window", new TableInfo.Column("subscriptionis_expired_before_time_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionrenewal_remaining_days", new TableInfo.Column("subscriptionrenewal_remaining_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("geo_lat", new TableInfo.Column("geo_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("geo_lng", new TableInfo.Column("geo_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("contactphone", new TableInfo.Column("contactphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("contactwhatsapp_phone", new TableInfo.Column("contactwhatsapp_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("contactemail", new TableInfo.Column("contactemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.norlelin.paladin.coinafrique.data.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicleModel = new HashMap<String, TableInfo.Column>(12);
        _columnsVehicleModel.put("modelId", new TableInfo.Column("modelId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("makeId", new TableInfo.Column("makeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("makerName", new TableInfo.Column("makerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("trim", new TableInfo.Column("trim", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("manufacturingYear", new TableInfo.Column("manufacturingYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("transmissionType", new TableInfo.Column("transmissionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("engineFuel", new TableInfo.Column("engineFuel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("seats", new TableInfo.Column("seats", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("doors", new TableInfo.Column("doors", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleModel = new TableInfo("VehicleModel", _columnsVehicleModel, _foreignKeysVehicleModel, _indicesVehicleModel);
        final TableInfo _existingVehicleModel = TableInfo.read(db, "VehicleModel");
        if (!_infoVehicleModel.equals(_existingVehicleModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleModel(com.norlelin.paladin.coinafrique.data.entity.VehicleModel).\n"
                  + " Expected:\n" + _infoVehicleModel + "\n"
                  + " Found:\n" + _existingVehicleModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b3f0c2a41d5e4c7f9a8b6d2e1f0c3a57", "b3f0c2a41d5e4c7f9a8b6d2e1f0c3a57");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Ad","Alert","Category","Chat","Country","Currency","LimitedCategory","LimitedCategoryState","Locality","Message","Notification","Rating","SearchHistory","User","VehicleModel");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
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
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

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

  @Override
  public UserDAO userDAO() {
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }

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
