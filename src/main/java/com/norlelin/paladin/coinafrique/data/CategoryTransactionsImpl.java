/*
 * Keeps the category tree in a flat DAO table where each subcategory row holds its parent's id,
 * and rebuilds the two-level tree on every full read. A full write first hands the list to
 * CacheMemory, then deletes all rows and inserts subcategories before the top-level categories.
 * Single and default lookups try the DAO first and fall back to EntityUtils' raw categories when
 * it returns null.
 */
package com.norlelin.paladin.coinafrique.data;

import com.norlelin.paladin.coinafrique.data.dao.CategoryDAO;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.utils.EntityUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/** Impl of CategoryTransactionsInt to read and write category transactions through a DAO on a database.
 *
 */

public class CategoryTransactionsImpl implements CategoryTransactionsInt {

    private final CategoryDAO mCategoryDAO;


    public CategoryTransactionsImpl(CategoryDAO localCategoryDAO) {
        this.mCategoryDAO = localCategoryDAO;
    }



    @Override
    public  void deleteAndInsertCategories(List<Category> categories) {

        CacheMemory.loadCategories(categories);

        // CacheMemory is loaded before the database write, and writeTransactions then sets parent
        // ids on the same subcategory objects.
        writeTransactions(categories);
    }

    @Override
    public List<? extends CategoryAccessor> readCategories() {
        return readTransaction();
    }

    @Override
    @Nullable
    public Category readCategory(String currentCategory) {

        Category category = readSingleTransaction(currentCategory);
        if (category != null) return category;

        // A null id still reaches the DAO first; only the fallback checks for null before
        // consulting EntityUtils.
        if (currentCategory != null
                && EntityUtils.getRawCategory(currentCategory) != null) {
            return EntityUtils.getRawCategory(currentCategory);
        }
        return null;
    }

    @Override
    @Nullable
    public Category readDefaultCategory(int adType) {
        Category defaultCategory = readDefaultCategoryTransaction(adType);
        if (defaultCategory != null) return defaultCategory;

        if (EntityUtils.getDefaultRawCategory(adType) != null) {
            return EntityUtils.getDefaultRawCategory(adType);
        }

        return null;
    }


    private Category readDefaultCategoryTransaction(int adType) {
        return mCategoryDAO.getDefaultCategory(adType);
    }

    private Category readSingleTransaction(String currentCategory) {
        return mCategoryDAO.getCategory(currentCategory);
    }

    private List<Category> readTransaction() {
        List<Category> rawCategories = mCategoryDAO.loadAllCategories();

        // LinkedHashMap keeps the root categories in the order the DAO returned them.
        Map<Category, ArrayList<Category>> categories = new LinkedHashMap<>();

        for (Category category : rawCategories) {
            if (category.getParent() == null)
                categories.put(category, new ArrayList<>());
        }

        // Second pass: each child is appended to the list of the row whose id equals its parent
        // id, scanning all rows for every child. Example: rows A (no parent), B (parent A) and C
        // (parent A) produce one entry A with subcategories [B, C]; a row whose parent id matches
        // no row is left out of the result.
        for (Category category : rawCategories) {
            if (category.getParent() != null) {

                for (Category rawParent : rawCategories) {

                    if (rawParent.getId().equals(category.getParent())) {
                        ArrayList<Category> rawParentCategories = categories.get(rawParent);
                        rawParentCategories.add(category);
                    }

                }

            }
        }

        ArrayList<Category> computedCategories = new ArrayList<>();

        Set<Category> keys = categories.keySet();

        for (Category key : keys) {
            key.setSubCategories(categories.get(key));
            computedCategories.add(key);
        }

        return computedCategories;
    }

    private void writeTransactions(List<Category> categories) {

        // Every row is deleted first so that categories absent from the new list do not survive.
        mCategoryDAO.deleteAllCategories();

        for (Category category : categories) {

            if (category.getSubCategories() != null) {
                for (Category subCategory : category.getSubCategories()) {
                    // The parent id is stamped only here, so only one level of subcategories below
                    // each given category is written.
                    subCategory.setParent(category.getId());
                    mCategoryDAO.insertCategory(subCategory);
                }
            }
        }
        mCategoryDAO.insertAll(categories);
    }

}
