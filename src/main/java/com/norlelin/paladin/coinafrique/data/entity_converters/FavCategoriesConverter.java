/*
 * Converts lists of APISignUpResponse.FavoriteCategories to a Gson JSON string for a Room column,
 * and back again.
 */
package com.norlelin.paladin.coinafrique.data.entity_converters;

import androidx.room.TypeConverter;

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavCategoriesConverter {
    private static final Gson mGson = new GsonBuilder().create();

    @TypeConverter
    public static String listToString(List<APISignUpResponse.FavoriteCategories> items) {
        return mGson.toJson(items);
    }

    /**
     * Declares List but returns an ArrayList in both branches. Gson builds one from the ArrayList
     * TypeToken, and an empty input string returns a new empty ArrayList. The input must be
     * non-null, since length() is called on it.
     */
    @TypeConverter
    public static List<APISignUpResponse.FavoriteCategories> stringToList(String items){
        if (items.length() > 0) {
            Type listType = new TypeToken<ArrayList<APISignUpResponse.FavoriteCategories>>(){}.getType();
            return mGson.fromJson(items, listType);
        }
        return new ArrayList<>();
    }
}
