/*
 * Declares a view callback that receives a loaded category, an action that asks for a default
 * category by type, and a pair of methods to register and unregister a view.
 */
package com.norlelin.paladin.coinafrique.postad;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;

public interface ChooseCategoryContract {
    interface View{
        void onCategoryInfoAvailable(CategoryAccessor category);
    }

    interface UserActionList{
        void getDefaultCategory(int categoryType);
    }

    void registerView(View view);

    void unregisterView();
}
