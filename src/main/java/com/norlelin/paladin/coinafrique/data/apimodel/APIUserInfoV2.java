/*
 * Holds a user's profile fields as public strings and renders them as labelled lines. The fields
 * can be set one by one, filled by the eleven-argument constructor, or copied from a UserAccessor.
 * The accessor constructor reads each getter once, at construction, so later changes to the
 * accessor do not reach these fields.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;

/**
 * This class is a container for new/layout encapsulation of user information
 */

public class APIUserInfoV2 {

    public String first_name;
    public String last_name;
    public String telephone;
    public String address;
    public String birthday;
    public String pays;
    public String photo;
    public String password;
    public String token;
    public String id;
    public String facebook_user_id;
    public String city;
    public String locality;
    public String longitude;
    public String latitude;
    public String whatsapp;

    /**
     * Leaves every field null, for code that sets the public fields afterwards.
     */
    public APIUserInfoV2() {
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        // Gives one "Label = value" line per field, with no newline after the last; null fields
        // print as "null", and id and facebook_user_id are left out.
        return "Firstname = " + first_name +"\n" +
                "Lastname = " + last_name +"\n" +
                "Phone = " + telephone +"\n" +
                "WhatsAppPhone = " +whatsapp+"\n" +
                "Address = " + address +"\n" +
                "Birthday = " + birthday +"\n" +
                "Photo = " + photo +"\n" +
                "Password = " + password +"\n" +
                "Pays = " + pays +"\n" +
                "Token = "+token+"\n" +
                "City = "+city+"\n" +
                "Locality = "+locality+"\n" +
                "Longitude = "+longitude+"\n" +
                "Latitude = "+latitude;
    }

    /**
     * Sets exactly the eleven given values; whatsapp, city, locality, longitude and latitude stay
     * null.
     */
    public APIUserInfoV2(String id, String first_name, String last_name, String telephone, String address, String birthday, String photo, String password, String pays, String token, String facebook_user_id) {
        this.id = id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.telephone = telephone;
        this.address = address;
        this.birthday = birthday;
        this.photo = photo;
        this.password = password;
        this.pays = pays;
        this.token = token;
        this.facebook_user_id = facebook_user_id;
    }

    /**
     * Maps the accessor's getters onto the matching fields; the accessor's name goes into
     * first_name, and last_name stays null.
     */
    public APIUserInfoV2(UserAccessor accessor) {
        this.id = accessor.getId();
        this.first_name = accessor.getName();
        this.telephone = accessor.getTelephone();
        this.whatsapp = accessor.getWhatsapp();
        this.address = accessor.getAddress();
        this.birthday = accessor.getBirthday();
        this.photo = accessor.getUserMainPhoto();
        this.password = accessor.getPassword();

        // Guards the getCode() call, so an accessor with no country leaves pays null instead of
        // throwing.
        if(accessor.getCountry() != null){
            this.pays = accessor.getCountry().getCode();
        }
        this.token = accessor.getToken();
        this.facebook_user_id = accessor.getFacebookUserId();

        this.city = accessor.getCity();
        this.locality = accessor.getLocality();
        this.longitude = accessor.getLongitude();
        this.latitude = accessor.getLatitude();
    }
}
