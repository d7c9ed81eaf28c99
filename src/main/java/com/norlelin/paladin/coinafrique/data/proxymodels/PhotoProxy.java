/*
 * Pairs two image strings, thumb and normal, and passes them through a Parcel.
 */
package com.norlelin.paladin.coinafrique.data.proxymodels;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoProxy implements Parcelable {
    public String thumb;
    public String normal;

    public PhotoProxy(){

    }


    /**
     * Reads thumb before normal, matching writeToParcel; swapping either order would swap the two
     * values on the receiving side.
     */
    protected PhotoProxy(Parcel in) {
        thumb = in.readString();
        normal = in.readString();
    }

    public static final Creator<PhotoProxy> CREATOR = new Creator<PhotoProxy>() {
        @Override
        public PhotoProxy createFromParcel(Parcel in) {
            return new PhotoProxy(in);
        }

        @Override
        public PhotoProxy[] newArray(int size) {
            return new PhotoProxy[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null, so a missing image string reads back as null.
        parcel.writeString(thumb);
        parcel.writeString(normal);
    }
}
