/*
 * Describes a vehicle model that Gson fills from the JSON keys named in the annotations, and that
 * can be passed through a Parcel. The Parcel constructor reads id, type, name, illustration and
 * dateCreation in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.norlelin.paladin.coinafrique.data.proxymodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AutoModelProxy implements Parcelable {
    public AutoModelProxy(){

    }

    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public int type;

    @SerializedName("name")
    public String name;

    @SerializedName("illustration")
    public String illustration;

    /**
     * Filled from the JSON key date_creation and kept as the raw string received.
     */
    @SerializedName("date_creation")
    public  String dateCreation;

    protected AutoModelProxy(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        name = in.readString();
        illustration = in.readString();
        dateCreation = in.readString();
    }

    public static final Creator<AutoModelProxy> CREATOR = new Creator<AutoModelProxy>() {
        @Override
        public AutoModelProxy createFromParcel(Parcel in) {
            return new AutoModelProxy(in);
        }

        @Override
        public AutoModelProxy[] newArray(int size) {
            return new AutoModelProxy[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(type);
        parcel.writeString(name);
        parcel.writeString(illustration);
        parcel.writeString(dateCreation);

    }


}
