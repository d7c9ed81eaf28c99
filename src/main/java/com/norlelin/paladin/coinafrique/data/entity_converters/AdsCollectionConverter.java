/*
 * Lets Room store a list of Ad objects in one text column by turning it into a JSON array string
 * and back with Gson.
 */
package com.norlelin.paladin.coinafrique.data.entity_converters;

import androidx.room.TypeConverter;

import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AdsCollectionConverter {

    private final static String SEPARATOR = ",";
    private final static Gson mGson = new GsonBuilder().create();

    @TypeConverter
    public static String arrayListToString(ArrayList<Ad> items){
        return mGson.toJson(items);
    }


    /**
     * Expects a non-null string, since length() is called on it. An empty string yields a new
     * empty list without calling Gson.
     */
    @TypeConverter
    public static ArrayList<Ad> stringToArrayList(String items){
        if (items.length() > 0) {
            // The anonymous TypeToken keeps the Ad element type that erasure would drop, so Gson
            // builds Ad objects.
            Type type = new TypeToken<ArrayList<Ad>>(){}.getType();
            return mGson.fromJson(items, type);
        }
        return new ArrayList<>();
    }

}
