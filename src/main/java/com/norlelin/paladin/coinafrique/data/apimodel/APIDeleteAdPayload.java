/*
 * Delete request with an integer ad id and a token behind getters and setters. Unlike
 * APIDeleteAd.Payload, ad_id is an int and is 0 when unset.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APIDeleteAdPayload {

    private int ad_id;
    private String token;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
