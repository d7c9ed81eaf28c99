package com.norlelin.paladin.coinafrique.data;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Category;

import java.util.List;

import javax.annotation.Nullable;

/** Interface to read and write category transactions through a DAO on a database.
 *
 */
public interface CategoryTransactionsInt {

    /**
     * Replaces every stored category, including each entry's sub-categories.
     */
    void deleteAndInsertCategories(List<Category> categories);

    List<? extends CategoryAccessor> readCategories();

    /**
     * Null when no category matches.
     */
    @Nullable
    CategoryAccessor readCategory(String currentCategory);

    @Nullable
    CategoryAccessor readDefaultCategory(int adType);

}
