/*
 * Stores and loads User records in the Room `User` table, flattening each User and its nested
 * objects (profile actions, country with currency, vendor infos, paid subscription with
 * expiration, geolocation, contact) into the 91 columns of one row. Writes go through an insert
 * adapter, a full-row update adapter and several small UPDATE/DELETE statements, each run in its
 * own transaction. Reads run SELECT queries and rebuild objects with readUser. The static bindX
 * helpers write values at consecutive parameter indexes and return the next free index. The readX
 * helpers look up columns by a prefix that grows from parent to child, so bind order must match
 * both SQL column lists and the prefixes must match the column names.
 */
package com.norlelin.paladin.coinafrique.data.dao;

import static com.norlelin.paladin.coinafrique.data.dao.Columns.bind;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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
  // Database that owns every adapter and statement below; all transactions, cursors and LiveData
  // invalidation go through it.
  private final RoomDatabase __db;

  // Backs the INSERT OR REPLACE statement used by both insert (one User) and
  // insertContactsOrFriends (a list).
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Backs the full-row UPDATE keyed on user_id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Each SharedSQLiteStatement holds one reusable prepared statement. Callers acquire it, bind,
  // execute, and release it in a finally block so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserFollowersCount;

  // Sets only is_following; used by the two-argument updateUserProperty.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserProperty;

  // Sets is_following and notification_state in one statement; used by the three-argument
  // updateUserProperty.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserProperty_1;

  // Has no WHERE clause, so it empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUser;

  // Sets main_photo for one user_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMainProfileImage;

  // Sets user_favorite_number for one user_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookmarkAdNumber;

  // Sets user_ad_number for one user_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserAdsCount;

  // Wires every adapter and shared statement to the given database. createQuery only supplies SQL
  // text; Room prepares each statement when it is first acquired, so construction runs no SQL.
  public UserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The 91 columns appear in exactly the order bindUser writes them, so parameter n gets the
        // nth bound value. With OR REPLACE, a row that clashes on a key or unique constraint is
        // deleted and the new row written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `User` (`user_id`,`username`,`name`,`email`,`password`,`token`,`is_contact_friend`,`is_facebook_friend`,`rating`,`main_photo`,`is_migrated_to_subscription`,`user_whatsapp`,`user_telephone`,`birthday`,`address`,`user_favorite_number`,`user_ad_number`,`followers`,`followings`,`registration_date`,`selling_number`,`sold_number`,`rate_number`,`is_following`,`firebase_auth_token`,`facebook_user_id`,`notification_state`,`user_city`,`user_latitude`,`user_longitude`,`user_locality`,`profile_complete`,`is_email_verified`,`lastLogin`,`gender`,`published_ads`,`credit_balance`,`user_monetization_enabled`,`default_allowed_photos`,`is_active`,`is_pro`,`is_pro_verified`,`is_pro_feature_enabled`,`pro_expiration_date`,`profile_complete_actions_requiredverifyEmail`,`profile_complete_actions_requiredfillMissingData`,`user_country_id`,`user_country_code`,`user_country_name`,`user_zip_code`,`user_country_pro_feature_enabled`,`user_country_subscription_feature_enabled`,`user_financing_available`,`user_country_monetization_enabled`,`user_country_currency_id`,`user_country_currency_name`,`user_vendor_infosabout`,`user_vendor_infoscategories`,`user_vendor_infoswebsite`,`user_vendor_infosfacebook`,`user_vendor_infosinstagram`,`user_vendor_infosphysical_address`,`user_vendor_infoslatitude`,`user_vendor_infoslongitude`,`subscriptionduration`,`subscriptionend`,`subscriptionfeature_adlistingrefresh`,`subscriptionfeature_adspack`,`subscriptionfeature_creditspack`,`subscriptionfeature_proprofile`,`subscriptionid`,`subscriptionis_active`,`subscriptionlevel_icon`,`subscriptionmkt_campaigndisplay`,`subscriptionmkt_marketingpack`,`subscriptionname`,`subscriptionstart`,`subscriptiontimestamp`,`subscriptiontransaction_ref`,`subscriptionvertical`,`subscriptionfeature_proprofile_activation_is_pending`,`subscriptionexpiration_remaining_days`,`subscriptionis_expired`,`subscriptionis_expired_after_time_window`,`subscriptionis_expired_before_time_window`,`subscriptionrenewal_remaining_days`,`geo_lat`,`geo_lng`,`contactphone`,`contactwhatsapp_phone`,`contactemail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Starts at parameter 1 and fills all 91 placeholders, writing NULLs for any nested object
        // that is missing.
        bindUser(stmt, 1, value);
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // SET takes the same 91 values, in the same order, as the insert, plus a 92nd placeholder
        // for WHERE. OR ABORT makes a constraint violation fail this statement and back out its
        // changes.
        return "UPDATE OR ABORT `User` SET `user_id` = ?,`username` = ?,`name` = ?,`email` = ?,`password` = ?,`token` = ?,`is_contact_friend` = ?,`is_facebook_friend` = ?,`rating` = ?,`main_photo` = ?,`is_migrated_to_subscription` = ?,`user_whatsapp` = ?,`user_telephone` = ?,`birthday` = ?,`address` = ?,`user_favorite_number` = ?,`user_ad_number` = ?,`followers` = ?,`followings` = ?,`registration_date` = ?,`selling_number` = ?,`sold_number` = ?,`rate_number` = ?,`is_following` = ?,`firebase_auth_token` = ?,`facebook_user_id` = ?,`notification_state` = ?,`user_city` = ?,`user_latitude` = ?,`user_longitude` = ?,`user_locality` = ?,`profile_complete` = ?,`is_email_verified` = ?,`lastLogin` = ?,`gender` = ?,`published_ads` = ?,`credit_balance` = ?,`user_monetization_enabled` = ?,`default_allowed_photos` = ?,`is_active` = ?,`is_pro` = ?,`is_pro_verified` = ?,`is_pro_feature_enabled` = ?,`pro_expiration_date` = ?,`profile_complete_actions_requiredverifyEmail` = ?,`profile_complete_actions_requiredfillMissingData` = ?,`user_country_id` = ?,`user_country_code` = ?,`user_country_name` = ?,`user_zip_code` = ?,`user_country_pro_feature_enabled` = ?,`user_country_subscription_feature_enabled` = ?,`user_financing_available` = ?,`user_country_monetization_enabled` = ?,`user_country_currency_id` = ?,`user_country_currency_name` = ?,`user_vendor_infosabout` = ?,`user_vendor_infoscategories` = ?,`user_vendor_infoswebsite` = ?,`user_vendor_infosfacebook` = ?,`user_vendor_infosinstagram` = ?,`user_vendor_infosphysical_address` = ?,`user_vendor_infoslatitude` = ?,`user_vendor_infoslongitude` = ?,`subscriptionduration` = ?,`subscriptionend` = ?,`subscriptionfeature_adlistingrefresh` = ?,`subscriptionfeature_adspack` = ?,`subscriptionfeature_creditspack` = ?,`subscriptionfeature_proprofile` = ?,`subscriptionid` = ?,`subscriptionis_active` = ?,`subscriptionlevel_icon` = ?,`subscriptionmkt_campaigndisplay` = ?,`subscriptionmkt_marketingpack` = ?,`subscriptionname` = ?,`subscriptionstart` = ?,`subscriptiontimestamp` = ?,`subscriptiontransaction_ref` = ?,`subscriptionvertical` = ?,`subscriptionfeature_proprofile_activation_is_pending` = ?,`subscriptionexpiration_remaining_days` = ?,`subscriptionis_expired` = ?,`subscriptionis_expired_after_time_window` = ?,`subscriptionis_expired_before_time_window` = ?,`subscriptionrenewal_remaining_days` = ?,`geo_lat` = ?,`geo_lng` = ?,`contactphone` = ?,`contactwhatsapp_phone` = ?,`contactemail` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // bindUser fills parameters 1 to 91: 44 direct fields, then 2 + 10 + 8 + 22 + 2 + 3 for
        // the nested parts. That is why the key goes to 92.
        bindUser(stmt, 1, value);
        // The WHERE key is the id being written, so the row whose user_id equals it is
        // overwritten. A null id binds NULL, and `user_id = NULL` matches no row, so nothing
        // changes.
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
        // Placeholder 1 is the new count and placeholder 2 is the id, which fixes the bind order
        // in updateUserFollowersCount.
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
        // Three placeholders: the is_following value, the notification state, then the id.
        final String _query = "UPDATE User SET is_following =?, notification_state =? WHERE user_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, including the contact and Facebook-friend rows that getUserContacts
        // and getFacebookFriends read from the same table.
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

  // Runs the single-row insert inside its own transaction. If the adapter throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
  @Override
  public void insert(final User user) {
    // Room check that throws when this blocking call is made inside a suspending transaction it
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the followers column of one user. Binding follows the placeholder order (count
  // first, id second), not the argument order. A null or unknown userId matches no row and changes
  // nothing.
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
    // Binding happens before the transaction starts; only execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, in finally, so it goes back for reuse even
      // when execution throws.
      __preparedStmtOfUpdateUserFollowersCount.release(_stmt);
    }
  }

  // Stores an int into is_following for one user; readUser later reads that column with
  // c.nullableBool. A user with no row is left untouched.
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

  // Changes is_following and notification_state in one statement, so both are written together or
  // neither is. A null notificationState stores NULL.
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
    // The id is placeholder 3 here because the SQL sets two columns before the WHERE.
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

  // Full-row update through the adapter inside a transaction. A User whose id has no row changes
  // nothing, and the number of rows handle affects is not returned to the caller.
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

  // Clears the table in one transaction through the shared DELETE statement. On an already empty
  // table it simply affects zero rows.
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

  // Returns LiveData that re-runs the query whenever a write invalidates the User table. Each run
  // emits the matching User, or null when no row exists.
  @Override
  public LiveData<User> getUser(final String userId) {
    final String _sql = "SELECT * FROM User WHERE user_id = ?";
    // The pooled query is acquired once and reused by every re-run, so it is not released at the
    // end of each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table list decides which writes trigger a re-run. false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"User"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final User _result;
          // Only the first row is used. An empty cursor yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            // The empty prefix makes readUser look up bare column names such as user_id and
            // user_country_id.
            _result = readUser(_cursor, "");
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query goes back to the pool only when the callable is finalized, because the LiveData
      // may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Sets main_photo for one user. The link is placeholder 1 and the id placeholder 2, the reverse
  // of the argument order. A null link clears the column.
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

  // Stores the favorite count as a string in user_favorite_number, which readUser also reads with
  // c.string. The count binds first and the id second, reversing the arguments.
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

  // Binds the ads count with bindLong into user_ad_number, count first and id second. A null
  // userId matches no row.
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

  // Returns every row whose is_contact_friend equals the given string, ordered with is_following
  // DESC. SQLite sorts NULL lowest, so rows with a NULL is_following come last. No match gives an
  // empty list, and a null argument matches nothing.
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
    // Checked after binding but before the cursor opens, since this query runs synchronously on
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count before iterating.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = readUser(_cursor, "");
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike getUser, both the cursor and the pooled query are released here, because this query
      // runs exactly once.
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as getUserContacts but filters on is_facebook_friend, again listing rows with a
  // larger is_following first and NULLs last.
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
        _item = readUser(_cursor, "");
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the whole list inside one transaction, so if any element fails all of them roll back.
  // Each element replaces a conflicting existing row, and an empty list writes nothing.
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

  // Blocking lookup of one user. Returns null when no row matches, which includes a null userId,
  // since `= NULL` never matches.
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
        _result = readUser(_cursor, "");
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes a User's 91 values starting at index i and returns the index after the last one, so for
  // i = 1 it returns 92. A null User goes to Columns.bindNulls for all 91 slots, which keeps later
  // indexes aligned.
  static int bindUser(SupportSQLiteStatement stmt, int i, User v) {
    if (v == null) return Columns.bindNulls(stmt, i, 91);
    // Values are bound in the same order the two SQL column lists name them; inserting a field
    // anywhere means changing both lists and the matching read.
    bind(stmt, i++, v.getId());
    bind(stmt, i++, v.getUsername());
    bind(stmt, i++, v.getName());
    bind(stmt, i++, v.getEmail());
    bind(stmt, i++, v.getPassword());
    bind(stmt, i++, v.getToken());
    bind(stmt, i++, v.getIsContactFriend());
    bind(stmt, i++, v.getIsFacebookFriend());
    bind(stmt, i++, v.getRating());
    bind(stmt, i++, v.getUserMainPhoto());
    bind(stmt, i++, v.isMigratedSubscriptions());
    bind(stmt, i++, v.getWhatsapp());
    bind(stmt, i++, v.getTelephone());
    bind(stmt, i++, v.getBirthday());
    bind(stmt, i++, v.getAddress());
    bind(stmt, i++, v.getFavoriteNumber());
    bind(stmt, i++, v.getAdNumber());
    bind(stmt, i++, v.getFollowers());
    bind(stmt, i++, v.getFollowings());
    bind(stmt, i++, v.getRegistrationDate());
    bind(stmt, i++, v.getSellingNumber());
    bind(stmt, i++, v.getSoldNumber());
    bind(stmt, i++, v.getRateNumber());
    bind(stmt, i++, v.getFollowing());
    bind(stmt, i++, v.getFirebaseAuthToken());
    bind(stmt, i++, v.getFacebookUserId());
    bind(stmt, i++, v.getNotificationState());
    bind(stmt, i++, v.getCity());
    bind(stmt, i++, v.getLatitude());
    bind(stmt, i++, v.getLongitude());
    bind(stmt, i++, v.getLocality());
    bind(stmt, i++, v.isProfileComplete());
    bind(stmt, i++, v.getEmailVerified());
    bind(stmt, i++, v.getLastLogin());
    bind(stmt, i++, v.getGender());
    bind(stmt, i++, v.getPublishedAdCount());
    bind(stmt, i++, v.getCredit());
    bind(stmt, i++, v.isMonetizationEnable());
    bind(stmt, i++, v.getDefaultAllowedPhoto());
    bind(stmt, i++, v.isActiveUser());
    bind(stmt, i++, v.isProAccount());
    bind(stmt, i++, v.isProVerified());
    bind(stmt, i++, v.isProSubscriptionEnabled());
    bind(stmt, i++, v.getProSubscriptionExpDate());
    // The nested parts follow in a fixed order: profile actions (2), country (10), vendor infos
    // (8), subscription (22), geolocation (2) and contact (3). Each helper returns the next free
    // index, so i keeps advancing across them.
    i = bindProfileCompleteActionsRequired(stmt, i, v.getProfileCompleteActionsRequired());
    i = bindCountry(stmt, i, v.getCountry());
    i = bindVendorInfos(stmt, i, v.getVendorInfos());
    i = bindUserPaidSubscription(stmt, i, v.getSubscription());
    i = bindApiLatLng(stmt, i, v.getGeolocation());
    i = bindContact(stmt, i, v.getContact());
    return i;
  }

  // Rebuilds a User from the cursor's current row, looking up each column as prefix plus name.
  // Nested objects are read first with longer prefixes; for example "" + "user_" + "country_id"
  // gives user_country_id.
  static User readUser(Cursor cursor, String prefix) {
    // c resolves names under this prefix; its any flag is tested only after every direct field
    // below has been read.
    final Columns c = new Columns(cursor, prefix);
    // The nested prefix is joined straight to the field name, giving
    // profile_complete_actions_requiredverifyEmail with no separator.
    final APISignUpResponse.ProfileCompleteActionsRequired profileCompleteActionsRequired = readProfileCompleteActionsRequired(cursor, prefix + "profile_complete_actions_required");
    // With prefix user_, Country's zip_code resolves to user_zip_code and its currency fields to
    // user_country_currency_id and user_country_currency_name.
    final Country country = readCountry(cursor, prefix + "user_");
    final APISignUpResponse.VendorInfos vendorInfos = readVendorInfos(cursor, prefix + "user_vendor_infos");
    final UserPaidSubscription subscription = readUserPaidSubscription(cursor, prefix + "subscription");
    final ApiLatLng geolocation = readApiLatLng(cursor, prefix + "geo_");
    final Contact contact = readContact(cursor, prefix + "contact");
    // The User is filled before the null check below, so an empty row still performs every read
    // and then yields null.
    final User v = new User();
    v.setId(c.string("user_id"));
    v.setUsername(c.string("username"));
    v.setName(c.string("name"));
    v.setEmail(c.string("email"));
    v.setPassword(c.string("password"));
    v.setToken(c.string("token"));
    v.setIsContactFriend(c.string("is_contact_friend"));
    v.setIsFacebookFriend(c.string("is_facebook_friend"));
    v.setRating(c.string("rating"));
    v.setUserMainPhoto(c.string("main_photo"));
    v.setMigratedSubscriptions(c.bool("is_migrated_to_subscription"));
    v.setWhatsapp(c.string("user_whatsapp"));
    v.setTelephone(c.string("user_telephone"));
    v.setBirthday(c.string("birthday"));
    v.setAddress(c.string("address"));
    v.setFavoriteNumber(c.string("user_favorite_number"));
    v.setAdNumber(c.string("user_ad_number"));
    v.setFollowers(c.intValue("followers"));
    v.setFollowings(c.intValue("followings"));
    v.setRegistrationDate(c.string("registration_date"));
    v.setSellingNumber(c.string("selling_number"));
    v.setSoldNumber(c.string("sold_number"));
    v.setRateNumber(c.string("rate_number"));
    v.setFollowing(c.nullableBool("is_following"));
    v.setFirebaseAuthToken(c.string("firebase_auth_token"));
    v.setFacebookUserId(c.string("facebook_user_id"));
    v.setNotificationState(c.string("notification_state"));
    v.setCity(c.string("user_city"));
    v.setLatitude(c.string("user_latitude"));
    v.setLongitude(c.string("user_longitude"));
    v.setLocality(c.string("user_locality"));
    v.setProfileComplete(c.bool("profile_complete"));
    v.setEmailVerified(c.nullableBool("is_email_verified"));
    v.setLastLogin(c.string("lastLogin"));
    v.setGender(c.string("gender"));
    v.setPublishedAdCount(c.string("published_ads"));
    v.setCredit(c.intValue("credit_balance"));
    v.setMonetizationEnable(c.bool("user_monetization_enabled"));
    v.setDefaultAllowedPhoto(c.intValue("default_allowed_photos"));
    v.setActiveUser(c.bool("is_active"));
    v.setProAccount(c.bool("is_pro"));
    v.setProVerified(c.bool("is_pro_verified"));
    v.setProSubscriptionEnabled(c.bool("is_pro_feature_enabled"));
    v.setProSubscriptionExpDate(c.string("pro_expiration_date"));
    // Returns null only when c.any is false and every nested part is also null. If any part is
    // present, the User is returned and the missing parts are set to null.
    if (!c.any && profileCompleteActionsRequired == null && country == null && vendorInfos == null && subscription == null && geolocation == null && contact == null) {
      return null;
    }
    v.setProfileCompleteActionsRequired(profileCompleteActionsRequired);
    v.setCountry(country);
    v.setVendorInfos(vendorInfos);
    v.setSubscription(subscription);
    v.setGeolocation(geolocation);
    v.setContact(contact);
    return v;
  }

  // Writes two values: the verifyEmail flag, then the fillMissingData list flattened to one string
  // by OfferTypeCategoryConverter. A null object binds two NULLs.
  static int bindProfileCompleteActionsRequired(SupportSQLiteStatement stmt, int i, APISignUpResponse.ProfileCompleteActionsRequired v) {
    if (v == null) return Columns.bindNulls(stmt, i, 2);
    bind(stmt, i++, v.getVerifyEmail());
    bind(stmt, i++, OfferTypeCategoryConverter.listToString(v.getFillMissingData()));
    return i;
  }

  // Reads the two columns and rebuilds the list with stringToList. Returns null when c.any is
  // false, whatever verifyEmail read as.
  static APISignUpResponse.ProfileCompleteActionsRequired readProfileCompleteActionsRequired(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final boolean verifyEmail = c.bool("verifyEmail");
    final String fillMissingData = c.string("fillMissingData");
    return c.any ? new APISignUpResponse.ProfileCompleteActionsRequired(verifyEmail, OfferTypeCategoryConverter.stringToList(fillMissingData)) : null;
  }

  // Writes 8 country fields plus 2 currency fields, 10 in all, which is why a null Country binds
  // 10 NULLs.
  static int bindCountry(SupportSQLiteStatement stmt, int i, Country v) {
    if (v == null) return Columns.bindNulls(stmt, i, 10);
    bind(stmt, i++, v.getId());
    bind(stmt, i++, v.getCode());
    bind(stmt, i++, v.getName());
    bind(stmt, i++, v.getZipCode());
    bind(stmt, i++, v.isProEnabled());
    bind(stmt, i++, v.isPaidSubscriptionEnabled());
    bind(stmt, i++, v.isFinanceable());
    bind(stmt, i++, v.isMonetizationEnable());
    i = bindCurrency(stmt, i, v.getCurrency());
    return i;
  }

  // Currency's prefix adds country_ to this one. A Country is returned when any of its own columns
  // set c.any or a Currency was found.
  static Country readCountry(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final Currency currency = readCurrency(cursor, prefix + "country_");
    final Country v = new Country();
    // Column names here already carry country_ where the table does, because the caller's prefix
    // is only user_.
    v.setId(c.intValue("country_id"));
    v.setCode(c.string("country_code"));
    v.setName(c.string("country_name"));
    v.setZipCode(c.string("zip_code"));
    v.setProEnabled(c.bool("country_pro_feature_enabled"));
    v.setPaidSubscriptionEnabled(c.bool("country_subscription_feature_enabled"));
    v.setFinanceable(c.bool("financing_available"));
    v.setMonetizationEnable(c.bool("country_monetization_enabled"));
    if (!c.any && currency == null) {
      return null;
    }
    v.setCurrency(currency);
    return v;
  }

  // Writes currency id then name, two slots, matching user_country_currency_id and
  // user_country_currency_name.
  static int bindCurrency(SupportSQLiteStatement stmt, int i, Currency v) {
    if (v == null) return Columns.bindNulls(stmt, i, 2);
    bind(stmt, i++, v.getCurrencyId());
    bind(stmt, i++, v.getCurrencyName());
    return i;
  }

  // Fills a Currency from currency_id and currency_name, then returns null instead when c.any is
  // false.
  static Currency readCurrency(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final Currency v = new Currency();
    v.setCurrencyId(c.string("currency_id"));
    v.setCurrencyName(c.string("currency_name"));
    if (!c.any) {
      return null;
    }
    return v;
  }

  // Writes 8 values. Categories are flattened to one string by FavCategoriesConverter, and the
  // coordinates come last.
  static int bindVendorInfos(SupportSQLiteStatement stmt, int i, APISignUpResponse.VendorInfos v) {
    if (v == null) return Columns.bindNulls(stmt, i, 8);
    bind(stmt, i++, v.getAbout());
    bind(stmt, i++, FavCategoriesConverter.listToString(v.getCategories()));
    bind(stmt, i++, v.getWebsite());
    bind(stmt, i++, v.getFacebook());
    bind(stmt, i++, v.getInstagram());
    bind(stmt, i++, v.getPhysical_address());
    bind(stmt, i++, v.getLatitude());
    bind(stmt, i++, v.getLongitude());
    return i;
  }

  // Reads all eight columns before the c.any test, then rebuilds categories with
  // FavCategoriesConverter.stringToList. Latitude and longitude come back as primitive doubles.
  static APISignUpResponse.VendorInfos readVendorInfos(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final String about = c.string("about");
    final String categories = c.string("categories");
    final String website = c.string("website");
    final String facebook = c.string("facebook");
    final String instagram = c.string("instagram");
    final String physical_address = c.string("physical_address");
    final double latitude = c.doubleValue("latitude");
    final double longitude = c.doubleValue("longitude");
    return c.any ? new APISignUpResponse.VendorInfos(about, FavCategoriesConverter.stringToList(categories), website, facebook, instagram, physical_address, latitude, longitude) : null;
  }

  // Writes 17 own values, then 5 expiration values through bindExpiration, 22 in all, which
  // matches the NULL count for a missing subscription.
  static int bindUserPaidSubscription(SupportSQLiteStatement stmt, int i, UserPaidSubscription v) {
    if (v == null) return Columns.bindNulls(stmt, i, 22);
    bind(stmt, i++, v.getDuration());
    bind(stmt, i++, v.getEnd());
    bind(stmt, i++, v.getFeature_adlistingrefresh());
    bind(stmt, i++, v.getFeature_adspack());
    bind(stmt, i++, v.getFeature_creditspack());
    bind(stmt, i++, v.getFeature_proprofile());
    bind(stmt, i++, v.getId());
    bind(stmt, i++, v.is_active());
    bind(stmt, i++, v.getLevel_icon());
    bind(stmt, i++, v.getMkt_campaigndisplay());
    bind(stmt, i++, v.getMkt_marketingpack());
    bind(stmt, i++, v.getName());
    bind(stmt, i++, v.getStart());
    bind(stmt, i++, v.getTimestamp());
    bind(stmt, i++, v.getTransaction_ref());
    bind(stmt, i++, v.getVertical());
    bind(stmt, i++, v.getFeature_proprofile_activation_is_pending());
    i = bindExpiration(stmt, i, v.getExpiration());
    return i;
  }

  // Expiration reads with this same prefix rather than a longer one, because its columns are named
  // subscriptionexpiration_remaining_days and so on. A subscription is built when c.any is set or
  // an Expiration was found.
  static UserPaidSubscription readUserPaidSubscription(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    // Expiration is read first so its result can decide the return below even when every own
    // column is empty.
    final Expiration expiration = readExpiration(cursor, prefix);
    final String duration = c.string("duration");
    final String end = c.string("end");
    // The four feature counts are read with nullableInt into Integer, unlike id, which uses
    // intValue into a primitive int.
    final Integer feature_adlistingrefresh = c.nullableInt("feature_adlistingrefresh");
    final Integer feature_adspack = c.nullableInt("feature_adspack");
    final Integer feature_creditspack = c.nullableInt("feature_creditspack");
    final Integer feature_proprofile = c.nullableInt("feature_proprofile");
    final int id = c.intValue("id");
    final boolean is_active = c.bool("is_active");
    final String level_icon = c.string("level_icon");
    final boolean mkt_campaigndisplay = c.bool("mkt_campaigndisplay");
    final boolean mkt_marketingpack = c.bool("mkt_marketingpack");
    final String name = c.string("name");
    final String start = c.string("start");
    final String timestamp = c.string("timestamp");
    final String transaction_ref = c.string("transaction_ref");
    final String vertical = c.string("vertical");
    final boolean feature_proprofile_activation_is_pending = c.bool("feature_proprofile_activation_is_pending");
    // Argument order differs from bind order: expiration is passed third here, while
    // bindUserPaidSubscription writes it last.
    return c.any || expiration != null ? new UserPaidSubscription(duration, end, expiration, feature_adlistingrefresh, feature_adspack, feature_creditspack, feature_proprofile, id, is_active, level_icon, mkt_campaigndisplay, mkt_marketingpack, name, start, timestamp, transaction_ref, vertical, feature_proprofile_activation_is_pending) : null;
  }

  // Writes the five expiration values in column order: remaining days, three expiry flags, then
  // renewal days.
  static int bindExpiration(SupportSQLiteStatement stmt, int i, Expiration v) {
    if (v == null) return Columns.bindNulls(stmt, i, 5);
    bind(stmt, i++, v.getExpiration_remaining_days());
    bind(stmt, i++, v.is_expired());
    bind(stmt, i++, v.is_expired_after_time_window());
    bind(stmt, i++, v.is_expired_before_time_window());
    bind(stmt, i++, v.getRenewal_remaining_days());
    return i;
  }

  // Both day counts are read as doubles. Returns null when c.any is false.
  static Expiration readExpiration(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final double expiration_remaining_days = c.doubleValue("expiration_remaining_days");
    final boolean is_expired = c.bool("is_expired");
    final boolean is_expired_after_time_window = c.bool("is_expired_after_time_window");
    final boolean is_expired_before_time_window = c.bool("is_expired_before_time_window");
    final double renewal_remaining_days = c.doubleValue("renewal_remaining_days");
    return c.any ? new Expiration(expiration_remaining_days, is_expired, is_expired_after_time_window, is_expired_before_time_window, renewal_remaining_days) : null;
  }

  // Writes lat then lng, the order of the geo_lat and geo_lng columns.
  static int bindApiLatLng(SupportSQLiteStatement stmt, int i, ApiLatLng v) {
    if (v == null) return Columns.bindNulls(stmt, i, 2);
    bind(stmt, i++, v.getLat());
    bind(stmt, i++, v.getLng());
    return i;
  }

  // Called with prefix geo_, so it reads geo_lat and geo_lng. Returns null when c.any is false.
  static ApiLatLng readApiLatLng(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final double lat = c.doubleValue("lat");
    final double lng = c.doubleValue("lng");
    return c.any ? new ApiLatLng(lat, lng) : null;
  }

  // Writes phone, WhatsApp phone and email, matching contactphone, contactwhatsapp_phone and
  // contactemail.
  static int bindContact(SupportSQLiteStatement stmt, int i, Contact v) {
    if (v == null) return Columns.bindNulls(stmt, i, 3);
    bind(stmt, i++, v.getPhone());
    bind(stmt, i++, v.getWhatsapp_phone());
    bind(stmt, i++, v.getEmail());
    return i;
  }

  // Prefix contact gives contactphone, contactwhatsapp_phone and contactemail. Returns null when
  // c.any is false.
  static Contact readContact(Cursor cursor, String prefix) {
    final Columns c = new Columns(cursor, prefix);
    final String phone = c.string("phone");
    final String whatsapp_phone = c.string("whatsapp_phone");
    final String email = c.string("email");
    return c.any ? new Contact(phone, whatsapp_phone, email) : null;
  }

  // Reports no type converters to Room; the converters used above are called directly as static
  // methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
