/*
 * Models a locality parsed from JSON by Gson, with its own id, its name, the "parent" id and the
 * "country" id, and passes it between Android components as a Parcelable. No Room annotations
 * appear here. The parcel order is name, id, country id, then parent id, which differs from the
 * field declaration order; writeToParcel and ChildLocality(Parcel) must keep that order in step.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlelin.paladin.coinafrique.data.data_accessors.ChildLocalityAccessor;
import com.google.gson.annotations.SerializedName;

public class ChildLocality implements Parcelable, ChildLocalityAccessor {

    @SerializedName("id")
    private int child_locality_id;

    @SerializedName("name")
    private String child_locality_name;

    @SerializedName("parent")
    private int child_locality_parent_id;

    @SerializedName("country")
    private int child_locality_country_id;

    /**
     * The three ints are read as name, id, country, parent. Reading parent before country would
     * swap those two ids without any error.
     */
    protected ChildLocality(Parcel in) {
        child_locality_name = in.readString();
        child_locality_id = in.readInt();
        child_locality_country_id = in.readInt();
        child_locality_parent_id = in.readInt();
    }

    public static final Creator<ChildLocality> CREATOR = new Creator<ChildLocality>() {
        @Override
        public ChildLocality createFromParcel(Parcel in) {
            return new ChildLocality(in);
        }

        @Override
        public ChildLocality[] newArray(int size) {
            return new ChildLocality[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getChildLocalityCountryId() {
        return child_locality_country_id;
    }

    public int getChildLocalityId() {
        return child_locality_id;
    }

    public String getChildLocalityName() {
        return child_locality_name;
    }

    public int getChildLocalityParentId() {
        return child_locality_parent_id;
    }

    public void setChildLocalityId(int id) {
        this.child_locality_id = id;
    }

    public void setChildLocalityName(String name) {
        this.child_locality_name = name;
    }

    public void setChildLocalityCountryId(int id) {
        this.child_locality_country_id = id;
    }

    public void setChildLocalityParentId(int id) {
        this.child_locality_parent_id = id;
    }

    /**
     * Uses the same order as ChildLocality(Parcel); change both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(child_locality_name);
        dest.writeInt(child_locality_id);
        dest.writeInt(child_locality_country_id);
        dest.writeInt(child_locality_parent_id);
    }

}
