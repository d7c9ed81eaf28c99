/*
 * Gson model of a response that carries an Ad together with an integer error value and a message.
 */
package com.norlelin.paladin.coinafrique.ratings.api.api_response;

import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.google.gson.annotations.SerializedName;

public class AdSelledResponseV2 {
    @SerializedName("ad") public Ad ad;
    @SerializedName("error") public int error;
    @SerializedName("message") public String message;
}
