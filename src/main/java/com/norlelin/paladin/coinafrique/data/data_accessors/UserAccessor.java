/*
 * Declares the getter and setter contract for a user profile, plus a toMap conversion. It covers
 * identity, contact details, location, counters, subscription and verification state. Many counts,
 * such as the ad, sold, selling, favorite and rate numbers, and the rating itself, are typed as
 * String rather than numbers, so callers must parse them before doing arithmetic. Location is
 * exposed twice: as separate latitude and longitude strings, and as an ApiLatLng geolocation. Two
 * flags, following and email verified, use boxed Boolean, so they can carry null as well as true
 * and false.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

import androidx.annotation.NonNull;

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse;
import com.norlelin.paladin.coinafrique.data.apimodel.ApiLatLng;
import com.norlelin.paladin.coinafrique.data.apimodel.Contact;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.entity.UserPaidSubscription;

import java.util.Map;

public interface UserAccessor {

    String getId();

    void setId(@NonNull String id);

    String getUsername();

    void setUsername(String username);

    String getName();

    void setName(String name);

    String getEmail();

    void setEmail(String email);

    String getTelephone();

    void setTelephone(String telephone);

    String getAddress();

    void setAddress(String address);

    int getDefaultAllowedPhoto();

    void setDefaultAllowedPhoto(int defaultAllowedPhoto);

    String getRegistrationDate();

    void setRegistrationDate(String registrationDate);

    String getAdNumber();

    void setAdNumber(String adNumber);

    boolean isProAccount();

    void setProAccount(boolean proAccount);

    boolean isActiveUser();

    void setActiveUser(boolean activeUser);

    String getPassword();

    void setPassword(String password);

    String getGender();

    void setGender(String gender);

    String getToken();

    void setToken(String token);

    Country getCountry();

    void setCountry(Country country);

    String getSoldNumber();

    void setSoldNumber(String soldNumber);

    String getBirthday();

    void setBirthday(String birthday);

    String getLastLogin();

    void setLastLogin(String lastLogin);

    /**
     * The rating is a String, not a number, so any averaging or comparison needs a parse first.
     */
    String getRating();

    void setRating(String rating);

    String getCity();

    void setCity(String city);

    String getLocality();

    void setLocality(String locality);

    void setFacebookUserId(String facebookUserId);

    String getFacebookUserId();

    /**
     * This setter sits here while its getter, getUser_photo, is declared further down; both keep
     * the underscored name.
     */
    void setUser_photo(String user_photo);

    String getIsContactFriend();

    void setIsContactFriend(String isContactFriend);

    String getNotificationState();

    void setNotificationState(String notificationState);

    String getIsFacebookFriend();

    void setIsFacebookFriend(String isFacebookFriend);

    String getSellingNumber();

    void setSellingNumber(String sellingNumber);

    String getFavoriteNumber();

    void setFavoriteNumber(String favoriteNumber);

    String getRateNumber();

    void setRateNumber(String rateNumber);

    /**
     * Coordinates are strings here; the same position can also be carried as an ApiLatLng through
     * getGeolocation.
     */
    String getLatitude();

    void setLatitude(String latitude);

    String getLongitude();

    void setLongitude(String longitude);

    Contact getContact();

    void setContact(Contact contact);

    String getWhatsapp();

    void setWhatsapp(String whatsapp);

    int getFollowings();

    void setFollowings(int followings);

    int getFollowers();

    void setFollowers(int followers);

    UserPaidSubscription getSubscription();

    void setSubscription(UserPaidSubscription subscription);

    boolean isProSubscriptionEnabled();

    void setProSubscriptionEnabled(boolean proSubscriptionEnabled);

    String getProSubscriptionExpDate();

    void setProSubscriptionExpDate(String proSubscriptionExpDate);

    ApiLatLng getGeolocation();

    void setGeolocation(ApiLatLng geolocation);

    /**
     * This is a boxed Boolean, unlike the primitive flags above, so null is possible; unboxing it
     * directly into a boolean throws on null.
     */
    Boolean getFollowing();

    void setFollowing(Boolean following);

    /**
     * This is also boxed, so the same null check applies before unboxing.
     */
    Boolean getEmailVerified();

    void setEmailVerified(Boolean emailVerified);

    String getFirebaseAuthToken();

    void setFirebaseAuthToken(String firebaseAuthToken);

    boolean isProfileComplete();

    void setProfileComplete(boolean profileComplete);

    /**
     * This type and VendorInfos are both nested in APISignUpResponse, so this accessor depends on
     * that API model.
     */
    APISignUpResponse.ProfileCompleteActionsRequired getProfileCompleteActionsRequired();

    void setProfileCompleteActionsRequired(APISignUpResponse.ProfileCompleteActionsRequired profileCompleteActionsRequired);

    void setVendorInfos(APISignUpResponse.VendorInfos vendorInfos);

    APISignUpResponse.VendorInfos getVendorInfos();

    boolean isProVerified();

    void setProVerified(boolean proVerified);

    boolean isMonetizationEnable();

    void setMonetizationEnable(boolean monetizationEnable);

    int getCredit();

    void setCredit(int credit);
    boolean isMigratedSubscriptions();

    void setMigratedSubscriptions(boolean migratedSubscriptions);
    String getUser_photo();

    String getUserMainPhoto();

    void setUserMainPhoto(String userMainPhoto);

    String getPublishedAdCount();

    void setPublishedAdCount(String publishedAdCount);

    /**
     * Returns the user as a String-keyed map of values; each implementation decides which
     * properties go in.
     */
    Map<String , Object> toMap();
}
