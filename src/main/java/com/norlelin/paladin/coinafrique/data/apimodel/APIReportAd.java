/*
 * Nests the report request and response. The payload sends a token, an ad id and message text, and
 * the response returns error as a string.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APIReportAd {

    public static class Response {
        public String error;
        public String message;
    }

    public static class Payload {

        public String token;
        public String ad_id;
        public String message;
    }

}
