/*
 * A Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so each instance that CREATOR rebuilds is a new empty object, whatever was parcelled.
 */
package com.norlelin.paladin.coinafrique.data.proxymodels;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoMakerProxy implements Parcelable {
    public AutoMakerProxy(){

    }

    protected AutoMakerProxy(Parcel in) {
    }

    public static final Creator<AutoMakerProxy> CREATOR = new Creator<AutoMakerProxy>() {
        @Override
        public AutoMakerProxy createFromParcel(Parcel in) {
            return new AutoMakerProxy(in);
        }

        @Override
        public AutoMakerProxy[] newArray(int size) {
            return new AutoMakerProxy[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
