/*
 * Nests the offer request and response. Response.offer_count starts at -1, so -1 marks a count
 * that was never assigned.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APIOffer {

    public static class Response {

        public int error;
        public String message;
        public int offer_count = -1;

    }

    public static class Payload {

        public String token;
        public String ad_id;
        public String prix;
        public String message;

    }

}
