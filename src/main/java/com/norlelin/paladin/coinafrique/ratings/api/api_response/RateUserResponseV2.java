/*
 * Gson model of the rate-user response, holding the comment, an integer rating, the ad, and both
 * the rated user and the rater as User objects.
 */
package com.norlelin.paladin.coinafrique.ratings.api.api_response;

import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.google.gson.annotations.SerializedName;

public class RateUserResponseV2 {
    @SerializedName("comment") public String comment;
    @SerializedName("rating") public int rating;
    @SerializedName("ad") public Ad ad;
    @SerializedName("rated_user") public User ratedUser;
    @SerializedName("rater") public User rater;
}
