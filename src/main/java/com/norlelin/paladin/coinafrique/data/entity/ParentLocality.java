/*
 * Simple id and nom pair that Gson fills from Locality's "parent_info" object, using the field
 * names as JSON keys. It can also travel in a Parcel, where id is written before nom and read back
 * in that same order.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ParentLocality implements Parcelable {
    public int id;
    public String nom;

    public ParentLocality() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.nom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ParentLocality(Parcel in) {
        this.id = in.readInt();
        this.nom = in.readString();
    }

    public static final Creator<ParentLocality> CREATOR = new Creator<ParentLocality>() {
        @Override
        public ParentLocality createFromParcel(Parcel in) {
            return new ParentLocality(in);
        }

        @Override
        public ParentLocality[] newArray(int size) {
            return new ParentLocality[size];
        }
    };
}
