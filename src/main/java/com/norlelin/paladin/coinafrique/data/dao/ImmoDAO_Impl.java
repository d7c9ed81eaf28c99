/*
 * Reads and writes Locality rows through Room for the queries declared on ImmoDAO. The constructor
 * builds one insertion adapter, used by both insert and insertAll, and one shared delete
 * statement, and every query turns its rows into Locality objects through the same cursor
 * converter. The list of child localities lives in one text column, turned into a string by
 * ChildLocalityConverter when written and back into a list when read. Each write runs in its own
 * transaction, and each query releases its cursor and pooled statement in a finally block.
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
import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.norlelin.paladin.coinafrique.data.entity_converters.ChildLocalityConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImmoDAO_Impl implements ImmoDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Locality> __insertionAdapterOfLocality;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocalities;

  public ImmoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocality = new EntityInsertionAdapter<Locality>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets an insert overwrite a conflicting stored row, so writing the same
        // locality again updates it instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `Locality` (`locality_id`,`locality_name`,`locality_country_id`,`latitude`,`longitude`,`locality_parent_id`,`children_locality`,`isPublic`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Locality value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Country id, latitude and longitude are primitives and always bound; the parent id is
        // text and may be NULL, which is what marks a top-level locality for
        // getLocalitiesByCountry.
        stmt.bindLong(3, value.getCountryId());
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        if (value.getParentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParentId());
        }
        // The child list is turned into a string before binding; a null string from the converter
        // is stored as NULL.
        final String _tmp = ChildLocalityConverter.arrayListToString(value.getSubLocalities());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // The public flag is stored as 1 or 0 and read back as non-zero meaning true.
        final int _tmp_1 = value.isPublic() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAllLocalities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Locality";
        return _query;
      }
    };
  }

  @Override
  public List<Locality> getLocalitiesByCountry(final String countryId) {
    final String _sql = "SELECT * FROM Locality WHERE locality_country_id = ? AND locality_parent_id IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null countryId binds NULL, which equals nothing in SQL, so the result is an empty list;
    // this method returns an empty list rather than null even though the interface allows null.
    if (countryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Locality> _result = new ArrayList<Locality>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Locality _item;
        _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityLocality(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Locality getLocality(final int localityId) {
    final String _sql = "SELECT * FROM Locality WHERE locality_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a 64-bit integer, which widens it without loss.
    _statement.bindLong(_argIndex, localityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Locality _result;
      // Reads only the first match; with no row the result is null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityLocality(_cursor);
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
  public Locality getSubLocality(final int localityId, final int subLocalityId) {
    final String _sql = "SELECT * FROM Locality WHERE locality_id = ? AND locality_parent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders follow the SQL, not the parameter order: subLocalityId fills locality_id and
    // localityId fills locality_parent_id, so getSubLocality(5, 12) looks up row 12 whose parent
    // is 5.
    _statement.bindLong(_argIndex, subLocalityId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Locality _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityLocality(_cursor);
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
  public void deleteAllLocalities() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction, so the shared statement
    // is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocalities.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLocalities.release(_stmt);
    }
  }

  @Override
  public void insert(final Locality locality) {
    // A single insert also runs in a transaction, going through the same commit and rollback path
    // as insertAll.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocality.insert(locality);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Locality> localities) {
    __db.assertNotSuspendingTransaction();
    // All rows are committed together; an exception on one row leaves none of the list written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocality.insert(localities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Indexes are looked up by name on each call, so a missing column leaves that field as new
  // Locality() set it.
  private Locality __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityLocality(Cursor cursor) {
    final Locality _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "locality_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "locality_name");
    final int _cursorIndexOfCountryId = CursorUtil.getColumnIndex(cursor, "locality_country_id");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(cursor, "longitude");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(cursor, "locality_parent_id");
    final int _cursorIndexOfSubLocalities = CursorUtil.getColumnIndex(cursor, "children_locality");
    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndex(cursor, "isPublic");
    _entity = new Locality();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfCountryId != -1) {
      final int _tmpCountryId;
      _tmpCountryId = cursor.getInt(_cursorIndexOfCountryId);
      _entity.setCountryId(_tmpCountryId);
    }
    if (_cursorIndexOfLatitude != -1) {
      final double _tmpLatitude;
      _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
      _entity.setLatitude(_tmpLatitude);
    }
    if (_cursorIndexOfLongitude != -1) {
      final double _tmpLongitude;
      _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
      _entity.setLongitude(_tmpLongitude);
    }
    if (_cursorIndexOfParentId != -1) {
      final String _tmpParentId;
      if (cursor.isNull(_cursorIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = cursor.getString(_cursorIndexOfParentId);
      }
      _entity.setParentId(_tmpParentId);
    }
    // A NULL column still calls stringToArrayList, with null, and its result is set as it is, so
    // how an absent child list reads back rests on that converter.
    if (_cursorIndexOfSubLocalities != -1) {
      final ArrayList<Locality> _tmpSubLocalities;
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfSubLocalities)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfSubLocalities);
      }
      _tmpSubLocalities = ChildLocalityConverter.stringToArrayList(_tmp);
      _entity.setSubLocalities(_tmpSubLocalities);
    }
    if (_cursorIndexOfIsPublic != -1) {
      final boolean _tmpIsPublic;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsPublic);
      _tmpIsPublic = _tmp_1 != 0;
      _entity.setPublic(_tmpIsPublic);
    }
    return _entity;
  }

  // Reports no converter classes; the child list is converted by direct static calls to
  // ChildLocalityConverter in bind and in the cursor converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
