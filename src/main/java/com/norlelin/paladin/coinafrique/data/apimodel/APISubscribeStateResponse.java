/*
 * Response with string error and message, an is_following flag and an APISubscriptionV2 object.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APISubscribeStateResponse {

    public String error;
    public String message;
    public boolean is_following;
    public APISubscriptionV2 subscription;

}
