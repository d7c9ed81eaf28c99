/*
 * Represents a category that plays three roles at once: a Gson-mapped API object, a Room row in
 * the Category table, and a Parcelable. The annotations decide where each field travels:
 * categoryName and isFavorite are ignored by Room, while parent and illustration have no
 * @SerializedName, so Gson matches them by field name. subCategories nests whole Category objects,
 * which makes the data a tree. copy, toMap and the parcel methods each carry a different set of
 * fields. Static members supply special categories: ALL, with id -1, and a financeable category
 * built on demand, with id -10.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Entity(tableName = "Category")
public class Category implements CategoryAccessor , Parcelable {

    @SerializedName("category_name")
    @Ignore
    private String categoryName;

    /**
     * This is the Room primary key, so ids must be unique in the table. Room needs it non-null,
     * and Gson fills it from the id key.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "category_id")
    private String id;

    @SerializedName("name")
    @ColumnInfo(name = "category_name")
    private String name;

    @SerializedName("type_categorie")
    @ColumnInfo(name = "type_category")
    private String typeCategory;

    /**
     * Starts as null until set, and Gson reads it from a key named parent.
     */
    @ColumnInfo(name = "parent_category_name")
    private String parent = null;

    @ColumnInfo(name = "category_illustration")
    private String illustration;

    @SerializedName("specialized_ad")
    @ColumnInfo(name = "specialized_ad")
    private int specializedAd;

    /**
     * This field has no annotations, so Room stores it in a column named rangeId and Gson reads it
     * from a rangeId key.
     */
    private String rangeId;

    @SerializedName("max_price")
    @ColumnInfo(name = "max_price")
    private float maxPrice;

    @SerializedName("min_year")
    @ColumnInfo(name = "min_year")
    private int minYear;

    @SerializedName("max_km")
    @ColumnInfo(name = "max_km")
    private int maxKm;

    /**
     * Room ignores this field, so favorite state is not stored in the table, though copy and the
     * parcel both keep it.
     */
    @SerializedName("is_favorite")
    @Ignore
    private boolean isFavorite;

    /**
     * Each element is a full Category, so the data forms a tree; Room keeps the whole list in the
     * single sub_categories column.
     */
    @SerializedName("children")
    @ColumnInfo(name = "sub_categories")
    private ArrayList<Category> subCategories;

    @SerializedName("offer_type")
    @Nullable
    @ColumnInfo(name = "offer_type")
    private List<String> offerType;

    public Category() {
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    @NonNull
    public String getId() {
        return id;
    }

    @Override
    public String getIllustration() {
        return illustration;
    }

    @Override
    public int getMaxKm() {
        return maxKm;
    }

    @Override
    public float getMaxPrice() {
        return maxPrice;
    }

    @Override
    public int getMinYear() {
        return minYear;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<String> getOfferType() {
        return offerType;
    }

    @Override
    public String getParent() {
        return parent;
    }

    public String getRangeId() {
        return rangeId;
    }

    @Override
    public int getSpecializedAd() {
        return specializedAd;
    }

    @Override
    public ArrayList<Category> getSubCategories() {
        return subCategories;
    }

    @Override
    public String getTypeCategory() {
        return typeCategory;
    }

    @Override
    public boolean isFavorite() {
        return isFavorite;
    }

    @Override
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    @Override
    public void setId(@NonNull String id) {
        this.id = id;
    }

    @Override
    public void setIllustration(String illustration) {
        this.illustration = illustration;
    }

    @Override
    public void setMaxKm(int maxKm) {
        this.maxKm = maxKm;
    }

    @Override
    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    @Override
    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setOfferType(List<String> offerType) {
        this.offerType = offerType;
    }

    @Override
    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    @Override
    public void setSpecializedAd(int specializedAd) {
        this.specializedAd = specializedAd;
    }

    @Override
    public void setSubCategories(ArrayList<Category> subCategories) {
        this.subCategories = subCategories;
    }

    @Override
    public void setTypeCategory(String typeCategory) {
        this.typeCategory = typeCategory;
    }

    /**
     * Exports only id, name and type category. The key type_category follows the column name, not
     * the type_categorie JSON key.
     */
    public Map<String, Object> toMap() {
        Map<String , Object> categoryData = new HashMap<>();

        categoryData.put("id" , id);
        categoryData.put("name" , name);
        categoryData.put("type_category" , typeCategory);

        return categoryData;
    }

    @Override
    public String toString() {
        return "Category{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", typeCategory='" + typeCategory + '\'' +
                ", parent='" + parent + '\'' +
                ", illustration='" + illustration + '\'' +
                ", specializedAd=" + specializedAd +
                ", rangeId='" + rangeId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", maxPrice=" + maxPrice +
                ", minYear=" + minYear +
                ", maxKm=" + maxKm +
                ", isFavorite=" + isFavorite +
                ", subCategories=" + subCategories +
                ", offerType=" + offerType +
                '}';
    }

    /**
     * This is a shallow copy. Scalars are duplicated, but subCategories and offerType point at the
     * same list objects, so changing one copy's list changes the other's.
     */
    public Category copy(){
        Category category = new Category();
        category.id = id;
        category.rangeId = rangeId;
        category.name = name;
        category.typeCategory = typeCategory;
        category.parent = parent;
        category.illustration = illustration;
        category.isFavorite = isFavorite;
        category.specializedAd = specializedAd;
        category.maxPrice = maxPrice;
        category.minYear = minYear;
        category.offerType = offerType;
        category.categoryName = categoryName;
        category.maxKm = maxKm;
        category.subCategories = subCategories;

        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.typeCategory);
        dest.writeString(this.parent);
        dest.writeString(this.illustration);
        dest.writeInt(this.specializedAd);
        dest.writeString(this.rangeId);
        dest.writeFloat(this.maxPrice);
        dest.writeInt(this.minYear);
        dest.writeInt(this.maxKm);
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        // writeList stores each child Category with its class name, which is why readList below
        // needs Category's class loader.
        dest.writeList(this.subCategories);
        dest.writeStringList(this.offerType);
    }

    protected Category(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.typeCategory = in.readString();
        this.parent = in.readString();
        this.illustration = in.readString();
        this.specializedAd = in.readInt();
        this.rangeId = in.readString();
        this.maxPrice = in.readFloat();
        this.minYear = in.readInt();
        this.maxKm = in.readInt();
        this.isFavorite = in.readByte() != 0;
        // readList appends into an existing list, so a fresh one is created first. A list written
        // as null therefore comes back empty rather than null.
        this.subCategories = new ArrayList<Category>();
        in.readList(this.subCategories, Category.class.getClassLoader());
        this.offerType = in.createStringArrayList();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    /**
     * These are public, non-final statics, so any code can reassign these ids and every reader
     * sees the change.
     */
    public static String FINANCEABLE_ID = "-10";
    public static String VOITURES_ID = "45";
    /**
     * This is one shared, mutable instance with id -1 and name Tout, set by the static block when
     * the class loads. A change made through any reference is seen everywhere.
     */
    public static Category ALL = new Category();

    static {
        ALL.id = "-1";
        ALL.name = "Tout";
    }
    /**
     * Builds a new instance on each call, with the financeable id and a fixed illustration path.
     * Example: null gives the name Crédit Auto, while "Auto loans" is used unchanged.
     */
    public static Category financeableCategory(String label){
        Category category = new Category();
        category.id = FINANCEABLE_ID;
        if(label == null)
            category.name = "Crédit Auto";
        else
            category.name = label;
        category.illustration = "categorie_illustrations/v1/financeable_new.png";
        return category;
    }
}
