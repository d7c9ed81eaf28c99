package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.data.entity.Rating;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class which holds the list of Ratings received from API
 */

public class RatingsResponse {

    @SerializedName("message")
    public String message;

    @SerializedName("error")
    public int error;

    /**
     * Null, not empty, when the response has no ratings key.
     */
    @SerializedName("ratings")
    public List<Rating> ratings;

}
