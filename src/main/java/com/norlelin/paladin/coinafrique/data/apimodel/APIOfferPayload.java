/*
 * Flat offer request whose token, ad_id, prix and message fields are all strings.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APIOfferPayload {

    public String token;
    public String ad_id;
    public String prix;
    public String message;

}
