/*
 * Implements SearchHistoryDAO over the SearchHistory table. The constructor builds one insert
 * adapter and three shared delete statements, and every write reuses them. Each write checks that
 * it is not inside a suspending transaction, runs in its own transaction, and releases any shared
 * statement in finally so it can be acquired again. getSearchHistory returns at most five rows of
 * one type, ordered by time descending, and copies each row field by field into a SearchHistory
 * object.
 */
package com.norlelin.paladin.coinafrique.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norlelin.paladin.coinafrique.data.entity.SearchHistory;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SearchHistoryDAO_Impl implements SearchHistoryDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSavedSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSavedSearchHistory;

  public SearchHistoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing key or unique constraint
        // replace that row instead of failing.
        return "INSERT OR REPLACE INTO `SearchHistory` (`query`,`time`,`isCategory`,`type`,`isQueryCategoryMatching`,`categoryId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // Nullable string fields are stored as SQL NULL when absent, since there is no string
        // value to bind.
        if (value.query == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.query);
        }
        if (value.time == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.time);
        }
        stmt.bindLong(3, value.isCategory);
        stmt.bindLong(4, value.type);
        final int _tmp;
        // The boolean is stored as 1 or 0 because SQLite has no boolean type; getSearchHistory
        // reads any nonzero value back as true.
        _tmp = value.isQueryCategoryMatching ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.categoryId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.categoryId);
        }
      }
    };
    // The three deletes differ only in their filter: one query of type 2, one query of type 1, and
    // every row of type 1.
    this.__preparedStmtOfDeleteRecentSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchHistory WHERE `query` = ? AND `type` = 2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSavedSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchHistory WHERE `query` = ? AND `type` = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSavedSearchHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchHistory WHERE `type` = 1";
        return _query;
      }
    };
  }

  @Override
  public void insertSearch(final SearchHistory searchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistory.insert(searchHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSavedSearchHistory() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSavedSearchHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSavedSearchHistory.release(_stmt);
    }
  }

  @Override
  public void deleteSavedSearch(final String query) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSavedSearch.acquire();
    int _argIndex = 1;
    // A null query binds NULL, and in SQL `query` = NULL is never true, so a null argument deletes
    // no rows.
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSavedSearch.release(_stmt);
    }
  }

  @Override
  public void deleteRecentSearch(final String query) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentSearch.acquire();
    int _argIndex = 1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentSearch.release(_stmt);
    }
  }

  @Override
  public SearchHistory[] getSearchHistory(final int type) {
    // time is stored as a string, so ORDER BY compares text values; LIMIT then keeps the first
    // five.
    final String _sql = "SELECT * FROM SearchHistory WHERE `type` = ? ORDER BY `time` DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT *, the code does not fix the column order, so each index is looked up by name
      // and throws if the column is absent.
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategory");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsQueryCategoryMatching = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueryCategoryMatching");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      // The array is sized to the row count and filled in cursor order through _index.
      final SearchHistory[] _result = new SearchHistory[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final SearchHistory _item;
        // The entity's fields are assigned directly after the no-argument constructor.
        _item = new SearchHistory();
        if (_cursor.isNull(_cursorIndexOfQuery)) {
          _item.query = null;
        } else {
          _item.query = _cursor.getString(_cursorIndexOfQuery);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        _item.isCategory = _cursor.getInt(_cursorIndexOfIsCategory);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpIsQueryCategoryMatching;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQueryCategoryMatching);
        // Any nonzero stored value becomes true, matching the 1/0 written on insert.
        _tmpIsQueryCategoryMatching = _tmp != 0;
        _item.isQueryCategoryMatching = _tmpIsQueryCategoryMatching;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.categoryId = null;
        } else {
          _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
