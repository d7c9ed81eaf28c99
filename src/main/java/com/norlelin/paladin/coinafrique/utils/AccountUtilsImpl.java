/*
 * Keeps the signed-in user's session, profile, country and subscription state in the package's
 * default SharedPreferences, one key per value, and derives session and subscription status from
 * those keys. setUser turns an API sign-up response into a User, and setUserAccountPrefs persists
 * a User by calling the individual setters, whose keys the getters and status checks later read
 * back. Token checks decode the stored JWT with the Auth0 JWT library and compare its audience and
 * expiry with the clock, and attemptTokenRenew starts a silent login when the current provider's
 * session counts as expiring. signOut removes most per-user keys and takes the Firebase database
 * offline. Paid subscription data is kept both as separate keys and as one Gson-serialized
 * PaidSubscription string.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.ExtensionsKt;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.data.CreditPackPromoBanner;
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse;
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.entity.Currency;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.entity.UserPaidSubscription;
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Features;
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.ValueType;
import com.norlelin.paladin.coinafrique.data.subscription.PaidSubscription;
import com.norlelin.paladin.coinafrique.firebasehelpers.FirebaseDatabaseHelper;
import com.norlelin.paladin.coinafrique.profile.paidsubscription.AdQuotaValue;
import com.norlelin.paladin.coinafrique.service.SilentLoginIntentService;
import com.facebook.AccessToken;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import static com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD;
import static com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE;
import static com.norlelin.paladin.coinafrique.utils.LogUtils.LOGI;
import static com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag;

/**
 * Instances hold no cached values: every accessor reads or writes the default preferences file at
 * call time, so two instances built from different contexts of the same app see each other's
 * writes immediately.
 */
public class AccountUtilsImpl implements IAccountUtils  {

    public static final String TAG = makeLogTag(AccountUtilsImpl.class);

    /**
     * Keys into the default preferences file. Several are also used under their literal strings
     * elsewhere in this class, for example signOut removes "googleUserId" and "googleMail", which
     * equal PREF_GOOGLE_USER_PASSWORD and PREF_GOOGLE_USER_MAIL, and setUserCountry writes
     * "country_id", the value of PREF_USER_COUNTRY_ID, so changing a constant's value also means
     * changing those literals.
     */
    public static final String PREF_HAS_CLICKED_ON_CAROUSEL = "clicked_carousel";
    public static final String PREF_ACCOUNT_NAME = "account";
    public static final String PREF_USER_FIRST_NAME = "first_name";
    public static final String PREF_USER_PHOTO = "user_photo";
    public static final String PREF_USER_BIRTHDAY = "birthday";
    public static final String PREF_USER_ID = "userId";
    public static final String PREF_USER_RATING = "rating";
    public static final String PREF_USER_ADDRESS = "address";
    public static final String PREF_USER_PHONE = "telephone";
    public static final String PREF_USER_WHATSAPP = "whatsapp";
    public static final String PREF_USER_CREDIT = "credit";
    public static final String PREF_USER_COUNTRY_ID = "country_id";
    /**
     * The value stored under this key is whatever setFacebookUserId receives, and
     * getFacebookUserId reads it back with a null default.
     */
    public static final String PREF_FACEBOOK_USER_PASSWORD = "facebookUserId";
    public static final String PREF_FACEBOOK_USER_MAIL = "facebookMail";
    public static final String PREF_GOOGLE_USER_MAIL = "googleMail";
    public static final String PREF_GOOGLE_USER_PASSWORD = "googleUserId";
    public static final String PREF_IS_CLAIM_MISSING = "is_user_missing_claims";
    public static final String PREF_LOGOUT_STATUS = "logged_out_from_backend";
    public static final String PREF_USER_IS_CONNECTED_WITH_SOCIAL = "is_connected_social";
    public static final String PREF_USER_ACCOUNT_EMAIL = "user_account_email";
    public static final String PREF_FIREBASE_AUTH = "pref_firebase_auth";
    public static final String PREF_FIREBASE_DELETED_PROFILE = "firebase_deleted_profile";
    public static final String PREF_FACEBOOK_ACCOUNT_NAME = "signeUpFacebook";
    public static final String PREF_IS_EMAIL_VERIFIED = "is_user_email_verified";
    public static final String PREF_GOOGLE_ACCOUNT_NAME = "signUpGoogle";
    /**
     * Holds a token separate from the JWT kept under "user_jwt"; invalidateAuthToken and
     * completeUserMigration clear it, while signOut leaves it in place.
     */
    public static final String PREF_AUTH_TOKEN = "auth_token";
    public static final String PREF_SOCIAL_TOKEN = "social_token";
    public static final String PREF_HAS_CHECKED_SHOW_SECU_ADVICE = "has_show_Security_Advice";
    public static final String PREF_SHOW_SECU_ADVICE_NUMBER = "show_Security_Advice_Number";
    public static final String PREF_PUBLISHED_AD = "pref_published_ad";
    public static final String PREF_SHARE_FACEBOOK = "share_facebook";
    public static final String PREF_TRANSACTION_REF_VERIFY = "pref_trans_ref_subscription";
    public static final String PREF_STATUS_SUBSCRIPTION = "pref_status_subscription";
    public static final String PREF_USER_ACTIVE_STATUS = "pref_active_status";
    public static final String PREF_SHOULD_REFRESH_PRIVATE_PROFILE = "refresh_private_profile_user_ad_tabs";
    public static final String PREF_SHOULD_REFRESH_FAVORITE_TAB = "refresh_favorite_tab_menu";
    public static final String PREF_SHOULD_REFRESH_HOME_TAB_UI = "refresh_home_tab_menu";
    public static final String PREF_USER_FIREBASE_TOKEN = "pref_user_firebase_token";
    public static final String PREF_LATEST_NAME_SUBSCRIPTION = "pref_latest_name_subscription";
    public static final String PREF_USER_HAS_ACTIVE_PRO_ACCOUNT = "pref_active_pro_account";
    public static final String PREF_USER_HAS_EXPIRED_PRO_ACCOUNT = "pref_expired_pro_account";
    public static final String PREF_USER_HAS_CLASSIC_ACCOUNT = "pref_classic_account";
    public static final String PREF_USER_HAS_PRO_SUBSCRIPTION_ENABLED = "pref_pro_enabled";
    public static final String PREF_USER_HAS_PAID_SUBSCRIPTION_ENABLED = "pref_paid_subscription_enabled";
    public static final String PREF_USER_HAS_ACTIVE_PAID_SUBSCRIPTION = "pref_active_paid_subscription";
    public static final String PREF_USER_HAS_EXPIRED_PAID_SUBSCRIPTION = "pref_expired_paid_subscription";
    public static final String PREF_USER_PAID_SUBSCRIPTION_INFOS = "pref_user_paid_subscription_infos";
    public static final String PREF_USER_PS_NAME = "pref_user_paid_subscription_name";
    public static final String PREF_USER_PS_VERTICAL = "pref_user_paid_subscription_vertical";
    public static final String PREF_USER_PS_DURATION = "pref_user_paid_subscription_duration";
    public static final String PREF_USER_PS_END = "pref_user_paid_subscription_end";
    public static final String PREF_USER_PRO_SUBSCRIPTION_EXP_DATE = "pref_pro_expiration_date";
    public static final String PREF_COUNTRY_FINANCEABLE = "pref_country_financeable";
    public static final String PREF_USER_MIGRATED = "pref_user_migrated";
    public static final String PREF_HIDE_PRO_SUBSCRIPTION_EXPIRATION_DIALOG = "pref_hide_expiring_dialog";
    /**
     * Holds the Gson JSON of a PaidSubscription; setPaidSubscriptionValues writes it and
     * getPaidSubscription, the quota getters and the paid-subscription date getters all parse it
     * again on each call. signOut leaves this key in place.
     */
    public static final String PREF_USER_SUBSCRIPTION = "pref_user_subscription";
    public static final String PREF_DISPLAY_PRO_EXPIRING_WARNING = "pref_expiring";
    public static final String PREF_USER_INFOS = "pref_user_infos";
    public static final String PREF_USER_WEBSITE = "pref_user_website";
    public static final String PREF_USER_PHYSICAL_ADDRESS = "pref_user_physical_address";
    public static final String PREF_USER_FAV_CATEGORIES = "pref_user_selling_categories";
    public static final String PREF_USER_FBK_PAGE = "pref_user_facebook";
    public static final String PREF_USER_IG_PAGE = "pref_user_instagram";

    /**
     * May be null; getSharedPreferences then falls back to the application singleton's context,
     * which resolves to the same default preferences file.
     */
    private Context context;
    /**
     * Key under which the last contact-panel display time is kept as epoch milliseconds.
     */
    private String contactInfoPanelLastShownKey = "pref_contact_info_panel_last_shown";

    /**
     * Key for the country display name, shared by setUserCountry, getUserCountry and
     * getCountryFullName, so all three must keep using this field.
     */
    private static String countryNameKey = "country_name";

    /**
     * Only stores the context; no preference is read or written until an accessor runs.
     */
    public AccountUtilsImpl(Context context) {
        this.context = context;
    }

    /**
     * Maps a server error status to an action: one status signs the user out locally, every other
     * status hands control back to the caller through the optional callback.
     */
    @Override
    public void parseError(final String errorStatus, Runnable runnable) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric status, so
        // callers must pass a decimal string such as "4".
        switch (Integer.parseInt(errorStatus)) {
            // Status 4 clears the local session through signOut and does not run the callback.
            case 4:
                LOGD(TAG, "Cet utilisateur n'existe pas");
                signOut();
                break;

            default:
                // A null runnable is allowed; the status is then ignored.
                if (runnable != null){
                    runnable.run();
                }
                break;
        }
    }

    /**
     * Every accessor in this class goes through here, so all keys share one file whichever context
     * the instance was built with.
     */
    @Override
    public SharedPreferences getSharedPreferences() {
        if (context == null) {
            return PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Defaults to false until setUserMonetizationEnable runs, which setUserAccountPrefs does on
     * each login; signOut removes the key.
     */
    @Override
    public boolean isUserMonetizationEnable() {
        return getSharedPreferences().getBoolean("is_user_monetization_enable", false);
    }

    @Override
    public void setUserMonetizationEnable(boolean isEnabled) {
        getSharedPreferences().edit().putBoolean("is_user_monetization_enable", isEnabled).apply();
    }

    /**
     * Returns 3 when setDefaultAllowedPhoto has never been called; setUserAccountPrefs overwrites
     * it with the value copied from the server response.
     */
    @Override
    public int getDefaultAllowedPhoto(){
        return getSharedPreferences().getInt("pref_default_allowed_photo_enable", 3);
    }

    /**
     * Written from the user's country in setUserAccountPrefs, and only when that country is
     * non-null.
     */
    @Override
    public boolean isCountryMonetizationEnable() {
        return getSharedPreferences().getBoolean("is_country_monetization_enable", false);
    }

    @Override
    public void setCountryMonetizationEnable(boolean isEnabled) {
        getSharedPreferences().edit().putBoolean("is_country_monetization_enable", isEnabled).apply();
    }

    @Override
    public boolean isUserCountryProEnabled() {
        return getSharedPreferences().getBoolean("user_country_pro_enabled", false);
    }

    @Override
    public void setUserCountryProEnabled(boolean isEnabled) {
        getSharedPreferences().edit().putBoolean("user_country_pro_enabled", isEnabled).apply();
    }

    /**
     * setUserAccountPrefs writes the same country value here and under
     * PREF_USER_HAS_PAID_SUBSCRIPTION_ENABLED, so both agree after a login; signOut removes only
     * the latter.
     */
    @Override
    public boolean isUserCountryPaidSubscriptionEnabled() {
        return getSharedPreferences().getBoolean("user_country_paid_subscription_enabled", false);
    }

    @Override
    public void setUserCountryPaidSubscriptionEnabled(boolean isEnabled) {
        getSharedPreferences().edit().putBoolean("user_country_paid_subscription_enabled", isEnabled).apply();
    }

    /**
     * putBoolean takes a primitive, so a null Boolean here is unboxed and throws
     * NullPointerException.
     */
    @Override
    public void setUserMigratedPaidSubscription(Boolean userMigrated) {
        getSharedPreferences().edit().putBoolean(PREF_USER_MIGRATED, userMigrated).apply();
    }

    /**
     * Boxed only in its signature; the default false means it never returns null.
     */
    @Override
    public Boolean isUserMigratedPaidSubscription() {
        return getSharedPreferences().getBoolean(PREF_USER_MIGRATED, false);
    }

    @Override
    public boolean isCountryFinanceable() {
        return getSharedPreferences().getBoolean(PREF_COUNTRY_FINANCEABLE, false);
    }

    @Override
    public void setCountryFinanceable(boolean financeable) {
        getSharedPreferences().edit().putBoolean(PREF_COUNTRY_FINANCEABLE, financeable).apply();
    }

    @Override
    public void setIsProSubscriptionEnabled(boolean isProSubscriptionEnabled) {
        getSharedPreferences().edit().putBoolean(PREF_USER_HAS_PRO_SUBSCRIPTION_ENABLED, isProSubscriptionEnabled).apply();
    }

    @Override
    public boolean isProSubscriptionEnabled() {
        return getSharedPreferences().getBoolean(PREF_USER_HAS_PRO_SUBSCRIPTION_ENABLED, false);
    }

    @Override
    public void setIsPaidSubscriptionEnabled(boolean isPaidSubscriptionEnabled) {
        getSharedPreferences().edit().putBoolean(PREF_USER_HAS_PAID_SUBSCRIPTION_ENABLED, isPaidSubscriptionEnabled).apply();
    }

    @Override
    public boolean isPaidSubscriptionEnabled() {
        return getSharedPreferences().getBoolean(PREF_USER_HAS_PAID_SUBSCRIPTION_ENABLED, false);
    }

    /**
     * Set from the subscription's expiration object in setUserPaidSubscriptionInfos, and forced to
     * false by setUserAccountPrefs when the user has no subscription.
     */
    @Override
    public void setIsPaidSubscriptionActive(boolean isPaidSubscriptionActive) {
        getSharedPreferences().edit().putBoolean(PREF_USER_HAS_ACTIVE_PAID_SUBSCRIPTION, isPaidSubscriptionActive).apply();
    }

    @Override
    public boolean isPaidSubscriptionActive() {
        return getSharedPreferences().getBoolean(PREF_USER_HAS_ACTIVE_PAID_SUBSCRIPTION, false);
    }

    @Override
    public void setIsPaidSubscriptionExpired(boolean isPaidSubscriptionExpired) {
        getSharedPreferences().edit().putBoolean(PREF_USER_HAS_EXPIRED_PAID_SUBSCRIPTION, isPaidSubscriptionExpired).apply();
    }

    @Override
    public boolean isPaidSubscriptionExpired() {
        return getSharedPreferences().getBoolean(PREF_USER_HAS_EXPIRED_PAID_SUBSCRIPTION, false);
    }

    /**
     * Stores the vertical as a string despite the "Is" prefix; getPaidSubscriptionVertical reads
     * it back with an empty-string default.
     */
    @Override
    public void setIsPaidSubscriptionVertical(String paiSubscriptionVertical) {
        getSharedPreferences().edit().putString(PREF_USER_PS_VERTICAL, paiSubscriptionVertical).apply();
    }

    /**
     * Returns false when no pro expiry date is stored or when parsing it yields null; true only
     * once the current time is strictly past the parsed date, so at the exact expiry instant it is
     * still false.
     */
    @Override
    public boolean isProExpired() {
        if (getProSubscriptionExpDate() == null) {
            return false;
        }

        // Uses the same TimeUtils clock as timeRemainingForSubscription so that both methods agree
        // about the current moment.
        long now = TimeUtils.getCurrentDateTimeStamp().getTime();

        Date proSubscriptionExpirationDate = TimeUtils.parseTimestamp(getProSubscriptionExpDate());

        return proSubscriptionExpirationDate != null && now > proSubscriptionExpirationDate.getTime();
    }

    /**
     * Milliseconds until the stored pro expiry date: positive before it, negative after it, and 0
     * when the parsed date is null.
     */
    @Override
    public long timeRemainingForSubscription() {
        long now = TimeUtils.getCurrentDateTimeStamp().getTime();

        Date proSubscriptionExpirationDate = TimeUtils.parseTimestamp(getProSubscriptionExpDate());

        if (proSubscriptionExpirationDate == null) {
            return 0;
        }

        return proSubscriptionExpirationDate.getTime() - now;
    }

    /**
     * Converts the remaining time into truncated whole days: 36 hours left gives 1, 20 hours left
     * gives 0, which is the same result as a missing date, and any past expiry gives -1.
     */
    @Override
    public int daysRemainingForSubscription() {
        long timeRemaining = timeRemainingForSubscription();

        if (timeRemaining > 0) {
            return (int) TimeUnit.MILLISECONDS.toDays(timeRemaining);
        }

        if (timeRemaining == 0) {
            return 0;
        }

        return -1;
    }

    /**
     * Answers as text: "-1" when the pro subscription has not expired or no date is stored, "0"
     * during the first 24 hours after expiry, and otherwise the truncated number of days, so an
     * expiry 50 hours ago gives "2".
     */
    @Override
    public String getDaysSinceLastExpiration() {
        if (!isProExpired()) {
            return "-1";
        }

        // isProExpired returned true only after parsing this same value to a non-null date, so the
        // subtraction below cannot see a null date.
        Date proSubscriptionExpirationDate = TimeUtils.parseTimestamp(getProSubscriptionExpDate());

        long differenceInMilliSeconds = TimeUtils.getCurrentDateTimeStamp().getTime() - proSubscriptionExpirationDate.getTime();

        if (TimeUnit.MILLISECONDS.toHours(differenceInMilliSeconds) < 24) {
            return "0";
        }

        return String.valueOf(TimeUnit.MILLISECONDS.toDays(differenceInMilliSeconds));
    }

    /**
     * Reads the "profile_complete" claim from the stored JWT rather than from preferences, so it
     * needs a stored token and returns true only when the claim reads as the integer 1.
     * isUserProfileComplete reads the separately stored flag instead.
     */
    @Override
    public Boolean isProfileComplete() {
        JWT jwt = new JWT(getJWToken());
        Claim isUserProfileComplete = jwt.getClaim("profile_complete");
        return isUserProfileComplete.asInt() == 1;
    }

    /**
     * Reflects the active flag that setUserAccountPrefs copies from the server; false when never
     * written.
     */
    @Override
    public boolean isUserActive() {
        return getSharedPreferences().getBoolean(PREF_USER_ACTIVE_STATUS, false);
    }

    /**
     * The audience check only sets 1 provisionally; whenever the token carries an expiry, the
     * expiry comparison overwrites the status, so a foreign audience with a future expiry still
     * yields 1 and a matching audience with a past expiry yields 0. Only a token without an expiry
     * depends on the audience alone.
     */
    @Override
    public int jwtExpiryStatus() {
        // 1: valid, 0: expired, -1: no token or status unknown
        int status = -1;
        // A null or empty stored token skips all decoding and keeps the status at -1.
        if (!TextUtils.isEmpty(getJWToken())) {
            JWT jwt = new JWT(getJWToken());
            boolean isAppMatching = false;
            // The expected audience comes from the client_app_id string resource, read through the
            // application singleton's context.
            String appID = CoinAfriqueApplication.instance.getContext().getString(R.string.client_app_id);

            List<String> audience = jwt.getAudience();
            // A token with no audience list, or an empty one, leaves isAppMatching false and the
            // status at -1 unless an expiry is present.
            if (audience != null && !audience.isEmpty()) {
                for (String app :
                        audience) {
                    if (app.equals(appID)) {
                        isAppMatching = true;
                        break;
                    }
                }
            }

            if (isAppMatching) {
                status = 1;
            }

            // The expiry is compared after conversion with DateUtils.getJWTUnixTimeStamp against
            // DateUtils.getCurrentTimeStamp; strictly greater means valid, so a token whose expiry
            // equals the current timestamp already counts as expired.
            Date tokenExpiryDate = jwt.getExpiresAt();
            if (tokenExpiryDate != null) {
                if (DateUtils.getJWTUnixTimeStamp(tokenExpiryDate) > DateUtils
                        .getCurrentTimeStamp()) {
                    status = 1;
                } else {
                    status = 0;
                }
            }
        }

        return status;
    }

    /**
     * Needs both a non-empty account name and a JWT status of exactly 1, so a stored name with an
     * expired token (0) or with no token (-1) is not authenticated.
     */
    @Override
    public boolean isAuthenticated() {
        return !TextUtils.isEmpty(getAccountName()) && jwtExpiryStatus() == 1;
    }

    @Override
    public boolean isIntercomAuthSuccessful() {
        return getSharedPreferences().getBoolean("pref_intercom_auth", false);
    }

    @Override
    public void setIntercomAuthSuccessful(boolean isDone) {
        getSharedPreferences().edit().putBoolean("pref_intercom_auth", isDone).apply();
    }

    /**
     * Set after a Firebase sign-in attempt; signOut removes it so the next session starts from
     * false.
     */
    @Override
    public boolean isFirebaseAuthSuccessful() {
        return getSharedPreferences().getBoolean(PREF_FIREBASE_AUTH, false);
    }

    @Override
    public void setFirebaseAuthSuccess(boolean isSuccess) {
        getSharedPreferences().edit().putBoolean(PREF_FIREBASE_AUTH, isSuccess).apply();
    }

    @Override
    public boolean isFirebaseProfileDeleted() {
        return getSharedPreferences().getBoolean(PREF_FIREBASE_DELETED_PROFILE, false);
    }

    @Override
    public void setFirebaseProfileDeleted(boolean isFirebaseProfileDeleted) {
        getSharedPreferences().edit().putBoolean(PREF_FIREBASE_DELETED_PROFILE, isFirebaseProfileDeleted).apply();
    }

    /**
     * Does nothing unless both an authentication provider and a JWT are stored. With provider
     * "phone" the renewal always starts, because isAccountKitTokenExpired always returns true,
     * while an unrecognised provider never starts it. The two false flags are passed to the
     * silent-login service unchanged.
     */
    @Override
    public void attemptTokenRenew() {
        if (!TextUtils.isEmpty(getAuthenticationProvider()) && !TextUtils.isEmpty(getJWToken())) {
            // Check session expiry
            if (isSessionExpiring(getAuthenticationProvider())) {
                // session is expiring so renew it with a silent login
                SilentLoginIntentService.startSilentLogin(CoinAfriqueApplication.instance.getContext(), getAuthenticationProvider(), false, false);
            }
        }
    }

    @Override
    public void setFirstname(String firstname) {
        // Writes the name to the debug log before storing it.
        LOGD(TAG, "User's name " + firstname);
        getSharedPreferences().edit().putString(PREF_USER_FIRST_NAME, firstname).apply();
    }

    @Override
    public String getFirstname() {
        return getSharedPreferences().getString(PREF_USER_FIRST_NAME, "");
    }

    /**
     * Returns -1 when no status has been stored; signOut removes the key so the default comes back
     * after logout.
     */
    @Override
    public int getLogOutStatus() {
        return getSharedPreferences().getInt(PREF_LOGOUT_STATUS, -1);
    }

    @Override
    public void setLogOutStatus(int logOutStatus) {
        getSharedPreferences().edit().putInt(PREF_LOGOUT_STATUS, logOutStatus).apply();
    }

    /**
     * The account name is what isAuthenticated and isMe check; setFacebookUserMail and
     * setGoogleUserMail also overwrite this key with the mail they receive.
     */
    @Override
    public void setAccountName(String accountName) {
        LOGD(TAG, "Account Name " + accountName);
        getSharedPreferences().edit().putString(PREF_ACCOUNT_NAME, accountName).apply();

    }

    /**
     * Defaults to null rather than an empty string, so callers must check for null; isMe and
     * isAuthenticated do so through TextUtils.isEmpty.
     */
    @Override
    public String getAccountName() {
        return getSharedPreferences().getString(PREF_ACCOUNT_NAME, null);
    }

    /**
     * Kept under "user_password"; signOut removes it and the getter then returns an empty string.
     */
    @Override
    public void setAccountPassword(String accountPassword) {
        getSharedPreferences().edit().putString("user_password", accountPassword).apply();
    }

    @Override
    public String getAccountPassword() {
        return getSharedPreferences().getString("user_password", "");
    }

    /**
     * Stored under "user_session_status" with default 0; both signOut and completeUserMigration
     * remove it.
     */
    @Override
    public void setAccountStatus(int accountStatus) {
        getSharedPreferences().edit().putInt("user_session_status", accountStatus).apply();
    }

    @Override
    public int getAccountStatus() {
        return getSharedPreferences().getInt("user_session_status", 0);
    }

    /**
     * Returns an empty string when unset. The values compared elsewhere in this class are
     * "facebook", "google", "username" and "phone". signOut leaves this key, but attemptTokenRenew
     * also needs the JWT, which signOut removes, so no renewal follows a sign-out.
     */
    @Override
    public String getAuthenticationProvider() {
        return getSharedPreferences().getString("authentication_provider", "");
    }

    @Override
    public void setAuthenticationProvider(String provider) {
        getSharedPreferences().edit().putString("authentication_provider", provider).apply();
    }

    /**
     * Stored under "user_email"; setUserAccountPrefs writes it only when the user has an email,
     * and signOut removes it.
     */
    @Override
    public void setUserMail(String email) {
        getSharedPreferences().edit().putString("user_email", email).apply();
    }

    @Override
    public String getUserMail() {
        return getSharedPreferences().getString("user_email", null);
    }

    @Override
    public String getUserPhoto() {
        return getSharedPreferences().getString(PREF_USER_PHOTO, "");
    }

    @Override
    public void setUserPhoto(String userPhoto) {
        LOGD(TAG, "User Photo : " + userPhoto);
        getSharedPreferences().edit().putString(PREF_USER_PHOTO, userPhoto).apply();

    }

    /**
     * isAuthenticatedWithFacebook only tests that this stored name is non-empty.
     */
    @Override
    public void setFacebookUsername(String userName) {
        getSharedPreferences().edit().putString(PREF_FACEBOOK_ACCOUNT_NAME, userName).apply();
    }

    @Override
    public String getFacebookAccountName() {
        return getSharedPreferences().getString(PREF_FACEBOOK_ACCOUNT_NAME, null);
    }

    @Override
    public void setGoogleAccountName(String name) {
        getSharedPreferences().edit().putString(PREF_GOOGLE_ACCOUNT_NAME, name).apply();
    }

    @Override
    public String getGoogleAccountName() {
        return getSharedPreferences().getString(PREF_GOOGLE_ACCOUNT_NAME, null);
    }

    /**
     * Looks only at the stored Google account name, not at any token or expiry, so a stale name
     * still reads as authenticated here.
     */
    @Override
    public boolean isAuthenticatedWithGoogle() {
        return !TextUtils.isEmpty(getGoogleAccountName());
    }

    @Override
    public boolean isAuthenticatedWithFacebook() {
        return !TextUtils.isEmpty(getFacebookAccountName());
    }

    @Override
    public void setFacebookUserId(String facebookUserId) {
        getSharedPreferences().edit().putString(PREF_FACEBOOK_USER_PASSWORD, facebookUserId).apply();
    }

    @Override
    public String getFacebookUserId() {
        return getSharedPreferences().getString(PREF_FACEBOOK_USER_PASSWORD, null);
    }

    /**
     * The mail also becomes the account name, so after this call isMe and isAuthenticated compare
     * against the Facebook mail. Each key goes through its own edit and apply.
     */
    @Override
    public void setFacebookUserMail(String mail) {
        getSharedPreferences().edit().putString(PREF_ACCOUNT_NAME, mail).apply();
        getSharedPreferences().edit().putString(PREF_FACEBOOK_USER_MAIL, mail).apply();
    }

    @Override
    public String getFacebookUserMail() {
        return getSharedPreferences().getString(PREF_FACEBOOK_USER_MAIL, null);
    }

    /**
     * Same effect as setFacebookUserMail: the mail is stored for Google and also replaces the
     * account name.
     */
    @Override
    public void setGoogleUserMail(String mail) {
        getSharedPreferences().edit().putString(PREF_GOOGLE_USER_MAIL, mail).apply();
        getSharedPreferences().edit().putString(PREF_ACCOUNT_NAME, mail).apply();
    }

    @Override
    public String getGoogleUserMail() {
        return getSharedPreferences().getString(PREF_GOOGLE_USER_MAIL, null);
    }

    /**
     * Logs the number at info level before storing it; getPhone reads the same key.
     */
    @Override
    public void setUserPhone(String phone) {
        LOGI(TAG, "User telephone : " + phone);
        getSharedPreferences().edit().putString(PREF_USER_PHONE, phone).apply();
    }

    @Override
    public String getUserPhone() {
        return getSharedPreferences().getString(PREF_USER_PHONE, "");
    }

    /**
     * A null status is ignored and leaves the previously stored flag unchanged.
     */
    @Override
    public void setIsMissingClaim(Boolean status) {
        if (status != null) {
            getSharedPreferences().edit().putBoolean(PREF_IS_CLAIM_MISSING, status).apply();
        }
    }

    @Override
    public Boolean getIsMissingClaim() {
        return getSharedPreferences().getBoolean(PREF_IS_CLAIM_MISSING, false);
    }

    /**
     * Stores a tri-state integer: setUserAccountPrefs writes 1 for verified, 0 for not verified
     * and -1 when the server gave no value, which is also the getter's default.
     */
    @Override
    public void setIsUserMailVerified(int isUseMailVerified) {
        getSharedPreferences().edit().putInt(PREF_IS_EMAIL_VERIFIED, isUseMailVerified).apply();
    }

    @Override
    public int getIsUserMailVerified() {
        return getSharedPreferences().getInt(PREF_IS_EMAIL_VERIFIED, -1);
    }

    @Override
    public void setGoogleUserPassword(String userPassword) {
        getSharedPreferences().edit().putString(PREF_GOOGLE_USER_PASSWORD, userPassword).apply();
    }

    @Override
    public String getGoogleUserPassword() {
        return getSharedPreferences().getString(PREF_GOOGLE_USER_PASSWORD, null);
    }

    /**
     * Kept under "last_login", which getLastLogin reads with a null default and signOut removes.
     */
    @Override
    public void setUserLastLogin(String lastLogin) {
        getSharedPreferences().edit().putString("last_login", lastLogin).apply();
    }

    @Override
    public String getUserRating() {
        return getSharedPreferences().getString(PREF_USER_RATING, "");
    }

    @Override
    public void setUserRating(String rating) {
        getSharedPreferences().edit().putString(PREF_USER_RATING, rating).apply();
    }

    @Override
    public String getUserWhatsAppNumber() {
        return getSharedPreferences().getString(PREF_USER_WHATSAPP, "");
    }

    @Override
    public void setUserWhatsAppNumber(String userWhatsApp) {
        LOGI(TAG, "User whatsapp :" + userWhatsApp);
        getSharedPreferences().edit().putString(PREF_USER_WHATSAPP, userWhatsApp).apply();
    }

    @Override
    public String getUserAddress() {
        return getSharedPreferences().getString(PREF_USER_ADDRESS, "");
    }

    @Override
    public void setUserAddress(String address) {
        LOGI(TAG, "User address : " + address);
        getSharedPreferences().edit().putString(PREF_USER_ADDRESS, address).apply();
    }

    @Override
    public String getBirthday() {
        return getSharedPreferences().getString(PREF_USER_BIRTHDAY, "");
    }

    @Override
    public void setUserBirthday(String birthday) {
        LOGI(TAG, "User birthday : " + birthday);
        getSharedPreferences().edit().putString(PREF_USER_BIRTHDAY, birthday).apply();
    }

    /**
     * putInt takes a primitive, so a null credit throws NullPointerException; the getter returns 0
     * when nothing is stored.
     */
    @Override
    public void setUserCredit(Integer credit) {
        getSharedPreferences().edit().putInt(PREF_USER_CREDIT, credit).apply();

    }

    @Override
    public Integer getUserCredit() {
        return getSharedPreferences().getInt(PREF_USER_CREDIT, 0);
    }

    @Override
    public String getLastLogin() {
        return getSharedPreferences().getString("last_login", null);
    }

    /**
     * Reads the same "country_id" key that setUserCountry writes, returning null when unset, while
     * getUserCountry treats a missing id as empty.
     */
    @Override
    public String getUserCountryId() {
        return getSharedPreferences().getString("country_id", null);
    }

    /**
     * Writes all country fields through one editor so they are applied together. The currency name
     * is written only when present, so a currency name stored for an earlier country stays when
     * the new country has none. A null country only logs an error and changes nothing.
     */
    @Override
    public void setUserCountry(CountryAccessor country) {
        if (country != null) {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putString("country_id", String.valueOf(country.getId()));
            editor.putString(countryNameKey, country.getName());
            editor.putString("country_name_abbr", country.getCode());
            editor.putString("user_country_phone_code", country.getZipCode());
            if (country.getCurrency() != null && !TextUtils.isEmpty(country.getCurrency().getCurrencyName())) {
                editor.putString("country_devise_name", country.getCurrency().getCurrencyName());
            }
            editor.apply();
        } else {
            LogUtils.LOGE(TAG, "Country is null");
        }
    }

    /**
     * Rebuilds a Country from the stored fields and returns null unless both the id and the name
     * are stored. The id was stored with String.valueOf of an int, so Integer.parseInt reads it
     * back; for example an id stored as "12" comes back as 12.
     */
    @Override
    public CountryAccessor getUserCountry() {
        SharedPreferences prefs = getSharedPreferences();

        String countryId = prefs.getString("country_id", "");
        String country = prefs.getString(countryNameKey, "");
        String devise = prefs.getString("country_devise_name", "");
        String phoneCode = prefs.getString("user_country_phone_code", "");
        String countryCode = prefs.getString("country_name_abbr", "");

        if (TextUtils.isEmpty(countryId) || TextUtils.isEmpty(country)) {
            return null;
        }

        CountryAccessor countryAccessor = new Country();

        // Without a stored currency name the result carries only id, name and code; the phone code
        // and the currency are added only in the branch below.
        if (TextUtils.isEmpty(devise)) {
            countryAccessor.setId(Integer.parseInt(countryId));
            countryAccessor.setName(country);
            countryAccessor.setCode(countryCode);
            return countryAccessor;
        }

        countryAccessor.setId(Integer.parseInt(countryId));
        countryAccessor.setCode(countryCode);
        countryAccessor.setName(country);
        countryAccessor.setZipCode(phoneCode);
        // The rebuilt Currency holds only its name, since that is the one currency field
        // setUserCountry stores.
        Currency currency = new Currency();
        currency.setCurrencyName(devise);
        countryAccessor.setCurrency(currency);
        return countryAccessor;
    }

    /**
     * The date must be non-null because its epoch milliseconds are stored directly.
     */
    @Override
    public void setContactInfoPanelLastShown(Date date) {
        getSharedPreferences().edit().putLong(contactInfoPanelLastShownKey, date.getTime()).apply();
    }

    /**
     * Never returns null: when nothing is stored the default 0 yields the epoch date, which makes
     * isContactInfoPanelNeededShown return true.
     */
    @Override
    public Date getContactInfoPanelLastShown() {
        return new Date(getSharedPreferences().getLong(contactInfoPanelLastShownKey, 0));
    }

    @Override
    public Boolean isContactInfoPanelNeededShown() {

        Date lastShownPanelDate = getContactInfoPanelLastShown();

        if (lastShownPanelDate == null){
            return true;
        }else {

            // Getting Todays Date
            Date todaysDate = new Date();
            long timeDifference = todaysDate.getTime() - lastShownPanelDate.getTime();

            // Number of days between the dates
            long days = TimeUnit.DAYS.convert(timeDifference, TimeUnit.MILLISECONDS);
            // TimeUnit.DAYS.convert truncates, so the panel is due only after more than 7 whole
            // days: 7 days and 23 hours gives 7 and false, 8 days gives true, and a never-shown
            // panel at the epoch gives true.
            return days > 7;
        }
    }



    /**
     * Requires country code, country name and phone code to be non-empty; the currency is not part
     * of the check.
     */
    @Override
    public boolean isCountryInfosFullyProvided() {
        return !TextUtils.isEmpty(getCountryCodeName()) &&
                !TextUtils.isEmpty(getCountryFullName()) &&
                !TextUtils.isEmpty(getPhoneCode()) ;
    }

    /**
     * Parses the remote-config value as a JSON list of banners with Gson and returns true at the
     * first banner whose countries list contains the stored country code in lower case, so a
     * stored "CI" matches an entry "ci". Each parsed banner must have a non-null countries list,
     * since isEmpty is called on it directly.
     */
    @Override
    public boolean isCreditPackPromoBannerAvailableForCountry() {
        String bannersAsJson = CoinAfriqueApplication.instance.getRemoteConfig().getString("creditpack_promo_banner_app");
        // An empty remote-config value skips parsing and the method returns false.
        if (bannersAsJson != null && !bannersAsJson.isEmpty()) {
            Type bannerListType = new TypeToken<ArrayList<CreditPackPromoBanner>>() {
            }.getType();
            List<CreditPackPromoBanner> banners = new Gson().fromJson(bannersAsJson, bannerListType);
            if (banners != null && !banners.isEmpty()) {
                for (CreditPackPromoBanner banner : banners) {
                    if (!banner.getCountries().isEmpty()
                            && banner.getCountries().contains(getCountryCodeName().toLowerCase())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Case-insensitive comparison of the given country's code with the stored code; the given
     * country and its code must be non-null.
     */
    @Override
    public boolean checkCountry(CountryAccessor currentCountry) {
        String userCountry = getCountryCodeName();
        return currentCountry.getCode().equalsIgnoreCase(userCountry);
    }

    /**
     * Returns an empty string when no country has been stored, which makes checkCountry and
     * isCountryInfosFullyProvided fail.
     */
    @Override
    public String getCountryCodeName() {
        return getSharedPreferences().getString("country_name_abbr", "");
    }

    @Override
    public String getCountryFullName() {
        return getSharedPreferences().getString(countryNameKey, "");
    }

    @Override
    public String getPhoneCode() {
        return getSharedPreferences().getString("user_country_phone_code", "");
    }

    /**
     * Reads the same key as getUserPhone, with the same empty-string default.
     */
    @Override
    public String getPhone() {
        return getSharedPreferences().getString(PREF_USER_PHONE, "");
    }

    /**
     * Copies the list into an ArrayList before serializing, so the JSON shape does not depend on
     * the concrete list type passed in.
     */
    private String serializeFavoriteCategories(List<APISignUpResponse.FavoriteCategories> categories) {
        Gson gson = new Gson();
        return gson.toJson(new ArrayList<>(categories));
    }

    /**
     * A missing key passes an empty string to Gson, whose fromJson returns null for empty input,
     * so the caller can receive null; malformed JSON is caught and becomes an empty list.
     */
    private List<APISignUpResponse.FavoriteCategories> loadFavoriteCategories() {
        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences();
        String json = prefs.getString(PREF_USER_FAV_CATEGORIES, "");
        try {
             return gson.fromJson(json, new TypeToken<List<APISignUpResponse.FavoriteCategories>>(){}.getType());
        }catch (Exception e){
            return new ArrayList<>();
        }
    }

    /**
     * A null argument leaves all stored vendor data untouched. Otherwise the five text fields are
     * overwritten, and Android's putString with a null value removes that key.
     */
    @Override
    public void setVendorInfos(APISignUpResponse.VendorInfos vendorInfos) {
        if (vendorInfos != null){
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putString(PREF_USER_INFOS, vendorInfos.getAbout());
            editor.putString(PREF_USER_WEBSITE, vendorInfos.getWebsite());
            editor.putString(PREF_USER_PHYSICAL_ADDRESS, vendorInfos.getPhysical_address());
            editor.putString(PREF_USER_FBK_PAGE, vendorInfos.getFacebook());
            editor.putString(PREF_USER_IG_PAGE, vendorInfos.getInstagram());
            // A null or empty category list removes the stored categories, so getVendorData
            // afterwards sees none.
            if (vendorInfos.getCategories() != null && vendorInfos.getCategories().size() > 0) {
                editor.putString(PREF_USER_FAV_CATEGORIES, serializeFavoriteCategories(vendorInfos.getCategories()));
            } else {
                editor.remove(PREF_USER_FAV_CATEGORIES);
            }
            editor.apply();
        }
    }

    /**
     * Always returns a new, non-null VendorInfos built from the stored keys, with empty strings
     * for missing text fields and the result of loadFavoriteCategories for the categories.
     */
    @Override
    public APISignUpResponse.VendorInfos getVendorData() {
        SharedPreferences siteLocalSessionInfo = getSharedPreferences();
        String about = siteLocalSessionInfo.getString(PREF_USER_INFOS, "");
        String website = siteLocalSessionInfo.getString(PREF_USER_WEBSITE, "");
        String facebook = siteLocalSessionInfo.getString(PREF_USER_FBK_PAGE, "");
        String instagram = siteLocalSessionInfo.getString(PREF_USER_IG_PAGE, "");
        String physical_address = siteLocalSessionInfo.getString(PREF_USER_PHYSICAL_ADDRESS, "");
        List<APISignUpResponse.FavoriteCategories> categories = loadFavoriteCategories();
        APISignUpResponse.VendorInfos vendorInfos = new APISignUpResponse.VendorInfos();

        vendorInfos.setAbout(about);
        vendorInfos.setAbout(about);
        vendorInfos.setWebsite(website);
        vendorInfos.setFacebook(facebook);
        vendorInfos.setInstagram(instagram);
        vendorInfos.setCategories(categories);
        vendorInfos.setPhysical_address(physical_address);

        return vendorInfos;
    }


    /**
     * Clears the local session: the notification token is dropped for the current user id, then
     * most per-user keys are removed one apply at a time and the Firebase database goes offline.
     * Country fields, the authentication provider, PREF_AUTH_TOKEN and the stored PaidSubscription
     * JSON are not among the removed keys, so they survive a sign-out.
     */
    @Override
    public void signOut() {
        LOGD(TAG, "Signing Out");

        String authenticationProvider = getAuthenticationProvider();
        if (!"facebook".equals(authenticationProvider) && !"google".equals(authenticationProvider)) {
            "username".equals(authenticationProvider);
        }

        // Runs before the PREF_USER_ID removal below, because getUserId must still find the id for
        // the token to be removed.
        FirebaseDatabaseHelper.removeNotificationToken(getUserId());

        getSharedPreferences().edit().remove(PREF_ACCOUNT_NAME).apply();
        getSharedPreferences().edit().remove(PREF_USER_FIRST_NAME).apply();
        getSharedPreferences().edit().remove("user_email").apply();
        getSharedPreferences().edit().remove(PREF_USER_PHOTO).apply();
        getSharedPreferences().edit().remove(PREF_USER_BIRTHDAY).apply();
        getSharedPreferences().edit().remove(PREF_USER_ID).apply();
        getSharedPreferences().edit().remove(PREF_USER_RATING).apply();
        getSharedPreferences().edit().remove(PREF_USER_ADDRESS).apply();
        getSharedPreferences().edit().remove(PREF_USER_PHONE).apply();
        getSharedPreferences().edit().remove(PREF_USER_CREDIT).apply();
        getSharedPreferences().edit().remove(PREF_USER_IS_CONNECTED_WITH_SOCIAL).apply();
        getSharedPreferences().edit().remove(PREF_FIREBASE_AUTH).apply();
        getSharedPreferences().edit().remove(PREF_FIREBASE_DELETED_PROFILE).apply();
        getSharedPreferences().edit().remove(PREF_SOCIAL_TOKEN).apply();
        getSharedPreferences().edit().remove(PREF_LOGOUT_STATUS).apply();
        getSharedPreferences().edit().remove(PREF_IS_EMAIL_VERIFIED).apply();
        getSharedPreferences().edit().remove("last_login").apply();
        // Removing "user_jwt" is what makes jwtExpiryStatus return -1 and isAuthenticated return
        // false afterwards.
        getSharedPreferences().edit().remove("user_jwt").apply();
        getSharedPreferences().edit().remove(PREF_SHOULD_REFRESH_PRIVATE_PROFILE).apply();
        getSharedPreferences().edit().remove(PREF_IS_CLAIM_MISSING).apply();
        getSharedPreferences().edit().remove("user_session_status").apply();
        getSharedPreferences().edit().remove("user_password").apply();
        getSharedPreferences().edit().remove(PREF_SHOULD_REFRESH_FAVORITE_TAB).apply();
        getSharedPreferences().edit().remove(PREF_SHOULD_REFRESH_HOME_TAB_UI).apply();
        getSharedPreferences().edit().remove("has_email").apply();
        getSharedPreferences().edit().remove("googleUserId").apply();
        getSharedPreferences().edit().remove("googleMail").apply();
        getSharedPreferences().edit().remove("is_profile_complete").apply();
        getSharedPreferences().edit().remove(PREF_USER_HAS_ACTIVE_PRO_ACCOUNT).apply();
        getSharedPreferences().edit().remove(PREF_USER_HAS_PRO_SUBSCRIPTION_ENABLED).apply();
        getSharedPreferences().edit().remove(PREF_USER_HAS_PAID_SUBSCRIPTION_ENABLED).apply();
        getSharedPreferences().edit().remove(PREF_USER_HAS_ACTIVE_PAID_SUBSCRIPTION).apply();
        getSharedPreferences().edit().remove(PREF_USER_HAS_EXPIRED_PAID_SUBSCRIPTION).apply();
        getSharedPreferences().edit().remove(PREF_USER_PAID_SUBSCRIPTION_INFOS).apply();
        getSharedPreferences().edit().remove(PREF_USER_PS_NAME).apply();
        getSharedPreferences().edit().remove(PREF_USER_PS_DURATION).apply();
        getSharedPreferences().edit().remove(PREF_USER_PS_END).apply();
        getSharedPreferences().edit().remove(PREF_USER_PRO_SUBSCRIPTION_EXP_DATE).apply();
        getSharedPreferences().edit().remove(PREF_USER_INFOS).apply();
        getSharedPreferences().edit().remove(PREF_USER_WEBSITE).apply();
        getSharedPreferences().edit().remove(PREF_USER_FBK_PAGE).apply();
        getSharedPreferences().edit().remove(PREF_USER_IG_PAGE).apply();
        getSharedPreferences().edit().remove(PREF_USER_PHYSICAL_ADDRESS).apply();
        getSharedPreferences().edit().remove(PREF_USER_FAV_CATEGORIES).apply();
        // The Firebase Realtime Database client disconnects here, in the middle of the key
        // removals.
        FirebaseDatabase.getInstance().goOffline();
        getSharedPreferences().edit().remove("is_user_monetization_enable").apply();
        getSharedPreferences().edit().remove("is_pro_verified").apply();
    }

    @Override
    public void setUserHasEmail(boolean hasEmail) {
        getSharedPreferences().edit().putBoolean("has_email", hasEmail).apply();
    }

    /**
     * The name, country and email claim flags are combined by setUserAccountPrefs into
     * PREF_IS_CLAIM_MISSING.
     */
    @Override
    public void setIsNameClaim(boolean hasClaimName) {
        getSharedPreferences().edit().putBoolean("claim_name", hasClaimName).apply();
    }

    @Override
    public void setIsCountryClaim(boolean hasClaimcountry) {
        getSharedPreferences().edit().putBoolean("claim_country", hasClaimcountry).apply();
    }

    @Override
    public void setIsEmailClaim(boolean hasClaimEmail) {
        getSharedPreferences().edit().putBoolean("claim_email", hasClaimEmail).apply();
    }

    @Override
    public void setIsVerifyEmail(boolean isVerify) {
        getSharedPreferences().edit().putBoolean("verify_email", isVerify).apply();
    }

    /**
     * Returns null when no activation token has been stored.
     */
    @Override
    public String getActivationToken() {
        return getSharedPreferences().getString("activation_token", null);
    }

    @Override
    public boolean isNameClaim() {
        return getSharedPreferences().getBoolean("claim_name", false);
    }

    @Override
    public boolean isCountryClaim() {
        return getSharedPreferences().getBoolean("claim_country", false);
    }

    @Override
    public boolean isEmailClaim() {
        return getSharedPreferences().getBoolean("claim_email", false);
    }

    @Override
    public boolean isVerifyEmail() {
        return getSharedPreferences().getBoolean("verify_email", false);
    }

    @Override
    public boolean getUserHasEmail() {
        return getSharedPreferences().getBoolean("has_email", false);
    }

    @Override
    public void setActivationToken(String token) {
        getSharedPreferences().edit().putString("activation_token", token).apply();
    }

    /**
     * True when the Facebook SDK has no current access token or when that token reports itself
     * expired.
     */
    @Override
    public boolean isFacebookSessionExpired() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken == null || accessToken.isExpired();
    }

    /**
     * Always true, so isSessionExpiring treats every "phone" session as expiring and
     * attemptTokenRenew always starts a silent login for it.
     */
    @Override
    public boolean isAccountKitTokenExpired() {
        return true;
    }

    /**
     * Decodes the given token's expiry; the token must decode as a JWT. A token without an expiry
     * counts as not expired, and one whose expiry is at or before the current timestamp counts as
     * expired. The expiry is logged at error level.
     */
    @Override
    public boolean isGoogleSessionExpired(String token) {
        boolean isAccessTokenIsExpired = false;
        // Decode token for expiry time
        // Get expiry date
        Date parsedExpiryDate = new JWT(token).getExpiresAt();
        if (parsedExpiryDate != null) {
            LOGE(TAG, "Google Expiry date: " + DateUtils.formatAsIso8601(parsedExpiryDate));
            if (DateUtils.getCurrentTimeStamp() >= DateUtils
                    .getJWTUnixTimeStamp(parsedExpiryDate)) {
                isAccessTokenIsExpired = true;
            }
        }
        return isAccessTokenIsExpired;
    }

    @Override
    public boolean isSessionExpiring(String authProvider) {
        // Switching on a String throws NullPointerException for null, so callers must pass a
        // non-null provider; attemptTokenRenew passes only non-empty ones.
        switch (authProvider) {
            case "facebook":
                // Check if there is an active facebook session
                return isFacebookSessionExpired();
            case "google":

                // Google sessions are judged by the stored social token, not by the app JWT.
                return isGoogleSessionExpired(getSocialToken());
            case "username":
                // Only an expired JWT (status 0) counts; a missing token (-1) does not.
                return jwtExpiryStatus() == 0;
            case "phone":
                return isAccountKitTokenExpired();
            default:
                return false;
        }
    }

    /**
     * Returns null when absent; jwtExpiryStatus, isProfileComplete and attemptTokenRenew all
     * depend on this value.
     */
    @Override
    public String getJWToken() {
        return getSharedPreferences().getString("user_jwt", null);
    }

    /**
     * The deviceId argument is not used; only the token is stored, and a null token removes the
     * key.
     */
    @Override
    public void setJWToken(String token, String deviceId) {
        LOGD(TAG, "Auth Token updated");
        getSharedPreferences().edit().putString("user_jwt", token).apply();
    }

    /**
     * Clears both the JWT and the separate auth token, after which jwtExpiryStatus returns -1 and
     * isAuthenticated returns false.
     */
    @Override
    public void invalidateAuthToken() {
        setJWToken(null, null);
        if (!TextUtils.isEmpty(getAuthToken())){
            setAuthToken(null);
        }
    }

    @Override
    public String getAuthToken(){
        return getSharedPreferences().getString(PREF_AUTH_TOKEN, null);
    }

    @Override
    public void setAuthToken(String token){
        getSharedPreferences().edit().putString(PREF_AUTH_TOKEN, token).apply();
    }

    /**
     * Read by isSessionExpiring for Google sessions; signOut removes it.
     */
    @Override
    public String getSocialToken() {
        return getSharedPreferences().getString(PREF_SOCIAL_TOKEN, null);
    }

    @Override
    public void setSocialToken(String token) {
        getSharedPreferences().edit().putString(PREF_SOCIAL_TOKEN, token).apply();
    }

    @Override
    public void setIsConnectedWithSocial(boolean isConnectedWithSocial) {
        getSharedPreferences().edit().putBoolean(PREF_USER_IS_CONNECTED_WITH_SOCIAL, isConnectedWithSocial).apply();
    }

    @Override
    public boolean isConnectedWithSocial() {
        return getSharedPreferences().getBoolean(PREF_USER_IS_CONNECTED_WITH_SOCIAL, false);
    }

    @Override
    public void setAdToPost(String idAd) {
        getSharedPreferences().edit().putString(PREF_PUBLISHED_AD, idAd).apply();
    }

    @Override
    public String getAdToPost() {
        return getSharedPreferences().getString(PREF_PUBLISHED_AD, null);
    }

    /**
     * Pairs with getDontShowAgain through the "hide_confirmation_dialog" key.
     */
    @Override
    public void dontShowAgain(boolean bool) {
        getSharedPreferences().edit().putBoolean("hide_confirmation_dialog", bool).apply();
    }

    /**
     * Stored under "user_detected_country_code", separate from the user's country code; the getter
     * returns an empty string when unset.
     */
    @Override
    public void registerDetectedCountryCode(String countryCode) {
        getSharedPreferences().edit().putString("user_detected_country_code", countryCode).apply();
    }

    @Override
    public String getDetectedCountryCode() {
        return getSharedPreferences().getString("user_detected_country_code", "");
    }

    @Override
    public boolean getDontShowAgain() {
        return getSharedPreferences().getBoolean("hide_confirmation_dialog", false);
    }

    @Override
    public void setShareAdOnFacebook(boolean bool) {
        getSharedPreferences().edit().putBoolean(PREF_SHARE_FACEBOOK, bool).apply();
    }

    @Override
    public boolean getShareAdOnFacebook() {
        return getSharedPreferences().getBoolean(PREF_SHARE_FACEBOOK, false);
    }

    /**
     * The getter returns an empty string when no transaction reference is stored.
     */
    @Override
    public void setTrasactionToVerify(String refTransaction) {
        getSharedPreferences().edit().putString(PREF_TRANSACTION_REF_VERIFY, refTransaction).apply();
    }

    @Override
    public String getTrasactionToVerify() {
        return getSharedPreferences().getString(PREF_TRANSACTION_REF_VERIFY, "");
    }

    /**
     * Stores the enum's integer value, so the argument must be non-null.
     */
    @Override
    public void setStatusSubscription(SubscriptionStatus statusSubscription) {
        getSharedPreferences().edit().putInt(PREF_STATUS_SUBSCRIPTION, statusSubscription.getValue()).apply();
    }

    /**
     * Maps stored values 0 to 5 back to the enum; this switch must stay in step with the numbers
     * SubscriptionStatus.getValue produces. A missing key and any other number both yield
     * TRANSACTION_PROCESSING.
     */
    @Override
    public SubscriptionStatus getStatusSubscription() {
        int statusvalue = getSharedPreferences().getInt(PREF_STATUS_SUBSCRIPTION, 0);
        switch (statusvalue) {
            case 0:
                return SubscriptionStatus.TRANSACTION_PROCESSING;
            case 1:
                return SubscriptionStatus.TRANSACTION_SUCCESS;
            case 2:
                return SubscriptionStatus.TRANSACTION_ERROR;

            case 3:
                return SubscriptionStatus.ACTIVATION_PROCESSING;
            case 4:
                return SubscriptionStatus.ACTIVATION_SUCCESS;
            case 5:
                return SubscriptionStatus.ACTIVATION_ERROR;
        }

        return SubscriptionStatus.TRANSACTION_PROCESSING;
    }

    /**
     * Case-insensitive comparison with the stored account name; with no stored name it is false
     * even when the given name is empty.
     */
    @Override
    public boolean isMe(String name) {
        String accountName = getAccountName();
        return !TextUtils.isEmpty(accountName) && accountName.equalsIgnoreCase(name);
    }

    /**
     * Case-insensitive comparison with the stored user id; false when no id is stored.
     */
    @Override
    public boolean isMeById(String id) {
        String userId = getUserId();
        return userId != null && userId.equalsIgnoreCase(id);
    }

    /**
     * Passes the ad id to EntityUtils as decimal text, for example 42 becomes "42".
     */
    @Override
    public void incrementContact(int adId) {
        EntityUtils.updateAdContact("" + adId);
    }

    /**
     * The key normally holds a string, but if it holds an int, getString throws ClassCastException
     * and the int is returned as text, so a stored int 42 comes back as "42".
     */
    @Override
    public String getUserId() {
        try {
            return getSharedPreferences().getString(PREF_USER_ID, null);
        } catch (ClassCastException ce){
            return String.valueOf(getSharedPreferences().getInt(PREF_USER_ID, -1));
        }
    }

    /**
     * The category and country loaded flags are independent of the user and are not removed by
     * signOut.
     */
    @Override
    public void setCategoryLoaded(boolean categoryLoaded) {
        getSharedPreferences().edit().putBoolean("CATEGORY_LOADED", categoryLoaded).apply();
    }

    @Override
    public void setCountryLoaded(boolean countryLoaded) {
        getSharedPreferences().edit().putBoolean("COUNTRY_LOADED", countryLoaded).apply();
    }

    @Override
    public boolean isCategoryEverLoaded() {
        return getSharedPreferences().getBoolean("CATEGORY_LOADED", false);
    }

    @Override
    public boolean isCountryEverLoaded() {
        return getSharedPreferences().getBoolean("COUNTRY_LOADED", false);
    }

    @Override
    public void setDefaultAllowedPhoto(int allowed_photo_enable) {
        getSharedPreferences().edit().putInt("pref_default_allowed_photo_enable", allowed_photo_enable).apply();
    }

    /**
     * Builds a User from the response without touching preferences, though it does push follower
     * counts and email verification as Firebase Analytics user properties; setUserAccountPrefs
     * must be called to store the result. Returns null when the response has no user object.
     */
    @Override
    public User setUser(@NonNull APISignUpResponse response) {
        APISignUpResponse.ApiUser rawUser = response.getUser();
        if (rawUser == null) return null;

        User user = new User();
        user.setMonetizationEnable(rawUser.getMonetization_enabled());
        user.setToken(response.getToken());
        user.setId(rawUser.getUuid());
        // Optional text fields are copied only when non-empty, so absent fields keep the User's
        // own defaults.
        if (!TextUtils.isEmpty(rawUser.getBirthday())) user.setBirthday(rawUser.getBirthday());
        if (!TextUtils.isEmpty(rawUser.getCountry()))
            user.setCountry(EntityUtils.getRawCountryFromCode(rawUser.getCountry()));
        if (!TextUtils.isEmpty(rawUser.getAddress())) user.setAddress(rawUser.getAddress());
        if (!TextUtils.isEmpty(rawUser.getWhatsappPhone())) user.setWhatsapp(rawUser.getWhatsappPhone());
        if (!TextUtils.isEmpty(rawUser.getGender())) user.setGender(rawUser.getGender());
        user.setCity(String.valueOf(rawUser.getCity()));

        APISignUpResponse.Geolocation geolocation = rawUser.getGeolocation();
        // Coordinates are stored as text, and only when a geolocation object is present.
        if (geolocation != null) {
            user.setLatitude(String.valueOf(geolocation.getLat()));
            user.setLongitude(String.valueOf(geolocation.getLng()));
        }

        APISignUpResponse.ApiSubscription apiSubscription = response.getSubscription();
        // Follower and following counts are set on the User and also reported as Analytics user
        // properties, but only when the response includes a subscription block.
        if (apiSubscription != null) {
            user.setFollowers(apiSubscription.getNbr_followers());
            FirebaseAnalytics.getInstance(CoinAfriqueApplication.instance.getContext()).setUserProperty("user_followers", String.valueOf(apiSubscription.getNbr_followers()));
            user.setFollowings(apiSubscription.getNbr_followings());
            FirebaseAnalytics.getInstance(CoinAfriqueApplication.instance.getContext()).setUserProperty("user_followings", String.valueOf(apiSubscription.getNbr_followings()));
        }
        if (!TextUtils.isEmpty(rawUser.getPhoto()))
            user.setUserMainPhoto(rawUser.getPhoto());
        user.setFirebaseAuthToken(rawUser.getFirebaseToken());
        user.setProfileComplete(rawUser.getProfileComplete());
        user.setProfileCompleteActionsRequired(rawUser.getProfileCompleteActionsRequired());
        if (!TextUtils.isEmpty(rawUser.getPhone())) user.setTelephone(rawUser.getPhone());
        user.setName(rawUser.getName());
        if (!TextUtils.isEmpty(rawUser.getEmail())){
            LogUtils.LOGE(TAG, "Email exists");
            user.setEmail(rawUser.getEmail());
        }
        if (!TextUtils.isEmpty(rawUser.getUsername())) user.setUsername(rawUser.getUsername());
        user.setEmailVerified(rawUser.is_email_verified());
        FirebaseAnalytics.getInstance(CoinAfriqueApplication.instance.getContext()).setUserProperty("is_email_verified", String.valueOf(rawUser.is_email_verified()));
        user.setLastLogin(rawUser.getLast_login());
        user.setRegistrationDate(rawUser.getMember_since());
        user.setCredit(rawUser.getCredit_balance());
        user.setDefaultAllowedPhoto(rawUser.getDefault_allowed_photos());
        user.setActiveUser(rawUser.is_active());
        user.setProAccount(rawUser.is_pro());
        user.setProVerified(rawUser.is_pro_verified());
        user.setProSubscriptionEnabled(rawUser.is_pro_feature_enabled());
        user.setProSubscriptionExpDate(rawUser.getPro_expiration_date());
        user.setVendorInfos(response.getVendor_info());
        // response.getUser() is the same object as rawUser, already checked for null above.
        user.setSubscription(response.getUser().getSubscription());
        user.setMigratedSubscriptions(response.getUser().isMigratedSubscription());
        return user;
    }

    /**
     * Persists a User through the individual setters; a null user is ignored. The order matters:
     * the claim flags are written before setIsMissingClaim reads them back, which works because
     * apply updates the in-memory preferences at once.
     */
    @Override
    public void setUserAccountPrefs(User user) {
        if (user == null) return;

        // Maps the nullable verification flag to the stored tri-state: null becomes -1, true
        // becomes 1 and false becomes 0.
        setIsUserMailVerified(user.getEmailVerified() == null ? -1 : user.getEmailVerified() ? 1 : 0);
        setIsUserProfileComplete(user.isProfileComplete());
        setUserActiveStatus(user.isActiveUser());
        setUserPhone(user.getTelephone());
        setUserCredit(user.getCredit());
        // The JWT is replaced only when both a device id and a token are present; otherwise the
        // previously stored JWT stays.
        if (!TextUtils.isEmpty(PrefsUtils.getDeviceId()) && !TextUtils.isEmpty(user.getToken()))
            setJWToken(user.getToken(), PrefsUtils.getDeviceId());

        // The account name is chosen as email, else username, else telephone; a user with none of
        // the three leaves the stored account name unchanged.
        if (!TextUtils.isEmpty(user.getEmail())) {
            setAccountName(user.getEmail());
            setUserMail(user.getEmail());
            setUserHasEmail(true);
        } else if (!TextUtils.isEmpty(user.getUsername())) {
            setAccountName(user.getUsername());
        } else if (!TextUtils.isEmpty(user.getTelephone())) {
            setAccountName(user.getTelephone());
        }
        if (!TextUtils.isEmpty(user.getName())) setFirstname(user.getName());
        if (!TextUtils.isEmpty(user.getId())) setUserId(user.getId());
        if (!TextUtils.isEmpty(user.getFirebaseAuthToken())) setUserFirebaseToken(user.getFirebaseAuthToken());
        if (!TextUtils.isEmpty(user.getBirthday())) setUserBirthday(user.getBirthday());
        if (!TextUtils.isEmpty(user.getAddress())) setUserAddress(user.getAddress());
        if (!TextUtils.isEmpty(user.getUserMainPhoto())) setUserPhoto(user.getUserMainPhoto());
        if (!TextUtils.isEmpty(user.getRating())) setUserRating(user.getRating());
        if (user.getCountry() != null) setUserCountry(user.getCountry());
        // Without an actions-required object the four claim flags keep their previous values,
        // which then feed the missing-claim flag below.
        if (user.getProfileCompleteActionsRequired() != null) {
            setIsNameClaim(user.getProfileCompleteActionsRequired().isHasClaimName());
            setIsCountryClaim(user.getProfileCompleteActionsRequired().isHasClaimCountry());
            setIsEmailClaim(user.getProfileCompleteActionsRequired().isHasClaimEmail());
            setIsVerifyEmail(user.getProfileCompleteActionsRequired().getVerifyEmail());
        }
        // True when any of the name, country or email claims is set; the verify-email flag does
        // not count.
        setIsMissingClaim((isNameClaim() || isCountryClaim() || isEmailClaim()));
        if (!TextUtils.isEmpty(user.getLastLogin())) setUserLastLogin(user.getLastLogin());
        setUserMonetizationEnable(user.isMonetizationEnable());
        setDefaultAllowedPhoto(user.getDefaultAllowedPhoto());
        // All country-derived flags, and the migrated-subscription flag, are written only when the
        // user has a country.
        if (user.getCountry() != null){
            setCountryMonetizationEnable(user.getCountry().isMonetizationEnable());
            setUserCountryProEnabled(user.getCountry().isProEnabled());
            setUserCountryPaidSubscriptionEnabled(user.getCountry().isPaidSubscriptionEnabled());
            setIsPaidSubscriptionEnabled(user.getCountry().isPaidSubscriptionEnabled());
            setCountryFinanceable(user.getCountry().isFinanceable());
            setUserMigratedPaidSubscription(user.isMigratedSubscriptions());
        }
        setIsActiveProAccount(user.isProAccount());
        setIsUserProVerified(user.isProVerified());
        setIsProSubscriptionEnabled(user.isProSubscriptionEnabled());
        setProSubscriptionExpDate(user.getProSubscriptionExpDate());
        // With a subscription its details are stored; without one only the active flag is reset to
        // false.
        if (user.getSubscription() != null) {
            setUserPaidSubscriptionInfos(user.getSubscription());
        } else {
            setIsPaidSubscriptionActive(false);
        }
        // A null vendor block is ignored by setVendorInfos, so the previous vendor data stays.
        setVendorInfos(user.getVendorInfos());
        // Reports country name, phone, email and ad count to the analytics tracker, and uses the
        // username as the analytics user id.
        FirebaseAnalyticsTracker.getInstance().setUserProperty(user.getCountry() != null ? user.getCountry().getName() : null, user.getTelephone(),null, user.getEmail(), user.getAdNumber());
        FirebaseAnalyticsTracker.getInstance().setUserId(user.getUsername());
    }

    /**
     * Stores the id as a string, which is the type getUserId expects first.
     */
    @Override
    public void setUserId(String userId) {
        getSharedPreferences().edit().putString(PREF_USER_ID, userId).apply();
        LOGI(TAG, "User ID : " + userId);
    }

    @Override
    public void setUserFirebaseToken(String token) {
        getSharedPreferences().edit().putString(PREF_USER_FIREBASE_TOKEN, token).apply();
        LOGI(TAG, "User Firebase Token updated");
    }

    /**
     * Returns an empty string when no Firebase token has been stored.
     */
    @Override
    public String getUserFirebaseToken() {
        return getSharedPreferences().getString(PREF_USER_FIREBASE_TOKEN, "");
    }

    @Override
    public void setUserActiveStatus(boolean status) {
        getSharedPreferences().edit().putBoolean(PREF_USER_ACTIVE_STATUS, status).apply();
    }

    @Override
    public void setLatestNamePaisSubscription(@Nullable String nameSubscription) {
        getSharedPreferences().edit().putString(PREF_LATEST_NAME_SUBSCRIPTION, nameSubscription).apply();
    }

    /**
     * A null subscription removes the stored JSON; otherwise the whole object is serialized with
     * Gson and stored under PREF_USER_SUBSCRIPTION.
     */
    @Override
    public void setPaidSubscriptionValues(@Nullable PaidSubscription paidSubscription) {
        SharedPreferences preferences = getSharedPreferences();

        if (paidSubscription == null) {
            preferences.edit().remove(PREF_USER_SUBSCRIPTION).apply();
        } else {
            String paiSubscriptionAsValue = new Gson().toJson(paidSubscription);
            preferences.edit().putString(PREF_USER_SUBSCRIPTION, paiSubscriptionAsValue).apply();
        }
    }

    /**
     * Deserializes a new object on every call and returns null when nothing is stored.
     */
    @Override
    public PaidSubscription getPaidSubscription() {
        SharedPreferences prefs = getSharedPreferences();
        String paiSubscriptionAsValue = prefs.getString(PREF_USER_SUBSCRIPTION, null);
        if (paiSubscriptionAsValue != null) {
            Gson gson = new Gson();
            return gson.fromJson(paiSubscriptionAsValue, PaidSubscription.class);
        }
        return null;
    }

    /**
     * Returns the quota entries of the first ADQUOTA feature of an active subscription, or null
     * when there is no stored subscription, it is inactive, or it has no such feature. The
     * features list must be non-null.
     */
    private List<AdQuotaValue> getAdQuotaValues() {
        PaidSubscription paidSubscription = getPaidSubscription();
        if (paidSubscription !=null && paidSubscription.is_active()) {
            int size = paidSubscription.getFeatures().size();
            for (int i = 0; i < size; i++) {
                Features features = paidSubscription.getFeatures().get(i);
                if (features.getType() == ValueType.ADQUOTA) {
                    Type adQuotaListType = new TypeToken<List<AdQuotaValue>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // The feature value is an untyped Gson result, so it is serialized back to
                    // JSON and parsed again as a typed List of AdQuotaValue.
                    return gson.fromJson(new Gson().toJson(features.getValue()), adQuotaListType);
                }
            }
        }
        return null;
    }

    /**
     * Uses only the first quota entry, so the list must be non-empty; null means no active quota
     * feature.
     */
    @Override
    public Integer getAdsQuotaLimit() {
        List <AdQuotaValue> adQuotaValues = getAdQuotaValues();
        if (adQuotaValues !=null) {
            return Long.valueOf(adQuotaValues.get(0).getLimit()).intValue();
        }
        return null;
    }

    /**
     * Like getAdsQuotaLimit, reads the usage from the first quota entry only.
     */
    @Override
    public Integer getAdsQuotaUsage() {
        List <AdQuotaValue> adQuotaValues = getAdQuotaValues();
        if (adQuotaValues !=null) {
            return Long.valueOf(adQuotaValues.get(0).getQuota_usage()).intValue();
        }
        return null;
    }

    @Override
    public Integer getAdsQuotaRemaining() {
        List <AdQuotaValue> adQuotaValues = getAdQuotaValues();
            if (adQuotaValues !=null) {
                // Going through Float and intValue truncates the remaining quota, so 2.7 becomes
                // 2.
                return Float.valueOf(adQuotaValues.get(0).getRemaining()).intValue();
        }
        return null;
    }

    /**
     * Returns an empty string when no subscription name is stored; setUserPaidSubscriptionInfos
     * writes it and signOut removes it.
     */
    @Override
    public String getPaidSubscriptionName() {
        return getSharedPreferences().getString(PREF_USER_PS_NAME, "");
    }

    @Override
    public void setPaidSubscriptionName(String paiSubscriptionName) {
        getSharedPreferences().edit().putString(PREF_USER_PS_NAME, paiSubscriptionName).apply();
    }

    @Override
    public String getPaidSubscriptionVertical() {
        return getSharedPreferences().getString(PREF_USER_PS_VERTICAL, "");
    }

    /**
     * Parses the start date from the stored subscription JSON; null when no subscription is
     * stored.
     */
    @Override
    public Date getPaidSubscriptionStart() {
        PaidSubscription paidSubscription = getPaidSubscription();
        if (paidSubscription != null) {
            return TimeUtils.parseTimestamp(paidSubscription.getStart());
        }
        return null;
    }

    /**
     * Parses the end date from the stored subscription JSON; null when no subscription is stored.
     */
    @Override
    public Date getPaidSubscriptionEnd() {
        PaidSubscription paidSubscription = getPaidSubscription();
        if (paidSubscription != null) {
            return TimeUtils.parseTimestamp(paidSubscription.getEnd());
        }
        return null;
    }

    /**
     * Counts whole days until the stored end date; the end date must parse to a non-null Date.
     * Division truncates and the result is then taken modulo 365: 10.5 days gives 10, 400 days
     * gives 35, and an end date 3 days past gives -3 because Java's remainder keeps the sign.
     */
    @Override
    public Integer getDaysBeforePaidSubscriptionExpires() {
        PaidSubscription paidSubscription = getPaidSubscription();
        if (paidSubscription != null) {
            Date currentDate = Calendar.getInstance().getTime();
            Date endDate = TimeUtils.parseTimestamp(paidSubscription.getEnd());
            long daysLeft = (endDate.getTime() - currentDate.getTime())/86400000 %365;
            return Long.valueOf(daysLeft).intValue();
        }
        return null;
    }

    /**
     * Returns null when no subscription is stored or its end is still in the future; otherwise
     * whole days since the end, modulo 365, so 2 days and 5 hours gives 2.
     */
    @Override
    public Integer getDaysSincePaidSubscriptionExpires() {
        PaidSubscription paidSubscription = getPaidSubscription();
        if (paidSubscription != null) {
            Date currentDate = Calendar.getInstance().getTime();
            Date endDate = TimeUtils.parseTimestamp(paidSubscription.getEnd());
            long timeSinceEnd = currentDate.getTime() - endDate.getTime();
            if (timeSinceEnd < 0) return null;
            long daysLeft = timeSinceEnd/86400000 %365;
            return Long.valueOf(daysLeft).intValue();
        }
        return null;

    }

    /**
     * Stored as the server's text; isProExpired and the remaining-time methods parse it through
     * TimeUtils on each call.
     */
    @Override
    public void setProSubscriptionExpDate(String expDate) {
        getSharedPreferences().edit().putString(PREF_USER_PRO_SUBSCRIPTION_EXP_DATE, expDate).apply();
    }

    @Override
    public String getProSubscriptionExpDate() {
        return getSharedPreferences().getString(PREF_USER_PRO_SUBSCRIPTION_EXP_DATE, null);
    }

    /**
     * Passing true hides the pro-expiration dialog; the getter defaults to false.
     */
    @Override
    public void setProExpiredDialogVisibilityStatus(boolean hide) {
        getSharedPreferences().edit().putBoolean(PREF_HIDE_PRO_SUBSCRIPTION_EXPIRATION_DIALOG, hide).apply();
    }

    @Override
    public boolean getProExpiredDialogVisibilityStatus() {
        return getSharedPreferences().getBoolean(PREF_HIDE_PRO_SUBSCRIPTION_EXPIRATION_DIALOG, false);
    }

    /**
     * Stored under "is_pro_verified" by setUserAccountPrefs and removed by signOut.
     */
    @Override
    public boolean isUserProVerified() {
        return getSharedPreferences().getBoolean("is_pro_verified", false);
    }

    @Override
    public void setIsUserProVerified(boolean isProVerified) {
        getSharedPreferences().edit().putBoolean("is_pro_verified", isProVerified).apply();
    }

    @Override
    public boolean isActiveProAccount() {
        return getSharedPreferences().getBoolean(PREF_USER_HAS_ACTIVE_PRO_ACCOUNT, false);
    }

    @Override
    public void setIsActiveProAccount(boolean hasActiveProAccount) {
        getSharedPreferences().edit().putBoolean(PREF_USER_HAS_ACTIVE_PRO_ACCOUNT, hasActiveProAccount).apply();
    }

    /**
     * Reads the flag written by setUserAccountPrefs rather than decoding the JWT as
     * isProfileComplete does.
     */
    @Override
    public boolean isUserProfileComplete() {
        return getSharedPreferences().getBoolean("is_profile_complete", false);
    }

    @Override
    public void setIsUserProfileComplete(boolean isComplete) {
        getSharedPreferences().edit().putBoolean("is_profile_complete", isComplete).apply();
    }

    @Override
    public String getLatestNamePaisSubscription() {
        return getSharedPreferences().getString(PREF_LATEST_NAME_SUBSCRIPTION,null);
    }

    /**
     * Refresh flags for the private profile, favorites tab and home tab; signOut removes all
     * three.
     */
    @Override
    public void setRefreshPrivateProfile(boolean bool) {
        getSharedPreferences().edit().putBoolean(PREF_SHOULD_REFRESH_PRIVATE_PROFILE, bool).apply();
    }

    @Override
    public boolean getRefreshPrivateProfile() {
        return getSharedPreferences().getBoolean(PREF_SHOULD_REFRESH_PRIVATE_PROFILE, false);
    }

    @Override
    public void setRefreshFavoriteTab(boolean bool) {
        getSharedPreferences().edit().putBoolean(PREF_SHOULD_REFRESH_FAVORITE_TAB, bool).apply();
    }

    @Override
    public boolean getRefreshFavoriteTab() {
        return getSharedPreferences().getBoolean(PREF_SHOULD_REFRESH_FAVORITE_TAB, false);
    }

    @Override
    public void setRefreshHomeTab(boolean bool) {
        getSharedPreferences().edit().putBoolean(PREF_SHOULD_REFRESH_HOME_TAB_UI, bool).apply();
    }

    @Override
    public boolean getRefreshHomeTab() {
        return getSharedPreferences().getBoolean(PREF_SHOULD_REFRESH_HOME_TAB_UI, false);
    }

    /**
     * Removes only the separate auth token and the session status; the JWT and the account name
     * stay.
     */
    @Override
    public void completeUserMigration(){
        getSharedPreferences().edit().remove(PREF_AUTH_TOKEN).apply();
        getSharedPreferences().edit().remove("user_session_status").apply();
    }

    /**
     * True when ExtensionsKt.isConnected reports true for this object and pro subscription is
     * enabled, or whenever the country has pro enabled regardless of the first two.
     */
    @Override
    public boolean shouldEnableProFilterAndSort(){
        return (ExtensionsKt.isConnected(this) && this.isProSubscriptionEnabled()) || this.isUserCountryProEnabled();
    }

    /**
     * Requires remote config to be available, since requireNonNull throws otherwise. The check is
     * a plain substring test of the lower-cased country code against the whole config string, and
     * an empty stored code makes contains return true.
     */
    @Override
    public Boolean isProFilterEnabledInRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = CoinAfriqueApplication.instance.getRemoteConfig();
        Objects.requireNonNull(remoteConfig);
        return remoteConfig.getString("pro_filter_enabled").contains(getCountryCodeName().toLowerCase());
    }

    /**
     * Records whether the pro-expiring warning has already been shown; false until set.
     */
    @Override
    public boolean alreadyShownProExpiringDialog() {
        return getSharedPreferences().getBoolean(PREF_DISPLAY_PRO_EXPIRING_WARNING, false);
    }

    @Override
    public void setAlreadyShownProExpiringDialog(boolean status) {
        getSharedPreferences().edit().putBoolean(PREF_DISPLAY_PRO_EXPIRING_WARNING, status).apply();
    }

    /**
     * One-way flag: it can only be set to true here and nothing in this class resets it.
     */
    @Override
    public void setClickedOnCarousel() {
        getSharedPreferences().edit().putBoolean(PREF_HAS_CLICKED_ON_CAROUSEL, true).apply();
    }

    @Override
    public boolean hasClickedOnCarousel() {
        return getSharedPreferences().getBoolean(PREF_HAS_CLICKED_ON_CAROUSEL, false);
    }

    @Override
    public void purgeBookmarkAds(boolean status) {
        getSharedPreferences().edit().putBoolean("purge_bookmark_ads", status).apply();
    }

    @Override
    public boolean isBookmarkAdsPurged() {
        return getSharedPreferences().getBoolean("purge_bookmark_ads", false);
    }

    /**
     * Counter of security-advice displays, default 0, written by securityAdviceShownNumber and
     * independent of the boolean show flag.
     */
    @Override
    public int getSecurityAdviceShown() {
        return getSharedPreferences().getInt(PREF_SHOW_SECU_ADVICE_NUMBER, 0);
    }

    @Override
    public void setShowSecurityAdvice(boolean hasShowSecurityAdvice) {
        getSharedPreferences().edit().putBoolean(PREF_HAS_CHECKED_SHOW_SECU_ADVICE, hasShowSecurityAdvice).apply();
    }

    @Override
    public boolean isShowSecurityAdvice() {
        return getSharedPreferences().getBoolean(PREF_HAS_CHECKED_SHOW_SECU_ADVICE, false);
    }

    @Override
    public void securityAdviceShownNumber(int number) {
        getSharedPreferences().edit().putInt(PREF_SHOW_SECU_ADVICE_NUMBER, number).apply();
    }

    @Override
    public void setIsUserLoggedOutFromSocialProvider(boolean isUserLoggedOut) {
    }

    @Override
    public void setLastAuthMethod(String value) {
        getSharedPreferences().edit().putString("last_used_auth_mathod", value).apply();
    }

    /**
     * When nothing is stored the default is the text "null", not a null reference.
     */
    @Override
    public String getLastAuthMethod() {
        return getSharedPreferences().getString("last_used_auth_mathod", "null");
    }

    /**
     * A null argument is ignored. A null expiration makes both the active and expired flags false;
     * otherwise exactly one of them is true. The vertical is written by its own setter, while
     * name, duration and end are applied together through one editor.
     */
    @Override
    public void setUserPaidSubscriptionInfos(UserPaidSubscription paiSubscription) {
        if (paiSubscription != null) {
            setIsPaidSubscriptionActive(paiSubscription.getExpiration() != null && !paiSubscription.getExpiration().is_expired());
            setIsPaidSubscriptionExpired(paiSubscription.getExpiration() != null && paiSubscription.getExpiration().is_expired());
            setIsPaidSubscriptionVertical(paiSubscription.getVertical());
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putString(PREF_USER_PS_NAME, paiSubscription.getName());
            editor.putString(PREF_USER_PS_DURATION, paiSubscription.getDuration());
            editor.putString(PREF_USER_PS_END, paiSubscription.getEnd());
            editor.apply();
        }
    }
}
