package com.norlelin.paladin.coinafrique.data.apimodel;

/**
 * Groups the request and response shapes of the ad view update call.
 */
public class APIUpdateAdView {

    /**
     * Class which wraps data (POJO) holding information expected to be sent to the API in order to update an Ad view.
     * These informations are :
     * <ol>
     *     <li>The AD id</li>
     *     <li>The user id</li>
     * </ol>
     *
     */
    public static class Payload {
        /**
         * The snake_case names are kept because they are the keys sent to the API.
         */
        public String ad_id;
        public String user_id;
    }

    /**
     * Class which encapsulates that response coming from the API.
     */
    public static class Response{

    }

}
