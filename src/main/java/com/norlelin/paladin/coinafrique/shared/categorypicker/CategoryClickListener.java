/*
 * Callback a category grid uses to report a tapped item's position and category.
 */
package com.norlelin.paladin.coinafrique.shared.categorypicker;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;

public interface CategoryClickListener {
    void onCategoryClicked(int position, CategoryAccessor group);
}
