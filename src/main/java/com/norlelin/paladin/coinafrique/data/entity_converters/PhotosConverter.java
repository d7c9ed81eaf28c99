/*
 * Room converter pair that writes an ApiPhotos object as a Gson JSON string and reads it back.
 */
package com.norlelin.paladin.coinafrique.data.entity_converters;

import androidx.room.TypeConverter;

import com.norlelin.paladin.coinafrique.data.apimodel.ApiPhotos;
import com.norlelin.paladin.coinafrique.data.entity.Photo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PhotosConverter {

    private final static Gson mGson = new GsonBuilder().create();

    @TypeConverter
    public static String photosToString(ApiPhotos apiPhotos){
        return mGson.toJson(apiPhotos);
    }


    /**
     * For an empty string it returns a new ApiPhotos made from three fresh Photo objects instead
     * of parsing, so this branch always yields an object. Gson parses any other text. The argument
     * must be non-null, because length() is called on it.
     */
    @TypeConverter
    public static ApiPhotos stringToAPhotos(String items){
        if (items.length() > 0) {
            Type type = new TypeToken<ApiPhotos>(){}.getType();
            return mGson.fromJson(items, type);
        }
        return new ApiPhotos(
                new Photo(),
                new Photo(),
                new Photo());
    }
}
