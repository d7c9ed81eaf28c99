/*
 * Gson model of a ratings response, holding a list of Rating entities with an integer error value
 * and a message.
 */
package com.norlelin.paladin.coinafrique.ratings.api.api_response;

import com.norlelin.paladin.coinafrique.data.entity.Rating;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingsResponseV2 {
    @SerializedName("error") public int error;
    @SerializedName("message") public String message;
    @SerializedName("ratings") public List<Rating> ratings;
}
