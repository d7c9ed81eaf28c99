package com.norlelin.paladin.coinafrique.data.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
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
import com.norlelin.paladin.coinafrique.data.entity.Rating;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class RatingDAO_Impl implements RatingDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Rating> __insertionAdapterOfRating;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RatingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRating = new EntityInsertionAdapter<Rating>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Rating` (`rating_id`,`rating_comment`,`value`,`created_at`,`rating_user_user_id`,`rating_user_username`,`rating_user_name`,`rating_user_email`,`rating_user_password`,`rating_user_token`,`rating_user_is_contact_friend`,`rating_user_is_facebook_friend`,`rating_user_rating`,`rating_user_main_photo`,`rating_user_is_migrated_to_subscription`,`rating_user_user_whatsapp`,`rating_user_user_telephone`,`rating_user_birthday`,`rating_user_address`,`rating_user_user_favorite_number`,`rating_user_user_ad_number`,`rating_user_followers`,`rating_user_followings`,`rating_user_registration_date`,`rating_user_selling_number`,`rating_user_sold_number`,`rating_user_rate_number`,`rating_user_is_following`,`rating_user_firebase_auth_token`,`rating_user_facebook_user_id`,`rating_user_notification_state`,`rating_user_user_city`,`rating_user_user_latitude`,`rating_user_user_longitude`,`rating_user_user_locality`,`rating_user_profile_complete`,`rating_user_is_email_verified`,`rating_user_lastLogin`,`rating_user_gender`,`rating_user_published_ads`,`rating_user_credit_balance`,`rating_user_user_monetization_enabled`,`rating_user_default_allowed_photos`,`rating_user_is_active`,`rating_user_is_pro`,`rating_user_is_pro_verified`,`rating_user_is_pro_feature_enabled`,`rating_user_pro_expiration_date`,`rating_user_profile_complete_actions_requiredverifyEmail`,`rating_user_profile_complete_actions_requiredfillMissingData`,`rating_user_user_country_id`,`rating_user_user_country_code`,`rating_user_user_country_name`,`rating_user_user_zip_code`,`rating_user_user_country_pro_feature_enabled`,`rating_user_user_country_subscription_feature_enabled`,`rating_user_user_financing_available`,`rating_user_user_country_monetization_enabled`,`rating_user_user_country_currency_id`,`rating_user_user_country_currency_name`,`rating_user_user_vendor_infosabout`,`rating_user_user_vendor_infoscategories`,`rating_user_user_vendor_infoswebsite`,`rating_user_user_vendor_infosfacebook`,`rating_user_user_vendor_infosinstagram`,`rating_user_user_vendor_infosphysical_address`,`rating_user_user_vendor_infoslatitude`,`rating_user_user_vendor_infoslongitude`,`rating_user_subscriptionduration`,`rating_user_subscriptionend`,`rating_user_subscriptionfeature_adlistingrefresh`,`rating_user_subscriptionfeature_adspack`,`rating_user_subscriptionfeature_creditspack`,`rating_user_subscriptionfeature_proprofile`,`rating_user_subscriptionid`,`rating_user_subscriptionis_active`,`rating_user_subscriptionlevel_icon`,`rating_user_subscriptionmkt_campaigndisplay`,`rating_user_subscriptionmkt_marketingpack`,`rating_user_subscriptionname`,`rating_user_subscriptionstart`,`rating_user_subscriptiontimestamp`,`rating_user_subscriptiontransaction_ref`,`rating_user_subscriptionvertical`,`rating_user_subscriptionfeature_proprofile_activation_is_pending`,`rating_user_subscriptionexpiration_remaining_days`,`rating_user_subscriptionis_expired`,`rating_user_subscriptionis_expired_after_time_window`,`rating_user_subscriptionis_expired_before_time_window`,`rating_user_subscriptionrenewal_remaining_days`,`rating_user_geo_lat`,`rating_user_geo_lng`,`rating_user_contactphone`,`rating_user_contactwhatsapp_phone`,`rating_user_contactemail`,`rating_ad_id`,`rating_ad_title`,`rating_price`,`rating_currency`,`rating_state`,`rating_description`,`rating_ad_type`,`rating_server_date_time`,`rating_expiry_date`,`rating_creation_date`,`rating_listing_date`,`rating_is_user_author`,`rating_is_delivery`,`rating_offer_number`,`rating_comment_number`,`rating_is_favorite`,`rating_placeholder_color`,`rating_both_rated`,`rating_phone`,`rating_distance`,`rating_ad_number`,`rating_favorite_number`,`rating_view_number`,`rating_source`,`rating_all_country`,`rating_is_discount`,`rating_specialized_ad`,`rating_is_sponsored`,`rating_is_exchange_accepted`,`rating_is_urgent`,`rating_is_new`,`rating_homepage_sponsoring`,`rating_mileage`,`rating_transmission`,`rating_fuel`,`rating_year`,`rating_autoMaker`,`rating_autoModel`,`rating_shower`,`rating_all_room`,`rating_surface`,`rating_surface_unit`,`rating_floor`,`rating_re_offer_type`,`rating_deal_type`,`rating_amount_discount`,`rating_deal_custom`,`rating_is_in_ad_list`,`rating_is_in_search_list`,`rating_search_id`,`rating_is_in_users_ad_list`,`rating_is_in_notification`,`rating_collection`,`rating_address_summary`,`rating_seats`,`rating_moderation_message`,`rating_max_allowed_photos`,`rating_is_paid`,`rating_date_validation`,`rating_images`,`rating_boostTypes`,`rating_is_financeable`,`rating_financeable_monthly_payment`,`rating_country_code`,`rating_photo_pack_cart_id`,`rating_is_pack_photo_activated`,`rating_local_photo_paths`,`rating_ad_user_id`,`rating_ad_username`,`rating_ad_name`,`rating_ad_email`,`rating_ad_password`,`rating_ad_token`,`rating_ad_is_contact_friend`,`rating_ad_is_facebook_friend`,`rating_ad_rating`,`rating_ad_main_photo`,`rating_ad_is_migrated_to_subscription`,`rating_ad_user_whatsapp`,`rating_ad_user_telephone`,`rating_ad_birthday`,`rating_ad_address`,`rating_ad_user_favorite_number`,`rating_ad_user_ad_number`,`rating_ad_followers`,`rating_ad_followings`,`rating_ad_registration_date`,`rating_ad_selling_number`,`rating_ad_sold_number`,`rating_ad_rate_number`,`rating_ad_is_following`,`rating_ad_firebase_auth_token`,`rating_ad_facebook_user_id`,`rating_ad_notification_state`,`rating_ad_user_city`,`rating_ad_user_latitude`,`rating_ad_user_longitude`,`rating_ad_user_locality`,`rating_ad_profile_complete`,`rating_ad_is_email_verified`,`rating_ad_lastLogin`,`rating_ad_gender`,`rating_ad_published_ads`,`rating_ad_credit_balance`,`rating_ad_user_monetization_enabled`,`rating_ad_default_allowed_photos`,`rating_ad_is_active`,`rating_ad_is_pro`,`rating_ad_is_pro_verified`,`rating_ad_is_pro_feature_enabled`,`rating_ad_pro_expiration_date`,`rating_ad_profile_complete_actions_requiredverifyEmail`,`rating_ad_profile_complete_actions_requiredfillMissingData`,`rating_ad_user_country_id`,`rating_ad_user_country_code`,`rating_ad_user_country_name`,`rating_ad_user_zip_code`,`rating_ad_user_country_pro_feature_enabled`,`rating_ad_user_country_subscription_feature_enabled`,`rating_ad_user_financing_available`,`rating_ad_user_country_monetization_enabled`,`rating_ad_user_country_currency_id`,`rating_ad_user_country_currency_name`,`rating_ad_user_vendor_infosabout`,`rating_ad_user_vendor_infoscategories`,`rating_ad_user_vendor_infoswebsite`,`rating_ad_user_vendor_infosfacebook`,`rating_ad_user_vendor_infosinstagram`,`rating_ad_user_vendor_infosphysical_address`,`rating_ad_user_vendor_infoslatitude`,`rating_ad_user_vendor_infoslongitude`,`rating_ad_subscriptionduration`,`rating_ad_subscriptionend`,`rating_ad_subscriptionfeature_adlistingrefresh`,`rating_ad_subscriptionfeature_adspack`,`rating_ad_subscriptionfeature_creditspack`,`rating_ad_subscriptionfeature_proprofile`,`rating_ad_subscriptionid`,`rating_ad_subscriptionis_active`,`rating_ad_subscriptionlevel_icon`,`rating_ad_subscriptionmkt_campaigndisplay`,`rating_ad_subscriptionmkt_marketingpack`,`rating_ad_subscriptionname`,`rating_ad_subscriptionstart`,`rating_ad_subscriptiontimestamp`,`rating_ad_subscriptiontransaction_ref`,`rating_ad_subscriptionvertical`,`rating_ad_subscriptionfeature_proprofile_activation_is_pending`,`rating_ad_subscriptionexpiration_remaining_days`,`rating_ad_subscriptionis_expired`,`rating_ad_subscriptionis_expired_after_time_window`,`rating_ad_subscriptionis_expired_before_time_window`,`rating_ad_subscriptionrenewal_remaining_days`,`rating_ad_geo_lat`,`rating_ad_geo_lng`,`rating_ad_contactphone`,`rating_ad_contactwhatsapp_phone`,`rating_ad_contactemail`,`rating_ad_photo_url_thumb`,`rating_ad_photo_url_normal`,`rating_ad_photo_url_state`,`rating_geolocation_lat`,`rating_geolocation_lng`,`rating_ad_category_id`,`rating_ad_category_name`,`rating_ad_type_category`,`rating_ad_parent_category_name`,`rating_ad_category_illustration`,`rating_ad_specialized_ad`,`rating_ad_rangeId`,`rating_ad_max_price`,`rating_ad_min_year`,`rating_ad_max_km`,`rating_ad_sub_categories`,`rating_ad_offer_type`,`rating_ad_country_id`,`rating_ad_country_code`,`rating_ad_country_name`,`rating_ad_zip_code`,`rating_ad_country_pro_feature_enabled`,`rating_ad_country_subscription_feature_enabled`,`rating_ad_financing_available`,`rating_ad_country_monetization_enabled`,`rating_ad_country_currency_id`,`rating_ad_country_currency_name`,`rating_ad_locality_id`,`rating_ad_locality_name`,`rating_ad_locality_country_id`,`rating_ad_latitude`,`rating_ad_longitude`,`rating_ad_locality_parent_id`,`rating_ad_children_locality`,`rating_ad_isPublic`,`rating_ad_stats_views`,`rating_ad_stats_favorites`,`rating_ad_stats_contacts`,`rater_user_id`,`rater_username`,`rater_name`,`rater_email`,`rater_password`,`rater_token`,`rater_is_contact_friend`,`rater_is_facebook_friend`,`rater_rating`,`rater_main_photo`,`rater_is_migrated_to_subscription`,`rater_user_whatsapp`,`rater_user_telephone`,`rater_birthday`,`rater_address`,`rater_user_favorite_number`,`rater_user_ad_number`,`rater_followers`,`rater_followings`,`rater_registration_date`,`rater_selling_number`,`rater_sold_number`,`rater_rate_number`,`rater_is_following`,`rater_firebase_auth_token`,`rater_facebook_user_id`,`rater_notification_state`,`rater_user_city`,`rater_user_latitude`,`rater_user_longitude`,`rater_user_locality`,`rater_profile_complete`,`rater_is_email_verified`,`rater_lastLogin`,`rater_gender`,`rater_published_ads`,`rater_credit_balance`,`rater_user_monetization_enabled`,`rater_default_allowed_photos`,`rater_is_active`,`rater_is_pro`,`rater_is_pro_verified`,`rater_is_pro_feature_enabled`,`rater_pro_expiration_date`,`rater_profile_complete_actions_requiredverifyEmail`,`rater_profile_complete_actions_requiredfillMissingData`,`rater_user_country_id`,`rater_user_country_code`,`rater_user_country_name`,`rater_user_zip_code`,`rater_user_country_pro_feature_enabled`,`rater_user_country_subscription_feature_enabled`,`rater_user_financing_available`,`rater_user_country_monetization_enabled`,`rater_user_country_currency_id`,`rater_user_country_currency_name`,`rater_user_vendor_infosabout`,`rater_user_vendor_infoscategories`,`rater_user_vendor_infoswebsite`,`rater_user_vendor_infosfacebook`,`rater_user_vendor_infosinstagram`,`rater_user_vendor_infosphysical_address`,`rater_user_vendor_infoslatitude`,`rater_user_vendor_infoslongitude`,`rater_subscriptionduration`,`rater_subscriptionend`,`rater_subscriptionfeature_adlistingrefresh`,`rater_subscriptionfeature_adspack`,`rater_subscriptionfeature_creditspack`,`rater_subscriptionfeature_proprofile`,`rater_subscriptionid`,`rater_subscriptionis_active`,`rater_subscriptionlevel_icon`,`rater_subscriptionmkt_campaigndisplay`,`rater_subscriptionmkt_marketingpack`,`rater_subscriptionname`,`rater_subscriptionstart`,`rater_subscriptiontimestamp`,`rater_subscriptiontransaction_ref`,`rater_subscriptionvertical`,`rater_subscriptionfeature_proprofile_activation_is_pending`,`rater_subscriptionexpiration_remaining_days`,`rater_subscriptionis_expired`,`rater_subscriptionis_expired_after_time_window`,`rater_subscriptionis_expired_before_time_window`,`rater_subscriptionrenewal_remaining_days`,`rater_geo_lat`,`rater_geo_lng`,`rater_contactphone`,`rater_contactwhatsapp_phone`,`rater_contactemail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rating value) {
        stmt.bindLong(1, value.getId());
        if (value.getComment() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getComment());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateCreated());
        }
        final User _tmpRatedUser = value.getRatedUser();
        if (_tmpRatedUser != null) {
          if (_tmpRatedUser.getId() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpRatedUser.getId());
          }
          if (_tmpRatedUser.getUsername() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpRatedUser.getUsername());
          }
          if (_tmpRatedUser.getName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpRatedUser.getName());
          }
          if (_tmpRatedUser.getEmail() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpRatedUser.getEmail());
          }
          if (_tmpRatedUser.getPassword() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpRatedUser.getPassword());
          }
          if (_tmpRatedUser.getToken() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpRatedUser.getToken());
          }
          if (_tmpRatedUser.getIsContactFriend() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpRatedUser.getIsContactFriend());
          }
          if (_tmpRatedUser.getIsFacebookFriend() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpRatedUser.getIsFacebookFriend());
          }
          if (_tmpRatedUser.getRating() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpRatedUser.getRating());
          }
          if (_tmpRatedUser.getUserMainPhoto() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpRatedUser.getUserMainPhoto());
          }
          final int _tmp = _tmpRatedUser.isMigratedSubscriptions() ? 1 : 0;
          stmt.bindLong(15, _tmp);
          if (_tmpRatedUser.getWhatsapp() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpRatedUser.getWhatsapp());
          }
          if (_tmpRatedUser.getTelephone() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpRatedUser.getTelephone());
          }
          if (_tmpRatedUser.getBirthday() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpRatedUser.getBirthday());
          }
          if (_tmpRatedUser.getAddress() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpRatedUser.getAddress());
          }
          if (_tmpRatedUser.getFavoriteNumber() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpRatedUser.getFavoriteNumber());
          }
          if (_tmpRatedUser.getAdNumber() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpRatedUser.getAdNumber());
          }
          stmt.bindLong(22, _tmpRatedUser.getFollowers());
          stmt.bindLong(23, _tmpRatedUser.getFollowings());
          if (_tmpRatedUser.getRegistrationDate() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpRatedUser.getRegistrationDate());
          }
          if (_tmpRatedUser.getSellingNumber() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpRatedUser.getSellingNumber());
          }
          if (_tmpRatedUser.getSoldNumber() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpRatedUser.getSoldNumber());
          }
          if (_tmpRatedUser.getRateNumber() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpRatedUser.getRateNumber());
          }
          final Integer _tmp_1 = _tmpRatedUser.getFollowing() == null ? null : (_tmpRatedUser.getFollowing() ? 1 : 0);
          if (_tmp_1 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_1);
          }
          if (_tmpRatedUser.getFirebaseAuthToken() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpRatedUser.getFirebaseAuthToken());
          }
          if (_tmpRatedUser.getFacebookUserId() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpRatedUser.getFacebookUserId());
          }
          if (_tmpRatedUser.getNotificationState() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpRatedUser.getNotificationState());
          }
          if (_tmpRatedUser.getCity() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpRatedUser.getCity());
          }
          if (_tmpRatedUser.getLatitude() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpRatedUser.getLatitude());
          }
          if (_tmpRatedUser.getLongitude() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpRatedUser.getLongitude());
          }
          if (_tmpRatedUser.getLocality() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpRatedUser.getLocality());
          }
          final int _tmp_2 = _tmpRatedUser.isProfileComplete() ? 1 : 0;
          stmt.bindLong(36, _tmp_2);
          final Integer _tmp_3 = _tmpRatedUser.getEmailVerified() == null ? null : (_tmpRatedUser.getEmailVerified() ? 1 : 0);
          if (_tmp_3 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmp_3);
          }
          if (_tmpRatedUser.getLastLogin() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpRatedUser.getLastLogin());
          }
          if (_tmpRatedUser.getGender() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpRatedUser.getGender());
          }
          if (_tmpRatedUser.getPublishedAdCount() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpRatedUser.getPublishedAdCount());
          }
          stmt.bindLong(41, _tmpRatedUser.getCredit());
          final int _tmp_4 = _tmpRatedUser.isMonetizationEnable() ? 1 : 0;
          stmt.bindLong(42, _tmp_4);
          stmt.bindLong(43, _tmpRatedUser.getDefaultAllowedPhoto());
          final int _tmp_5 = _tmpRatedUser.isActiveUser() ? 1 : 0;
          stmt.bindLong(44, _tmp_5);
          final int _tmp_6 = _tmpRatedUser.isProAccount() ? 1 : 0;
          stmt.bindLong(45, _tmp_6);
          final int _tmp_7 = _tmpRatedUser.isProVerified() ? 1 : 0;
          stmt.bindLong(46, _tmp_7);
          final int _tmp_8 = _tmpRatedUser.isProSubscriptionEnabled() ? 1 : 0;
          stmt.bindLong(47, _tmp_8);
          if (_tmpRatedUser.getProSubscriptionExpDate() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpRatedUser.getProSubscriptionExpDate());
          }
          final APISignUpResponse.ProfileCompleteActionsRequired _tmpProfileCompleteActionsRequired = _tmpRatedUser.getProfileCompleteActionsRequired();
          if (_tmpProfileCompleteActionsRequired != null) {
            final int _tmp_9 = _tmpProfileCompleteActionsRequired.getVerifyEmail() ? 1 : 0;
            stmt.bindLong(49, _tmp_9);
            final String _tmp_10 = OfferTypeCategoryConverter.listToString(_tmpProfileCompleteActionsRequired.getFillMissingData());
            if (_tmp_10 == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindString(50, _tmp_10);
            }
          } else {
            stmt.bindNull(49);
            stmt.bindNull(50);
          }
          final Country _tmpCountry = _tmpRatedUser.getCountry();
          if (_tmpCountry != null) {
            stmt.bindLong(51, _tmpCountry.getId());
            if (_tmpCountry.getCode() == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindString(52, _tmpCountry.getCode());
            }
            if (_tmpCountry.getName() == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindString(53, _tmpCountry.getName());
            }
            if (_tmpCountry.getZipCode() == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindString(54, _tmpCountry.getZipCode());
            }
            final int _tmp_11 = _tmpCountry.isProEnabled() ? 1 : 0;
            stmt.bindLong(55, _tmp_11);
            final int _tmp_12 = _tmpCountry.isPaidSubscriptionEnabled() ? 1 : 0;
            stmt.bindLong(56, _tmp_12);
            final int _tmp_13 = _tmpCountry.isFinanceable() ? 1 : 0;
            stmt.bindLong(57, _tmp_13);
            final int _tmp_14 = _tmpCountry.isMonetizationEnable() ? 1 : 0;
            stmt.bindLong(58, _tmp_14);
            final Currency _tmpCurrency = _tmpCountry.getCurrency();
            if (_tmpCurrency != null) {
              if (_tmpCurrency.getCurrencyId() == null) {
                stmt.bindNull(59);
              } else {
                stmt.bindString(59, _tmpCurrency.getCurrencyId());
              }
              if (_tmpCurrency.getCurrencyName() == null) {
                stmt.bindNull(60);
              } else {
                stmt.bindString(60, _tmpCurrency.getCurrencyName());
              }
            } else {
              stmt.bindNull(59);
              stmt.bindNull(60);
            }
          } else {
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
            stmt.bindNull(54);
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
          }
          final APISignUpResponse.VendorInfos _tmpVendorInfos = _tmpRatedUser.getVendorInfos();
          if (_tmpVendorInfos != null) {
            if (_tmpVendorInfos.getAbout() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindString(61, _tmpVendorInfos.getAbout());
            }
            final String _tmp_15 = FavCategoriesConverter.listToString(_tmpVendorInfos.getCategories());
            if (_tmp_15 == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _tmp_15);
            }
            if (_tmpVendorInfos.getWebsite() == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _tmpVendorInfos.getWebsite());
            }
            if (_tmpVendorInfos.getFacebook() == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindString(64, _tmpVendorInfos.getFacebook());
            }
            if (_tmpVendorInfos.getInstagram() == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindString(65, _tmpVendorInfos.getInstagram());
            }
            if (_tmpVendorInfos.getPhysical_address() == null) {
              stmt.bindNull(66);
            } else {
              stmt.bindString(66, _tmpVendorInfos.getPhysical_address());
            }
            stmt.bindDouble(67, _tmpVendorInfos.getLatitude());
            stmt.bindDouble(68, _tmpVendorInfos.getLongitude());
          } else {
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
            stmt.bindNull(68);
          }
          final UserPaidSubscription _tmpSubscription = _tmpRatedUser.getSubscription();
          if (_tmpSubscription != null) {
            if (_tmpSubscription.getDuration() == null) {
              stmt.bindNull(69);
            } else {
              stmt.bindString(69, _tmpSubscription.getDuration());
            }
            if (_tmpSubscription.getEnd() == null) {
              stmt.bindNull(70);
            } else {
              stmt.bindString(70, _tmpSubscription.getEnd());
            }
            if (_tmpSubscription.getFeature_adlistingrefresh() == null) {
              stmt.bindNull(71);
            } else {
              stmt.bindLong(71, _tmpSubscription.getFeature_adlistingrefresh());
            }
            if (_tmpSubscription.getFeature_adspack() == null) {
              stmt.bindNull(72);
            } else {
              stmt.bindLong(72, _tmpSubscription.getFeature_adspack());
            }
            if (_tmpSubscription.getFeature_creditspack() == null) {
              stmt.bindNull(73);
            } else {
              stmt.bindLong(73, _tmpSubscription.getFeature_creditspack());
            }
            if (_tmpSubscription.getFeature_proprofile() == null) {
              stmt.bindNull(74);
            } else {
              stmt.bindLong(74, _tmpSubscription.getFeature_proprofile());
            }
            stmt.bindLong(75, _tmpSubscription.getId());
            final int _tmp_16 = _tmpSubscription.is_active() ? 1 : 0;
            stmt.bindLong(76, _tmp_16);
            if (_tmpSubscription.getLevel_icon() == null) {
              stmt.bindNull(77);
            } else {
              stmt.bindString(77, _tmpSubscription.getLevel_icon());
            }
            final int _tmp_17 = _tmpSubscription.getMkt_campaigndisplay() ? 1 : 0;
            stmt.bindLong(78, _tmp_17);
            final int _tmp_18 = _tmpSubscription.getMkt_marketingpack() ? 1 : 0;
            stmt.bindLong(79, _tmp_18);
            if (_tmpSubscription.getName() == null) {
              stmt.bindNull(80);
            } else {
              stmt.bindString(80, _tmpSubscription.getName());
            }
            if (_tmpSubscription.getStart() == null) {
              stmt.bindNull(81);
            } else {
              stmt.bindString(81, _tmpSubscription.getStart());
            }
            if (_tmpSubscription.getTimestamp() == null) {
              stmt.bindNull(82);
            } else {
              stmt.bindString(82, _tmpSubscription.getTimestamp());
            }
            if (_tmpSubscription.getTransaction_ref() == null) {
              stmt.bindNull(83);
            } else {
              stmt.bindString(83, _tmpSubscription.getTransaction_ref());
            }
            if (_tmpSubscription.getVertical() == null) {
              stmt.bindNull(84);
            } else {
              stmt.bindString(84, _tmpSubscription.getVertical());
            }
            final int _tmp_19 = _tmpSubscription.getFeature_proprofile_activation_is_pending() ? 1 : 0;
            stmt.bindLong(85, _tmp_19);
            final Expiration _tmpExpiration = _tmpSubscription.getExpiration();
            if (_tmpExpiration != null) {
              stmt.bindDouble(86, _tmpExpiration.getExpiration_remaining_days());
              final int _tmp_20 = _tmpExpiration.is_expired() ? 1 : 0;
              stmt.bindLong(87, _tmp_20);
              final int _tmp_21 = _tmpExpiration.is_expired_after_time_window() ? 1 : 0;
              stmt.bindLong(88, _tmp_21);
              final int _tmp_22 = _tmpExpiration.is_expired_before_time_window() ? 1 : 0;
              stmt.bindLong(89, _tmp_22);
              stmt.bindDouble(90, _tmpExpiration.getRenewal_remaining_days());
            } else {
              stmt.bindNull(86);
              stmt.bindNull(87);
              stmt.bindNull(88);
              stmt.bindNull(89);
              stmt.bindNull(90);
            }
          } else {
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
          }
          final ApiLatLng _tmpGeolocation = _tmpRatedUser.getGeolocation();
          if (_tmpGeolocation != null) {
            stmt.bindDouble(91, _tmpGeolocation.getLat());
            stmt.bindDouble(92, _tmpGeolocation.getLng());
          } else {
            stmt.bindNull(91);
            stmt.bindNull(92);
          }
          final Contact _tmpContact = _tmpRatedUser.getContact();
          if (_tmpContact != null) {
            if (_tmpContact.getPhone() == null) {
              stmt.bindNull(93);
            } else {
              stmt.bindString(93, _tmpContact.getPhone());
            }
            if (_tmpContact.getWhatsapp_phone() == null) {
              stmt.bindNull(94);
            } else {
              stmt.bindString(94, _tmpContact.getWhatsapp_phone());
            }
            if (_tmpContact.getEmail() == null) {
              stmt.bindNull(95);
            } else {
              stmt.bindString(95, _tmpContact.getEmail());
            }
          } else {
            stmt.bindNull(93);
            stmt.bindNull(94);
            stmt.bindNull(95);
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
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
        }
        final Ad _tmpAd = value.getAd();
        if (_tmpAd != null) {
          stmt.bindLong(96, _tmpAd.getId());
          if (_tmpAd.getTitle() == null) {
            stmt.bindNull(97);
          } else {
            stmt.bindString(97, _tmpAd.getTitle());
          }
          if (_tmpAd.getPrice() == null) {
            stmt.bindNull(98);
          } else {
            stmt.bindString(98, _tmpAd.getPrice());
          }
          if (_tmpAd.getCurrency() == null) {
            stmt.bindNull(99);
          } else {
            stmt.bindString(99, _tmpAd.getCurrency());
          }
          if (_tmpAd.getAdReviewState() == null) {
            stmt.bindNull(100);
          } else {
            stmt.bindString(100, _tmpAd.getAdReviewState());
          }
          if (_tmpAd.getDescription() == null) {
            stmt.bindNull(101);
          } else {
            stmt.bindString(101, _tmpAd.getDescription());
          }
          if (_tmpAd.getAdType() == null) {
            stmt.bindNull(102);
          } else {
            stmt.bindString(102, _tmpAd.getAdType());
          }
          if (_tmpAd.getServerDateTime() == null) {
            stmt.bindNull(103);
          } else {
            stmt.bindString(103, _tmpAd.getServerDateTime());
          }
          if (_tmpAd.getExpiryDate() == null) {
            stmt.bindNull(104);
          } else {
            stmt.bindString(104, _tmpAd.getExpiryDate());
          }
          if (_tmpAd.getCreationDate() == null) {
            stmt.bindNull(105);
          } else {
            stmt.bindString(105, _tmpAd.getCreationDate());
          }
          if (_tmpAd.getListingDate() == null) {
            stmt.bindNull(106);
          } else {
            stmt.bindString(106, _tmpAd.getListingDate());
          }
          final int _tmp_23 = _tmpAd.isUserAuthor() ? 1 : 0;
          stmt.bindLong(107, _tmp_23);
          final int _tmp_24 = _tmpAd.getDelivery() ? 1 : 0;
          stmt.bindLong(108, _tmp_24);
          if (_tmpAd.getOfferNumber() == null) {
            stmt.bindNull(109);
          } else {
            stmt.bindString(109, _tmpAd.getOfferNumber());
          }
          if (_tmpAd.getCommentNumber() == null) {
            stmt.bindNull(110);
          } else {
            stmt.bindString(110, _tmpAd.getCommentNumber());
          }
          if (_tmpAd.getIsFavorite() == null) {
            stmt.bindNull(111);
          } else {
            stmt.bindString(111, _tmpAd.getIsFavorite());
          }
          if (_tmpAd.getPlaceholderColor() == null) {
            stmt.bindNull(112);
          } else {
            stmt.bindString(112, _tmpAd.getPlaceholderColor());
          }
          if (_tmpAd.getBothRated() == null) {
            stmt.bindNull(113);
          } else {
            stmt.bindString(113, _tmpAd.getBothRated());
          }
          if (_tmpAd.getPhone() == null) {
            stmt.bindNull(114);
          } else {
            stmt.bindString(114, _tmpAd.getPhone());
          }
          stmt.bindDouble(115, _tmpAd.getDistance());
          if (_tmpAd.getAdNumber() == null) {
            stmt.bindNull(116);
          } else {
            stmt.bindString(116, _tmpAd.getAdNumber());
          }
          if (_tmpAd.getFavoriteNumber() == null) {
            stmt.bindNull(117);
          } else {
            stmt.bindString(117, _tmpAd.getFavoriteNumber());
          }
          if (_tmpAd.getViewNumber() == null) {
            stmt.bindNull(118);
          } else {
            stmt.bindString(118, _tmpAd.getViewNumber());
          }
          if (_tmpAd.getSource() == null) {
            stmt.bindNull(119);
          } else {
            stmt.bindString(119, _tmpAd.getSource());
          }
          final int _tmp_25 = _tmpAd.isAllCountry() ? 1 : 0;
          stmt.bindLong(120, _tmp_25);
          final int _tmp_26 = _tmpAd.isDiscount() ? 1 : 0;
          stmt.bindLong(121, _tmp_26);
          stmt.bindLong(122, _tmpAd.getSpecializedAd());
          final int _tmp_27 = _tmpAd.isSponsored() ? 1 : 0;
          stmt.bindLong(123, _tmp_27);
          final int _tmp_28 = _tmpAd.isExchangeAccepted() ? 1 : 0;
          stmt.bindLong(124, _tmp_28);
          final int _tmp_29 = _tmpAd.isUrgent() ? 1 : 0;
          stmt.bindLong(125, _tmp_29);
          final int _tmp_30 = _tmpAd.isNew() ? 1 : 0;
          stmt.bindLong(126, _tmp_30);
          final int _tmp_31 = _tmpAd.isHomepageSponsoring() ? 1 : 0;
          stmt.bindLong(127, _tmp_31);
          stmt.bindDouble(128, _tmpAd.getMileage());
          stmt.bindLong(129, _tmpAd.getTransmission());
          stmt.bindLong(130, _tmpAd.getFuel());
          stmt.bindLong(131, _tmpAd.getYear());
          if (_tmpAd.getAutoMaker() == null) {
            stmt.bindNull(132);
          } else {
            stmt.bindString(132, _tmpAd.getAutoMaker());
          }
          if (_tmpAd.getAutoModel() == null) {
            stmt.bindNull(133);
          } else {
            stmt.bindString(133, _tmpAd.getAutoModel());
          }
          stmt.bindLong(134, _tmpAd.getShower());
          stmt.bindLong(135, _tmpAd.getAllRoom());
          stmt.bindDouble(136, _tmpAd.getSurface());
          if (_tmpAd.getSurfaceUnit() == null) {
            stmt.bindNull(137);
          } else {
            stmt.bindString(137, _tmpAd.getSurfaceUnit());
          }
          stmt.bindLong(138, _tmpAd.getFloor());
          if (_tmpAd.getTypeGood() == null) {
            stmt.bindNull(139);
          } else {
            stmt.bindString(139, _tmpAd.getTypeGood());
          }
          stmt.bindLong(140, _tmpAd.getDealType());
          stmt.bindLong(141, _tmpAd.getAmountDiscount());
          if (_tmpAd.getDealCustomTitle() == null) {
            stmt.bindNull(142);
          } else {
            stmt.bindString(142, _tmpAd.getDealCustomTitle());
          }
          if (_tmpAd.getIsInAdList() == null) {
            stmt.bindNull(143);
          } else {
            stmt.bindString(143, _tmpAd.getIsInAdList());
          }
          if (_tmpAd.getIsInSearchList() == null) {
            stmt.bindNull(144);
          } else {
            stmt.bindString(144, _tmpAd.getIsInSearchList());
          }
          if (_tmpAd.getSearchId() == null) {
            stmt.bindNull(145);
          } else {
            stmt.bindString(145, _tmpAd.getSearchId());
          }
          if (_tmpAd.getIsInUsersAdList() == null) {
            stmt.bindNull(146);
          } else {
            stmt.bindString(146, _tmpAd.getIsInUsersAdList());
          }
          if (_tmpAd.getIsInNotification() == null) {
            stmt.bindNull(147);
          } else {
            stmt.bindString(147, _tmpAd.getIsInNotification());
          }
          final String _tmp_32 = AdsCollectionConverter.arrayListToString(_tmpAd.getCollection());
          if (_tmp_32 == null) {
            stmt.bindNull(148);
          } else {
            stmt.bindString(148, _tmp_32);
          }
          if (_tmpAd.getAddress() == null) {
            stmt.bindNull(149);
          } else {
            stmt.bindString(149, _tmpAd.getAddress());
          }
          stmt.bindLong(150, _tmpAd.getSeats());
          if (_tmpAd.getModerationMessage() == null) {
            stmt.bindNull(151);
          } else {
            stmt.bindString(151, _tmpAd.getModerationMessage());
          }
          stmt.bindLong(152, _tmpAd.getMaxAllowedPhotos());
          final int _tmp_33 = _tmpAd.isPaid() ? 1 : 0;
          stmt.bindLong(153, _tmp_33);
          if (_tmpAd.getDateValidation() == null) {
            stmt.bindNull(154);
          } else {
            stmt.bindString(154, _tmpAd.getDateValidation());
          }
          final String _tmp_34 = ImagesTypeConverter.fromBoostType(_tmpAd.getImages());
          if (_tmp_34 == null) {
            stmt.bindNull(155);
          } else {
            stmt.bindString(155, _tmp_34);
          }
          final String _tmp_35 = BoostedTypeConverter.fromBoostType(_tmpAd.getBoostTypes());
          if (_tmp_35 == null) {
            stmt.bindNull(156);
          } else {
            stmt.bindString(156, _tmp_35);
          }
          final Integer _tmp_36 = _tmpAd.getIsFinanceable() == null ? null : (_tmpAd.getIsFinanceable() ? 1 : 0);
          if (_tmp_36 == null) {
            stmt.bindNull(157);
          } else {
            stmt.bindLong(157, _tmp_36);
          }
          if (_tmpAd.getFinanceableMonthlyPayment() == null) {
            stmt.bindNull(158);
          } else {
            stmt.bindString(158, _tmpAd.getFinanceableMonthlyPayment());
          }
          if (_tmpAd.getCountryCode() == null) {
            stmt.bindNull(159);
          } else {
            stmt.bindString(159, _tmpAd.getCountryCode());
          }
          stmt.bindLong(160, _tmpAd.photo_pack_cart_id);
          final int _tmp_37 = _tmpAd.is_pack_photo_activated ? 1 : 0;
          stmt.bindLong(161, _tmp_37);
          final String _tmp_38 = OfferTypeCategoryConverter.listToString(_tmpAd.local_photo_paths);
          if (_tmp_38 == null) {
            stmt.bindNull(162);
          } else {
            stmt.bindString(162, _tmp_38);
          }
          final User _tmpUser = _tmpAd.getUser();
          if (_tmpUser != null) {
            if (_tmpUser.getId() == null) {
              stmt.bindNull(163);
            } else {
              stmt.bindString(163, _tmpUser.getId());
            }
            if (_tmpUser.getUsername() == null) {
              stmt.bindNull(164);
            } else {
              stmt.bindString(164, _tmpUser.getUsername());
            }
            if (_tmpUser.getName() == null) {
              stmt.bindNull(165);
            } else {
              stmt.bindString(165, _tmpUser.getName());
            }
            if (_tmpUser.getEmail() == null) {
              stmt.bindNull(166);
            } else {
              stmt.bindString(166, _tmpUser.getEmail());
            }
            if (_tmpUser.getPassword() == null) {
              stmt.bindNull(167);
            } else {
              stmt.bindString(167, _tmpUser.getPassword());
            }
            if (_tmpUser.getToken() == null) {
              stmt.bindNull(168);
            } else {
              stmt.bindString(168, _tmpUser.getToken());
            }
            if (_tmpUser.getIsContactFriend() == null) {
              stmt.bindNull(169);
            } else {
              stmt.bindString(169, _tmpUser.getIsContactFriend());
            }
            if (_tmpUser.getIsFacebookFriend() == null) {
              stmt.bindNull(170);
            } else {
              stmt.bindString(170, _tmpUser.getIsFacebookFriend());
            }
            if (_tmpUser.getRating() == null) {
              stmt.bindNull(171);
            } else {
              stmt.bindString(171, _tmpUser.getRating());
            }
            if (_tmpUser.getUserMainPhoto() == null) {
              stmt.bindNull(172);
            } else {
              stmt.bindString(172, _tmpUser.getUserMainPhoto());
            }
            final int _tmp_39 = _tmpUser.isMigratedSubscriptions() ? 1 : 0;
            stmt.bindLong(173, _tmp_39);
            if (_tmpUser.getWhatsapp() == null) {
              stmt.bindNull(174);
            } else {
              stmt.bindString(174, _tmpUser.getWhatsapp());
            }
            if (_tmpUser.getTelephone() == null) {
              stmt.bindNull(175);
            } else {
              stmt.bindString(175, _tmpUser.getTelephone());
            }
            if (_tmpUser.getBirthday() == null) {
              stmt.bindNull(176);
            } else {
              stmt.bindString(176, _tmpUser.getBirthday());
            }
            if (_tmpUser.getAddress() == null) {
              stmt.bindNull(177);
            } else {
              stmt.bindString(177, _tmpUser.getAddress());
            }
            if (_tmpUser.getFavoriteNumber() == null) {
              stmt.bindNull(178);
            } else {
              stmt.bindString(178, _tmpUser.getFavoriteNumber());
            }
            if (_tmpUser.getAdNumber() == null) {
              stmt.bindNull(179);
            } else {
              stmt.bindString(179, _tmpUser.getAdNumber());
            }
            stmt.bindLong(180, _tmpUser.getFollowers());
            stmt.bindLong(181, _tmpUser.getFollowings());
            if (_tmpUser.getRegistrationDate() == null) {
              stmt.bindNull(182);
            } else {
              stmt.bindString(182, _tmpUser.getRegistrationDate());
            }
            if (_tmpUser.getSellingNumber() == null) {
              stmt.bindNull(183);
            } else {
              stmt.bindString(183, _tmpUser.getSellingNumber());
            }
            if (_tmpUser.getSoldNumber() == null) {
              stmt.bindNull(184);
            } else {
              stmt.bindString(184, _tmpUser.getSoldNumber());
            }
            if (_tmpUser.getRateNumber() == null) {
              stmt.bindNull(185);
            } else {
              stmt.bindString(185, _tmpUser.getRateNumber());
            }
            final Integer _tmp_40 = _tmpUser.getFollowing() == null ? null : (_tmpUser.getFollowing() ? 1 : 0);
            if (_tmp_40 == null) {
              stmt.bindNull(186);
            } else {
              stmt.bindLong(186, _tmp_40);
            }
            if (_tmpUser.getFirebaseAuthToken() == null) {
              stmt.bindNull(187);
            } else {
              stmt.bindString(187, _tmpUser.getFirebaseAuthToken());
            }
            if (_tmpUser.getFacebookUserId() == null) {
              stmt.bindNull(188);
            } else {
              stmt.bindString(188, _tmpUser.getFacebookUserId());
            }
            if (_tmpUser.getNotificationState() == null) {
              stmt.bindNull(189);
            } else {
              stmt.bindString(189, _tmpUser.getNotificationState());
            }
            if (_tmpUser.getCity() == null) {
              stmt.bindNull(190);
            } else {
              stmt.bindString(190, _tmpUser.getCity());
            }
            if (_tmpUser.getLatitude() == null) {
              stmt.bindNull(191);
            } else {
              stmt.bindString(191, _tmpUser.getLatitude());
            }
            if (_tmpUser.getLongitude() == null) {
              stmt.bindNull(192);
            } else {
              stmt.bindString(192, _tmpUser.getLongitude());
            }
            if (_tmpUser.getLocality() == null) {
              stmt.bindNull(193);
            } else {
              stmt.bindString(193, _tmpUser.getLocality());
            }
            final int _tmp_41 = _tmpUser.isProfileComplete() ? 1 : 0;
            stmt.bindLong(194, _tmp_41);
            final Integer _tmp_42 = _tmpUser.getEmailVerified() == null ? null : (_tmpUser.getEmailVerified() ? 1 : 0);
            if (_tmp_42 == null) {
              stmt.bindNull(195);
            } else {
              stmt.bindLong(195, _tmp_42);
            }
            if (_tmpUser.getLastLogin() == null) {
              stmt.bindNull(196);
            } else {
              stmt.bindString(196, _tmpUser.getLastLogin());
            }
            if (_tmpUser.getGender() == null) {
              stmt.bindNull(197);
            } else {
              stmt.bindString(197, _tmpUser.getGender());
            }
            if (_tmpUser.getPublishedAdCount() == null) {
              stmt.bindNull(198);
            } else {
              stmt.bindString(198, _tmpUser.getPublishedAdCount());
            }
            stmt.bindLong(199, _tmpUser.getCredit());
            final int _tmp_43 = _tmpUser.isMonetizationEnable() ? 1 : 0;
            stmt.bindLong(200, _tmp_43);
            stmt.bindLong(201, _tmpUser.getDefaultAllowedPhoto());
            final int _tmp_44 = _tmpUser.isActiveUser() ? 1 : 0;
            stmt.bindLong(202, _tmp_44);
            final int _tmp_45 = _tmpUser.isProAccount() ? 1 : 0;
            stmt.bindLong(203, _tmp_45);
            final int _tmp_46 = _tmpUser.isProVerified() ? 1 : 0;
            stmt.bindLong(204, _tmp_46);
            final int _tmp_47 = _tmpUser.isProSubscriptionEnabled() ? 1 : 0;
            stmt.bindLong(205, _tmp_47);
            if (_tmpUser.getProSubscriptionExpDate() == null) {
              stmt.bindNull(206);
            } else {
              stmt.bindString(206, _tmpUser.getProSubscriptionExpDate());
            }
            final APISignUpResponse.ProfileCompleteActionsRequired _tmpProfileCompleteActionsRequired_1 = _tmpUser.getProfileCompleteActionsRequired();
            if (_tmpProfileCompleteActionsRequired_1 != null) {
              final int _tmp_48 = _tmpProfileCompleteActionsRequired_1.getVerifyEmail() ? 1 : 0;
              stmt.bindLong(207, _tmp_48);
              final String _tmp_49 = OfferTypeCategoryConverter.listToString(_tmpProfileCompleteActionsRequired_1.getFillMissingData());
              if (_tmp_49 == null) {
                stmt.bindNull(208);
              } else {
                stmt.bindString(208, _tmp_49);
              }
            } else {
              stmt.bindNull(207);
              stmt.bindNull(208);
            }
            final Country _tmpCountry_1 = _tmpUser.getCountry();
            if (_tmpCountry_1 != null) {
              stmt.bindLong(209, _tmpCountry_1.getId());
              if (_tmpCountry_1.getCode() == null) {
                stmt.bindNull(210);
              } else {
                stmt.bindString(210, _tmpCountry_1.getCode());
              }
              if (_tmpCountry_1.getName() == null) {
                stmt.bindNull(211);
              } else {
                stmt.bindString(211, _tmpCountry_1.getName());
              }
              if (_tmpCountry_1.getZipCode() == null) {
                stmt.bindNull(212);
              } else {
                stmt.bindString(212, _tmpCountry_1.getZipCode());
              }
              final int _tmp_50 = _tmpCountry_1.isProEnabled() ? 1 : 0;
              stmt.bindLong(213, _tmp_50);
              final int _tmp_51 = _tmpCountry_1.isPaidSubscriptionEnabled() ? 1 : 0;
              stmt.bindLong(214, _tmp_51);
              final int _tmp_52 = _tmpCountry_1.isFinanceable() ? 1 : 0;
              stmt.bindLong(215, _tmp_52);
              final int _tmp_53 = _tmpCountry_1.isMonetizationEnable() ? 1 : 0;
              stmt.bindLong(216, _tmp_53);
              final Currency _tmpCurrency_1 = _tmpCountry_1.getCurrency();
              if (_tmpCurrency_1 != null) {
                if (_tmpCurrency_1.getCurrencyId() == null) {
                  stmt.bindNull(217);
                } else {
                  stmt.bindString(217, _tmpCurrency_1.getCurrencyId());
                }
                if (_tmpCurrency_1.getCurrencyName() == null) {
                  stmt.bindNull(218);
                } else {
                  stmt.bindString(218, _tmpCurrency_1.getCurrencyName());
                }
              } else {
                stmt.bindNull(217);
                stmt.bindNull(218);
              }
            } else {
              stmt.bindNull(209);
              stmt.bindNull(210);
              stmt.bindNull(211);
              stmt.bindNull(212);
              stmt.bindNull(213);
              stmt.bindNull(214);
              stmt.bindNull(215);
              stmt.bindNull(216);
              stmt.bindNull(217);
              stmt.bindNull(218);
            }
            final APISignUpResponse.VendorInfos _tmpVendorInfos_1 = _tmpUser.getVendorInfos();
            if (_tmpVendorInfos_1 != null) {
              if (_tmpVendorInfos_1.getAbout() == null) {
                stmt.bindNull(219);
              } else {
                stmt.bindString(219, _tmpVendorInfos_1.getAbout());
              }
              final String _tmp_54 = FavCategoriesConverter.listToString(_tmpVendorInfos_1.getCategories());
              if (_tmp_54 == null) {
                stmt.bindNull(220);
              } else {
                stmt.bindString(220, _tmp_54);
              }
              if (_tmpVendorInfos_1.getWebsite() == null) {
                stmt.bindNull(221);
              } else {
                stmt.bindString(221, _tmpVendorInfos_1.getWebsite());
              }
              if (_tmpVendorInfos_1.getFacebook() == null) {
                stmt.bindNull(222);
              } else {
                stmt.bindString(222, _tmpVendorInfos_1.getFacebook());
              }
              if (_tmpVendorInfos_1.getInstagram() == null) {
                stmt.bindNull(223);
              } else {
                stmt.bindString(223, _tmpVendorInfos_1.getInstagram());
              }
              if (_tmpVendorInfos_1.getPhysical_address() == null) {
                stmt.bindNull(224);
              } else {
                stmt.bindString(224, _tmpVendorInfos_1.getPhysical_address());
              }
              stmt.bindDouble(225, _tmpVendorInfos_1.getLatitude());
              stmt.bindDouble(226, _tmpVendorInfos_1.getLongitude());
            } else {
              stmt.bindNull(219);
              stmt.bindNull(220);
              stmt.bindNull(221);
              stmt.bindNull(222);
              stmt.bindNull(223);
              stmt.bindNull(224);
              stmt.bindNull(225);
              stmt.bindNull(226);
            }
            final UserPaidSubscription _tmpSubscription_1 = _tmpUser.getSubscription();
            if (_tmpSubscription_1 != null) {
              if (_tmpSubscription_1.getDuration() == null) {
                stmt.bindNull(227);
              } else {
                stmt.bindString(227, _tmpSubscription_1.getDuration());
              }
              if (_tmpSubscription_1.getEnd() == null) {
                stmt.bindNull(228);
              } else {
                stmt.bindString(228, _tmpSubscription_1.getEnd());
              }
              if (_tmpSubscription_1.getFeature_adlistingrefresh() == null) {
                stmt.bindNull(229);
              } else {
                stmt.bindLong(229, _tmpSubscription_1.getFeature_adlistingrefresh());
              }
              if (_tmpSubscription_1.getFeature_adspack() == null) {
                stmt.bindNull(230);
              } else {
                stmt.bindLong(230, _tmpSubscription_1.getFeature_adspack());
              }
              if (_tmpSubscription_1.getFeature_creditspack() == null) {
                stmt.bindNull(231);
              } else {
                stmt.bindLong(231, _tmpSubscription_1.getFeature_creditspack());
              }
              if (_tmpSubscription_1.getFeature_proprofile() == null) {
                stmt.bindNull(232);
              } else {
                stmt.bindLong(232, _tmpSubscription_1.getFeature_proprofile());
              }
              stmt.bindLong(233, _tmpSubscription_1.getId());
              final int _tmp_55 = _tmpSubscription_1.is_active() ? 1 : 0;
              stmt.bindLong(234, _tmp_55);
              if (_tmpSubscription_1.getLevel_icon() == null) {
                stmt.bindNull(235);
              } else {
                stmt.bindString(235, _tmpSubscription_1.getLevel_icon());
              }
              final int _tmp_56 = _tmpSubscription_1.getMkt_campaigndisplay() ? 1 : 0;
              stmt.bindLong(236, _tmp_56);
              final int _tmp_57 = _tmpSubscription_1.getMkt_marketingpack() ? 1 : 0;
              stmt.bindLong(237, _tmp_57);
              if (_tmpSubscription_1.getName() == null) {
                stmt.bindNull(238);
              } else {
                stmt.bindString(238, _tmpSubscription_1.getName());
              }
              if (_tmpSubscription_1.getStart() == null) {
                stmt.bindNull(239);
              } else {
                stmt.bindString(239, _tmpSubscription_1.getStart());
              }
              if (_tmpSubscription_1.getTimestamp() == null) {
                stmt.bindNull(240);
              } else {
                stmt.bindString(240, _tmpSubscription_1.getTimestamp());
              }
              if (_tmpSubscription_1.getTransaction_ref() == null) {
                stmt.bindNull(241);
              } else {
                stmt.bindString(241, _tmpSubscription_1.getTransaction_ref());
              }
              if (_tmpSubscription_1.getVertical() == null) {
                stmt.bindNull(242);
              } else {
                stmt.bindString(242, _tmpSubscription_1.getVertical());
              }
              final int _tmp_58 = _tmpSubscription_1.getFeature_proprofile_activation_is_pending() ? 1 : 0;
              stmt.bindLong(243, _tmp_58);
              final Expiration _tmpExpiration_1 = _tmpSubscription_1.getExpiration();
              if (_tmpExpiration_1 != null) {
                stmt.bindDouble(244, _tmpExpiration_1.getExpiration_remaining_days());
                final int _tmp_59 = _tmpExpiration_1.is_expired() ? 1 : 0;
                stmt.bindLong(245, _tmp_59);
                final int _tmp_60 = _tmpExpiration_1.is_expired_after_time_window() ? 1 : 0;
                stmt.bindLong(246, _tmp_60);
                final int _tmp_61 = _tmpExpiration_1.is_expired_before_time_window() ? 1 : 0;
                stmt.bindLong(247, _tmp_61);
                stmt.bindDouble(248, _tmpExpiration_1.getRenewal_remaining_days());
              } else {
                stmt.bindNull(244);
                stmt.bindNull(245);
                stmt.bindNull(246);
                stmt.bindNull(247);
                stmt.bindNull(248);
              }
            } else {
              stmt.bindNull(227);
              stmt.bindNull(228);
              stmt.bindNull(229);
              stmt.bindNull(230);
              stmt.bindNull(231);
              stmt.bindNull(232);
              stmt.bindNull(233);
              stmt.bindNull(234);
              stmt.bindNull(235);
              stmt.bindNull(236);
              stmt.bindNull(237);
              stmt.bindNull(238);
              stmt.bindNull(239);
              stmt.bindNull(240);
              stmt.bindNull(241);
              stmt.bindNull(242);
              stmt.bindNull(243);
              stmt.bindNull(244);
              stmt.bindNull(245);
              stmt.bindNull(246);
              stmt.bindNull(247);
              stmt.bindNull(248);
            }
            final ApiLatLng _tmpGeolocation_1 = _tmpUser.getGeolocation();
            if (_tmpGeolocation_1 != null) {
              stmt.bindDouble(249, _tmpGeolocation_1.getLat());
              stmt.bindDouble(250, _tmpGeolocation_1.getLng());
            } else {
              stmt.bindNull(249);
              stmt.bindNull(250);
            }
            final Contact _tmpContact_1 = _tmpUser.getContact();
            if (_tmpContact_1 != null) {
              if (_tmpContact_1.getPhone() == null) {
                stmt.bindNull(251);
              } else {
                stmt.bindString(251, _tmpContact_1.getPhone());
              }
              if (_tmpContact_1.getWhatsapp_phone() == null) {
                stmt.bindNull(252);
              } else {
                stmt.bindString(252, _tmpContact_1.getWhatsapp_phone());
              }
              if (_tmpContact_1.getEmail() == null) {
                stmt.bindNull(253);
              } else {
                stmt.bindString(253, _tmpContact_1.getEmail());
              }
            } else {
              stmt.bindNull(251);
              stmt.bindNull(252);
              stmt.bindNull(253);
            }
          } else {
            stmt.bindNull(163);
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
            stmt.bindNull(186);
            stmt.bindNull(187);
            stmt.bindNull(188);
            stmt.bindNull(189);
            stmt.bindNull(190);
            stmt.bindNull(191);
            stmt.bindNull(192);
            stmt.bindNull(193);
            stmt.bindNull(194);
            stmt.bindNull(195);
            stmt.bindNull(196);
            stmt.bindNull(197);
            stmt.bindNull(198);
            stmt.bindNull(199);
            stmt.bindNull(200);
            stmt.bindNull(201);
            stmt.bindNull(202);
            stmt.bindNull(203);
            stmt.bindNull(204);
            stmt.bindNull(205);
            stmt.bindNull(206);
            stmt.bindNull(207);
            stmt.bindNull(208);
            stmt.bindNull(209);
            stmt.bindNull(210);
            stmt.bindNull(211);
            stmt.bindNull(212);
            stmt.bindNull(213);
            stmt.bindNull(214);
            stmt.bindNull(215);
            stmt.bindNull(216);
            stmt.bindNull(217);
            stmt.bindNull(218);
            stmt.bindNull(219);
            stmt.bindNull(220);
            stmt.bindNull(221);
            stmt.bindNull(222);
            stmt.bindNull(223);
            stmt.bindNull(224);
            stmt.bindNull(225);
            stmt.bindNull(226);
            stmt.bindNull(227);
            stmt.bindNull(228);
            stmt.bindNull(229);
            stmt.bindNull(230);
            stmt.bindNull(231);
            stmt.bindNull(232);
            stmt.bindNull(233);
            stmt.bindNull(234);
            stmt.bindNull(235);
            stmt.bindNull(236);
            stmt.bindNull(237);
            stmt.bindNull(238);
            stmt.bindNull(239);
            stmt.bindNull(240);
            stmt.bindNull(241);
            stmt.bindNull(242);
            stmt.bindNull(243);
            stmt.bindNull(244);
            stmt.bindNull(245);
            stmt.bindNull(246);
            stmt.bindNull(247);
            stmt.bindNull(248);
            stmt.bindNull(249);
            stmt.bindNull(250);
            stmt.bindNull(251);
            stmt.bindNull(252);
            stmt.bindNull(253);
          }
          final Photo _tmpPhoto_url = _tmpAd.getPhoto_url();
          if (_tmpPhoto_url != null) {
            if (_tmpPhoto_url.getThumb() == null) {
              stmt.bindNull(254);
            } else {
              stmt.bindString(254, _tmpPhoto_url.getThumb());
            }
            if (_tmpPhoto_url.getNormal() == null) {
              stmt.bindNull(255);
            } else {
              stmt.bindString(255, _tmpPhoto_url.getNormal());
            }
            stmt.bindLong(256, _tmpPhoto_url.getState());
          } else {
            stmt.bindNull(254);
            stmt.bindNull(255);
            stmt.bindNull(256);
          }
          final ApiLatLng _tmpGeolocation_2 = _tmpAd.getGeolocation();
          if (_tmpGeolocation_2 != null) {
            stmt.bindDouble(257, _tmpGeolocation_2.getLat());
            stmt.bindDouble(258, _tmpGeolocation_2.getLng());
          } else {
            stmt.bindNull(257);
            stmt.bindNull(258);
          }
          final Category _tmpCategory = _tmpAd.getCategory();
          if (_tmpCategory != null) {
            if (_tmpCategory.getId() == null) {
              stmt.bindNull(259);
            } else {
              stmt.bindString(259, _tmpCategory.getId());
            }
            if (_tmpCategory.getName() == null) {
              stmt.bindNull(260);
            } else {
              stmt.bindString(260, _tmpCategory.getName());
            }
            if (_tmpCategory.getTypeCategory() == null) {
              stmt.bindNull(261);
            } else {
              stmt.bindString(261, _tmpCategory.getTypeCategory());
            }
            if (_tmpCategory.getParent() == null) {
              stmt.bindNull(262);
            } else {
              stmt.bindString(262, _tmpCategory.getParent());
            }
            if (_tmpCategory.getIllustration() == null) {
              stmt.bindNull(263);
            } else {
              stmt.bindString(263, _tmpCategory.getIllustration());
            }
            stmt.bindLong(264, _tmpCategory.getSpecializedAd());
            if (_tmpCategory.getRangeId() == null) {
              stmt.bindNull(265);
            } else {
              stmt.bindString(265, _tmpCategory.getRangeId());
            }
            stmt.bindDouble(266, _tmpCategory.getMaxPrice());
            stmt.bindLong(267, _tmpCategory.getMinYear());
            stmt.bindLong(268, _tmpCategory.getMaxKm());
            final String _tmp_62 = ChildCategoryConverter.arrayListToString(_tmpCategory.getSubCategories());
            if (_tmp_62 == null) {
              stmt.bindNull(269);
            } else {
              stmt.bindString(269, _tmp_62);
            }
            final String _tmp_63 = OfferTypeCategoryConverter.listToString(_tmpCategory.getOfferType());
            if (_tmp_63 == null) {
              stmt.bindNull(270);
            } else {
              stmt.bindString(270, _tmp_63);
            }
          } else {
            stmt.bindNull(259);
            stmt.bindNull(260);
            stmt.bindNull(261);
            stmt.bindNull(262);
            stmt.bindNull(263);
            stmt.bindNull(264);
            stmt.bindNull(265);
            stmt.bindNull(266);
            stmt.bindNull(267);
            stmt.bindNull(268);
            stmt.bindNull(269);
            stmt.bindNull(270);
          }
          final Country _tmpCountry_2 = _tmpAd.getCountry();
          if (_tmpCountry_2 != null) {
            stmt.bindLong(271, _tmpCountry_2.getId());
            if (_tmpCountry_2.getCode() == null) {
              stmt.bindNull(272);
            } else {
              stmt.bindString(272, _tmpCountry_2.getCode());
            }
            if (_tmpCountry_2.getName() == null) {
              stmt.bindNull(273);
            } else {
              stmt.bindString(273, _tmpCountry_2.getName());
            }
            if (_tmpCountry_2.getZipCode() == null) {
              stmt.bindNull(274);
            } else {
              stmt.bindString(274, _tmpCountry_2.getZipCode());
            }
            final int _tmp_64 = _tmpCountry_2.isProEnabled() ? 1 : 0;
            stmt.bindLong(275, _tmp_64);
            final int _tmp_65 = _tmpCountry_2.isPaidSubscriptionEnabled() ? 1 : 0;
            stmt.bindLong(276, _tmp_65);
            final int _tmp_66 = _tmpCountry_2.isFinanceable() ? 1 : 0;
            stmt.bindLong(277, _tmp_66);
            final int _tmp_67 = _tmpCountry_2.isMonetizationEnable() ? 1 : 0;
            stmt.bindLong(278, _tmp_67);
            final Currency _tmpCurrency_2 = _tmpCountry_2.getCurrency();
            if (_tmpCurrency_2 != null) {
              if (_tmpCurrency_2.getCurrencyId() == null) {
                stmt.bindNull(279);
              } else {
                stmt.bindString(279, _tmpCurrency_2.getCurrencyId());
              }
              if (_tmpCurrency_2.getCurrencyName() == null) {
                stmt.bindNull(280);
              } else {
                stmt.bindString(280, _tmpCurrency_2.getCurrencyName());
              }
            } else {
              stmt.bindNull(279);
              stmt.bindNull(280);
            }
          } else {
            stmt.bindNull(271);
            stmt.bindNull(272);
            stmt.bindNull(273);
            stmt.bindNull(274);
            stmt.bindNull(275);
            stmt.bindNull(276);
            stmt.bindNull(277);
            stmt.bindNull(278);
            stmt.bindNull(279);
            stmt.bindNull(280);
          }
          final Locality _tmpLocality = _tmpAd.getLocality();
          if (_tmpLocality != null) {
            stmt.bindLong(281, _tmpLocality.getId());
            if (_tmpLocality.getName() == null) {
              stmt.bindNull(282);
            } else {
              stmt.bindString(282, _tmpLocality.getName());
            }
            stmt.bindLong(283, _tmpLocality.getCountryId());
            stmt.bindDouble(284, _tmpLocality.getLatitude());
            stmt.bindDouble(285, _tmpLocality.getLongitude());
            if (_tmpLocality.getParentId() == null) {
              stmt.bindNull(286);
            } else {
              stmt.bindString(286, _tmpLocality.getParentId());
            }
            final String _tmp_68 = ChildLocalityConverter.arrayListToString(_tmpLocality.getSubLocalities());
            if (_tmp_68 == null) {
              stmt.bindNull(287);
            } else {
              stmt.bindString(287, _tmp_68);
            }
            final int _tmp_69 = _tmpLocality.isPublic() ? 1 : 0;
            stmt.bindLong(288, _tmp_69);
          } else {
            stmt.bindNull(281);
            stmt.bindNull(282);
            stmt.bindNull(283);
            stmt.bindNull(284);
            stmt.bindNull(285);
            stmt.bindNull(286);
            stmt.bindNull(287);
            stmt.bindNull(288);
          }
          final Stats _tmpStats = _tmpAd.getStats();
          if (_tmpStats != null) {
            stmt.bindLong(289, _tmpStats.getViews());
            stmt.bindLong(290, _tmpStats.getFavorites());
            stmt.bindLong(291, _tmpStats.getContacts());
          } else {
            stmt.bindNull(289);
            stmt.bindNull(290);
            stmt.bindNull(291);
          }
        } else {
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
          stmt.bindNull(159);
          stmt.bindNull(160);
          stmt.bindNull(161);
          stmt.bindNull(162);
          stmt.bindNull(163);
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
          stmt.bindNull(186);
          stmt.bindNull(187);
          stmt.bindNull(188);
          stmt.bindNull(189);
          stmt.bindNull(190);
          stmt.bindNull(191);
          stmt.bindNull(192);
          stmt.bindNull(193);
          stmt.bindNull(194);
          stmt.bindNull(195);
          stmt.bindNull(196);
          stmt.bindNull(197);
          stmt.bindNull(198);
          stmt.bindNull(199);
          stmt.bindNull(200);
          stmt.bindNull(201);
          stmt.bindNull(202);
          stmt.bindNull(203);
          stmt.bindNull(204);
          stmt.bindNull(205);
          stmt.bindNull(206);
          stmt.bindNull(207);
          stmt.bindNull(208);
          stmt.bindNull(209);
          stmt.bindNull(210);
          stmt.bindNull(211);
          stmt.bindNull(212);
          stmt.bindNull(213);
          stmt.bindNull(214);
          stmt.bindNull(215);
          stmt.bindNull(216);
          stmt.bindNull(217);
          stmt.bindNull(218);
          stmt.bindNull(219);
          stmt.bindNull(220);
          stmt.bindNull(221);
          stmt.bindNull(222);
          stmt.bindNull(223);
          stmt.bindNull(224);
          stmt.bindNull(225);
          stmt.bindNull(226);
          stmt.bindNull(227);
          stmt.bindNull(228);
          stmt.bindNull(229);
          stmt.bindNull(230);
          stmt.bindNull(231);
          stmt.bindNull(232);
          stmt.bindNull(233);
          stmt.bindNull(234);
          stmt.bindNull(235);
          stmt.bindNull(236);
          stmt.bindNull(237);
          stmt.bindNull(238);
          stmt.bindNull(239);
          stmt.bindNull(240);
          stmt.bindNull(241);
          stmt.bindNull(242);
          stmt.bindNull(243);
          stmt.bindNull(244);
          stmt.bindNull(245);
          stmt.bindNull(246);
          stmt.bindNull(247);
          stmt.bindNull(248);
          stmt.bindNull(249);
          stmt.bindNull(250);
          stmt.bindNull(251);
          stmt.bindNull(252);
          stmt.bindNull(253);
          stmt.bindNull(254);
          stmt.bindNull(255);
          stmt.bindNull(256);
          stmt.bindNull(257);
          stmt.bindNull(258);
          stmt.bindNull(259);
          stmt.bindNull(260);
          stmt.bindNull(261);
          stmt.bindNull(262);
          stmt.bindNull(263);
          stmt.bindNull(264);
          stmt.bindNull(265);
          stmt.bindNull(266);
          stmt.bindNull(267);
          stmt.bindNull(268);
          stmt.bindNull(269);
          stmt.bindNull(270);
          stmt.bindNull(271);
          stmt.bindNull(272);
          stmt.bindNull(273);
          stmt.bindNull(274);
          stmt.bindNull(275);
          stmt.bindNull(276);
          stmt.bindNull(277);
          stmt.bindNull(278);
          stmt.bindNull(279);
          stmt.bindNull(280);
          stmt.bindNull(281);
          stmt.bindNull(282);
          stmt.bindNull(283);
          stmt.bindNull(284);
          stmt.bindNull(285);
          stmt.bindNull(286);
          stmt.bindNull(287);
          stmt.bindNull(288);
          stmt.bindNull(289);
          stmt.bindNull(290);
          stmt.bindNull(291);
        }
        final User _tmpRater = value.getRater();
        if (_tmpRater != null) {
          if (_tmpRater.getId() == null) {
            stmt.bindNull(292);
          } else {
            stmt.bindString(292, _tmpRater.getId());
          }
          if (_tmpRater.getUsername() == null) {
            stmt.bindNull(293);
          } else {
            stmt.bindString(293, _tmpRater.getUsername());
          }
          if (_tmpRater.getName() == null) {
            stmt.bindNull(294);
          } else {
            stmt.bindString(294, _tmpRater.getName());
          }
          if (_tmpRater.getEmail() == null) {
            stmt.bindNull(295);
          } else {
            stmt.bindString(295, _tmpRater.getEmail());
          }
          if (_tmpRater.getPassword() == null) {
            stmt.bindNull(296);
          } else {
            stmt.bindString(296, _tmpRater.getPassword());
          }
          if (_tmpRater.getToken() == null) {
            stmt.bindNull(297);
          } else {
            stmt.bindString(297, _tmpRater.getToken());
          }
          if (_tmpRater.getIsContactFriend() == null) {
            stmt.bindNull(298);
          } else {
            stmt.bindString(298, _tmpRater.getIsContactFriend());
          }
          if (_tmpRater.getIsFacebookFriend() == null) {
            stmt.bindNull(299);
          } else {
            stmt.bindString(299, _tmpRater.getIsFacebookFriend());
          }
          if (_tmpRater.getRating() == null) {
            stmt.bindNull(300);
          } else {
            stmt.bindString(300, _tmpRater.getRating());
          }
          if (_tmpRater.getUserMainPhoto() == null) {
            stmt.bindNull(301);
          } else {
            stmt.bindString(301, _tmpRater.getUserMainPhoto());
          }
          final int _tmp_70 = _tmpRater.isMigratedSubscriptions() ? 1 : 0;
          stmt.bindLong(302, _tmp_70);
          if (_tmpRater.getWhatsapp() == null) {
            stmt.bindNull(303);
          } else {
            stmt.bindString(303, _tmpRater.getWhatsapp());
          }
          if (_tmpRater.getTelephone() == null) {
            stmt.bindNull(304);
          } else {
            stmt.bindString(304, _tmpRater.getTelephone());
          }
          if (_tmpRater.getBirthday() == null) {
            stmt.bindNull(305);
          } else {
            stmt.bindString(305, _tmpRater.getBirthday());
          }
          if (_tmpRater.getAddress() == null) {
            stmt.bindNull(306);
          } else {
            stmt.bindString(306, _tmpRater.getAddress());
          }
          if (_tmpRater.getFavoriteNumber() == null) {
            stmt.bindNull(307);
          } else {
            stmt.bindString(307, _tmpRater.getFavoriteNumber());
          }
          if (_tmpRater.getAdNumber() == null) {
            stmt.bindNull(308);
          } else {
            stmt.bindString(308, _tmpRater.getAdNumber());
          }
          stmt.bindLong(309, _tmpRater.getFollowers());
          stmt.bindLong(310, _tmpRater.getFollowings());
          if (_tmpRater.getRegistrationDate() == null) {
            stmt.bindNull(311);
          } else {
            stmt.bindString(311, _tmpRater.getRegistrationDate());
          }
          if (_tmpRater.getSellingNumber() == null) {
            stmt.bindNull(312);
          } else {
            stmt.bindString(312, _tmpRater.getSellingNumber());
          }
          if (_tmpRater.getSoldNumber() == null) {
            stmt.bindNull(313);
          } else {
            stmt.bindString(313, _tmpRater.getSoldNumber());
          }
          if (_tmpRater.getRateNumber() == null) {
            stmt.bindNull(314);
          } else {
            stmt.bindString(314, _tmpRater.getRateNumber());
          }
          final Integer _tmp_71 = _tmpRater.getFollowing() == null ? null : (_tmpRater.getFollowing() ? 1 : 0);
          if (_tmp_71 == null) {
            stmt.bindNull(315);
          } else {
            stmt.bindLong(315, _tmp_71);
          }
          if (_tmpRater.getFirebaseAuthToken() == null) {
            stmt.bindNull(316);
          } else {
            stmt.bindString(316, _tmpRater.getFirebaseAuthToken());
          }
          if (_tmpRater.getFacebookUserId() == null) {
            stmt.bindNull(317);
          } else {
            stmt.bindString(317, _tmpRater.getFacebookUserId());
          }
          if (_tmpRater.getNotificationState() == null) {
            stmt.bindNull(318);
          } else {
            stmt.bindString(318, _tmpRater.getNotificationState());
          }
          if (_tmpRater.getCity() == null) {
            stmt.bindNull(319);
          } else {
            stmt.bindString(319, _tmpRater.getCity());
          }
          if (_tmpRater.getLatitude() == null) {
            stmt.bindNull(320);
          } else {
            stmt.bindString(320, _tmpRater.getLatitude());
          }
          if (_tmpRater.getLongitude() == null) {
            stmt.bindNull(321);
          } else {
            stmt.bindString(321, _tmpRater.getLongitude());
          }
          if (_tmpRater.getLocality() == null) {
            stmt.bindNull(322);
          } else {
            stmt.bindString(322, _tmpRater.getLocality());
          }
          final int _tmp_72 = _tmpRater.isProfileComplete() ? 1 : 0;
          stmt.bindLong(323, _tmp_72);
          final Integer _tmp_73 = _tmpRater.getEmailVerified() == null ? null : (_tmpRater.getEmailVerified() ? 1 : 0);
          if (_tmp_73 == null) {
            stmt.bindNull(324);
          } else {
            stmt.bindLong(324, _tmp_73);
          }
          if (_tmpRater.getLastLogin() == null) {
            stmt.bindNull(325);
          } else {
            stmt.bindString(325, _tmpRater.getLastLogin());
          }
          if (_tmpRater.getGender() == null) {
            stmt.bindNull(326);
          } else {
            stmt.bindString(326, _tmpRater.getGender());
          }
          if (_tmpRater.getPublishedAdCount() == null) {
            stmt.bindNull(327);
          } else {
            stmt.bindString(327, _tmpRater.getPublishedAdCount());
          }
          stmt.bindLong(328, _tmpRater.getCredit());
          final int _tmp_74 = _tmpRater.isMonetizationEnable() ? 1 : 0;
          stmt.bindLong(329, _tmp_74);
          stmt.bindLong(330, _tmpRater.getDefaultAllowedPhoto());
          final int _tmp_75 = _tmpRater.isActiveUser() ? 1 : 0;
          stmt.bindLong(331, _tmp_75);
          final int _tmp_76 = _tmpRater.isProAccount() ? 1 : 0;
          stmt.bindLong(332, _tmp_76);
          final int _tmp_77 = _tmpRater.isProVerified() ? 1 : 0;
          stmt.bindLong(333, _tmp_77);
          final int _tmp_78 = _tmpRater.isProSubscriptionEnabled() ? 1 : 0;
          stmt.bindLong(334, _tmp_78);
          if (_tmpRater.getProSubscriptionExpDate() == null) {
            stmt.bindNull(335);
          } else {
            stmt.bindString(335, _tmpRater.getProSubscriptionExpDate());
          }
          final APISignUpResponse.ProfileCompleteActionsRequired _tmpProfileCompleteActionsRequired_2 = _tmpRater.getProfileCompleteActionsRequired();
          if (_tmpProfileCompleteActionsRequired_2 != null) {
            final int _tmp_79 = _tmpProfileCompleteActionsRequired_2.getVerifyEmail() ? 1 : 0;
            stmt.bindLong(336, _tmp_79);
            final String _tmp_80 = OfferTypeCategoryConverter.listToString(_tmpProfileCompleteActionsRequired_2.getFillMissingData());
            if (_tmp_80 == null) {
              stmt.bindNull(337);
            } else {
              stmt.bindString(337, _tmp_80);
            }
          } else {
            stmt.bindNull(336);
            stmt.bindNull(337);
          }
          final Country _tmpCountry_3 = _tmpRater.getCountry();
          if (_tmpCountry_3 != null) {
            stmt.bindLong(338, _tmpCountry_3.getId());
            if (_tmpCountry_3.getCode() == null) {
              stmt.bindNull(339);
            } else {
              stmt.bindString(339, _tmpCountry_3.getCode());
            }
            if (_tmpCountry_3.getName() == null) {
              stmt.bindNull(340);
            } else {
              stmt.bindString(340, _tmpCountry_3.getName());
            }
            if (_tmpCountry_3.getZipCode() == null) {
              stmt.bindNull(341);
            } else {
              stmt.bindString(341, _tmpCountry_3.getZipCode());
            }
            final int _tmp_81 = _tmpCountry_3.isProEnabled() ? 1 : 0;
            stmt.bindLong(342, _tmp_81);
            final int _tmp_82 = _tmpCountry_3.isPaidSubscriptionEnabled() ? 1 : 0;
            stmt.bindLong(343, _tmp_82);
            final int _tmp_83 = _tmpCountry_3.isFinanceable() ? 1 : 0;
            stmt.bindLong(344, _tmp_83);
            final int _tmp_84 = _tmpCountry_3.isMonetizationEnable() ? 1 : 0;
            stmt.bindLong(345, _tmp_84);
            final Currency _tmpCurrency_3 = _tmpCountry_3.getCurrency();
            if (_tmpCurrency_3 != null) {
              if (_tmpCurrency_3.getCurrencyId() == null) {
                stmt.bindNull(346);
              } else {
                stmt.bindString(346, _tmpCurrency_3.getCurrencyId());
              }
              if (_tmpCurrency_3.getCurrencyName() == null) {
                stmt.bindNull(347);
              } else {
                stmt.bindString(347, _tmpCurrency_3.getCurrencyName());
              }
            } else {
              stmt.bindNull(346);
              stmt.bindNull(347);
            }
          } else {
            stmt.bindNull(338);
            stmt.bindNull(339);
            stmt.bindNull(340);
            stmt.bindNull(341);
            stmt.bindNull(342);
            stmt.bindNull(343);
            stmt.bindNull(344);
            stmt.bindNull(345);
            stmt.bindNull(346);
            stmt.bindNull(347);
          }
          final APISignUpResponse.VendorInfos _tmpVendorInfos_2 = _tmpRater.getVendorInfos();
          if (_tmpVendorInfos_2 != null) {
            if (_tmpVendorInfos_2.getAbout() == null) {
              stmt.bindNull(348);
            } else {
              stmt.bindString(348, _tmpVendorInfos_2.getAbout());
            }
            final String _tmp_85 = FavCategoriesConverter.listToString(_tmpVendorInfos_2.getCategories());
            if (_tmp_85 == null) {
              stmt.bindNull(349);
            } else {
              stmt.bindString(349, _tmp_85);
            }
            if (_tmpVendorInfos_2.getWebsite() == null) {
              stmt.bindNull(350);
            } else {
              stmt.bindString(350, _tmpVendorInfos_2.getWebsite());
            }
            if (_tmpVendorInfos_2.getFacebook() == null) {
              stmt.bindNull(351);
            } else {
              stmt.bindString(351, _tmpVendorInfos_2.getFacebook());
            }
            if (_tmpVendorInfos_2.getInstagram() == null) {
              stmt.bindNull(352);
            } else {
              stmt.bindString(352, _tmpVendorInfos_2.getInstagram());
            }
            if (_tmpVendorInfos_2.getPhysical_address() == null) {
              stmt.bindNull(353);
            } else {
              stmt.bindString(353, _tmpVendorInfos_2.getPhysical_address());
            }
            stmt.bindDouble(354, _tmpVendorInfos_2.getLatitude());
            stmt.bindDouble(355, _tmpVendorInfos_2.getLongitude());
          } else {
            stmt.bindNull(348);
            stmt.bindNull(349);
            stmt.bindNull(350);
            stmt.bindNull(351);
            stmt.bindNull(352);
            stmt.bindNull(353);
            stmt.bindNull(354);
            stmt.bindNull(355);
          }
          final UserPaidSubscription _tmpSubscription_2 = _tmpRater.getSubscription();
          if (_tmpSubscription_2 != null) {
            if (_tmpSubscription_2.getDuration() == null) {
              stmt.bindNull(356);
            } else {
              stmt.bindString(356, _tmpSubscription_2.getDuration());
            }
            if (_tmpSubscription_2.getEnd() == null) {
              stmt.bindNull(357);
            } else {
              stmt.bindString(357, _tmpSubscription_2.getEnd());
            }
            if (_tmpSubscription_2.getFeature_adlistingrefresh() == null) {
              stmt.bindNull(358);
            } else {
              stmt.bindLong(358, _tmpSubscription_2.getFeature_adlistingrefresh());
            }
            if (_tmpSubscription_2.getFeature_adspack() == null) {
              stmt.bindNull(359);
            } else {
              stmt.bindLong(359, _tmpSubscription_2.getFeature_adspack());
            }
            if (_tmpSubscription_2.getFeature_creditspack() == null) {
              stmt.bindNull(360);
            } else {
              stmt.bindLong(360, _tmpSubscription_2.getFeature_creditspack());
            }
            if (_tmpSubscription_2.getFeature_proprofile() == null) {
              stmt.bindNull(361);
            } else {
              stmt.bindLong(361, _tmpSubscription_2.getFeature_proprofile());
            }
            stmt.bindLong(362, _tmpSubscription_2.getId());
            final int _tmp_86 = _tmpSubscription_2.is_active() ? 1 : 0;
            stmt.bindLong(363, _tmp_86);
            if (_tmpSubscription_2.getLevel_icon() == null) {
              stmt.bindNull(364);
            } else {
              stmt.bindString(364, _tmpSubscription_2.getLevel_icon());
            }
            final int _tmp_87 = _tmpSubscription_2.getMkt_campaigndisplay() ? 1 : 0;
            stmt.bindLong(365, _tmp_87);
            final int _tmp_88 = _tmpSubscription_2.getMkt_marketingpack() ? 1 : 0;
            stmt.bindLong(366, _tmp_88);
            if (_tmpSubscription_2.getName() == null) {
              stmt.bindNull(367);
            } else {
              stmt.bindString(367, _tmpSubscription_2.getName());
            }
            if (_tmpSubscription_2.getStart() == null) {
              stmt.bindNull(368);
            } else {
              stmt.bindString(368, _tmpSubscription_2.getStart());
            }
            if (_tmpSubscription_2.getTimestamp() == null) {
              stmt.bindNull(369);
            } else {
              stmt.bindString(369, _tmpSubscription_2.getTimestamp());
            }
            if (_tmpSubscription_2.getTransaction_ref() == null) {
              stmt.bindNull(370);
            } else {
              stmt.bindString(370, _tmpSubscription_2.getTransaction_ref());
            }
            if (_tmpSubscription_2.getVertical() == null) {
              stmt.bindNull(371);
            } else {
              stmt.bindString(371, _tmpSubscription_2.getVertical());
            }
            final int _tmp_89 = _tmpSubscription_2.getFeature_proprofile_activation_is_pending() ? 1 : 0;
            stmt.bindLong(372, _tmp_89);
            final Expiration _tmpExpiration_2 = _tmpSubscription_2.getExpiration();
            if (_tmpExpiration_2 != null) {
              stmt.bindDouble(373, _tmpExpiration_2.getExpiration_remaining_days());
              final int _tmp_90 = _tmpExpiration_2.is_expired() ? 1 : 0;
              stmt.bindLong(374, _tmp_90);
              final int _tmp_91 = _tmpExpiration_2.is_expired_after_time_window() ? 1 : 0;
              stmt.bindLong(375, _tmp_91);
              final int _tmp_92 = _tmpExpiration_2.is_expired_before_time_window() ? 1 : 0;
              stmt.bindLong(376, _tmp_92);
              stmt.bindDouble(377, _tmpExpiration_2.getRenewal_remaining_days());
            } else {
              stmt.bindNull(373);
              stmt.bindNull(374);
              stmt.bindNull(375);
              stmt.bindNull(376);
              stmt.bindNull(377);
            }
          } else {
            stmt.bindNull(356);
            stmt.bindNull(357);
            stmt.bindNull(358);
            stmt.bindNull(359);
            stmt.bindNull(360);
            stmt.bindNull(361);
            stmt.bindNull(362);
            stmt.bindNull(363);
            stmt.bindNull(364);
            stmt.bindNull(365);
            stmt.bindNull(366);
            stmt.bindNull(367);
            stmt.bindNull(368);
            stmt.bindNull(369);
            stmt.bindNull(370);
            stmt.bindNull(371);
            stmt.bindNull(372);
            stmt.bindNull(373);
            stmt.bindNull(374);
            stmt.bindNull(375);
            stmt.bindNull(376);
            stmt.bindNull(377);
          }
          final ApiLatLng _tmpGeolocation_3 = _tmpRater.getGeolocation();
          if (_tmpGeolocation_3 != null) {
            stmt.bindDouble(378, _tmpGeolocation_3.getLat());
            stmt.bindDouble(379, _tmpGeolocation_3.getLng());
          } else {
            stmt.bindNull(378);
            stmt.bindNull(379);
          }
          final Contact _tmpContact_2 = _tmpRater.getContact();
          if (_tmpContact_2 != null) {
            if (_tmpContact_2.getPhone() == null) {
              stmt.bindNull(380);
            } else {
              stmt.bindString(380, _tmpContact_2.getPhone());
            }
            if (_tmpContact_2.getWhatsapp_phone() == null) {
              stmt.bindNull(381);
            } else {
              stmt.bindString(381, _tmpContact_2.getWhatsapp_phone());
            }
            if (_tmpContact_2.getEmail() == null) {
              stmt.bindNull(382);
            } else {
              stmt.bindString(382, _tmpContact_2.getEmail());
            }
          } else {
            stmt.bindNull(380);
            stmt.bindNull(381);
            stmt.bindNull(382);
          }
        } else {
          stmt.bindNull(292);
          stmt.bindNull(293);
          stmt.bindNull(294);
          stmt.bindNull(295);
          stmt.bindNull(296);
          stmt.bindNull(297);
          stmt.bindNull(298);
          stmt.bindNull(299);
          stmt.bindNull(300);
          stmt.bindNull(301);
          stmt.bindNull(302);
          stmt.bindNull(303);
          stmt.bindNull(304);
          stmt.bindNull(305);
          stmt.bindNull(306);
          stmt.bindNull(307);
          stmt.bindNull(308);
          stmt.bindNull(309);
          stmt.bindNull(310);
          stmt.bindNull(311);
          stmt.bindNull(312);
          stmt.bindNull(313);
          stmt.bindNull(314);
          stmt.bindNull(315);
          stmt.bindNull(316);
          stmt.bindNull(317);
          stmt.bindNull(318);
          stmt.bindNull(319);
          stmt.bindNull(320);
          stmt.bindNull(321);
          stmt.bindNull(322);
          stmt.bindNull(323);
          stmt.bindNull(324);
          stmt.bindNull(325);
          stmt.bindNull(326);
          stmt.bindNull(327);
          stmt.bindNull(328);
          stmt.bindNull(329);
          stmt.bindNull(330);
          stmt.bindNull(331);
          stmt.bindNull(332);
          stmt.bindNull(333);
          stmt.bindNull(334);
          stmt.bindNull(335);
          stmt.bindNull(336);
          stmt.bindNull(337);
          stmt.bindNull(338);
          stmt.bindNull(339);
          stmt.bindNull(340);
          stmt.bindNull(341);
          stmt.bindNull(342);
          stmt.bindNull(343);
          stmt.bindNull(344);
          stmt.bindNull(345);
          stmt.bindNull(346);
          stmt.bindNull(347);
          stmt.bindNull(348);
          stmt.bindNull(349);
          stmt.bindNull(350);
          stmt.bindNull(351);
          stmt.bindNull(352);
          stmt.bindNull(353);
          stmt.bindNull(354);
          stmt.bindNull(355);
          stmt.bindNull(356);
          stmt.bindNull(357);
          stmt.bindNull(358);
          stmt.bindNull(359);
          stmt.bindNull(360);
          stmt.bindNull(361);
          stmt.bindNull(362);
          stmt.bindNull(363);
          stmt.bindNull(364);
          stmt.bindNull(365);
          stmt.bindNull(366);
          stmt.bindNull(367);
          stmt.bindNull(368);
          stmt.bindNull(369);
          stmt.bindNull(370);
          stmt.bindNull(371);
          stmt.bindNull(372);
          stmt.bindNull(373);
          stmt.bindNull(374);
          stmt.bindNull(375);
          stmt.bindNull(376);
          stmt.bindNull(377);
          stmt.bindNull(378);
          stmt.bindNull(379);
          stmt.bindNull(380);
          stmt.bindNull(381);
          stmt.bindNull(382);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Rating";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Rating> ratings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRating.insert(ratings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Rating> getAll() {
    final String _sql = "SELECT * FROM Rating ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_comment");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_username");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_email");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_password");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_token");
      final int _cursorIndexOfIsContactFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_is_contact_friend");
      final int _cursorIndexOfIsFacebookFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_is_facebook_friend");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_rating");
      final int _cursorIndexOfUserMainPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_main_photo");
      final int _cursorIndexOfIsMigratedSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_is_migrated_to_subscription");
      final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_whatsapp");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_telephone");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_birthday");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_address");
      final int _cursorIndexOfFavoriteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_favorite_number");
      final int _cursorIndexOfAdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_ad_number");
      final int _cursorIndexOfFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_followers");
      final int _cursorIndexOfFollowings = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_followings");
      final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_registration_date");
      final int _cursorIndexOfSellingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_selling_number");
      final int _cursorIndexOfSoldNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_sold_number");
      final int _cursorIndexOfRateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_rate_number");
      final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_is_following");
      final int _cursorIndexOfFirebaseAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_firebase_auth_token");
      final int _cursorIndexOfFacebookUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_facebook_user_id");
      final int _cursorIndexOfNotificationState = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_notification_state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_city");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_longitude");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_locality");
      final int _cursorIndexOfIsProfileComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_profile_complete");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_is_email_verified");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_lastLogin");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_gender");
      final int _cursorIndexOfPublishedAdCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_published_ads");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_credit_balance");
      final int _cursorIndexOfIsMonetizationEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_monetization_enabled");
      final int _cursorIndexOfDefaultAllowedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_default_allowed_photos");
      final int _cursorIndexOfIsActiveUser = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_is_active");
      final int _cursorIndexOfIsProAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_is_pro");
      final int _cursorIndexOfIsProVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_is_pro_verified");
      final int _cursorIndexOfIsProSubscriptionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_is_pro_feature_enabled");
      final int _cursorIndexOfProSubscriptionExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_pro_expiration_date");
      final int _cursorIndexOfVerifyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_profile_complete_actions_requiredverifyEmail");
      final int _cursorIndexOfFillMissingData = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_profile_complete_actions_requiredfillMissingData");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_country_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_country_code");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_country_name");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_zip_code");
      final int _cursorIndexOfIsProEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_country_pro_feature_enabled");
      final int _cursorIndexOfIsPaidSubscriptionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_country_subscription_feature_enabled");
      final int _cursorIndexOfIsFinanceable = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_financing_available");
      final int _cursorIndexOfIsMonetizationEnable_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_country_monetization_enabled");
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_country_currency_id");
      final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_country_currency_name");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_vendor_infosabout");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_vendor_infoscategories");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_vendor_infoswebsite");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_vendor_infosfacebook");
      final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_vendor_infosinstagram");
      final int _cursorIndexOfPhysical_address = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_vendor_infosphysical_address");
      final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_vendor_infoslatitude");
      final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_user_vendor_infoslongitude");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionduration");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionend");
      final int _cursorIndexOfFeature_adlistingrefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionfeature_adlistingrefresh");
      final int _cursorIndexOfFeature_adspack = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionfeature_adspack");
      final int _cursorIndexOfFeature_creditspack = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionfeature_creditspack");
      final int _cursorIndexOfFeature_proprofile = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionfeature_proprofile");
      final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionid");
      final int _cursorIndexOfIs_active = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionis_active");
      final int _cursorIndexOfLevel_icon = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionlevel_icon");
      final int _cursorIndexOfMkt_campaigndisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionmkt_campaigndisplay");
      final int _cursorIndexOfMkt_marketingpack = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionmkt_marketingpack");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionname");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionstart");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptiontimestamp");
      final int _cursorIndexOfTransaction_ref = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptiontransaction_ref");
      final int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionvertical");
      final int _cursorIndexOfFeature_proprofile_activation_is_pending = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionfeature_proprofile_activation_is_pending");
      final int _cursorIndexOfExpiration_remaining_days = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionexpiration_remaining_days");
      final int _cursorIndexOfIs_expired = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionis_expired");
      final int _cursorIndexOfIs_expired_after_time_window = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionis_expired_after_time_window");
      final int _cursorIndexOfIs_expired_before_time_window = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionis_expired_before_time_window");
      final int _cursorIndexOfRenewal_remaining_days = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_subscriptionrenewal_remaining_days");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_geo_lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_geo_lng");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_contactphone");
      final int _cursorIndexOfWhatsapp_phone = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_contactwhatsapp_phone");
      final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_user_contactemail");
      final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_title");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_price");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_currency");
      final int _cursorIndexOfAdReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_state");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_description");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_type");
      final int _cursorIndexOfServerDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_server_date_time");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_expiry_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_creation_date");
      final int _cursorIndexOfListingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_listing_date");
      final int _cursorIndexOfIsUserAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_user_author");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_delivery");
      final int _cursorIndexOfOfferNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_offer_number");
      final int _cursorIndexOfCommentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_comment_number");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_favorite");
      final int _cursorIndexOfPlaceholderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_placeholder_color");
      final int _cursorIndexOfBothRated = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_both_rated");
      final int _cursorIndexOfPhone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_phone");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_distance");
      final int _cursorIndexOfAdNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_number");
      final int _cursorIndexOfFavoriteNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_favorite_number");
      final int _cursorIndexOfViewNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_view_number");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_source");
      final int _cursorIndexOfAllCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_all_country");
      final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_discount");
      final int _cursorIndexOfSpecializedAd = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_specialized_ad");
      final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_sponsored");
      final int _cursorIndexOfIsExchangeAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_exchange_accepted");
      final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_urgent");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_new");
      final int _cursorIndexOfHomepageSponsoring = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_homepage_sponsoring");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_mileage");
      final int _cursorIndexOfTransmission = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_transmission");
      final int _cursorIndexOfFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_fuel");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_year");
      final int _cursorIndexOfAutoMaker = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_autoMaker");
      final int _cursorIndexOfAutoModel = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_autoModel");
      final int _cursorIndexOfShower = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_shower");
      final int _cursorIndexOfAllRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_all_room");
      final int _cursorIndexOfSurface = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_surface");
      final int _cursorIndexOfSurfaceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_surface_unit");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_floor");
      final int _cursorIndexOfTypeGood = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_re_offer_type");
      final int _cursorIndexOfDealType = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_deal_type");
      final int _cursorIndexOfAmountDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_amount_discount");
      final int _cursorIndexOfDealCustomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_deal_custom");
      final int _cursorIndexOfIsInAdList = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_in_ad_list");
      final int _cursorIndexOfIsInSearchList = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_in_search_list");
      final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_search_id");
      final int _cursorIndexOfIsInUsersAdList = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_in_users_ad_list");
      final int _cursorIndexOfIsInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_in_notification");
      final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_collection");
      final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_address_summary");
      final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_seats");
      final int _cursorIndexOfModerationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_moderation_message");
      final int _cursorIndexOfMaxAllowedPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_max_allowed_photos");
      final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_paid");
      final int _cursorIndexOfDateValidation = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_date_validation");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_images");
      final int _cursorIndexOfBoostTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_boostTypes");
      final int _cursorIndexOfIsFinanceable_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_financeable");
      final int _cursorIndexOfFinanceableMonthlyPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_financeable_monthly_payment");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_country_code");
      final int _cursorIndexOfPhoto_pack_cart_id = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_photo_pack_cart_id");
      final int _cursorIndexOfIs_pack_photo_activated = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_is_pack_photo_activated");
      final int _cursorIndexOfLocal_photo_paths = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_local_photo_paths");
      final int _cursorIndexOfId_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_id");
      final int _cursorIndexOfUsername_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_username");
      final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_name");
      final int _cursorIndexOfEmail_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_email");
      final int _cursorIndexOfPassword_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_password");
      final int _cursorIndexOfToken_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_token");
      final int _cursorIndexOfIsContactFriend_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_is_contact_friend");
      final int _cursorIndexOfIsFacebookFriend_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_is_facebook_friend");
      final int _cursorIndexOfRating_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_rating");
      final int _cursorIndexOfUserMainPhoto_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_main_photo");
      final int _cursorIndexOfIsMigratedSubscriptions_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_is_migrated_to_subscription");
      final int _cursorIndexOfWhatsapp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_whatsapp");
      final int _cursorIndexOfTelephone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_telephone");
      final int _cursorIndexOfBirthday_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_birthday");
      final int _cursorIndexOfAddress_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_address");
      final int _cursorIndexOfFavoriteNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_favorite_number");
      final int _cursorIndexOfAdNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_ad_number");
      final int _cursorIndexOfFollowers_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_followers");
      final int _cursorIndexOfFollowings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_followings");
      final int _cursorIndexOfRegistrationDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_registration_date");
      final int _cursorIndexOfSellingNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_selling_number");
      final int _cursorIndexOfSoldNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_sold_number");
      final int _cursorIndexOfRateNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_rate_number");
      final int _cursorIndexOfIsFollowing_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_is_following");
      final int _cursorIndexOfFirebaseAuthToken_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_firebase_auth_token");
      final int _cursorIndexOfFacebookUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_facebook_user_id");
      final int _cursorIndexOfNotificationState_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_notification_state");
      final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_city");
      final int _cursorIndexOfLatitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_latitude");
      final int _cursorIndexOfLongitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_longitude");
      final int _cursorIndexOfLocality_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_locality");
      final int _cursorIndexOfIsProfileComplete_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_profile_complete");
      final int _cursorIndexOfIsEmailVerified_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_is_email_verified");
      final int _cursorIndexOfLastLogin_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_lastLogin");
      final int _cursorIndexOfGender_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_gender");
      final int _cursorIndexOfPublishedAdCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_published_ads");
      final int _cursorIndexOfCredit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_credit_balance");
      final int _cursorIndexOfIsMonetizationEnable_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_monetization_enabled");
      final int _cursorIndexOfDefaultAllowedPhoto_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_default_allowed_photos");
      final int _cursorIndexOfIsActiveUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_is_active");
      final int _cursorIndexOfIsProAccount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_is_pro");
      final int _cursorIndexOfIsProVerified_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_is_pro_verified");
      final int _cursorIndexOfIsProSubscriptionEnabled_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_is_pro_feature_enabled");
      final int _cursorIndexOfProSubscriptionExpDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_pro_expiration_date");
      final int _cursorIndexOfVerifyEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_profile_complete_actions_requiredverifyEmail");
      final int _cursorIndexOfFillMissingData_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_profile_complete_actions_requiredfillMissingData");
      final int _cursorIndexOfId_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_country_id");
      final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_country_code");
      final int _cursorIndexOfName_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_country_name");
      final int _cursorIndexOfZipCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_zip_code");
      final int _cursorIndexOfIsProEnabled_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_country_pro_feature_enabled");
      final int _cursorIndexOfIsPaidSubscriptionEnabled_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_country_subscription_feature_enabled");
      final int _cursorIndexOfIsFinanceable_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_financing_available");
      final int _cursorIndexOfIsMonetizationEnable_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_country_monetization_enabled");
      final int _cursorIndexOfCurrencyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_country_currency_id");
      final int _cursorIndexOfCurrencyName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_country_currency_name");
      final int _cursorIndexOfAbout_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_vendor_infosabout");
      final int _cursorIndexOfCategories_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_vendor_infoscategories");
      final int _cursorIndexOfWebsite_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_vendor_infoswebsite");
      final int _cursorIndexOfFacebook_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_vendor_infosfacebook");
      final int _cursorIndexOfInstagram_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_vendor_infosinstagram");
      final int _cursorIndexOfPhysical_address_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_vendor_infosphysical_address");
      final int _cursorIndexOfLatitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_vendor_infoslatitude");
      final int _cursorIndexOfLongitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_user_vendor_infoslongitude");
      final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionduration");
      final int _cursorIndexOfEnd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionend");
      final int _cursorIndexOfFeature_adlistingrefresh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionfeature_adlistingrefresh");
      final int _cursorIndexOfFeature_adspack_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionfeature_adspack");
      final int _cursorIndexOfFeature_creditspack_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionfeature_creditspack");
      final int _cursorIndexOfFeature_proprofile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionfeature_proprofile");
      final int _cursorIndexOfId_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionid");
      final int _cursorIndexOfIs_active_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionis_active");
      final int _cursorIndexOfLevel_icon_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionlevel_icon");
      final int _cursorIndexOfMkt_campaigndisplay_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionmkt_campaigndisplay");
      final int _cursorIndexOfMkt_marketingpack_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionmkt_marketingpack");
      final int _cursorIndexOfName_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionname");
      final int _cursorIndexOfStart_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionstart");
      final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptiontimestamp");
      final int _cursorIndexOfTransaction_ref_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptiontransaction_ref");
      final int _cursorIndexOfVertical_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionvertical");
      final int _cursorIndexOfFeature_proprofile_activation_is_pending_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionfeature_proprofile_activation_is_pending");
      final int _cursorIndexOfExpiration_remaining_days_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionexpiration_remaining_days");
      final int _cursorIndexOfIs_expired_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionis_expired");
      final int _cursorIndexOfIs_expired_after_time_window_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionis_expired_after_time_window");
      final int _cursorIndexOfIs_expired_before_time_window_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionis_expired_before_time_window");
      final int _cursorIndexOfRenewal_remaining_days_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_subscriptionrenewal_remaining_days");
      final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_geo_lat");
      final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_geo_lng");
      final int _cursorIndexOfPhone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_contactphone");
      final int _cursorIndexOfWhatsapp_phone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_contactwhatsapp_phone");
      final int _cursorIndexOfEmail_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_contactemail");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_photo_url_thumb");
      final int _cursorIndexOfNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_photo_url_normal");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_photo_url_state");
      final int _cursorIndexOfLat_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_geolocation_lat");
      final int _cursorIndexOfLng_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_geolocation_lng");
      final int _cursorIndexOfId_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_category_id");
      final int _cursorIndexOfName_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_category_name");
      final int _cursorIndexOfTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_type_category");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_parent_category_name");
      final int _cursorIndexOfIllustration = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_category_illustration");
      final int _cursorIndexOfSpecializedAd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_specialized_ad");
      final int _cursorIndexOfRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_rangeId");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_max_price");
      final int _cursorIndexOfMinYear = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_min_year");
      final int _cursorIndexOfMaxKm = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_max_km");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_sub_categories");
      final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_offer_type");
      final int _cursorIndexOfId_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_country_id");
      final int _cursorIndexOfCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_country_code");
      final int _cursorIndexOfName_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_country_name");
      final int _cursorIndexOfZipCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_zip_code");
      final int _cursorIndexOfIsProEnabled_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_country_pro_feature_enabled");
      final int _cursorIndexOfIsPaidSubscriptionEnabled_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_country_subscription_feature_enabled");
      final int _cursorIndexOfIsFinanceable_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_financing_available");
      final int _cursorIndexOfIsMonetizationEnable_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_country_monetization_enabled");
      final int _cursorIndexOfCurrencyId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_country_currency_id");
      final int _cursorIndexOfCurrencyName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_country_currency_name");
      final int _cursorIndexOfId_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_locality_id");
      final int _cursorIndexOfName_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_locality_name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_locality_country_id");
      final int _cursorIndexOfLatitude_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_latitude");
      final int _cursorIndexOfLongitude_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_longitude");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_locality_parent_id");
      final int _cursorIndexOfSubLocalities = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_children_locality");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_isPublic");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_stats_views");
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_stats_favorites");
      final int _cursorIndexOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_ad_stats_contacts");
      final int _cursorIndexOfId_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_id");
      final int _cursorIndexOfUsername_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_username");
      final int _cursorIndexOfName_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_name");
      final int _cursorIndexOfEmail_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_email");
      final int _cursorIndexOfPassword_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_password");
      final int _cursorIndexOfToken_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_token");
      final int _cursorIndexOfIsContactFriend_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_is_contact_friend");
      final int _cursorIndexOfIsFacebookFriend_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_is_facebook_friend");
      final int _cursorIndexOfRating_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_rating");
      final int _cursorIndexOfUserMainPhoto_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_main_photo");
      final int _cursorIndexOfIsMigratedSubscriptions_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_is_migrated_to_subscription");
      final int _cursorIndexOfWhatsapp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_whatsapp");
      final int _cursorIndexOfTelephone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_telephone");
      final int _cursorIndexOfBirthday_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_birthday");
      final int _cursorIndexOfAddress_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_address");
      final int _cursorIndexOfFavoriteNumber_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_favorite_number");
      final int _cursorIndexOfAdNumber_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_ad_number");
      final int _cursorIndexOfFollowers_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_followers");
      final int _cursorIndexOfFollowings_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_followings");
      final int _cursorIndexOfRegistrationDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_registration_date");
      final int _cursorIndexOfSellingNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_selling_number");
      final int _cursorIndexOfSoldNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_sold_number");
      final int _cursorIndexOfRateNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_rate_number");
      final int _cursorIndexOfIsFollowing_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_is_following");
      final int _cursorIndexOfFirebaseAuthToken_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_firebase_auth_token");
      final int _cursorIndexOfFacebookUserId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_facebook_user_id");
      final int _cursorIndexOfNotificationState_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_notification_state");
      final int _cursorIndexOfCity_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_city");
      final int _cursorIndexOfLatitude_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_latitude");
      final int _cursorIndexOfLongitude_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_longitude");
      final int _cursorIndexOfLocality_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_locality");
      final int _cursorIndexOfIsProfileComplete_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_profile_complete");
      final int _cursorIndexOfIsEmailVerified_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_is_email_verified");
      final int _cursorIndexOfLastLogin_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_lastLogin");
      final int _cursorIndexOfGender_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_gender");
      final int _cursorIndexOfPublishedAdCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_published_ads");
      final int _cursorIndexOfCredit_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_credit_balance");
      final int _cursorIndexOfIsMonetizationEnable_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_monetization_enabled");
      final int _cursorIndexOfDefaultAllowedPhoto_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_default_allowed_photos");
      final int _cursorIndexOfIsActiveUser_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_is_active");
      final int _cursorIndexOfIsProAccount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_is_pro");
      final int _cursorIndexOfIsProVerified_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_is_pro_verified");
      final int _cursorIndexOfIsProSubscriptionEnabled_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_is_pro_feature_enabled");
      final int _cursorIndexOfProSubscriptionExpDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_pro_expiration_date");
      final int _cursorIndexOfVerifyEmail_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_profile_complete_actions_requiredverifyEmail");
      final int _cursorIndexOfFillMissingData_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_profile_complete_actions_requiredfillMissingData");
      final int _cursorIndexOfId_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_country_id");
      final int _cursorIndexOfCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_country_code");
      final int _cursorIndexOfName_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_country_name");
      final int _cursorIndexOfZipCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_zip_code");
      final int _cursorIndexOfIsProEnabled_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_country_pro_feature_enabled");
      final int _cursorIndexOfIsPaidSubscriptionEnabled_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_country_subscription_feature_enabled");
      final int _cursorIndexOfIsFinanceable_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_financing_available");
      final int _cursorIndexOfIsMonetizationEnable_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_country_monetization_enabled");
      final int _cursorIndexOfCurrencyId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_country_currency_id");
      final int _cursorIndexOfCurrencyName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_country_currency_name");
      final int _cursorIndexOfAbout_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_vendor_infosabout");
      final int _cursorIndexOfCategories_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_vendor_infoscategories");
      final int _cursorIndexOfWebsite_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_vendor_infoswebsite");
      final int _cursorIndexOfFacebook_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_vendor_infosfacebook");
      final int _cursorIndexOfInstagram_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_vendor_infosinstagram");
      final int _cursorIndexOfPhysical_address_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_vendor_infosphysical_address");
      final int _cursorIndexOfLatitude_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_vendor_infoslatitude");
      final int _cursorIndexOfLongitude_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_user_vendor_infoslongitude");
      final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionduration");
      final int _cursorIndexOfEnd_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionend");
      final int _cursorIndexOfFeature_adlistingrefresh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionfeature_adlistingrefresh");
      final int _cursorIndexOfFeature_adspack_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionfeature_adspack");
      final int _cursorIndexOfFeature_creditspack_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionfeature_creditspack");
      final int _cursorIndexOfFeature_proprofile_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionfeature_proprofile");
      final int _cursorIndexOfId_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionid");
      final int _cursorIndexOfIs_active_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionis_active");
      final int _cursorIndexOfLevel_icon_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionlevel_icon");
      final int _cursorIndexOfMkt_campaigndisplay_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionmkt_campaigndisplay");
      final int _cursorIndexOfMkt_marketingpack_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionmkt_marketingpack");
      final int _cursorIndexOfName_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionname");
      final int _cursorIndexOfStart_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionstart");
      final int _cursorIndexOfTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptiontimestamp");
      final int _cursorIndexOfTransaction_ref_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptiontransaction_ref");
      final int _cursorIndexOfVertical_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionvertical");
      final int _cursorIndexOfFeature_proprofile_activation_is_pending_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionfeature_proprofile_activation_is_pending");
      final int _cursorIndexOfExpiration_remaining_days_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionexpiration_remaining_days");
      final int _cursorIndexOfIs_expired_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionis_expired");
      final int _cursorIndexOfIs_expired_after_time_window_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionis_expired_after_time_window");
      final int _cursorIndexOfIs_expired_before_time_window_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionis_expired_before_time_window");
      final int _cursorIndexOfRenewal_remaining_days_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_subscriptionrenewal_remaining_days");
      final int _cursorIndexOfLat_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_geo_lat");
      final int _cursorIndexOfLng_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_geo_lng");
      final int _cursorIndexOfPhone_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_contactphone");
      final int _cursorIndexOfWhatsapp_phone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_contactwhatsapp_phone");
      final int _cursorIndexOfEmail_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "rater_contactemail");
      final List<Rating> _result = new ArrayList<Rating>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Rating _item;
        final User _tmpRatedUser;
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfToken) && _cursor.isNull(_cursorIndexOfIsContactFriend) && _cursor.isNull(_cursorIndexOfIsFacebookFriend) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfUserMainPhoto) && _cursor.isNull(_cursorIndexOfIsMigratedSubscriptions) && _cursor.isNull(_cursorIndexOfWhatsapp) && _cursor.isNull(_cursorIndexOfTelephone) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfFavoriteNumber) && _cursor.isNull(_cursorIndexOfAdNumber) && _cursor.isNull(_cursorIndexOfFollowers) && _cursor.isNull(_cursorIndexOfFollowings) && _cursor.isNull(_cursorIndexOfRegistrationDate) && _cursor.isNull(_cursorIndexOfSellingNumber) && _cursor.isNull(_cursorIndexOfSoldNumber) && _cursor.isNull(_cursorIndexOfRateNumber) && _cursor.isNull(_cursorIndexOfIsFollowing) && _cursor.isNull(_cursorIndexOfFirebaseAuthToken) && _cursor.isNull(_cursorIndexOfFacebookUserId) && _cursor.isNull(_cursorIndexOfNotificationState) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfIsProfileComplete) && _cursor.isNull(_cursorIndexOfIsEmailVerified) && _cursor.isNull(_cursorIndexOfLastLogin) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfPublishedAdCount) && _cursor.isNull(_cursorIndexOfCredit) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable) && _cursor.isNull(_cursorIndexOfDefaultAllowedPhoto) && _cursor.isNull(_cursorIndexOfIsActiveUser) && _cursor.isNull(_cursorIndexOfIsProAccount) && _cursor.isNull(_cursorIndexOfIsProVerified) && _cursor.isNull(_cursorIndexOfIsProSubscriptionEnabled) && _cursor.isNull(_cursorIndexOfProSubscriptionExpDate) && _cursor.isNull(_cursorIndexOfVerifyEmail) && _cursor.isNull(_cursorIndexOfFillMissingData) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfIsProEnabled) && _cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled) && _cursor.isNull(_cursorIndexOfIsFinanceable) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_1) && _cursor.isNull(_cursorIndexOfCurrencyId) && _cursor.isNull(_cursorIndexOfCurrencyName) && _cursor.isNull(_cursorIndexOfAbout) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfInstagram) && _cursor.isNull(_cursorIndexOfPhysical_address) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfFeature_adlistingrefresh) && _cursor.isNull(_cursorIndexOfFeature_adspack) && _cursor.isNull(_cursorIndexOfFeature_creditspack) && _cursor.isNull(_cursorIndexOfFeature_proprofile) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfIs_active) && _cursor.isNull(_cursorIndexOfLevel_icon) && _cursor.isNull(_cursorIndexOfMkt_campaigndisplay) && _cursor.isNull(_cursorIndexOfMkt_marketingpack) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfTransaction_ref) && _cursor.isNull(_cursorIndexOfVertical) && _cursor.isNull(_cursorIndexOfFeature_proprofile_activation_is_pending) && _cursor.isNull(_cursorIndexOfExpiration_remaining_days) && _cursor.isNull(_cursorIndexOfIs_expired) && _cursor.isNull(_cursorIndexOfIs_expired_after_time_window) && _cursor.isNull(_cursorIndexOfIs_expired_before_time_window) && _cursor.isNull(_cursorIndexOfRenewal_remaining_days) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWhatsapp_phone) && _cursor.isNull(_cursorIndexOfEmail_1))) {
          final APISignUpResponse.ProfileCompleteActionsRequired _tmpProfileCompleteActionsRequired;
          if (!(_cursor.isNull(_cursorIndexOfVerifyEmail) && _cursor.isNull(_cursorIndexOfFillMissingData))) {
            final boolean _tmpVerifyEmail;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVerifyEmail);
            _tmpVerifyEmail = _tmp != 0;
            final List<String> _tmpFillMissingData;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFillMissingData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFillMissingData);
            }
            _tmpFillMissingData = OfferTypeCategoryConverter.stringToList(_tmp_1);
            _tmpProfileCompleteActionsRequired = new APISignUpResponse.ProfileCompleteActionsRequired(_tmpVerifyEmail,_tmpFillMissingData);
          } else {
            _tmpProfileCompleteActionsRequired = null;
          }
          final Country _tmpCountry;
          if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfIsProEnabled) && _cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled) && _cursor.isNull(_cursorIndexOfIsFinanceable) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_1) && _cursor.isNull(_cursorIndexOfCurrencyId) && _cursor.isNull(_cursorIndexOfCurrencyName))) {
            final Currency _tmpCurrency;
            if (!(_cursor.isNull(_cursorIndexOfCurrencyId) && _cursor.isNull(_cursorIndexOfCurrencyName))) {
              _tmpCurrency = new Currency();
              final String _tmpCurrencyId;
              if (_cursor.isNull(_cursorIndexOfCurrencyId)) {
                _tmpCurrencyId = null;
              } else {
                _tmpCurrencyId = _cursor.getString(_cursorIndexOfCurrencyId);
              }
              _tmpCurrency.setCurrencyId(_tmpCurrencyId);
              final String _tmpCurrencyName;
              if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
                _tmpCurrencyName = null;
              } else {
                _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
              }
              _tmpCurrency.setCurrencyName(_tmpCurrencyName);
            } else {
              _tmpCurrency = null;
            }
            _tmpCountry = new Country();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId_2);
            _tmpCountry.setId(_tmpId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _tmpCountry.setCode(_tmpCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName_1);
            }
            _tmpCountry.setName(_tmpName);
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            _tmpCountry.setZipCode(_tmpZipCode);
            final boolean _tmpIsProEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsProEnabled);
            _tmpIsProEnabled = _tmp_2 != 0;
            _tmpCountry.setProEnabled(_tmpIsProEnabled);
            final boolean _tmpIsPaidSubscriptionEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaidSubscriptionEnabled);
            _tmpIsPaidSubscriptionEnabled = _tmp_3 != 0;
            _tmpCountry.setPaidSubscriptionEnabled(_tmpIsPaidSubscriptionEnabled);
            final boolean _tmpIsFinanceable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFinanceable);
            _tmpIsFinanceable = _tmp_4 != 0;
            _tmpCountry.setFinanceable(_tmpIsFinanceable);
            final boolean _tmpIsMonetizationEnable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMonetizationEnable_1);
            _tmpIsMonetizationEnable = _tmp_5 != 0;
            _tmpCountry.setMonetizationEnable(_tmpIsMonetizationEnable);
            _tmpCountry.setCurrency(_tmpCurrency);
          } else {
            _tmpCountry = null;
          }
          final APISignUpResponse.VendorInfos _tmpVendorInfos;
          if (!(_cursor.isNull(_cursorIndexOfAbout) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfInstagram) && _cursor.isNull(_cursorIndexOfPhysical_address) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1))) {
            final String _tmpAbout;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            }
            final List<APISignUpResponse.FavoriteCategories> _tmpCategories;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = FavCategoriesConverter.stringToList(_tmp_6);
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpFacebook;
            if (_cursor.isNull(_cursorIndexOfFacebook)) {
              _tmpFacebook = null;
            } else {
              _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
            }
            final String _tmpInstagram;
            if (_cursor.isNull(_cursorIndexOfInstagram)) {
              _tmpInstagram = null;
            } else {
              _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
            }
            final String _tmpPhysical_address;
            if (_cursor.isNull(_cursorIndexOfPhysical_address)) {
              _tmpPhysical_address = null;
            } else {
              _tmpPhysical_address = _cursor.getString(_cursorIndexOfPhysical_address);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
            _tmpVendorInfos = new APISignUpResponse.VendorInfos(_tmpAbout,_tmpCategories,_tmpWebsite,_tmpFacebook,_tmpInstagram,_tmpPhysical_address,_tmpLatitude,_tmpLongitude);
          } else {
            _tmpVendorInfos = null;
          }
          final UserPaidSubscription _tmpSubscription;
          if (!(_cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfFeature_adlistingrefresh) && _cursor.isNull(_cursorIndexOfFeature_adspack) && _cursor.isNull(_cursorIndexOfFeature_creditspack) && _cursor.isNull(_cursorIndexOfFeature_proprofile) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfIs_active) && _cursor.isNull(_cursorIndexOfLevel_icon) && _cursor.isNull(_cursorIndexOfMkt_campaigndisplay) && _cursor.isNull(_cursorIndexOfMkt_marketingpack) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfTransaction_ref) && _cursor.isNull(_cursorIndexOfVertical) && _cursor.isNull(_cursorIndexOfFeature_proprofile_activation_is_pending) && _cursor.isNull(_cursorIndexOfExpiration_remaining_days) && _cursor.isNull(_cursorIndexOfIs_expired) && _cursor.isNull(_cursorIndexOfIs_expired_after_time_window) && _cursor.isNull(_cursorIndexOfIs_expired_before_time_window) && _cursor.isNull(_cursorIndexOfRenewal_remaining_days))) {
            final Expiration _tmpExpiration;
            if (!(_cursor.isNull(_cursorIndexOfExpiration_remaining_days) && _cursor.isNull(_cursorIndexOfIs_expired) && _cursor.isNull(_cursorIndexOfIs_expired_after_time_window) && _cursor.isNull(_cursorIndexOfIs_expired_before_time_window) && _cursor.isNull(_cursorIndexOfRenewal_remaining_days))) {
              final double _tmpExpiration_remaining_days;
              _tmpExpiration_remaining_days = _cursor.getDouble(_cursorIndexOfExpiration_remaining_days);
              final boolean _tmpIs_expired;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIs_expired);
              _tmpIs_expired = _tmp_7 != 0;
              final boolean _tmpIs_expired_after_time_window;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIs_expired_after_time_window);
              _tmpIs_expired_after_time_window = _tmp_8 != 0;
              final boolean _tmpIs_expired_before_time_window;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIs_expired_before_time_window);
              _tmpIs_expired_before_time_window = _tmp_9 != 0;
              final double _tmpRenewal_remaining_days;
              _tmpRenewal_remaining_days = _cursor.getDouble(_cursorIndexOfRenewal_remaining_days);
              _tmpExpiration = new Expiration(_tmpExpiration_remaining_days,_tmpIs_expired,_tmpIs_expired_after_time_window,_tmpIs_expired_before_time_window,_tmpRenewal_remaining_days);
            } else {
              _tmpExpiration = null;
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final Integer _tmpFeature_adlistingrefresh;
            if (_cursor.isNull(_cursorIndexOfFeature_adlistingrefresh)) {
              _tmpFeature_adlistingrefresh = null;
            } else {
              _tmpFeature_adlistingrefresh = _cursor.getInt(_cursorIndexOfFeature_adlistingrefresh);
            }
            final Integer _tmpFeature_adspack;
            if (_cursor.isNull(_cursorIndexOfFeature_adspack)) {
              _tmpFeature_adspack = null;
            } else {
              _tmpFeature_adspack = _cursor.getInt(_cursorIndexOfFeature_adspack);
            }
            final Integer _tmpFeature_creditspack;
            if (_cursor.isNull(_cursorIndexOfFeature_creditspack)) {
              _tmpFeature_creditspack = null;
            } else {
              _tmpFeature_creditspack = _cursor.getInt(_cursorIndexOfFeature_creditspack);
            }
            final Integer _tmpFeature_proprofile;
            if (_cursor.isNull(_cursorIndexOfFeature_proprofile)) {
              _tmpFeature_proprofile = null;
            } else {
              _tmpFeature_proprofile = _cursor.getInt(_cursorIndexOfFeature_proprofile);
            }
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_3);
            final boolean _tmpIs_active;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIs_active);
            _tmpIs_active = _tmp_10 != 0;
            final String _tmpLevel_icon;
            if (_cursor.isNull(_cursorIndexOfLevel_icon)) {
              _tmpLevel_icon = null;
            } else {
              _tmpLevel_icon = _cursor.getString(_cursorIndexOfLevel_icon);
            }
            final boolean _tmpMkt_campaigndisplay;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfMkt_campaigndisplay);
            _tmpMkt_campaigndisplay = _tmp_11 != 0;
            final boolean _tmpMkt_marketingpack;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMkt_marketingpack);
            _tmpMkt_marketingpack = _tmp_12 != 0;
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName_2)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_2);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpTransaction_ref;
            if (_cursor.isNull(_cursorIndexOfTransaction_ref)) {
              _tmpTransaction_ref = null;
            } else {
              _tmpTransaction_ref = _cursor.getString(_cursorIndexOfTransaction_ref);
            }
            final String _tmpVertical;
            if (_cursor.isNull(_cursorIndexOfVertical)) {
              _tmpVertical = null;
            } else {
              _tmpVertical = _cursor.getString(_cursorIndexOfVertical);
            }
            final boolean _tmpFeature_proprofile_activation_is_pending;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfFeature_proprofile_activation_is_pending);
            _tmpFeature_proprofile_activation_is_pending = _tmp_13 != 0;
            _tmpSubscription = new UserPaidSubscription(_tmpDuration,_tmpEnd,_tmpExpiration,_tmpFeature_adlistingrefresh,_tmpFeature_adspack,_tmpFeature_creditspack,_tmpFeature_proprofile,_tmpId_1,_tmpIs_active,_tmpLevel_icon,_tmpMkt_campaigndisplay,_tmpMkt_marketingpack,_tmpName_1,_tmpStart,_tmpTimestamp,_tmpTransaction_ref,_tmpVertical,_tmpFeature_proprofile_activation_is_pending);
          } else {
            _tmpSubscription = null;
          }
          final ApiLatLng _tmpGeolocation;
          if (!(_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng))) {
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _tmpGeolocation = new ApiLatLng(_tmpLat,_tmpLng);
          } else {
            _tmpGeolocation = null;
          }
          final Contact _tmpContact;
          if (!(_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWhatsapp_phone) && _cursor.isNull(_cursorIndexOfEmail_1))) {
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWhatsapp_phone;
            if (_cursor.isNull(_cursorIndexOfWhatsapp_phone)) {
              _tmpWhatsapp_phone = null;
            } else {
              _tmpWhatsapp_phone = _cursor.getString(_cursorIndexOfWhatsapp_phone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail_1)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail_1);
            }
            _tmpContact = new Contact(_tmpPhone,_tmpWhatsapp_phone,_tmpEmail);
          } else {
            _tmpContact = null;
          }
          _tmpRatedUser = new User();
          final String _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getString(_cursorIndexOfId_1);
          }
          _tmpRatedUser.setId(_tmpId_2);
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          _tmpRatedUser.setUsername(_tmpUsername);
          final String _tmpName_2;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName_2 = null;
          } else {
            _tmpName_2 = _cursor.getString(_cursorIndexOfName);
          }
          _tmpRatedUser.setName(_tmpName_2);
          final String _tmpEmail_1;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail_1 = null;
          } else {
            _tmpEmail_1 = _cursor.getString(_cursorIndexOfEmail);
          }
          _tmpRatedUser.setEmail(_tmpEmail_1);
          final String _tmpPassword;
          if (_cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
          }
          _tmpRatedUser.setPassword(_tmpPassword);
          final String _tmpToken;
          if (_cursor.isNull(_cursorIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
          }
          _tmpRatedUser.setToken(_tmpToken);
          final String _tmpIsContactFriend;
          if (_cursor.isNull(_cursorIndexOfIsContactFriend)) {
            _tmpIsContactFriend = null;
          } else {
            _tmpIsContactFriend = _cursor.getString(_cursorIndexOfIsContactFriend);
          }
          _tmpRatedUser.setIsContactFriend(_tmpIsContactFriend);
          final String _tmpIsFacebookFriend;
          if (_cursor.isNull(_cursorIndexOfIsFacebookFriend)) {
            _tmpIsFacebookFriend = null;
          } else {
            _tmpIsFacebookFriend = _cursor.getString(_cursorIndexOfIsFacebookFriend);
          }
          _tmpRatedUser.setIsFacebookFriend(_tmpIsFacebookFriend);
          final String _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
          }
          _tmpRatedUser.setRating(_tmpRating);
          final String _tmpUserMainPhoto;
          if (_cursor.isNull(_cursorIndexOfUserMainPhoto)) {
            _tmpUserMainPhoto = null;
          } else {
            _tmpUserMainPhoto = _cursor.getString(_cursorIndexOfUserMainPhoto);
          }
          _tmpRatedUser.setUserMainPhoto(_tmpUserMainPhoto);
          final boolean _tmpIsMigratedSubscriptions;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsMigratedSubscriptions);
          _tmpIsMigratedSubscriptions = _tmp_14 != 0;
          _tmpRatedUser.setMigratedSubscriptions(_tmpIsMigratedSubscriptions);
          final String _tmpWhatsapp;
          if (_cursor.isNull(_cursorIndexOfWhatsapp)) {
            _tmpWhatsapp = null;
          } else {
            _tmpWhatsapp = _cursor.getString(_cursorIndexOfWhatsapp);
          }
          _tmpRatedUser.setWhatsapp(_tmpWhatsapp);
          final String _tmpTelephone;
          if (_cursor.isNull(_cursorIndexOfTelephone)) {
            _tmpTelephone = null;
          } else {
            _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
          }
          _tmpRatedUser.setTelephone(_tmpTelephone);
          final String _tmpBirthday;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmpBirthday = null;
          } else {
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
          }
          _tmpRatedUser.setBirthday(_tmpBirthday);
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpRatedUser.setAddress(_tmpAddress);
          final String _tmpFavoriteNumber;
          if (_cursor.isNull(_cursorIndexOfFavoriteNumber)) {
            _tmpFavoriteNumber = null;
          } else {
            _tmpFavoriteNumber = _cursor.getString(_cursorIndexOfFavoriteNumber);
          }
          _tmpRatedUser.setFavoriteNumber(_tmpFavoriteNumber);
          final String _tmpAdNumber;
          if (_cursor.isNull(_cursorIndexOfAdNumber)) {
            _tmpAdNumber = null;
          } else {
            _tmpAdNumber = _cursor.getString(_cursorIndexOfAdNumber);
          }
          _tmpRatedUser.setAdNumber(_tmpAdNumber);
          final int _tmpFollowers;
          _tmpFollowers = _cursor.getInt(_cursorIndexOfFollowers);
          _tmpRatedUser.setFollowers(_tmpFollowers);
          final int _tmpFollowings;
          _tmpFollowings = _cursor.getInt(_cursorIndexOfFollowings);
          _tmpRatedUser.setFollowings(_tmpFollowings);
          final String _tmpRegistrationDate;
          if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
            _tmpRegistrationDate = null;
          } else {
            _tmpRegistrationDate = _cursor.getString(_cursorIndexOfRegistrationDate);
          }
          _tmpRatedUser.setRegistrationDate(_tmpRegistrationDate);
          final String _tmpSellingNumber;
          if (_cursor.isNull(_cursorIndexOfSellingNumber)) {
            _tmpSellingNumber = null;
          } else {
            _tmpSellingNumber = _cursor.getString(_cursorIndexOfSellingNumber);
          }
          _tmpRatedUser.setSellingNumber(_tmpSellingNumber);
          final String _tmpSoldNumber;
          if (_cursor.isNull(_cursorIndexOfSoldNumber)) {
            _tmpSoldNumber = null;
          } else {
            _tmpSoldNumber = _cursor.getString(_cursorIndexOfSoldNumber);
          }
          _tmpRatedUser.setSoldNumber(_tmpSoldNumber);
          final String _tmpRateNumber;
          if (_cursor.isNull(_cursorIndexOfRateNumber)) {
            _tmpRateNumber = null;
          } else {
            _tmpRateNumber = _cursor.getString(_cursorIndexOfRateNumber);
          }
          _tmpRatedUser.setRateNumber(_tmpRateNumber);
          final Boolean _tmpIsFollowing;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsFollowing);
          }
          _tmpIsFollowing = _tmp_15 == null ? null : _tmp_15 != 0;
          _tmpRatedUser.setFollowing(_tmpIsFollowing);
          final String _tmpFirebaseAuthToken;
          if (_cursor.isNull(_cursorIndexOfFirebaseAuthToken)) {
            _tmpFirebaseAuthToken = null;
          } else {
            _tmpFirebaseAuthToken = _cursor.getString(_cursorIndexOfFirebaseAuthToken);
          }
          _tmpRatedUser.setFirebaseAuthToken(_tmpFirebaseAuthToken);
          final String _tmpFacebookUserId;
          if (_cursor.isNull(_cursorIndexOfFacebookUserId)) {
            _tmpFacebookUserId = null;
          } else {
            _tmpFacebookUserId = _cursor.getString(_cursorIndexOfFacebookUserId);
          }
          _tmpRatedUser.setFacebookUserId(_tmpFacebookUserId);
          final String _tmpNotificationState;
          if (_cursor.isNull(_cursorIndexOfNotificationState)) {
            _tmpNotificationState = null;
          } else {
            _tmpNotificationState = _cursor.getString(_cursorIndexOfNotificationState);
          }
          _tmpRatedUser.setNotificationState(_tmpNotificationState);
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          _tmpRatedUser.setCity(_tmpCity);
          final String _tmpLatitude_1;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude_1 = null;
          } else {
            _tmpLatitude_1 = _cursor.getString(_cursorIndexOfLatitude);
          }
          _tmpRatedUser.setLatitude(_tmpLatitude_1);
          final String _tmpLongitude_1;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude_1 = null;
          } else {
            _tmpLongitude_1 = _cursor.getString(_cursorIndexOfLongitude);
          }
          _tmpRatedUser.setLongitude(_tmpLongitude_1);
          final String _tmpLocality;
          if (_cursor.isNull(_cursorIndexOfLocality)) {
            _tmpLocality = null;
          } else {
            _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
          }
          _tmpRatedUser.setLocality(_tmpLocality);
          final boolean _tmpIsProfileComplete;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsProfileComplete);
          _tmpIsProfileComplete = _tmp_16 != 0;
          _tmpRatedUser.setProfileComplete(_tmpIsProfileComplete);
          final Boolean _tmpIsEmailVerified;
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfIsEmailVerified)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
          }
          _tmpIsEmailVerified = _tmp_17 == null ? null : _tmp_17 != 0;
          _tmpRatedUser.setEmailVerified(_tmpIsEmailVerified);
          final String _tmpLastLogin;
          if (_cursor.isNull(_cursorIndexOfLastLogin)) {
            _tmpLastLogin = null;
          } else {
            _tmpLastLogin = _cursor.getString(_cursorIndexOfLastLogin);
          }
          _tmpRatedUser.setLastLogin(_tmpLastLogin);
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          _tmpRatedUser.setGender(_tmpGender);
          final String _tmpPublishedAdCount;
          if (_cursor.isNull(_cursorIndexOfPublishedAdCount)) {
            _tmpPublishedAdCount = null;
          } else {
            _tmpPublishedAdCount = _cursor.getString(_cursorIndexOfPublishedAdCount);
          }
          _tmpRatedUser.setPublishedAdCount(_tmpPublishedAdCount);
          final int _tmpCredit;
          _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
          _tmpRatedUser.setCredit(_tmpCredit);
          final boolean _tmpIsMonetizationEnable_1;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsMonetizationEnable);
          _tmpIsMonetizationEnable_1 = _tmp_18 != 0;
          _tmpRatedUser.setMonetizationEnable(_tmpIsMonetizationEnable_1);
          final int _tmpDefaultAllowedPhoto;
          _tmpDefaultAllowedPhoto = _cursor.getInt(_cursorIndexOfDefaultAllowedPhoto);
          _tmpRatedUser.setDefaultAllowedPhoto(_tmpDefaultAllowedPhoto);
          final boolean _tmpIsActiveUser;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(_cursorIndexOfIsActiveUser);
          _tmpIsActiveUser = _tmp_19 != 0;
          _tmpRatedUser.setActiveUser(_tmpIsActiveUser);
          final boolean _tmpIsProAccount;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfIsProAccount);
          _tmpIsProAccount = _tmp_20 != 0;
          _tmpRatedUser.setProAccount(_tmpIsProAccount);
          final boolean _tmpIsProVerified;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfIsProVerified);
          _tmpIsProVerified = _tmp_21 != 0;
          _tmpRatedUser.setProVerified(_tmpIsProVerified);
          final boolean _tmpIsProSubscriptionEnabled;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfIsProSubscriptionEnabled);
          _tmpIsProSubscriptionEnabled = _tmp_22 != 0;
          _tmpRatedUser.setProSubscriptionEnabled(_tmpIsProSubscriptionEnabled);
          final String _tmpProSubscriptionExpDate;
          if (_cursor.isNull(_cursorIndexOfProSubscriptionExpDate)) {
            _tmpProSubscriptionExpDate = null;
          } else {
            _tmpProSubscriptionExpDate = _cursor.getString(_cursorIndexOfProSubscriptionExpDate);
          }
          _tmpRatedUser.setProSubscriptionExpDate(_tmpProSubscriptionExpDate);
          _tmpRatedUser.setProfileCompleteActionsRequired(_tmpProfileCompleteActionsRequired);
          _tmpRatedUser.setCountry(_tmpCountry);
          _tmpRatedUser.setVendorInfos(_tmpVendorInfos);
          _tmpRatedUser.setSubscription(_tmpSubscription);
          _tmpRatedUser.setGeolocation(_tmpGeolocation);
          _tmpRatedUser.setContact(_tmpContact);
        } else {
          _tmpRatedUser = null;
        }
        final Ad _tmpAd;
        if (!(_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfAdReviewState) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAdType) && _cursor.isNull(_cursorIndexOfServerDateTime) && _cursor.isNull(_cursorIndexOfExpiryDate) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfListingDate) && _cursor.isNull(_cursorIndexOfIsUserAuthor) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfOfferNumber) && _cursor.isNull(_cursorIndexOfCommentNumber) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfPlaceholderColor) && _cursor.isNull(_cursorIndexOfBothRated) && _cursor.isNull(_cursorIndexOfPhone_1) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfAdNumber_1) && _cursor.isNull(_cursorIndexOfFavoriteNumber_1) && _cursor.isNull(_cursorIndexOfViewNumber) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfAllCountry) && _cursor.isNull(_cursorIndexOfIsDiscount) && _cursor.isNull(_cursorIndexOfSpecializedAd) && _cursor.isNull(_cursorIndexOfIsSponsored) && _cursor.isNull(_cursorIndexOfIsExchangeAccepted) && _cursor.isNull(_cursorIndexOfIsUrgent) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfHomepageSponsoring) && _cursor.isNull(_cursorIndexOfMileage) && _cursor.isNull(_cursorIndexOfTransmission) && _cursor.isNull(_cursorIndexOfFuel) && _cursor.isNull(_cursorIndexOfYear) && _cursor.isNull(_cursorIndexOfAutoMaker) && _cursor.isNull(_cursorIndexOfAutoModel) && _cursor.isNull(_cursorIndexOfShower) && _cursor.isNull(_cursorIndexOfAllRoom) && _cursor.isNull(_cursorIndexOfSurface) && _cursor.isNull(_cursorIndexOfSurfaceUnit) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfTypeGood) && _cursor.isNull(_cursorIndexOfDealType) && _cursor.isNull(_cursorIndexOfAmountDiscount) && _cursor.isNull(_cursorIndexOfDealCustomTitle) && _cursor.isNull(_cursorIndexOfIsInAdList) && _cursor.isNull(_cursorIndexOfIsInSearchList) && _cursor.isNull(_cursorIndexOfSearchId) && _cursor.isNull(_cursorIndexOfIsInUsersAdList) && _cursor.isNull(_cursorIndexOfIsInNotification) && _cursor.isNull(_cursorIndexOfCollection) && _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfSeats) && _cursor.isNull(_cursorIndexOfModerationMessage) && _cursor.isNull(_cursorIndexOfMaxAllowedPhotos) && _cursor.isNull(_cursorIndexOfIsPaid) && _cursor.isNull(_cursorIndexOfDateValidation) && _cursor.isNull(_cursorIndexOfImages) && _cursor.isNull(_cursorIndexOfBoostTypes) && _cursor.isNull(_cursorIndexOfIsFinanceable_1) && _cursor.isNull(_cursorIndexOfFinanceableMonthlyPayment) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfPhoto_pack_cart_id) && _cursor.isNull(_cursorIndexOfIs_pack_photo_activated) && _cursor.isNull(_cursorIndexOfLocal_photo_paths) && _cursor.isNull(_cursorIndexOfId_5) && _cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfEmail_2) && _cursor.isNull(_cursorIndexOfPassword_1) && _cursor.isNull(_cursorIndexOfToken_1) && _cursor.isNull(_cursorIndexOfIsContactFriend_1) && _cursor.isNull(_cursorIndexOfIsFacebookFriend_1) && _cursor.isNull(_cursorIndexOfRating_1) && _cursor.isNull(_cursorIndexOfUserMainPhoto_1) && _cursor.isNull(_cursorIndexOfIsMigratedSubscriptions_1) && _cursor.isNull(_cursorIndexOfWhatsapp_1) && _cursor.isNull(_cursorIndexOfTelephone_1) && _cursor.isNull(_cursorIndexOfBirthday_1) && _cursor.isNull(_cursorIndexOfAddress_2) && _cursor.isNull(_cursorIndexOfFavoriteNumber_2) && _cursor.isNull(_cursorIndexOfAdNumber_2) && _cursor.isNull(_cursorIndexOfFollowers_1) && _cursor.isNull(_cursorIndexOfFollowings_1) && _cursor.isNull(_cursorIndexOfRegistrationDate_1) && _cursor.isNull(_cursorIndexOfSellingNumber_1) && _cursor.isNull(_cursorIndexOfSoldNumber_1) && _cursor.isNull(_cursorIndexOfRateNumber_1) && _cursor.isNull(_cursorIndexOfIsFollowing_1) && _cursor.isNull(_cursorIndexOfFirebaseAuthToken_1) && _cursor.isNull(_cursorIndexOfFacebookUserId_1) && _cursor.isNull(_cursorIndexOfNotificationState_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLatitude_2) && _cursor.isNull(_cursorIndexOfLongitude_2) && _cursor.isNull(_cursorIndexOfLocality_1) && _cursor.isNull(_cursorIndexOfIsProfileComplete_1) && _cursor.isNull(_cursorIndexOfIsEmailVerified_1) && _cursor.isNull(_cursorIndexOfLastLogin_1) && _cursor.isNull(_cursorIndexOfGender_1) && _cursor.isNull(_cursorIndexOfPublishedAdCount_1) && _cursor.isNull(_cursorIndexOfCredit_1) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_2) && _cursor.isNull(_cursorIndexOfDefaultAllowedPhoto_1) && _cursor.isNull(_cursorIndexOfIsActiveUser_1) && _cursor.isNull(_cursorIndexOfIsProAccount_1) && _cursor.isNull(_cursorIndexOfIsProVerified_1) && _cursor.isNull(_cursorIndexOfIsProSubscriptionEnabled_1) && _cursor.isNull(_cursorIndexOfProSubscriptionExpDate_1) && _cursor.isNull(_cursorIndexOfVerifyEmail_1) && _cursor.isNull(_cursorIndexOfFillMissingData_1) && _cursor.isNull(_cursorIndexOfId_6) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfName_4) && _cursor.isNull(_cursorIndexOfZipCode_1) && _cursor.isNull(_cursorIndexOfIsProEnabled_1) && _cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled_1) && _cursor.isNull(_cursorIndexOfIsFinanceable_2) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_3) && _cursor.isNull(_cursorIndexOfCurrencyId_1) && _cursor.isNull(_cursorIndexOfCurrencyName_1) && _cursor.isNull(_cursorIndexOfAbout_1) && _cursor.isNull(_cursorIndexOfCategories_1) && _cursor.isNull(_cursorIndexOfWebsite_1) && _cursor.isNull(_cursorIndexOfFacebook_1) && _cursor.isNull(_cursorIndexOfInstagram_1) && _cursor.isNull(_cursorIndexOfPhysical_address_1) && _cursor.isNull(_cursorIndexOfLatitude_3) && _cursor.isNull(_cursorIndexOfLongitude_3) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfEnd_1) && _cursor.isNull(_cursorIndexOfFeature_adlistingrefresh_1) && _cursor.isNull(_cursorIndexOfFeature_adspack_1) && _cursor.isNull(_cursorIndexOfFeature_creditspack_1) && _cursor.isNull(_cursorIndexOfFeature_proprofile_1) && _cursor.isNull(_cursorIndexOfId_7) && _cursor.isNull(_cursorIndexOfIs_active_1) && _cursor.isNull(_cursorIndexOfLevel_icon_1) && _cursor.isNull(_cursorIndexOfMkt_campaigndisplay_1) && _cursor.isNull(_cursorIndexOfMkt_marketingpack_1) && _cursor.isNull(_cursorIndexOfName_5) && _cursor.isNull(_cursorIndexOfStart_1) && _cursor.isNull(_cursorIndexOfTimestamp_1) && _cursor.isNull(_cursorIndexOfTransaction_ref_1) && _cursor.isNull(_cursorIndexOfVertical_1) && _cursor.isNull(_cursorIndexOfFeature_proprofile_activation_is_pending_1) && _cursor.isNull(_cursorIndexOfExpiration_remaining_days_1) && _cursor.isNull(_cursorIndexOfIs_expired_1) && _cursor.isNull(_cursorIndexOfIs_expired_after_time_window_1) && _cursor.isNull(_cursorIndexOfIs_expired_before_time_window_1) && _cursor.isNull(_cursorIndexOfRenewal_remaining_days_1) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1) && _cursor.isNull(_cursorIndexOfPhone_2) && _cursor.isNull(_cursorIndexOfWhatsapp_phone_1) && _cursor.isNull(_cursorIndexOfEmail_3) && _cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfNormal) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLat_2) && _cursor.isNull(_cursorIndexOfLng_2) && _cursor.isNull(_cursorIndexOfId_8) && _cursor.isNull(_cursorIndexOfName_6) && _cursor.isNull(_cursorIndexOfTypeCategory) && _cursor.isNull(_cursorIndexOfParent) && _cursor.isNull(_cursorIndexOfIllustration) && _cursor.isNull(_cursorIndexOfSpecializedAd_1) && _cursor.isNull(_cursorIndexOfRangeId) && _cursor.isNull(_cursorIndexOfMaxPrice) && _cursor.isNull(_cursorIndexOfMinYear) && _cursor.isNull(_cursorIndexOfMaxKm) && _cursor.isNull(_cursorIndexOfSubCategories) && _cursor.isNull(_cursorIndexOfOfferType) && _cursor.isNull(_cursorIndexOfId_9) && _cursor.isNull(_cursorIndexOfCode_2) && _cursor.isNull(_cursorIndexOfName_7) && _cursor.isNull(_cursorIndexOfZipCode_2) && _cursor.isNull(_cursorIndexOfIsProEnabled_2) && _cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled_2) && _cursor.isNull(_cursorIndexOfIsFinanceable_3) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_4) && _cursor.isNull(_cursorIndexOfCurrencyId_2) && _cursor.isNull(_cursorIndexOfCurrencyName_2) && _cursor.isNull(_cursorIndexOfId_10) && _cursor.isNull(_cursorIndexOfName_8) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfLatitude_4) && _cursor.isNull(_cursorIndexOfLongitude_4) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSubLocalities) && _cursor.isNull(_cursorIndexOfIsPublic) && _cursor.isNull(_cursorIndexOfViews) && _cursor.isNull(_cursorIndexOfFavorites) && _cursor.isNull(_cursorIndexOfContacts))) {
          final User _tmpUser;
          if (!(_cursor.isNull(_cursorIndexOfId_5) && _cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfEmail_2) && _cursor.isNull(_cursorIndexOfPassword_1) && _cursor.isNull(_cursorIndexOfToken_1) && _cursor.isNull(_cursorIndexOfIsContactFriend_1) && _cursor.isNull(_cursorIndexOfIsFacebookFriend_1) && _cursor.isNull(_cursorIndexOfRating_1) && _cursor.isNull(_cursorIndexOfUserMainPhoto_1) && _cursor.isNull(_cursorIndexOfIsMigratedSubscriptions_1) && _cursor.isNull(_cursorIndexOfWhatsapp_1) && _cursor.isNull(_cursorIndexOfTelephone_1) && _cursor.isNull(_cursorIndexOfBirthday_1) && _cursor.isNull(_cursorIndexOfAddress_2) && _cursor.isNull(_cursorIndexOfFavoriteNumber_2) && _cursor.isNull(_cursorIndexOfAdNumber_2) && _cursor.isNull(_cursorIndexOfFollowers_1) && _cursor.isNull(_cursorIndexOfFollowings_1) && _cursor.isNull(_cursorIndexOfRegistrationDate_1) && _cursor.isNull(_cursorIndexOfSellingNumber_1) && _cursor.isNull(_cursorIndexOfSoldNumber_1) && _cursor.isNull(_cursorIndexOfRateNumber_1) && _cursor.isNull(_cursorIndexOfIsFollowing_1) && _cursor.isNull(_cursorIndexOfFirebaseAuthToken_1) && _cursor.isNull(_cursorIndexOfFacebookUserId_1) && _cursor.isNull(_cursorIndexOfNotificationState_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLatitude_2) && _cursor.isNull(_cursorIndexOfLongitude_2) && _cursor.isNull(_cursorIndexOfLocality_1) && _cursor.isNull(_cursorIndexOfIsProfileComplete_1) && _cursor.isNull(_cursorIndexOfIsEmailVerified_1) && _cursor.isNull(_cursorIndexOfLastLogin_1) && _cursor.isNull(_cursorIndexOfGender_1) && _cursor.isNull(_cursorIndexOfPublishedAdCount_1) && _cursor.isNull(_cursorIndexOfCredit_1) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_2) && _cursor.isNull(_cursorIndexOfDefaultAllowedPhoto_1) && _cursor.isNull(_cursorIndexOfIsActiveUser_1) && _cursor.isNull(_cursorIndexOfIsProAccount_1) && _cursor.isNull(_cursorIndexOfIsProVerified_1) && _cursor.isNull(_cursorIndexOfIsProSubscriptionEnabled_1) && _cursor.isNull(_cursorIndexOfProSubscriptionExpDate_1) && _cursor.isNull(_cursorIndexOfVerifyEmail_1) && _cursor.isNull(_cursorIndexOfFillMissingData_1) && _cursor.isNull(_cursorIndexOfId_6) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfName_4) && _cursor.isNull(_cursorIndexOfZipCode_1) && _cursor.isNull(_cursorIndexOfIsProEnabled_1) && _cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled_1) && _cursor.isNull(_cursorIndexOfIsFinanceable_2) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_3) && _cursor.isNull(_cursorIndexOfCurrencyId_1) && _cursor.isNull(_cursorIndexOfCurrencyName_1) && _cursor.isNull(_cursorIndexOfAbout_1) && _cursor.isNull(_cursorIndexOfCategories_1) && _cursor.isNull(_cursorIndexOfWebsite_1) && _cursor.isNull(_cursorIndexOfFacebook_1) && _cursor.isNull(_cursorIndexOfInstagram_1) && _cursor.isNull(_cursorIndexOfPhysical_address_1) && _cursor.isNull(_cursorIndexOfLatitude_3) && _cursor.isNull(_cursorIndexOfLongitude_3) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfEnd_1) && _cursor.isNull(_cursorIndexOfFeature_adlistingrefresh_1) && _cursor.isNull(_cursorIndexOfFeature_adspack_1) && _cursor.isNull(_cursorIndexOfFeature_creditspack_1) && _cursor.isNull(_cursorIndexOfFeature_proprofile_1) && _cursor.isNull(_cursorIndexOfId_7) && _cursor.isNull(_cursorIndexOfIs_active_1) && _cursor.isNull(_cursorIndexOfLevel_icon_1) && _cursor.isNull(_cursorIndexOfMkt_campaigndisplay_1) && _cursor.isNull(_cursorIndexOfMkt_marketingpack_1) && _cursor.isNull(_cursorIndexOfName_5) && _cursor.isNull(_cursorIndexOfStart_1) && _cursor.isNull(_cursorIndexOfTimestamp_1) && _cursor.isNull(_cursorIndexOfTransaction_ref_1) && _cursor.isNull(_cursorIndexOfVertical_1) && _cursor.isNull(_cursorIndexOfFeature_proprofile_activation_is_pending_1) && _cursor.isNull(_cursorIndexOfExpiration_remaining_days_1) && _cursor.isNull(_cursorIndexOfIs_expired_1) && _cursor.isNull(_cursorIndexOfIs_expired_after_time_window_1) && _cursor.isNull(_cursorIndexOfIs_expired_before_time_window_1) && _cursor.isNull(_cursorIndexOfRenewal_remaining_days_1) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1) && _cursor.isNull(_cursorIndexOfPhone_2) && _cursor.isNull(_cursorIndexOfWhatsapp_phone_1) && _cursor.isNull(_cursorIndexOfEmail_3))) {
            final APISignUpResponse.ProfileCompleteActionsRequired _tmpProfileCompleteActionsRequired_1;
            if (!(_cursor.isNull(_cursorIndexOfVerifyEmail_1) && _cursor.isNull(_cursorIndexOfFillMissingData_1))) {
              final boolean _tmpVerifyEmail_1;
              final int _tmp_23;
              _tmp_23 = _cursor.getInt(_cursorIndexOfVerifyEmail_1);
              _tmpVerifyEmail_1 = _tmp_23 != 0;
              final List<String> _tmpFillMissingData_1;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfFillMissingData_1)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfFillMissingData_1);
              }
              _tmpFillMissingData_1 = OfferTypeCategoryConverter.stringToList(_tmp_24);
              _tmpProfileCompleteActionsRequired_1 = new APISignUpResponse.ProfileCompleteActionsRequired(_tmpVerifyEmail_1,_tmpFillMissingData_1);
            } else {
              _tmpProfileCompleteActionsRequired_1 = null;
            }
            final Country _tmpCountry_1;
            if (!(_cursor.isNull(_cursorIndexOfId_6) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfName_4) && _cursor.isNull(_cursorIndexOfZipCode_1) && _cursor.isNull(_cursorIndexOfIsProEnabled_1) && _cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled_1) && _cursor.isNull(_cursorIndexOfIsFinanceable_2) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_3) && _cursor.isNull(_cursorIndexOfCurrencyId_1) && _cursor.isNull(_cursorIndexOfCurrencyName_1))) {
              final Currency _tmpCurrency_1;
              if (!(_cursor.isNull(_cursorIndexOfCurrencyId_1) && _cursor.isNull(_cursorIndexOfCurrencyName_1))) {
                _tmpCurrency_1 = new Currency();
                final String _tmpCurrencyId_1;
                if (_cursor.isNull(_cursorIndexOfCurrencyId_1)) {
                  _tmpCurrencyId_1 = null;
                } else {
                  _tmpCurrencyId_1 = _cursor.getString(_cursorIndexOfCurrencyId_1);
                }
                _tmpCurrency_1.setCurrencyId(_tmpCurrencyId_1);
                final String _tmpCurrencyName_1;
                if (_cursor.isNull(_cursorIndexOfCurrencyName_1)) {
                  _tmpCurrencyName_1 = null;
                } else {
                  _tmpCurrencyName_1 = _cursor.getString(_cursorIndexOfCurrencyName_1);
                }
                _tmpCurrency_1.setCurrencyName(_tmpCurrencyName_1);
              } else {
                _tmpCurrency_1 = null;
              }
              _tmpCountry_1 = new Country();
              final int _tmpId_3;
              _tmpId_3 = _cursor.getInt(_cursorIndexOfId_6);
              _tmpCountry_1.setId(_tmpId_3);
              final String _tmpCode_1;
              if (_cursor.isNull(_cursorIndexOfCode_1)) {
                _tmpCode_1 = null;
              } else {
                _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
              }
              _tmpCountry_1.setCode(_tmpCode_1);
              final String _tmpName_3;
              if (_cursor.isNull(_cursorIndexOfName_4)) {
                _tmpName_3 = null;
              } else {
                _tmpName_3 = _cursor.getString(_cursorIndexOfName_4);
              }
              _tmpCountry_1.setName(_tmpName_3);
              final String _tmpZipCode_1;
              if (_cursor.isNull(_cursorIndexOfZipCode_1)) {
                _tmpZipCode_1 = null;
              } else {
                _tmpZipCode_1 = _cursor.getString(_cursorIndexOfZipCode_1);
              }
              _tmpCountry_1.setZipCode(_tmpZipCode_1);
              final boolean _tmpIsProEnabled_1;
              final int _tmp_25;
              _tmp_25 = _cursor.getInt(_cursorIndexOfIsProEnabled_1);
              _tmpIsProEnabled_1 = _tmp_25 != 0;
              _tmpCountry_1.setProEnabled(_tmpIsProEnabled_1);
              final boolean _tmpIsPaidSubscriptionEnabled_1;
              final int _tmp_26;
              _tmp_26 = _cursor.getInt(_cursorIndexOfIsPaidSubscriptionEnabled_1);
              _tmpIsPaidSubscriptionEnabled_1 = _tmp_26 != 0;
              _tmpCountry_1.setPaidSubscriptionEnabled(_tmpIsPaidSubscriptionEnabled_1);
              final boolean _tmpIsFinanceable_1;
              final int _tmp_27;
              _tmp_27 = _cursor.getInt(_cursorIndexOfIsFinanceable_2);
              _tmpIsFinanceable_1 = _tmp_27 != 0;
              _tmpCountry_1.setFinanceable(_tmpIsFinanceable_1);
              final boolean _tmpIsMonetizationEnable_2;
              final int _tmp_28;
              _tmp_28 = _cursor.getInt(_cursorIndexOfIsMonetizationEnable_3);
              _tmpIsMonetizationEnable_2 = _tmp_28 != 0;
              _tmpCountry_1.setMonetizationEnable(_tmpIsMonetizationEnable_2);
              _tmpCountry_1.setCurrency(_tmpCurrency_1);
            } else {
              _tmpCountry_1 = null;
            }
            final APISignUpResponse.VendorInfos _tmpVendorInfos_1;
            if (!(_cursor.isNull(_cursorIndexOfAbout_1) && _cursor.isNull(_cursorIndexOfCategories_1) && _cursor.isNull(_cursorIndexOfWebsite_1) && _cursor.isNull(_cursorIndexOfFacebook_1) && _cursor.isNull(_cursorIndexOfInstagram_1) && _cursor.isNull(_cursorIndexOfPhysical_address_1) && _cursor.isNull(_cursorIndexOfLatitude_3) && _cursor.isNull(_cursorIndexOfLongitude_3))) {
              final String _tmpAbout_1;
              if (_cursor.isNull(_cursorIndexOfAbout_1)) {
                _tmpAbout_1 = null;
              } else {
                _tmpAbout_1 = _cursor.getString(_cursorIndexOfAbout_1);
              }
              final List<APISignUpResponse.FavoriteCategories> _tmpCategories_1;
              final String _tmp_29;
              if (_cursor.isNull(_cursorIndexOfCategories_1)) {
                _tmp_29 = null;
              } else {
                _tmp_29 = _cursor.getString(_cursorIndexOfCategories_1);
              }
              _tmpCategories_1 = FavCategoriesConverter.stringToList(_tmp_29);
              final String _tmpWebsite_1;
              if (_cursor.isNull(_cursorIndexOfWebsite_1)) {
                _tmpWebsite_1 = null;
              } else {
                _tmpWebsite_1 = _cursor.getString(_cursorIndexOfWebsite_1);
              }
              final String _tmpFacebook_1;
              if (_cursor.isNull(_cursorIndexOfFacebook_1)) {
                _tmpFacebook_1 = null;
              } else {
                _tmpFacebook_1 = _cursor.getString(_cursorIndexOfFacebook_1);
              }
              final String _tmpInstagram_1;
              if (_cursor.isNull(_cursorIndexOfInstagram_1)) {
                _tmpInstagram_1 = null;
              } else {
                _tmpInstagram_1 = _cursor.getString(_cursorIndexOfInstagram_1);
              }
              final String _tmpPhysical_address_1;
              if (_cursor.isNull(_cursorIndexOfPhysical_address_1)) {
                _tmpPhysical_address_1 = null;
              } else {
                _tmpPhysical_address_1 = _cursor.getString(_cursorIndexOfPhysical_address_1);
              }
              final double _tmpLatitude_2;
              _tmpLatitude_2 = _cursor.getDouble(_cursorIndexOfLatitude_3);
              final double _tmpLongitude_2;
              _tmpLongitude_2 = _cursor.getDouble(_cursorIndexOfLongitude_3);
              _tmpVendorInfos_1 = new APISignUpResponse.VendorInfos(_tmpAbout_1,_tmpCategories_1,_tmpWebsite_1,_tmpFacebook_1,_tmpInstagram_1,_tmpPhysical_address_1,_tmpLatitude_2,_tmpLongitude_2);
            } else {
              _tmpVendorInfos_1 = null;
            }
            final UserPaidSubscription _tmpSubscription_1;
            if (!(_cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfEnd_1) && _cursor.isNull(_cursorIndexOfFeature_adlistingrefresh_1) && _cursor.isNull(_cursorIndexOfFeature_adspack_1) && _cursor.isNull(_cursorIndexOfFeature_creditspack_1) && _cursor.isNull(_cursorIndexOfFeature_proprofile_1) && _cursor.isNull(_cursorIndexOfId_7) && _cursor.isNull(_cursorIndexOfIs_active_1) && _cursor.isNull(_cursorIndexOfLevel_icon_1) && _cursor.isNull(_cursorIndexOfMkt_campaigndisplay_1) && _cursor.isNull(_cursorIndexOfMkt_marketingpack_1) && _cursor.isNull(_cursorIndexOfName_5) && _cursor.isNull(_cursorIndexOfStart_1) && _cursor.isNull(_cursorIndexOfTimestamp_1) && _cursor.isNull(_cursorIndexOfTransaction_ref_1) && _cursor.isNull(_cursorIndexOfVertical_1) && _cursor.isNull(_cursorIndexOfFeature_proprofile_activation_is_pending_1) && _cursor.isNull(_cursorIndexOfExpiration_remaining_days_1) && _cursor.isNull(_cursorIndexOfIs_expired_1) && _cursor.isNull(_cursorIndexOfIs_expired_after_time_window_1) && _cursor.isNull(_cursorIndexOfIs_expired_before_time_window_1) && _cursor.isNull(_cursorIndexOfRenewal_remaining_days_1))) {
              final Expiration _tmpExpiration_1;
              if (!(_cursor.isNull(_cursorIndexOfExpiration_remaining_days_1) && _cursor.isNull(_cursorIndexOfIs_expired_1) && _cursor.isNull(_cursorIndexOfIs_expired_after_time_window_1) && _cursor.isNull(_cursorIndexOfIs_expired_before_time_window_1) && _cursor.isNull(_cursorIndexOfRenewal_remaining_days_1))) {
                final double _tmpExpiration_remaining_days_1;
                _tmpExpiration_remaining_days_1 = _cursor.getDouble(_cursorIndexOfExpiration_remaining_days_1);
                final boolean _tmpIs_expired_1;
                final int _tmp_30;
                _tmp_30 = _cursor.getInt(_cursorIndexOfIs_expired_1);
                _tmpIs_expired_1 = _tmp_30 != 0;
                final boolean _tmpIs_expired_after_time_window_1;
                final int _tmp_31;
                _tmp_31 = _cursor.getInt(_cursorIndexOfIs_expired_after_time_window_1);
                _tmpIs_expired_after_time_window_1 = _tmp_31 != 0;
                final boolean _tmpIs_expired_before_time_window_1;
                final int _tmp_32;
                _tmp_32 = _cursor.getInt(_cursorIndexOfIs_expired_before_time_window_1);
                _tmpIs_expired_before_time_window_1 = _tmp_32 != 0;
                final double _tmpRenewal_remaining_days_1;
                _tmpRenewal_remaining_days_1 = _cursor.getDouble(_cursorIndexOfRenewal_remaining_days_1);
                _tmpExpiration_1 = new Expiration(_tmpExpiration_remaining_days_1,_tmpIs_expired_1,_tmpIs_expired_after_time_window_1,_tmpIs_expired_before_time_window_1,_tmpRenewal_remaining_days_1);
              } else {
                _tmpExpiration_1 = null;
              }
              final String _tmpDuration_1;
              if (_cursor.isNull(_cursorIndexOfDuration_1)) {
                _tmpDuration_1 = null;
              } else {
                _tmpDuration_1 = _cursor.getString(_cursorIndexOfDuration_1);
              }
              final String _tmpEnd_1;
              if (_cursor.isNull(_cursorIndexOfEnd_1)) {
                _tmpEnd_1 = null;
              } else {
                _tmpEnd_1 = _cursor.getString(_cursorIndexOfEnd_1);
              }
              final Integer _tmpFeature_adlistingrefresh_1;
              if (_cursor.isNull(_cursorIndexOfFeature_adlistingrefresh_1)) {
                _tmpFeature_adlistingrefresh_1 = null;
              } else {
                _tmpFeature_adlistingrefresh_1 = _cursor.getInt(_cursorIndexOfFeature_adlistingrefresh_1);
              }
              final Integer _tmpFeature_adspack_1;
              if (_cursor.isNull(_cursorIndexOfFeature_adspack_1)) {
                _tmpFeature_adspack_1 = null;
              } else {
                _tmpFeature_adspack_1 = _cursor.getInt(_cursorIndexOfFeature_adspack_1);
              }
              final Integer _tmpFeature_creditspack_1;
              if (_cursor.isNull(_cursorIndexOfFeature_creditspack_1)) {
                _tmpFeature_creditspack_1 = null;
              } else {
                _tmpFeature_creditspack_1 = _cursor.getInt(_cursorIndexOfFeature_creditspack_1);
              }
              final Integer _tmpFeature_proprofile_1;
              if (_cursor.isNull(_cursorIndexOfFeature_proprofile_1)) {
                _tmpFeature_proprofile_1 = null;
              } else {
                _tmpFeature_proprofile_1 = _cursor.getInt(_cursorIndexOfFeature_proprofile_1);
              }
              final int _tmpId_4;
              _tmpId_4 = _cursor.getInt(_cursorIndexOfId_7);
              final boolean _tmpIs_active_1;
              final int _tmp_33;
              _tmp_33 = _cursor.getInt(_cursorIndexOfIs_active_1);
              _tmpIs_active_1 = _tmp_33 != 0;
              final String _tmpLevel_icon_1;
              if (_cursor.isNull(_cursorIndexOfLevel_icon_1)) {
                _tmpLevel_icon_1 = null;
              } else {
                _tmpLevel_icon_1 = _cursor.getString(_cursorIndexOfLevel_icon_1);
              }
              final boolean _tmpMkt_campaigndisplay_1;
              final int _tmp_34;
              _tmp_34 = _cursor.getInt(_cursorIndexOfMkt_campaigndisplay_1);
              _tmpMkt_campaigndisplay_1 = _tmp_34 != 0;
              final boolean _tmpMkt_marketingpack_1;
              final int _tmp_35;
              _tmp_35 = _cursor.getInt(_cursorIndexOfMkt_marketingpack_1);
              _tmpMkt_marketingpack_1 = _tmp_35 != 0;
              final String _tmpName_4;
              if (_cursor.isNull(_cursorIndexOfName_5)) {
                _tmpName_4 = null;
              } else {
                _tmpName_4 = _cursor.getString(_cursorIndexOfName_5);
              }
              final String _tmpStart_1;
              if (_cursor.isNull(_cursorIndexOfStart_1)) {
                _tmpStart_1 = null;
              } else {
                _tmpStart_1 = _cursor.getString(_cursorIndexOfStart_1);
              }
              final String _tmpTimestamp_1;
              if (_cursor.isNull(_cursorIndexOfTimestamp_1)) {
                _tmpTimestamp_1 = null;
              } else {
                _tmpTimestamp_1 = _cursor.getString(_cursorIndexOfTimestamp_1);
              }
              final String _tmpTransaction_ref_1;
              if (_cursor.isNull(_cursorIndexOfTransaction_ref_1)) {
                _tmpTransaction_ref_1 = null;
              } else {
                _tmpTransaction_ref_1 = _cursor.getString(_cursorIndexOfTransaction_ref_1);
              }
              final String _tmpVertical_1;
              if (_cursor.isNull(_cursorIndexOfVertical_1)) {
                _tmpVertical_1 = null;
              } else {
                _tmpVertical_1 = _cursor.getString(_cursorIndexOfVertical_1);
              }
              final boolean _tmpFeature_proprofile_activation_is_pending_1;
              final int _tmp_36;
              _tmp_36 = _cursor.getInt(_cursorIndexOfFeature_proprofile_activation_is_pending_1);
              _tmpFeature_proprofile_activation_is_pending_1 = _tmp_36 != 0;
              _tmpSubscription_1 = new UserPaidSubscription(_tmpDuration_1,_tmpEnd_1,_tmpExpiration_1,_tmpFeature_adlistingrefresh_1,_tmpFeature_adspack_1,_tmpFeature_creditspack_1,_tmpFeature_proprofile_1,_tmpId_4,_tmpIs_active_1,_tmpLevel_icon_1,_tmpMkt_campaigndisplay_1,_tmpMkt_marketingpack_1,_tmpName_4,_tmpStart_1,_tmpTimestamp_1,_tmpTransaction_ref_1,_tmpVertical_1,_tmpFeature_proprofile_activation_is_pending_1);
            } else {
              _tmpSubscription_1 = null;
            }
            final ApiLatLng _tmpGeolocation_1;
            if (!(_cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1))) {
              final double _tmpLat_1;
              _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
              final double _tmpLng_1;
              _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng_1);
              _tmpGeolocation_1 = new ApiLatLng(_tmpLat_1,_tmpLng_1);
            } else {
              _tmpGeolocation_1 = null;
            }
            final Contact _tmpContact_1;
            if (!(_cursor.isNull(_cursorIndexOfPhone_2) && _cursor.isNull(_cursorIndexOfWhatsapp_phone_1) && _cursor.isNull(_cursorIndexOfEmail_3))) {
              final String _tmpPhone_1;
              if (_cursor.isNull(_cursorIndexOfPhone_2)) {
                _tmpPhone_1 = null;
              } else {
                _tmpPhone_1 = _cursor.getString(_cursorIndexOfPhone_2);
              }
              final String _tmpWhatsapp_phone_1;
              if (_cursor.isNull(_cursorIndexOfWhatsapp_phone_1)) {
                _tmpWhatsapp_phone_1 = null;
              } else {
                _tmpWhatsapp_phone_1 = _cursor.getString(_cursorIndexOfWhatsapp_phone_1);
              }
              final String _tmpEmail_2;
              if (_cursor.isNull(_cursorIndexOfEmail_3)) {
                _tmpEmail_2 = null;
              } else {
                _tmpEmail_2 = _cursor.getString(_cursorIndexOfEmail_3);
              }
              _tmpContact_1 = new Contact(_tmpPhone_1,_tmpWhatsapp_phone_1,_tmpEmail_2);
            } else {
              _tmpContact_1 = null;
            }
            _tmpUser = new User();
            final String _tmpId_5;
            if (_cursor.isNull(_cursorIndexOfId_5)) {
              _tmpId_5 = null;
            } else {
              _tmpId_5 = _cursor.getString(_cursorIndexOfId_5);
            }
            _tmpUser.setId(_tmpId_5);
            final String _tmpUsername_1;
            if (_cursor.isNull(_cursorIndexOfUsername_1)) {
              _tmpUsername_1 = null;
            } else {
              _tmpUsername_1 = _cursor.getString(_cursorIndexOfUsername_1);
            }
            _tmpUser.setUsername(_tmpUsername_1);
            final String _tmpName_5;
            if (_cursor.isNull(_cursorIndexOfName_3)) {
              _tmpName_5 = null;
            } else {
              _tmpName_5 = _cursor.getString(_cursorIndexOfName_3);
            }
            _tmpUser.setName(_tmpName_5);
            final String _tmpEmail_3;
            if (_cursor.isNull(_cursorIndexOfEmail_2)) {
              _tmpEmail_3 = null;
            } else {
              _tmpEmail_3 = _cursor.getString(_cursorIndexOfEmail_2);
            }
            _tmpUser.setEmail(_tmpEmail_3);
            final String _tmpPassword_1;
            if (_cursor.isNull(_cursorIndexOfPassword_1)) {
              _tmpPassword_1 = null;
            } else {
              _tmpPassword_1 = _cursor.getString(_cursorIndexOfPassword_1);
            }
            _tmpUser.setPassword(_tmpPassword_1);
            final String _tmpToken_1;
            if (_cursor.isNull(_cursorIndexOfToken_1)) {
              _tmpToken_1 = null;
            } else {
              _tmpToken_1 = _cursor.getString(_cursorIndexOfToken_1);
            }
            _tmpUser.setToken(_tmpToken_1);
            final String _tmpIsContactFriend_1;
            if (_cursor.isNull(_cursorIndexOfIsContactFriend_1)) {
              _tmpIsContactFriend_1 = null;
            } else {
              _tmpIsContactFriend_1 = _cursor.getString(_cursorIndexOfIsContactFriend_1);
            }
            _tmpUser.setIsContactFriend(_tmpIsContactFriend_1);
            final String _tmpIsFacebookFriend_1;
            if (_cursor.isNull(_cursorIndexOfIsFacebookFriend_1)) {
              _tmpIsFacebookFriend_1 = null;
            } else {
              _tmpIsFacebookFriend_1 = _cursor.getString(_cursorIndexOfIsFacebookFriend_1);
            }
            _tmpUser.setIsFacebookFriend(_tmpIsFacebookFriend_1);
            final String _tmpRating_1;
            if (_cursor.isNull(_cursorIndexOfRating_1)) {
              _tmpRating_1 = null;
            } else {
              _tmpRating_1 = _cursor.getString(_cursorIndexOfRating_1);
            }
            _tmpUser.setRating(_tmpRating_1);
            final String _tmpUserMainPhoto_1;
            if (_cursor.isNull(_cursorIndexOfUserMainPhoto_1)) {
              _tmpUserMainPhoto_1 = null;
            } else {
              _tmpUserMainPhoto_1 = _cursor.getString(_cursorIndexOfUserMainPhoto_1);
            }
            _tmpUser.setUserMainPhoto(_tmpUserMainPhoto_1);
            final boolean _tmpIsMigratedSubscriptions_1;
            final int _tmp_37;
            _tmp_37 = _cursor.getInt(_cursorIndexOfIsMigratedSubscriptions_1);
            _tmpIsMigratedSubscriptions_1 = _tmp_37 != 0;
            _tmpUser.setMigratedSubscriptions(_tmpIsMigratedSubscriptions_1);
            final String _tmpWhatsapp_1;
            if (_cursor.isNull(_cursorIndexOfWhatsapp_1)) {
              _tmpWhatsapp_1 = null;
            } else {
              _tmpWhatsapp_1 = _cursor.getString(_cursorIndexOfWhatsapp_1);
            }
            _tmpUser.setWhatsapp(_tmpWhatsapp_1);
            final String _tmpTelephone_1;
            if (_cursor.isNull(_cursorIndexOfTelephone_1)) {
              _tmpTelephone_1 = null;
            } else {
              _tmpTelephone_1 = _cursor.getString(_cursorIndexOfTelephone_1);
            }
            _tmpUser.setTelephone(_tmpTelephone_1);
            final String _tmpBirthday_1;
            if (_cursor.isNull(_cursorIndexOfBirthday_1)) {
              _tmpBirthday_1 = null;
            } else {
              _tmpBirthday_1 = _cursor.getString(_cursorIndexOfBirthday_1);
            }
            _tmpUser.setBirthday(_tmpBirthday_1);
            final String _tmpAddress_1;
            if (_cursor.isNull(_cursorIndexOfAddress_2)) {
              _tmpAddress_1 = null;
            } else {
              _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_2);
            }
            _tmpUser.setAddress(_tmpAddress_1);
            final String _tmpFavoriteNumber_1;
            if (_cursor.isNull(_cursorIndexOfFavoriteNumber_2)) {
              _tmpFavoriteNumber_1 = null;
            } else {
              _tmpFavoriteNumber_1 = _cursor.getString(_cursorIndexOfFavoriteNumber_2);
            }
            _tmpUser.setFavoriteNumber(_tmpFavoriteNumber_1);
            final String _tmpAdNumber_1;
            if (_cursor.isNull(_cursorIndexOfAdNumber_2)) {
              _tmpAdNumber_1 = null;
            } else {
              _tmpAdNumber_1 = _cursor.getString(_cursorIndexOfAdNumber_2);
            }
            _tmpUser.setAdNumber(_tmpAdNumber_1);
            final int _tmpFollowers_1;
            _tmpFollowers_1 = _cursor.getInt(_cursorIndexOfFollowers_1);
            _tmpUser.setFollowers(_tmpFollowers_1);
            final int _tmpFollowings_1;
            _tmpFollowings_1 = _cursor.getInt(_cursorIndexOfFollowings_1);
            _tmpUser.setFollowings(_tmpFollowings_1);
            final String _tmpRegistrationDate_1;
            if (_cursor.isNull(_cursorIndexOfRegistrationDate_1)) {
              _tmpRegistrationDate_1 = null;
            } else {
              _tmpRegistrationDate_1 = _cursor.getString(_cursorIndexOfRegistrationDate_1);
            }
            _tmpUser.setRegistrationDate(_tmpRegistrationDate_1);
            final String _tmpSellingNumber_1;
            if (_cursor.isNull(_cursorIndexOfSellingNumber_1)) {
              _tmpSellingNumber_1 = null;
            } else {
              _tmpSellingNumber_1 = _cursor.getString(_cursorIndexOfSellingNumber_1);
            }
            _tmpUser.setSellingNumber(_tmpSellingNumber_1);
            final String _tmpSoldNumber_1;
            if (_cursor.isNull(_cursorIndexOfSoldNumber_1)) {
              _tmpSoldNumber_1 = null;
            } else {
              _tmpSoldNumber_1 = _cursor.getString(_cursorIndexOfSoldNumber_1);
            }
            _tmpUser.setSoldNumber(_tmpSoldNumber_1);
            final String _tmpRateNumber_1;
            if (_cursor.isNull(_cursorIndexOfRateNumber_1)) {
              _tmpRateNumber_1 = null;
            } else {
              _tmpRateNumber_1 = _cursor.getString(_cursorIndexOfRateNumber_1);
            }
            _tmpUser.setRateNumber(_tmpRateNumber_1);
            final Boolean _tmpIsFollowing_1;
            final Integer _tmp_38;
            if (_cursor.isNull(_cursorIndexOfIsFollowing_1)) {
              _tmp_38 = null;
            } else {
              _tmp_38 = _cursor.getInt(_cursorIndexOfIsFollowing_1);
            }
            _tmpIsFollowing_1 = _tmp_38 == null ? null : _tmp_38 != 0;
            _tmpUser.setFollowing(_tmpIsFollowing_1);
            final String _tmpFirebaseAuthToken_1;
            if (_cursor.isNull(_cursorIndexOfFirebaseAuthToken_1)) {
              _tmpFirebaseAuthToken_1 = null;
            } else {
              _tmpFirebaseAuthToken_1 = _cursor.getString(_cursorIndexOfFirebaseAuthToken_1);
            }
            _tmpUser.setFirebaseAuthToken(_tmpFirebaseAuthToken_1);
            final String _tmpFacebookUserId_1;
            if (_cursor.isNull(_cursorIndexOfFacebookUserId_1)) {
              _tmpFacebookUserId_1 = null;
            } else {
              _tmpFacebookUserId_1 = _cursor.getString(_cursorIndexOfFacebookUserId_1);
            }
            _tmpUser.setFacebookUserId(_tmpFacebookUserId_1);
            final String _tmpNotificationState_1;
            if (_cursor.isNull(_cursorIndexOfNotificationState_1)) {
              _tmpNotificationState_1 = null;
            } else {
              _tmpNotificationState_1 = _cursor.getString(_cursorIndexOfNotificationState_1);
            }
            _tmpUser.setNotificationState(_tmpNotificationState_1);
            final String _tmpCity_1;
            if (_cursor.isNull(_cursorIndexOfCity_1)) {
              _tmpCity_1 = null;
            } else {
              _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
            }
            _tmpUser.setCity(_tmpCity_1);
            final String _tmpLatitude_3;
            if (_cursor.isNull(_cursorIndexOfLatitude_2)) {
              _tmpLatitude_3 = null;
            } else {
              _tmpLatitude_3 = _cursor.getString(_cursorIndexOfLatitude_2);
            }
            _tmpUser.setLatitude(_tmpLatitude_3);
            final String _tmpLongitude_3;
            if (_cursor.isNull(_cursorIndexOfLongitude_2)) {
              _tmpLongitude_3 = null;
            } else {
              _tmpLongitude_3 = _cursor.getString(_cursorIndexOfLongitude_2);
            }
            _tmpUser.setLongitude(_tmpLongitude_3);
            final String _tmpLocality_1;
            if (_cursor.isNull(_cursorIndexOfLocality_1)) {
              _tmpLocality_1 = null;
            } else {
              _tmpLocality_1 = _cursor.getString(_cursorIndexOfLocality_1);
            }
            _tmpUser.setLocality(_tmpLocality_1);
            final boolean _tmpIsProfileComplete_1;
            final int _tmp_39;
            _tmp_39 = _cursor.getInt(_cursorIndexOfIsProfileComplete_1);
            _tmpIsProfileComplete_1 = _tmp_39 != 0;
            _tmpUser.setProfileComplete(_tmpIsProfileComplete_1);
            final Boolean _tmpIsEmailVerified_1;
            final Integer _tmp_40;
            if (_cursor.isNull(_cursorIndexOfIsEmailVerified_1)) {
              _tmp_40 = null;
            } else {
              _tmp_40 = _cursor.getInt(_cursorIndexOfIsEmailVerified_1);
            }
            _tmpIsEmailVerified_1 = _tmp_40 == null ? null : _tmp_40 != 0;
            _tmpUser.setEmailVerified(_tmpIsEmailVerified_1);
            final String _tmpLastLogin_1;
            if (_cursor.isNull(_cursorIndexOfLastLogin_1)) {
              _tmpLastLogin_1 = null;
            } else {
              _tmpLastLogin_1 = _cursor.getString(_cursorIndexOfLastLogin_1);
            }
            _tmpUser.setLastLogin(_tmpLastLogin_1);
            final String _tmpGender_1;
            if (_cursor.isNull(_cursorIndexOfGender_1)) {
              _tmpGender_1 = null;
            } else {
              _tmpGender_1 = _cursor.getString(_cursorIndexOfGender_1);
            }
            _tmpUser.setGender(_tmpGender_1);
            final String _tmpPublishedAdCount_1;
            if (_cursor.isNull(_cursorIndexOfPublishedAdCount_1)) {
              _tmpPublishedAdCount_1 = null;
            } else {
              _tmpPublishedAdCount_1 = _cursor.getString(_cursorIndexOfPublishedAdCount_1);
            }
            _tmpUser.setPublishedAdCount(_tmpPublishedAdCount_1);
            final int _tmpCredit_1;
            _tmpCredit_1 = _cursor.getInt(_cursorIndexOfCredit_1);
            _tmpUser.setCredit(_tmpCredit_1);
            final boolean _tmpIsMonetizationEnable_3;
            final int _tmp_41;
            _tmp_41 = _cursor.getInt(_cursorIndexOfIsMonetizationEnable_2);
            _tmpIsMonetizationEnable_3 = _tmp_41 != 0;
            _tmpUser.setMonetizationEnable(_tmpIsMonetizationEnable_3);
            final int _tmpDefaultAllowedPhoto_1;
            _tmpDefaultAllowedPhoto_1 = _cursor.getInt(_cursorIndexOfDefaultAllowedPhoto_1);
            _tmpUser.setDefaultAllowedPhoto(_tmpDefaultAllowedPhoto_1);
            final boolean _tmpIsActiveUser_1;
            final int _tmp_42;
            _tmp_42 = _cursor.getInt(_cursorIndexOfIsActiveUser_1);
            _tmpIsActiveUser_1 = _tmp_42 != 0;
            _tmpUser.setActiveUser(_tmpIsActiveUser_1);
            final boolean _tmpIsProAccount_1;
            final int _tmp_43;
            _tmp_43 = _cursor.getInt(_cursorIndexOfIsProAccount_1);
            _tmpIsProAccount_1 = _tmp_43 != 0;
            _tmpUser.setProAccount(_tmpIsProAccount_1);
            final boolean _tmpIsProVerified_1;
            final int _tmp_44;
            _tmp_44 = _cursor.getInt(_cursorIndexOfIsProVerified_1);
            _tmpIsProVerified_1 = _tmp_44 != 0;
            _tmpUser.setProVerified(_tmpIsProVerified_1);
            final boolean _tmpIsProSubscriptionEnabled_1;
            final int _tmp_45;
            _tmp_45 = _cursor.getInt(_cursorIndexOfIsProSubscriptionEnabled_1);
            _tmpIsProSubscriptionEnabled_1 = _tmp_45 != 0;
            _tmpUser.setProSubscriptionEnabled(_tmpIsProSubscriptionEnabled_1);
            final String _tmpProSubscriptionExpDate_1;
            if (_cursor.isNull(_cursorIndexOfProSubscriptionExpDate_1)) {
              _tmpProSubscriptionExpDate_1 = null;
            } else {
              _tmpProSubscriptionExpDate_1 = _cursor.getString(_cursorIndexOfProSubscriptionExpDate_1);
            }
            _tmpUser.setProSubscriptionExpDate(_tmpProSubscriptionExpDate_1);
            _tmpUser.setProfileCompleteActionsRequired(_tmpProfileCompleteActionsRequired_1);
            _tmpUser.setCountry(_tmpCountry_1);
            _tmpUser.setVendorInfos(_tmpVendorInfos_1);
            _tmpUser.setSubscription(_tmpSubscription_1);
            _tmpUser.setGeolocation(_tmpGeolocation_1);
            _tmpUser.setContact(_tmpContact_1);
          } else {
            _tmpUser = null;
          }
          final Photo _tmpPhoto_url;
          if (!(_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfNormal) && _cursor.isNull(_cursorIndexOfState))) {
            final String _tmpThumb;
            if (_cursor.isNull(_cursorIndexOfThumb)) {
              _tmpThumb = null;
            } else {
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            }
            final String _tmpNormal;
            if (_cursor.isNull(_cursorIndexOfNormal)) {
              _tmpNormal = null;
            } else {
              _tmpNormal = _cursor.getString(_cursorIndexOfNormal);
            }
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _tmpPhoto_url = new Photo(_tmpThumb,_tmpNormal,_tmpState);
          } else {
            _tmpPhoto_url = null;
          }
          final ApiLatLng _tmpGeolocation_2;
          if (!(_cursor.isNull(_cursorIndexOfLat_2) && _cursor.isNull(_cursorIndexOfLng_2))) {
            final double _tmpLat_2;
            _tmpLat_2 = _cursor.getDouble(_cursorIndexOfLat_2);
            final double _tmpLng_2;
            _tmpLng_2 = _cursor.getDouble(_cursorIndexOfLng_2);
            _tmpGeolocation_2 = new ApiLatLng(_tmpLat_2,_tmpLng_2);
          } else {
            _tmpGeolocation_2 = null;
          }
          final Category _tmpCategory;
          if (!(_cursor.isNull(_cursorIndexOfId_8) && _cursor.isNull(_cursorIndexOfName_6) && _cursor.isNull(_cursorIndexOfTypeCategory) && _cursor.isNull(_cursorIndexOfParent) && _cursor.isNull(_cursorIndexOfIllustration) && _cursor.isNull(_cursorIndexOfSpecializedAd_1) && _cursor.isNull(_cursorIndexOfRangeId) && _cursor.isNull(_cursorIndexOfMaxPrice) && _cursor.isNull(_cursorIndexOfMinYear) && _cursor.isNull(_cursorIndexOfMaxKm) && _cursor.isNull(_cursorIndexOfSubCategories) && _cursor.isNull(_cursorIndexOfOfferType))) {
            _tmpCategory = new Category();
            final String _tmpId_6;
            if (_cursor.isNull(_cursorIndexOfId_8)) {
              _tmpId_6 = null;
            } else {
              _tmpId_6 = _cursor.getString(_cursorIndexOfId_8);
            }
            _tmpCategory.setId(_tmpId_6);
            final String _tmpName_6;
            if (_cursor.isNull(_cursorIndexOfName_6)) {
              _tmpName_6 = null;
            } else {
              _tmpName_6 = _cursor.getString(_cursorIndexOfName_6);
            }
            _tmpCategory.setName(_tmpName_6);
            final String _tmpTypeCategory;
            if (_cursor.isNull(_cursorIndexOfTypeCategory)) {
              _tmpTypeCategory = null;
            } else {
              _tmpTypeCategory = _cursor.getString(_cursorIndexOfTypeCategory);
            }
            _tmpCategory.setTypeCategory(_tmpTypeCategory);
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            _tmpCategory.setParent(_tmpParent);
            final String _tmpIllustration;
            if (_cursor.isNull(_cursorIndexOfIllustration)) {
              _tmpIllustration = null;
            } else {
              _tmpIllustration = _cursor.getString(_cursorIndexOfIllustration);
            }
            _tmpCategory.setIllustration(_tmpIllustration);
            final int _tmpSpecializedAd;
            _tmpSpecializedAd = _cursor.getInt(_cursorIndexOfSpecializedAd_1);
            _tmpCategory.setSpecializedAd(_tmpSpecializedAd);
            final String _tmpRangeId;
            if (_cursor.isNull(_cursorIndexOfRangeId)) {
              _tmpRangeId = null;
            } else {
              _tmpRangeId = _cursor.getString(_cursorIndexOfRangeId);
            }
            _tmpCategory.setRangeId(_tmpRangeId);
            final float _tmpMaxPrice;
            _tmpMaxPrice = _cursor.getFloat(_cursorIndexOfMaxPrice);
            _tmpCategory.setMaxPrice(_tmpMaxPrice);
            final int _tmpMinYear;
            _tmpMinYear = _cursor.getInt(_cursorIndexOfMinYear);
            _tmpCategory.setMinYear(_tmpMinYear);
            final int _tmpMaxKm;
            _tmpMaxKm = _cursor.getInt(_cursorIndexOfMaxKm);
            _tmpCategory.setMaxKm(_tmpMaxKm);
            final ArrayList<Category> _tmpSubCategories;
            final String _tmp_46;
            if (_cursor.isNull(_cursorIndexOfSubCategories)) {
              _tmp_46 = null;
            } else {
              _tmp_46 = _cursor.getString(_cursorIndexOfSubCategories);
            }
            _tmpSubCategories = ChildCategoryConverter.stringToArrayList(_tmp_46);
            _tmpCategory.setSubCategories(_tmpSubCategories);
            final List<String> _tmpOfferType;
            final String _tmp_47;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmp_47 = null;
            } else {
              _tmp_47 = _cursor.getString(_cursorIndexOfOfferType);
            }
            _tmpOfferType = OfferTypeCategoryConverter.stringToList(_tmp_47);
            _tmpCategory.setOfferType(_tmpOfferType);
          } else {
            _tmpCategory = null;
          }
          final Country _tmpCountry_2;
          if (!(_cursor.isNull(_cursorIndexOfId_9) && _cursor.isNull(_cursorIndexOfCode_2) && _cursor.isNull(_cursorIndexOfName_7) && _cursor.isNull(_cursorIndexOfZipCode_2) && _cursor.isNull(_cursorIndexOfIsProEnabled_2) && _cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled_2) && _cursor.isNull(_cursorIndexOfIsFinanceable_3) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_4) && _cursor.isNull(_cursorIndexOfCurrencyId_2) && _cursor.isNull(_cursorIndexOfCurrencyName_2))) {
            final Currency _tmpCurrency_2;
            if (!(_cursor.isNull(_cursorIndexOfCurrencyId_2) && _cursor.isNull(_cursorIndexOfCurrencyName_2))) {
              _tmpCurrency_2 = new Currency();
              final String _tmpCurrencyId_2;
              if (_cursor.isNull(_cursorIndexOfCurrencyId_2)) {
                _tmpCurrencyId_2 = null;
              } else {
                _tmpCurrencyId_2 = _cursor.getString(_cursorIndexOfCurrencyId_2);
              }
              _tmpCurrency_2.setCurrencyId(_tmpCurrencyId_2);
              final String _tmpCurrencyName_2;
              if (_cursor.isNull(_cursorIndexOfCurrencyName_2)) {
                _tmpCurrencyName_2 = null;
              } else {
                _tmpCurrencyName_2 = _cursor.getString(_cursorIndexOfCurrencyName_2);
              }
              _tmpCurrency_2.setCurrencyName(_tmpCurrencyName_2);
            } else {
              _tmpCurrency_2 = null;
            }
            _tmpCountry_2 = new Country();
            final int _tmpId_7;
            _tmpId_7 = _cursor.getInt(_cursorIndexOfId_9);
            _tmpCountry_2.setId(_tmpId_7);
            final String _tmpCode_2;
            if (_cursor.isNull(_cursorIndexOfCode_2)) {
              _tmpCode_2 = null;
            } else {
              _tmpCode_2 = _cursor.getString(_cursorIndexOfCode_2);
            }
            _tmpCountry_2.setCode(_tmpCode_2);
            final String _tmpName_7;
            if (_cursor.isNull(_cursorIndexOfName_7)) {
              _tmpName_7 = null;
            } else {
              _tmpName_7 = _cursor.getString(_cursorIndexOfName_7);
            }
            _tmpCountry_2.setName(_tmpName_7);
            final String _tmpZipCode_2;
            if (_cursor.isNull(_cursorIndexOfZipCode_2)) {
              _tmpZipCode_2 = null;
            } else {
              _tmpZipCode_2 = _cursor.getString(_cursorIndexOfZipCode_2);
            }
            _tmpCountry_2.setZipCode(_tmpZipCode_2);
            final boolean _tmpIsProEnabled_2;
            final int _tmp_48;
            _tmp_48 = _cursor.getInt(_cursorIndexOfIsProEnabled_2);
            _tmpIsProEnabled_2 = _tmp_48 != 0;
            _tmpCountry_2.setProEnabled(_tmpIsProEnabled_2);
            final boolean _tmpIsPaidSubscriptionEnabled_2;
            final int _tmp_49;
            _tmp_49 = _cursor.getInt(_cursorIndexOfIsPaidSubscriptionEnabled_2);
            _tmpIsPaidSubscriptionEnabled_2 = _tmp_49 != 0;
            _tmpCountry_2.setPaidSubscriptionEnabled(_tmpIsPaidSubscriptionEnabled_2);
            final boolean _tmpIsFinanceable_2;
            final int _tmp_50;
            _tmp_50 = _cursor.getInt(_cursorIndexOfIsFinanceable_3);
            _tmpIsFinanceable_2 = _tmp_50 != 0;
            _tmpCountry_2.setFinanceable(_tmpIsFinanceable_2);
            final boolean _tmpIsMonetizationEnable_4;
            final int _tmp_51;
            _tmp_51 = _cursor.getInt(_cursorIndexOfIsMonetizationEnable_4);
            _tmpIsMonetizationEnable_4 = _tmp_51 != 0;
            _tmpCountry_2.setMonetizationEnable(_tmpIsMonetizationEnable_4);
            _tmpCountry_2.setCurrency(_tmpCurrency_2);
          } else {
            _tmpCountry_2 = null;
          }
          final Locality _tmpLocality_2;
          if (!(_cursor.isNull(_cursorIndexOfId_10) && _cursor.isNull(_cursorIndexOfName_8) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfLatitude_4) && _cursor.isNull(_cursorIndexOfLongitude_4) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSubLocalities) && _cursor.isNull(_cursorIndexOfIsPublic))) {
            _tmpLocality_2 = new Locality();
            final int _tmpId_8;
            _tmpId_8 = _cursor.getInt(_cursorIndexOfId_10);
            _tmpLocality_2.setId(_tmpId_8);
            final String _tmpName_8;
            if (_cursor.isNull(_cursorIndexOfName_8)) {
              _tmpName_8 = null;
            } else {
              _tmpName_8 = _cursor.getString(_cursorIndexOfName_8);
            }
            _tmpLocality_2.setName(_tmpName_8);
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            _tmpLocality_2.setCountryId(_tmpCountryId);
            final double _tmpLatitude_4;
            _tmpLatitude_4 = _cursor.getDouble(_cursorIndexOfLatitude_4);
            _tmpLocality_2.setLatitude(_tmpLatitude_4);
            final double _tmpLongitude_4;
            _tmpLongitude_4 = _cursor.getDouble(_cursorIndexOfLongitude_4);
            _tmpLocality_2.setLongitude(_tmpLongitude_4);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _tmpLocality_2.setParentId(_tmpParentId);
            final ArrayList<Locality> _tmpSubLocalities;
            final String _tmp_52;
            if (_cursor.isNull(_cursorIndexOfSubLocalities)) {
              _tmp_52 = null;
            } else {
              _tmp_52 = _cursor.getString(_cursorIndexOfSubLocalities);
            }
            _tmpSubLocalities = ChildLocalityConverter.stringToArrayList(_tmp_52);
            _tmpLocality_2.setSubLocalities(_tmpSubLocalities);
            final boolean _tmpIsPublic;
            final int _tmp_53;
            _tmp_53 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_53 != 0;
            _tmpLocality_2.setPublic(_tmpIsPublic);
          } else {
            _tmpLocality_2 = null;
          }
          final Stats _tmpStats;
          if (!(_cursor.isNull(_cursorIndexOfViews) && _cursor.isNull(_cursorIndexOfFavorites) && _cursor.isNull(_cursorIndexOfContacts))) {
            final int _tmpViews;
            _tmpViews = _cursor.getInt(_cursorIndexOfViews);
            final int _tmpFavorites;
            _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
            final int _tmpContacts;
            _tmpContacts = _cursor.getInt(_cursorIndexOfContacts);
            _tmpStats = new Stats(_tmpViews,_tmpFavorites,_tmpContacts);
          } else {
            _tmpStats = null;
          }
          _tmpAd = new Ad();
          final int _tmpId_9;
          _tmpId_9 = _cursor.getInt(_cursorIndexOfId_4);
          _tmpAd.setId(_tmpId_9);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpAd.setTitle(_tmpTitle);
          final String _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
          }
          _tmpAd.setPrice(_tmpPrice);
          final String _tmpCurrency_3;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency_3 = null;
          } else {
            _tmpCurrency_3 = _cursor.getString(_cursorIndexOfCurrency);
          }
          _tmpAd.setCurrency(_tmpCurrency_3);
          final String _tmpAdReviewState;
          if (_cursor.isNull(_cursorIndexOfAdReviewState)) {
            _tmpAdReviewState = null;
          } else {
            _tmpAdReviewState = _cursor.getString(_cursorIndexOfAdReviewState);
          }
          _tmpAd.setAdReviewState(_tmpAdReviewState);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpAd.setDescription(_tmpDescription);
          final String _tmpAdType;
          if (_cursor.isNull(_cursorIndexOfAdType)) {
            _tmpAdType = null;
          } else {
            _tmpAdType = _cursor.getString(_cursorIndexOfAdType);
          }
          _tmpAd.setAdType(_tmpAdType);
          final String _tmpServerDateTime;
          if (_cursor.isNull(_cursorIndexOfServerDateTime)) {
            _tmpServerDateTime = null;
          } else {
            _tmpServerDateTime = _cursor.getString(_cursorIndexOfServerDateTime);
          }
          _tmpAd.setServerDateTime(_tmpServerDateTime);
          final String _tmpExpiryDate;
          if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
            _tmpExpiryDate = null;
          } else {
            _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
          }
          _tmpAd.setExpiryDate(_tmpExpiryDate);
          final String _tmpCreationDate;
          if (_cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmpCreationDate = null;
          } else {
            _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
          }
          _tmpAd.setCreationDate(_tmpCreationDate);
          final String _tmpListingDate;
          if (_cursor.isNull(_cursorIndexOfListingDate)) {
            _tmpListingDate = null;
          } else {
            _tmpListingDate = _cursor.getString(_cursorIndexOfListingDate);
          }
          _tmpAd.setListingDate(_tmpListingDate);
          final boolean _tmpIsUserAuthor;
          final int _tmp_54;
          _tmp_54 = _cursor.getInt(_cursorIndexOfIsUserAuthor);
          _tmpIsUserAuthor = _tmp_54 != 0;
          _tmpAd.setUserAuthor(_tmpIsUserAuthor);
          final boolean _tmpIsDelivery;
          final int _tmp_55;
          _tmp_55 = _cursor.getInt(_cursorIndexOfIsDelivery);
          _tmpIsDelivery = _tmp_55 != 0;
          _tmpAd.setIsDelivery(_tmpIsDelivery);
          final String _tmpOfferNumber;
          if (_cursor.isNull(_cursorIndexOfOfferNumber)) {
            _tmpOfferNumber = null;
          } else {
            _tmpOfferNumber = _cursor.getString(_cursorIndexOfOfferNumber);
          }
          _tmpAd.setOfferNumber(_tmpOfferNumber);
          final String _tmpCommentNumber;
          if (_cursor.isNull(_cursorIndexOfCommentNumber)) {
            _tmpCommentNumber = null;
          } else {
            _tmpCommentNumber = _cursor.getString(_cursorIndexOfCommentNumber);
          }
          _tmpAd.setCommentNumber(_tmpCommentNumber);
          final String _tmpIsFavorite;
          if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
            _tmpIsFavorite = null;
          } else {
            _tmpIsFavorite = _cursor.getString(_cursorIndexOfIsFavorite);
          }
          _tmpAd.setIsFavorite(_tmpIsFavorite);
          final String _tmpPlaceholderColor;
          if (_cursor.isNull(_cursorIndexOfPlaceholderColor)) {
            _tmpPlaceholderColor = null;
          } else {
            _tmpPlaceholderColor = _cursor.getString(_cursorIndexOfPlaceholderColor);
          }
          _tmpAd.setPlaceholderColor(_tmpPlaceholderColor);
          final String _tmpBothRated;
          if (_cursor.isNull(_cursorIndexOfBothRated)) {
            _tmpBothRated = null;
          } else {
            _tmpBothRated = _cursor.getString(_cursorIndexOfBothRated);
          }
          _tmpAd.setBothRated(_tmpBothRated);
          final String _tmpPhone_2;
          if (_cursor.isNull(_cursorIndexOfPhone_1)) {
            _tmpPhone_2 = null;
          } else {
            _tmpPhone_2 = _cursor.getString(_cursorIndexOfPhone_1);
          }
          _tmpAd.setPhone(_tmpPhone_2);
          final double _tmpDistance;
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
          _tmpAd.setDistance(_tmpDistance);
          final String _tmpAdNumber_2;
          if (_cursor.isNull(_cursorIndexOfAdNumber_1)) {
            _tmpAdNumber_2 = null;
          } else {
            _tmpAdNumber_2 = _cursor.getString(_cursorIndexOfAdNumber_1);
          }
          _tmpAd.setAdNumber(_tmpAdNumber_2);
          final String _tmpFavoriteNumber_2;
          if (_cursor.isNull(_cursorIndexOfFavoriteNumber_1)) {
            _tmpFavoriteNumber_2 = null;
          } else {
            _tmpFavoriteNumber_2 = _cursor.getString(_cursorIndexOfFavoriteNumber_1);
          }
          _tmpAd.setFavoriteNumber(_tmpFavoriteNumber_2);
          final String _tmpViewNumber;
          if (_cursor.isNull(_cursorIndexOfViewNumber)) {
            _tmpViewNumber = null;
          } else {
            _tmpViewNumber = _cursor.getString(_cursorIndexOfViewNumber);
          }
          _tmpAd.setViewNumber(_tmpViewNumber);
          final String _tmpSource;
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
          }
          _tmpAd.setSource(_tmpSource);
          final boolean _tmpAllCountry;
          final int _tmp_56;
          _tmp_56 = _cursor.getInt(_cursorIndexOfAllCountry);
          _tmpAllCountry = _tmp_56 != 0;
          _tmpAd.setAllCountry(_tmpAllCountry);
          final boolean _tmpIsDiscount;
          final int _tmp_57;
          _tmp_57 = _cursor.getInt(_cursorIndexOfIsDiscount);
          _tmpIsDiscount = _tmp_57 != 0;
          _tmpAd.setDiscount(_tmpIsDiscount);
          final int _tmpSpecializedAd_1;
          _tmpSpecializedAd_1 = _cursor.getInt(_cursorIndexOfSpecializedAd);
          _tmpAd.setSpecializedAd(_tmpSpecializedAd_1);
          final boolean _tmpIsSponsored;
          final int _tmp_58;
          _tmp_58 = _cursor.getInt(_cursorIndexOfIsSponsored);
          _tmpIsSponsored = _tmp_58 != 0;
          _tmpAd.setSponsored(_tmpIsSponsored);
          final boolean _tmpIsExchangeAccepted;
          final int _tmp_59;
          _tmp_59 = _cursor.getInt(_cursorIndexOfIsExchangeAccepted);
          _tmpIsExchangeAccepted = _tmp_59 != 0;
          _tmpAd.setExchangeAccepted(_tmpIsExchangeAccepted);
          final boolean _tmpIsUrgent;
          final int _tmp_60;
          _tmp_60 = _cursor.getInt(_cursorIndexOfIsUrgent);
          _tmpIsUrgent = _tmp_60 != 0;
          _tmpAd.setUrgent(_tmpIsUrgent);
          final boolean _tmpIsNew;
          final int _tmp_61;
          _tmp_61 = _cursor.getInt(_cursorIndexOfIsNew);
          _tmpIsNew = _tmp_61 != 0;
          _tmpAd.setNew(_tmpIsNew);
          final boolean _tmpHomepageSponsoring;
          final int _tmp_62;
          _tmp_62 = _cursor.getInt(_cursorIndexOfHomepageSponsoring);
          _tmpHomepageSponsoring = _tmp_62 != 0;
          _tmpAd.setHomepageSponsoring(_tmpHomepageSponsoring);
          final float _tmpMileage;
          _tmpMileage = _cursor.getFloat(_cursorIndexOfMileage);
          _tmpAd.setMileage(_tmpMileage);
          final int _tmpTransmission;
          _tmpTransmission = _cursor.getInt(_cursorIndexOfTransmission);
          _tmpAd.setTransmission(_tmpTransmission);
          final int _tmpFuel;
          _tmpFuel = _cursor.getInt(_cursorIndexOfFuel);
          _tmpAd.setFuel(_tmpFuel);
          final int _tmpYear;
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          _tmpAd.setYear(_tmpYear);
          final String _tmpAutoMaker;
          if (_cursor.isNull(_cursorIndexOfAutoMaker)) {
            _tmpAutoMaker = null;
          } else {
            _tmpAutoMaker = _cursor.getString(_cursorIndexOfAutoMaker);
          }
          _tmpAd.setAutoMaker(_tmpAutoMaker);
          final String _tmpAutoModel;
          if (_cursor.isNull(_cursorIndexOfAutoModel)) {
            _tmpAutoModel = null;
          } else {
            _tmpAutoModel = _cursor.getString(_cursorIndexOfAutoModel);
          }
          _tmpAd.setAutoModel(_tmpAutoModel);
          final int _tmpShower;
          _tmpShower = _cursor.getInt(_cursorIndexOfShower);
          _tmpAd.setShower(_tmpShower);
          final int _tmpAllRoom;
          _tmpAllRoom = _cursor.getInt(_cursorIndexOfAllRoom);
          _tmpAd.setAllRoom(_tmpAllRoom);
          final float _tmpSurface;
          _tmpSurface = _cursor.getFloat(_cursorIndexOfSurface);
          _tmpAd.setSurface(_tmpSurface);
          final String _tmpSurfaceUnit;
          if (_cursor.isNull(_cursorIndexOfSurfaceUnit)) {
            _tmpSurfaceUnit = null;
          } else {
            _tmpSurfaceUnit = _cursor.getString(_cursorIndexOfSurfaceUnit);
          }
          _tmpAd.setSurfaceUnit(_tmpSurfaceUnit);
          final int _tmpFloor;
          _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
          _tmpAd.setFloor(_tmpFloor);
          final String _tmpTypeGood;
          if (_cursor.isNull(_cursorIndexOfTypeGood)) {
            _tmpTypeGood = null;
          } else {
            _tmpTypeGood = _cursor.getString(_cursorIndexOfTypeGood);
          }
          _tmpAd.setTypeGood(_tmpTypeGood);
          final int _tmpDealType;
          _tmpDealType = _cursor.getInt(_cursorIndexOfDealType);
          _tmpAd.setDealType(_tmpDealType);
          final int _tmpAmountDiscount;
          _tmpAmountDiscount = _cursor.getInt(_cursorIndexOfAmountDiscount);
          _tmpAd.setAmountDiscount(_tmpAmountDiscount);
          final String _tmpDealCustomTitle;
          if (_cursor.isNull(_cursorIndexOfDealCustomTitle)) {
            _tmpDealCustomTitle = null;
          } else {
            _tmpDealCustomTitle = _cursor.getString(_cursorIndexOfDealCustomTitle);
          }
          _tmpAd.setDealCustomTitle(_tmpDealCustomTitle);
          final String _tmpIsInAdList;
          if (_cursor.isNull(_cursorIndexOfIsInAdList)) {
            _tmpIsInAdList = null;
          } else {
            _tmpIsInAdList = _cursor.getString(_cursorIndexOfIsInAdList);
          }
          _tmpAd.setIsInAdList(_tmpIsInAdList);
          final String _tmpIsInSearchList;
          if (_cursor.isNull(_cursorIndexOfIsInSearchList)) {
            _tmpIsInSearchList = null;
          } else {
            _tmpIsInSearchList = _cursor.getString(_cursorIndexOfIsInSearchList);
          }
          _tmpAd.setIsInSearchList(_tmpIsInSearchList);
          final String _tmpSearchId;
          if (_cursor.isNull(_cursorIndexOfSearchId)) {
            _tmpSearchId = null;
          } else {
            _tmpSearchId = _cursor.getString(_cursorIndexOfSearchId);
          }
          _tmpAd.setSearchId(_tmpSearchId);
          final String _tmpIsInUsersAdList;
          if (_cursor.isNull(_cursorIndexOfIsInUsersAdList)) {
            _tmpIsInUsersAdList = null;
          } else {
            _tmpIsInUsersAdList = _cursor.getString(_cursorIndexOfIsInUsersAdList);
          }
          _tmpAd.setIsInUsersAdList(_tmpIsInUsersAdList);
          final String _tmpIsInNotification;
          if (_cursor.isNull(_cursorIndexOfIsInNotification)) {
            _tmpIsInNotification = null;
          } else {
            _tmpIsInNotification = _cursor.getString(_cursorIndexOfIsInNotification);
          }
          _tmpAd.setIsInNotification(_tmpIsInNotification);
          final ArrayList<Ad> _tmpCollection;
          final String _tmp_63;
          if (_cursor.isNull(_cursorIndexOfCollection)) {
            _tmp_63 = null;
          } else {
            _tmp_63 = _cursor.getString(_cursorIndexOfCollection);
          }
          _tmpCollection = AdsCollectionConverter.stringToArrayList(_tmp_63);
          _tmpAd.setCollection(_tmpCollection);
          final String _tmpAddress_2;
          if (_cursor.isNull(_cursorIndexOfAddress_1)) {
            _tmpAddress_2 = null;
          } else {
            _tmpAddress_2 = _cursor.getString(_cursorIndexOfAddress_1);
          }
          _tmpAd.setAddress(_tmpAddress_2);
          final int _tmpSeats;
          _tmpSeats = _cursor.getInt(_cursorIndexOfSeats);
          _tmpAd.setSeats(_tmpSeats);
          final String _tmpModerationMessage;
          if (_cursor.isNull(_cursorIndexOfModerationMessage)) {
            _tmpModerationMessage = null;
          } else {
            _tmpModerationMessage = _cursor.getString(_cursorIndexOfModerationMessage);
          }
          _tmpAd.setModerationMessage(_tmpModerationMessage);
          final int _tmpMaxAllowedPhotos;
          _tmpMaxAllowedPhotos = _cursor.getInt(_cursorIndexOfMaxAllowedPhotos);
          _tmpAd.setMaxAllowedPhotos(_tmpMaxAllowedPhotos);
          final boolean _tmpIsPaid;
          final int _tmp_64;
          _tmp_64 = _cursor.getInt(_cursorIndexOfIsPaid);
          _tmpIsPaid = _tmp_64 != 0;
          _tmpAd.setPaid(_tmpIsPaid);
          final String _tmpDateValidation;
          if (_cursor.isNull(_cursorIndexOfDateValidation)) {
            _tmpDateValidation = null;
          } else {
            _tmpDateValidation = _cursor.getString(_cursorIndexOfDateValidation);
          }
          _tmpAd.setDateValidation(_tmpDateValidation);
          final List<Photo> _tmpImages;
          final String _tmp_65;
          if (_cursor.isNull(_cursorIndexOfImages)) {
            _tmp_65 = null;
          } else {
            _tmp_65 = _cursor.getString(_cursorIndexOfImages);
          }
          _tmpImages = ImagesTypeConverter.toBoostType(_tmp_65);
          _tmpAd.setImages(_tmpImages);
          final List<BoostType> _tmpBoostTypes;
          final String _tmp_66;
          if (_cursor.isNull(_cursorIndexOfBoostTypes)) {
            _tmp_66 = null;
          } else {
            _tmp_66 = _cursor.getString(_cursorIndexOfBoostTypes);
          }
          _tmpBoostTypes = BoostedTypeConverter.toBoostType(_tmp_66);
          _tmpAd.setBoostTypes(_tmpBoostTypes);
          final Boolean _tmpIsFinanceable_3;
          final Integer _tmp_67;
          if (_cursor.isNull(_cursorIndexOfIsFinanceable_1)) {
            _tmp_67 = null;
          } else {
            _tmp_67 = _cursor.getInt(_cursorIndexOfIsFinanceable_1);
          }
          _tmpIsFinanceable_3 = _tmp_67 == null ? null : _tmp_67 != 0;
          _tmpAd.setIsFinanceable(_tmpIsFinanceable_3);
          final String _tmpFinanceableMonthlyPayment;
          if (_cursor.isNull(_cursorIndexOfFinanceableMonthlyPayment)) {
            _tmpFinanceableMonthlyPayment = null;
          } else {
            _tmpFinanceableMonthlyPayment = _cursor.getString(_cursorIndexOfFinanceableMonthlyPayment);
          }
          _tmpAd.setFinanceableMonthlyPayment(_tmpFinanceableMonthlyPayment);
          final String _tmpCountryCode;
          if (_cursor.isNull(_cursorIndexOfCountryCode)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
          }
          _tmpAd.setCountryCode(_tmpCountryCode);
          _tmpAd.photo_pack_cart_id = _cursor.getInt(_cursorIndexOfPhoto_pack_cart_id);
          final int _tmp_68;
          _tmp_68 = _cursor.getInt(_cursorIndexOfIs_pack_photo_activated);
          _tmpAd.is_pack_photo_activated = _tmp_68 != 0;
          final String _tmp_69;
          if (_cursor.isNull(_cursorIndexOfLocal_photo_paths)) {
            _tmp_69 = null;
          } else {
            _tmp_69 = _cursor.getString(_cursorIndexOfLocal_photo_paths);
          }
          _tmpAd.local_photo_paths = OfferTypeCategoryConverter.stringToList(_tmp_69);
          _tmpAd.setUser(_tmpUser);
          _tmpAd.setPhoto_url(_tmpPhoto_url);
          _tmpAd.setGeolocation(_tmpGeolocation_2);
          _tmpAd.setCategory(_tmpCategory);
          _tmpAd.setCountry(_tmpCountry_2);
          _tmpAd.setLocality(_tmpLocality_2);
          _tmpAd.setStats(_tmpStats);
        } else {
          _tmpAd = null;
        }
        final User _tmpRater;
        if (!(_cursor.isNull(_cursorIndexOfId_11) && _cursor.isNull(_cursorIndexOfUsername_2) && _cursor.isNull(_cursorIndexOfName_9) && _cursor.isNull(_cursorIndexOfEmail_4) && _cursor.isNull(_cursorIndexOfPassword_2) && _cursor.isNull(_cursorIndexOfToken_2) && _cursor.isNull(_cursorIndexOfIsContactFriend_2) && _cursor.isNull(_cursorIndexOfIsFacebookFriend_2) && _cursor.isNull(_cursorIndexOfRating_2) && _cursor.isNull(_cursorIndexOfUserMainPhoto_2) && _cursor.isNull(_cursorIndexOfIsMigratedSubscriptions_2) && _cursor.isNull(_cursorIndexOfWhatsapp_2) && _cursor.isNull(_cursorIndexOfTelephone_2) && _cursor.isNull(_cursorIndexOfBirthday_2) && _cursor.isNull(_cursorIndexOfAddress_3) && _cursor.isNull(_cursorIndexOfFavoriteNumber_3) && _cursor.isNull(_cursorIndexOfAdNumber_3) && _cursor.isNull(_cursorIndexOfFollowers_2) && _cursor.isNull(_cursorIndexOfFollowings_2) && _cursor.isNull(_cursorIndexOfRegistrationDate_2) && _cursor.isNull(_cursorIndexOfSellingNumber_2) && _cursor.isNull(_cursorIndexOfSoldNumber_2) && _cursor.isNull(_cursorIndexOfRateNumber_2) && _cursor.isNull(_cursorIndexOfIsFollowing_2) && _cursor.isNull(_cursorIndexOfFirebaseAuthToken_2) && _cursor.isNull(_cursorIndexOfFacebookUserId_2) && _cursor.isNull(_cursorIndexOfNotificationState_2) && _cursor.isNull(_cursorIndexOfCity_2) && _cursor.isNull(_cursorIndexOfLatitude_5) && _cursor.isNull(_cursorIndexOfLongitude_5) && _cursor.isNull(_cursorIndexOfLocality_2) && _cursor.isNull(_cursorIndexOfIsProfileComplete_2) && _cursor.isNull(_cursorIndexOfIsEmailVerified_2) && _cursor.isNull(_cursorIndexOfLastLogin_2) && _cursor.isNull(_cursorIndexOfGender_2) && _cursor.isNull(_cursorIndexOfPublishedAdCount_2) && _cursor.isNull(_cursorIndexOfCredit_2) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_5) && _cursor.isNull(_cursorIndexOfDefaultAllowedPhoto_2) && _cursor.isNull(_cursorIndexOfIsActiveUser_2) && _cursor.isNull(_cursorIndexOfIsProAccount_2) && _cursor.isNull(_cursorIndexOfIsProVerified_2) && _cursor.isNull(_cursorIndexOfIsProSubscriptionEnabled_2) && _cursor.isNull(_cursorIndexOfProSubscriptionExpDate_2) && _cursor.isNull(_cursorIndexOfVerifyEmail_2) && _cursor.isNull(_cursorIndexOfFillMissingData_2) && _cursor.isNull(_cursorIndexOfId_12) && _cursor.isNull(_cursorIndexOfCode_3) && _cursor.isNull(_cursorIndexOfName_10) && _cursor.isNull(_cursorIndexOfZipCode_3) && _cursor.isNull(_cursorIndexOfIsProEnabled_3) && _cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled_3) && _cursor.isNull(_cursorIndexOfIsFinanceable_4) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_6) && _cursor.isNull(_cursorIndexOfCurrencyId_3) && _cursor.isNull(_cursorIndexOfCurrencyName_3) && _cursor.isNull(_cursorIndexOfAbout_2) && _cursor.isNull(_cursorIndexOfCategories_2) && _cursor.isNull(_cursorIndexOfWebsite_2) && _cursor.isNull(_cursorIndexOfFacebook_2) && _cursor.isNull(_cursorIndexOfInstagram_2) && _cursor.isNull(_cursorIndexOfPhysical_address_2) && _cursor.isNull(_cursorIndexOfLatitude_6) && _cursor.isNull(_cursorIndexOfLongitude_6) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfEnd_2) && _cursor.isNull(_cursorIndexOfFeature_adlistingrefresh_2) && _cursor.isNull(_cursorIndexOfFeature_adspack_2) && _cursor.isNull(_cursorIndexOfFeature_creditspack_2) && _cursor.isNull(_cursorIndexOfFeature_proprofile_2) && _cursor.isNull(_cursorIndexOfId_13) && _cursor.isNull(_cursorIndexOfIs_active_2) && _cursor.isNull(_cursorIndexOfLevel_icon_2) && _cursor.isNull(_cursorIndexOfMkt_campaigndisplay_2) && _cursor.isNull(_cursorIndexOfMkt_marketingpack_2) && _cursor.isNull(_cursorIndexOfName_11) && _cursor.isNull(_cursorIndexOfStart_2) && _cursor.isNull(_cursorIndexOfTimestamp_2) && _cursor.isNull(_cursorIndexOfTransaction_ref_2) && _cursor.isNull(_cursorIndexOfVertical_2) && _cursor.isNull(_cursorIndexOfFeature_proprofile_activation_is_pending_2) && _cursor.isNull(_cursorIndexOfExpiration_remaining_days_2) && _cursor.isNull(_cursorIndexOfIs_expired_2) && _cursor.isNull(_cursorIndexOfIs_expired_after_time_window_2) && _cursor.isNull(_cursorIndexOfIs_expired_before_time_window_2) && _cursor.isNull(_cursorIndexOfRenewal_remaining_days_2) && _cursor.isNull(_cursorIndexOfLat_3) && _cursor.isNull(_cursorIndexOfLng_3) && _cursor.isNull(_cursorIndexOfPhone_3) && _cursor.isNull(_cursorIndexOfWhatsapp_phone_2) && _cursor.isNull(_cursorIndexOfEmail_5))) {
          final APISignUpResponse.ProfileCompleteActionsRequired _tmpProfileCompleteActionsRequired_2;
          if (!(_cursor.isNull(_cursorIndexOfVerifyEmail_2) && _cursor.isNull(_cursorIndexOfFillMissingData_2))) {
            final boolean _tmpVerifyEmail_2;
            final int _tmp_70;
            _tmp_70 = _cursor.getInt(_cursorIndexOfVerifyEmail_2);
            _tmpVerifyEmail_2 = _tmp_70 != 0;
            final List<String> _tmpFillMissingData_2;
            final String _tmp_71;
            if (_cursor.isNull(_cursorIndexOfFillMissingData_2)) {
              _tmp_71 = null;
            } else {
              _tmp_71 = _cursor.getString(_cursorIndexOfFillMissingData_2);
            }
            _tmpFillMissingData_2 = OfferTypeCategoryConverter.stringToList(_tmp_71);
            _tmpProfileCompleteActionsRequired_2 = new APISignUpResponse.ProfileCompleteActionsRequired(_tmpVerifyEmail_2,_tmpFillMissingData_2);
          } else {
            _tmpProfileCompleteActionsRequired_2 = null;
          }
          final Country _tmpCountry_3;
          if (!(_cursor.isNull(_cursorIndexOfId_12) && _cursor.isNull(_cursorIndexOfCode_3) && _cursor.isNull(_cursorIndexOfName_10) && _cursor.isNull(_cursorIndexOfZipCode_3) && _cursor.isNull(_cursorIndexOfIsProEnabled_3) && _cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled_3) && _cursor.isNull(_cursorIndexOfIsFinanceable_4) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_6) && _cursor.isNull(_cursorIndexOfCurrencyId_3) && _cursor.isNull(_cursorIndexOfCurrencyName_3))) {
            final Currency _tmpCurrency_4;
            if (!(_cursor.isNull(_cursorIndexOfCurrencyId_3) && _cursor.isNull(_cursorIndexOfCurrencyName_3))) {
              _tmpCurrency_4 = new Currency();
              final String _tmpCurrencyId_3;
              if (_cursor.isNull(_cursorIndexOfCurrencyId_3)) {
                _tmpCurrencyId_3 = null;
              } else {
                _tmpCurrencyId_3 = _cursor.getString(_cursorIndexOfCurrencyId_3);
              }
              _tmpCurrency_4.setCurrencyId(_tmpCurrencyId_3);
              final String _tmpCurrencyName_3;
              if (_cursor.isNull(_cursorIndexOfCurrencyName_3)) {
                _tmpCurrencyName_3 = null;
              } else {
                _tmpCurrencyName_3 = _cursor.getString(_cursorIndexOfCurrencyName_3);
              }
              _tmpCurrency_4.setCurrencyName(_tmpCurrencyName_3);
            } else {
              _tmpCurrency_4 = null;
            }
            _tmpCountry_3 = new Country();
            final int _tmpId_10;
            _tmpId_10 = _cursor.getInt(_cursorIndexOfId_12);
            _tmpCountry_3.setId(_tmpId_10);
            final String _tmpCode_3;
            if (_cursor.isNull(_cursorIndexOfCode_3)) {
              _tmpCode_3 = null;
            } else {
              _tmpCode_3 = _cursor.getString(_cursorIndexOfCode_3);
            }
            _tmpCountry_3.setCode(_tmpCode_3);
            final String _tmpName_9;
            if (_cursor.isNull(_cursorIndexOfName_10)) {
              _tmpName_9 = null;
            } else {
              _tmpName_9 = _cursor.getString(_cursorIndexOfName_10);
            }
            _tmpCountry_3.setName(_tmpName_9);
            final String _tmpZipCode_3;
            if (_cursor.isNull(_cursorIndexOfZipCode_3)) {
              _tmpZipCode_3 = null;
            } else {
              _tmpZipCode_3 = _cursor.getString(_cursorIndexOfZipCode_3);
            }
            _tmpCountry_3.setZipCode(_tmpZipCode_3);
            final boolean _tmpIsProEnabled_3;
            final int _tmp_72;
            _tmp_72 = _cursor.getInt(_cursorIndexOfIsProEnabled_3);
            _tmpIsProEnabled_3 = _tmp_72 != 0;
            _tmpCountry_3.setProEnabled(_tmpIsProEnabled_3);
            final boolean _tmpIsPaidSubscriptionEnabled_3;
            final int _tmp_73;
            _tmp_73 = _cursor.getInt(_cursorIndexOfIsPaidSubscriptionEnabled_3);
            _tmpIsPaidSubscriptionEnabled_3 = _tmp_73 != 0;
            _tmpCountry_3.setPaidSubscriptionEnabled(_tmpIsPaidSubscriptionEnabled_3);
            final boolean _tmpIsFinanceable_4;
            final int _tmp_74;
            _tmp_74 = _cursor.getInt(_cursorIndexOfIsFinanceable_4);
            _tmpIsFinanceable_4 = _tmp_74 != 0;
            _tmpCountry_3.setFinanceable(_tmpIsFinanceable_4);
            final boolean _tmpIsMonetizationEnable_5;
            final int _tmp_75;
            _tmp_75 = _cursor.getInt(_cursorIndexOfIsMonetizationEnable_6);
            _tmpIsMonetizationEnable_5 = _tmp_75 != 0;
            _tmpCountry_3.setMonetizationEnable(_tmpIsMonetizationEnable_5);
            _tmpCountry_3.setCurrency(_tmpCurrency_4);
          } else {
            _tmpCountry_3 = null;
          }
          final APISignUpResponse.VendorInfos _tmpVendorInfos_2;
          if (!(_cursor.isNull(_cursorIndexOfAbout_2) && _cursor.isNull(_cursorIndexOfCategories_2) && _cursor.isNull(_cursorIndexOfWebsite_2) && _cursor.isNull(_cursorIndexOfFacebook_2) && _cursor.isNull(_cursorIndexOfInstagram_2) && _cursor.isNull(_cursorIndexOfPhysical_address_2) && _cursor.isNull(_cursorIndexOfLatitude_6) && _cursor.isNull(_cursorIndexOfLongitude_6))) {
            final String _tmpAbout_2;
            if (_cursor.isNull(_cursorIndexOfAbout_2)) {
              _tmpAbout_2 = null;
            } else {
              _tmpAbout_2 = _cursor.getString(_cursorIndexOfAbout_2);
            }
            final List<APISignUpResponse.FavoriteCategories> _tmpCategories_2;
            final String _tmp_76;
            if (_cursor.isNull(_cursorIndexOfCategories_2)) {
              _tmp_76 = null;
            } else {
              _tmp_76 = _cursor.getString(_cursorIndexOfCategories_2);
            }
            _tmpCategories_2 = FavCategoriesConverter.stringToList(_tmp_76);
            final String _tmpWebsite_2;
            if (_cursor.isNull(_cursorIndexOfWebsite_2)) {
              _tmpWebsite_2 = null;
            } else {
              _tmpWebsite_2 = _cursor.getString(_cursorIndexOfWebsite_2);
            }
            final String _tmpFacebook_2;
            if (_cursor.isNull(_cursorIndexOfFacebook_2)) {
              _tmpFacebook_2 = null;
            } else {
              _tmpFacebook_2 = _cursor.getString(_cursorIndexOfFacebook_2);
            }
            final String _tmpInstagram_2;
            if (_cursor.isNull(_cursorIndexOfInstagram_2)) {
              _tmpInstagram_2 = null;
            } else {
              _tmpInstagram_2 = _cursor.getString(_cursorIndexOfInstagram_2);
            }
            final String _tmpPhysical_address_2;
            if (_cursor.isNull(_cursorIndexOfPhysical_address_2)) {
              _tmpPhysical_address_2 = null;
            } else {
              _tmpPhysical_address_2 = _cursor.getString(_cursorIndexOfPhysical_address_2);
            }
            final double _tmpLatitude_5;
            _tmpLatitude_5 = _cursor.getDouble(_cursorIndexOfLatitude_6);
            final double _tmpLongitude_5;
            _tmpLongitude_5 = _cursor.getDouble(_cursorIndexOfLongitude_6);
            _tmpVendorInfos_2 = new APISignUpResponse.VendorInfos(_tmpAbout_2,_tmpCategories_2,_tmpWebsite_2,_tmpFacebook_2,_tmpInstagram_2,_tmpPhysical_address_2,_tmpLatitude_5,_tmpLongitude_5);
          } else {
            _tmpVendorInfos_2 = null;
          }
          final UserPaidSubscription _tmpSubscription_2;
          if (!(_cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfEnd_2) && _cursor.isNull(_cursorIndexOfFeature_adlistingrefresh_2) && _cursor.isNull(_cursorIndexOfFeature_adspack_2) && _cursor.isNull(_cursorIndexOfFeature_creditspack_2) && _cursor.isNull(_cursorIndexOfFeature_proprofile_2) && _cursor.isNull(_cursorIndexOfId_13) && _cursor.isNull(_cursorIndexOfIs_active_2) && _cursor.isNull(_cursorIndexOfLevel_icon_2) && _cursor.isNull(_cursorIndexOfMkt_campaigndisplay_2) && _cursor.isNull(_cursorIndexOfMkt_marketingpack_2) && _cursor.isNull(_cursorIndexOfName_11) && _cursor.isNull(_cursorIndexOfStart_2) && _cursor.isNull(_cursorIndexOfTimestamp_2) && _cursor.isNull(_cursorIndexOfTransaction_ref_2) && _cursor.isNull(_cursorIndexOfVertical_2) && _cursor.isNull(_cursorIndexOfFeature_proprofile_activation_is_pending_2) && _cursor.isNull(_cursorIndexOfExpiration_remaining_days_2) && _cursor.isNull(_cursorIndexOfIs_expired_2) && _cursor.isNull(_cursorIndexOfIs_expired_after_time_window_2) && _cursor.isNull(_cursorIndexOfIs_expired_before_time_window_2) && _cursor.isNull(_cursorIndexOfRenewal_remaining_days_2))) {
            final Expiration _tmpExpiration_2;
            if (!(_cursor.isNull(_cursorIndexOfExpiration_remaining_days_2) && _cursor.isNull(_cursorIndexOfIs_expired_2) && _cursor.isNull(_cursorIndexOfIs_expired_after_time_window_2) && _cursor.isNull(_cursorIndexOfIs_expired_before_time_window_2) && _cursor.isNull(_cursorIndexOfRenewal_remaining_days_2))) {
              final double _tmpExpiration_remaining_days_2;
              _tmpExpiration_remaining_days_2 = _cursor.getDouble(_cursorIndexOfExpiration_remaining_days_2);
              final boolean _tmpIs_expired_2;
              final int _tmp_77;
              _tmp_77 = _cursor.getInt(_cursorIndexOfIs_expired_2);
              _tmpIs_expired_2 = _tmp_77 != 0;
              final boolean _tmpIs_expired_after_time_window_2;
              final int _tmp_78;
              _tmp_78 = _cursor.getInt(_cursorIndexOfIs_expired_after_time_window_2);
              _tmpIs_expired_after_time_window_2 = _tmp_78 != 0;
              final boolean _tmpIs_expired_before_time_window_2;
              final int _tmp_79;
              _tmp_79 = _cursor.getInt(_cursorIndexOfIs_expired_before_time_window_2);
              _tmpIs_expired_before_time_window_2 = _tmp_79 != 0;
              final double _tmpRenewal_remaining_days_2;
              _tmpRenewal_remaining_days_2 = _cursor.getDouble(_cursorIndexOfRenewal_remaining_days_2);
              _tmpExpiration_2 = new Expiration(_tmpExpiration_remaining_days_2,_tmpIs_expired_2,_tmpIs_expired_after_time_window_2,_tmpIs_expired_before_time_window_2,_tmpRenewal_remaining_days_2);
            } else {
              _tmpExpiration_2 = null;
            }
            final String _tmpDuration_2;
            if (_cursor.isNull(_cursorIndexOfDuration_2)) {
              _tmpDuration_2 = null;
            } else {
              _tmpDuration_2 = _cursor.getString(_cursorIndexOfDuration_2);
            }
            final String _tmpEnd_2;
            if (_cursor.isNull(_cursorIndexOfEnd_2)) {
              _tmpEnd_2 = null;
            } else {
              _tmpEnd_2 = _cursor.getString(_cursorIndexOfEnd_2);
            }
            final Integer _tmpFeature_adlistingrefresh_2;
            if (_cursor.isNull(_cursorIndexOfFeature_adlistingrefresh_2)) {
              _tmpFeature_adlistingrefresh_2 = null;
            } else {
              _tmpFeature_adlistingrefresh_2 = _cursor.getInt(_cursorIndexOfFeature_adlistingrefresh_2);
            }
            final Integer _tmpFeature_adspack_2;
            if (_cursor.isNull(_cursorIndexOfFeature_adspack_2)) {
              _tmpFeature_adspack_2 = null;
            } else {
              _tmpFeature_adspack_2 = _cursor.getInt(_cursorIndexOfFeature_adspack_2);
            }
            final Integer _tmpFeature_creditspack_2;
            if (_cursor.isNull(_cursorIndexOfFeature_creditspack_2)) {
              _tmpFeature_creditspack_2 = null;
            } else {
              _tmpFeature_creditspack_2 = _cursor.getInt(_cursorIndexOfFeature_creditspack_2);
            }
            final Integer _tmpFeature_proprofile_2;
            if (_cursor.isNull(_cursorIndexOfFeature_proprofile_2)) {
              _tmpFeature_proprofile_2 = null;
            } else {
              _tmpFeature_proprofile_2 = _cursor.getInt(_cursorIndexOfFeature_proprofile_2);
            }
            final int _tmpId_11;
            _tmpId_11 = _cursor.getInt(_cursorIndexOfId_13);
            final boolean _tmpIs_active_2;
            final int _tmp_80;
            _tmp_80 = _cursor.getInt(_cursorIndexOfIs_active_2);
            _tmpIs_active_2 = _tmp_80 != 0;
            final String _tmpLevel_icon_2;
            if (_cursor.isNull(_cursorIndexOfLevel_icon_2)) {
              _tmpLevel_icon_2 = null;
            } else {
              _tmpLevel_icon_2 = _cursor.getString(_cursorIndexOfLevel_icon_2);
            }
            final boolean _tmpMkt_campaigndisplay_2;
            final int _tmp_81;
            _tmp_81 = _cursor.getInt(_cursorIndexOfMkt_campaigndisplay_2);
            _tmpMkt_campaigndisplay_2 = _tmp_81 != 0;
            final boolean _tmpMkt_marketingpack_2;
            final int _tmp_82;
            _tmp_82 = _cursor.getInt(_cursorIndexOfMkt_marketingpack_2);
            _tmpMkt_marketingpack_2 = _tmp_82 != 0;
            final String _tmpName_10;
            if (_cursor.isNull(_cursorIndexOfName_11)) {
              _tmpName_10 = null;
            } else {
              _tmpName_10 = _cursor.getString(_cursorIndexOfName_11);
            }
            final String _tmpStart_2;
            if (_cursor.isNull(_cursorIndexOfStart_2)) {
              _tmpStart_2 = null;
            } else {
              _tmpStart_2 = _cursor.getString(_cursorIndexOfStart_2);
            }
            final String _tmpTimestamp_2;
            if (_cursor.isNull(_cursorIndexOfTimestamp_2)) {
              _tmpTimestamp_2 = null;
            } else {
              _tmpTimestamp_2 = _cursor.getString(_cursorIndexOfTimestamp_2);
            }
            final String _tmpTransaction_ref_2;
            if (_cursor.isNull(_cursorIndexOfTransaction_ref_2)) {
              _tmpTransaction_ref_2 = null;
            } else {
              _tmpTransaction_ref_2 = _cursor.getString(_cursorIndexOfTransaction_ref_2);
            }
            final String _tmpVertical_2;
            if (_cursor.isNull(_cursorIndexOfVertical_2)) {
              _tmpVertical_2 = null;
            } else {
              _tmpVertical_2 = _cursor.getString(_cursorIndexOfVertical_2);
            }
            final boolean _tmpFeature_proprofile_activation_is_pending_2;
            final int _tmp_83;
            _tmp_83 = _cursor.getInt(_cursorIndexOfFeature_proprofile_activation_is_pending_2);
            _tmpFeature_proprofile_activation_is_pending_2 = _tmp_83 != 0;
            _tmpSubscription_2 = new UserPaidSubscription(_tmpDuration_2,_tmpEnd_2,_tmpExpiration_2,_tmpFeature_adlistingrefresh_2,_tmpFeature_adspack_2,_tmpFeature_creditspack_2,_tmpFeature_proprofile_2,_tmpId_11,_tmpIs_active_2,_tmpLevel_icon_2,_tmpMkt_campaigndisplay_2,_tmpMkt_marketingpack_2,_tmpName_10,_tmpStart_2,_tmpTimestamp_2,_tmpTransaction_ref_2,_tmpVertical_2,_tmpFeature_proprofile_activation_is_pending_2);
          } else {
            _tmpSubscription_2 = null;
          }
          final ApiLatLng _tmpGeolocation_3;
          if (!(_cursor.isNull(_cursorIndexOfLat_3) && _cursor.isNull(_cursorIndexOfLng_3))) {
            final double _tmpLat_3;
            _tmpLat_3 = _cursor.getDouble(_cursorIndexOfLat_3);
            final double _tmpLng_3;
            _tmpLng_3 = _cursor.getDouble(_cursorIndexOfLng_3);
            _tmpGeolocation_3 = new ApiLatLng(_tmpLat_3,_tmpLng_3);
          } else {
            _tmpGeolocation_3 = null;
          }
          final Contact _tmpContact_2;
          if (!(_cursor.isNull(_cursorIndexOfPhone_3) && _cursor.isNull(_cursorIndexOfWhatsapp_phone_2) && _cursor.isNull(_cursorIndexOfEmail_5))) {
            final String _tmpPhone_3;
            if (_cursor.isNull(_cursorIndexOfPhone_3)) {
              _tmpPhone_3 = null;
            } else {
              _tmpPhone_3 = _cursor.getString(_cursorIndexOfPhone_3);
            }
            final String _tmpWhatsapp_phone_2;
            if (_cursor.isNull(_cursorIndexOfWhatsapp_phone_2)) {
              _tmpWhatsapp_phone_2 = null;
            } else {
              _tmpWhatsapp_phone_2 = _cursor.getString(_cursorIndexOfWhatsapp_phone_2);
            }
            final String _tmpEmail_4;
            if (_cursor.isNull(_cursorIndexOfEmail_5)) {
              _tmpEmail_4 = null;
            } else {
              _tmpEmail_4 = _cursor.getString(_cursorIndexOfEmail_5);
            }
            _tmpContact_2 = new Contact(_tmpPhone_3,_tmpWhatsapp_phone_2,_tmpEmail_4);
          } else {
            _tmpContact_2 = null;
          }
          _tmpRater = new User();
          final String _tmpId_12;
          if (_cursor.isNull(_cursorIndexOfId_11)) {
            _tmpId_12 = null;
          } else {
            _tmpId_12 = _cursor.getString(_cursorIndexOfId_11);
          }
          _tmpRater.setId(_tmpId_12);
          final String _tmpUsername_2;
          if (_cursor.isNull(_cursorIndexOfUsername_2)) {
            _tmpUsername_2 = null;
          } else {
            _tmpUsername_2 = _cursor.getString(_cursorIndexOfUsername_2);
          }
          _tmpRater.setUsername(_tmpUsername_2);
          final String _tmpName_11;
          if (_cursor.isNull(_cursorIndexOfName_9)) {
            _tmpName_11 = null;
          } else {
            _tmpName_11 = _cursor.getString(_cursorIndexOfName_9);
          }
          _tmpRater.setName(_tmpName_11);
          final String _tmpEmail_5;
          if (_cursor.isNull(_cursorIndexOfEmail_4)) {
            _tmpEmail_5 = null;
          } else {
            _tmpEmail_5 = _cursor.getString(_cursorIndexOfEmail_4);
          }
          _tmpRater.setEmail(_tmpEmail_5);
          final String _tmpPassword_2;
          if (_cursor.isNull(_cursorIndexOfPassword_2)) {
            _tmpPassword_2 = null;
          } else {
            _tmpPassword_2 = _cursor.getString(_cursorIndexOfPassword_2);
          }
          _tmpRater.setPassword(_tmpPassword_2);
          final String _tmpToken_2;
          if (_cursor.isNull(_cursorIndexOfToken_2)) {
            _tmpToken_2 = null;
          } else {
            _tmpToken_2 = _cursor.getString(_cursorIndexOfToken_2);
          }
          _tmpRater.setToken(_tmpToken_2);
          final String _tmpIsContactFriend_2;
          if (_cursor.isNull(_cursorIndexOfIsContactFriend_2)) {
            _tmpIsContactFriend_2 = null;
          } else {
            _tmpIsContactFriend_2 = _cursor.getString(_cursorIndexOfIsContactFriend_2);
          }
          _tmpRater.setIsContactFriend(_tmpIsContactFriend_2);
          final String _tmpIsFacebookFriend_2;
          if (_cursor.isNull(_cursorIndexOfIsFacebookFriend_2)) {
            _tmpIsFacebookFriend_2 = null;
          } else {
            _tmpIsFacebookFriend_2 = _cursor.getString(_cursorIndexOfIsFacebookFriend_2);
          }
          _tmpRater.setIsFacebookFriend(_tmpIsFacebookFriend_2);
          final String _tmpRating_2;
          if (_cursor.isNull(_cursorIndexOfRating_2)) {
            _tmpRating_2 = null;
          } else {
            _tmpRating_2 = _cursor.getString(_cursorIndexOfRating_2);
          }
          _tmpRater.setRating(_tmpRating_2);
          final String _tmpUserMainPhoto_2;
          if (_cursor.isNull(_cursorIndexOfUserMainPhoto_2)) {
            _tmpUserMainPhoto_2 = null;
          } else {
            _tmpUserMainPhoto_2 = _cursor.getString(_cursorIndexOfUserMainPhoto_2);
          }
          _tmpRater.setUserMainPhoto(_tmpUserMainPhoto_2);
          final boolean _tmpIsMigratedSubscriptions_2;
          final int _tmp_84;
          _tmp_84 = _cursor.getInt(_cursorIndexOfIsMigratedSubscriptions_2);
          _tmpIsMigratedSubscriptions_2 = _tmp_84 != 0;
          _tmpRater.setMigratedSubscriptions(_tmpIsMigratedSubscriptions_2);
          final String _tmpWhatsapp_2;
          if (_cursor.isNull(_cursorIndexOfWhatsapp_2)) {
            _tmpWhatsapp_2 = null;
          } else {
            _tmpWhatsapp_2 = _cursor.getString(_cursorIndexOfWhatsapp_2);
          }
          _tmpRater.setWhatsapp(_tmpWhatsapp_2);
          final String _tmpTelephone_2;
          if (_cursor.isNull(_cursorIndexOfTelephone_2)) {
            _tmpTelephone_2 = null;
          } else {
            _tmpTelephone_2 = _cursor.getString(_cursorIndexOfTelephone_2);
          }
          _tmpRater.setTelephone(_tmpTelephone_2);
          final String _tmpBirthday_2;
          if (_cursor.isNull(_cursorIndexOfBirthday_2)) {
            _tmpBirthday_2 = null;
          } else {
            _tmpBirthday_2 = _cursor.getString(_cursorIndexOfBirthday_2);
          }
          _tmpRater.setBirthday(_tmpBirthday_2);
          final String _tmpAddress_3;
          if (_cursor.isNull(_cursorIndexOfAddress_3)) {
            _tmpAddress_3 = null;
          } else {
            _tmpAddress_3 = _cursor.getString(_cursorIndexOfAddress_3);
          }
          _tmpRater.setAddress(_tmpAddress_3);
          final String _tmpFavoriteNumber_3;
          if (_cursor.isNull(_cursorIndexOfFavoriteNumber_3)) {
            _tmpFavoriteNumber_3 = null;
          } else {
            _tmpFavoriteNumber_3 = _cursor.getString(_cursorIndexOfFavoriteNumber_3);
          }
          _tmpRater.setFavoriteNumber(_tmpFavoriteNumber_3);
          final String _tmpAdNumber_3;
          if (_cursor.isNull(_cursorIndexOfAdNumber_3)) {
            _tmpAdNumber_3 = null;
          } else {
            _tmpAdNumber_3 = _cursor.getString(_cursorIndexOfAdNumber_3);
          }
          _tmpRater.setAdNumber(_tmpAdNumber_3);
          final int _tmpFollowers_2;
          _tmpFollowers_2 = _cursor.getInt(_cursorIndexOfFollowers_2);
          _tmpRater.setFollowers(_tmpFollowers_2);
          final int _tmpFollowings_2;
          _tmpFollowings_2 = _cursor.getInt(_cursorIndexOfFollowings_2);
          _tmpRater.setFollowings(_tmpFollowings_2);
          final String _tmpRegistrationDate_2;
          if (_cursor.isNull(_cursorIndexOfRegistrationDate_2)) {
            _tmpRegistrationDate_2 = null;
          } else {
            _tmpRegistrationDate_2 = _cursor.getString(_cursorIndexOfRegistrationDate_2);
          }
          _tmpRater.setRegistrationDate(_tmpRegistrationDate_2);
          final String _tmpSellingNumber_2;
          if (_cursor.isNull(_cursorIndexOfSellingNumber_2)) {
            _tmpSellingNumber_2 = null;
          } else {
            _tmpSellingNumber_2 = _cursor.getString(_cursorIndexOfSellingNumber_2);
          }
          _tmpRater.setSellingNumber(_tmpSellingNumber_2);
          final String _tmpSoldNumber_2;
          if (_cursor.isNull(_cursorIndexOfSoldNumber_2)) {
            _tmpSoldNumber_2 = null;
          } else {
            _tmpSoldNumber_2 = _cursor.getString(_cursorIndexOfSoldNumber_2);
          }
          _tmpRater.setSoldNumber(_tmpSoldNumber_2);
          final String _tmpRateNumber_2;
          if (_cursor.isNull(_cursorIndexOfRateNumber_2)) {
            _tmpRateNumber_2 = null;
          } else {
            _tmpRateNumber_2 = _cursor.getString(_cursorIndexOfRateNumber_2);
          }
          _tmpRater.setRateNumber(_tmpRateNumber_2);
          final Boolean _tmpIsFollowing_2;
          final Integer _tmp_85;
          if (_cursor.isNull(_cursorIndexOfIsFollowing_2)) {
            _tmp_85 = null;
          } else {
            _tmp_85 = _cursor.getInt(_cursorIndexOfIsFollowing_2);
          }
          _tmpIsFollowing_2 = _tmp_85 == null ? null : _tmp_85 != 0;
          _tmpRater.setFollowing(_tmpIsFollowing_2);
          final String _tmpFirebaseAuthToken_2;
          if (_cursor.isNull(_cursorIndexOfFirebaseAuthToken_2)) {
            _tmpFirebaseAuthToken_2 = null;
          } else {
            _tmpFirebaseAuthToken_2 = _cursor.getString(_cursorIndexOfFirebaseAuthToken_2);
          }
          _tmpRater.setFirebaseAuthToken(_tmpFirebaseAuthToken_2);
          final String _tmpFacebookUserId_2;
          if (_cursor.isNull(_cursorIndexOfFacebookUserId_2)) {
            _tmpFacebookUserId_2 = null;
          } else {
            _tmpFacebookUserId_2 = _cursor.getString(_cursorIndexOfFacebookUserId_2);
          }
          _tmpRater.setFacebookUserId(_tmpFacebookUserId_2);
          final String _tmpNotificationState_2;
          if (_cursor.isNull(_cursorIndexOfNotificationState_2)) {
            _tmpNotificationState_2 = null;
          } else {
            _tmpNotificationState_2 = _cursor.getString(_cursorIndexOfNotificationState_2);
          }
          _tmpRater.setNotificationState(_tmpNotificationState_2);
          final String _tmpCity_2;
          if (_cursor.isNull(_cursorIndexOfCity_2)) {
            _tmpCity_2 = null;
          } else {
            _tmpCity_2 = _cursor.getString(_cursorIndexOfCity_2);
          }
          _tmpRater.setCity(_tmpCity_2);
          final String _tmpLatitude_6;
          if (_cursor.isNull(_cursorIndexOfLatitude_5)) {
            _tmpLatitude_6 = null;
          } else {
            _tmpLatitude_6 = _cursor.getString(_cursorIndexOfLatitude_5);
          }
          _tmpRater.setLatitude(_tmpLatitude_6);
          final String _tmpLongitude_6;
          if (_cursor.isNull(_cursorIndexOfLongitude_5)) {
            _tmpLongitude_6 = null;
          } else {
            _tmpLongitude_6 = _cursor.getString(_cursorIndexOfLongitude_5);
          }
          _tmpRater.setLongitude(_tmpLongitude_6);
          final String _tmpLocality_3;
          if (_cursor.isNull(_cursorIndexOfLocality_2)) {
            _tmpLocality_3 = null;
          } else {
            _tmpLocality_3 = _cursor.getString(_cursorIndexOfLocality_2);
          }
          _tmpRater.setLocality(_tmpLocality_3);
          final boolean _tmpIsProfileComplete_2;
          final int _tmp_86;
          _tmp_86 = _cursor.getInt(_cursorIndexOfIsProfileComplete_2);
          _tmpIsProfileComplete_2 = _tmp_86 != 0;
          _tmpRater.setProfileComplete(_tmpIsProfileComplete_2);
          final Boolean _tmpIsEmailVerified_2;
          final Integer _tmp_87;
          if (_cursor.isNull(_cursorIndexOfIsEmailVerified_2)) {
            _tmp_87 = null;
          } else {
            _tmp_87 = _cursor.getInt(_cursorIndexOfIsEmailVerified_2);
          }
          _tmpIsEmailVerified_2 = _tmp_87 == null ? null : _tmp_87 != 0;
          _tmpRater.setEmailVerified(_tmpIsEmailVerified_2);
          final String _tmpLastLogin_2;
          if (_cursor.isNull(_cursorIndexOfLastLogin_2)) {
            _tmpLastLogin_2 = null;
          } else {
            _tmpLastLogin_2 = _cursor.getString(_cursorIndexOfLastLogin_2);
          }
          _tmpRater.setLastLogin(_tmpLastLogin_2);
          final String _tmpGender_2;
          if (_cursor.isNull(_cursorIndexOfGender_2)) {
            _tmpGender_2 = null;
          } else {
            _tmpGender_2 = _cursor.getString(_cursorIndexOfGender_2);
          }
          _tmpRater.setGender(_tmpGender_2);
          final String _tmpPublishedAdCount_2;
          if (_cursor.isNull(_cursorIndexOfPublishedAdCount_2)) {
            _tmpPublishedAdCount_2 = null;
          } else {
            _tmpPublishedAdCount_2 = _cursor.getString(_cursorIndexOfPublishedAdCount_2);
          }
          _tmpRater.setPublishedAdCount(_tmpPublishedAdCount_2);
          final int _tmpCredit_2;
          _tmpCredit_2 = _cursor.getInt(_cursorIndexOfCredit_2);
          _tmpRater.setCredit(_tmpCredit_2);
          final boolean _tmpIsMonetizationEnable_6;
          final int _tmp_88;
          _tmp_88 = _cursor.getInt(_cursorIndexOfIsMonetizationEnable_5);
          _tmpIsMonetizationEnable_6 = _tmp_88 != 0;
          _tmpRater.setMonetizationEnable(_tmpIsMonetizationEnable_6);
          final int _tmpDefaultAllowedPhoto_2;
          _tmpDefaultAllowedPhoto_2 = _cursor.getInt(_cursorIndexOfDefaultAllowedPhoto_2);
          _tmpRater.setDefaultAllowedPhoto(_tmpDefaultAllowedPhoto_2);
          final boolean _tmpIsActiveUser_2;
          final int _tmp_89;
          _tmp_89 = _cursor.getInt(_cursorIndexOfIsActiveUser_2);
          _tmpIsActiveUser_2 = _tmp_89 != 0;
          _tmpRater.setActiveUser(_tmpIsActiveUser_2);
          final boolean _tmpIsProAccount_2;
          final int _tmp_90;
          _tmp_90 = _cursor.getInt(_cursorIndexOfIsProAccount_2);
          _tmpIsProAccount_2 = _tmp_90 != 0;
          _tmpRater.setProAccount(_tmpIsProAccount_2);
          final boolean _tmpIsProVerified_2;
          final int _tmp_91;
          _tmp_91 = _cursor.getInt(_cursorIndexOfIsProVerified_2);
          _tmpIsProVerified_2 = _tmp_91 != 0;
          _tmpRater.setProVerified(_tmpIsProVerified_2);
          final boolean _tmpIsProSubscriptionEnabled_2;
          final int _tmp_92;
          _tmp_92 = _cursor.getInt(_cursorIndexOfIsProSubscriptionEnabled_2);
          _tmpIsProSubscriptionEnabled_2 = _tmp_92 != 0;
          _tmpRater.setProSubscriptionEnabled(_tmpIsProSubscriptionEnabled_2);
          final String _tmpProSubscriptionExpDate_2;
          if (_cursor.isNull(_cursorIndexOfProSubscriptionExpDate_2)) {
            _tmpProSubscriptionExpDate_2 = null;
          } else {
            _tmpProSubscriptionExpDate_2 = _cursor.getString(_cursorIndexOfProSubscriptionExpDate_2);
          }
          _tmpRater.setProSubscriptionExpDate(_tmpProSubscriptionExpDate_2);
          _tmpRater.setProfileCompleteActionsRequired(_tmpProfileCompleteActionsRequired_2);
          _tmpRater.setCountry(_tmpCountry_3);
          _tmpRater.setVendorInfos(_tmpVendorInfos_2);
          _tmpRater.setSubscription(_tmpSubscription_2);
          _tmpRater.setGeolocation(_tmpGeolocation_3);
          _tmpRater.setContact(_tmpContact_2);
        } else {
          _tmpRater = null;
        }
        _item = new Rating();
        final int _tmpId_13;
        _tmpId_13 = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId_13);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _item.setDateCreated(_tmpDateCreated);
        _item.setRatedUser(_tmpRatedUser);
        _item.setAd(_tmpAd);
        _item.setRater(_tmpRater);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
