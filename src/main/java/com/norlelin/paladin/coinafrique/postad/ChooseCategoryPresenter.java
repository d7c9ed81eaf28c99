/*
 * Forwards a default-category request to the repository and passes the loaded category to the view
 * given at construction. The callback object is the only link between the repository's answer and
 * the view.
 */
package com.norlelin.paladin.coinafrique.postad;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;

public class ChooseCategoryPresenter implements ChooseCategoryContract.UserActionList {
    private final CategoriesRepositoryInt repository;
    private ChooseCategoryContract.View view;

    public ChooseCategoryPresenter(CategoriesRepositoryInt repository, ChooseCategoryContract.View view)
    {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void getDefaultCategory(int categoryType) {
        repository.getDefaultCategory(categoryType, new CategoriesRepositoryInt.LoadSingleCategoryCallback() {
            @Override
            public void onCategoryLoaded(CategoryAccessor category) {
                // The view is checked when the callback runs rather than when the request is sent.
                // A null view means the category is dropped.
                if (view != null)
                    view.onCategoryInfoAvailable(category);
            }
        });
    }
}
