package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.google.gson.annotations.SerializedName;

/**
 * Class which encapsulates that response coming from the API.
 * Here is what is expected :
 * <ol>
 *     <li>A message</li>
 *     <li>An error code</li>
 *     <li>The ad information</li>
 * </ol>
 *
 */
public class APIUpdateAdViewResponse {

    public String message;

    /**
     * Primitive int, so a response without an error key reads as 0.
     */
    public int error;

    /**
     * Maps the ad_info key onto adInfo. The other fields use their own names as keys.
     */
    @SerializedName("ad_info")
    public Ad adInfo;
}
