/*
 * Callbacks the category pickers call on their host, a parent fragment or activity found in
 * onAttach: a final selection, a child with its parent, a request to open another picker dialog,
 * and a sort choice.
 */
package com.norlelin.paladin.coinafrique.searchads.searchcategories;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.searchads.filters.OfferTypeSelection;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface SearchInterfaceInteraction {

    void onCategorySelected(CategoryAccessor category);

    void onChildCategorySelected(CategoryAccessor category, CategoryAccessor parentCategory);

    /**
     * CategoryExpandableFragment calls this with dialog 2, a category id and null, so
     * typeSelections may be null.
     */
    void showPickCategoryDialog(int dialog, String category, @Nullable List<OfferTypeSelection> typeSelections);

    void onSortSelected(String sortOptionId);

}
