package com.norlelin.paladin.coinafrique.data.apimodel;

/**
 * The new password is sent twice, as new_password1 and new_password2, for the server to compare.
 */
public class APIUpdatePasswordPayload {

    public String old_password;
    public String new_password1;
    public String new_password2;

    public APIUpdatePasswordPayload(String old_password, String new_password1, String new_password2) {
        this.old_password = old_password;
        this.new_password1 = new_password1;
        this.new_password2 = new_password2;
    }
}
