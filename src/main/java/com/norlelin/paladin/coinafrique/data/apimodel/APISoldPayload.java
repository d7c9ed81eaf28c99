/*
 * Variant request whose ad_id is an int, so it is 0 when unset.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APISoldPayload {

    public String token;
    public int ad_id;
}
