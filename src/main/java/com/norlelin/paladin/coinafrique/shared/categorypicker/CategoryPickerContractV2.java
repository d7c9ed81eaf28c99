/*
 * The same presenter and view pairing as CategoryPickerContract, with an added onError callback so
 * the view can react to a failed load.
 */
package com.norlelin.paladin.coinafrique.shared.categorypicker;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;

import java.util.List;

public interface CategoryPickerContractV2 {

  interface UserActionList {

    void loadCategories(boolean forceNetwork, boolean includeAllCategory);

    void registerView(View view);

    void unregisterView();
  }

  interface View {

    void onCategoriesLoaded(List<? extends CategoryAccessor> categories);

    void onError();
  }
}
