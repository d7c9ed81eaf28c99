/*
 * Stores a list of Photo objects in a Room column as Gson JSON text; fromBoostType writes the text
 * and toBoostType reads it back.
 */
package com.norlelin.paladin.coinafrique.data.entity_converters;

import androidx.room.TypeConverter;

import com.norlelin.paladin.coinafrique.data.entity.Photo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ImagesTypeConverter {

    private final static Gson gson = new GsonBuilder().create();

    @TypeConverter
    public static String fromBoostType(List<Photo> photos) {
        return gson.toJson(photos);
    }

    /**
     * An empty string returns an empty list without parsing; otherwise Gson reads a List of Photo
     * using the TypeToken. The string must be non-null, since length() runs first.
     */
    @TypeConverter
    public static List<Photo> toBoostType(String string) {
        if (string.length() > 0) {
            Type type = new TypeToken<List<Photo>>(){}.getType();
            return gson.fromJson(string, type);
        }
        return new ArrayList<>();
    }
}
