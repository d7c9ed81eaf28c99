/*
 * Wraps a message request whose token, offre_id and message fields are all strings.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APISendMessage {

    public static class Payload {

        public String token;
        public String offre_id;
        public String message;

    }
}
