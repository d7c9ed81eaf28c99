/*
 * Holds one user's profile in a single object that several layers map in their own way. Gson fills
 * it from JSON through @SerializedName, Room stores it as one row of the User table keyed by id,
 * and Firebase's object mapper reads it through @PropertyName, skipping the @Exclude fields. It
 * also travels between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must list the same fields in the same order. toMap hands out only a small subset
 * of the fields as a plain map.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse;
import com.norlelin.paladin.coinafrique.data.apimodel.ApiLatLng;
import com.norlelin.paladin.coinafrique.data.apimodel.Contact;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@Entity(tableName = "User")
public class User implements UserAccessor, Parcelable, IUser {

    /**
     * Primary key of the Room row, kept in column user_id and read from the JSON key "uuid". Room
     * needs it to be non-null, so an instance must have an id before it is saved.
     */
    @SerializedName("uuid")
    @ColumnInfo(name = "user_id")
    @NonNull
    @PrimaryKey
    private String id;
    @SerializedName("username")
    private String username;
    /**
     * One value under three names: "name" for JSON and Firebase, and "first_name" in toMap and in
     * getFirst_name/setFirst_name.
     */
    @SerializedName("name")
    @PropertyName("name")
    private String name;
    private String email;
    private String password;
    /**
     * Embedded with its own column prefix and allowed to be null. The getter never hands out null;
     * it substitutes a fresh empty instance instead.
     */
    @Nullable
    @SerializedName("profile_complete_actions_required")
    @Embedded(prefix = "profile_complete_actions_required")
    private APISignUpResponse.ProfileCompleteActionsRequired profileCompleteActionsRequired = null;
    private String token;
    @Exclude
    @SerializedName("is_contact_friend")
    @ColumnInfo(name = "is_contact_friend")
    private String isContactFriend = null;
    @Exclude
    @SerializedName("is_facebook_friend")
    @ColumnInfo(name = "is_facebook_friend")
    private String isFacebookFriend = null;
    private String rating;
    /**
     * Read from JSON "photo", named "user_photo" for Firebase and stored in column main_photo.
     * getAvatar, getUserMainPhoto and getUser_photo all return this one field, and two setters
     * write it.
     */
    @SerializedName("photo")
    @PropertyName("user_photo")
    @ColumnInfo(name = "main_photo")
    private String userMainPhoto;
    /**
     * The column default of "0" means false for any row inserted without this column. The field is
     * not written to the parcel, so a parcelled copy always reads back false.
     */
    @SerializedName("is_migrated_to_subscription")
    @ColumnInfo(name = "is_migrated_to_subscription", defaultValue = "0")
    private boolean isMigratedSubscriptions;
    /**
     * Nullable, because the JSON may omit "whatsapp_phone". It is parcelled right after telephone.
     */
    @Nullable
    @SerializedName("whatsapp_phone")
    @ColumnInfo(name = "user_whatsapp")
    private String whatsapp;
    @SerializedName("phone")
    @ColumnInfo(name = "user_telephone")
    private String telephone;
    private String birthday;
    private String address;
    @Exclude
    @SerializedName("pays")
    @Embedded(prefix = "user_")
    private Country country;
    /**
     * Favorite, ad, selling, sold and rating counts are held as strings, as they arrive from JSON.
     * followers, followings and credit are ints.
     */
    @PropertyName("favorite_nbr")
    @SerializedName("favorite_nbr")
    @ColumnInfo(name = "user_favorite_number")
    private String favoriteNumber;
    @PropertyName("ad_nbr")
    @SerializedName("ad_nbr")
    @ColumnInfo(name = "user_ad_number")
    private String adNumber;
    @ColumnInfo(name = "followers")
    private int followers;
    @ColumnInfo(name = "followings")
    private int followings;
    @PropertyName("member_since")
    @SerializedName("member_since")
    @ColumnInfo(name = "registration_date")
    private String registrationDate;
    @PropertyName("selling_nbr")
    @SerializedName("selling_nbr")
    @ColumnInfo(name = "selling_number")
    private String sellingNumber;
    @PropertyName("sold_nbr")
    @SerializedName("sold_nbr")
    @ColumnInfo(name = "sold_number")
    private String soldNumber;
    @PropertyName("rate_nbr")
    @SerializedName("rate_nbr")
    @ColumnInfo(name = "rate_number")
    private String rateNumber;
    /**
     * Boxed Boolean so that "not known" (null) stays distinct from false. The parcel code keeps
     * this third state with a three-valued byte.
     */
    @Exclude
    @SerializedName("following")
    @ColumnInfo(name = "is_following")
    private Boolean isFollowing;
    @SerializedName("firebase_auth_token")
    @ColumnInfo(name = "firebase_auth_token")
    private String firebaseAuthToken;
    @SerializedName("facebook_user_id")
    @ColumnInfo(name = "facebook_user_id")
    private String facebookUserId;
    @SerializedName("notification_state")
    @ColumnInfo(name = "notification_state")
    private String notificationState;
    @ColumnInfo(name = "user_city")
    private String city;
    @ColumnInfo(name = "user_latitude")
    private String latitude;
    @ColumnInfo(name = "user_longitude")
    private String longitude;
    @ColumnInfo(name = "user_locality")
    private String locality;
    @ColumnInfo(name = "profile_complete")
    private boolean isProfileComplete;
    /**
     * Boxed like isFollowing, so null means the verification state is not known. It is parcelled
     * with the same three-valued byte.
     */
    @ColumnInfo(name = "is_email_verified")
    private Boolean isEmailVerified;
    @SerializedName("last_login")
    private String lastLogin;
    private String gender;
    @SerializedName("published_ads")
    @ColumnInfo(name = "published_ads")
    private String publishedAdCount;
    /**
     * One of only two numeric or flag values that toMap includes, the other being
     * monetization_enabled.
     */
    @SerializedName("credit_balance")
    @ColumnInfo(name = "credit_balance")
    private int credit;
    @SerializedName("monetization_enabled")
    @ColumnInfo(name = "user_monetization_enabled")
    private boolean isMonetizationEnable;
    @SerializedName("default_allowed_photos")
    @ColumnInfo(name = "default_allowed_photos")
    private int defaultAllowedPhoto;
    @SerializedName("is_active")
    @ColumnInfo(name = "is_active")
    private boolean isActiveUser;
    @SerializedName("is_pro")
    @ColumnInfo(name = "is_pro")
    private boolean isProAccount;
    @SerializedName("is_pro_verified")
    @ColumnInfo(name = "is_pro_verified")
    private boolean isProVerified;
    @SerializedName("is_pro_feature_enabled")
    @ColumnInfo(name = "is_pro_feature_enabled")
    private boolean isProSubscriptionEnabled;
    @SerializedName("pro_expiration_date")
    @ColumnInfo(name = "pro_expiration_date")
    private String proSubscriptionExpDate;
    /**
     * Embedded for Room under the prefix shown, and the last value written to and read from the
     * parcel.
     */
    @SerializedName("vendor_info")
    @Embedded(prefix = "user_vendor_infos")
    private APISignUpResponse.VendorInfos vendorInfos;
    /**
     * Embedded for Room, but not part of the parcel. subscription, geolocation and contact all
     * come back null on a User rebuilt from a Parcel.
     */
    @SerializedName("subscription")
    @Embedded(prefix = "subscription")
    private UserPaidSubscription subscription;

    @Embedded(prefix = "geo_")
    private ApiLatLng geolocation;

    @Embedded(prefix = "contact")
    private Contact contact;

    /**
     * Public no-argument constructor. It lets Room, Gson and Firebase create an empty instance and
     * then fill its fields one by one.
     */
    public User() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them, since a Parcel has no field
     * names. Adding, removing or moving a field in one method without the other shifts every later
     * read onto the wrong value. Fields not read here keep their initial values:
     * profileCompleteActionsRequired null, isMigratedSubscriptions false, subscription,
     * geolocation and contact null.
     */
    protected User(Parcel in) {
        id = in.readString();
        username = in.readString();
        name = in.readString();
        email = in.readString();
        password = in.readString();
        token = in.readString();
        rating = in.readString();
        userMainPhoto = in.readString();
        telephone = in.readString();
        whatsapp = in.readString();
        birthday = in.readString();
        address = in.readString();
        // Reads back the nested Parcelable with Country's class loader, matching writeParcelable
        // in writeToParcel. A null written there reads back as null.
        country = in.readParcelable(Country.class.getClassLoader());
        favoriteNumber = in.readString();
        adNumber = in.readString();
        followers = in.readInt();
        followings = in.readInt();
        registrationDate = in.readString();
        sellingNumber = in.readString();
        soldNumber = in.readString();
        rateNumber = in.readString();
        // Three-state decode: 0 gives null, 1 gives true, and any other byte gives false.
        // writeToParcel uses 2 for false, so for byte 2 the first test fails and 2 == 1 is false,
        // giving isFollowing = false.
        byte tmpIsFollowing = in.readByte();
        isFollowing = tmpIsFollowing == 0 ? null : tmpIsFollowing == 1;
        isContactFriend = in.readString();
        isFacebookFriend = in.readString();
        firebaseAuthToken = in.readString();
        facebookUserId = in.readString();
        notificationState = in.readString();
        city = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        locality = in.readString();
        // Primitive booleans take one byte each, and any non-zero byte reads as true.
        isProfileComplete = in.readByte() != 0;
        // Same three-state decode as isFollowing: 0 is null, 1 is true, 2 is false.
        byte tmpIsEmailVerified = in.readByte();
        isEmailVerified = tmpIsEmailVerified == 0 ? null : tmpIsEmailVerified == 1;
        lastLogin = in.readString();
        gender = in.readString();
        publishedAdCount = in.readString();
        credit = in.readInt();
        isMonetizationEnable = in.readByte() != 0;
        defaultAllowedPhoto = in.readInt();
        isActiveUser = in.readByte() != 0;
        isProAccount = in.readByte() != 0;
        isProVerified = in.readByte() != 0;
        isProSubscriptionEnabled = in.readByte() != 0;
        proSubscriptionExpDate = in.readString();
        // vendorInfos is read last, with its own class loader, matching the final writeParcelable
        // call.
        vendorInfos = in.readParcelable(APISignUpResponse.VendorInfos.class.getClassLoader());
    }

    /**
     * Static factory that Parcelable requires. Android calls createFromParcel to rebuild a User
     * through the protected constructor, and newArray to size arrays of them.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public String getAdNumber() {
        return adNumber;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getAvatar() {
        return userMainPhoto;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public Contact getContact() {
        return contact;
    }

    @Override
    public Country getCountry() {
        return country;
    }

    @Override
    public int getCredit() {
        return credit;
    }

    @Override
    public int getDefaultAllowedPhoto() {
        return defaultAllowedPhoto;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public Boolean getEmailVerified() {
        return isEmailVerified;
    }

    @Override
    public String getFacebookUserId() {
        return facebookUserId;
    }

    @Override
    public String getFavoriteNumber() {
        return favoriteNumber;
    }

    @Override
    public String getFirebaseAuthToken() {
        return firebaseAuthToken;
    }

    public String getFirst_name() {
        return name;
    }

    @Override
    public int getFollowers() {
        return followers;
    }

    @Override
    public Boolean getFollowing() {
        return isFollowing;
    }

    @Override
    public int getFollowings() {
        return followings;
    }

    @Override
    public String getGender() {
        return gender;
    }

    @Override
    public ApiLatLng getGeolocation() {
        return geolocation;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIsContactFriend() {
        return isContactFriend;
    }

    @Override
    public String getIsFacebookFriend() {
        return isFacebookFriend;
    }

    @Override
    public String getLastLogin() {
        return lastLogin;
    }

    @Override
    public String getLatitude() {
        return latitude;
    }

    @Override
    public String getLocality() {
        return locality;
    }

    @Override
    public String getLongitude() {
        return longitude;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getNotificationState() {
        return notificationState;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getProSubscriptionExpDate() {
        return proSubscriptionExpDate;
    }

    /**
     * Never returns null. When nothing is stored, it returns a new empty instance that is not kept
     * in the field, so changes to that instance are lost unless they are passed to
     * setProfileCompleteActionsRequired.
     */
    @Override
    public APISignUpResponse.ProfileCompleteActionsRequired getProfileCompleteActionsRequired() {
        return profileCompleteActionsRequired == null ? new APISignUpResponse.ProfileCompleteActionsRequired() : profileCompleteActionsRequired;
    }

    @Override
    public String getPublishedAdCount() {
        return publishedAdCount;
    }

    @Override
    public String getRateNumber() {
        return rateNumber;
    }

    @Override
    public String getRating() {
        return rating;
    }

    @Override
    public String getRegistrationDate() {
        return registrationDate;
    }

    @Override
    public String getSellingNumber() {
        return sellingNumber;
    }

    @Override
    public String getSoldNumber() {
        return soldNumber;
    }

    @Override
    public UserPaidSubscription getSubscription() {
        return subscription;
    }

    @Override
    public String getTelephone() {
        return telephone;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getUserMainPhoto() {
        return userMainPhoto;
    }

    /**
     * Third accessor for userMainPhoto. The name matches the Firebase property name "user_photo"
     * given on the field.
     */
    @Override
    public String getUser_photo() {
        return userMainPhoto;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public APISignUpResponse.VendorInfos getVendorInfos() {
        return vendorInfos;
    }

    @Override
    public String getWhatsapp() {
        return whatsapp;
    }

    @Override
    public boolean isActiveUser() {
        return isActiveUser;
    }

    @Override
    public boolean isMigratedSubscriptions() {
        return isMigratedSubscriptions;
    }

    @Override
    public boolean isMonetizationEnable() {
        return isMonetizationEnable;
    }

    @Override
    public boolean isProAccount() {
        return isProAccount;
    }

    @Override
    public boolean isProSubscriptionEnabled() {
        return isProSubscriptionEnabled;
    }

    @Override
    public boolean isProVerified() {
        return isProVerified;
    }

    @Override
    public boolean isProfileComplete() {
        return isProfileComplete;
    }

    @Override
    public void setActiveUser(boolean activeUser) {
        isActiveUser = activeUser;
    }

    @Override
    public void setAdNumber(String adNumber) {
        this.adNumber = adNumber;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setContact(Contact contact) {
        this.contact = contact;
    }

    @Override
    public void setCountry(Country country) {
        this.country = country;
    }

    @Override
    public void setCredit(int credit) {
        this.credit = credit;
    }

    @Override
    public void setDefaultAllowedPhoto(int defaultAllowedPhoto) {
        this.defaultAllowedPhoto = defaultAllowedPhoto;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setEmailVerified(Boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    @Override
    public void setFacebookUserId(String facebookUserId) {
        this.facebookUserId = facebookUserId;
    }

    @Override
    public void setFavoriteNumber(String favoriteNumber) {
        this.favoriteNumber = favoriteNumber;
    }

    @Override
    public void setFirebaseAuthToken(String firebaseAuthToken) {
        this.firebaseAuthToken = firebaseAuthToken;
    }

    /**
     * Writes the same field as setName, so whichever of the two runs last wins.
     */
    public void setFirst_name(String first_name) {
        this.name = first_name;
    }

    @Override
    public void setFollowers(int followers) {
        this.followers = followers;
    }

    @Override
    public void setFollowing(Boolean following) {
        isFollowing = following;
    }

    @Override
    public void setFollowings(int followings) {
        this.followings = followings;
    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public void setGeolocation(ApiLatLng geolocation) {
        this.geolocation = geolocation;
    }

    /**
     * The id is the Room primary key and must not be null when the row is stored.
     */
    @Override
    public void setId(@NonNull String id) {
        this.id = id;
    }

    @Override
    public void setIsContactFriend(String isFriend) {
        this.isContactFriend = isFriend;
    }

    @Override
    public void setIsFacebookFriend(String isFriend) {
        this.isFacebookFriend = isFriend;
    }

    @Override
    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    @Override
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setLocality(String locality) {
        this.locality = locality;
    }

    @Override
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setMigratedSubscriptions(boolean migratedSubscriptions) {
        isMigratedSubscriptions = migratedSubscriptions;
    }

    @Override
    public void setMonetizationEnable(boolean monetizationEnable) {
        isMonetizationEnable = monetizationEnable;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setNotificationState(String notificationState) {
        this.notificationState = notificationState;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void setProAccount(boolean proAccount) {
        isProAccount = proAccount;
    }

    @Override
    public void setProSubscriptionEnabled(boolean proSubscriptionEnabled) {
        isProSubscriptionEnabled = proSubscriptionEnabled;
    }

    @Override
    public void setProSubscriptionExpDate(String proSubscriptionExpDate) {
        this.proSubscriptionExpDate = proSubscriptionExpDate;
    }

    @Override
    public void setProVerified(boolean proVerified) {
        isProVerified = proVerified;
    }

    @Override
    public void setProfileComplete(boolean profileComplete) {
        isProfileComplete = profileComplete;
    }

    @Override
    public void setProfileCompleteActionsRequired(APISignUpResponse.ProfileCompleteActionsRequired profileCompleteActionsRequired) {
        this.profileCompleteActionsRequired = profileCompleteActionsRequired;
    }

    @Override
    public void setPublishedAdCount(String publishedAdCount) {
        this.publishedAdCount = publishedAdCount;
    }

    @Override
    public void setRateNumber(String rateNumber) {
        this.rateNumber = rateNumber;
    }

    @Override
    public void setRating(String rating) {
        this.rating = rating;
    }

    @Override
    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    @Override
    public void setSellingNumber(String sellingNumber) {
        this.sellingNumber = sellingNumber;
    }

    @Override
    public void setSoldNumber(String soldNumber) {
        this.soldNumber = soldNumber;
    }

    @Override
    public void setSubscription(UserPaidSubscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setUserMainPhoto(String userMainPhoto) {
        this.userMainPhoto = userMainPhoto;
    }

    /**
     * Writes the same field as setUserMainPhoto.
     */
    @Override
    public void setUser_photo(String user_photo) {
        this.userMainPhoto = user_photo;
    }

    @Override
    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void setVendorInfos(APISignUpResponse.VendorInfos vendorInfos) {
        this.vendorInfos = vendorInfos;
    }

    @Override
    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    /**
     * Builds a small HashMap of id, first_name, email, user_photo, telephone, credit_balance and
     * monetization_enabled from the current fields, null values included. Country goes in as a
     * nested map from Country.toMap, and only when country is non-null. For example, a user with
     * id "u1" and no country yields a map with those seven keys and no "country" key.
     */
    @Override
    public Map<String, Object> toMap() {
        HashMap<String, Object> object = new HashMap<>();

        object.put("id", this.id);
        object.put("first_name", this.name);
        object.put("email", this.email);
        object.put("user_photo", this.userMainPhoto);
        object.put("telephone", this.telephone);
        // The null check keeps toMap from calling toMap on a missing country. Without a country,
        // the key is simply absent rather than mapped to null.
        if(country != null) object.put("country", this.country.toMap());
        object.put("telephone", this.telephone);
        object.put("credit_balance", this.credit);
        object.put("monetization_enabled", this.isMonetizationEnable);

        return object;

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them. Strings and ints go
     * in directly, nested objects go through writeParcelable, and booleans become single bytes.
     * Any change here must be mirrored line for line in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(token);
        dest.writeString(rating);
        dest.writeString(userMainPhoto);
        dest.writeString(telephone);
        dest.writeString(whatsapp);
        dest.writeString(birthday);
        dest.writeString(address);
        // writeParcelable records the country's class name with its data, which the constructor's
        // readParcelable relies on to rebuild a Country.
        dest.writeParcelable(country, flags);
        dest.writeString(favoriteNumber);
        dest.writeString(adNumber);
        dest.writeInt(followers);
        dest.writeInt(followings);
        dest.writeString(registrationDate);
        dest.writeString(sellingNumber);
        dest.writeString(soldNumber);
        dest.writeString(rateNumber);
        // Encodes the boxed Boolean as 0 for null, 1 for true and 2 for false, so the reader can
        // restore all three states.
        dest.writeByte((byte) (isFollowing == null ? 0 : isFollowing ? 1 : 2));
        dest.writeString(isContactFriend);
        dest.writeString(isFacebookFriend);
        dest.writeString(firebaseAuthToken);
        dest.writeString(facebookUserId);
        dest.writeString(notificationState);
        dest.writeString(city);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(locality);
        // A primitive boolean needs only 1 or 0, because it can never be null.
        dest.writeByte((byte) (isProfileComplete ? 1 : 0));
        // Same three-value encoding as isFollowing, so a missing verification state survives the
        // parcel as null.
        dest.writeByte((byte) (isEmailVerified == null ? 0 : isEmailVerified ? 1 : 2));
        dest.writeString(lastLogin);
        dest.writeString(gender);
        dest.writeString(publishedAdCount);
        dest.writeInt(credit);
        dest.writeByte((byte) (isMonetizationEnable ? 1 : 0));
        dest.writeInt(defaultAllowedPhoto);
        dest.writeByte((byte) (isActiveUser ? 1 : 0));
        dest.writeByte((byte) (isProAccount ? 1 : 0));
        dest.writeByte((byte) (isProVerified ? 1 : 0));
        dest.writeByte((byte) (isProSubscriptionEnabled ? 1 : 0));
        dest.writeString(proSubscriptionExpDate);
        // Written last with the same flags. It must stay the final read in the constructor.
        dest.writeParcelable(vendorInfos, flags);
    }
}
