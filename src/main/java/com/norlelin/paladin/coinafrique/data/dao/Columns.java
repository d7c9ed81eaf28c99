package com.norlelin.paladin.coinafrique.data.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds and reads the columns of the stored entities. A reader takes the column prefix of the
 * object it reads; an embedded object whose columns are all null, or absent, reads back as null,
 * so a reader remembers whether any column it read was not null.
 */
final class Columns {
  private final Cursor cursor;

  private final String prefix;

  boolean any;

  Columns(Cursor cursor, String prefix) {
    this.cursor = cursor;
    this.prefix = prefix;
  }

  private int index(String name) {
    final int index = CursorUtil.getColumnIndex(cursor, prefix + name);
    if (index != -1 && !cursor.isNull(index)) {
      any = true;
    }
    return index;
  }

  String string(String name) {
    final int index = index(name);
    return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
  }

  int intValue(String name) {
    final int index = index(name);
    return index == -1 ? 0 : cursor.getInt(index);
  }

  long longValue(String name) {
    final int index = index(name);
    return index == -1 ? 0 : cursor.getLong(index);
  }

  double doubleValue(String name) {
    final int index = index(name);
    return index == -1 ? 0 : cursor.getDouble(index);
  }

  float floatValue(String name) {
    final int index = index(name);
    return index == -1 ? 0 : cursor.getFloat(index);
  }

  boolean bool(String name) {
    return intValue(name) != 0;
  }

  Integer nullableInt(String name) {
    final int index = index(name);
    return index == -1 || cursor.isNull(index) ? null : cursor.getInt(index);
  }

  Boolean nullableBool(String name) {
    final Integer value = nullableInt(name);
    return value == null ? null : value != 0;
  }

  static void bind(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  static void bind(SupportSQLiteStatement stmt, int index, long value) {
    stmt.bindLong(index, value);
  }

  static void bind(SupportSQLiteStatement stmt, int index, double value) {
    stmt.bindDouble(index, value);
  }

  static void bind(SupportSQLiteStatement stmt, int index, boolean value) {
    stmt.bindLong(index, value ? 1 : 0);
  }

  static void bind(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  static void bind(SupportSQLiteStatement stmt, int index, Boolean value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value ? 1 : 0);
    }
  }

  /** Binds null to the count columns of an absent embedded object and returns the next index. */
  static int bindNulls(SupportSQLiteStatement stmt, int index, int count) {
    for (int k = 0; k < count; k++) {
      stmt.bindNull(index + k);
    }
    return index + count;
  }
}
