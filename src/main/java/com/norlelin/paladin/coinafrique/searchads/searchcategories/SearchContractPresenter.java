/*
 * Loads one category from the repository by id and hands it to the attached view with Category.ALL
 * inserted before its subcategories. The view can be swapped or cleared at any time through
 * registerView and unregisterView, and a result arriving while it is null is dropped.
 */
package com.norlelin.paladin.coinafrique.searchads.searchcategories;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

public class SearchContractPresenter implements SearchCategoryContract.UserActionList {

    private static final String LOG_TAG = LogUtils.makeLogTag(SearchContractPresenter.class);
    private SearchCategoryContract.View view;
    private CategoriesRepositoryInt repository;

    public SearchContractPresenter(SearchCategoryContract.View view,
                                   CategoriesRepositoryInt categoriesRepository) {
        this.view = view;
        this.repository = categoriesRepository;
    }

    /**
     * Callback for getSingleCategory, expecting a non-null category. Inserting at index 0 changes
     * the category's own subcategory list, so ALL becomes the first grid entry, and a null list is
     * passed on unchanged. While no view is registered nothing is delivered and the list is left
     * untouched.
     */
    private void deliverSubCategories(CategoryAccessor category) {
        if (view != null) {
            if (category.getSubCategories() != null) {
                category.getSubCategories().add(0, Category.ALL);
            }
            view.onCategoryLoaded(category);
        }
    }

    @Override
    public void loadSubCategories(String category) {
        LogUtils.LOGD(LOG_TAG, "Context caller: loadSubCategories" + "\n" + "CategoryId: " + category);
        repository.getSingleCategory(category, this::deliverSubCategories);
    }

    @Override
    public void registerView(SearchCategoryContract.View view) {
        this.view = view;
    }

    @Override
    public void unregisterView() {
        this.view = null;
    }
}
