/*
 * Request body pairing an ad id with a token, both sent as strings.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APIAdFavoritePayload {

    public String ad_id;
    public String token;

}
