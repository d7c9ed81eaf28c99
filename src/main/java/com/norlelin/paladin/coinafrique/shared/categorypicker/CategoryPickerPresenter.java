package com.norlelin.paladin.coinafrique.shared.categorypicker;

import com.norlelin.paladin.coinafrique.data.RepositoryStatus;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads categories and puts Category.ALL first before handing them to the view.
 */
public class CategoryPickerPresenter implements  CategoryPickerContractV2.UserActionList{
    private CategoriesRepositoryInt repository;
    private CategoryPickerContractV2.View view;


    public CategoryPickerPresenter(CategoriesRepositoryInt repository, CategoryPickerContractV2.View view) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * A repoStatus of 0 means success; any other value reports an error. The list is copied
     * before Category.ALL is inserted at index 0, so the repository's list is not modified. With
     * no registered view, the result is dropped.
     */
    private void handleCategories(List list, int repoStatus) {
        if (view != null) {
            switch (repoStatus) {
                case RepositoryStatus.SUCCESS: ArrayList categories = new ArrayList<>(list);
                        categories.add(0, Category.ALL);
                        view.onCategoriesLoaded(categories);
                break;
                default: view.onError();
            }
        }
    }

    @Override
    public void loadCategories(boolean forceUpdate, boolean classic) {
        repository.getCategories(this::handleCategories);
    }
    @Override
    public void registerView(CategoryPickerContractV2.View view) {
        this.view = view;
    }
    @Override
    public void unregisterView() {
        view = null;
    }
    
}
