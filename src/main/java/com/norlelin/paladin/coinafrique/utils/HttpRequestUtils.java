/*
 * Builds HTTP header values for API calls: Basic auth from a fixed client credential pair encoded
 * in Base64, a Bearer header around a token, and a client-type string, plus integer error codes
 * that callers can compare against.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.util.Base64;

public class HttpRequestUtils {

    public static String buildAuthHeaders() {
        String auth = "CLIENT_ID_PLACEHOLDER:CLIENT_SECRET_PLACEHOLDER";
        // NO_WRAP keeps the Base64 output on one line, so no newline ends up in the header value;
        // getBytes uses the platform default charset.
        return "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
    }

    public static String buildBearerHeader(String token) {
        return "Bearer " + token;
    }

    public static String buildClientType() {
        return "android.app.classifieds.example";
    }

    /**
     * Plain int constants numbered consecutively from 0 to 17, so each value identifies exactly
     * one error kind.
     */
    public interface ErrorType {
        int NETWORK_ERROR = 0;
        int BACKEND_ERROR = 1;
        int EMAIL_ERROR = 2;
        int SIGN_UP_PASSWORD_ERROR = 3;
        int LOGIN_PASSWORD_ERROR = 4;
        int USERNAME_ERROR = 5;
        int UNEXPECTED_ERROR = 6;
        int NON_FIELD_ERROR = 7;
        int TOKEN_INVALID_ERROR = 8;
        int INVALID_MAIN_PHONE_ERROR = 9;
        int INVALID_WHATS_APP_ERROR = 10;
        int COUNTRY_ERROR = 11;
        int INVALID_OLD_PASSWORD_ERROR = 12;
        int CHANGE_PASSWORD_ERROR = 13;
        int PHONE_AND_WHATSAPP_EXISTS_ERROR = 14;
        int WHATSAPP_NUMBER_EXISTS_ERROR = 15;
        int MAIN_NUMBER_EXISTS_ERROR = 16;
        int INVALID_PHONE_AND_WHATSAPP_ERROR = 17;
    }
}
