/*
 * Gson request body for rating a user; each field is written under the JSON key named in its
 * SerializedName annotation.
 */
package com.norlelin.paladin.coinafrique.ratings.api;

import com.google.gson.annotations.SerializedName;

public class RateUserPayload {
    @SerializedName("token") public String token;
    @SerializedName("rated_user") public int rated_user;
    @SerializedName("ad") public int ad;
    @SerializedName("comment") public String comment;
    @SerializedName("rating") public float rating;
}
