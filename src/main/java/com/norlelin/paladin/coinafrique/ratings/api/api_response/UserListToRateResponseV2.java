/*
 * Gson model of the users-to-rate response; RatingsDataHelper treats a null or empty users list as
 * no data.
 */
package com.norlelin.paladin.coinafrique.ratings.api.api_response;

import com.norlelin.paladin.coinafrique.data.entity.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserListToRateResponseV2 {
    @SerializedName("error") public int error;
    @SerializedName("message") public String message;
    @SerializedName("users") public List<User> users;
}
