/*
 * Describes a place that Gson reads from JSON, that Room stores as a row in the Locality table,
 * and that Android components pass around as a Parcelable. Sub-localities nest as a list of the
 * same type, which forms a tree of places. Besides the Room-facing constructor, other constructors
 * copy values from a proxy child record or from another Locality. The Parcel form carries only the
 * scalar fields, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor;
import com.norlelin.paladin.coinafrique.data.proxymodels.ProxyChildLocality;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Entity(tableName = "Locality")
public class Locality implements Parcelable, LocalityAccessor {
    @SerializedName("id")
    @ColumnInfo(name = "locality_id")
    @PrimaryKey
    private int id;

    @SerializedName("name")
    @ColumnInfo(name = "locality_name")
    private String name;

    @SerializedName("pays")
    @ColumnInfo(name = "locality_country_id")
    private int countryId;

    @SerializedName("latitude")
    @ColumnInfo(name = "latitude")
    private double latitude;

    @SerializedName("longitude")
    @ColumnInfo(name = "longitude")
    private double longitude;

    /**
     * Kept as text because the proxy constructor fills it with String.valueOf of the proxy's
     * parent id, so a numeric parent 12 is stored as "12".
     */
    @SerializedName("parent")
    @ColumnInfo(name = "locality_parent_id")
    private String parentId;

    /**
     * The nested JSON array under "childs" becomes this list. It is not written to a Parcel, so a
     * copy rebuilt from a Parcel has it null.
     */
    @SerializedName("childs")
    @ColumnInfo(name = "children_locality")
    private ArrayList<Locality> subLocalities;

    @SerializedName("is_public")
    private boolean isPublic;

    @SerializedName("parent_info")
    @Ignore
    private ParentLocality parentInfo;

    @Override
    public int getCountryId() {
        return countryId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public ArrayList<Locality> getSubLocalities() {
        return subLocalities;
    }

    @Override
    public boolean isPublic() {
        return isPublic;
    }

    @Override
    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    @Override
    public void setSubLocalities(ArrayList<Locality> subLocalities) {
        this.subLocalities = subLocalities;
    }

    /**
     * Constructeurs
     */
    @Ignore
    public Locality() {
    }

    public Locality(int id, String name, int countryId, double latitude, double longitude, String parentId, ArrayList<Locality> subLocalities) {
        this.id = id;
        this.name = name;
        this.countryId = countryId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.parentId = parentId;
        this.subLocalities = subLocalities;
    }

    /**
     * Maps the proxy's fields one by one, with nom going to name and pays to countryId. Neither
     * subLocalities nor isPublic is set here, so they stay null and false.
     */
    @Ignore
    public Locality(ProxyChildLocality childLocality) {
        this.id = childLocality.id;
        this.name = childLocality.nom;
        this.countryId = childLocality.pays;
        this.latitude = childLocality.latitude;
        this.longitude = childLocality.longitude;
        this.parentId = String.valueOf(childLocality.parentId);
    }

    /**
     * Copies each field except isPublic, which stays false. The sub-locality list is assigned by
     * reference, so both objects share one list and a change made through either one is seen by
     * both.
     */
    @Ignore
    public Locality(Locality locality) {
        this.id = locality.getId();
        this.name = locality.getName();
        this.countryId = locality.getCountryId();
        this.latitude = locality.latitude;
        this.longitude = locality.longitude;
        this.parentId = locality.parentId;
        this.subLocalities = locality.getSubLocalities();
    }

    /**
     * Reads in exactly the order writeToParcel wrote. isPublic comes back from a single byte, and
     * any non-zero value means true.
     */
    protected Locality(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.countryId = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.parentId = in.readString();
        this.isPublic = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(this.countryId);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.parentId);
        parcel.writeByte((byte) (this.isPublic ? 1 : 0));
    }

    /**
     * Lets Android rebuild a Locality, or an array of them, from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Locality> CREATOR = new Creator<Locality>() {
        @Override
        public Locality createFromParcel(Parcel in) {
            return new Locality(in);
        }

        @Override
        public Locality[] newArray(int size) {
            return new Locality[size];
        }
    };
}
