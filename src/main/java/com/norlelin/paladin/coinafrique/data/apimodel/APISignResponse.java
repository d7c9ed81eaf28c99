/*
 * Reply to a sign request, holding an integer error, a message, a status and the User. Its nested
 * constants repeat APISign's with the same values, so both copies must be kept equal.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.data.entity.User;

public class APISignResponse {

    public int error;

    public String message;

    public int status;

    public User user;

    public interface MESSAGE {
        String existingUser = "User is valid, active and authenticated";
        String newUser = "User successfully created !";
    }

    public interface STATUS {
        int LOGIN = 100;
        int SIGNUP = 101;
        int MIGRATION = 102;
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
