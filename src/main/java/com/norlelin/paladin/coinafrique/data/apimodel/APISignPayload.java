/*
 * Sign request body keyed by email rather than mail. Its location, contact and social fields are
 * set by no constructor and must be assigned directly. Every constructor leaves source as
 * "ANDROID". Fields a constructor does not take stay null, so the no-argument form leaves
 * everything but source null.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APISignPayload {

    public String city;
    public String longitude;
    public String latitude;
    public String locality;
    public String whatsapp;

    public String first_name;
    public String last_name;
    public String source = "ANDROID";
    public String email;
    public String password;
    public String pays;
    public String device_id;
    public String code;
    public String telephone;
    public String auth_provider;
    public String social_photo;

    public APISignPayload() {
    }

    public APISignPayload(String first_name, String last_name, String email, String password, String pays,
                          String device_id, String code) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;
        this.password = password;
        this.pays = pays;
        this.device_id = device_id;
        this.code = code;
    }

    public APISignPayload(String email) {
        this.email = email;
    }

    public APISignPayload(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
