/*
 * Saves a list of strings in one Room column as a JSON array and reads it back, both with one
 * shared Gson instance.
 */
package com.norlelin.paladin.coinafrique.data.entity_converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class OfferTypeCategoryConverter {
    private final static Gson mGson = new Gson();

    @TypeConverter
    public static String listToString(List<String> items){
        return mGson.toJson(items);
    }


    /**
     * Every input goes to Gson, with no empty-string branch. For example, ["a","b"] becomes a
     * two-element list.
     */
    @TypeConverter
    public static List<String> stringToList(String items){
        Type listType = new TypeToken<List<String>>(){}.getType();
        return mGson.fromJson(items, listType);
    }

}
