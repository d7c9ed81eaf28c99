/*
 * Nests a payload of a token and a string ad id with a response of an integer error and a message.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APISoldAd {

    public static class Response {
        public int error;
        public String message;
    }

    public static class Payload {
        public String token;
        public String ad_id;
    }

}
