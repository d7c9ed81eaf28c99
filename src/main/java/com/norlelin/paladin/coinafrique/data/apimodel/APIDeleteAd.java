/*
 * Nests the payload and response for ad deletion. Here both the ad id and the error field are
 * strings.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APIDeleteAd {

    public static class Response {
        public String error;
        public String message;
    }

    public static class Payload {

        public String ad_id;
        public String token;
    }

}
