package com.norlelin.paladin.coinafrique.data.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse;
import com.norlelin.paladin.coinafrique.data.apimodel.ApiLatLng;
import com.norlelin.paladin.coinafrique.data.apimodel.Contact;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.entity.Currency;
import com.norlelin.paladin.coinafrique.data.entity.Expiration;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.entity.UserPaidSubscription;
import com.norlelin.paladin.coinafrique.data.entity_converters.FavCategoriesConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.OfferTypeCategoryConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDAO_Impl implements UserDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserFollowersCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserProperty;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserProperty_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMainProfileImage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookmarkAdNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserAdsCount;

  public UserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`user_id`,`username`,`name`,`email`,`password`,`token`,`is_contact_friend`,`is_facebook_friend`,`rating`,`main_photo`,`is_migrated_to_subscription`,`user_whatsapp`,`user_telephone`,`birthday`,`address`,`user_favorite_number`,`user_ad_number`,`followers`,`followings`,`registration_date`,`selling_number`,`sold_number`,`rate_number`,`is_following`,`firebase_auth_token`,`facebook_user_id`,`notification_state`,`user_city`,`user_latitude`,`user_longitude`,`user_locality`,`profile_complete`,`is_email_verified`,`lastLogin`,`gender`,`published_ads`,`credit_balance`,`user_monetization_enabled`,`default_allowed_photos`,`is_active`,`is_pro`,`is_pro_verified`,`is_pro_feature_enabled`,`pro_expiration_date`,`profile_complete_actions_requiredverifyEmail`,`profile_complete_actions_requiredfillMissingData`,`user_country_id`,`user_country_code`,`user_country_name`,`user_zip_code`,`user_country_pro_feature_enabled`,`user_country_subscription_feature_enabled`,`user_financing_available`,`user_country_monetization_enabled`,`user_country_currency_id`,`user_country_currency_name`,`user_vendor_infosabout`,`user_vendor_infoscategories`,`user_vendor_infoswebsite`,`user_vendor_infosfacebook`,`user_vendor_infosinstagram`,`user_vendor_infosphysical_address`,`user_vendor_infoslatitude`,`user_vendor_infoslongitude`,`subscriptionduration`,`subscriptionend`,`subscriptionfeature_adlistingrefresh`,`subscriptionfeature_adspack`,`subscriptionfeature_creditspack`,`subscriptionfeature_proprofile`,`subscriptionid`,`subscriptionis_active`,`subscriptionlevel_icon`,`subscriptionmkt_campaigndisplay`,`subscriptionmkt_marketingpack`,`subscriptionname`,`subscriptionstart`,`subscriptiontimestamp`,`subscriptiontransaction_ref`,`subscriptionvertical`,`subscriptionfeature_proprofile_activation_is_pending`,`subscriptionexpiration_remaining_days`,`subscriptionis_expired`,`subscriptionis_expired_after_time_window`,`subscriptionis_expired_before_time_window`,`subscriptionrenewal_remaining_days`,`geo_lat`,`geo_lng`,`contactphone`,`contactwhatsapp_phone`,`contactemail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        __bind_User(stmt, value);
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `User` SET `user_id` = ?,`username` = ?,`name` = ?,`email` = ?,`password` = ?,`token` = ?,`is_contact_friend` = ?,`is_facebook_friend` = ?,`rating` = ?,`main_photo` = ?,`is_migrated_to_subscription` = ?,`user_whatsapp` = ?,`user_telephone` = ?,`birthday` = ?,`address` = ?,`user_favorite_number` = ?,`user_ad_number` = ?,`followers` = ?,`followings` = ?,`registration_date` = ?,`selling_number` = ?,`sold_number` = ?,`rate_number` = ?,`is_following` = ?,`firebase_auth_token` = ?,`facebook_user_id` = ?,`notification_state` = ?,`user_city` = ?,`user_latitude` = ?,`user_longitude` = ?,`user_locality` = ?,`profile_complete` = ?,`is_email_verified` = ?,`lastLogin` = ?,`gender` = ?,`published_ads` = ?,`credit_balance` = ?,`user_monetization_enabled` = ?,`default_allowed_photos` = ?,`is_active` = ?,`is_pro` = ?,`is_pro_verified` = ?,`is_pro_feature_enabled` = ?,`pro_expiration_date` = ?,`profile_complete_actions_requiredverifyEmail` = ?,`profile_complete_actions_requiredfillMissingData` = ?,`user_country_id` = ?,`user_country_code` = ?,`user_country_name` = ?,`user_zip_code` = ?,`user_country_pro_feature_enabled` = ?,`user_country_subscription_feature_enabled` = ?,`user_financing_available` = ?,`user_country_monetization_enabled` = ?,`user_country_currency_id` = ?,`user_country_currency_name` = ?,`user_vendor_infosabout` = ?,`user_vendor_infoscategories` = ?,`user_vendor_infoswebsite` = ?,`user_vendor_infosfacebook` = ?,`user_vendor_infosinstagram` = ?,`user_vendor_infosphysical_address` = ?,`user_vendor_infoslatitude` = ?,`user_vendor_infoslongitude` = ?,`subscriptionduration` = ?,`subscriptionend` = ?,`subscriptionfeature_adlistingrefresh` = ?,`subscriptionfeature_adspack` = ?,`subscriptionfeature_creditspack` = ?,`subscriptionfeature_proprofile` = ?,`subscriptionid` = ?,`subscriptionis_active` = ?,`subscriptionlevel_icon` = ?,`subscriptionmkt_campaigndisplay` = ?,`subscriptionmkt_marketingpack` = ?,`subscriptionname` = ?,`subscriptionstart` = ?,`subscriptiontimestamp` = ?,`subscriptiontransaction_ref` = ?,`subscriptionvertical` = ?,`subscriptionfeature_proprofile_activation_is_pending` = ?,`subscriptionexpiration_remaining_days` = ?,`subscriptionis_expired` = ?,`subscriptionis_expired_after_time_window` = ?,`subscriptionis_expired_before_time_window` = ?,`subscriptionrenewal_remaining_days` = ?,`geo_lat` = ?,`geo_lng` = ?,`contactphone` = ?,`contactwhatsapp_phone` = ?,`contactemail` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        __bind_User(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateUserFollowersCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET followers =? WHERE user_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserProperty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET is_following =? WHERE user_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserProperty_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET is_following =?, notification_state =? WHERE user_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMainProfileImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET main_photo =? WHERE user_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookmarkAdNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET user_favorite_number =? WHERE user_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserAdsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET user_ad_number =? WHERE user_id =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserFollowersCount(final String userId, final int followersCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserFollowersCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, followersCount);
    _argIndex = 2;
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
      __preparedStmtOfUpdateUserFollowersCount.release(_stmt);
    }
  }

  @Override
  public void updateUserProperty(final int isFollowing, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserProperty.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isFollowing);
    _argIndex = 2;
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
      __preparedStmtOfUpdateUserProperty.release(_stmt);
    }
  }

  @Override
  public void updateUserProperty(final int isFollowing, final String notificationState, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserProperty_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isFollowing);
    _argIndex = 2;
    if (notificationState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationState);
    }
    _argIndex = 3;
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
      __preparedStmtOfUpdateUserProperty_1.release(_stmt);
    }
  }

  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUser() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUser.release(_stmt);
    }
  }

  @Override
  public LiveData<User> getUser(final String userId) {
    final String _sql = "SELECT * FROM User WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"User"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final User _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityUser(_cursor);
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
  public void updateMainProfileImage(final String userId, final String imageLink) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMainProfileImage.acquire();
    int _argIndex = 1;
    if (imageLink == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageLink);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdateMainProfileImage.release(_stmt);
    }
  }

  @Override
  public void updateBookmarkAdNumber(final String userId, final String favoriteAdCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookmarkAdNumber.acquire();
    int _argIndex = 1;
    if (favoriteAdCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, favoriteAdCount);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdateBookmarkAdNumber.release(_stmt);
    }
  }

  @Override
  public void updateUserAdsCount(final String userId, final int adsCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAdsCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, adsCount);
    _argIndex = 2;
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
      __preparedStmtOfUpdateUserAdsCount.release(_stmt);
    }
  }

  @Override
  public List<User> getUserContacts(final String isContact) {
    final String _sql = "SELECT * FROM User WHERE is_contact_friend =? ORDER BY is_following DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (isContact == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isContact);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityUser(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<User> getFacebookFriends(final String isFacebookFriend) {
    final String _sql = "SELECT * FROM User WHERE is_facebook_friend =? ORDER BY is_following DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (isFacebookFriend == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isFacebookFriend);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityUser(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertContactsOrFriends(final List<? extends User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User findById(final String userId) {
    final String _sql = "SELECT * FROM User WHERE user_id = ?";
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
      final User _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityUser(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static void __bind_User(final SupportSQLiteStatement stmt, final User value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getUsername() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUsername());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getEmail());
    }
    if (value.getPassword() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getPassword());
    }
    if (value.getToken() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getToken());
    }
    if (value.getIsContactFriend() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getIsContactFriend());
    }
    if (value.getIsFacebookFriend() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getIsFacebookFriend());
    }
    if (value.getRating() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getRating());
    }
    if (value.getUserMainPhoto() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getUserMainPhoto());
    }
    final int _tmp = value.isMigratedSubscriptions() ? 1 : 0;
    stmt.bindLong(11, _tmp);
    if (value.getWhatsapp() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getWhatsapp());
    }
    if (value.getTelephone() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getTelephone());
    }
    if (value.getBirthday() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getBirthday());
    }
    if (value.getAddress() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getAddress());
    }
    if (value.getFavoriteNumber() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getFavoriteNumber());
    }
    if (value.getAdNumber() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getAdNumber());
    }
    stmt.bindLong(18, value.getFollowers());
    stmt.bindLong(19, value.getFollowings());
    if (value.getRegistrationDate() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getRegistrationDate());
    }
    if (value.getSellingNumber() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getSellingNumber());
    }
    if (value.getSoldNumber() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getSoldNumber());
    }
    if (value.getRateNumber() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getRateNumber());
    }
    final Integer _tmp_1 = value.getFollowing() == null ? null : (value.getFollowing() ? 1 : 0);
    if (_tmp_1 == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindLong(24, _tmp_1);
    }
    if (value.getFirebaseAuthToken() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, value.getFirebaseAuthToken());
    }
    if (value.getFacebookUserId() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getFacebookUserId());
    }
    if (value.getNotificationState() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getNotificationState());
    }
    if (value.getCity() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.getCity());
    }
    if (value.getLatitude() == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindString(29, value.getLatitude());
    }
    if (value.getLongitude() == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindString(30, value.getLongitude());
    }
    if (value.getLocality() == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindString(31, value.getLocality());
    }
    final int _tmp_2 = value.isProfileComplete() ? 1 : 0;
    stmt.bindLong(32, _tmp_2);
    final Integer _tmp_3 = value.getEmailVerified() == null ? null : (value.getEmailVerified() ? 1 : 0);
    if (_tmp_3 == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindLong(33, _tmp_3);
    }
    if (value.getLastLogin() == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, value.getLastLogin());
    }
    if (value.getGender() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, value.getGender());
    }
    if (value.getPublishedAdCount() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindString(36, value.getPublishedAdCount());
    }
    stmt.bindLong(37, value.getCredit());
    final int _tmp_4 = value.isMonetizationEnable() ? 1 : 0;
    stmt.bindLong(38, _tmp_4);
    stmt.bindLong(39, value.getDefaultAllowedPhoto());
    final int _tmp_5 = value.isActiveUser() ? 1 : 0;
    stmt.bindLong(40, _tmp_5);
    final int _tmp_6 = value.isProAccount() ? 1 : 0;
    stmt.bindLong(41, _tmp_6);
    final int _tmp_7 = value.isProVerified() ? 1 : 0;
    stmt.bindLong(42, _tmp_7);
    final int _tmp_8 = value.isProSubscriptionEnabled() ? 1 : 0;
    stmt.bindLong(43, _tmp_8);
    if (value.getProSubscriptionExpDate() == null) {
      stmt.bindNull(44);
    } else {
      stmt.bindString(44, value.getProSubscriptionExpDate());
    }
    final APISignUpResponse.ProfileCompleteActionsRequired _tmpProfileCompleteActionsRequired = value.getProfileCompleteActionsRequired();
    if (_tmpProfileCompleteActionsRequired != null) {
      final int _tmp_9 = _tmpProfileCompleteActionsRequired.getVerifyEmail() ? 1 : 0;
      stmt.bindLong(45, _tmp_9);
      final String _tmp_10 = OfferTypeCategoryConverter.listToString(_tmpProfileCompleteActionsRequired.getFillMissingData());
      if (_tmp_10 == null) {
        stmt.bindNull(46);
      } else {
        stmt.bindString(46, _tmp_10);
      }
    } else {
      stmt.bindNull(45);
      stmt.bindNull(46);
    }
    final Country _tmpCountry = value.getCountry();
    if (_tmpCountry != null) {
      stmt.bindLong(47, _tmpCountry.getId());
      if (_tmpCountry.getCode() == null) {
        stmt.bindNull(48);
      } else {
        stmt.bindString(48, _tmpCountry.getCode());
      }
      if (_tmpCountry.getName() == null) {
        stmt.bindNull(49);
      } else {
        stmt.bindString(49, _tmpCountry.getName());
      }
      if (_tmpCountry.getZipCode() == null) {
        stmt.bindNull(50);
      } else {
        stmt.bindString(50, _tmpCountry.getZipCode());
      }
      final int _tmp_11 = _tmpCountry.isProEnabled() ? 1 : 0;
      stmt.bindLong(51, _tmp_11);
      final int _tmp_12 = _tmpCountry.isPaidSubscriptionEnabled() ? 1 : 0;
      stmt.bindLong(52, _tmp_12);
      final int _tmp_13 = _tmpCountry.isFinanceable() ? 1 : 0;
      stmt.bindLong(53, _tmp_13);
      final int _tmp_14 = _tmpCountry.isMonetizationEnable() ? 1 : 0;
      stmt.bindLong(54, _tmp_14);
      final Currency _tmpCurrency = _tmpCountry.getCurrency();
      if (_tmpCurrency != null) {
        if (_tmpCurrency.getCurrencyId() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, _tmpCurrency.getCurrencyId());
        }
        if (_tmpCurrency.getCurrencyName() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, _tmpCurrency.getCurrencyName());
        }
      } else {
        stmt.bindNull(55);
        stmt.bindNull(56);
      }
    } else {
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
    }
    final APISignUpResponse.VendorInfos _tmpVendorInfos = value.getVendorInfos();
    if (_tmpVendorInfos != null) {
      if (_tmpVendorInfos.getAbout() == null) {
        stmt.bindNull(57);
      } else {
        stmt.bindString(57, _tmpVendorInfos.getAbout());
      }
      final String _tmp_15 = FavCategoriesConverter.listToString(_tmpVendorInfos.getCategories());
      if (_tmp_15 == null) {
        stmt.bindNull(58);
      } else {
        stmt.bindString(58, _tmp_15);
      }
      if (_tmpVendorInfos.getWebsite() == null) {
        stmt.bindNull(59);
      } else {
        stmt.bindString(59, _tmpVendorInfos.getWebsite());
      }
      if (_tmpVendorInfos.getFacebook() == null) {
        stmt.bindNull(60);
      } else {
        stmt.bindString(60, _tmpVendorInfos.getFacebook());
      }
      if (_tmpVendorInfos.getInstagram() == null) {
        stmt.bindNull(61);
      } else {
        stmt.bindString(61, _tmpVendorInfos.getInstagram());
      }
      if (_tmpVendorInfos.getPhysical_address() == null) {
        stmt.bindNull(62);
      } else {
        stmt.bindString(62, _tmpVendorInfos.getPhysical_address());
      }
      stmt.bindDouble(63, _tmpVendorInfos.getLatitude());
      stmt.bindDouble(64, _tmpVendorInfos.getLongitude());
    } else {
      stmt.bindNull(57);
      stmt.bindNull(58);
      stmt.bindNull(59);
      stmt.bindNull(60);
      stmt.bindNull(61);
      stmt.bindNull(62);
      stmt.bindNull(63);
      stmt.bindNull(64);
    }
    final UserPaidSubscription _tmpSubscription = value.getSubscription();
    if (_tmpSubscription != null) {
      if (_tmpSubscription.getDuration() == null) {
        stmt.bindNull(65);
      } else {
        stmt.bindString(65, _tmpSubscription.getDuration());
      }
      if (_tmpSubscription.getEnd() == null) {
        stmt.bindNull(66);
      } else {
        stmt.bindString(66, _tmpSubscription.getEnd());
      }
      if (_tmpSubscription.getFeature_adlistingrefresh() == null) {
        stmt.bindNull(67);
      } else {
        stmt.bindLong(67, _tmpSubscription.getFeature_adlistingrefresh());
      }
      if (_tmpSubscription.getFeature_adspack() == null) {
        stmt.bindNull(68);
      } else {
        stmt.bindLong(68, _tmpSubscription.getFeature_adspack());
      }
      if (_tmpSubscription.getFeature_creditspack() == null) {
        stmt.bindNull(69);
      } else {
        stmt.bindLong(69, _tmpSubscription.getFeature_creditspack());
      }
      if (_tmpSubscription.getFeature_proprofile() == null) {
        stmt.bindNull(70);
      } else {
        stmt.bindLong(70, _tmpSubscription.getFeature_proprofile());
      }
      stmt.bindLong(71, _tmpSubscription.getId());
      final int _tmp_16 = _tmpSubscription.is_active() ? 1 : 0;
      stmt.bindLong(72, _tmp_16);
      if (_tmpSubscription.getLevel_icon() == null) {
        stmt.bindNull(73);
      } else {
        stmt.bindString(73, _tmpSubscription.getLevel_icon());
      }
      final int _tmp_17 = _tmpSubscription.getMkt_campaigndisplay() ? 1 : 0;
      stmt.bindLong(74, _tmp_17);
      final int _tmp_18 = _tmpSubscription.getMkt_marketingpack() ? 1 : 0;
      stmt.bindLong(75, _tmp_18);
      if (_tmpSubscription.getName() == null) {
        stmt.bindNull(76);
      } else {
        stmt.bindString(76, _tmpSubscription.getName());
      }
      if (_tmpSubscription.getStart() == null) {
        stmt.bindNull(77);
      } else {
        stmt.bindString(77, _tmpSubscription.getStart());
      }
      if (_tmpSubscription.getTimestamp() == null) {
        stmt.bindNull(78);
      } else {
        stmt.bindString(78, _tmpSubscription.getTimestamp());
      }
      if (_tmpSubscription.getTransaction_ref() == null) {
        stmt.bindNull(79);
      } else {
        stmt.bindString(79, _tmpSubscription.getTransaction_ref());
      }
      if (_tmpSubscription.getVertical() == null) {
        stmt.bindNull(80);
      } else {
        stmt.bindString(80, _tmpSubscription.getVertical());
      }
      final int _tmp_19 = _tmpSubscription.getFeature_proprofile_activation_is_pending() ? 1 : 0;
      stmt.bindLong(81, _tmp_19);
      final Expiration _tmpExpiration = _tmpSubscription.getExpiration();
      if (_tmpExpiration != null) {
        stmt.bindDouble(82, _tmpExpiration.getExpiration_remaining_days());
        final int _tmp_20 = _tmpExpiration.is_expired() ? 1 : 0;
        stmt.bindLong(83, _tmp_20);
        final int _tmp_21 = _tmpExpiration.is_expired_after_time_window() ? 1 : 0;
        stmt.bindLong(84, _tmp_21);
        final int _tmp_22 = _tmpExpiration.is_expired_before_time_window() ? 1 : 0;
        stmt.bindLong(85, _tmp_22);
        stmt.bindDouble(86, _tmpExpiration.getRenewal_remaining_days());
      } else {
        stmt.bindNull(82);
        stmt.bindNull(83);
        stmt.bindNull(84);
        stmt.bindNull(85);
        stmt.bindNull(86);
      }
    } else {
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
    }
    final ApiLatLng _tmpGeolocation = value.getGeolocation();
    if (_tmpGeolocation != null) {
      stmt.bindDouble(87, _tmpGeolocation.getLat());
      stmt.bindDouble(88, _tmpGeolocation.getLng());
    } else {
      stmt.bindNull(87);
      stmt.bindNull(88);
    }
    final Contact _tmpContact = value.getContact();
    if (_tmpContact != null) {
      if (_tmpContact.getPhone() == null) {
        stmt.bindNull(89);
      } else {
        stmt.bindString(89, _tmpContact.getPhone());
      }
      if (_tmpContact.getWhatsapp_phone() == null) {
        stmt.bindNull(90);
      } else {
        stmt.bindString(90, _tmpContact.getWhatsapp_phone());
      }
      if (_tmpContact.getEmail() == null) {
        stmt.bindNull(91);
      } else {
        stmt.bindString(91, _tmpContact.getEmail());
      }
    } else {
      stmt.bindNull(89);
      stmt.bindNull(90);
      stmt.bindNull(91);
    }
  }

  private User __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityUser(Cursor cursor) {
    final User _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "user_id");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(cursor, "username");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(cursor, "password");
    final int _cursorIndexOfToken = CursorUtil.getColumnIndex(cursor, "token");
    final int _cursorIndexOfIsContactFriend = CursorUtil.getColumnIndex(cursor, "is_contact_friend");
    final int _cursorIndexOfIsFacebookFriend = CursorUtil.getColumnIndex(cursor, "is_facebook_friend");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "rating");
    final int _cursorIndexOfUserMainPhoto = CursorUtil.getColumnIndex(cursor, "main_photo");
    final int _cursorIndexOfIsMigratedSubscriptions = CursorUtil.getColumnIndex(cursor, "is_migrated_to_subscription");
    final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndex(cursor, "user_whatsapp");
    final int _cursorIndexOfTelephone = CursorUtil.getColumnIndex(cursor, "user_telephone");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndex(cursor, "birthday");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfFavoriteNumber = CursorUtil.getColumnIndex(cursor, "user_favorite_number");
    final int _cursorIndexOfAdNumber = CursorUtil.getColumnIndex(cursor, "user_ad_number");
    final int _cursorIndexOfFollowers = CursorUtil.getColumnIndex(cursor, "followers");
    final int _cursorIndexOfFollowings = CursorUtil.getColumnIndex(cursor, "followings");
    final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndex(cursor, "registration_date");
    final int _cursorIndexOfSellingNumber = CursorUtil.getColumnIndex(cursor, "selling_number");
    final int _cursorIndexOfSoldNumber = CursorUtil.getColumnIndex(cursor, "sold_number");
    final int _cursorIndexOfRateNumber = CursorUtil.getColumnIndex(cursor, "rate_number");
    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndex(cursor, "is_following");
    final int _cursorIndexOfFirebaseAuthToken = CursorUtil.getColumnIndex(cursor, "firebase_auth_token");
    final int _cursorIndexOfFacebookUserId = CursorUtil.getColumnIndex(cursor, "facebook_user_id");
    final int _cursorIndexOfNotificationState = CursorUtil.getColumnIndex(cursor, "notification_state");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "user_city");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(cursor, "user_latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(cursor, "user_longitude");
    final int _cursorIndexOfLocality = CursorUtil.getColumnIndex(cursor, "user_locality");
    final int _cursorIndexOfIsProfileComplete = CursorUtil.getColumnIndex(cursor, "profile_complete");
    final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndex(cursor, "is_email_verified");
    final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndex(cursor, "lastLogin");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndex(cursor, "gender");
    final int _cursorIndexOfPublishedAdCount = CursorUtil.getColumnIndex(cursor, "published_ads");
    final int _cursorIndexOfCredit = CursorUtil.getColumnIndex(cursor, "credit_balance");
    final int _cursorIndexOfIsMonetizationEnable = CursorUtil.getColumnIndex(cursor, "user_monetization_enabled");
    final int _cursorIndexOfDefaultAllowedPhoto = CursorUtil.getColumnIndex(cursor, "default_allowed_photos");
    final int _cursorIndexOfIsActiveUser = CursorUtil.getColumnIndex(cursor, "is_active");
    final int _cursorIndexOfIsProAccount = CursorUtil.getColumnIndex(cursor, "is_pro");
    final int _cursorIndexOfIsProVerified = CursorUtil.getColumnIndex(cursor, "is_pro_verified");
    final int _cursorIndexOfIsProSubscriptionEnabled = CursorUtil.getColumnIndex(cursor, "is_pro_feature_enabled");
    final int _cursorIndexOfProSubscriptionExpDate = CursorUtil.getColumnIndex(cursor, "pro_expiration_date");
    final int _cursorIndexOfVerifyEmail = CursorUtil.getColumnIndex(cursor, "profile_complete_actions_requiredverifyEmail");
    final int _cursorIndexOfFillMissingData = CursorUtil.getColumnIndex(cursor, "profile_complete_actions_requiredfillMissingData");
    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(cursor, "user_country_id");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "user_country_code");
    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndex(cursor, "user_country_name");
    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndex(cursor, "user_zip_code");
    final int _cursorIndexOfIsProEnabled = CursorUtil.getColumnIndex(cursor, "user_country_pro_feature_enabled");
    final int _cursorIndexOfIsPaidSubscriptionEnabled = CursorUtil.getColumnIndex(cursor, "user_country_subscription_feature_enabled");
    final int _cursorIndexOfIsFinanceable = CursorUtil.getColumnIndex(cursor, "user_financing_available");
    final int _cursorIndexOfIsMonetizationEnable_1 = CursorUtil.getColumnIndex(cursor, "user_country_monetization_enabled");
    final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndex(cursor, "user_country_currency_id");
    final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndex(cursor, "user_country_currency_name");
    final int _cursorIndexOfAbout = CursorUtil.getColumnIndex(cursor, "user_vendor_infosabout");
    final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(cursor, "user_vendor_infoscategories");
    final int _cursorIndexOfWebsite = CursorUtil.getColumnIndex(cursor, "user_vendor_infoswebsite");
    final int _cursorIndexOfFacebook = CursorUtil.getColumnIndex(cursor, "user_vendor_infosfacebook");
    final int _cursorIndexOfInstagram = CursorUtil.getColumnIndex(cursor, "user_vendor_infosinstagram");
    final int _cursorIndexOfPhysical_address = CursorUtil.getColumnIndex(cursor, "user_vendor_infosphysical_address");
    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndex(cursor, "user_vendor_infoslatitude");
    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndex(cursor, "user_vendor_infoslongitude");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "subscriptionduration");
    final int _cursorIndexOfEnd = CursorUtil.getColumnIndex(cursor, "subscriptionend");
    final int _cursorIndexOfFeature_adlistingrefresh = CursorUtil.getColumnIndex(cursor, "subscriptionfeature_adlistingrefresh");
    final int _cursorIndexOfFeature_adspack = CursorUtil.getColumnIndex(cursor, "subscriptionfeature_adspack");
    final int _cursorIndexOfFeature_creditspack = CursorUtil.getColumnIndex(cursor, "subscriptionfeature_creditspack");
    final int _cursorIndexOfFeature_proprofile = CursorUtil.getColumnIndex(cursor, "subscriptionfeature_proprofile");
    final int _cursorIndexOfId_2 = CursorUtil.getColumnIndex(cursor, "subscriptionid");
    final int _cursorIndexOfIs_active = CursorUtil.getColumnIndex(cursor, "subscriptionis_active");
    final int _cursorIndexOfLevel_icon = CursorUtil.getColumnIndex(cursor, "subscriptionlevel_icon");
    final int _cursorIndexOfMkt_campaigndisplay = CursorUtil.getColumnIndex(cursor, "subscriptionmkt_campaigndisplay");
    final int _cursorIndexOfMkt_marketingpack = CursorUtil.getColumnIndex(cursor, "subscriptionmkt_marketingpack");
    final int _cursorIndexOfName_2 = CursorUtil.getColumnIndex(cursor, "subscriptionname");
    final int _cursorIndexOfStart = CursorUtil.getColumnIndex(cursor, "subscriptionstart");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "subscriptiontimestamp");
    final int _cursorIndexOfTransaction_ref = CursorUtil.getColumnIndex(cursor, "subscriptiontransaction_ref");
    final int _cursorIndexOfVertical = CursorUtil.getColumnIndex(cursor, "subscriptionvertical");
    final int _cursorIndexOfFeature_proprofile_activation_is_pending = CursorUtil.getColumnIndex(cursor, "subscriptionfeature_proprofile_activation_is_pending");
    final int _cursorIndexOfExpiration_remaining_days = CursorUtil.getColumnIndex(cursor, "subscriptionexpiration_remaining_days");
    final int _cursorIndexOfIs_expired = CursorUtil.getColumnIndex(cursor, "subscriptionis_expired");
    final int _cursorIndexOfIs_expired_after_time_window = CursorUtil.getColumnIndex(cursor, "subscriptionis_expired_after_time_window");
    final int _cursorIndexOfIs_expired_before_time_window = CursorUtil.getColumnIndex(cursor, "subscriptionis_expired_before_time_window");
    final int _cursorIndexOfRenewal_remaining_days = CursorUtil.getColumnIndex(cursor, "subscriptionrenewal_remaining_days");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndex(cursor, "geo_lat");
    final int _cursorIndexOfLng = CursorUtil.getColumnIndex(cursor, "geo_lng");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "contactphone");
    final int _cursorIndexOfWhatsapp_phone = CursorUtil.getColumnIndex(cursor, "contactwhatsapp_phone");
    final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndex(cursor, "contactemail");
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
    if (!((_cursorIndexOfId_1 == -1 || cursor.isNull(_cursorIndexOfId_1)) && (_cursorIndexOfCode == -1 || cursor.isNull(_cursorIndexOfCode)) && (_cursorIndexOfName_1 == -1 || cursor.isNull(_cursorIndexOfName_1)) && (_cursorIndexOfZipCode == -1 || cursor.isNull(_cursorIndexOfZipCode)) && (_cursorIndexOfIsProEnabled == -1 || cursor.isNull(_cursorIndexOfIsProEnabled)) && (_cursorIndexOfIsPaidSubscriptionEnabled == -1 || cursor.isNull(_cursorIndexOfIsPaidSubscriptionEnabled)) && (_cursorIndexOfIsFinanceable == -1 || cursor.isNull(_cursorIndexOfIsFinanceable)) && (_cursorIndexOfIsMonetizationEnable_1 == -1 || cursor.isNull(_cursorIndexOfIsMonetizationEnable_1)) && (_cursorIndexOfCurrencyId == -1 || cursor.isNull(_cursorIndexOfCurrencyId)) && (_cursorIndexOfCurrencyName == -1 || cursor.isNull(_cursorIndexOfCurrencyName)))) {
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
      if (_cursorIndexOfId_1 != -1) {
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId_1);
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
      if (_cursorIndexOfIsFinanceable != -1) {
        final boolean _tmpIsFinanceable;
        final int _tmp_4;
        _tmp_4 = cursor.getInt(_cursorIndexOfIsFinanceable);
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
    if (!((_cursorIndexOfDuration == -1 || cursor.isNull(_cursorIndexOfDuration)) && (_cursorIndexOfEnd == -1 || cursor.isNull(_cursorIndexOfEnd)) && (_cursorIndexOfFeature_adlistingrefresh == -1 || cursor.isNull(_cursorIndexOfFeature_adlistingrefresh)) && (_cursorIndexOfFeature_adspack == -1 || cursor.isNull(_cursorIndexOfFeature_adspack)) && (_cursorIndexOfFeature_creditspack == -1 || cursor.isNull(_cursorIndexOfFeature_creditspack)) && (_cursorIndexOfFeature_proprofile == -1 || cursor.isNull(_cursorIndexOfFeature_proprofile)) && (_cursorIndexOfId_2 == -1 || cursor.isNull(_cursorIndexOfId_2)) && (_cursorIndexOfIs_active == -1 || cursor.isNull(_cursorIndexOfIs_active)) && (_cursorIndexOfLevel_icon == -1 || cursor.isNull(_cursorIndexOfLevel_icon)) && (_cursorIndexOfMkt_campaigndisplay == -1 || cursor.isNull(_cursorIndexOfMkt_campaigndisplay)) && (_cursorIndexOfMkt_marketingpack == -1 || cursor.isNull(_cursorIndexOfMkt_marketingpack)) && (_cursorIndexOfName_2 == -1 || cursor.isNull(_cursorIndexOfName_2)) && (_cursorIndexOfStart == -1 || cursor.isNull(_cursorIndexOfStart)) && (_cursorIndexOfTimestamp == -1 || cursor.isNull(_cursorIndexOfTimestamp)) && (_cursorIndexOfTransaction_ref == -1 || cursor.isNull(_cursorIndexOfTransaction_ref)) && (_cursorIndexOfVertical == -1 || cursor.isNull(_cursorIndexOfVertical)) && (_cursorIndexOfFeature_proprofile_activation_is_pending == -1 || cursor.isNull(_cursorIndexOfFeature_proprofile_activation_is_pending)) && (_cursorIndexOfExpiration_remaining_days == -1 || cursor.isNull(_cursorIndexOfExpiration_remaining_days)) && (_cursorIndexOfIs_expired == -1 || cursor.isNull(_cursorIndexOfIs_expired)) && (_cursorIndexOfIs_expired_after_time_window == -1 || cursor.isNull(_cursorIndexOfIs_expired_after_time_window)) && (_cursorIndexOfIs_expired_before_time_window == -1 || cursor.isNull(_cursorIndexOfIs_expired_before_time_window)) && (_cursorIndexOfRenewal_remaining_days == -1 || cursor.isNull(_cursorIndexOfRenewal_remaining_days)))) {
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
      if (_cursorIndexOfId_2 == -1) {
        _tmpId_1 = 0;
      } else {
        _tmpId_1 = cursor.getInt(_cursorIndexOfId_2);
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
    if (!((_cursorIndexOfPhone == -1 || cursor.isNull(_cursorIndexOfPhone)) && (_cursorIndexOfWhatsapp_phone == -1 || cursor.isNull(_cursorIndexOfWhatsapp_phone)) && (_cursorIndexOfEmail_1 == -1 || cursor.isNull(_cursorIndexOfEmail_1)))) {
      final String _tmpPhone;
      if (_cursorIndexOfPhone == -1) {
        _tmpPhone = null;
      } else {
        if (cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = cursor.getString(_cursorIndexOfPhone);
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
    _entity = new User();
    if (_cursorIndexOfId != -1) {
      final String _tmpId_2;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId_2 = null;
      } else {
        _tmpId_2 = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId_2);
    }
    if (_cursorIndexOfUsername != -1) {
      final String _tmpUsername;
      if (cursor.isNull(_cursorIndexOfUsername)) {
        _tmpUsername = null;
      } else {
        _tmpUsername = cursor.getString(_cursorIndexOfUsername);
      }
      _entity.setUsername(_tmpUsername);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName_2;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName_2 = null;
      } else {
        _tmpName_2 = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName_2);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail_1;
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail_1 = null;
      } else {
        _tmpEmail_1 = cursor.getString(_cursorIndexOfEmail);
      }
      _entity.setEmail(_tmpEmail_1);
    }
    if (_cursorIndexOfPassword != -1) {
      final String _tmpPassword;
      if (cursor.isNull(_cursorIndexOfPassword)) {
        _tmpPassword = null;
      } else {
        _tmpPassword = cursor.getString(_cursorIndexOfPassword);
      }
      _entity.setPassword(_tmpPassword);
    }
    if (_cursorIndexOfToken != -1) {
      final String _tmpToken;
      if (cursor.isNull(_cursorIndexOfToken)) {
        _tmpToken = null;
      } else {
        _tmpToken = cursor.getString(_cursorIndexOfToken);
      }
      _entity.setToken(_tmpToken);
    }
    if (_cursorIndexOfIsContactFriend != -1) {
      final String _tmpIsContactFriend;
      if (cursor.isNull(_cursorIndexOfIsContactFriend)) {
        _tmpIsContactFriend = null;
      } else {
        _tmpIsContactFriend = cursor.getString(_cursorIndexOfIsContactFriend);
      }
      _entity.setIsContactFriend(_tmpIsContactFriend);
    }
    if (_cursorIndexOfIsFacebookFriend != -1) {
      final String _tmpIsFacebookFriend;
      if (cursor.isNull(_cursorIndexOfIsFacebookFriend)) {
        _tmpIsFacebookFriend = null;
      } else {
        _tmpIsFacebookFriend = cursor.getString(_cursorIndexOfIsFacebookFriend);
      }
      _entity.setIsFacebookFriend(_tmpIsFacebookFriend);
    }
    if (_cursorIndexOfRating != -1) {
      final String _tmpRating;
      if (cursor.isNull(_cursorIndexOfRating)) {
        _tmpRating = null;
      } else {
        _tmpRating = cursor.getString(_cursorIndexOfRating);
      }
      _entity.setRating(_tmpRating);
    }
    if (_cursorIndexOfUserMainPhoto != -1) {
      final String _tmpUserMainPhoto;
      if (cursor.isNull(_cursorIndexOfUserMainPhoto)) {
        _tmpUserMainPhoto = null;
      } else {
        _tmpUserMainPhoto = cursor.getString(_cursorIndexOfUserMainPhoto);
      }
      _entity.setUserMainPhoto(_tmpUserMainPhoto);
    }
    if (_cursorIndexOfIsMigratedSubscriptions != -1) {
      final boolean _tmpIsMigratedSubscriptions;
      final int _tmp_14;
      _tmp_14 = cursor.getInt(_cursorIndexOfIsMigratedSubscriptions);
      _tmpIsMigratedSubscriptions = _tmp_14 != 0;
      _entity.setMigratedSubscriptions(_tmpIsMigratedSubscriptions);
    }
    if (_cursorIndexOfWhatsapp != -1) {
      final String _tmpWhatsapp;
      if (cursor.isNull(_cursorIndexOfWhatsapp)) {
        _tmpWhatsapp = null;
      } else {
        _tmpWhatsapp = cursor.getString(_cursorIndexOfWhatsapp);
      }
      _entity.setWhatsapp(_tmpWhatsapp);
    }
    if (_cursorIndexOfTelephone != -1) {
      final String _tmpTelephone;
      if (cursor.isNull(_cursorIndexOfTelephone)) {
        _tmpTelephone = null;
      } else {
        _tmpTelephone = cursor.getString(_cursorIndexOfTelephone);
      }
      _entity.setTelephone(_tmpTelephone);
    }
    if (_cursorIndexOfBirthday != -1) {
      final String _tmpBirthday;
      if (cursor.isNull(_cursorIndexOfBirthday)) {
        _tmpBirthday = null;
      } else {
        _tmpBirthday = cursor.getString(_cursorIndexOfBirthday);
      }
      _entity.setBirthday(_tmpBirthday);
    }
    if (_cursorIndexOfAddress != -1) {
      final String _tmpAddress;
      if (cursor.isNull(_cursorIndexOfAddress)) {
        _tmpAddress = null;
      } else {
        _tmpAddress = cursor.getString(_cursorIndexOfAddress);
      }
      _entity.setAddress(_tmpAddress);
    }
    if (_cursorIndexOfFavoriteNumber != -1) {
      final String _tmpFavoriteNumber;
      if (cursor.isNull(_cursorIndexOfFavoriteNumber)) {
        _tmpFavoriteNumber = null;
      } else {
        _tmpFavoriteNumber = cursor.getString(_cursorIndexOfFavoriteNumber);
      }
      _entity.setFavoriteNumber(_tmpFavoriteNumber);
    }
    if (_cursorIndexOfAdNumber != -1) {
      final String _tmpAdNumber;
      if (cursor.isNull(_cursorIndexOfAdNumber)) {
        _tmpAdNumber = null;
      } else {
        _tmpAdNumber = cursor.getString(_cursorIndexOfAdNumber);
      }
      _entity.setAdNumber(_tmpAdNumber);
    }
    if (_cursorIndexOfFollowers != -1) {
      final int _tmpFollowers;
      _tmpFollowers = cursor.getInt(_cursorIndexOfFollowers);
      _entity.setFollowers(_tmpFollowers);
    }
    if (_cursorIndexOfFollowings != -1) {
      final int _tmpFollowings;
      _tmpFollowings = cursor.getInt(_cursorIndexOfFollowings);
      _entity.setFollowings(_tmpFollowings);
    }
    if (_cursorIndexOfRegistrationDate != -1) {
      final String _tmpRegistrationDate;
      if (cursor.isNull(_cursorIndexOfRegistrationDate)) {
        _tmpRegistrationDate = null;
      } else {
        _tmpRegistrationDate = cursor.getString(_cursorIndexOfRegistrationDate);
      }
      _entity.setRegistrationDate(_tmpRegistrationDate);
    }
    if (_cursorIndexOfSellingNumber != -1) {
      final String _tmpSellingNumber;
      if (cursor.isNull(_cursorIndexOfSellingNumber)) {
        _tmpSellingNumber = null;
      } else {
        _tmpSellingNumber = cursor.getString(_cursorIndexOfSellingNumber);
      }
      _entity.setSellingNumber(_tmpSellingNumber);
    }
    if (_cursorIndexOfSoldNumber != -1) {
      final String _tmpSoldNumber;
      if (cursor.isNull(_cursorIndexOfSoldNumber)) {
        _tmpSoldNumber = null;
      } else {
        _tmpSoldNumber = cursor.getString(_cursorIndexOfSoldNumber);
      }
      _entity.setSoldNumber(_tmpSoldNumber);
    }
    if (_cursorIndexOfRateNumber != -1) {
      final String _tmpRateNumber;
      if (cursor.isNull(_cursorIndexOfRateNumber)) {
        _tmpRateNumber = null;
      } else {
        _tmpRateNumber = cursor.getString(_cursorIndexOfRateNumber);
      }
      _entity.setRateNumber(_tmpRateNumber);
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
      _entity.setFollowing(_tmpIsFollowing);
    }
    if (_cursorIndexOfFirebaseAuthToken != -1) {
      final String _tmpFirebaseAuthToken;
      if (cursor.isNull(_cursorIndexOfFirebaseAuthToken)) {
        _tmpFirebaseAuthToken = null;
      } else {
        _tmpFirebaseAuthToken = cursor.getString(_cursorIndexOfFirebaseAuthToken);
      }
      _entity.setFirebaseAuthToken(_tmpFirebaseAuthToken);
    }
    if (_cursorIndexOfFacebookUserId != -1) {
      final String _tmpFacebookUserId;
      if (cursor.isNull(_cursorIndexOfFacebookUserId)) {
        _tmpFacebookUserId = null;
      } else {
        _tmpFacebookUserId = cursor.getString(_cursorIndexOfFacebookUserId);
      }
      _entity.setFacebookUserId(_tmpFacebookUserId);
    }
    if (_cursorIndexOfNotificationState != -1) {
      final String _tmpNotificationState;
      if (cursor.isNull(_cursorIndexOfNotificationState)) {
        _tmpNotificationState = null;
      } else {
        _tmpNotificationState = cursor.getString(_cursorIndexOfNotificationState);
      }
      _entity.setNotificationState(_tmpNotificationState);
    }
    if (_cursorIndexOfCity != -1) {
      final String _tmpCity;
      if (cursor.isNull(_cursorIndexOfCity)) {
        _tmpCity = null;
      } else {
        _tmpCity = cursor.getString(_cursorIndexOfCity);
      }
      _entity.setCity(_tmpCity);
    }
    if (_cursorIndexOfLatitude != -1) {
      final String _tmpLatitude_1;
      if (cursor.isNull(_cursorIndexOfLatitude)) {
        _tmpLatitude_1 = null;
      } else {
        _tmpLatitude_1 = cursor.getString(_cursorIndexOfLatitude);
      }
      _entity.setLatitude(_tmpLatitude_1);
    }
    if (_cursorIndexOfLongitude != -1) {
      final String _tmpLongitude_1;
      if (cursor.isNull(_cursorIndexOfLongitude)) {
        _tmpLongitude_1 = null;
      } else {
        _tmpLongitude_1 = cursor.getString(_cursorIndexOfLongitude);
      }
      _entity.setLongitude(_tmpLongitude_1);
    }
    if (_cursorIndexOfLocality != -1) {
      final String _tmpLocality;
      if (cursor.isNull(_cursorIndexOfLocality)) {
        _tmpLocality = null;
      } else {
        _tmpLocality = cursor.getString(_cursorIndexOfLocality);
      }
      _entity.setLocality(_tmpLocality);
    }
    if (_cursorIndexOfIsProfileComplete != -1) {
      final boolean _tmpIsProfileComplete;
      final int _tmp_16;
      _tmp_16 = cursor.getInt(_cursorIndexOfIsProfileComplete);
      _tmpIsProfileComplete = _tmp_16 != 0;
      _entity.setProfileComplete(_tmpIsProfileComplete);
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
      _entity.setEmailVerified(_tmpIsEmailVerified);
    }
    if (_cursorIndexOfLastLogin != -1) {
      final String _tmpLastLogin;
      if (cursor.isNull(_cursorIndexOfLastLogin)) {
        _tmpLastLogin = null;
      } else {
        _tmpLastLogin = cursor.getString(_cursorIndexOfLastLogin);
      }
      _entity.setLastLogin(_tmpLastLogin);
    }
    if (_cursorIndexOfGender != -1) {
      final String _tmpGender;
      if (cursor.isNull(_cursorIndexOfGender)) {
        _tmpGender = null;
      } else {
        _tmpGender = cursor.getString(_cursorIndexOfGender);
      }
      _entity.setGender(_tmpGender);
    }
    if (_cursorIndexOfPublishedAdCount != -1) {
      final String _tmpPublishedAdCount;
      if (cursor.isNull(_cursorIndexOfPublishedAdCount)) {
        _tmpPublishedAdCount = null;
      } else {
        _tmpPublishedAdCount = cursor.getString(_cursorIndexOfPublishedAdCount);
      }
      _entity.setPublishedAdCount(_tmpPublishedAdCount);
    }
    if (_cursorIndexOfCredit != -1) {
      final int _tmpCredit;
      _tmpCredit = cursor.getInt(_cursorIndexOfCredit);
      _entity.setCredit(_tmpCredit);
    }
    if (_cursorIndexOfIsMonetizationEnable != -1) {
      final boolean _tmpIsMonetizationEnable_1;
      final int _tmp_18;
      _tmp_18 = cursor.getInt(_cursorIndexOfIsMonetizationEnable);
      _tmpIsMonetizationEnable_1 = _tmp_18 != 0;
      _entity.setMonetizationEnable(_tmpIsMonetizationEnable_1);
    }
    if (_cursorIndexOfDefaultAllowedPhoto != -1) {
      final int _tmpDefaultAllowedPhoto;
      _tmpDefaultAllowedPhoto = cursor.getInt(_cursorIndexOfDefaultAllowedPhoto);
      _entity.setDefaultAllowedPhoto(_tmpDefaultAllowedPhoto);
    }
    if (_cursorIndexOfIsActiveUser != -1) {
      final boolean _tmpIsActiveUser;
      final int _tmp_19;
      _tmp_19 = cursor.getInt(_cursorIndexOfIsActiveUser);
      _tmpIsActiveUser = _tmp_19 != 0;
      _entity.setActiveUser(_tmpIsActiveUser);
    }
    if (_cursorIndexOfIsProAccount != -1) {
      final boolean _tmpIsProAccount;
      final int _tmp_20;
      _tmp_20 = cursor.getInt(_cursorIndexOfIsProAccount);
      _tmpIsProAccount = _tmp_20 != 0;
      _entity.setProAccount(_tmpIsProAccount);
    }
    if (_cursorIndexOfIsProVerified != -1) {
      final boolean _tmpIsProVerified;
      final int _tmp_21;
      _tmp_21 = cursor.getInt(_cursorIndexOfIsProVerified);
      _tmpIsProVerified = _tmp_21 != 0;
      _entity.setProVerified(_tmpIsProVerified);
    }
    if (_cursorIndexOfIsProSubscriptionEnabled != -1) {
      final boolean _tmpIsProSubscriptionEnabled;
      final int _tmp_22;
      _tmp_22 = cursor.getInt(_cursorIndexOfIsProSubscriptionEnabled);
      _tmpIsProSubscriptionEnabled = _tmp_22 != 0;
      _entity.setProSubscriptionEnabled(_tmpIsProSubscriptionEnabled);
    }
    if (_cursorIndexOfProSubscriptionExpDate != -1) {
      final String _tmpProSubscriptionExpDate;
      if (cursor.isNull(_cursorIndexOfProSubscriptionExpDate)) {
        _tmpProSubscriptionExpDate = null;
      } else {
        _tmpProSubscriptionExpDate = cursor.getString(_cursorIndexOfProSubscriptionExpDate);
      }
      _entity.setProSubscriptionExpDate(_tmpProSubscriptionExpDate);
    }
    _entity.setProfileCompleteActionsRequired(_tmpProfileCompleteActionsRequired);
    _entity.setCountry(_tmpCountry);
    _entity.setVendorInfos(_tmpVendorInfos);
    _entity.setSubscription(_tmpSubscription);
    _entity.setGeolocation(_tmpGeolocation);
    _entity.setContact(_tmpContact);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
