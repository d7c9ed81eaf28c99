/*
 * Publish response with an integer error code, a message and an Ad object in ad_info.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.data.entity.Ad;

public class APIPublishAdResponse {

    public int error;

    public String message;

    public Ad ad_info;

}
