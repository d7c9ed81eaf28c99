/*
 * Holds a child locality that Gson fills from JSON, with the parent key stored as parentId, and
 * that can be passed through a Parcel. Only nom, id, pays, parentId, latitude and longitude are
 * parceled, in that order in both writeToParcel and the Parcel constructor.
 */
package com.norlelin.paladin.coinafrique.data.proxymodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProxyChildLocality implements Parcelable {

    @SerializedName("name")
    public String nom;
    @SerializedName("id")
    public int id;
    @SerializedName("pays")
    public int pays;

    @SerializedName("parent")
    public int parentId;

    /**
     * The list under the JSON key parent_info is filled only by Gson. It is not written to the
     * parcel, so an instance rebuilt from a Parcel has it null.
     */
    @SerializedName("parent_info")
    public ArrayList<Locality> subLocalities;

    /**
     * With no SerializedName, Gson matches these by their field names, latitude and longitude.
     */
    public double latitude;
    public double longitude;

    public ProxyChildLocality(){

    }


    protected ProxyChildLocality(Parcel in) {
        nom = in.readString();
        id = in.readInt();
        pays = in.readInt();
        parentId = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<ProxyChildLocality> CREATOR = new Creator<ProxyChildLocality>() {
        @Override
        public ProxyChildLocality createFromParcel(Parcel in) {
            return new ProxyChildLocality(in);
        }

        @Override
        public ProxyChildLocality[] newArray(int size) {
            return new ProxyChildLocality[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nom);
        parcel.writeInt(id);
        parcel.writeInt(pays);
        parcel.writeInt(parentId);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
    }
}
