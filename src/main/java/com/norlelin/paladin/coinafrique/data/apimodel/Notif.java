package com.norlelin.paladin.coinafrique.data.apimodel;

import com.google.gson.annotations.SerializedName;

/**
 * Class which holds payload and response for notifications API
 */

public class Notif {

    /**
     * Inner Class which represents payload sent to API
     */
    public static class Payload {

        /**
         * Field names are the keys sent with the notification.
         */
        public String ad_id;
        public String receiver_id;
        public String message;
    }

    /**
     * Inner class which represents response received by the API
     */
    public static class Response {

        /**
         * Reads as 0 when the error key is absent.
         */
        @SerializedName("error")
        public int error;

        @SerializedName("message")
        public String message;
    }
}
