/*
 * Groups the sign request body with constants for reading the server's reply: fixed message texts,
 * status codes and numeric response codes. APISignResponse declares the same constant sets with
 * equal values, so a change in one must be mirrored in the other.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APISign {

    public interface MESSAGE {
        String existingUser = "User is valid, active and authenticated";
        String newUser = "User successfully created !";
    }

    public interface STATUS {
        int LOGIN = 100;
        int SIGNUP = 101;
        int MIGRATION = 102;
    }

    /**
     * source is "ANDROID" after every constructor, because its initializer runs before each
     * constructor body. Any field a constructor does not take stays null.
     */
    public static class Payload {

        public String first_name;
        public String last_name;
        public String source = "ANDROID";
        public String mail;
        public String password;
        public String pays;
        public String device_id;
        public String code;
        public String auth_provider;
        public String social_photo;

        public Payload() {
        }

        public Payload(String first_name, String last_name, String mail, String password, String pays, String device_id, String code) {
            this.first_name = first_name;
            this.last_name = last_name;
            this.mail = mail;
            this.password = password;
            this.pays = pays;
            this.device_id = device_id;
            this.code = code;
        }

        public Payload(String mail) {
            this.mail = mail;
        }

        public Payload(String mail, String password) {
            this.mail = mail;
            this.password = password;
        }
    }

    public interface API_RESPONSE_CODE {

        int SUCCESS = 0;

        int ALREADY_USED_MAIL = 2;

        int MISSING_EMAIL_PASSWORD = 3;

        int INVALID_USER = 4;

        int INVALID_EMAIL = 5;

        int DELETED_ACCOUNT = 6;

        int INVALID_MAIL_OR_PASSWORD = 7;
    }
}
