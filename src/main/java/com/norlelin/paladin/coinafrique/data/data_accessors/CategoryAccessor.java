/*
 * Declares the properties of an ad category: its String id and names, a String parent reference
 * and nested sub-categories, and numeric limits on price, year and mileage. It also holds an
 * illustration, a favourite flag, a specialized-ad number and a list of offer types.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

import com.norlelin.paladin.coinafrique.data.entity.Category;

import java.util.ArrayList;
import java.util.List;

public interface CategoryAccessor {
    void setId(String categoryId);

    String getName();

    void setName(String name);

    String getId();

    String getTypeCategory();

    void setTypeCategory(String typeCategory);

    String getParent();

    void setParent(String parent);

    ArrayList<Category> getSubCategories();

    void setSubCategories(ArrayList<Category> subCategories);

    float getMaxPrice();

    void setMaxPrice(float max_price);

    int getMinYear();

    void setMinYear(int min_year);

    int getMaxKm();

    void setMaxKm(int max_km);

    String getCategoryName();

    void setCategoryName(String category_name);

    String getIllustration();

    void setIllustration(String illustration);

    boolean isFavorite();

    void setFavorite(boolean favorite);

    int getSpecializedAd();

    void setSpecializedAd(int specializedAd);

    List<String> getOfferType();

    void setOfferType(List<String> offerType);
}
