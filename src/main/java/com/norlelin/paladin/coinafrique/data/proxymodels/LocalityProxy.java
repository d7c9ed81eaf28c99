/*
 * Holds one locality as Gson fills it from JSON, with the key name stored in nom and pays kept as
 * an int, and lets it travel through a Parcel. writeToParcel and the Parcel constructor handle id,
 * nom, pays, latitude and longitude in the same order, so both must be changed together.
 */
package com.norlelin.paladin.coinafrique.data.proxymodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocalityProxy implements Parcelable {


    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String nom;
    @SerializedName("pays")
    public int pays;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;

    /**
     * Leaves the numbers at 0 and nom null until Gson or a caller fills them.
     */
    public LocalityProxy(){

    }

    protected LocalityProxy(Parcel in) {
        id = in.readInt();
        nom = in.readString();
        pays = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<LocalityProxy> CREATOR = new Creator<LocalityProxy>() {
        @Override
        public LocalityProxy createFromParcel(Parcel in) {
            return new LocalityProxy(in);
        }

        @Override
        public LocalityProxy[] newArray(int size) {
            return new LocalityProxy[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeInt(id);
        parcel.writeString(nom);
        parcel.writeInt(pays);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);

    }


}
