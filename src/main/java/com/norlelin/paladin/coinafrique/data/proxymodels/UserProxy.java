/*
 * Carries one user's profile and session strings between Android components through a Parcel.
 * Every field is a String, and writeToParcel and the Parcel constructor handle the same seventeen
 * values in the same fixed order. Because all the values share one type, a mismatch in order
 * raises no error; it silently moves each later value into the wrong field. Keep the two lists
 * identical when adding or removing a field.
 */
package com.norlelin.paladin.coinafrique.data.proxymodels;

import android.os.Parcel;
import android.os.Parcelable;

public class UserProxy implements Parcelable {

    public String id;
    public String username;
    public String last_name;
    public String first_name;
    public String email;
    public String password;
    public String token;
    public String rating;
    public String user_photo;
    public String telephone;
    public String birthday;
    public String address;
    public String paysId;
    public String favorite_nbr;
    public String ad_nbr;

    public String social_photo;
    public String firebase_auth_token;

    /**
     * Leaves every field null; null strings come back through the parcel as null.
     */
    public UserProxy(){

    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    public static final Creator<UserProxy> CREATOR = new Creator<UserProxy>() {
        @Override
        public UserProxy createFromParcel(Parcel in) {
            return new UserProxy(in);
        }

        @Override
        public UserProxy[] newArray(int size) {
            return new UserProxy[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(id);
        parcel.writeString(username);
        parcel.writeString(last_name);
        parcel.writeString(first_name);
        parcel.writeString(email);
        parcel.writeString(password);
        parcel.writeString(token);
        parcel.writeString(rating);
        parcel.writeString(user_photo);
        parcel.writeString(telephone);
        parcel.writeString(birthday);
        parcel.writeString(address);
        parcel.writeString(paysId);
        parcel.writeString(favorite_nbr);
        parcel.writeString(ad_nbr);
        parcel.writeString(social_photo);
        parcel.writeString(firebase_auth_token);

    }


    /**
     * Must read in the writeToParcel order. For example, swapping the first_name and last_name
     * reads would exchange the two names without any failure.
     */
    protected UserProxy(Parcel in) {
        id = in.readString();
        username = in.readString();
        last_name = in.readString();
        first_name = in.readString();
        email = in.readString();
        password = in.readString();
        token = in.readString();
        rating = in.readString();
        user_photo = in.readString();
        telephone = in.readString();
        birthday = in.readString();
        address = in.readString();
        paysId = in.readString();
        favorite_nbr = in.readString();
        ad_nbr = in.readString();
        social_photo = in.readString();
        firebase_auth_token = in.readString();
    }
}
