/*
 * Request body sending a state, a uuid and a token, all as strings.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APISubscribePayload {

    public String state;
    public String uuid;
    public String token;

}
