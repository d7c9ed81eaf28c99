/*
 * Maps an authentication error body onto one list per JSON field name, with each list holding code
 * and message pairs, plus a top-level code and message. Gson fills the annotated fields by their
 * serialized names, and the nested item classes give each list its element type. Keys absent from
 * the body leave their field null, so readers must null-check each list before use.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthErrorResponse {

    @Expose
    @SerializedName("non_field_errors")
    public List<NonFieldErrorsItem> nonFieldErrors;

    @Expose
    @SerializedName("email")
    public List<EmailItem> email;

    @Expose
    @SerializedName("phone")
    public List<MainPhoneErrorItem> mainPhoneError;

    /**
     * The whatsapp_phone list uses the same element type as the phone list.
     */
    @Expose
    @SerializedName("whatsapp_phone")
    public List<MainPhoneErrorItem> whatsAppPhoneError;

    @Expose
    @SerializedName("country")
    public List<CountryErrorItem> countryError;

    @Expose
    @SerializedName("password")
    public List<PasswordItem> password;

    @Expose
    @SerializedName("old_password")
    public List<PasswordItem> oldPassword;

    @Expose
    @SerializedName("username")
    public List<UsernameItem> username;

    @Expose
    @SerializedName("password1")
    public List<Password1Item> password1;

    @Expose
    @SerializedName("password2")
    public List<Password2Item> password2;

    @Expose
    @SerializedName("id_token")
    public List<IdTokenErrorItem> idTokenError;

    @Expose
    @SerializedName("access_token")
    public List<AccessTokenErrorItem> accessTokenError;

    public String code;

    public String message;

    /**
     * Only nonFieldErrors and username are printed, and each list prints through its elements'
     * toString; for example, one non-field error with code x and message y gives "non_field_errors
     * = '[NonFieldErrorsItem{code = 'x',message = 'y'}]'", while an absent list prints null.
     */
    @Override
    public String toString() {
        return "ErrorResponse{" +
                "non_field_errors = '" + nonFieldErrors + '\'' +
                "username = '"+ username +  '\'' +
                "}";
    }

    /**
     * Inner (non-static) classes, so each instance is tied to an enclosing AuthErrorResponse
     * instance.
     */
    public class NonFieldErrorsItem{

        public String code;

        public String message;

        @Override
        public String toString() {
            return "NonFieldErrorsItem{" +
                    "code = '" + code + '\'' +
                    ",message = '" + message + '\'' +
                    "}";
        }
    }

    public class EmailItem{

        public String code;

        public String message;

        @Override
        public String toString() {
            return "EmailItem{" +
                    "code = '" + code + '\'' +
                    ",message = '" + message + '\'' +
                    "}";
        }
    }

    /**
     * Has no toString, so printing it falls back to Object's class-name-and-hash form.
     */
    public class MainPhoneErrorItem{

        public String code;

        public String message;
    }

    public class WhatsAppPhoneErrorItem{

        public String code;

        public String message;
    }

    public class CountryErrorItem{

        public String code;

        public String message;
    }

    public class PasswordItem{

        public String code;

        public String message;
    }

    public class UsernameItem{

        public String code;

        public String message;

        @Override
        public String toString() {
            return "UsernameItem{" +
                    "code = '" + code + '\'' +
                    ",message = '" + message + '\'' +
                    "}";
        }
    }

    public class Password1Item{

        public String code;

        public String message;
    }

    public class Password2Item{

        public String code;

        public String message;
    }

    public class GenericError {

        public String code;

        public String message;
    }

    public class IdTokenErrorItem {

        public String code;

        public String message;
    }

    public class AccessTokenErrorItem {

        public String code;

        public String message;
    }
}
