/*
 * Stores a single ParentLocality object in a Room column as a Gson JSON object string and rebuilds
 * it on read.
 */
package com.norlelin.paladin.coinafrique.data.entity_converters;

import androidx.room.TypeConverter;

import com.norlelin.paladin.coinafrique.data.entity.ParentLocality;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ParentLocalityConverter {

    private final static Gson mGson = new GsonBuilder().create();

    @TypeConverter
    public static String parentLocalityToString(ParentLocality parentLocality){
        return mGson.toJson(parentLocality);
    }

    /**
     * Parses the whole string as one ParentLocality. A plain Class is enough here because the type
     * is not generic.
     */
    @TypeConverter
    public static ParentLocality stringToParentLocality(String items){
        return mGson.fromJson(items, ParentLocality.class);
    }
}
