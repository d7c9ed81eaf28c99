/*
 * Request body for sign-up or profile data, filled either field by field or copied from a
 * UserAccessor. socialUserId is transient, so Java serialization, and any serializer that honours
 * that keyword, skips it. source starts as "ANDROID", while longitude, latitude and localityName
 * start as null.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Country;

public class APISignUpPayload {

    public String name;
    public String phone;
    public String email;
    public String password;
    public String photo;
    public transient String socialUserId;
    public String phone_uid;
    public String access_token;
    public String id_token;
    public String source = "ANDROID";
    public String whatsapp_phone;
    public String address;
    public String country;
    public String localityName = null;
    public String birthday;
    public String gender;
    public String device_id;
    public String password1;
    public String password2;
    public Double longitude = null;
    public Double latitude = null;
    public Country userCountry;

    public APISignUpPayload() {
    }

    public APISignUpPayload(String password, String name) {
        this.password = password;
        this.name = name;
    }

    /**
     * Copies name, both phone numbers, address, birthday, photo and password from the accessor.
     * country and userCountry are filled only when the accessor has a country: country gets its
     * code and userCountry the whole Country object. Otherwise both stay null.
     */
    public APISignUpPayload(final UserAccessor userAccessor) {
        super();

        this.name = userAccessor.getName();
        this.phone = userAccessor.getTelephone();
        this.whatsapp_phone = userAccessor.getWhatsapp();
        this.address = userAccessor.getAddress();
        this.birthday = userAccessor.getBirthday();
        this.photo = userAccessor.getUserMainPhoto();
        this.password = userAccessor.getPassword();
        this.address = userAccessor.getAddress();

        if (userAccessor.getCountry() != null) {
            this.country = userAccessor.getCountry().getCode();
            this.userCountry = userAccessor.getCountry();
        }

        // Double.valueOf boxes the accessor's coordinates into the Double fields, replacing their
        // null defaults.
        this.longitude = Double.valueOf(userAccessor.getLongitude());
        this.latitude = Double.valueOf(userAccessor.getLatitude());
    }

    public APISignUpPayload(String photo) {
        this.photo = photo;
    }

    /**
     * Leaves out password, photo, socialUserId, localityName, latitude and userCountry, so those
     * never appear in the string. The tokens and phone uid appear under camelCase labels such as
     * accessToken.
     */
    @Override
    public String toString() {
        return "APISignUpPayload{" +
                "birthday = '" + birthday + '\'' +
                ",country = '" + country + '\'' +
                ",address = '" + address + '\'' +
                ",device_id = '" + device_id + '\'' +
                ",gender = '" + gender + '\'' +
                ",whatsapp_phone = '" + whatsapp_phone + '\'' +
                ",source = '" + source + '\'' +
                ",phone = '" + phone + '\'' +
                ",name = '" + name + '\'' +
                ",password2 = '" + password2 + '\'' +
                ",password1 = '" + password1 + '\'' +
                ",email = '" + email + '\'' +
                ",longitude = '" + longitude + '\'' +
                ",accessToken = '" + access_token + '\'' +
                ",idToken = '" + id_token + '\'' +
                ",phoneUid = '" + phone_uid + '\'' +
                "}";
    }
}
