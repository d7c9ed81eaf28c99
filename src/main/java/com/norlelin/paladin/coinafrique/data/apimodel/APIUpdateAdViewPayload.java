package com.norlelin.paladin.coinafrique.data.apimodel;

/**
 * Class which wraps data (POJO) holding information expected to be sent to the API in order to update an Ad view.
 * These informations are :
 * <ol>
 *     <li>The AD id</li>
 *     <li>The user id</li>
 * </ol>
 *
 */
public class APIUpdateAdViewPayload {

    /**
     * These names are the keys sent to the API. The getters and setters do not rename them, so
     * keep ad_id and user_id spelled as they are.
     */
    private String ad_id;
    private String user_id;

    public String getAd_id() {
        return ad_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
