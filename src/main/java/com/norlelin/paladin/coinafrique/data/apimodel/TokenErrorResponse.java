package com.norlelin.paladin.coinafrique.data.apimodel;

import java.util.List;

public class TokenErrorResponse {

    /**
     * token and non_field_errors hold plain message strings, unlike the code and message items in
     * AuthErrorResponse.
     */
    public List<String> token;

    public List<String> non_field_errors;
    /**
     * A single message string, not a list.
     */
    public String detail;

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        return "ErrorResponse{" +
                "token = '" + token + '\'' +
                "non_field_errors = '" + non_field_errors + '\'' +
                "detail = '" + detail + '\'' +
                "}";
    }
}
