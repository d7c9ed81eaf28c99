/*
 * Gson target holding one year read from the model_year key.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import com.google.gson.annotations.SerializedName;

public class ModelYear {
    @SerializedName("model_year")
    public int modelYear;
}
