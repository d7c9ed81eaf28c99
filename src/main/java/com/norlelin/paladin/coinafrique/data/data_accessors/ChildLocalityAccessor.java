/*
 * Declares child-locality fields as getter and setter pairs; unlike the String parent id in
 * LocalityAccessor, every id here, including the parent, is an int.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

public interface ChildLocalityAccessor {
    String getChildLocalityName();

    void setChildLocalityName(String childName);

    int getChildLocalityCountryId();

    void setChildLocalityCountryId(int childCountryId);

    int getChildLocalityId();

    void setChildLocalityId(int childLocalityId);

    int getChildLocalityParentId();

    void setChildLocalityParentId(int childParentId);
}
