/*
 * Groups server error codes for ad publishing as interface constants.
 */
package com.norlelin.paladin.coinafrique.utils;

public class ServerError {
    public interface PUBLISH_AD_ERROR {
        int USER_NOT_EXIST = 1;
    }
}
