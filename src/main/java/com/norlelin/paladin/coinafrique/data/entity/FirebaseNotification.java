/*
 * Carries one notification's title, message, image link, deep link and long timestamp as public
 * mutable fields, so it can travel between Android components as a Parcelable. writeToParcel and
 * FirebaseNotification(Parcel) use the same order: four strings, then the long. Adding a field
 * means writing it and reading it at the same position.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FirebaseNotification implements Parcelable {

    public String title;
    public String message;
    public String image_link;
    public String deep_link;
    public long timestamp;

    public FirebaseNotification(String title, String message, String image_link, String deep_link, long timestamp) {
        this.title = title;
        this.message = message;
        this.image_link = image_link;
        this.deep_link = deep_link;
        this.timestamp = timestamp;
    }

    public static final Creator<FirebaseNotification> CREATOR = new Creator<FirebaseNotification>() {
        @Override
        public FirebaseNotification createFromParcel(Parcel in) {
            return new FirebaseNotification(in);
        }

        @Override
        public FirebaseNotification[] newArray(int size) {
            return new FirebaseNotification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(image_link);
        dest.writeString(deep_link);
        // The timestamp goes last as a long; reading it with readInt would misread the value.
        dest.writeLong(timestamp);
    }

    protected FirebaseNotification(Parcel in) {
        title = in.readString();
        message = in.readString();
        image_link = in.readString();
        deep_link = in.readString();
        timestamp = in.readLong();
    }
}
