/*
 * Lets Room keep a list of Locality objects in a single column as Gson JSON text, converting in
 * both directions.
 */
package com.norlelin.paladin.coinafrique.data.entity_converters;

import androidx.room.TypeConverter;

import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChildLocalityConverter {

    private final static Gson mGson = new GsonBuilder().create();

    @TypeConverter
    public static String arrayListToString(ArrayList<Locality> items){
        return mGson.toJson(items);
    }

    /**
     * Returns a fresh empty list for an empty string; Gson parses any other text as an ArrayList
     * of Locality. The argument must be non-null because length() is read first.
     */
    @TypeConverter
    public static ArrayList<Locality> stringToArrayList(String items){
        if (items.length() > 0) {
            Type listType = new TypeToken<ArrayList<Locality>>(){}.getType();
            return mGson.fromJson(items, listType);
        }
        return new ArrayList<>();
    }
}
