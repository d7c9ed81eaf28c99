package com.norlelin.paladin.coinafrique.data.room_repository;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Category;

import java.util.List;

/**
 * Apart from the no-argument getCategories, results only come back through callbacks, which run
 * on the main thread.
 *
 * Written in Java, not Kotlin, so that LoadSingleCategoryCallback hands Kotlin code a platform
 * type: the repository passes a category that may be null, while some callers take it as non-null.
 */
public interface CategoriesRepositoryInt {

    /**
     * Loads the categories from the in-memory cache, the server or the database. repoStatus tells
     * the source: 0 for cache or server, 100 offline, 200 request failure, 300 unsuccessful reply
     * and 500 full disk on save. The stored list is still delivered with the error codes.
     */
    void getCategories(LoadCategoriesCallback callback);

    /**
     * Synchronous and memory-only: an empty list when nothing has been loaded yet.
     */
    List<Category> getCategories();

    /**
     * adType is the category's specialized ad type (1 vehicles, 2 real estate).
     */
    void getDefaultCategory(int adType, LoadSingleCategoryCallback callback);

    void getSingleCategory(String categoryId, LoadSingleCategoryCallback callback);

    interface LoadCategoriesCallback {
        void onCategoriesLoaded(List<CategoryAccessor> categories, int repoStatus);
    }

    interface LoadSingleCategoryCallback {
        /**
         * category is null when no stored category matches.
         */
        void onCategoryLoaded(CategoryAccessor category);
    }

}
