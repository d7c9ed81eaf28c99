/*
 * Room converter pair that stores a list of BoostType values as a JSON string and reads it back
 * with Gson.
 */
package com.norlelin.paladin.coinafrique.data.entity_converters;

import androidx.room.TypeConverter;

import com.norlelin.paladin.coinafrique.boost.data.BoostType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BoostedTypeConverter {

    private final static Gson gson = new GsonBuilder().create();

    @TypeConverter
    public static String fromBoostType(List<BoostType> type) {
        return gson.toJson(type);
    }

    /**
     * An empty string gives a new empty ArrayList instead of going to Gson. The argument must not
     * be null, because length() is called on it first. The TypeToken passes the BoostType element
     * type to Gson.
     */
    @TypeConverter
    public static List<BoostType> toBoostType(String string) {
        if (string.length() > 0) {
            Type type = new TypeToken<List<BoostType>>(){}.getType();
            return gson.fromJson(string, type);
        }
        return new ArrayList<>();
    }
}
