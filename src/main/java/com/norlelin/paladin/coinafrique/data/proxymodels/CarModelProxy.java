/*
 * Describes one car model's specifications, filled by Gson from snake_case JSON keys and passable
 * through a Parcel. The Integer fields go through writeValue and readValue, which tag each value
 * with its type, so a null number comes back as null instead of 0. Strings and Integers are
 * interleaved in one fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.norlelin.paladin.coinafrique.data.proxymodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is a normal POJO object to get detail about a model of car
 */

public class CarModelProxy implements Parcelable {

    /**
     * The model_id
     */
    @SerializedName("model_id")
    @Expose
    public Integer model_id;
    /**
     * The model_make_id
     */
    @SerializedName("model_make_id")
    @Expose
    public String model_make_id;
    /**
     * The model_name
     */
    @SerializedName("model_name")
    @Expose
    public String model_name;
    /**
     * The model_trim
     */
    @SerializedName("model_trim")
    @Expose
    public String model_trim;
    /**
     * The model_year
     */
    @SerializedName("model_year")
    @Expose
    public Integer model_year;
    /**
     * The model_body
     */
    @SerializedName("model_body")
    @Expose
    public String model_body;
    /**
     * The model_transmission_type
     */
    @SerializedName("model_transmission_type")
    @Expose
    public String model_transmission_type;
    /**
     * The model_engine_fuel
     */
    @SerializedName("model_engine_fuel")
    @Expose
    public String model_engine_fuel;
    /**
     * The model_seats
     */
    @SerializedName("model_seats")
    @Expose
    public Integer model_seats;
    /**
     * The model_doors
     */
    @SerializedName("model_doors")
    @Expose
    public Integer model_doors;

    /**
     * A no-argument constructor lets Gson create instances through it; every field starts as null.
     */
    public CarModelProxy() {
    }

    protected CarModelProxy(Parcel source) {
        // readValue returns an Object, so this cast depends on writeToParcel having written an
        // Integer or null at this position.
        model_id = (Integer) source.readValue(Integer.class.getClassLoader());
        model_make_id = source.readString();
        model_name = source.readString();
        model_trim = source.readString();
        model_year = (Integer) source.readValue(Integer.class.getClassLoader());
        model_body = source.readString();
        model_transmission_type = source.readString();
        model_engine_fuel = source.readString();
        model_seats = (Integer) source.readValue(Integer.class.getClassLoader());
        model_doors = (Integer) source.readValue(Integer.class.getClassLoader());
    }


    /**
     * Parcel implementation methods
     */

    public static final Parcelable.Creator<CarModelProxy>
            CREATOR = new Creator<CarModelProxy>() {


        // Rebuilds an instance through the protected constructor, which consumes values in the
        // order writeToParcel produced them.
        public CarModelProxy createFromParcel(Parcel source) {

            return new CarModelProxy(source);

        }


        // Returns an array of the requested size with every slot null.
        public CarModelProxy[] newArray(int size) {

            return new CarModelProxy[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The four Integer fields use writeValue so that null is kept. model_year and model_seats
        // sit between strings, and each must stay at the same position as its readValue call.
        parcel.writeValue(model_id);
        parcel.writeString(model_make_id);
        parcel.writeString(model_name);
        parcel.writeString(model_trim);
        parcel.writeValue(model_year);

        parcel.writeString(model_body);
        parcel.writeString(model_transmission_type);
        parcel.writeString(model_engine_fuel);
        parcel.writeValue(model_seats);

        parcel.writeValue(model_doors);

    }
}
