/*
 * Stores limited categories and their onboarding state in two Room tables, LimitedCategory and
 * LimitedCategoryState, and reads them back singly, as a list or joined. The constructor builds
 * the insert and update adapters and the two shared statements once, and every write reuses them.
 * Each write checks that it is not inside a suspending transaction, then runs in its own
 * transaction that commits only if the statement finishes. Reads bind their arguments into a
 * pooled RoomSQLiteQuery, map cursor rows to entities, and release the cursor and query in
 * finally. The joined read returns a value only when both tables hold a row for the category.
 */
package com.norlelin.paladin.coinafrique.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norlelin.paladin.coinafrique.data.entity.LimitedCategory;
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryState;
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryWithState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LimitedCategoryDAO_Impl implements LimitedCategoryDAO {
  /**
   * Database that every adapter and shared statement is bound to; each method runs its assertion,
   * transaction and queries against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes LimitedCategory rows for both insertItems and insertCatalogueItem, so a single list and
   * a single object go through the same SQL and binding.
   */
  private final EntityInsertionAdapter<LimitedCategory> __insertionAdapterOfLimitedCategory;

  private final EntityInsertionAdapter<LimitedCategoryState> __insertionAdapterOfLimitedCategoryState;

  private final EntityDeletionOrUpdateAdapter<LimitedCategory> __updateAdapterOfLimitedCategory;

  /**
   * A shared statement holds one compiled statement for reuse, so every acquire must be matched by
   * a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryState;

  public LimitedCategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLimitedCategory = new EntityInsertionAdapter<LimitedCategory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing key or unique constraint
        // replace that row instead of failing; the six placeholders are filled in the column order
        // listed here.
        return "INSERT OR REPLACE INTO `LimitedCategory` (`cat_id`,`days_until_exp`,`days_until_reset`,`max_quota`,`cost_in_credits`,`remaining`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LimitedCategory value) {
        stmt.bindLong(1, value.getCategory());
        // The getter returns a nullable Integer, and passing it straight to bindLong would unbox a
        // null, so a missing value is stored as SQL NULL instead.
        if (value.getDays_until_exp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDays_until_exp());
        }
        if (value.getDays_until_reset() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDays_until_reset());
        }
        stmt.bindLong(4, value.getLimit());
        stmt.bindLong(5, value.getPrice());
        stmt.bindLong(6, value.getRemaining());
      }
    };
    this.__insertionAdapterOfLimitedCategoryState = new EntityInsertionAdapter<LimitedCategoryState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LimitedCategoryState` (`limited_cat_id`,`onboarding_showed`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LimitedCategoryState value) {
        stmt.bindLong(1, value.getLimited_cat_id());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the reads turn any nonzero
        // value back into true.
        _tmp = value.getOnboarding_showed() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__updateAdapterOfLimitedCategory = new EntityDeletionOrUpdateAdapter<LimitedCategory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops only this statement when a constraint is violated; the WHERE key is bound
        // separately as parameter 7.
        return "UPDATE OR ABORT `LimitedCategory` SET `cat_id` = ?,`days_until_exp` = ?,`days_until_reset` = ?,`max_quota` = ?,`cost_in_credits` = ?,`remaining` = ? WHERE `cat_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LimitedCategory value) {
        stmt.bindLong(1, value.getCategory());
        if (value.getDays_until_exp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDays_until_exp());
        }
        if (value.getDays_until_reset() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDays_until_reset());
        }
        stmt.bindLong(4, value.getLimit());
        stmt.bindLong(5, value.getPrice());
        stmt.bindLong(6, value.getRemaining());
        // Parameter 7 is the WHERE key and takes the same value as parameter 1, so the matched row
        // keeps its cat_id. If no row has that cat_id, nothing changes.
        stmt.bindLong(7, value.getCategory());
      }
    };
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LimitedCategory";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update LimitedCategoryState set onboarding_showed = ? where limited_cat_id =?";
        return _query;
      }
    };
  }

  @Override
  public void insertItems(final List<LimitedCategory> catalogs) {
    // Blocking DAO calls must not run inside a suspending transaction, so this check comes before
    // any database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction; if any row throws, endTransaction runs
      // without setTransactionSuccessful and all the rows are rolled back.
      __insertionAdapterOfLimitedCategory.insert(catalogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItemState(final LimitedCategoryState categoryState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLimitedCategoryState.insert(categoryState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCatalogueItem(final LimitedCategory limitedCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLimitedCategory.insert(limitedCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LimitedCategory catalogue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLimitedCategory.handle(catalogue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllItems() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and is released in finally, so it
    // can be acquired again even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllItems.release(_stmt);
    }
  }

  @Override
  public void updateCategoryState(final int category, final boolean onboardingShowed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryState.acquire();
    // Binding follows the placeholder order in the SQL, flag first and then category. For example,
    // (7, true) binds 1 and then 7, which sets onboarding_showed = 1 where limited_cat_id = 7. If
    // no state row exists for 7, no row changes, because this statement never inserts one.
    int _argIndex = 1;
    final int _tmp;
    _tmp = onboardingShowed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, category);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryState.release(_stmt);
    }
  }

  @Override
  public List<LimitedCategory> getAllCatalogues() {
    final String _sql = "select * from LimitedCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With select *, the code does not fix the column order, so each index is looked up by name;
      // the lookup throws if the table lacks the column.
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfDaysUntilExp = CursorUtil.getColumnIndexOrThrow(_cursor, "days_until_exp");
      final int _cursorIndexOfDaysUntilReset = CursorUtil.getColumnIndexOrThrow(_cursor, "days_until_reset");
      final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "max_quota");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_in_credits");
      final int _cursorIndexOfRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining");
      // The list capacity is taken from the cursor's row count, so adding rows never has to grow
      // it.
      final List<LimitedCategory> _result = new ArrayList<LimitedCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LimitedCategory _item;
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final Integer _tmpDays_until_exp;
        // isNull is checked first so a NULL column stays null rather than being read as a number.
        if (_cursor.isNull(_cursorIndexOfDaysUntilExp)) {
          _tmpDays_until_exp = null;
        } else {
          _tmpDays_until_exp = _cursor.getInt(_cursorIndexOfDaysUntilExp);
        }
        final Integer _tmpDays_until_reset;
        if (_cursor.isNull(_cursorIndexOfDaysUntilReset)) {
          _tmpDays_until_reset = null;
        } else {
          _tmpDays_until_reset = _cursor.getInt(_cursorIndexOfDaysUntilReset);
        }
        final int _tmpLimit;
        _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final int _tmpRemaining;
        _tmpRemaining = _cursor.getInt(_cursorIndexOfRemaining);
        _item = new LimitedCategory(_tmpCategory,_tmpDays_until_exp,_tmpDays_until_reset,_tmpLimit,_tmpPrice,_tmpRemaining);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LimitedCategory getCatalogue(final int category) {
    final String _sql = "select * from LimitedCategory where cat_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfDaysUntilExp = CursorUtil.getColumnIndexOrThrow(_cursor, "days_until_exp");
      final int _cursorIndexOfDaysUntilReset = CursorUtil.getColumnIndexOrThrow(_cursor, "days_until_reset");
      final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "max_quota");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_in_credits");
      final int _cursorIndexOfRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining");
      final LimitedCategory _result;
      // Only the first matching row is read. If no row has this cat_id, the method returns null
      // rather than throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final Integer _tmpDays_until_exp;
        if (_cursor.isNull(_cursorIndexOfDaysUntilExp)) {
          _tmpDays_until_exp = null;
        } else {
          _tmpDays_until_exp = _cursor.getInt(_cursorIndexOfDaysUntilExp);
        }
        final Integer _tmpDays_until_reset;
        if (_cursor.isNull(_cursorIndexOfDaysUntilReset)) {
          _tmpDays_until_reset = null;
        } else {
          _tmpDays_until_reset = _cursor.getInt(_cursorIndexOfDaysUntilReset);
        }
        final int _tmpLimit;
        _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final int _tmpRemaining;
        _tmpRemaining = _cursor.getInt(_cursorIndexOfRemaining);
        _result = new LimitedCategory(_tmpCategory,_tmpDays_until_exp,_tmpDays_until_reset,_tmpLimit,_tmpPrice,_tmpRemaining);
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
  public Integer getCategoryStateId(final int category) {
    // Only the id column is selected, so the result is either the argument itself or null. That
    // makes it a test for whether a state row exists.
    final String _sql = "select LimitedCategoryState.limited_cat_id from LimitedCategoryState where limited_cat_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // There is a single selected column, so it is read at index 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
  public LimitedCategoryWithState getLimitedCategoryWithState(final int category) {
    // The two tables are listed without a join condition, and each is filtered by the same
    // category, which is bound twice. The result has a row only when both tables hold that id; if
    // either is missing, the method returns null.
    final String _sql = "select LimitedCategory.days_until_exp as daysUntilExp, LimitedCategory.days_until_reset as daysUntilReset, LimitedCategory.max_quota as maxQuota, LimitedCategory.cost_in_credits as costInCredits, LimitedCategory.remaining as remainingQuota, LimitedCategoryState.onboarding_showed as hasBeenShown from LimitedCategory, LimitedCategoryState where cat_id =? and limited_cat_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    _argIndex = 2;
    _statement.bindLong(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These indices follow the order of the explicit select list, so reordering its columns
      // means changing them too.
      final int _cursorIndexOfDaysUntilExp = 0;
      final int _cursorIndexOfDaysUntilReset = 1;
      final int _cursorIndexOfLimit = 2;
      final int _cursorIndexOfPrice = 3;
      final int _cursorIndexOfRemaining = 4;
      final int _cursorIndexOfHasBeenShown = 5;
      final LimitedCategoryWithState _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpDays_until_exp;
        if (_cursor.isNull(_cursorIndexOfDaysUntilExp)) {
          _tmpDays_until_exp = null;
        } else {
          _tmpDays_until_exp = _cursor.getInt(_cursorIndexOfDaysUntilExp);
        }
        final Integer _tmpDays_until_reset;
        if (_cursor.isNull(_cursorIndexOfDaysUntilReset)) {
          _tmpDays_until_reset = null;
        } else {
          _tmpDays_until_reset = _cursor.getInt(_cursorIndexOfDaysUntilReset);
        }
        final int _tmpLimit;
        _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final int _tmpRemaining;
        _tmpRemaining = _cursor.getInt(_cursorIndexOfRemaining);
        final boolean _tmpHasBeenShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasBeenShown);
        // For example, onboarding_showed = 1 gives true and 0 gives false.
        _tmpHasBeenShown = _tmp != 0;
        _result = new LimitedCategoryWithState(_tmpDays_until_exp,_tmpDays_until_reset,_tmpLimit,_tmpPrice,_tmpRemaining,_tmpHasBeenShown);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to int, Integer or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
