/*
 * Pairs the subcategory view, which receives one loaded category, with the presenter actions that
 * load a category by id and attach or detach that view.
 */
package com.norlelin.paladin.coinafrique.searchads.searchcategories;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;

public interface SearchCategoryContract {

    interface View {

        void onCategoryLoaded(CategoryAccessor category);
    }

    interface UserActionList {

        void loadSubCategories(String category);

        void registerView(View view);

        void unregisterView();

    }
}
