/*
 * Room converter pair that stores a list of Category objects as a JSON string using Gson and
 * rebuilds it on read.
 */
package com.norlelin.paladin.coinafrique.data.entity_converters;

import androidx.room.TypeConverter;

import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChildCategoryConverter {

    private final static Gson mGson = new Gson();

    @TypeConverter
    public static String arrayListToString(ArrayList<Category> items){
        return mGson.toJson(items);
    }

    /**
     * Unlike the other list converters here, this one has no empty-string branch: every input goes
     * straight to Gson with a TypeToken for ArrayList of Category.
     */
    @TypeConverter
    public static ArrayList<Category> stringToArrayList(String items){
        Type listType = new TypeToken<ArrayList<Category>>(){}.getType();
        return mGson.fromJson(items, listType);
    }
}
