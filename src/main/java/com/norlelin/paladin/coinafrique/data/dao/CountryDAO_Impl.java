/*
 * Stores and reads Country rows through Room. An insertion adapter built once in the constructor
 * writes each Country with its embedded Currency into ten columns, and one cursor converter turns
 * a row back into a Country for both the single and the list query. Writes and the delete run in a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction, so
 * an exception leaves the table as it was. Query statements come from RoomSQLiteQuery's pool on
 * each call, the delete statement is shared, and each is released in a finally block after its
 * cursor or transaction ends.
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
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.entity.Currency;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDAO_Impl implements CountryDAO {
  private final RoomDatabase __db;

  // Built once per DAO and reused by every insertAll; its createQuery and bind must name the same
  // ten columns in the same order.
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCountries;

  public CountryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a Country that conflicts with a stored row, such as one with the same
        // key, delete that row and take its place, so inserting a list again refreshes it instead
        // of failing.
        return "INSERT OR REPLACE INTO `Country` (`country_id`,`country_code`,`country_name`,`zip_code`,`country_pro_feature_enabled`,`country_subscription_feature_enabled`,`financing_available`,`country_monetization_enabled`,`country_currency_id`,`country_currency_name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        // Placeholders are 1-based and follow the column list of createQuery: id is 1, the three
        // strings are 2 to 4, the four flags are 5 to 8 and the currency is 9 and 10.
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZipCode());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0.
        final int _tmp = value.isProEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isPaidSubscriptionEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isFinanceable() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.isMonetizationEnable() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final Currency _tmpCurrency = value.getCurrency();
        // A null Currency still fills placeholders 9 and 10 with NULL, because every placeholder
        // must be bound; a Currency with both fields null is stored the same way and reads back as
        // a null Currency.
        if (_tmpCurrency != null) {
          if (_tmpCurrency.getCurrencyId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpCurrency.getCurrencyId());
          }
          if (_tmpCurrency.getCurrencyName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpCurrency.getCurrencyName());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    // One statement shared across calls; deleteAllCountries acquires it and releases it back.
    this.__preparedStmtOfDeleteAllCountries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Country";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Country> countries) {
    // The whole list goes in one transaction, so 50 countries are committed together, and an
    // exception on any row rolls back all of them because setTransactionSuccessful is skipped.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountry.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Country getCountry(final String countryId) {
    // A null countryId binds NULL, and country_id = NULL is never true in SQL, so no row matches
    // and the method returns null.
    final String _sql = "select * from Country where country_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (countryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Country _result;
      // Only the first row is read; when no country matches, the result is null instead of an
      // exception.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityCountry(_cursor);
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
  public List<Country> loadAllCountries() {
    final String _sql = "SELECT * FROM Country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count and is empty, never null, when the table is empty.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Country _item;
        _item = __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityCountry(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllCountries() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it goes back to the shared slot whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCountries.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCountries.release(_stmt);
    }
  }

  // Column indexes are looked up by name on every call, so a cursor without a column leaves that
  // field as the new Country holds it instead of failing.
  private Country __entityCursorConverter_comNorlelinPaladinCoinafriqueDataEntityCountry(Cursor cursor) {
    final Country _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "country_id");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "country_code");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "country_name");
    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndex(cursor, "zip_code");
    final int _cursorIndexOfIsProEnabled = CursorUtil.getColumnIndex(cursor, "country_pro_feature_enabled");
    final int _cursorIndexOfIsPaidSubscriptionEnabled = CursorUtil.getColumnIndex(cursor, "country_subscription_feature_enabled");
    final int _cursorIndexOfIsFinanceable = CursorUtil.getColumnIndex(cursor, "financing_available");
    final int _cursorIndexOfIsMonetizationEnable = CursorUtil.getColumnIndex(cursor, "country_monetization_enabled");
    final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndex(cursor, "country_currency_id");
    final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndex(cursor, "country_currency_name");
    final Currency _tmpCurrency;
    // The Currency is built only if at least one of its two columns is present and not NULL: an id
    // with a NULL name gives a Currency whose name is null, while both NULL or both absent give a
    // null Currency.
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
    _entity = new Country();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      if (cursor.isNull(_cursorIndexOfCode)) {
        _tmpCode = null;
      } else {
        _tmpCode = cursor.getString(_cursorIndexOfCode);
      }
      _entity.setCode(_tmpCode);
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
    if (_cursorIndexOfZipCode != -1) {
      final String _tmpZipCode;
      if (cursor.isNull(_cursorIndexOfZipCode)) {
        _tmpZipCode = null;
      } else {
        _tmpZipCode = cursor.getString(_cursorIndexOfZipCode);
      }
      _entity.setZipCode(_tmpZipCode);
    }
    // Any non-zero integer reads as true, which matches the 1 and 0 written by bind.
    if (_cursorIndexOfIsProEnabled != -1) {
      final boolean _tmpIsProEnabled;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsProEnabled);
      _tmpIsProEnabled = _tmp != 0;
      _entity.setProEnabled(_tmpIsProEnabled);
    }
    if (_cursorIndexOfIsPaidSubscriptionEnabled != -1) {
      final boolean _tmpIsPaidSubscriptionEnabled;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsPaidSubscriptionEnabled);
      _tmpIsPaidSubscriptionEnabled = _tmp_1 != 0;
      _entity.setPaidSubscriptionEnabled(_tmpIsPaidSubscriptionEnabled);
    }
    if (_cursorIndexOfIsFinanceable != -1) {
      final boolean _tmpIsFinanceable;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsFinanceable);
      _tmpIsFinanceable = _tmp_2 != 0;
      _entity.setFinanceable(_tmpIsFinanceable);
    }
    if (_cursorIndexOfIsMonetizationEnable != -1) {
      final boolean _tmpIsMonetizationEnable;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsMonetizationEnable);
      _tmpIsMonetizationEnable = _tmp_3 != 0;
      _entity.setMonetizationEnable(_tmpIsMonetizationEnable);
    }
    _entity.setCurrency(_tmpCurrency);
    return _entity;
  }

  // Reports no converter classes, since every Country column maps straight to a string, integer or
  // flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
