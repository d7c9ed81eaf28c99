/*
 * Response holding only an integer count, which is 0 when unset.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APISubscribeResponse {

    public int count;

}
