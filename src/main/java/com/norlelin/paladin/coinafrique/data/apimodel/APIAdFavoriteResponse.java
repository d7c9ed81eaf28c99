/*
 * Response with an integer error code, a detail text and an is_favorite flag.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APIAdFavoriteResponse {

    public int error;
    public String detail;
    public boolean is_favorite;

}
