/*
 * Describes a subcategory that Gson reads from JSON, Room stores in the childCategory table under
 * column names equal to the field names, and Android passes between components as a Parcelable.
 * The accessor methods implement ChildCategoryAccessor under camel-case names that differ from the
 * snake-case fields. Only id, type_categorie and name carry @Expose, so a Gson instance configured
 * to require @Expose leaves the illustration and specialized_ad fields at their defaults. The
 * Parcel constructor and writeToParcel share one field order.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.norlelin.paladin.coinafrique.data.data_accessors.ChildCategoryAccessor;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity to store sub cat
 */
@Entity(tableName = "childCategory")
public class ChildCategory implements Parcelable, ChildCategoryAccessor {

    @Expose
    @SerializedName("id")
    private String child_category_id;

    @Expose
    @SerializedName("type_categorie")
    private String child_type_category;

    @Expose
    @SerializedName("name")
    private String child_category_name;

    /**
     * Stays 0 when the JSON lacks "specialized_ad".
     */
    @SerializedName("specialized_ad")
    private int child_category_specialized_ad_id;

    @SerializedName("illustration")
    private String child_category_illustration;

    @Ignore
    public ChildCategory() {
    }

    /**
     * Room builds rows through this constructor and matches each parameter to a field by name, so
     * renaming a field requires renaming the matching parameter.
     */
    public ChildCategory(String child_category_id, String child_type_category, String child_category_name, String child_category_illustration, int child_category_specialized_ad_id) {
        this.child_category_id = child_category_id;
        this.child_type_category = child_type_category;
        this.child_category_name = child_category_name;
        this.child_category_illustration = child_category_illustration;
        this.child_category_specialized_ad_id = child_category_specialized_ad_id;
    }

    /**
     * Order is id, type, name, illustration, then the int specialized ad id; illustration comes
     * before the int, unlike the field declaration order.
     */
    protected ChildCategory(Parcel in) {
        child_category_id = in.readString();
        child_type_category = in.readString();
        child_category_name = in.readString();
        child_category_illustration = in.readString();
        child_category_specialized_ad_id = in.readInt();
    }

    public static final Creator<ChildCategory> CREATOR = new Creator<ChildCategory>() {
        @Override
        public ChildCategory createFromParcel(Parcel in) {
            return new ChildCategory(in);
        }

        @Override
        public ChildCategory[] newArray(int size) {
            return new ChildCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getChildCategoryId() {
        return child_category_id;
    }

    @Override
    public String getChildCategoryIllustration() {
        return child_category_illustration;
    }

    @Override
    public String getChildCategoryName() {
        return child_category_name;
    }

    @Override
    public int getChildCategorySpecializedAdId() {
        return child_category_specialized_ad_id;
    }

    @Override
    public String getChildTypeCategory() {
        return child_type_category;
    }

    /**
     * The setters write the snake-case fields, so the interface names and the column names differ.
     */
    @Override
    public void setChildCategoryId(String id) {
        this.child_category_id = id;
    }

    @Override
    public void setChildCategoryIllustration(String illustration) {
        this.child_category_illustration = illustration;
    }

    @Override
    public void setChildCategoryName(String name) {
        this.child_category_name = name;
    }

    @Override
    public void setChildCategorySpecializedAdId(int id) {
        this.child_category_specialized_ad_id = id;
    }

    @Override
    public void setChildTypeCategory(String type) {
        this.child_type_category = type;
    }

    /**
     * Must mirror ChildCategory(Parcel) exactly; an added field needs a matching write here and
     * read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(child_category_id);
        parcel.writeString(child_type_category);
        parcel.writeString(child_category_name);
        parcel.writeString(child_category_illustration);
        parcel.writeInt(child_category_specialized_ad_id);
    }
}
