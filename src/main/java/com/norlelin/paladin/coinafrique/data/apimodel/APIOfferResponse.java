/*
 * Offer response in which offer_count defaults to -1, so an unassigned count can be told apart
 * from zero.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APIOfferResponse {

    public int error;
    public String message;
    public int offer_count = -1;

}
