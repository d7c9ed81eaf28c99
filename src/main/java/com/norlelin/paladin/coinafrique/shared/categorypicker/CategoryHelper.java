/*
 * Static helpers for categories. One fetches a single category by id from the Koin-provided
 * repository and passes it to a callback. One flattens a category list with its direct
 * subcategories. The rest classify categories by their numeric specializedAd code.
 */
package com.norlelin.paladin.coinafrique.shared.categorypicker;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class CategoryHelper {

    public interface CategorySearcherCallback {
        public void onCategoryOrChildCategoryFound(CategoryAccessor result);
    }

    private static void notifyCallback(CategorySearcherCallback callback, CategoryAccessor categoryAccessor){
        callback.onCategoryOrChildCategoryFound(categoryAccessor);
    }

    /**
     * The repository is fetched on each call. Its result is handed to the callback unchanged,
     * whenever the repository delivers it.
     */
    public static void getCategoryOrChildCategory(String id, CategorySearcherCallback callback) {
        CategoriesRepositoryInt categoriesRepository = KoinJavaComponent.get(CategoriesRepositoryInt.class);
        categoriesRepository.getSingleCategory(id, categoryAccessor -> notifyCallback(callback, categoryAccessor));
    }

    /**
     * The top-level categories are copied first. Then each category's direct subcategories are
     * appended, in parent order, one level deep only. For example, [A(a1, a2), B()] gives [A, B,
     * a1, a2].
     */
    public static List<Category> getFlattenCategories(List<CategoryAccessor> categories) {
        List result = new ArrayList<>(categories);

        for (CategoryAccessor category : categories) {
            if (category.getSubCategories() != null && category.getSubCategories().size() > 0) {
                List list = category.getSubCategories();
                result.addAll(list);
            }
        }
        return result;
    }


    public static boolean isAutoMoto(CategoryAccessor category){
        return category.getSpecializedAd() == 101
                || category.getSpecializedAd() == 100
                || category.getSpecializedAd() == 102;
    }


    public static boolean isImmoHomeOrOffice(CategoryAccessor category){
        return category.getSpecializedAd() == 201
                || category.getSpecializedAd() == 204
                || category.getSpecializedAd() == 200;
    }


    public static boolean isImmoImmbl(CategoryAccessor category){
        return category.getSpecializedAd() == 203;
    }

    public static boolean isImmoTerrain(CategoryAccessor category){
        return category.getSpecializedAd() == 202;
    }


    /**
     * Checks the same code set as the accessor overload, 100 to 102, on a raw code.
     */
    public static boolean isAutoMoto(int specializedAd){
        return specializedAd == 101 || specializedAd == 100 || specializedAd == 102;
    }

    /**
     * Checks codes 200 to 204, which together cover the three accessor-based checks above.
     */
    public static boolean isImmo(int specializedAd){
        return specializedAd == 201 || specializedAd == 202 || specializedAd == 200
                || specializedAd == 203 || specializedAd == 204;
    }
}
