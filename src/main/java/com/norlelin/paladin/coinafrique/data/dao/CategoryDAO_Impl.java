/*
 * Stores and reads Category rows in the Category table through a RoomDatabase, implementing
 * CategoryDAO. Writes go through one insertion adapter (an INSERT OR REPLACE of twelve columns) or
 * one shared DELETE statement. Each write runs in a transaction that commits only if the statement
 * completes. Each read binds any arguments into a pooled RoomSQLiteQuery, runs it, looks up the
 * twelve column indexes by name and copies each row into a new Category, turning the
 * sub_categories and offer_type text back into lists with the same two converters the insert uses.
 * Cursors and pooled statements are handed back in finally blocks, on success and on exception
 * alike.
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

import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.entity_converters.ChildCategoryConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.OfferTypeCategoryConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDAO_Impl implements CategoryDAO {
  // The database every method runs on. The constructor also hands it to the insertion adapter and
  // the shared delete statement, so all three work against the same database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertCategory and insertAll. It supplies the
  // INSERT text and copies a Category's fields into the statement's twelve placeholders.
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  // Holds the DELETE FROM Category text. acquire hands out a statement, and release must be called
  // after use so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  // Only prepares the adapter and the delete statement around the given database; no SQL runs
  // until a DAO method is called.
  public CategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a unique or primary-key
        // constraint removes the old row first, so saving the same category twice leaves one row
        // with the later values instead of failing. The twelve ? placeholders are numbered 1 to 12
        // in the column order written here, and bind must use exactly those positions.
        return "INSERT OR REPLACE INTO `Category` (`category_id`,`category_name`,`type_category`,`parent_category_name`,`category_illustration`,`specialized_ad`,`rangeId`,`max_price`,`min_year`,`max_km`,`sub_categories`,`offer_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Each String getter is checked for null and sent as SQL NULL instead of going to
        // bindString. Absent values such as a missing parent are therefore stored as NULL, which
        // the parent_category_name IS NULL filters in the list loaders rely on.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getTypeCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeCategory());
        }
        if (value.getParent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParent());
        }
        if (value.getIllustration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIllustration());
        }
        // specializedAd, maxPrice, minYear and maxKm are bound as numbers without a null check.
        // maxPrice goes in through bindDouble and the loaders read it back with getFloat; a value
        // such as 12.5 comes back unchanged after that round trip.
        stmt.bindLong(6, value.getSpecializedAd());
        if (value.getRangeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRangeId());
        }
        stmt.bindDouble(8, value.getMaxPrice());
        stmt.bindLong(9, value.getMinYear());
        stmt.bindLong(10, value.getMaxKm());
        // The nested sub-category list is flattened into one string by ChildCategoryConverter and
        // stored in the single sub_categories column; a null result from the converter stores
        // NULL. The loaders rebuild the list with ChildCategoryConverter.stringToArrayList, so the
        // two converter methods must stay in step.
        final String _tmp = ChildCategoryConverter.arrayListToString(value.getSubCategories());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // offer_type is stored the same way through OfferTypeCategoryConverter, and its
        // stringToList is what the loaders use to read it back.
        final String _tmp_1 = OfferTypeCategoryConverter.listToString(value.getOfferType());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
      }
    };
    // The delete text has no placeholders, so the same compiled statement can be reused on every
    // call without rebinding anything.
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Category";
        return _query;
      }
    };
  }

  // Reports that no converter instances need to be supplied; both converters used here are called
  // through static methods on their classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the single insert in its own transaction. If the adapter throws, setTransactionSuccessful
  // is skipped and endTransaction in the finally block rolls the insert back, so nothing is left
  // half-written.
  @Override
  public void insertCategory(final Category category) {
    // Room's check that this blocking call is not made from inside a suspending transaction; each
    // DAO method here makes it before it touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in under one transaction, so a failure on, say, the third of five categories also
  // rolls back the first two. An empty list inserts nothing and commits an empty transaction.
  @Override
  public void insertAll(final List<Category> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of the Category table, including the sub-category data held inside the
  // sub_categories strings, since that data lives in the same rows.
  @Override
  public void deleteAllCategories() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back in the finally block
    // after endTransaction, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  // Returns the first row whose category_id equals the argument, or null when none matches.
  @Override
  public Category getCategory(final String categoryId) {
    final String _sql = "select * from Category where category_id =?";
    // Takes a pooled query sized for one argument. release in the finally block returns it to the
    // pool, so it must not be used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because category_id = NULL is never true in SQL, the query
    // then finds no row and the method returns null.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread and returns a cursor over the result. The
    // cursor must be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name instead of assumed from the order of select *. A
      // column missing from the result makes getColumnIndexOrThrow throw, so renaming a column
      // means updating every one of these lookups in all five readers.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "type_category");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category_name");
      final int _cursorIndexOfIllustration = CursorUtil.getColumnIndexOrThrow(_cursor, "category_illustration");
      final int _cursorIndexOfSpecializedAd = CursorUtil.getColumnIndexOrThrow(_cursor, "specialized_ad");
      final int _cursorIndexOfRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "rangeId");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "max_price");
      final int _cursorIndexOfMinYear = CursorUtil.getColumnIndexOrThrow(_cursor, "min_year");
      final int _cursorIndexOfMaxKm = CursorUtil.getColumnIndexOrThrow(_cursor, "max_km");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_categories");
      final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final Category _result;
      // Only the first row is read and any further matches are ignored. An empty result gives a
      // null return, not an exception.
      if(_cursor.moveToFirst()) {
        _result = new Category();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpTypeCategory;
        if (_cursor.isNull(_cursorIndexOfTypeCategory)) {
          _tmpTypeCategory = null;
        } else {
          _tmpTypeCategory = _cursor.getString(_cursorIndexOfTypeCategory);
        }
        _result.setTypeCategory(_tmpTypeCategory);
        final String _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getString(_cursorIndexOfParent);
        }
        _result.setParent(_tmpParent);
        final String _tmpIllustration;
        if (_cursor.isNull(_cursorIndexOfIllustration)) {
          _tmpIllustration = null;
        } else {
          _tmpIllustration = _cursor.getString(_cursorIndexOfIllustration);
        }
        _result.setIllustration(_tmpIllustration);
        final int _tmpSpecializedAd;
        // The number columns are read with getInt and getFloat without the isNull check that the
        // text columns get.
        _tmpSpecializedAd = _cursor.getInt(_cursorIndexOfSpecializedAd);
        _result.setSpecializedAd(_tmpSpecializedAd);
        final String _tmpRangeId;
        if (_cursor.isNull(_cursorIndexOfRangeId)) {
          _tmpRangeId = null;
        } else {
          _tmpRangeId = _cursor.getString(_cursorIndexOfRangeId);
        }
        _result.setRangeId(_tmpRangeId);
        final float _tmpMaxPrice;
        _tmpMaxPrice = _cursor.getFloat(_cursorIndexOfMaxPrice);
        _result.setMaxPrice(_tmpMaxPrice);
        final int _tmpMinYear;
        _tmpMinYear = _cursor.getInt(_cursorIndexOfMinYear);
        _result.setMinYear(_tmpMinYear);
        final int _tmpMaxKm;
        _tmpMaxKm = _cursor.getInt(_cursorIndexOfMaxKm);
        _result.setMaxKm(_tmpMaxKm);
        final ArrayList<Category> _tmpSubCategories;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubCategories);
        }
        // When sub_categories is NULL the converter receives null, and whatever it returns for
        // null is set on the Category as it is.
        _tmpSubCategories = ChildCategoryConverter.stringToArrayList(_tmp);
        _result.setSubCategories(_tmpSubCategories);
        final List<String> _tmpOfferType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOfferType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOfferType);
        }
        _tmpOfferType = OfferTypeCategoryConverter.stringToList(_tmp_1);
        _result.setOfferType(_tmpOfferType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, on a normal return and on an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one category whose specialized_ad equals the argument, or null when no row has that
  // value.
  @Override
  public Category getDefaultCategory(final int specializedAd) {
    // limit 1 has no ORDER BY, so when several rows share the value, the query does not fix which
    // of them is returned.
    final String _sql = "select * from Category where specialized_ad = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long, the same way bind stores specialized_ad on insert.
    _statement.bindLong(_argIndex, specializedAd);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "type_category");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category_name");
      final int _cursorIndexOfIllustration = CursorUtil.getColumnIndexOrThrow(_cursor, "category_illustration");
      final int _cursorIndexOfSpecializedAd = CursorUtil.getColumnIndexOrThrow(_cursor, "specialized_ad");
      final int _cursorIndexOfRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "rangeId");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "max_price");
      final int _cursorIndexOfMinYear = CursorUtil.getColumnIndexOrThrow(_cursor, "min_year");
      final int _cursorIndexOfMaxKm = CursorUtil.getColumnIndexOrThrow(_cursor, "max_km");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_categories");
      final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final Category _result;
      // Each column is copied here the same way as in getCategory. A column added to Category has
      // to be added to the INSERT text, to bind and to all five readers in this class before it is
      // stored and read back.
      if(_cursor.moveToFirst()) {
        _result = new Category();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpTypeCategory;
        if (_cursor.isNull(_cursorIndexOfTypeCategory)) {
          _tmpTypeCategory = null;
        } else {
          _tmpTypeCategory = _cursor.getString(_cursorIndexOfTypeCategory);
        }
        _result.setTypeCategory(_tmpTypeCategory);
        final String _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getString(_cursorIndexOfParent);
        }
        _result.setParent(_tmpParent);
        final String _tmpIllustration;
        if (_cursor.isNull(_cursorIndexOfIllustration)) {
          _tmpIllustration = null;
        } else {
          _tmpIllustration = _cursor.getString(_cursorIndexOfIllustration);
        }
        _result.setIllustration(_tmpIllustration);
        final int _tmpSpecializedAd;
        _tmpSpecializedAd = _cursor.getInt(_cursorIndexOfSpecializedAd);
        _result.setSpecializedAd(_tmpSpecializedAd);
        final String _tmpRangeId;
        if (_cursor.isNull(_cursorIndexOfRangeId)) {
          _tmpRangeId = null;
        } else {
          _tmpRangeId = _cursor.getString(_cursorIndexOfRangeId);
        }
        _result.setRangeId(_tmpRangeId);
        final float _tmpMaxPrice;
        _tmpMaxPrice = _cursor.getFloat(_cursorIndexOfMaxPrice);
        _result.setMaxPrice(_tmpMaxPrice);
        final int _tmpMinYear;
        _tmpMinYear = _cursor.getInt(_cursorIndexOfMinYear);
        _result.setMinYear(_tmpMinYear);
        final int _tmpMaxKm;
        _tmpMaxKm = _cursor.getInt(_cursorIndexOfMaxKm);
        _result.setMaxKm(_tmpMaxKm);
        final ArrayList<Category> _tmpSubCategories;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = ChildCategoryConverter.stringToArrayList(_tmp);
        _result.setSubCategories(_tmpSubCategories);
        final List<String> _tmpOfferType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOfferType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOfferType);
        }
        _tmpOfferType = OfferTypeCategoryConverter.stringToList(_tmp_1);
        _result.setOfferType(_tmpOfferType);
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
  public List<Category> loadAllCategories() {
    final String _sql = "SELECT * FROM Category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "type_category");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category_name");
      final int _cursorIndexOfIllustration = CursorUtil.getColumnIndexOrThrow(_cursor, "category_illustration");
      final int _cursorIndexOfSpecializedAd = CursorUtil.getColumnIndexOrThrow(_cursor, "specialized_ad");
      final int _cursorIndexOfRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "rangeId");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "max_price");
      final int _cursorIndexOfMinYear = CursorUtil.getColumnIndexOrThrow(_cursor, "min_year");
      final int _cursorIndexOfMaxKm = CursorUtil.getColumnIndexOrThrow(_cursor, "max_km");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_categories");
      final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      // The list is sized from the row count up front; an empty table gives an empty list, never
      // null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both steps to each row and ends the
      // loop when the rows run out.
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpTypeCategory;
        if (_cursor.isNull(_cursorIndexOfTypeCategory)) {
          _tmpTypeCategory = null;
        } else {
          _tmpTypeCategory = _cursor.getString(_cursorIndexOfTypeCategory);
        }
        _item.setTypeCategory(_tmpTypeCategory);
        final String _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getString(_cursorIndexOfParent);
        }
        _item.setParent(_tmpParent);
        final String _tmpIllustration;
        if (_cursor.isNull(_cursorIndexOfIllustration)) {
          _tmpIllustration = null;
        } else {
          _tmpIllustration = _cursor.getString(_cursorIndexOfIllustration);
        }
        _item.setIllustration(_tmpIllustration);
        final int _tmpSpecializedAd;
        _tmpSpecializedAd = _cursor.getInt(_cursorIndexOfSpecializedAd);
        _item.setSpecializedAd(_tmpSpecializedAd);
        final String _tmpRangeId;
        if (_cursor.isNull(_cursorIndexOfRangeId)) {
          _tmpRangeId = null;
        } else {
          _tmpRangeId = _cursor.getString(_cursorIndexOfRangeId);
        }
        _item.setRangeId(_tmpRangeId);
        final float _tmpMaxPrice;
        _tmpMaxPrice = _cursor.getFloat(_cursorIndexOfMaxPrice);
        _item.setMaxPrice(_tmpMaxPrice);
        final int _tmpMinYear;
        _tmpMinYear = _cursor.getInt(_cursorIndexOfMinYear);
        _item.setMinYear(_tmpMinYear);
        final int _tmpMaxKm;
        _tmpMaxKm = _cursor.getInt(_cursorIndexOfMaxKm);
        _item.setMaxKm(_tmpMaxKm);
        final ArrayList<Category> _tmpSubCategories;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = ChildCategoryConverter.stringToArrayList(_tmp);
        _item.setSubCategories(_tmpSubCategories);
        final List<String> _tmpOfferType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOfferType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOfferType);
        }
        _tmpOfferType = OfferTypeCategoryConverter.stringToList(_tmp_1);
        _item.setOfferType(_tmpOfferType);
        // Each item is a separate new object, so changing one returned Category does not change
        // another or the stored row until it is inserted again.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns top-level categories (parent_category_name IS NULL) of the given type whose
  // specialized_ad equals either of the two values. For example, (type, 0, 1) returns rows with
  // specialized_ad 0 or 1, and passing the same number twice selects just that one value.
  @Override
  public List<Category> loadAllClassicCategories(final String typeCategory,
      final int specialized_ad, final int specialized_ad2) {
    final String _sql = "SELECT * FROM Category WHERE type_category = ? AND parent_category_name IS NULL AND (specialized_ad = ? OR specialized_ad = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null typeCategory is bound as NULL, and type_category = NULL matches nothing, so the
    // method then returns an empty list.
    if (typeCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeCategory);
    }
    // Argument positions follow the order of the ? marks in the SQL: 1 is the type, and 2 and 3
    // are the two specialized_ad values.
    _argIndex = 2;
    _statement.bindLong(_argIndex, specialized_ad);
    _argIndex = 3;
    _statement.bindLong(_argIndex, specialized_ad2);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "type_category");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category_name");
      final int _cursorIndexOfIllustration = CursorUtil.getColumnIndexOrThrow(_cursor, "category_illustration");
      final int _cursorIndexOfSpecializedAd = CursorUtil.getColumnIndexOrThrow(_cursor, "specialized_ad");
      final int _cursorIndexOfRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "rangeId");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "max_price");
      final int _cursorIndexOfMinYear = CursorUtil.getColumnIndexOrThrow(_cursor, "min_year");
      final int _cursorIndexOfMaxKm = CursorUtil.getColumnIndexOrThrow(_cursor, "max_km");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_categories");
      final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      // Sized from the match count; no match yields an empty list.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpTypeCategory;
        if (_cursor.isNull(_cursorIndexOfTypeCategory)) {
          _tmpTypeCategory = null;
        } else {
          _tmpTypeCategory = _cursor.getString(_cursorIndexOfTypeCategory);
        }
        _item.setTypeCategory(_tmpTypeCategory);
        final String _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getString(_cursorIndexOfParent);
        }
        _item.setParent(_tmpParent);
        final String _tmpIllustration;
        if (_cursor.isNull(_cursorIndexOfIllustration)) {
          _tmpIllustration = null;
        } else {
          _tmpIllustration = _cursor.getString(_cursorIndexOfIllustration);
        }
        _item.setIllustration(_tmpIllustration);
        final int _tmpSpecializedAd;
        _tmpSpecializedAd = _cursor.getInt(_cursorIndexOfSpecializedAd);
        _item.setSpecializedAd(_tmpSpecializedAd);
        final String _tmpRangeId;
        if (_cursor.isNull(_cursorIndexOfRangeId)) {
          _tmpRangeId = null;
        } else {
          _tmpRangeId = _cursor.getString(_cursorIndexOfRangeId);
        }
        _item.setRangeId(_tmpRangeId);
        final float _tmpMaxPrice;
        _tmpMaxPrice = _cursor.getFloat(_cursorIndexOfMaxPrice);
        _item.setMaxPrice(_tmpMaxPrice);
        final int _tmpMinYear;
        _tmpMinYear = _cursor.getInt(_cursorIndexOfMinYear);
        _item.setMinYear(_tmpMinYear);
        final int _tmpMaxKm;
        _tmpMaxKm = _cursor.getInt(_cursorIndexOfMaxKm);
        _item.setMaxKm(_tmpMaxKm);
        final ArrayList<Category> _tmpSubCategories;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = ChildCategoryConverter.stringToArrayList(_tmp);
        _item.setSubCategories(_tmpSubCategories);
        final List<String> _tmpOfferType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOfferType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOfferType);
        }
        _tmpOfferType = OfferTypeCategoryConverter.stringToList(_tmp_1);
        _item.setOfferType(_tmpOfferType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the top-level categories whose type_category equals 0. There are no arguments to bind.
  @Override
  public List<Category> loadAllSellingCategories() {
    // The type value 0 is written into the SQL instead of being bound, so this query only ever
    // selects type 0; loadAllClassicCategories is the form that takes the type as an argument.
    final String _sql = "SELECT * FROM Category WHERE type_category = 0 AND parent_category_name IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "type_category");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category_name");
      final int _cursorIndexOfIllustration = CursorUtil.getColumnIndexOrThrow(_cursor, "category_illustration");
      final int _cursorIndexOfSpecializedAd = CursorUtil.getColumnIndexOrThrow(_cursor, "specialized_ad");
      final int _cursorIndexOfRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "rangeId");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "max_price");
      final int _cursorIndexOfMinYear = CursorUtil.getColumnIndexOrThrow(_cursor, "min_year");
      final int _cursorIndexOfMaxKm = CursorUtil.getColumnIndexOrThrow(_cursor, "max_km");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_categories");
      final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpTypeCategory;
        if (_cursor.isNull(_cursorIndexOfTypeCategory)) {
          _tmpTypeCategory = null;
        } else {
          _tmpTypeCategory = _cursor.getString(_cursorIndexOfTypeCategory);
        }
        _item.setTypeCategory(_tmpTypeCategory);
        final String _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getString(_cursorIndexOfParent);
        }
        _item.setParent(_tmpParent);
        final String _tmpIllustration;
        if (_cursor.isNull(_cursorIndexOfIllustration)) {
          _tmpIllustration = null;
        } else {
          _tmpIllustration = _cursor.getString(_cursorIndexOfIllustration);
        }
        _item.setIllustration(_tmpIllustration);
        final int _tmpSpecializedAd;
        _tmpSpecializedAd = _cursor.getInt(_cursorIndexOfSpecializedAd);
        _item.setSpecializedAd(_tmpSpecializedAd);
        final String _tmpRangeId;
        if (_cursor.isNull(_cursorIndexOfRangeId)) {
          _tmpRangeId = null;
        } else {
          _tmpRangeId = _cursor.getString(_cursorIndexOfRangeId);
        }
        _item.setRangeId(_tmpRangeId);
        final float _tmpMaxPrice;
        _tmpMaxPrice = _cursor.getFloat(_cursorIndexOfMaxPrice);
        _item.setMaxPrice(_tmpMaxPrice);
        final int _tmpMinYear;
        _tmpMinYear = _cursor.getInt(_cursorIndexOfMinYear);
        _item.setMinYear(_tmpMinYear);
        final int _tmpMaxKm;
        _tmpMaxKm = _cursor.getInt(_cursorIndexOfMaxKm);
        _item.setMaxKm(_tmpMaxKm);
        final ArrayList<Category> _tmpSubCategories;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubCategories);
        }
        _tmpSubCategories = ChildCategoryConverter.stringToArrayList(_tmp);
        _item.setSubCategories(_tmpSubCategories);
        final List<String> _tmpOfferType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOfferType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOfferType);
        }
        _tmpOfferType = OfferTypeCategoryConverter.stringToList(_tmp_1);
        _item.setOfferType(_tmpOfferType);
        _result.add(_item);
      }
      // As with the other list loaders, an empty list comes back when no top-level type-0 row
      // exists.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
