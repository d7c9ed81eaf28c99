/*
 * Declares child-category fields as prefixed getter and setter pairs: name, illustration, a String
 * id, a numeric specialized-ad id and a type.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

public interface ChildCategoryAccessor {
    String getChildCategoryName();

    void setChildCategoryName(String childName);

    String getChildCategoryIllustration();

    void setChildCategoryIllustration(String childIllustration);

    String getChildCategoryId();

    void setChildCategoryId(String childId);

    int getChildCategorySpecializedAdId();

    void setChildCategorySpecializedAdId(int childCategorySpecializedAdId);

    String getChildTypeCategory();

    void setChildTypeCategory(String childTypeCategory);
}
