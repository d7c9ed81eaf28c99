/*
 * Stores and reads VehicleModel rows in the SQLite table VehicleModel through Room, implementing
 * VehicleDAO over twelve columns. Writes use two statements built once in the constructor: a bulk
 * insert-or-replace adapter and a shared delete-all statement. Each write runs inside its own
 * transaction on the same RoomDatabase. Reads run a SELECT, look up each column's index by name
 * once, then walk the cursor and build one VehicleModel per row, keeping SQL NULL as Java null for
 * every field. Every method releases its statement, and each read also closes its cursor, in a
 * finally block, so pooled objects are returned even when the query throws.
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

import com.norlelin.paladin.coinafrique.data.entity.VehicleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDAO_Impl implements VehicleDAO {
  // The database that every statement and query runs against, and the owner of the transactions
  // begun in insertAll and deleteAllVehicleModels.
  private final RoomDatabase __db;

  // Binds one VehicleModel per execution into the INSERT OR REPLACE statement; only insertAll uses
  // it.
  private final EntityInsertionAdapter<VehicleModel> __insertionAdapterOfVehicleModel;

  // Shared DELETE statement that deleteAllVehicleModels acquires and must release after each use
  // so that the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVehicleModels;

  public VehicleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds entity fields to the twelve placeholders by 1-based position, so the order in bind
    // must match the column list in createQuery exactly or values land in the wrong columns.
    this.__insertionAdapterOfVehicleModel = new EntityInsertionAdapter<VehicleModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on the primary key or a unique
        // column replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `VehicleModel` (`modelId`,`makeId`,`url`,`makerName`,`modelName`,`trim`,`manufacturingYear`,`body`,`transmissionType`,`engineFuel`,`seats`,`doors`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleModel value) {
        // Each field is null-checked first because unboxing a null value for bindLong, such as a
        // null modelId, would throw NullPointerException, so SQL NULL is bound instead. Numeric
        // fields use bindLong and text fields use bindString.
        if (value.getModelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getModelId());
        }
        if (value.getMakeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMakeId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getMakerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMakerName());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelName());
        }
        if (value.getTrim() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrim());
        }
        if (value.getManufacturingYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getManufacturingYear());
        }
        if (value.getBody() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBody());
        }
        if (value.getTransmissionType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTransmissionType());
        }
        if (value.getEngineFuel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEngineFuel());
        }
        if (value.getSeats() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSeats());
        }
        if (value.getDoors() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDoors());
        }
      }
    };
    // The DELETE has no WHERE clause and no parameters, so one compiled statement serves every
    // call and removes every row of the table.
    this.__preparedStmtOfDeleteAllVehicleModels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VehicleModel";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to a plain String or integer field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<VehicleModel> models) {
    // Fails fast if called from inside a suspending transaction, since this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole list. If any row's insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row written so far; for example, a failure on
    // the third of five models leaves none of the five stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing only when it was marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllVehicleModels() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after the transaction ends,
    // so the shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVehicleModels.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so callers get no count of removed
      // rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVehicleModels.release(_stmt);
    }
  }

  // Reads the whole table; an empty table gives an empty list, not null.
  @Override
  public List<VehicleModel> getAllVehicleModels() {
    final String _sql = "SELECT * FROM VehicleModel";
    // Zero bind arguments. The query object comes from a pool and is released in finally after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, not per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of these
      // columns, for example if doors were dropped from the table.
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
      final int _cursorIndexOfMakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "makeId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "makerName");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfTrim = CursorUtil.getColumnIndexOrThrow(_cursor, "trim");
      final int _cursorIndexOfManufacturingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturingYear");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfTransmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transmissionType");
      final int _cursorIndexOfEngineFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "engineFuel");
      final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
      final int _cursorIndexOfDoors = CursorUtil.getColumnIndexOrThrow(_cursor, "doors");
      // The initial capacity is the cursor's row count, so adding every row never has to grow the
      // list.
      final List<VehicleModel> _result = new ArrayList<VehicleModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleModel _item;
        _item = new VehicleModel();
        final Integer _tmpModelId;
        // isNull is checked before reading because Cursor.getInt on a NULL column does not give
        // null. Without this check, a row stored with no modelId would come back as a number
        // instead of null. The same guard runs for every column below.
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModelId = null;
        } else {
          _tmpModelId = _cursor.getInt(_cursorIndexOfModelId);
        }
        _item.setModelId(_tmpModelId);
        final String _tmpMakeId;
        if (_cursor.isNull(_cursorIndexOfMakeId)) {
          _tmpMakeId = null;
        } else {
          _tmpMakeId = _cursor.getString(_cursorIndexOfMakeId);
        }
        _item.setMakeId(_tmpMakeId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpMakerName;
        if (_cursor.isNull(_cursorIndexOfMakerName)) {
          _tmpMakerName = null;
        } else {
          _tmpMakerName = _cursor.getString(_cursorIndexOfMakerName);
        }
        _item.setMakerName(_tmpMakerName);
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        _item.setModelName(_tmpModelName);
        final String _tmpTrim;
        if (_cursor.isNull(_cursorIndexOfTrim)) {
          _tmpTrim = null;
        } else {
          _tmpTrim = _cursor.getString(_cursorIndexOfTrim);
        }
        _item.setTrim(_tmpTrim);
        final Integer _tmpManufacturingYear;
        if (_cursor.isNull(_cursorIndexOfManufacturingYear)) {
          _tmpManufacturingYear = null;
        } else {
          _tmpManufacturingYear = _cursor.getInt(_cursorIndexOfManufacturingYear);
        }
        _item.setManufacturingYear(_tmpManufacturingYear);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final String _tmpTransmissionType;
        if (_cursor.isNull(_cursorIndexOfTransmissionType)) {
          _tmpTransmissionType = null;
        } else {
          _tmpTransmissionType = _cursor.getString(_cursorIndexOfTransmissionType);
        }
        _item.setTransmissionType(_tmpTransmissionType);
        final String _tmpEngineFuel;
        if (_cursor.isNull(_cursorIndexOfEngineFuel)) {
          _tmpEngineFuel = null;
        } else {
          _tmpEngineFuel = _cursor.getString(_cursorIndexOfEngineFuel);
        }
        _item.setEngineFuel(_tmpEngineFuel);
        final Integer _tmpSeats;
        if (_cursor.isNull(_cursorIndexOfSeats)) {
          _tmpSeats = null;
        } else {
          _tmpSeats = _cursor.getInt(_cursorIndexOfSeats);
        }
        _item.setSeats(_tmpSeats);
        final Integer _tmpDoors;
        if (_cursor.isNull(_cursorIndexOfDoors)) {
          _tmpDoors = null;
        } else {
          _tmpDoors = _cursor.getInt(_cursorIndexOfDoors);
        }
        _item.setDoors(_tmpDoors);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same row mapping as getAllVehicleModels, limited to rows whose makeId equals makerId.
  @Override
  public List<VehicleModel> getVehicleModels(final String makerId) {
    final String _sql = "SELECT * FROM VehicleModel WHERE makeId = ?";
    // One bind argument, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null makerId binds SQL NULL, and makeId = NULL is never true in SQL, so a null argument
    // returns an empty list even when rows with a null makeId exist.
    if (makerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, makerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
      final int _cursorIndexOfMakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "makeId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "makerName");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfTrim = CursorUtil.getColumnIndexOrThrow(_cursor, "trim");
      final int _cursorIndexOfManufacturingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturingYear");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfTransmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transmissionType");
      final int _cursorIndexOfEngineFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "engineFuel");
      final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
      final int _cursorIndexOfDoors = CursorUtil.getColumnIndexOrThrow(_cursor, "doors");
      final List<VehicleModel> _result = new ArrayList<VehicleModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleModel _item;
        _item = new VehicleModel();
        final Integer _tmpModelId;
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModelId = null;
        } else {
          _tmpModelId = _cursor.getInt(_cursorIndexOfModelId);
        }
        _item.setModelId(_tmpModelId);
        final String _tmpMakeId;
        if (_cursor.isNull(_cursorIndexOfMakeId)) {
          _tmpMakeId = null;
        } else {
          _tmpMakeId = _cursor.getString(_cursorIndexOfMakeId);
        }
        _item.setMakeId(_tmpMakeId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpMakerName;
        if (_cursor.isNull(_cursorIndexOfMakerName)) {
          _tmpMakerName = null;
        } else {
          _tmpMakerName = _cursor.getString(_cursorIndexOfMakerName);
        }
        _item.setMakerName(_tmpMakerName);
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        _item.setModelName(_tmpModelName);
        final String _tmpTrim;
        if (_cursor.isNull(_cursorIndexOfTrim)) {
          _tmpTrim = null;
        } else {
          _tmpTrim = _cursor.getString(_cursorIndexOfTrim);
        }
        _item.setTrim(_tmpTrim);
        final Integer _tmpManufacturingYear;
        if (_cursor.isNull(_cursorIndexOfManufacturingYear)) {
          _tmpManufacturingYear = null;
        } else {
          _tmpManufacturingYear = _cursor.getInt(_cursorIndexOfManufacturingYear);
        }
        _item.setManufacturingYear(_tmpManufacturingYear);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final String _tmpTransmissionType;
        if (_cursor.isNull(_cursorIndexOfTransmissionType)) {
          _tmpTransmissionType = null;
        } else {
          _tmpTransmissionType = _cursor.getString(_cursorIndexOfTransmissionType);
        }
        _item.setTransmissionType(_tmpTransmissionType);
        final String _tmpEngineFuel;
        if (_cursor.isNull(_cursorIndexOfEngineFuel)) {
          _tmpEngineFuel = null;
        } else {
          _tmpEngineFuel = _cursor.getString(_cursorIndexOfEngineFuel);
        }
        _item.setEngineFuel(_tmpEngineFuel);
        final Integer _tmpSeats;
        if (_cursor.isNull(_cursorIndexOfSeats)) {
          _tmpSeats = null;
        } else {
          _tmpSeats = _cursor.getInt(_cursorIndexOfSeats);
        }
        _item.setSeats(_tmpSeats);
        final Integer _tmpDoors;
        if (_cursor.isNull(_cursorIndexOfDoors)) {
          _tmpDoors = null;
        } else {
          _tmpDoors = _cursor.getInt(_cursorIndexOfDoors);
        }
        _item.setDoors(_tmpDoors);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
