/*
 * Pairs the calls a category presenter takes from its view with the single callback it uses to
 * deliver loaded categories.
 */
package com.norlelin.paladin.coinafrique.shared.categorypicker;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;

import java.util.List;

public interface CategoryPickerContract {

  interface UserActionList {

    void loadCategories(boolean forceNetwork, boolean includeAllCategory);

    void registerView(View view);

    void unregisterView();
  }

  interface View {

    void onCategoriesLoaded(List<? extends CategoryAccessor> categories);
  }
}
