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
import com.norlelin.paladin.coinafrique.data.entity.FirebaseNotification;
import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.norlelin.paladin.coinafrique.data.entity.Notification;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDAO_Impl implements NotificationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationProperty;

  public NotificationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Notification` (`notification_id`,`notification_title`,`notification_desc`,`notification_type`,`creation_date`,`clicked`,`ownerId`,`fromFirebase`,`notification_user_id`,`notification_username`,`notification_name`,`notification_email`,`notification_password`,`notification_token`,`notification_is_contact_friend`,`notification_is_facebook_friend`,`notification_rating`,`notification_main_photo`,`notification_is_migrated_to_subscription`,`notification_user_whatsapp`,`notification_user_telephone`,`notification_birthday`,`notification_address`,`notification_user_favorite_number`,`notification_user_ad_number`,`notification_followers`,`notification_followings`,`notification_registration_date`,`notification_selling_number`,`notification_sold_number`,`notification_rate_number`,`notification_is_following`,`notification_firebase_auth_token`,`notification_facebook_user_id`,`notification_notification_state`,`notification_user_city`,`notification_user_latitude`,`notification_user_longitude`,`notification_user_locality`,`notification_profile_complete`,`notification_is_email_verified`,`notification_lastLogin`,`notification_gender`,`notification_published_ads`,`notification_credit_balance`,`notification_user_monetization_enabled`,`notification_default_allowed_photos`,`notification_is_active`,`notification_is_pro`,`notification_is_pro_verified`,`notification_is_pro_feature_enabled`,`notification_pro_expiration_date`,`notification_profile_complete_actions_requiredverifyEmail`,`notification_profile_complete_actions_requiredfillMissingData`,`notification_user_country_id`,`notification_user_country_code`,`notification_user_country_name`,`notification_user_zip_code`,`notification_user_country_pro_feature_enabled`,`notification_user_country_subscription_feature_enabled`,`notification_user_financing_available`,`notification_user_country_monetization_enabled`,`notification_user_country_currency_id`,`notification_user_country_currency_name`,`notification_user_vendor_infosabout`,`notification_user_vendor_infoscategories`,`notification_user_vendor_infoswebsite`,`notification_user_vendor_infosfacebook`,`notification_user_vendor_infosinstagram`,`notification_user_vendor_infosphysical_address`,`notification_user_vendor_infoslatitude`,`notification_user_vendor_infoslongitude`,`notification_subscriptionduration`,`notification_subscriptionend`,`notification_subscriptionfeature_adlistingrefresh`,`notification_subscriptionfeature_adspack`,`notification_subscriptionfeature_creditspack`,`notification_subscriptionfeature_proprofile`,`notification_subscriptionid`,`notification_subscriptionis_active`,`notification_subscriptionlevel_icon`,`notification_subscriptionmkt_campaigndisplay`,`notification_subscriptionmkt_marketingpack`,`notification_subscriptionname`,`notification_subscriptionstart`,`notification_subscriptiontimestamp`,`notification_subscriptiontransaction_ref`,`notification_subscriptionvertical`,`notification_subscriptionfeature_proprofile_activation_is_pending`,`notification_subscriptionexpiration_remaining_days`,`notification_subscriptionis_expired`,`notification_subscriptionis_expired_after_time_window`,`notification_subscriptionis_expired_before_time_window`,`notification_subscriptionrenewal_remaining_days`,`notification_geo_lat`,`notification_geo_lng`,`notification_contactphone`,`notification_contactwhatsapp_phone`,`notification_contactemail`,`notification_ad_id`,`notification_ad_title`,`notification_price`,`notification_currency`,`notification_state`,`notification_description`,`notification_ad_type`,`notification_server_date_time`,`notification_expiry_date`,`notification_creation_date`,`notification_listing_date`,`notification_is_user_author`,`notification_is_delivery`,`notification_offer_number`,`notification_comment_number`,`notification_is_favorite`,`notification_placeholder_color`,`notification_both_rated`,`notification_phone`,`notification_distance`,`notification_ad_number`,`notification_favorite_number`,`notification_view_number`,`notification_source`,`notification_all_country`,`notification_is_discount`,`notification_specialized_ad`,`notification_is_sponsored`,`notification_is_exchange_accepted`,`notification_is_urgent`,`notification_is_new`,`notification_homepage_sponsoring`,`notification_mileage`,`notification_transmission`,`notification_fuel`,`notification_year`,`notification_autoMaker`,`notification_autoModel`,`notification_shower`,`notification_all_room`,`notification_surface`,`notification_surface_unit`,`notification_floor`,`notification_re_offer_type`,`notification_deal_type`,`notification_amount_discount`,`notification_deal_custom`,`notification_is_in_ad_list`,`notification_is_in_search_list`,`notification_search_id`,`notification_is_in_users_ad_list`,`notification_is_in_notification`,`notification_collection`,`notification_address_summary`,`notification_seats`,`notification_moderation_message`,`notification_max_allowed_photos`,`notification_is_paid`,`notification_date_validation`,`notification_images`,`notification_boostTypes`,`notification_is_financeable`,`notification_financeable_monthly_payment`,`notification_country_code`,`notification_photo_pack_cart_id`,`notification_is_pack_photo_activated`,`notification_local_photo_paths`,`notification_ad_user_id`,`notification_ad_username`,`notification_ad_name`,`notification_ad_email`,`notification_ad_password`,`notification_ad_token`,`notification_ad_is_contact_friend`,`notification_ad_is_facebook_friend`,`notification_ad_rating`,`notification_ad_main_photo`,`notification_ad_is_migrated_to_subscription`,`notification_ad_user_whatsapp`,`notification_ad_user_telephone`,`notification_ad_birthday`,`notification_ad_address`,`notification_ad_user_favorite_number`,`notification_ad_user_ad_number`,`notification_ad_followers`,`notification_ad_followings`,`notification_ad_registration_date`,`notification_ad_selling_number`,`notification_ad_sold_number`,`notification_ad_rate_number`,`notification_ad_is_following`,`notification_ad_firebase_auth_token`,`notification_ad_facebook_user_id`,`notification_ad_notification_state`,`notification_ad_user_city`,`notification_ad_user_latitude`,`notification_ad_user_longitude`,`notification_ad_user_locality`,`notification_ad_profile_complete`,`notification_ad_is_email_verified`,`notification_ad_lastLogin`,`notification_ad_gender`,`notification_ad_published_ads`,`notification_ad_credit_balance`,`notification_ad_user_monetization_enabled`,`notification_ad_default_allowed_photos`,`notification_ad_is_active`,`notification_ad_is_pro`,`notification_ad_is_pro_verified`,`notification_ad_is_pro_feature_enabled`,`notification_ad_pro_expiration_date`,`notification_ad_profile_complete_actions_requiredverifyEmail`,`notification_ad_profile_complete_actions_requiredfillMissingData`,`notification_ad_user_country_id`,`notification_ad_user_country_code`,`notification_ad_user_country_name`,`notification_ad_user_zip_code`,`notification_ad_user_country_pro_feature_enabled`,`notification_ad_user_country_subscription_feature_enabled`,`notification_ad_user_financing_available`,`notification_ad_user_country_monetization_enabled`,`notification_ad_user_country_currency_id`,`notification_ad_user_country_currency_name`,`notification_ad_user_vendor_infosabout`,`notification_ad_user_vendor_infoscategories`,`notification_ad_user_vendor_infoswebsite`,`notification_ad_user_vendor_infosfacebook`,`notification_ad_user_vendor_infosinstagram`,`notification_ad_user_vendor_infosphysical_address`,`notification_ad_user_vendor_infoslatitude`,`notification_ad_user_vendor_infoslongitude`,`notification_ad_subscriptionduration`,`notification_ad_subscriptionend`,`notification_ad_subscriptionfeature_adlistingrefresh`,`notification_ad_subscriptionfeature_adspack`,`notification_ad_subscriptionfeature_creditspack`,`notification_ad_subscriptionfeature_proprofile`,`notification_ad_subscriptionid`,`notification_ad_subscriptionis_active`,`notification_ad_subscriptionlevel_icon`,`notification_ad_subscriptionmkt_campaigndisplay`,`notification_ad_subscriptionmkt_marketingpack`,`notification_ad_subscriptionname`,`notification_ad_subscriptionstart`,`notification_ad_subscriptiontimestamp`,`notification_ad_subscriptiontransaction_ref`,`notification_ad_subscriptionvertical`,`notification_ad_subscriptionfeature_proprofile_activation_is_pending`,`notification_ad_subscriptionexpiration_remaining_days`,`notification_ad_subscriptionis_expired`,`notification_ad_subscriptionis_expired_after_time_window`,`notification_ad_subscriptionis_expired_before_time_window`,`notification_ad_subscriptionrenewal_remaining_days`,`notification_ad_geo_lat`,`notification_ad_geo_lng`,`notification_ad_contactphone`,`notification_ad_contactwhatsapp_phone`,`notification_ad_contactemail`,`notification_ad_photo_url_thumb`,`notification_ad_photo_url_normal`,`notification_ad_photo_url_state`,`notification_geolocation_lat`,`notification_geolocation_lng`,`notification_ad_category_id`,`notification_ad_category_name`,`notification_ad_type_category`,`notification_ad_parent_category_name`,`notification_ad_category_illustration`,`notification_ad_specialized_ad`,`notification_ad_rangeId`,`notification_ad_max_price`,`notification_ad_min_year`,`notification_ad_max_km`,`notification_ad_sub_categories`,`notification_ad_offer_type`,`notification_ad_country_id`,`notification_ad_country_code`,`notification_ad_country_name`,`notification_ad_zip_code`,`notification_ad_country_pro_feature_enabled`,`notification_ad_country_subscription_feature_enabled`,`notification_ad_financing_available`,`notification_ad_country_monetization_enabled`,`notification_ad_country_currency_id`,`notification_ad_country_currency_name`,`notification_ad_locality_id`,`notification_ad_locality_name`,`notification_ad_locality_country_id`,`notification_ad_latitude`,`notification_ad_longitude`,`notification_ad_locality_parent_id`,`notification_ad_children_locality`,`notification_ad_isPublic`,`notification_ad_stats_views`,`notification_ad_stats_favorites`,`notification_ad_stats_contacts`,`firebase_notificationtitle`,`firebase_notificationmessage`,`firebase_notificationimage_link`,`firebase_notificationdeep_link`,`firebase_notificationtimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getCreationDate());
        final int _tmp = value.isClicked() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getOwnerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOwnerId());
        }
        final int _tmp_1 = value.isFromFirebase() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUser.getId());
          }
          if (_tmpUser.getUsername() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUser.getUsername());
          }
          if (_tmpUser.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUser.getName());
          }
          if (_tmpUser.getEmail() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUser.getEmail());
          }
          if (_tmpUser.getPassword() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUser.getPassword());
          }
          if (_tmpUser.getToken() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUser.getToken());
          }
          if (_tmpUser.getIsContactFriend() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpUser.getIsContactFriend());
          }
          if (_tmpUser.getIsFacebookFriend() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpUser.getIsFacebookFriend());
          }
          if (_tmpUser.getRating() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpUser.getRating());
          }
          if (_tmpUser.getUserMainPhoto() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUser.getUserMainPhoto());
          }
          final int _tmp_2 = _tmpUser.isMigratedSubscriptions() ? 1 : 0;
          stmt.bindLong(19, _tmp_2);
          if (_tmpUser.getWhatsapp() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpUser.getWhatsapp());
          }
          if (_tmpUser.getTelephone() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpUser.getTelephone());
          }
          if (_tmpUser.getBirthday() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpUser.getBirthday());
          }
          if (_tmpUser.getAddress() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpUser.getAddress());
          }
          if (_tmpUser.getFavoriteNumber() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpUser.getFavoriteNumber());
          }
          if (_tmpUser.getAdNumber() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpUser.getAdNumber());
          }
          stmt.bindLong(26, _tmpUser.getFollowers());
          stmt.bindLong(27, _tmpUser.getFollowings());
          if (_tmpUser.getRegistrationDate() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpUser.getRegistrationDate());
          }
          if (_tmpUser.getSellingNumber() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpUser.getSellingNumber());
          }
          if (_tmpUser.getSoldNumber() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpUser.getSoldNumber());
          }
          if (_tmpUser.getRateNumber() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpUser.getRateNumber());
          }
          final Integer _tmp_3 = _tmpUser.getFollowing() == null ? null : (_tmpUser.getFollowing() ? 1 : 0);
          if (_tmp_3 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmp_3);
          }
          if (_tmpUser.getFirebaseAuthToken() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpUser.getFirebaseAuthToken());
          }
          if (_tmpUser.getFacebookUserId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpUser.getFacebookUserId());
          }
          if (_tmpUser.getNotificationState() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpUser.getNotificationState());
          }
          if (_tmpUser.getCity() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpUser.getCity());
          }
          if (_tmpUser.getLatitude() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpUser.getLatitude());
          }
          if (_tmpUser.getLongitude() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpUser.getLongitude());
          }
          if (_tmpUser.getLocality() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpUser.getLocality());
          }
          final int _tmp_4 = _tmpUser.isProfileComplete() ? 1 : 0;
          stmt.bindLong(40, _tmp_4);
          final Integer _tmp_5 = _tmpUser.getEmailVerified() == null ? null : (_tmpUser.getEmailVerified() ? 1 : 0);
          if (_tmp_5 == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindLong(41, _tmp_5);
          }
          if (_tmpUser.getLastLogin() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpUser.getLastLogin());
          }
          if (_tmpUser.getGender() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpUser.getGender());
          }
          if (_tmpUser.getPublishedAdCount() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpUser.getPublishedAdCount());
          }
          stmt.bindLong(45, _tmpUser.getCredit());
          final int _tmp_6 = _tmpUser.isMonetizationEnable() ? 1 : 0;
          stmt.bindLong(46, _tmp_6);
          stmt.bindLong(47, _tmpUser.getDefaultAllowedPhoto());
          final int _tmp_7 = _tmpUser.isActiveUser() ? 1 : 0;
          stmt.bindLong(48, _tmp_7);
          final int _tmp_8 = _tmpUser.isProAccount() ? 1 : 0;
          stmt.bindLong(49, _tmp_8);
          final int _tmp_9 = _tmpUser.isProVerified() ? 1 : 0;
          stmt.bindLong(50, _tmp_9);
          final int _tmp_10 = _tmpUser.isProSubscriptionEnabled() ? 1 : 0;
          stmt.bindLong(51, _tmp_10);
          if (_tmpUser.getProSubscriptionExpDate() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpUser.getProSubscriptionExpDate());
          }
          final APISignUpResponse.ProfileCompleteActionsRequired _tmpProfileCompleteActionsRequired = _tmpUser.getProfileCompleteActionsRequired();
          if (_tmpProfileCompleteActionsRequired != null) {
            final int _tmp_11 = _tmpProfileCompleteActionsRequired.getVerifyEmail() ? 1 : 0;
            stmt.bindLong(53, _tmp_11);
            final String _tmp_12 = OfferTypeCategoryConverter.listToString(_tmpProfileCompleteActionsRequired.getFillMissingData());
            if (_tmp_12 == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindString(54, _tmp_12);
            }
          } else {
            stmt.bindNull(53);
            stmt.bindNull(54);
          }
          final Country _tmpCountry = _tmpUser.getCountry();
          if (_tmpCountry != null) {
            stmt.bindLong(55, _tmpCountry.getId());
            if (_tmpCountry.getCode() == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindString(56, _tmpCountry.getCode());
            }
            if (_tmpCountry.getName() == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindString(57, _tmpCountry.getName());
            }
            if (_tmpCountry.getZipCode() == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindString(58, _tmpCountry.getZipCode());
            }
            final int _tmp_13 = _tmpCountry.isProEnabled() ? 1 : 0;
            stmt.bindLong(59, _tmp_13);
            final int _tmp_14 = _tmpCountry.isPaidSubscriptionEnabled() ? 1 : 0;
            stmt.bindLong(60, _tmp_14);
            final int _tmp_15 = _tmpCountry.isFinanceable() ? 1 : 0;
            stmt.bindLong(61, _tmp_15);
            final int _tmp_16 = _tmpCountry.isMonetizationEnable() ? 1 : 0;
            stmt.bindLong(62, _tmp_16);
            final Currency _tmpCurrency = _tmpCountry.getCurrency();
            if (_tmpCurrency != null) {
              if (_tmpCurrency.getCurrencyId() == null) {
                stmt.bindNull(63);
              } else {
                stmt.bindString(63, _tmpCurrency.getCurrencyId());
              }
              if (_tmpCurrency.getCurrencyName() == null) {
                stmt.bindNull(64);
              } else {
                stmt.bindString(64, _tmpCurrency.getCurrencyName());
              }
            } else {
              stmt.bindNull(63);
              stmt.bindNull(64);
            }
          } else {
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
          }
          final APISignUpResponse.VendorInfos _tmpVendorInfos = _tmpUser.getVendorInfos();
          if (_tmpVendorInfos != null) {
            if (_tmpVendorInfos.getAbout() == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindString(65, _tmpVendorInfos.getAbout());
            }
            final String _tmp_17 = FavCategoriesConverter.listToString(_tmpVendorInfos.getCategories());
            if (_tmp_17 == null) {
              stmt.bindNull(66);
            } else {
              stmt.bindString(66, _tmp_17);
            }
            if (_tmpVendorInfos.getWebsite() == null) {
              stmt.bindNull(67);
            } else {
              stmt.bindString(67, _tmpVendorInfos.getWebsite());
            }
            if (_tmpVendorInfos.getFacebook() == null) {
              stmt.bindNull(68);
            } else {
              stmt.bindString(68, _tmpVendorInfos.getFacebook());
            }
            if (_tmpVendorInfos.getInstagram() == null) {
              stmt.bindNull(69);
            } else {
              stmt.bindString(69, _tmpVendorInfos.getInstagram());
            }
            if (_tmpVendorInfos.getPhysical_address() == null) {
              stmt.bindNull(70);
            } else {
              stmt.bindString(70, _tmpVendorInfos.getPhysical_address());
            }
            stmt.bindDouble(71, _tmpVendorInfos.getLatitude());
            stmt.bindDouble(72, _tmpVendorInfos.getLongitude());
          } else {
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
            stmt.bindNull(68);
            stmt.bindNull(69);
            stmt.bindNull(70);
            stmt.bindNull(71);
            stmt.bindNull(72);
          }
          final UserPaidSubscription _tmpSubscription = _tmpUser.getSubscription();
          if (_tmpSubscription != null) {
            if (_tmpSubscription.getDuration() == null) {
              stmt.bindNull(73);
            } else {
              stmt.bindString(73, _tmpSubscription.getDuration());
            }
            if (_tmpSubscription.getEnd() == null) {
              stmt.bindNull(74);
            } else {
              stmt.bindString(74, _tmpSubscription.getEnd());
            }
            if (_tmpSubscription.getFeature_adlistingrefresh() == null) {
              stmt.bindNull(75);
            } else {
              stmt.bindLong(75, _tmpSubscription.getFeature_adlistingrefresh());
            }
            if (_tmpSubscription.getFeature_adspack() == null) {
              stmt.bindNull(76);
            } else {
              stmt.bindLong(76, _tmpSubscription.getFeature_adspack());
            }
            if (_tmpSubscription.getFeature_creditspack() == null) {
              stmt.bindNull(77);
            } else {
              stmt.bindLong(77, _tmpSubscription.getFeature_creditspack());
            }
            if (_tmpSubscription.getFeature_proprofile() == null) {
              stmt.bindNull(78);
            } else {
              stmt.bindLong(78, _tmpSubscription.getFeature_proprofile());
            }
            stmt.bindLong(79, _tmpSubscription.getId());
            final int _tmp_18 = _tmpSubscription.is_active() ? 1 : 0;
            stmt.bindLong(80, _tmp_18);
            if (_tmpSubscription.getLevel_icon() == null) {
              stmt.bindNull(81);
            } else {
              stmt.bindString(81, _tmpSubscription.getLevel_icon());
            }
            final int _tmp_19 = _tmpSubscription.getMkt_campaigndisplay() ? 1 : 0;
            stmt.bindLong(82, _tmp_19);
            final int _tmp_20 = _tmpSubscription.getMkt_marketingpack() ? 1 : 0;
            stmt.bindLong(83, _tmp_20);
            if (_tmpSubscription.getName() == null) {
              stmt.bindNull(84);
            } else {
              stmt.bindString(84, _tmpSubscription.getName());
            }
            if (_tmpSubscription.getStart() == null) {
              stmt.bindNull(85);
            } else {
              stmt.bindString(85, _tmpSubscription.getStart());
            }
            if (_tmpSubscription.getTimestamp() == null) {
              stmt.bindNull(86);
            } else {
              stmt.bindString(86, _tmpSubscription.getTimestamp());
            }
            if (_tmpSubscription.getTransaction_ref() == null) {
              stmt.bindNull(87);
            } else {
              stmt.bindString(87, _tmpSubscription.getTransaction_ref());
            }
            if (_tmpSubscription.getVertical() == null) {
              stmt.bindNull(88);
            } else {
              stmt.bindString(88, _tmpSubscription.getVertical());
            }
            final int _tmp_21 = _tmpSubscription.getFeature_proprofile_activation_is_pending() ? 1 : 0;
            stmt.bindLong(89, _tmp_21);
            final Expiration _tmpExpiration = _tmpSubscription.getExpiration();
            if (_tmpExpiration != null) {
              stmt.bindDouble(90, _tmpExpiration.getExpiration_remaining_days());
              final int _tmp_22 = _tmpExpiration.is_expired() ? 1 : 0;
              stmt.bindLong(91, _tmp_22);
              final int _tmp_23 = _tmpExpiration.is_expired_after_time_window() ? 1 : 0;
              stmt.bindLong(92, _tmp_23);
              final int _tmp_24 = _tmpExpiration.is_expired_before_time_window() ? 1 : 0;
              stmt.bindLong(93, _tmp_24);
              stmt.bindDouble(94, _tmpExpiration.getRenewal_remaining_days());
            } else {
              stmt.bindNull(90);
              stmt.bindNull(91);
              stmt.bindNull(92);
              stmt.bindNull(93);
              stmt.bindNull(94);
            }
          } else {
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
          }
          final ApiLatLng _tmpGeolocation = _tmpUser.getGeolocation();
          if (_tmpGeolocation != null) {
            stmt.bindDouble(95, _tmpGeolocation.getLat());
            stmt.bindDouble(96, _tmpGeolocation.getLng());
          } else {
            stmt.bindNull(95);
            stmt.bindNull(96);
          }
          final Contact _tmpContact = _tmpUser.getContact();
          if (_tmpContact != null) {
            if (_tmpContact.getPhone() == null) {
              stmt.bindNull(97);
            } else {
              stmt.bindString(97, _tmpContact.getPhone());
            }
            if (_tmpContact.getWhatsapp_phone() == null) {
              stmt.bindNull(98);
            } else {
              stmt.bindString(98, _tmpContact.getWhatsapp_phone());
            }
            if (_tmpContact.getEmail() == null) {
              stmt.bindNull(99);
            } else {
              stmt.bindString(99, _tmpContact.getEmail());
            }
          } else {
            stmt.bindNull(97);
            stmt.bindNull(98);
            stmt.bindNull(99);
          }
        } else {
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
          stmt.bindNull(96);
          stmt.bindNull(97);
          stmt.bindNull(98);
          stmt.bindNull(99);
        }
        final Ad _tmpAd = value.getAd();
        if (_tmpAd != null) {
          stmt.bindLong(100, _tmpAd.getId());
          if (_tmpAd.getTitle() == null) {
            stmt.bindNull(101);
          } else {
            stmt.bindString(101, _tmpAd.getTitle());
          }
          if (_tmpAd.getPrice() == null) {
            stmt.bindNull(102);
          } else {
            stmt.bindString(102, _tmpAd.getPrice());
          }
          if (_tmpAd.getCurrency() == null) {
            stmt.bindNull(103);
          } else {
            stmt.bindString(103, _tmpAd.getCurrency());
          }
          if (_tmpAd.getAdReviewState() == null) {
            stmt.bindNull(104);
          } else {
            stmt.bindString(104, _tmpAd.getAdReviewState());
          }
          if (_tmpAd.getDescription() == null) {
            stmt.bindNull(105);
          } else {
            stmt.bindString(105, _tmpAd.getDescription());
          }
          if (_tmpAd.getAdType() == null) {
            stmt.bindNull(106);
          } else {
            stmt.bindString(106, _tmpAd.getAdType());
          }
          if (_tmpAd.getServerDateTime() == null) {
            stmt.bindNull(107);
          } else {
            stmt.bindString(107, _tmpAd.getServerDateTime());
          }
          if (_tmpAd.getExpiryDate() == null) {
            stmt.bindNull(108);
          } else {
            stmt.bindString(108, _tmpAd.getExpiryDate());
          }
          if (_tmpAd.getCreationDate() == null) {
            stmt.bindNull(109);
          } else {
            stmt.bindString(109, _tmpAd.getCreationDate());
          }
          if (_tmpAd.getListingDate() == null) {
            stmt.bindNull(110);
          } else {
            stmt.bindString(110, _tmpAd.getListingDate());
          }
          final int _tmp_25 = _tmpAd.isUserAuthor() ? 1 : 0;
          stmt.bindLong(111, _tmp_25);
          final int _tmp_26 = _tmpAd.getDelivery() ? 1 : 0;
          stmt.bindLong(112, _tmp_26);
          if (_tmpAd.getOfferNumber() == null) {
            stmt.bindNull(113);
          } else {
            stmt.bindString(113, _tmpAd.getOfferNumber());
          }
          if (_tmpAd.getCommentNumber() == null) {
            stmt.bindNull(114);
          } else {
            stmt.bindString(114, _tmpAd.getCommentNumber());
          }
          if (_tmpAd.getIsFavorite() == null) {
            stmt.bindNull(115);
          } else {
            stmt.bindString(115, _tmpAd.getIsFavorite());
          }
          if (_tmpAd.getPlaceholderColor() == null) {
            stmt.bindNull(116);
          } else {
            stmt.bindString(116, _tmpAd.getPlaceholderColor());
          }
          if (_tmpAd.getBothRated() == null) {
            stmt.bindNull(117);
          } else {
            stmt.bindString(117, _tmpAd.getBothRated());
          }
          if (_tmpAd.getPhone() == null) {
            stmt.bindNull(118);
          } else {
            stmt.bindString(118, _tmpAd.getPhone());
          }
          stmt.bindDouble(119, _tmpAd.getDistance());
          if (_tmpAd.getAdNumber() == null) {
            stmt.bindNull(120);
          } else {
            stmt.bindString(120, _tmpAd.getAdNumber());
          }
          if (_tmpAd.getFavoriteNumber() == null) {
            stmt.bindNull(121);
          } else {
            stmt.bindString(121, _tmpAd.getFavoriteNumber());
          }
          if (_tmpAd.getViewNumber() == null) {
            stmt.bindNull(122);
          } else {
            stmt.bindString(122, _tmpAd.getViewNumber());
          }
          if (_tmpAd.getSource() == null) {
            stmt.bindNull(123);
          } else {
            stmt.bindString(123, _tmpAd.getSource());
          }
          final int _tmp_27 = _tmpAd.isAllCountry() ? 1 : 0;
          stmt.bindLong(124, _tmp_27);
          final int _tmp_28 = _tmpAd.isDiscount() ? 1 : 0;
          stmt.bindLong(125, _tmp_28);
          stmt.bindLong(126, _tmpAd.getSpecializedAd());
          final int _tmp_29 = _tmpAd.isSponsored() ? 1 : 0;
          stmt.bindLong(127, _tmp_29);
          final int _tmp_30 = _tmpAd.isExchangeAccepted() ? 1 : 0;
          stmt.bindLong(128, _tmp_30);
          final int _tmp_31 = _tmpAd.isUrgent() ? 1 : 0;
          stmt.bindLong(129, _tmp_31);
          final int _tmp_32 = _tmpAd.isNew() ? 1 : 0;
          stmt.bindLong(130, _tmp_32);
          final int _tmp_33 = _tmpAd.isHomepageSponsoring() ? 1 : 0;
          stmt.bindLong(131, _tmp_33);
          stmt.bindDouble(132, _tmpAd.getMileage());
          stmt.bindLong(133, _tmpAd.getTransmission());
          stmt.bindLong(134, _tmpAd.getFuel());
          stmt.bindLong(135, _tmpAd.getYear());
          if (_tmpAd.getAutoMaker() == null) {
            stmt.bindNull(136);
          } else {
            stmt.bindString(136, _tmpAd.getAutoMaker());
          }
          if (_tmpAd.getAutoModel() == null) {
            stmt.bindNull(137);
          } else {
            stmt.bindString(137, _tmpAd.getAutoModel());
          }
          stmt.bindLong(138, _tmpAd.getShower());
          stmt.bindLong(139, _tmpAd.getAllRoom());
          stmt.bindDouble(140, _tmpAd.getSurface());
          if (_tmpAd.getSurfaceUnit() == null) {
            stmt.bindNull(141);
          } else {
            stmt.bindString(141, _tmpAd.getSurfaceUnit());
          }
          stmt.bindLong(142, _tmpAd.getFloor());
          if (_tmpAd.getTypeGood() == null) {
            stmt.bindNull(143);
          } else {
            stmt.bindString(143, _tmpAd.getTypeGood());
          }
          stmt.bindLong(144, _tmpAd.getDealType());
          stmt.bindLong(145, _tmpAd.getAmountDiscount());
          if (_tmpAd.getDealCustomTitle() == null) {
            stmt.bindNull(146);
          } else {
            stmt.bindString(146, _tmpAd.getDealCustomTitle());
          }
          if (_tmpAd.getIsInAdList() == null) {
            stmt.bindNull(147);
          } else {
            stmt.bindString(147, _tmpAd.getIsInAdList());
          }
          if (_tmpAd.getIsInSearchList() == null) {
            stmt.bindNull(148);
          } else {
            stmt.bindString(148, _tmpAd.getIsInSearchList());
          }
          if (_tmpAd.getSearchId() == null) {
            stmt.bindNull(149);
          } else {
            stmt.bindString(149, _tmpAd.getSearchId());
          }
          if (_tmpAd.getIsInUsersAdList() == null) {
            stmt.bindNull(150);
          } else {
            stmt.bindString(150, _tmpAd.getIsInUsersAdList());
          }
          if (_tmpAd.getIsInNotification() == null) {
            stmt.bindNull(151);
          } else {
            stmt.bindString(151, _tmpAd.getIsInNotification());
          }
          final String _tmp_34 = AdsCollectionConverter.arrayListToString(_tmpAd.getCollection());
          if (_tmp_34 == null) {
            stmt.bindNull(152);
          } else {
            stmt.bindString(152, _tmp_34);
          }
          if (_tmpAd.getAddress() == null) {
            stmt.bindNull(153);
          } else {
            stmt.bindString(153, _tmpAd.getAddress());
          }
          stmt.bindLong(154, _tmpAd.getSeats());
          if (_tmpAd.getModerationMessage() == null) {
            stmt.bindNull(155);
          } else {
            stmt.bindString(155, _tmpAd.getModerationMessage());
          }
          stmt.bindLong(156, _tmpAd.getMaxAllowedPhotos());
          final int _tmp_35 = _tmpAd.isPaid() ? 1 : 0;
          stmt.bindLong(157, _tmp_35);
          if (_tmpAd.getDateValidation() == null) {
            stmt.bindNull(158);
          } else {
            stmt.bindString(158, _tmpAd.getDateValidation());
          }
          final String _tmp_36 = ImagesTypeConverter.fromBoostType(_tmpAd.getImages());
          if (_tmp_36 == null) {
            stmt.bindNull(159);
          } else {
            stmt.bindString(159, _tmp_36);
          }
          final String _tmp_37 = BoostedTypeConverter.fromBoostType(_tmpAd.getBoostTypes());
          if (_tmp_37 == null) {
            stmt.bindNull(160);
          } else {
            stmt.bindString(160, _tmp_37);
          }
          final Integer _tmp_38 = _tmpAd.getIsFinanceable() == null ? null : (_tmpAd.getIsFinanceable() ? 1 : 0);
          if (_tmp_38 == null) {
            stmt.bindNull(161);
          } else {
            stmt.bindLong(161, _tmp_38);
          }
          if (_tmpAd.getFinanceableMonthlyPayment() == null) {
            stmt.bindNull(162);
          } else {
            stmt.bindString(162, _tmpAd.getFinanceableMonthlyPayment());
          }
          if (_tmpAd.getCountryCode() == null) {
            stmt.bindNull(163);
          } else {
            stmt.bindString(163, _tmpAd.getCountryCode());
          }
          stmt.bindLong(164, _tmpAd.photo_pack_cart_id);
          final int _tmp_39 = _tmpAd.is_pack_photo_activated ? 1 : 0;
          stmt.bindLong(165, _tmp_39);
          final String _tmp_40 = OfferTypeCategoryConverter.listToString(_tmpAd.local_photo_paths);
          if (_tmp_40 == null) {
            stmt.bindNull(166);
          } else {
            stmt.bindString(166, _tmp_40);
          }
          final User _tmpUser_1 = _tmpAd.getUser();
          if (_tmpUser_1 != null) {
            if (_tmpUser_1.getId() == null) {
              stmt.bindNull(167);
            } else {
              stmt.bindString(167, _tmpUser_1.getId());
            }
            if (_tmpUser_1.getUsername() == null) {
              stmt.bindNull(168);
            } else {
              stmt.bindString(168, _tmpUser_1.getUsername());
            }
            if (_tmpUser_1.getName() == null) {
              stmt.bindNull(169);
            } else {
              stmt.bindString(169, _tmpUser_1.getName());
            }
            if (_tmpUser_1.getEmail() == null) {
              stmt.bindNull(170);
            } else {
              stmt.bindString(170, _tmpUser_1.getEmail());
            }
            if (_tmpUser_1.getPassword() == null) {
              stmt.bindNull(171);
            } else {
              stmt.bindString(171, _tmpUser_1.getPassword());
            }
            if (_tmpUser_1.getToken() == null) {
              stmt.bindNull(172);
            } else {
              stmt.bindString(172, _tmpUser_1.getToken());
            }
            if (_tmpUser_1.getIsContactFriend() == null) {
              stmt.bindNull(173);
            } else {
              stmt.bindString(173, _tmpUser_1.getIsContactFriend());
            }
            if (_tmpUser_1.getIsFacebookFriend() == null) {
              stmt.bindNull(174);
            } else {
              stmt.bindString(174, _tmpUser_1.getIsFacebookFriend());
            }
            if (_tmpUser_1.getRating() == null) {
              stmt.bindNull(175);
            } else {
              stmt.bindString(175, _tmpUser_1.getRating());
            }
            if (_tmpUser_1.getUserMainPhoto() == null) {
              stmt.bindNull(176);
            } else {
              stmt.bindString(176, _tmpUser_1.getUserMainPhoto());
            }
            final int _tmp_41 = _tmpUser_1.isMigratedSubscriptions() ? 1 : 0;
            stmt.bindLong(177, _tmp_41);
            if (_tmpUser_1.getWhatsapp() == null) {
              stmt.bindNull(178);
            } else {
              stmt.bindString(178, _tmpUser_1.getWhatsapp());
            }
            if (_tmpUser_1.getTelephone() == null) {
              stmt.bindNull(179);
            } else {
              stmt.bindString(179, _tmpUser_1.getTelephone());
            }
            if (_tmpUser_1.getBirthday() == null) {
              stmt.bindNull(180);
            } else {
              stmt.bindString(180, _tmpUser_1.getBirthday());
            }
            if (_tmpUser_1.getAddress() == null) {
              stmt.bindNull(181);
            } else {
              stmt.bindString(181, _tmpUser_1.getAddress());
            }
            if (_tmpUser_1.getFavoriteNumber() == null) {
              stmt.bindNull(182);
            } else {
              stmt.bindString(182, _tmpUser_1.getFavoriteNumber());
            }
            if (_tmpUser_1.getAdNumber() == null) {
              stmt.bindNull(183);
            } else {
              stmt.bindString(183, _tmpUser_1.getAdNumber());
            }
            stmt.bindLong(184, _tmpUser_1.getFollowers());
            stmt.bindLong(185, _tmpUser_1.getFollowings());
            if (_tmpUser_1.getRegistrationDate() == null) {
              stmt.bindNull(186);
            } else {
              stmt.bindString(186, _tmpUser_1.getRegistrationDate());
            }
            if (_tmpUser_1.getSellingNumber() == null) {
              stmt.bindNull(187);
            } else {
              stmt.bindString(187, _tmpUser_1.getSellingNumber());
            }
            if (_tmpUser_1.getSoldNumber() == null) {
              stmt.bindNull(188);
            } else {
              stmt.bindString(188, _tmpUser_1.getSoldNumber());
            }
            if (_tmpUser_1.getRateNumber() == null) {
              stmt.bindNull(189);
            } else {
              stmt.bindString(189, _tmpUser_1.getRateNumber());
            }
            final Integer _tmp_42 = _tmpUser_1.getFollowing() == null ? null : (_tmpUser_1.getFollowing() ? 1 : 0);
            if (_tmp_42 == null) {
              stmt.bindNull(190);
            } else {
              stmt.bindLong(190, _tmp_42);
            }
            if (_tmpUser_1.getFirebaseAuthToken() == null) {
              stmt.bindNull(191);
            } else {
              stmt.bindString(191, _tmpUser_1.getFirebaseAuthToken());
            }
            if (_tmpUser_1.getFacebookUserId() == null) {
              stmt.bindNull(192);
            } else {
              stmt.bindString(192, _tmpUser_1.getFacebookUserId());
            }
            if (_tmpUser_1.getNotificationState() == null) {
              stmt.bindNull(193);
            } else {
              stmt.bindString(193, _tmpUser_1.getNotificationState());
            }
            if (_tmpUser_1.getCity() == null) {
              stmt.bindNull(194);
            } else {
              stmt.bindString(194, _tmpUser_1.getCity());
            }
            if (_tmpUser_1.getLatitude() == null) {
              stmt.bindNull(195);
            } else {
              stmt.bindString(195, _tmpUser_1.getLatitude());
            }
            if (_tmpUser_1.getLongitude() == null) {
              stmt.bindNull(196);
            } else {
              stmt.bindString(196, _tmpUser_1.getLongitude());
            }
            if (_tmpUser_1.getLocality() == null) {
              stmt.bindNull(197);
            } else {
              stmt.bindString(197, _tmpUser_1.getLocality());
            }
            final int _tmp_43 = _tmpUser_1.isProfileComplete() ? 1 : 0;
            stmt.bindLong(198, _tmp_43);
            final Integer _tmp_44 = _tmpUser_1.getEmailVerified() == null ? null : (_tmpUser_1.getEmailVerified() ? 1 : 0);
            if (_tmp_44 == null) {
              stmt.bindNull(199);
            } else {
              stmt.bindLong(199, _tmp_44);
            }
            if (_tmpUser_1.getLastLogin() == null) {
              stmt.bindNull(200);
            } else {
              stmt.bindString(200, _tmpUser_1.getLastLogin());
            }
            if (_tmpUser_1.getGender() == null) {
              stmt.bindNull(201);
            } else {
              stmt.bindString(201, _tmpUser_1.getGender());
            }
            if (_tmpUser_1.getPublishedAdCount() == null) {
              stmt.bindNull(202);
            } else {
              stmt.bindString(202, _tmpUser_1.getPublishedAdCount());
            }
            stmt.bindLong(203, _tmpUser_1.getCredit());
            final int _tmp_45 = _tmpUser_1.isMonetizationEnable() ? 1 : 0;
            stmt.bindLong(204, _tmp_45);
            stmt.bindLong(205, _tmpUser_1.getDefaultAllowedPhoto());
            final int _tmp_46 = _tmpUser_1.isActiveUser() ? 1 : 0;
            stmt.bindLong(206, _tmp_46);
            final int _tmp_47 = _tmpUser_1.isProAccount() ? 1 : 0;
            stmt.bindLong(207, _tmp_47);
            final int _tmp_48 = _tmpUser_1.isProVerified() ? 1 : 0;
            stmt.bindLong(208, _tmp_48);
            final int _tmp_49 = _tmpUser_1.isProSubscriptionEnabled() ? 1 : 0;
            stmt.bindLong(209, _tmp_49);
            if (_tmpUser_1.getProSubscriptionExpDate() == null) {
              stmt.bindNull(210);
            } else {
              stmt.bindString(210, _tmpUser_1.getProSubscriptionExpDate());
            }
            final APISignUpResponse.ProfileCompleteActionsRequired _tmpProfileCompleteActionsRequired_1 = _tmpUser_1.getProfileCompleteActionsRequired();
            if (_tmpProfileCompleteActionsRequired_1 != null) {
              final int _tmp_50 = _tmpProfileCompleteActionsRequired_1.getVerifyEmail() ? 1 : 0;
              stmt.bindLong(211, _tmp_50);
              final String _tmp_51 = OfferTypeCategoryConverter.listToString(_tmpProfileCompleteActionsRequired_1.getFillMissingData());
              if (_tmp_51 == null) {
                stmt.bindNull(212);
              } else {
                stmt.bindString(212, _tmp_51);
              }
            } else {
              stmt.bindNull(211);
              stmt.bindNull(212);
            }
            final Country _tmpCountry_1 = _tmpUser_1.getCountry();
            if (_tmpCountry_1 != null) {
              stmt.bindLong(213, _tmpCountry_1.getId());
              if (_tmpCountry_1.getCode() == null) {
                stmt.bindNull(214);
              } else {
                stmt.bindString(214, _tmpCountry_1.getCode());
              }
              if (_tmpCountry_1.getName() == null) {
                stmt.bindNull(215);
              } else {
                stmt.bindString(215, _tmpCountry_1.getName());
              }
              if (_tmpCountry_1.getZipCode() == null) {
                stmt.bindNull(216);
              } else {
                stmt.bindString(216, _tmpCountry_1.getZipCode());
              }
              final int _tmp_52 = _tmpCountry_1.isProEnabled() ? 1 : 0;
              stmt.bindLong(217, _tmp_52);
              final int _tmp_53 = _tmpCountry_1.isPaidSubscriptionEnabled() ? 1 : 0;
              stmt.bindLong(218, _tmp_53);
              final int _tmp_54 = _tmpCountry_1.isFinanceable() ? 1 : 0;
              stmt.bindLong(219, _tmp_54);
              final int _tmp_55 = _tmpCountry_1.isMonetizationEnable() ? 1 : 0;
              stmt.bindLong(220, _tmp_55);
              final Currency _tmpCurrency_1 = _tmpCountry_1.getCurrency();
              if (_tmpCurrency_1 != null) {
                if (_tmpCurrency_1.getCurrencyId() == null) {
                  stmt.bindNull(221);
                } else {
                  stmt.bindString(221, _tmpCurrency_1.getCurrencyId());
                }
                if (_tmpCurrency_1.getCurrencyName() == null) {
                  stmt.bindNull(222);
                } else {
                  stmt.bindString(222, _tmpCurrency_1.getCurrencyName());
                }
              } else {
                stmt.bindNull(221);
                stmt.bindNull(222);
              }
            } else {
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
            }
            final APISignUpResponse.VendorInfos _tmpVendorInfos_1 = _tmpUser_1.getVendorInfos();
            if (_tmpVendorInfos_1 != null) {
              if (_tmpVendorInfos_1.getAbout() == null) {
                stmt.bindNull(223);
              } else {
                stmt.bindString(223, _tmpVendorInfos_1.getAbout());
              }
              final String _tmp_56 = FavCategoriesConverter.listToString(_tmpVendorInfos_1.getCategories());
              if (_tmp_56 == null) {
                stmt.bindNull(224);
              } else {
                stmt.bindString(224, _tmp_56);
              }
              if (_tmpVendorInfos_1.getWebsite() == null) {
                stmt.bindNull(225);
              } else {
                stmt.bindString(225, _tmpVendorInfos_1.getWebsite());
              }
              if (_tmpVendorInfos_1.getFacebook() == null) {
                stmt.bindNull(226);
              } else {
                stmt.bindString(226, _tmpVendorInfos_1.getFacebook());
              }
              if (_tmpVendorInfos_1.getInstagram() == null) {
                stmt.bindNull(227);
              } else {
                stmt.bindString(227, _tmpVendorInfos_1.getInstagram());
              }
              if (_tmpVendorInfos_1.getPhysical_address() == null) {
                stmt.bindNull(228);
              } else {
                stmt.bindString(228, _tmpVendorInfos_1.getPhysical_address());
              }
              stmt.bindDouble(229, _tmpVendorInfos_1.getLatitude());
              stmt.bindDouble(230, _tmpVendorInfos_1.getLongitude());
            } else {
              stmt.bindNull(223);
              stmt.bindNull(224);
              stmt.bindNull(225);
              stmt.bindNull(226);
              stmt.bindNull(227);
              stmt.bindNull(228);
              stmt.bindNull(229);
              stmt.bindNull(230);
            }
            final UserPaidSubscription _tmpSubscription_1 = _tmpUser_1.getSubscription();
            if (_tmpSubscription_1 != null) {
              if (_tmpSubscription_1.getDuration() == null) {
                stmt.bindNull(231);
              } else {
                stmt.bindString(231, _tmpSubscription_1.getDuration());
              }
              if (_tmpSubscription_1.getEnd() == null) {
                stmt.bindNull(232);
              } else {
                stmt.bindString(232, _tmpSubscription_1.getEnd());
              }
              if (_tmpSubscription_1.getFeature_adlistingrefresh() == null) {
                stmt.bindNull(233);
              } else {
                stmt.bindLong(233, _tmpSubscription_1.getFeature_adlistingrefresh());
              }
              if (_tmpSubscription_1.getFeature_adspack() == null) {
                stmt.bindNull(234);
              } else {
                stmt.bindLong(234, _tmpSubscription_1.getFeature_adspack());
              }
              if (_tmpSubscription_1.getFeature_creditspack() == null) {
                stmt.bindNull(235);
              } else {
                stmt.bindLong(235, _tmpSubscription_1.getFeature_creditspack());
              }
              if (_tmpSubscription_1.getFeature_proprofile() == null) {
                stmt.bindNull(236);
              } else {
                stmt.bindLong(236, _tmpSubscription_1.getFeature_proprofile());
              }
              stmt.bindLong(237, _tmpSubscription_1.getId());
              final int _tmp_57 = _tmpSubscription_1.is_active() ? 1 : 0;
              stmt.bindLong(238, _tmp_57);
              if (_tmpSubscription_1.getLevel_icon() == null) {
                stmt.bindNull(239);
              } else {
                stmt.bindString(239, _tmpSubscription_1.getLevel_icon());
              }
              final int _tmp_58 = _tmpSubscription_1.getMkt_campaigndisplay() ? 1 : 0;
              stmt.bindLong(240, _tmp_58);
              final int _tmp_59 = _tmpSubscription_1.getMkt_marketingpack() ? 1 : 0;
              stmt.bindLong(241, _tmp_59);
              if (_tmpSubscription_1.getName() == null) {
                stmt.bindNull(242);
              } else {
                stmt.bindString(242, _tmpSubscription_1.getName());
              }
              if (_tmpSubscription_1.getStart() == null) {
                stmt.bindNull(243);
              } else {
                stmt.bindString(243, _tmpSubscription_1.getStart());
              }
              if (_tmpSubscription_1.getTimestamp() == null) {
                stmt.bindNull(244);
              } else {
                stmt.bindString(244, _tmpSubscription_1.getTimestamp());
              }
              if (_tmpSubscription_1.getTransaction_ref() == null) {
                stmt.bindNull(245);
              } else {
                stmt.bindString(245, _tmpSubscription_1.getTransaction_ref());
              }
              if (_tmpSubscription_1.getVertical() == null) {
                stmt.bindNull(246);
              } else {
                stmt.bindString(246, _tmpSubscription_1.getVertical());
              }
              final int _tmp_60 = _tmpSubscription_1.getFeature_proprofile_activation_is_pending() ? 1 : 0;
              stmt.bindLong(247, _tmp_60);
              final Expiration _tmpExpiration_1 = _tmpSubscription_1.getExpiration();
              if (_tmpExpiration_1 != null) {
                stmt.bindDouble(248, _tmpExpiration_1.getExpiration_remaining_days());
                final int _tmp_61 = _tmpExpiration_1.is_expired() ? 1 : 0;
                stmt.bindLong(249, _tmp_61);
                final int _tmp_62 = _tmpExpiration_1.is_expired_after_time_window() ? 1 : 0;
                stmt.bindLong(250, _tmp_62);
                final int _tmp_63 = _tmpExpiration_1.is_expired_before_time_window() ? 1 : 0;
                stmt.bindLong(251, _tmp_63);
                stmt.bindDouble(252, _tmpExpiration_1.getRenewal_remaining_days());
              } else {
                stmt.bindNull(248);
                stmt.bindNull(249);
                stmt.bindNull(250);
                stmt.bindNull(251);
                stmt.bindNull(252);
              }
            } else {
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
            }
            final ApiLatLng _tmpGeolocation_1 = _tmpUser_1.getGeolocation();
            if (_tmpGeolocation_1 != null) {
              stmt.bindDouble(253, _tmpGeolocation_1.getLat());
              stmt.bindDouble(254, _tmpGeolocation_1.getLng());
            } else {
              stmt.bindNull(253);
              stmt.bindNull(254);
            }
            final Contact _tmpContact_1 = _tmpUser_1.getContact();
            if (_tmpContact_1 != null) {
              if (_tmpContact_1.getPhone() == null) {
                stmt.bindNull(255);
              } else {
                stmt.bindString(255, _tmpContact_1.getPhone());
              }
              if (_tmpContact_1.getWhatsapp_phone() == null) {
                stmt.bindNull(256);
              } else {
                stmt.bindString(256, _tmpContact_1.getWhatsapp_phone());
              }
              if (_tmpContact_1.getEmail() == null) {
                stmt.bindNull(257);
              } else {
                stmt.bindString(257, _tmpContact_1.getEmail());
              }
            } else {
              stmt.bindNull(255);
              stmt.bindNull(256);
              stmt.bindNull(257);
            }
          } else {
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
          }
          final Photo _tmpPhoto_url = _tmpAd.getPhoto_url();
          if (_tmpPhoto_url != null) {
            if (_tmpPhoto_url.getThumb() == null) {
              stmt.bindNull(258);
            } else {
              stmt.bindString(258, _tmpPhoto_url.getThumb());
            }
            if (_tmpPhoto_url.getNormal() == null) {
              stmt.bindNull(259);
            } else {
              stmt.bindString(259, _tmpPhoto_url.getNormal());
            }
            stmt.bindLong(260, _tmpPhoto_url.getState());
          } else {
            stmt.bindNull(258);
            stmt.bindNull(259);
            stmt.bindNull(260);
          }
          final ApiLatLng _tmpGeolocation_2 = _tmpAd.getGeolocation();
          if (_tmpGeolocation_2 != null) {
            stmt.bindDouble(261, _tmpGeolocation_2.getLat());
            stmt.bindDouble(262, _tmpGeolocation_2.getLng());
          } else {
            stmt.bindNull(261);
            stmt.bindNull(262);
          }
          final Category _tmpCategory = _tmpAd.getCategory();
          if (_tmpCategory != null) {
            if (_tmpCategory.getId() == null) {
              stmt.bindNull(263);
            } else {
              stmt.bindString(263, _tmpCategory.getId());
            }
            if (_tmpCategory.getName() == null) {
              stmt.bindNull(264);
            } else {
              stmt.bindString(264, _tmpCategory.getName());
            }
            if (_tmpCategory.getTypeCategory() == null) {
              stmt.bindNull(265);
            } else {
              stmt.bindString(265, _tmpCategory.getTypeCategory());
            }
            if (_tmpCategory.getParent() == null) {
              stmt.bindNull(266);
            } else {
              stmt.bindString(266, _tmpCategory.getParent());
            }
            if (_tmpCategory.getIllustration() == null) {
              stmt.bindNull(267);
            } else {
              stmt.bindString(267, _tmpCategory.getIllustration());
            }
            stmt.bindLong(268, _tmpCategory.getSpecializedAd());
            if (_tmpCategory.getRangeId() == null) {
              stmt.bindNull(269);
            } else {
              stmt.bindString(269, _tmpCategory.getRangeId());
            }
            stmt.bindDouble(270, _tmpCategory.getMaxPrice());
            stmt.bindLong(271, _tmpCategory.getMinYear());
            stmt.bindLong(272, _tmpCategory.getMaxKm());
            final String _tmp_64 = ChildCategoryConverter.arrayListToString(_tmpCategory.getSubCategories());
            if (_tmp_64 == null) {
              stmt.bindNull(273);
            } else {
              stmt.bindString(273, _tmp_64);
            }
            final String _tmp_65 = OfferTypeCategoryConverter.listToString(_tmpCategory.getOfferType());
            if (_tmp_65 == null) {
              stmt.bindNull(274);
            } else {
              stmt.bindString(274, _tmp_65);
            }
          } else {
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
          }
          final Country _tmpCountry_2 = _tmpAd.getCountry();
          if (_tmpCountry_2 != null) {
            stmt.bindLong(275, _tmpCountry_2.getId());
            if (_tmpCountry_2.getCode() == null) {
              stmt.bindNull(276);
            } else {
              stmt.bindString(276, _tmpCountry_2.getCode());
            }
            if (_tmpCountry_2.getName() == null) {
              stmt.bindNull(277);
            } else {
              stmt.bindString(277, _tmpCountry_2.getName());
            }
            if (_tmpCountry_2.getZipCode() == null) {
              stmt.bindNull(278);
            } else {
              stmt.bindString(278, _tmpCountry_2.getZipCode());
            }
            final int _tmp_66 = _tmpCountry_2.isProEnabled() ? 1 : 0;
            stmt.bindLong(279, _tmp_66);
            final int _tmp_67 = _tmpCountry_2.isPaidSubscriptionEnabled() ? 1 : 0;
            stmt.bindLong(280, _tmp_67);
            final int _tmp_68 = _tmpCountry_2.isFinanceable() ? 1 : 0;
            stmt.bindLong(281, _tmp_68);
            final int _tmp_69 = _tmpCountry_2.isMonetizationEnable() ? 1 : 0;
            stmt.bindLong(282, _tmp_69);
            final Currency _tmpCurrency_2 = _tmpCountry_2.getCurrency();
            if (_tmpCurrency_2 != null) {
              if (_tmpCurrency_2.getCurrencyId() == null) {
                stmt.bindNull(283);
              } else {
                stmt.bindString(283, _tmpCurrency_2.getCurrencyId());
              }
              if (_tmpCurrency_2.getCurrencyName() == null) {
                stmt.bindNull(284);
              } else {
                stmt.bindString(284, _tmpCurrency_2.getCurrencyName());
              }
            } else {
              stmt.bindNull(283);
              stmt.bindNull(284);
            }
          } else {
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
          }
          final Locality _tmpLocality = _tmpAd.getLocality();
          if (_tmpLocality != null) {
            stmt.bindLong(285, _tmpLocality.getId());
            if (_tmpLocality.getName() == null) {
              stmt.bindNull(286);
            } else {
              stmt.bindString(286, _tmpLocality.getName());
            }
            stmt.bindLong(287, _tmpLocality.getCountryId());
            stmt.bindDouble(288, _tmpLocality.getLatitude());
            stmt.bindDouble(289, _tmpLocality.getLongitude());
            if (_tmpLocality.getParentId() == null) {
              stmt.bindNull(290);
            } else {
              stmt.bindString(290, _tmpLocality.getParentId());
            }
            final String _tmp_70 = ChildLocalityConverter.arrayListToString(_tmpLocality.getSubLocalities());
            if (_tmp_70 == null) {
              stmt.bindNull(291);
            } else {
              stmt.bindString(291, _tmp_70);
            }
            final int _tmp_71 = _tmpLocality.isPublic() ? 1 : 0;
            stmt.bindLong(292, _tmp_71);
          } else {
            stmt.bindNull(285);
            stmt.bindNull(286);
            stmt.bindNull(287);
            stmt.bindNull(288);
            stmt.bindNull(289);
            stmt.bindNull(290);
            stmt.bindNull(291);
            stmt.bindNull(292);
          }
          final Stats _tmpStats = _tmpAd.getStats();
          if (_tmpStats != null) {
            stmt.bindLong(293, _tmpStats.getViews());
            stmt.bindLong(294, _tmpStats.getFavorites());
            stmt.bindLong(295, _tmpStats.getContacts());
          } else {
            stmt.bindNull(293);
            stmt.bindNull(294);
            stmt.bindNull(295);
          }
        } else {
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
          stmt.bindNull(292);
          stmt.bindNull(293);
          stmt.bindNull(294);
          stmt.bindNull(295);
        }
        final FirebaseNotification _tmpFirebaseNotification = value.getFirebaseNotification();
        if (_tmpFirebaseNotification != null) {
          if (_tmpFirebaseNotification.title == null) {
            stmt.bindNull(296);
          } else {
            stmt.bindString(296, _tmpFirebaseNotification.title);
          }
          if (_tmpFirebaseNotification.message == null) {
            stmt.bindNull(297);
          } else {
            stmt.bindString(297, _tmpFirebaseNotification.message);
          }
          if (_tmpFirebaseNotification.image_link == null) {
            stmt.bindNull(298);
          } else {
            stmt.bindString(298, _tmpFirebaseNotification.image_link);
          }
          if (_tmpFirebaseNotification.deep_link == null) {
            stmt.bindNull(299);
          } else {
            stmt.bindString(299, _tmpFirebaseNotification.deep_link);
          }
          stmt.bindLong(300, _tmpFirebaseNotification.timestamp);
        } else {
          stmt.bindNull(296);
          stmt.bindNull(297);
          stmt.bindNull(298);
          stmt.bindNull(299);
          stmt.bindNull(300);
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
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
        final String _query = "UPDATE Notification SET clicked =? WHERE notification_id =? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Notification> getUserNotifications() {
    final String _sql = "SELECT * FROM Notification ORDER BY creation_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_type");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfFromFirebase = CursorUtil.getColumnIndexOrThrow(_cursor, "fromFirebase");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_username");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_email");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_password");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_token");
      final int _cursorIndexOfIsContactFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_contact_friend");
      final int _cursorIndexOfIsFacebookFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_facebook_friend");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_rating");
      final int _cursorIndexOfUserMainPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_main_photo");
      final int _cursorIndexOfIsMigratedSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_migrated_to_subscription");
      final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_whatsapp");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_telephone");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_birthday");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_address");
      final int _cursorIndexOfFavoriteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_favorite_number");
      final int _cursorIndexOfAdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_ad_number");
      final int _cursorIndexOfFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_followers");
      final int _cursorIndexOfFollowings = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_followings");
      final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_registration_date");
      final int _cursorIndexOfSellingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_selling_number");
      final int _cursorIndexOfSoldNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_sold_number");
      final int _cursorIndexOfRateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_rate_number");
      final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_following");
      final int _cursorIndexOfFirebaseAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_firebase_auth_token");
      final int _cursorIndexOfFacebookUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_facebook_user_id");
      final int _cursorIndexOfNotificationState = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_notification_state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_city");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_longitude");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_locality");
      final int _cursorIndexOfIsProfileComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_profile_complete");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_email_verified");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_lastLogin");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_gender");
      final int _cursorIndexOfPublishedAdCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_published_ads");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_credit_balance");
      final int _cursorIndexOfIsMonetizationEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_monetization_enabled");
      final int _cursorIndexOfDefaultAllowedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_default_allowed_photos");
      final int _cursorIndexOfIsActiveUser = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_active");
      final int _cursorIndexOfIsProAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_pro");
      final int _cursorIndexOfIsProVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_pro_verified");
      final int _cursorIndexOfIsProSubscriptionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_pro_feature_enabled");
      final int _cursorIndexOfProSubscriptionExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_pro_expiration_date");
      final int _cursorIndexOfVerifyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_profile_complete_actions_requiredverifyEmail");
      final int _cursorIndexOfFillMissingData = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_profile_complete_actions_requiredfillMissingData");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_country_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_country_code");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_country_name");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_zip_code");
      final int _cursorIndexOfIsProEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_country_pro_feature_enabled");
      final int _cursorIndexOfIsPaidSubscriptionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_country_subscription_feature_enabled");
      final int _cursorIndexOfIsFinanceable = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_financing_available");
      final int _cursorIndexOfIsMonetizationEnable_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_country_monetization_enabled");
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_country_currency_id");
      final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_country_currency_name");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_vendor_infosabout");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_vendor_infoscategories");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_vendor_infoswebsite");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_vendor_infosfacebook");
      final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_vendor_infosinstagram");
      final int _cursorIndexOfPhysical_address = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_vendor_infosphysical_address");
      final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_vendor_infoslatitude");
      final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_user_vendor_infoslongitude");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionduration");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionend");
      final int _cursorIndexOfFeature_adlistingrefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionfeature_adlistingrefresh");
      final int _cursorIndexOfFeature_adspack = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionfeature_adspack");
      final int _cursorIndexOfFeature_creditspack = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionfeature_creditspack");
      final int _cursorIndexOfFeature_proprofile = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionfeature_proprofile");
      final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionid");
      final int _cursorIndexOfIs_active = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionis_active");
      final int _cursorIndexOfLevel_icon = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionlevel_icon");
      final int _cursorIndexOfMkt_campaigndisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionmkt_campaigndisplay");
      final int _cursorIndexOfMkt_marketingpack = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionmkt_marketingpack");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionname");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionstart");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptiontimestamp");
      final int _cursorIndexOfTransaction_ref = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptiontransaction_ref");
      final int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionvertical");
      final int _cursorIndexOfFeature_proprofile_activation_is_pending = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionfeature_proprofile_activation_is_pending");
      final int _cursorIndexOfExpiration_remaining_days = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionexpiration_remaining_days");
      final int _cursorIndexOfIs_expired = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionis_expired");
      final int _cursorIndexOfIs_expired_after_time_window = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionis_expired_after_time_window");
      final int _cursorIndexOfIs_expired_before_time_window = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionis_expired_before_time_window");
      final int _cursorIndexOfRenewal_remaining_days = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_subscriptionrenewal_remaining_days");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_geo_lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_geo_lng");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_contactphone");
      final int _cursorIndexOfWhatsapp_phone = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_contactwhatsapp_phone");
      final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_contactemail");
      final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_id");
      final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_title");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_price");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_currency");
      final int _cursorIndexOfAdReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_state");
      final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_description");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_type");
      final int _cursorIndexOfServerDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_server_date_time");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_expiry_date");
      final int _cursorIndexOfCreationDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_creation_date");
      final int _cursorIndexOfListingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_listing_date");
      final int _cursorIndexOfIsUserAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_user_author");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_delivery");
      final int _cursorIndexOfOfferNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_offer_number");
      final int _cursorIndexOfCommentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_comment_number");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_favorite");
      final int _cursorIndexOfPlaceholderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_placeholder_color");
      final int _cursorIndexOfBothRated = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_both_rated");
      final int _cursorIndexOfPhone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_phone");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_distance");
      final int _cursorIndexOfAdNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_number");
      final int _cursorIndexOfFavoriteNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_favorite_number");
      final int _cursorIndexOfViewNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_view_number");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_source");
      final int _cursorIndexOfAllCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_all_country");
      final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_discount");
      final int _cursorIndexOfSpecializedAd = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_specialized_ad");
      final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_sponsored");
      final int _cursorIndexOfIsExchangeAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_exchange_accepted");
      final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_urgent");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_new");
      final int _cursorIndexOfHomepageSponsoring = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_homepage_sponsoring");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_mileage");
      final int _cursorIndexOfTransmission = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_transmission");
      final int _cursorIndexOfFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_fuel");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_year");
      final int _cursorIndexOfAutoMaker = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_autoMaker");
      final int _cursorIndexOfAutoModel = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_autoModel");
      final int _cursorIndexOfShower = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_shower");
      final int _cursorIndexOfAllRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_all_room");
      final int _cursorIndexOfSurface = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_surface");
      final int _cursorIndexOfSurfaceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_surface_unit");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_floor");
      final int _cursorIndexOfTypeGood = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_re_offer_type");
      final int _cursorIndexOfDealType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_deal_type");
      final int _cursorIndexOfAmountDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_amount_discount");
      final int _cursorIndexOfDealCustomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_deal_custom");
      final int _cursorIndexOfIsInAdList = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_in_ad_list");
      final int _cursorIndexOfIsInSearchList = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_in_search_list");
      final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_search_id");
      final int _cursorIndexOfIsInUsersAdList = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_in_users_ad_list");
      final int _cursorIndexOfIsInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_in_notification");
      final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_collection");
      final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_address_summary");
      final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_seats");
      final int _cursorIndexOfModerationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_moderation_message");
      final int _cursorIndexOfMaxAllowedPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_max_allowed_photos");
      final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_paid");
      final int _cursorIndexOfDateValidation = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_date_validation");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_images");
      final int _cursorIndexOfBoostTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_boostTypes");
      final int _cursorIndexOfIsFinanceable_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_financeable");
      final int _cursorIndexOfFinanceableMonthlyPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_financeable_monthly_payment");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_country_code");
      final int _cursorIndexOfPhoto_pack_cart_id = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_photo_pack_cart_id");
      final int _cursorIndexOfIs_pack_photo_activated = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_pack_photo_activated");
      final int _cursorIndexOfLocal_photo_paths = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_local_photo_paths");
      final int _cursorIndexOfId_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_id");
      final int _cursorIndexOfUsername_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_username");
      final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_name");
      final int _cursorIndexOfEmail_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_email");
      final int _cursorIndexOfPassword_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_password");
      final int _cursorIndexOfToken_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_token");
      final int _cursorIndexOfIsContactFriend_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_is_contact_friend");
      final int _cursorIndexOfIsFacebookFriend_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_is_facebook_friend");
      final int _cursorIndexOfRating_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_rating");
      final int _cursorIndexOfUserMainPhoto_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_main_photo");
      final int _cursorIndexOfIsMigratedSubscriptions_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_is_migrated_to_subscription");
      final int _cursorIndexOfWhatsapp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_whatsapp");
      final int _cursorIndexOfTelephone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_telephone");
      final int _cursorIndexOfBirthday_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_birthday");
      final int _cursorIndexOfAddress_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_address");
      final int _cursorIndexOfFavoriteNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_favorite_number");
      final int _cursorIndexOfAdNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_ad_number");
      final int _cursorIndexOfFollowers_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_followers");
      final int _cursorIndexOfFollowings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_followings");
      final int _cursorIndexOfRegistrationDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_registration_date");
      final int _cursorIndexOfSellingNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_selling_number");
      final int _cursorIndexOfSoldNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_sold_number");
      final int _cursorIndexOfRateNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_rate_number");
      final int _cursorIndexOfIsFollowing_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_is_following");
      final int _cursorIndexOfFirebaseAuthToken_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_firebase_auth_token");
      final int _cursorIndexOfFacebookUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_facebook_user_id");
      final int _cursorIndexOfNotificationState_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_notification_state");
      final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_city");
      final int _cursorIndexOfLatitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_latitude");
      final int _cursorIndexOfLongitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_longitude");
      final int _cursorIndexOfLocality_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_locality");
      final int _cursorIndexOfIsProfileComplete_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_profile_complete");
      final int _cursorIndexOfIsEmailVerified_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_is_email_verified");
      final int _cursorIndexOfLastLogin_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_lastLogin");
      final int _cursorIndexOfGender_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_gender");
      final int _cursorIndexOfPublishedAdCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_published_ads");
      final int _cursorIndexOfCredit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_credit_balance");
      final int _cursorIndexOfIsMonetizationEnable_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_monetization_enabled");
      final int _cursorIndexOfDefaultAllowedPhoto_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_default_allowed_photos");
      final int _cursorIndexOfIsActiveUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_is_active");
      final int _cursorIndexOfIsProAccount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_is_pro");
      final int _cursorIndexOfIsProVerified_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_is_pro_verified");
      final int _cursorIndexOfIsProSubscriptionEnabled_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_is_pro_feature_enabled");
      final int _cursorIndexOfProSubscriptionExpDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_pro_expiration_date");
      final int _cursorIndexOfVerifyEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_profile_complete_actions_requiredverifyEmail");
      final int _cursorIndexOfFillMissingData_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_profile_complete_actions_requiredfillMissingData");
      final int _cursorIndexOfId_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_country_id");
      final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_country_code");
      final int _cursorIndexOfName_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_country_name");
      final int _cursorIndexOfZipCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_zip_code");
      final int _cursorIndexOfIsProEnabled_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_country_pro_feature_enabled");
      final int _cursorIndexOfIsPaidSubscriptionEnabled_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_country_subscription_feature_enabled");
      final int _cursorIndexOfIsFinanceable_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_financing_available");
      final int _cursorIndexOfIsMonetizationEnable_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_country_monetization_enabled");
      final int _cursorIndexOfCurrencyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_country_currency_id");
      final int _cursorIndexOfCurrencyName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_country_currency_name");
      final int _cursorIndexOfAbout_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_vendor_infosabout");
      final int _cursorIndexOfCategories_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_vendor_infoscategories");
      final int _cursorIndexOfWebsite_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_vendor_infoswebsite");
      final int _cursorIndexOfFacebook_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_vendor_infosfacebook");
      final int _cursorIndexOfInstagram_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_vendor_infosinstagram");
      final int _cursorIndexOfPhysical_address_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_vendor_infosphysical_address");
      final int _cursorIndexOfLatitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_vendor_infoslatitude");
      final int _cursorIndexOfLongitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_user_vendor_infoslongitude");
      final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionduration");
      final int _cursorIndexOfEnd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionend");
      final int _cursorIndexOfFeature_adlistingrefresh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionfeature_adlistingrefresh");
      final int _cursorIndexOfFeature_adspack_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionfeature_adspack");
      final int _cursorIndexOfFeature_creditspack_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionfeature_creditspack");
      final int _cursorIndexOfFeature_proprofile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionfeature_proprofile");
      final int _cursorIndexOfId_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionid");
      final int _cursorIndexOfIs_active_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionis_active");
      final int _cursorIndexOfLevel_icon_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionlevel_icon");
      final int _cursorIndexOfMkt_campaigndisplay_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionmkt_campaigndisplay");
      final int _cursorIndexOfMkt_marketingpack_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionmkt_marketingpack");
      final int _cursorIndexOfName_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionname");
      final int _cursorIndexOfStart_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionstart");
      final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptiontimestamp");
      final int _cursorIndexOfTransaction_ref_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptiontransaction_ref");
      final int _cursorIndexOfVertical_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionvertical");
      final int _cursorIndexOfFeature_proprofile_activation_is_pending_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionfeature_proprofile_activation_is_pending");
      final int _cursorIndexOfExpiration_remaining_days_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionexpiration_remaining_days");
      final int _cursorIndexOfIs_expired_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionis_expired");
      final int _cursorIndexOfIs_expired_after_time_window_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionis_expired_after_time_window");
      final int _cursorIndexOfIs_expired_before_time_window_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionis_expired_before_time_window");
      final int _cursorIndexOfRenewal_remaining_days_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_subscriptionrenewal_remaining_days");
      final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_geo_lat");
      final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_geo_lng");
      final int _cursorIndexOfPhone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_contactphone");
      final int _cursorIndexOfWhatsapp_phone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_contactwhatsapp_phone");
      final int _cursorIndexOfEmail_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_contactemail");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_photo_url_thumb");
      final int _cursorIndexOfNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_photo_url_normal");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_photo_url_state");
      final int _cursorIndexOfLat_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_geolocation_lat");
      final int _cursorIndexOfLng_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_geolocation_lng");
      final int _cursorIndexOfId_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_category_id");
      final int _cursorIndexOfName_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_category_name");
      final int _cursorIndexOfTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_type_category");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_parent_category_name");
      final int _cursorIndexOfIllustration = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_category_illustration");
      final int _cursorIndexOfSpecializedAd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_specialized_ad");
      final int _cursorIndexOfRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_rangeId");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_max_price");
      final int _cursorIndexOfMinYear = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_min_year");
      final int _cursorIndexOfMaxKm = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_max_km");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_sub_categories");
      final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_offer_type");
      final int _cursorIndexOfId_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_country_id");
      final int _cursorIndexOfCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_country_code");
      final int _cursorIndexOfName_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_country_name");
      final int _cursorIndexOfZipCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_zip_code");
      final int _cursorIndexOfIsProEnabled_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_country_pro_feature_enabled");
      final int _cursorIndexOfIsPaidSubscriptionEnabled_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_country_subscription_feature_enabled");
      final int _cursorIndexOfIsFinanceable_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_financing_available");
      final int _cursorIndexOfIsMonetizationEnable_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_country_monetization_enabled");
      final int _cursorIndexOfCurrencyId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_country_currency_id");
      final int _cursorIndexOfCurrencyName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_country_currency_name");
      final int _cursorIndexOfId_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_locality_id");
      final int _cursorIndexOfName_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_locality_name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_locality_country_id");
      final int _cursorIndexOfLatitude_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_latitude");
      final int _cursorIndexOfLongitude_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_longitude");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_locality_parent_id");
      final int _cursorIndexOfSubLocalities = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_children_locality");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_isPublic");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_stats_views");
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_stats_favorites");
      final int _cursorIndexOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_ad_stats_contacts");
      final int _cursorIndexOfTitle_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_notificationtitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_notificationmessage");
      final int _cursorIndexOfImage_link = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_notificationimage_link");
      final int _cursorIndexOfDeep_link = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_notificationdeep_link");
      final int _cursorIndexOfTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_notificationtimestamp");
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notification _item;
        final User _tmpUser;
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
          _tmpUser = new User();
          final String _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getString(_cursorIndexOfId_1);
          }
          _tmpUser.setId(_tmpId_2);
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          _tmpUser.setUsername(_tmpUsername);
          final String _tmpName_2;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName_2 = null;
          } else {
            _tmpName_2 = _cursor.getString(_cursorIndexOfName);
          }
          _tmpUser.setName(_tmpName_2);
          final String _tmpEmail_1;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail_1 = null;
          } else {
            _tmpEmail_1 = _cursor.getString(_cursorIndexOfEmail);
          }
          _tmpUser.setEmail(_tmpEmail_1);
          final String _tmpPassword;
          if (_cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
          }
          _tmpUser.setPassword(_tmpPassword);
          final String _tmpToken;
          if (_cursor.isNull(_cursorIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
          }
          _tmpUser.setToken(_tmpToken);
          final String _tmpIsContactFriend;
          if (_cursor.isNull(_cursorIndexOfIsContactFriend)) {
            _tmpIsContactFriend = null;
          } else {
            _tmpIsContactFriend = _cursor.getString(_cursorIndexOfIsContactFriend);
          }
          _tmpUser.setIsContactFriend(_tmpIsContactFriend);
          final String _tmpIsFacebookFriend;
          if (_cursor.isNull(_cursorIndexOfIsFacebookFriend)) {
            _tmpIsFacebookFriend = null;
          } else {
            _tmpIsFacebookFriend = _cursor.getString(_cursorIndexOfIsFacebookFriend);
          }
          _tmpUser.setIsFacebookFriend(_tmpIsFacebookFriend);
          final String _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
          }
          _tmpUser.setRating(_tmpRating);
          final String _tmpUserMainPhoto;
          if (_cursor.isNull(_cursorIndexOfUserMainPhoto)) {
            _tmpUserMainPhoto = null;
          } else {
            _tmpUserMainPhoto = _cursor.getString(_cursorIndexOfUserMainPhoto);
          }
          _tmpUser.setUserMainPhoto(_tmpUserMainPhoto);
          final boolean _tmpIsMigratedSubscriptions;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsMigratedSubscriptions);
          _tmpIsMigratedSubscriptions = _tmp_14 != 0;
          _tmpUser.setMigratedSubscriptions(_tmpIsMigratedSubscriptions);
          final String _tmpWhatsapp;
          if (_cursor.isNull(_cursorIndexOfWhatsapp)) {
            _tmpWhatsapp = null;
          } else {
            _tmpWhatsapp = _cursor.getString(_cursorIndexOfWhatsapp);
          }
          _tmpUser.setWhatsapp(_tmpWhatsapp);
          final String _tmpTelephone;
          if (_cursor.isNull(_cursorIndexOfTelephone)) {
            _tmpTelephone = null;
          } else {
            _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
          }
          _tmpUser.setTelephone(_tmpTelephone);
          final String _tmpBirthday;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmpBirthday = null;
          } else {
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
          }
          _tmpUser.setBirthday(_tmpBirthday);
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpUser.setAddress(_tmpAddress);
          final String _tmpFavoriteNumber;
          if (_cursor.isNull(_cursorIndexOfFavoriteNumber)) {
            _tmpFavoriteNumber = null;
          } else {
            _tmpFavoriteNumber = _cursor.getString(_cursorIndexOfFavoriteNumber);
          }
          _tmpUser.setFavoriteNumber(_tmpFavoriteNumber);
          final String _tmpAdNumber;
          if (_cursor.isNull(_cursorIndexOfAdNumber)) {
            _tmpAdNumber = null;
          } else {
            _tmpAdNumber = _cursor.getString(_cursorIndexOfAdNumber);
          }
          _tmpUser.setAdNumber(_tmpAdNumber);
          final int _tmpFollowers;
          _tmpFollowers = _cursor.getInt(_cursorIndexOfFollowers);
          _tmpUser.setFollowers(_tmpFollowers);
          final int _tmpFollowings;
          _tmpFollowings = _cursor.getInt(_cursorIndexOfFollowings);
          _tmpUser.setFollowings(_tmpFollowings);
          final String _tmpRegistrationDate;
          if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
            _tmpRegistrationDate = null;
          } else {
            _tmpRegistrationDate = _cursor.getString(_cursorIndexOfRegistrationDate);
          }
          _tmpUser.setRegistrationDate(_tmpRegistrationDate);
          final String _tmpSellingNumber;
          if (_cursor.isNull(_cursorIndexOfSellingNumber)) {
            _tmpSellingNumber = null;
          } else {
            _tmpSellingNumber = _cursor.getString(_cursorIndexOfSellingNumber);
          }
          _tmpUser.setSellingNumber(_tmpSellingNumber);
          final String _tmpSoldNumber;
          if (_cursor.isNull(_cursorIndexOfSoldNumber)) {
            _tmpSoldNumber = null;
          } else {
            _tmpSoldNumber = _cursor.getString(_cursorIndexOfSoldNumber);
          }
          _tmpUser.setSoldNumber(_tmpSoldNumber);
          final String _tmpRateNumber;
          if (_cursor.isNull(_cursorIndexOfRateNumber)) {
            _tmpRateNumber = null;
          } else {
            _tmpRateNumber = _cursor.getString(_cursorIndexOfRateNumber);
          }
          _tmpUser.setRateNumber(_tmpRateNumber);
          final Boolean _tmpIsFollowing;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsFollowing);
          }
          _tmpIsFollowing = _tmp_15 == null ? null : _tmp_15 != 0;
          _tmpUser.setFollowing(_tmpIsFollowing);
          final String _tmpFirebaseAuthToken;
          if (_cursor.isNull(_cursorIndexOfFirebaseAuthToken)) {
            _tmpFirebaseAuthToken = null;
          } else {
            _tmpFirebaseAuthToken = _cursor.getString(_cursorIndexOfFirebaseAuthToken);
          }
          _tmpUser.setFirebaseAuthToken(_tmpFirebaseAuthToken);
          final String _tmpFacebookUserId;
          if (_cursor.isNull(_cursorIndexOfFacebookUserId)) {
            _tmpFacebookUserId = null;
          } else {
            _tmpFacebookUserId = _cursor.getString(_cursorIndexOfFacebookUserId);
          }
          _tmpUser.setFacebookUserId(_tmpFacebookUserId);
          final String _tmpNotificationState;
          if (_cursor.isNull(_cursorIndexOfNotificationState)) {
            _tmpNotificationState = null;
          } else {
            _tmpNotificationState = _cursor.getString(_cursorIndexOfNotificationState);
          }
          _tmpUser.setNotificationState(_tmpNotificationState);
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          _tmpUser.setCity(_tmpCity);
          final String _tmpLatitude_1;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude_1 = null;
          } else {
            _tmpLatitude_1 = _cursor.getString(_cursorIndexOfLatitude);
          }
          _tmpUser.setLatitude(_tmpLatitude_1);
          final String _tmpLongitude_1;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude_1 = null;
          } else {
            _tmpLongitude_1 = _cursor.getString(_cursorIndexOfLongitude);
          }
          _tmpUser.setLongitude(_tmpLongitude_1);
          final String _tmpLocality;
          if (_cursor.isNull(_cursorIndexOfLocality)) {
            _tmpLocality = null;
          } else {
            _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
          }
          _tmpUser.setLocality(_tmpLocality);
          final boolean _tmpIsProfileComplete;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsProfileComplete);
          _tmpIsProfileComplete = _tmp_16 != 0;
          _tmpUser.setProfileComplete(_tmpIsProfileComplete);
          final Boolean _tmpIsEmailVerified;
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfIsEmailVerified)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
          }
          _tmpIsEmailVerified = _tmp_17 == null ? null : _tmp_17 != 0;
          _tmpUser.setEmailVerified(_tmpIsEmailVerified);
          final String _tmpLastLogin;
          if (_cursor.isNull(_cursorIndexOfLastLogin)) {
            _tmpLastLogin = null;
          } else {
            _tmpLastLogin = _cursor.getString(_cursorIndexOfLastLogin);
          }
          _tmpUser.setLastLogin(_tmpLastLogin);
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          _tmpUser.setGender(_tmpGender);
          final String _tmpPublishedAdCount;
          if (_cursor.isNull(_cursorIndexOfPublishedAdCount)) {
            _tmpPublishedAdCount = null;
          } else {
            _tmpPublishedAdCount = _cursor.getString(_cursorIndexOfPublishedAdCount);
          }
          _tmpUser.setPublishedAdCount(_tmpPublishedAdCount);
          final int _tmpCredit;
          _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
          _tmpUser.setCredit(_tmpCredit);
          final boolean _tmpIsMonetizationEnable_1;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsMonetizationEnable);
          _tmpIsMonetizationEnable_1 = _tmp_18 != 0;
          _tmpUser.setMonetizationEnable(_tmpIsMonetizationEnable_1);
          final int _tmpDefaultAllowedPhoto;
          _tmpDefaultAllowedPhoto = _cursor.getInt(_cursorIndexOfDefaultAllowedPhoto);
          _tmpUser.setDefaultAllowedPhoto(_tmpDefaultAllowedPhoto);
          final boolean _tmpIsActiveUser;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(_cursorIndexOfIsActiveUser);
          _tmpIsActiveUser = _tmp_19 != 0;
          _tmpUser.setActiveUser(_tmpIsActiveUser);
          final boolean _tmpIsProAccount;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfIsProAccount);
          _tmpIsProAccount = _tmp_20 != 0;
          _tmpUser.setProAccount(_tmpIsProAccount);
          final boolean _tmpIsProVerified;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfIsProVerified);
          _tmpIsProVerified = _tmp_21 != 0;
          _tmpUser.setProVerified(_tmpIsProVerified);
          final boolean _tmpIsProSubscriptionEnabled;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfIsProSubscriptionEnabled);
          _tmpIsProSubscriptionEnabled = _tmp_22 != 0;
          _tmpUser.setProSubscriptionEnabled(_tmpIsProSubscriptionEnabled);
          final String _tmpProSubscriptionExpDate;
          if (_cursor.isNull(_cursorIndexOfProSubscriptionExpDate)) {
            _tmpProSubscriptionExpDate = null;
          } else {
            _tmpProSubscriptionExpDate = _cursor.getString(_cursorIndexOfProSubscriptionExpDate);
          }
          _tmpUser.setProSubscriptionExpDate(_tmpProSubscriptionExpDate);
          _tmpUser.setProfileCompleteActionsRequired(_tmpProfileCompleteActionsRequired);
          _tmpUser.setCountry(_tmpCountry);
          _tmpUser.setVendorInfos(_tmpVendorInfos);
          _tmpUser.setSubscription(_tmpSubscription);
          _tmpUser.setGeolocation(_tmpGeolocation);
          _tmpUser.setContact(_tmpContact);
        } else {
          _tmpUser = null;
        }
        final Ad _tmpAd;
        if (!(_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfAdReviewState) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfAdType) && _cursor.isNull(_cursorIndexOfServerDateTime) && _cursor.isNull(_cursorIndexOfExpiryDate) && _cursor.isNull(_cursorIndexOfCreationDate_1) && _cursor.isNull(_cursorIndexOfListingDate) && _cursor.isNull(_cursorIndexOfIsUserAuthor) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfOfferNumber) && _cursor.isNull(_cursorIndexOfCommentNumber) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfPlaceholderColor) && _cursor.isNull(_cursorIndexOfBothRated) && _cursor.isNull(_cursorIndexOfPhone_1) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfAdNumber_1) && _cursor.isNull(_cursorIndexOfFavoriteNumber_1) && _cursor.isNull(_cursorIndexOfViewNumber) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfAllCountry) && _cursor.isNull(_cursorIndexOfIsDiscount) && _cursor.isNull(_cursorIndexOfSpecializedAd) && _cursor.isNull(_cursorIndexOfIsSponsored) && _cursor.isNull(_cursorIndexOfIsExchangeAccepted) && _cursor.isNull(_cursorIndexOfIsUrgent) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfHomepageSponsoring) && _cursor.isNull(_cursorIndexOfMileage) && _cursor.isNull(_cursorIndexOfTransmission) && _cursor.isNull(_cursorIndexOfFuel) && _cursor.isNull(_cursorIndexOfYear) && _cursor.isNull(_cursorIndexOfAutoMaker) && _cursor.isNull(_cursorIndexOfAutoModel) && _cursor.isNull(_cursorIndexOfShower) && _cursor.isNull(_cursorIndexOfAllRoom) && _cursor.isNull(_cursorIndexOfSurface) && _cursor.isNull(_cursorIndexOfSurfaceUnit) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfTypeGood) && _cursor.isNull(_cursorIndexOfDealType) && _cursor.isNull(_cursorIndexOfAmountDiscount) && _cursor.isNull(_cursorIndexOfDealCustomTitle) && _cursor.isNull(_cursorIndexOfIsInAdList) && _cursor.isNull(_cursorIndexOfIsInSearchList) && _cursor.isNull(_cursorIndexOfSearchId) && _cursor.isNull(_cursorIndexOfIsInUsersAdList) && _cursor.isNull(_cursorIndexOfIsInNotification) && _cursor.isNull(_cursorIndexOfCollection) && _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfSeats) && _cursor.isNull(_cursorIndexOfModerationMessage) && _cursor.isNull(_cursorIndexOfMaxAllowedPhotos) && _cursor.isNull(_cursorIndexOfIsPaid) && _cursor.isNull(_cursorIndexOfDateValidation) && _cursor.isNull(_cursorIndexOfImages) && _cursor.isNull(_cursorIndexOfBoostTypes) && _cursor.isNull(_cursorIndexOfIsFinanceable_1) && _cursor.isNull(_cursorIndexOfFinanceableMonthlyPayment) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfPhoto_pack_cart_id) && _cursor.isNull(_cursorIndexOfIs_pack_photo_activated) && _cursor.isNull(_cursorIndexOfLocal_photo_paths) && _cursor.isNull(_cursorIndexOfId_5) && _cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfEmail_2) && _cursor.isNull(_cursorIndexOfPassword_1) && _cursor.isNull(_cursorIndexOfToken_1) && _cursor.isNull(_cursorIndexOfIsContactFriend_1) && _cursor.isNull(_cursorIndexOfIsFacebookFriend_1) && _cursor.isNull(_cursorIndexOfRating_1) && _cursor.isNull(_cursorIndexOfUserMainPhoto_1) && _cursor.isNull(_cursorIndexOfIsMigratedSubscriptions_1) && _cursor.isNull(_cursorIndexOfWhatsapp_1) && _cursor.isNull(_cursorIndexOfTelephone_1) && _cursor.isNull(_cursorIndexOfBirthday_1) && _cursor.isNull(_cursorIndexOfAddress_2) && _cursor.isNull(_cursorIndexOfFavoriteNumber_2) && _cursor.isNull(_cursorIndexOfAdNumber_2) && _cursor.isNull(_cursorIndexOfFollowers_1) && _cursor.isNull(_cursorIndexOfFollowings_1) && _cursor.isNull(_cursorIndexOfRegistrationDate_1) && _cursor.isNull(_cursorIndexOfSellingNumber_1) && _cursor.isNull(_cursorIndexOfSoldNumber_1) && _cursor.isNull(_cursorIndexOfRateNumber_1) && _cursor.isNull(_cursorIndexOfIsFollowing_1) && _cursor.isNull(_cursorIndexOfFirebaseAuthToken_1) && _cursor.isNull(_cursorIndexOfFacebookUserId_1) && _cursor.isNull(_cursorIndexOfNotificationState_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLatitude_2) && _cursor.isNull(_cursorIndexOfLongitude_2) && _cursor.isNull(_cursorIndexOfLocality_1) && _cursor.isNull(_cursorIndexOfIsProfileComplete_1) && _cursor.isNull(_cursorIndexOfIsEmailVerified_1) && _cursor.isNull(_cursorIndexOfLastLogin_1) && _cursor.isNull(_cursorIndexOfGender_1) && _cursor.isNull(_cursorIndexOfPublishedAdCount_1) && _cursor.isNull(_cursorIndexOfCredit_1) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_2) && _cursor.isNull(_cursorIndexOfDefaultAllowedPhoto_1) && _cursor.isNull(_cursorIndexOfIsActiveUser_1) && _cursor.isNull(_cursorIndexOfIsProAccount_1) && _cursor.isNull(_cursorIndexOfIsProVerified_1) && _cursor.isNull(_cursorIndexOfIsProSubscriptionEnabled_1) && _cursor.isNull(_cursorIndexOfProSubscriptionExpDate_1) && _cursor.isNull(_cursorIndexOfVerifyEmail_1) && _cursor.isNull(_cursorIndexOfFillMissingData_1) && _cursor.isNull(_cursorIndexOfId_6) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfName_4) && _cursor.isNull(_cursorIndexOfZipCode_1) && _cursor.isNull(_cursorIndexOfIsProEnabled_1) && _cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled_1) && _cursor.isNull(_cursorIndexOfIsFinanceable_2) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_3) && _cursor.isNull(_cursorIndexOfCurrencyId_1) && _cursor.isNull(_cursorIndexOfCurrencyName_1) && _cursor.isNull(_cursorIndexOfAbout_1) && _cursor.isNull(_cursorIndexOfCategories_1) && _cursor.isNull(_cursorIndexOfWebsite_1) && _cursor.isNull(_cursorIndexOfFacebook_1) && _cursor.isNull(_cursorIndexOfInstagram_1) && _cursor.isNull(_cursorIndexOfPhysical_address_1) && _cursor.isNull(_cursorIndexOfLatitude_3) && _cursor.isNull(_cursorIndexOfLongitude_3) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfEnd_1) && _cursor.isNull(_cursorIndexOfFeature_adlistingrefresh_1) && _cursor.isNull(_cursorIndexOfFeature_adspack_1) && _cursor.isNull(_cursorIndexOfFeature_creditspack_1) && _cursor.isNull(_cursorIndexOfFeature_proprofile_1) && _cursor.isNull(_cursorIndexOfId_7) && _cursor.isNull(_cursorIndexOfIs_active_1) && _cursor.isNull(_cursorIndexOfLevel_icon_1) && _cursor.isNull(_cursorIndexOfMkt_campaigndisplay_1) && _cursor.isNull(_cursorIndexOfMkt_marketingpack_1) && _cursor.isNull(_cursorIndexOfName_5) && _cursor.isNull(_cursorIndexOfStart_1) && _cursor.isNull(_cursorIndexOfTimestamp_1) && _cursor.isNull(_cursorIndexOfTransaction_ref_1) && _cursor.isNull(_cursorIndexOfVertical_1) && _cursor.isNull(_cursorIndexOfFeature_proprofile_activation_is_pending_1) && _cursor.isNull(_cursorIndexOfExpiration_remaining_days_1) && _cursor.isNull(_cursorIndexOfIs_expired_1) && _cursor.isNull(_cursorIndexOfIs_expired_after_time_window_1) && _cursor.isNull(_cursorIndexOfIs_expired_before_time_window_1) && _cursor.isNull(_cursorIndexOfRenewal_remaining_days_1) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1) && _cursor.isNull(_cursorIndexOfPhone_2) && _cursor.isNull(_cursorIndexOfWhatsapp_phone_1) && _cursor.isNull(_cursorIndexOfEmail_3) && _cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfNormal) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLat_2) && _cursor.isNull(_cursorIndexOfLng_2) && _cursor.isNull(_cursorIndexOfId_8) && _cursor.isNull(_cursorIndexOfName_6) && _cursor.isNull(_cursorIndexOfTypeCategory) && _cursor.isNull(_cursorIndexOfParent) && _cursor.isNull(_cursorIndexOfIllustration) && _cursor.isNull(_cursorIndexOfSpecializedAd_1) && _cursor.isNull(_cursorIndexOfRangeId) && _cursor.isNull(_cursorIndexOfMaxPrice) && _cursor.isNull(_cursorIndexOfMinYear) && _cursor.isNull(_cursorIndexOfMaxKm) && _cursor.isNull(_cursorIndexOfSubCategories) && _cursor.isNull(_cursorIndexOfOfferType) && _cursor.isNull(_cursorIndexOfId_9) && _cursor.isNull(_cursorIndexOfCode_2) && _cursor.isNull(_cursorIndexOfName_7) && _cursor.isNull(_cursorIndexOfZipCode_2) && _cursor.isNull(_cursorIndexOfIsProEnabled_2) && _cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled_2) && _cursor.isNull(_cursorIndexOfIsFinanceable_3) && _cursor.isNull(_cursorIndexOfIsMonetizationEnable_4) && _cursor.isNull(_cursorIndexOfCurrencyId_2) && _cursor.isNull(_cursorIndexOfCurrencyName_2) && _cursor.isNull(_cursorIndexOfId_10) && _cursor.isNull(_cursorIndexOfName_8) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfLatitude_4) && _cursor.isNull(_cursorIndexOfLongitude_4) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSubLocalities) && _cursor.isNull(_cursorIndexOfIsPublic) && _cursor.isNull(_cursorIndexOfViews) && _cursor.isNull(_cursorIndexOfFavorites) && _cursor.isNull(_cursorIndexOfContacts))) {
          final User _tmpUser_1;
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
            _tmpUser_1 = new User();
            final String _tmpId_5;
            if (_cursor.isNull(_cursorIndexOfId_5)) {
              _tmpId_5 = null;
            } else {
              _tmpId_5 = _cursor.getString(_cursorIndexOfId_5);
            }
            _tmpUser_1.setId(_tmpId_5);
            final String _tmpUsername_1;
            if (_cursor.isNull(_cursorIndexOfUsername_1)) {
              _tmpUsername_1 = null;
            } else {
              _tmpUsername_1 = _cursor.getString(_cursorIndexOfUsername_1);
            }
            _tmpUser_1.setUsername(_tmpUsername_1);
            final String _tmpName_5;
            if (_cursor.isNull(_cursorIndexOfName_3)) {
              _tmpName_5 = null;
            } else {
              _tmpName_5 = _cursor.getString(_cursorIndexOfName_3);
            }
            _tmpUser_1.setName(_tmpName_5);
            final String _tmpEmail_3;
            if (_cursor.isNull(_cursorIndexOfEmail_2)) {
              _tmpEmail_3 = null;
            } else {
              _tmpEmail_3 = _cursor.getString(_cursorIndexOfEmail_2);
            }
            _tmpUser_1.setEmail(_tmpEmail_3);
            final String _tmpPassword_1;
            if (_cursor.isNull(_cursorIndexOfPassword_1)) {
              _tmpPassword_1 = null;
            } else {
              _tmpPassword_1 = _cursor.getString(_cursorIndexOfPassword_1);
            }
            _tmpUser_1.setPassword(_tmpPassword_1);
            final String _tmpToken_1;
            if (_cursor.isNull(_cursorIndexOfToken_1)) {
              _tmpToken_1 = null;
            } else {
              _tmpToken_1 = _cursor.getString(_cursorIndexOfToken_1);
            }
            _tmpUser_1.setToken(_tmpToken_1);
            final String _tmpIsContactFriend_1;
            if (_cursor.isNull(_cursorIndexOfIsContactFriend_1)) {
              _tmpIsContactFriend_1 = null;
            } else {
              _tmpIsContactFriend_1 = _cursor.getString(_cursorIndexOfIsContactFriend_1);
            }
            _tmpUser_1.setIsContactFriend(_tmpIsContactFriend_1);
            final String _tmpIsFacebookFriend_1;
            if (_cursor.isNull(_cursorIndexOfIsFacebookFriend_1)) {
              _tmpIsFacebookFriend_1 = null;
            } else {
              _tmpIsFacebookFriend_1 = _cursor.getString(_cursorIndexOfIsFacebookFriend_1);
            }
            _tmpUser_1.setIsFacebookFriend(_tmpIsFacebookFriend_1);
            final String _tmpRating_1;
            if (_cursor.isNull(_cursorIndexOfRating_1)) {
              _tmpRating_1 = null;
            } else {
              _tmpRating_1 = _cursor.getString(_cursorIndexOfRating_1);
            }
            _tmpUser_1.setRating(_tmpRating_1);
            final String _tmpUserMainPhoto_1;
            if (_cursor.isNull(_cursorIndexOfUserMainPhoto_1)) {
              _tmpUserMainPhoto_1 = null;
            } else {
              _tmpUserMainPhoto_1 = _cursor.getString(_cursorIndexOfUserMainPhoto_1);
            }
            _tmpUser_1.setUserMainPhoto(_tmpUserMainPhoto_1);
            final boolean _tmpIsMigratedSubscriptions_1;
            final int _tmp_37;
            _tmp_37 = _cursor.getInt(_cursorIndexOfIsMigratedSubscriptions_1);
            _tmpIsMigratedSubscriptions_1 = _tmp_37 != 0;
            _tmpUser_1.setMigratedSubscriptions(_tmpIsMigratedSubscriptions_1);
            final String _tmpWhatsapp_1;
            if (_cursor.isNull(_cursorIndexOfWhatsapp_1)) {
              _tmpWhatsapp_1 = null;
            } else {
              _tmpWhatsapp_1 = _cursor.getString(_cursorIndexOfWhatsapp_1);
            }
            _tmpUser_1.setWhatsapp(_tmpWhatsapp_1);
            final String _tmpTelephone_1;
            if (_cursor.isNull(_cursorIndexOfTelephone_1)) {
              _tmpTelephone_1 = null;
            } else {
              _tmpTelephone_1 = _cursor.getString(_cursorIndexOfTelephone_1);
            }
            _tmpUser_1.setTelephone(_tmpTelephone_1);
            final String _tmpBirthday_1;
            if (_cursor.isNull(_cursorIndexOfBirthday_1)) {
              _tmpBirthday_1 = null;
            } else {
              _tmpBirthday_1 = _cursor.getString(_cursorIndexOfBirthday_1);
            }
            _tmpUser_1.setBirthday(_tmpBirthday_1);
            final String _tmpAddress_1;
            if (_cursor.isNull(_cursorIndexOfAddress_2)) {
              _tmpAddress_1 = null;
            } else {
              _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_2);
            }
            _tmpUser_1.setAddress(_tmpAddress_1);
            final String _tmpFavoriteNumber_1;
            if (_cursor.isNull(_cursorIndexOfFavoriteNumber_2)) {
              _tmpFavoriteNumber_1 = null;
            } else {
              _tmpFavoriteNumber_1 = _cursor.getString(_cursorIndexOfFavoriteNumber_2);
            }
            _tmpUser_1.setFavoriteNumber(_tmpFavoriteNumber_1);
            final String _tmpAdNumber_1;
            if (_cursor.isNull(_cursorIndexOfAdNumber_2)) {
              _tmpAdNumber_1 = null;
            } else {
              _tmpAdNumber_1 = _cursor.getString(_cursorIndexOfAdNumber_2);
            }
            _tmpUser_1.setAdNumber(_tmpAdNumber_1);
            final int _tmpFollowers_1;
            _tmpFollowers_1 = _cursor.getInt(_cursorIndexOfFollowers_1);
            _tmpUser_1.setFollowers(_tmpFollowers_1);
            final int _tmpFollowings_1;
            _tmpFollowings_1 = _cursor.getInt(_cursorIndexOfFollowings_1);
            _tmpUser_1.setFollowings(_tmpFollowings_1);
            final String _tmpRegistrationDate_1;
            if (_cursor.isNull(_cursorIndexOfRegistrationDate_1)) {
              _tmpRegistrationDate_1 = null;
            } else {
              _tmpRegistrationDate_1 = _cursor.getString(_cursorIndexOfRegistrationDate_1);
            }
            _tmpUser_1.setRegistrationDate(_tmpRegistrationDate_1);
            final String _tmpSellingNumber_1;
            if (_cursor.isNull(_cursorIndexOfSellingNumber_1)) {
              _tmpSellingNumber_1 = null;
            } else {
              _tmpSellingNumber_1 = _cursor.getString(_cursorIndexOfSellingNumber_1);
            }
            _tmpUser_1.setSellingNumber(_tmpSellingNumber_1);
            final String _tmpSoldNumber_1;
            if (_cursor.isNull(_cursorIndexOfSoldNumber_1)) {
              _tmpSoldNumber_1 = null;
            } else {
              _tmpSoldNumber_1 = _cursor.getString(_cursorIndexOfSoldNumber_1);
            }
            _tmpUser_1.setSoldNumber(_tmpSoldNumber_1);
            final String _tmpRateNumber_1;
            if (_cursor.isNull(_cursorIndexOfRateNumber_1)) {
              _tmpRateNumber_1 = null;
            } else {
              _tmpRateNumber_1 = _cursor.getString(_cursorIndexOfRateNumber_1);
            }
            _tmpUser_1.setRateNumber(_tmpRateNumber_1);
            final Boolean _tmpIsFollowing_1;
            final Integer _tmp_38;
            if (_cursor.isNull(_cursorIndexOfIsFollowing_1)) {
              _tmp_38 = null;
            } else {
              _tmp_38 = _cursor.getInt(_cursorIndexOfIsFollowing_1);
            }
            _tmpIsFollowing_1 = _tmp_38 == null ? null : _tmp_38 != 0;
            _tmpUser_1.setFollowing(_tmpIsFollowing_1);
            final String _tmpFirebaseAuthToken_1;
            if (_cursor.isNull(_cursorIndexOfFirebaseAuthToken_1)) {
              _tmpFirebaseAuthToken_1 = null;
            } else {
              _tmpFirebaseAuthToken_1 = _cursor.getString(_cursorIndexOfFirebaseAuthToken_1);
            }
            _tmpUser_1.setFirebaseAuthToken(_tmpFirebaseAuthToken_1);
            final String _tmpFacebookUserId_1;
            if (_cursor.isNull(_cursorIndexOfFacebookUserId_1)) {
              _tmpFacebookUserId_1 = null;
            } else {
              _tmpFacebookUserId_1 = _cursor.getString(_cursorIndexOfFacebookUserId_1);
            }
            _tmpUser_1.setFacebookUserId(_tmpFacebookUserId_1);
            final String _tmpNotificationState_1;
            if (_cursor.isNull(_cursorIndexOfNotificationState_1)) {
              _tmpNotificationState_1 = null;
            } else {
              _tmpNotificationState_1 = _cursor.getString(_cursorIndexOfNotificationState_1);
            }
            _tmpUser_1.setNotificationState(_tmpNotificationState_1);
            final String _tmpCity_1;
            if (_cursor.isNull(_cursorIndexOfCity_1)) {
              _tmpCity_1 = null;
            } else {
              _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
            }
            _tmpUser_1.setCity(_tmpCity_1);
            final String _tmpLatitude_3;
            if (_cursor.isNull(_cursorIndexOfLatitude_2)) {
              _tmpLatitude_3 = null;
            } else {
              _tmpLatitude_3 = _cursor.getString(_cursorIndexOfLatitude_2);
            }
            _tmpUser_1.setLatitude(_tmpLatitude_3);
            final String _tmpLongitude_3;
            if (_cursor.isNull(_cursorIndexOfLongitude_2)) {
              _tmpLongitude_3 = null;
            } else {
              _tmpLongitude_3 = _cursor.getString(_cursorIndexOfLongitude_2);
            }
            _tmpUser_1.setLongitude(_tmpLongitude_3);
            final String _tmpLocality_1;
            if (_cursor.isNull(_cursorIndexOfLocality_1)) {
              _tmpLocality_1 = null;
            } else {
              _tmpLocality_1 = _cursor.getString(_cursorIndexOfLocality_1);
            }
            _tmpUser_1.setLocality(_tmpLocality_1);
            final boolean _tmpIsProfileComplete_1;
            final int _tmp_39;
            _tmp_39 = _cursor.getInt(_cursorIndexOfIsProfileComplete_1);
            _tmpIsProfileComplete_1 = _tmp_39 != 0;
            _tmpUser_1.setProfileComplete(_tmpIsProfileComplete_1);
            final Boolean _tmpIsEmailVerified_1;
            final Integer _tmp_40;
            if (_cursor.isNull(_cursorIndexOfIsEmailVerified_1)) {
              _tmp_40 = null;
            } else {
              _tmp_40 = _cursor.getInt(_cursorIndexOfIsEmailVerified_1);
            }
            _tmpIsEmailVerified_1 = _tmp_40 == null ? null : _tmp_40 != 0;
            _tmpUser_1.setEmailVerified(_tmpIsEmailVerified_1);
            final String _tmpLastLogin_1;
            if (_cursor.isNull(_cursorIndexOfLastLogin_1)) {
              _tmpLastLogin_1 = null;
            } else {
              _tmpLastLogin_1 = _cursor.getString(_cursorIndexOfLastLogin_1);
            }
            _tmpUser_1.setLastLogin(_tmpLastLogin_1);
            final String _tmpGender_1;
            if (_cursor.isNull(_cursorIndexOfGender_1)) {
              _tmpGender_1 = null;
            } else {
              _tmpGender_1 = _cursor.getString(_cursorIndexOfGender_1);
            }
            _tmpUser_1.setGender(_tmpGender_1);
            final String _tmpPublishedAdCount_1;
            if (_cursor.isNull(_cursorIndexOfPublishedAdCount_1)) {
              _tmpPublishedAdCount_1 = null;
            } else {
              _tmpPublishedAdCount_1 = _cursor.getString(_cursorIndexOfPublishedAdCount_1);
            }
            _tmpUser_1.setPublishedAdCount(_tmpPublishedAdCount_1);
            final int _tmpCredit_1;
            _tmpCredit_1 = _cursor.getInt(_cursorIndexOfCredit_1);
            _tmpUser_1.setCredit(_tmpCredit_1);
            final boolean _tmpIsMonetizationEnable_3;
            final int _tmp_41;
            _tmp_41 = _cursor.getInt(_cursorIndexOfIsMonetizationEnable_2);
            _tmpIsMonetizationEnable_3 = _tmp_41 != 0;
            _tmpUser_1.setMonetizationEnable(_tmpIsMonetizationEnable_3);
            final int _tmpDefaultAllowedPhoto_1;
            _tmpDefaultAllowedPhoto_1 = _cursor.getInt(_cursorIndexOfDefaultAllowedPhoto_1);
            _tmpUser_1.setDefaultAllowedPhoto(_tmpDefaultAllowedPhoto_1);
            final boolean _tmpIsActiveUser_1;
            final int _tmp_42;
            _tmp_42 = _cursor.getInt(_cursorIndexOfIsActiveUser_1);
            _tmpIsActiveUser_1 = _tmp_42 != 0;
            _tmpUser_1.setActiveUser(_tmpIsActiveUser_1);
            final boolean _tmpIsProAccount_1;
            final int _tmp_43;
            _tmp_43 = _cursor.getInt(_cursorIndexOfIsProAccount_1);
            _tmpIsProAccount_1 = _tmp_43 != 0;
            _tmpUser_1.setProAccount(_tmpIsProAccount_1);
            final boolean _tmpIsProVerified_1;
            final int _tmp_44;
            _tmp_44 = _cursor.getInt(_cursorIndexOfIsProVerified_1);
            _tmpIsProVerified_1 = _tmp_44 != 0;
            _tmpUser_1.setProVerified(_tmpIsProVerified_1);
            final boolean _tmpIsProSubscriptionEnabled_1;
            final int _tmp_45;
            _tmp_45 = _cursor.getInt(_cursorIndexOfIsProSubscriptionEnabled_1);
            _tmpIsProSubscriptionEnabled_1 = _tmp_45 != 0;
            _tmpUser_1.setProSubscriptionEnabled(_tmpIsProSubscriptionEnabled_1);
            final String _tmpProSubscriptionExpDate_1;
            if (_cursor.isNull(_cursorIndexOfProSubscriptionExpDate_1)) {
              _tmpProSubscriptionExpDate_1 = null;
            } else {
              _tmpProSubscriptionExpDate_1 = _cursor.getString(_cursorIndexOfProSubscriptionExpDate_1);
            }
            _tmpUser_1.setProSubscriptionExpDate(_tmpProSubscriptionExpDate_1);
            _tmpUser_1.setProfileCompleteActionsRequired(_tmpProfileCompleteActionsRequired_1);
            _tmpUser_1.setCountry(_tmpCountry_1);
            _tmpUser_1.setVendorInfos(_tmpVendorInfos_1);
            _tmpUser_1.setSubscription(_tmpSubscription_1);
            _tmpUser_1.setGeolocation(_tmpGeolocation_1);
            _tmpUser_1.setContact(_tmpContact_1);
          } else {
            _tmpUser_1 = null;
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
          if (_cursor.isNull(_cursorIndexOfTitle_1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle_1);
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
          if (_cursor.isNull(_cursorIndexOfDescription_1)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription_1);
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
          if (_cursor.isNull(_cursorIndexOfCreationDate_1)) {
            _tmpCreationDate = null;
          } else {
            _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate_1);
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
          _tmpAd.setUser(_tmpUser_1);
          _tmpAd.setPhoto_url(_tmpPhoto_url);
          _tmpAd.setGeolocation(_tmpGeolocation_2);
          _tmpAd.setCategory(_tmpCategory);
          _tmpAd.setCountry(_tmpCountry_2);
          _tmpAd.setLocality(_tmpLocality_2);
          _tmpAd.setStats(_tmpStats);
        } else {
          _tmpAd = null;
        }
        final FirebaseNotification _tmpFirebaseNotification;
        if (!(_cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfImage_link) && _cursor.isNull(_cursorIndexOfDeep_link) && _cursor.isNull(_cursorIndexOfTimestamp_2))) {
          final String _tmpTitle_1;
          if (_cursor.isNull(_cursorIndexOfTitle_2)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_2);
          }
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          final String _tmpImage_link;
          if (_cursor.isNull(_cursorIndexOfImage_link)) {
            _tmpImage_link = null;
          } else {
            _tmpImage_link = _cursor.getString(_cursorIndexOfImage_link);
          }
          final String _tmpDeep_link;
          if (_cursor.isNull(_cursorIndexOfDeep_link)) {
            _tmpDeep_link = null;
          } else {
            _tmpDeep_link = _cursor.getString(_cursorIndexOfDeep_link);
          }
          final long _tmpTimestamp_2;
          _tmpTimestamp_2 = _cursor.getLong(_cursorIndexOfTimestamp_2);
          _tmpFirebaseNotification = new FirebaseNotification(_tmpTitle_1,_tmpMessage,_tmpImage_link,_tmpDeep_link,_tmpTimestamp_2);
        } else {
          _tmpFirebaseNotification = null;
        }
        _item = new Notification();
        final String _tmpId_10;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_10 = null;
        } else {
          _tmpId_10 = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId_10);
        final String _tmpTitle_2;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle_2 = null;
        } else {
          _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle_2);
        final String _tmpDescription_1;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription_1 = null;
        } else {
          _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription_1);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final long _tmpCreationDate_1;
        _tmpCreationDate_1 = _cursor.getLong(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate_1);
        final boolean _tmpClicked;
        final int _tmp_70;
        _tmp_70 = _cursor.getInt(_cursorIndexOfClicked);
        _tmpClicked = _tmp_70 != 0;
        _item.setClicked(_tmpClicked);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final boolean _tmpFromFirebase;
        final int _tmp_71;
        _tmp_71 = _cursor.getInt(_cursorIndexOfFromFirebase);
        _tmpFromFirebase = _tmp_71 != 0;
        _item.setFromFirebase(_tmpFromFirebase);
        _item.setUser(_tmpUser);
        _item.setAd(_tmpAd);
        _item.setFirebaseNotification(_tmpFirebaseNotification);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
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
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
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
    _stmt.bindLong(_argIndex, isClicked);
    _argIndex = 2;
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNotificationProperty.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
