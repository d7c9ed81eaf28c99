/*
 * Declares the contract for the signed-in account's state: identity, authentication tokens, social
 * logins, profile flags, country settings, paid subscription data and one-off UI flags. Nested
 * constant groups give the int and String codes that several accessors take or return, so callers
 * compare against these rather than against literals. The interface holds no logic. It also
 * exposes a SharedPreferences handle and derived subscription figures such as remaining days and
 * ad quota, which implementations work out from the stored values.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.SharedPreferences;

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse;
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.entity.UserPaidSubscription;
import com.norlelin.paladin.coinafrique.data.subscription.PaidSubscription;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

/**
 * Callers depend on this type instead of a concrete account class, so any implementation must
 * supply every getter and setter pair below.
 */
public interface IAccountUtils {

    /**
     * Each gender has a one-letter code and a full word, so code reading or writing a gender value
     * must know which of the two forms a given field uses.
     */
    interface Gender{
        String MALE = "M";
        String MALE_FULL = "Male";
        String FEMALE = "F";
        String FEMALE_FULL = "Female";
    }

    /**
     * These are the int codes read by getLogOutStatus and written by setLogOutStatus; UNKNOWN is
     * -1 so that it stays apart from FAILED at 0.
     */
    interface LogoutStatus{
        int FAILED = 0;
        int SUCCESS = 1;
        int UNKNOWN = -1;
    }

    /**
     * Lists a two-phase flow, with transaction states first and activation states after them, each
     * tied to an explicit number that differs from its ordinal. For example, TRANSACTION_INIT has
     * ordinal 0 but value -1, and TRANSACTION_SUCCESS has ordinal 2 but value 1, so code that
     * stores or compares these numbers must use getValue rather than ordinal().
     */
    enum SubscriptionStatus{
        TRANSACTION_INIT(-1),
        TRANSACTION_PROCESSING(0),
        TRANSACTION_SUCCESS(1),
        TRANSACTION_ERROR(2),
        ACTIVATION_PROCESSING(3),
        ACTIVATION_SUCCESS(4),
        ACTIVATION_ERROR(5),
        ACTIVATION_TIMEOUT(6);

        private final int _value;

        SubscriptionStatus(int value) {
            this._value = value;
        }

        /**
         * The method has no access modifier, so only code in this package can read the numeric
         * code. Code elsewhere can only work with the enum constants.
         */
        int getValue() {
            return _value;
        }
    }

    /**
     * These strings are the provider keys used with setAuthenticationProvider and
     * setLastAuthMethod. The mail provider's key is "username", not "mail", which is why callers
     * should use these constants rather than literals.
     */
    interface AuthenticationProvider{
        String MAIL = "username";
        String PHONE = "phone";
        String FACEBOOK = "facebook";
        String GOOGLE = "google";
    }

    /**
     * These are the int codes for getAccountStatus and setAccountStatus. SESSION_EXPIRED is a
     * separate state from OFFLINE, so a lapsed session is not reported as a plain sign-out.
     */
    interface AccountStatus{
        int OFFLINE = 0;
        int ONLINE = 1;
        int SESSION_EXPIRED = 2;
    }

    /**
     * jwtExpiryStatus returns one of these codes. UNDEFINED at -1 sits apart from the two real
     * outcomes, EXPIRED at 0 and UNEXPIRED at 1.
     */
    interface JwtExpirationStatus{
        int UNDEFINED = -1;
        int EXPIRED = 0;
        int UNEXPIRED = 1;
    }

    /**
     * These codes match the int passed to setIsUserMailVerified and returned by
     * getIsUserMailVerified. UNDEFINED at -1 keeps "not yet known" apart from NON_VERIFIED at 0.
     */
    interface EmailVerificationStatus{
        int UNDEFINED = -1;
        int NON_VERIFIED = 0;
        int VERIFIED = 1;
    }
    String getUserId();
    void setUserId(String user_id);

    String getAuthenticationProvider();
    void setAuthenticationProvider(String lastProvider);

    int getLogOutStatus();
    void setLogOutStatus(int logOutStatus);

    Boolean isProfileComplete();
    String getAccountName();
    void setAccountName(String account_name);
    String getAccountPassword();
    void setAccountPassword(String account_password);

    void setGoogleAccountName(String google_account_name);
    String getGoogleAccountName();

    void setFacebookUsername(String userName);
    String getFacebookAccountName();

    Boolean getIsMissingClaim();
    void setIsMissingClaim(Boolean isMissingClaim);

    //authentication logic helpers
    int jwtExpiryStatus();
    void invalidateAuthToken();
    void signOut();
    boolean isAuthenticated();
    boolean isUserCountryProEnabled();
    void setUserCountryProEnabled(boolean isUserCountryProEnabled);
    void setUserAccountPrefs(User user);
    boolean isMe(String user);
    boolean isMeById(String id);
    /**
     * Takes the error text together with a Runnable, which lets the implementation decide whether
     * and when to run the caller's follow-up action after handling the error.
     */
    void parseError(String errString, Runnable runnable);

    //Session Accessors
    String getAuthToken();
    void setAuthToken(String authToken);
    String getSocialToken();
    void setSocialToken(String socialToken);
    /**
     * The token and its refresh value are set in one call, so both are replaced together.
     */
    void setJWToken(String jWToken, String refresh);
    void setUserMigratedPaidSubscription(Boolean isUserMigratedPaidSubscription);
    void setFirebaseProfileDeleted(boolean isFirebaseProfileDeleted);
    void attemptTokenRenew();
    void setRefreshHomeTab(boolean refreshHome);
    void setPaidSubscriptionName(String sName);

    //GETTERS
    String getDaysSinceLastExpiration();
    String getUserAddress();
    String getUserCountryId();
    String getLastLogin();
    Boolean isUserMigratedPaidSubscription();
    String getJWToken();
    String getPaidSubscriptionName();
    String getLastAuthMethod();
    String getFacebookUserId();
    String getPhone();
    String getPhoneCode();
    String getFacebookUserMail();
    String getGoogleUserMail();
    String getGoogleUserPassword();
    String getAdToPost();
    String getUserMail();
    String getActivationToken();
    boolean getUserHasEmail();
    String getFirstname();
    String getUserPhone();
    String getUserWhatsAppNumber();
    Date getContactInfoPanelLastShown();
    String getBirthday();
    String getUserPhoto();
    String getUserRating();
    String getUserFirebaseToken();
    String getTrasactionToVerify();
    Integer getUserCredit();
    String getDetectedCountryCode();
    CountryAccessor getUserCountry();
    String getPaidSubscriptionVertical();
    boolean getDontShowAgain();
    int getSecurityAdviceShown();
    Boolean isContactInfoPanelNeededShown();
    String getCountryFullName();
    String getCountryCodeName();
    int getDefaultAllowedPhoto();
    int getAccountStatus();
    String getProSubscriptionExpDate();
    /**
     * Returns the vendor details of the signup response type as last stored through
     * setVendorInfos.
     */
    APISignUpResponse.VendorInfos getVendorData();
    PaidSubscription getPaidSubscription();
    boolean getProExpiredDialogVisibilityStatus();
    boolean getShareAdOnFacebook();
    int getIsUserMailVerified();
    String getLatestNamePaisSubscription();

    //SETTERS
    void setIsPaidSubscriptionVertical(String iPSVertical);
    void setUserPaidSubscriptionInfos(UserPaidSubscription paidSubscription);
    void setIsPaidSubscriptionExpired(boolean isPaidSubscriptionExpired);
    void setIsPaidSubscriptionEnabled(boolean isPaidSubscriptionEnabled);
    void setIsPaidSubscriptionActive(boolean isPaidSubscriptionActive);
    void setIsUserMailVerified(int isUserMailVerified);
    void setIsVerifyEmail(boolean isVerifyEmail);
    void setUserCountryPaidSubscriptionEnabled(boolean isUserCountryPaidSubscriptionEnabled);
    void setRefreshPrivateProfile(boolean refreshPrivateProfile);
    void setRefreshFavoriteTab(boolean refreshFavoriteTab);
    void setIsNameClaim(boolean isNameClaim);
    void setIsCountryClaim(boolean isCountryClaim);
    void setLastAuthMethod(String lAuthMethod);
    void setFacebookUserId(String facebookUserId);
    void setFirstname(String firstname);
    void setAccountStatus(int accountStatus);
    void setIsEmailClaim(boolean isEmailClaim);
    void setUserCountry(CountryAccessor userCountry);
    void setIsConnectedWithSocial(boolean isConnectedWithSocial);
    void setFacebookUserMail(String facebookUserMail);
    void setGoogleUserMail(String googleUserMail);
    void setGoogleUserPassword(String googleUserPassword);
    void setActivationToken(String activationToken);
    void setUserCredit(Integer credit);
    void setAdToPost(String adId);
    void setUserPhone(String userPhone);
    void setUserWhatsAppNumber(String userWhatsAppNumber);
    void setTrasactionToVerify(String s);
    void setUserMonetizationEnable(boolean isUserMonetizationEnable);
    void setPaidSubscriptionValues(@Nullable PaidSubscription paidSubscription);
    void setCountryMonetizationEnable(boolean isCountryMonetizationEnable);
    void dontShowAgain(boolean b);
    void securityAdviceShownNumber(int i);
    void setContactInfoPanelLastShown(Date contactInfoPanelLastShown);
    void incrementContact(int number);
    void registerDetectedCountryCode(String countryCodeISO3166alpha2);
    void setIsUserProfileComplete(boolean isProfileComplete);
    void setUserMail(String mail);
    void setUserAddress(String address);
    void setUserPhoto(String uri);
    void setUserBirthday(String birthday);
    /**
     * Also accepts null, like setPaidSubscriptionValues.
     */
    void setLatestNamePaisSubscription(@Nullable String latestNamePaisSubscription);
    void setDefaultAllowedPhoto(int defaultAllowedPhoto);

    //BOOLEANS
    boolean checkCountry(CountryAccessor countryAccessor);
    boolean isVerifyEmail();
    boolean isFirebaseAuthSuccessful();
    boolean isFirebaseProfileDeleted();
    boolean isIntercomAuthSuccessful();
    boolean isProSubscriptionEnabled();
    boolean isGoogleSessionExpired(String s);
    boolean isCountryMonetizationEnable();
    boolean isCountryInfosFullyProvided();
    boolean isCountryClaim();
    boolean isConnectedWithSocial();
    boolean isUserActive();
    boolean isUserMonetizationEnable();
    boolean isEmailClaim();
    boolean isNameClaim();
    boolean isUserCountryPaidSubscriptionEnabled();
    boolean isPaidSubscriptionEnabled();
    boolean isPaidSubscriptionActive();
    boolean isUserProVerified();
    boolean isPaidSubscriptionExpired();
    boolean isAuthenticatedWithFacebook();
    boolean isAuthenticatedWithGoogle();
    boolean isFacebookSessionExpired();
    boolean isSessionExpiring(String s);
    boolean isUserProfileComplete();
    boolean alreadyShownProExpiringDialog();
    boolean isCreditPackPromoBannerAvailableForCountry();
    boolean hasClickedOnCarousel();
    boolean isProExpired();
    boolean isCategoryEverLoaded();
    boolean isCountryEverLoaded();
    boolean isCountryFinanceable();
    boolean isShowSecurityAdvice();
    boolean getRefreshHomeTab();
    boolean getRefreshFavoriteTab();
    boolean getRefreshPrivateProfile();
    boolean isActiveProAccount();
    boolean isBookmarkAdsPurged();
    boolean isAccountKitTokenExpired();

    //CALLBACK SETTERS
    void setCountryLoaded(boolean countryLoaded);
    void setCategoryLoaded(boolean categoryLoaded);
    void setUserActiveStatus(boolean isActive);
    void setFirebaseAuthSuccess(boolean isFirebaseAuthSuccess);
    void setIntercomAuthSuccessful(boolean intercomAuthSuccessful);
    void setAlreadyShownProExpiringDialog(boolean alreadyShownProExpiringDialog);
    void setProExpiredDialogVisibilityStatus(boolean proExpiredDialogVisibilityStatus);
    void setUserFirebaseToken(String userFirebaseToken);
    void setUserRating(String reviewScore);
    public void setUserLastLogin(String lastLogin);
    public void setClickedOnCarousel();
    public void setIsActiveProAccount(boolean isActiveProAccount);
    public void setCountryFinanceable(boolean isCountryFinanceable);
    void setProSubscriptionExpDate(String proSubscriptionExpDate);
    /**
     * The subscription status is stored as the SubscriptionStatus enum, unlike the int codes used
     * for account and logout status.
     */
    void setStatusSubscription(SubscriptionStatus statusSubscription);
    void setVendorInfos(APISignUpResponse.VendorInfos vendorData);
    void completeUserMigration();
    void setUserHasEmail(boolean userHasEmail);
    void setShareAdOnFacebook(boolean shareAdOnFacebook);
    void setIsUserLoggedOutFromSocialProvider(boolean isUserLoggedOutFromSocialProvider);
    void setIsProSubscriptionEnabled(boolean isProSubscriptionEnabled);
    void setIsUserProVerified(boolean userProVerified);
    void setShowSecurityAdvice(boolean showSecurityAdvice);

    SubscriptionStatus getStatusSubscription();

    //USER SETTING
    void purgeBookmarkAds(boolean adsAreAllPurged);
    /**
     * Takes the API signup response and returns a User, so one call both updates the stored
     * account and hands back the entity.
     */
    public User setUser(APISignUpResponse user);

    //SHAREDPREFS
    public SharedPreferences getSharedPreferences();
    /**
     * Gives the remaining subscription time as a long, while daysRemainingForSubscription gives a
     * whole-day int count; callers choose one of the two by the precision they need.
     */
    public long timeRemainingForSubscription();
    public int daysRemainingForSubscription();
    boolean shouldEnableProFilterAndSort();
    Boolean isProFilterEnabledInRemoteConfig();
    Date getPaidSubscriptionStart();
    public Date getPaidSubscriptionEnd();

    /**
     * The quota figures are boxed Integers, so a caller that unboxes them must first allow for a
     * null value.
     */
    Integer getAdsQuotaLimit();
    Integer getAdsQuotaUsage();
    Integer getAdsQuotaRemaining();

    /**
     * These two day counts are also boxed Integers and sit beside getPaidSubscriptionStart and
     * getPaidSubscriptionEnd, the dates they relate to.
     */
    Integer getDaysBeforePaidSubscriptionExpires();
    Integer getDaysSincePaidSubscriptionExpires();
}
