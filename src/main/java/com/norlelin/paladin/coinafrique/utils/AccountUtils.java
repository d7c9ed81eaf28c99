/*
 * Reads and writes the signed-in user's profile, social-login details and app flags in the default
 * SharedPreferences. Most accessors go through getPreferences, which replaces a null Context with
 * the application context, and a few always use the application context. When a key is missing,
 * each getter returns a fixed default: null for account, token and social fields, an empty string
 * for most profile text, -1 for the user id and false for flags. Setters write with apply(), so a
 * change is visible in memory at once and reaches disk asynchronously.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;

/**
 * Provides access to account data, including the auth token.
 */
public class AccountUtils
{
    public static final String TAG = LogUtils.makeLogTag(AccountUtils.class);

    private static String firebaseAuthPrefKey = "is_authenticated_firebase";
    private static String countryNamePrefKey = "country_name";

    /**
     * Sign-in method names kept as interface constants, which makes them implicitly public static
     * final.
     */
    public interface AuthenticationProvider
    {
        String MAIL = "email";
        String FACEBOOK = "facebook";
        String GOOGLE = "google";
        String PHONE = "phone";
    }

    /**
     * Preference keys. The string value is what gets stored, so changing a value orphans data
     * already saved on installed devices, while the constant names can be renamed freely.
     */
    public static final String PREF_ACCOUNT_NAME = "account";
    public static final String PREF_AUTH_TOKEN = "auth_token";
    public static final String PREF_GOOGLE_USER_MAIL = "googleMail";
    public static final String PREF_GOOGLE_ACCOUNT_NAME = "signUpGoogle";
    public static final String PREF_GOOGLE_USER_PASSWORD = "googleUserId";
    public static final String PREF_FACEBOOK_USER_MAIL = "facebookMail";
    public static final String PREF_FACEBOOK_ACCOUNT_NAME = "signeUpFacebook";
    public static final String PREF_FACEBOOK_USER_PASSWORD = "facebookUserId";
    public static final String PREF_USER_ID = "userId";
    public static final String PREF_USER_LAST_NAME = "last_name";
    public static final String PREF_USER_FIRST_NAME = "first_name";
    public static final String PREF_USER_PHONE = "telephone";
    public static final String PREF_USER_PHOTO = "user_photo";
    public static final String PREF_USER_ADDRESS = "address";
    public static final String PREF_USER_BIRTHDAY = "birthday";
    public static final String PREF_USER_FIREBASE_TOKEN = "pref_user_firebase_token";

    public static final String PREF_USER_RATING = "rating";
    public static final String PREF_USER_LAST_ADDRESS = "last_address";
    public static final String PREF_USER_COUNTRY_ID = "country_id";

    public static final  String PREF_FIREBASE_AUTH = "pref_firebase_auth";

    public static final  String PREF_SHARE_FACEBOOK = "share_facebook";

    public static final String PREF_USER_IS_CONNECTED_WITH_SOCIAL = "is_connected_social";

    /**
     * Uses CoinAfriqueApplication.instance's context when context is null, so the application
     * instance must already be set before any call that passes null.
     */
    private static SharedPreferences getPreferences(Context context)
    {
        return (context == null ? PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext()) :
                PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * Applies the same null-context fallback as getPreferences, written inline. Returns null until
     * setFacebookUserMail or setGoogleUserMail has stored an account name.
     */
    public static String getAccountName(Context context)
    {
        SharedPreferences preferences = (context == null ?
                PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext()) :
                PreferenceManager.getDefaultSharedPreferences(context));

        return preferences.getString(PREF_ACCOUNT_NAME, null);
    }

    public static String getGoogleUserMail(Context context)
    {
        return getPreferences(context).getString(PREF_GOOGLE_USER_MAIL, null);
    }
    public static String getGoogleUserPassword(Context context)
    {
        return getPreferences(context).getString(PREF_GOOGLE_USER_PASSWORD, null);
    }

    public static String getUserPhoto(Context context)
    {
        return getPreferences(context).getString(AccountUtils.PREF_USER_PHOTO, "");
    }
    public static String getUserCountryId(Context context)
    {
        return getPreferences(context).getString(AccountUtils.PREF_USER_COUNTRY_ID, "");
    }

    public static String getGoogleAccountName(Context context)
    {
        return getPreferences(context).getString(PREF_GOOGLE_ACCOUNT_NAME, null);
    }

    public static String getFacebookAccountName(Context context)
    {
        return getPreferences(context).getString(PREF_FACEBOOK_ACCOUNT_NAME, null);
    }

    public static String getFacebookUserMail(Context context)
    {
        return getPreferences(context).getString(PREF_FACEBOOK_USER_MAIL, null);
    }
    public static String getFacebookUserId(Context context)
    {
        return getPreferences(context).getString(PREF_FACEBOOK_USER_PASSWORD, null);
    }

    /**
     * Defaults to false, so sharing stays off until setShareAdOnFacebook(context, true) runs.
     */
    public static boolean getShareAdOnFacebook(Context context)
    {
        return getPreferences(context).getBoolean(PREF_SHARE_FACEBOOK, false);
    }

    public static void setShareAdOnFacebook(Context context, boolean isShare)
    {
        LogUtils.LOGD(TAG, "Share facebook = "+isShare);
        getPreferences(context).edit().putBoolean(PREF_SHARE_FACEBOOK, isShare).apply();
    }

    public static String getUserRating(Context context)
    {
        return getPreferences(context).getString(PREF_USER_RATING, "");
    }

    /**
     * The id is stored as an int and -1 comes back when it is absent; getInt throws
     * ClassCastException if the key holds another type.
     */
    public static int getUserId(Context context)
    {
        return getPreferences(context).getInt(PREF_USER_ID, -1);
    }

    public static String getUserPhone(Context context)
    {
        return getPreferences(context).getString(AccountUtils.PREF_USER_PHONE, "");
    }
    /**
     * Reads the same PREF_USER_PHONE key as getUserPhone, so the two always return the same value.
     */
    public static String getPhone(Context context)
    {
        return getPreferences(context).getString(AccountUtils.PREF_USER_PHONE, "");
    }

    public static String getFirstname(Context context)
    {
        return getPreferences(context).getString(AccountUtils.PREF_USER_FIRST_NAME, "");
    }

    public static String getLastname(Context context)
    {
        return getPreferences(context).getString(AccountUtils.PREF_USER_LAST_NAME, "");
    }

    /**
     * Stores the flag under the literal "COUNTRY_LOADED" key rather than a constant;
     * isCountryEverLoaded reads it back and defaults to false.
     */
    public static void setCountryLoaded(Context context, boolean b)
    {
        getPreferences(context).edit().putBoolean("COUNTRY_LOADED", b).apply();
    }

    public static boolean isCountryEverLoaded(Context context)
    {
        return getPreferences(context).getBoolean("COUNTRY_LOADED", false);
    }

    /**
     * Unlike the other setters, this goes straight to PreferenceManager with the given context and
     * skips the null fallback, so context must be non-null.
     */
    public static void setUserPhone(Context context, String phone)
    {
        LogUtils.LOGI(TAG, "User telephone : "+phone);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        preferences.edit().putString(PREF_USER_PHONE, phone).apply();
    }

    /**
     * Works like setCountryLoaded, but for the literal "CATEGORY_LOADED" key read by
     * isCategoryEverLoaded.
     */
    public static void setCategoryLoaded(Context context, boolean b)
    {
        getPreferences(context).edit().putBoolean("CATEGORY_LOADED", b).apply();
    }

    public static boolean isCategoryEverLoaded(Context context)
    {
        return getPreferences(context).getBoolean("CATEGORY_LOADED", false);
    }
    public static String getAdresse(Context context)
    {
        return getPreferences(context).getString(AccountUtils.PREF_USER_ADDRESS, "");
    }
    /**
     * Writes PREF_USER_LAST_ADDRESS, which is a separate key from the PREF_USER_ADDRESS key read
     * by getAdresse, so updating one leaves the other unchanged.
     */
    public static void setUserLastAddress(Context context, String adresse)
    {
        LogUtils.LOGI(TAG, "User last address : "+adresse);
        getPreferences(context).edit().putString(PREF_USER_LAST_ADDRESS, adresse).apply();
    }

    public static String getUserLastAddress(Context context)
    {
        return getPreferences(context).getString(PREF_USER_LAST_ADDRESS, "");
    }

    /**
     * Takes no Context and always reads through the application context, so
     * CoinAfriqueApplication.instance must be set; returns "" when no code is stored.
     */
    public static String getDetectedCountryCode()
    {
        return getPreferences(CoinAfriqueApplication.instance.getContext()).getString("user_detected_country_code", "");
    }

    public static String getBirthday(Context context)
    {
        return getPreferences(context).getString(PREF_USER_BIRTHDAY, "");
    }

    public static String getUserFirebaseToken(Context context)
    {
        return getPreferences(context).getString(PREF_USER_FIREBASE_TOKEN, "");
    }

    public static boolean isConnectedWithSocial(Context context)
    {
        return getPreferences(context).getBoolean(PREF_USER_IS_CONNECTED_WITH_SOCIAL, false);
    }

    /**
     * Always writes through the application context. It pairs with isConnectedWithSocial, which
     * reads the same key and defaults to false.
     */
    public static void setIsConnectedWithSocial(boolean isConnected)
    {
        getPreferences(CoinAfriqueApplication.instance.getContext()).edit()
                .putBoolean(PREF_USER_IS_CONNECTED_WITH_SOCIAL, isConnected).apply();
    }

    /**
     * Stores the email twice, as the general account name and as the Facebook mail, in two
     * separate apply() edits. A later setGoogleUserMail overwrites the account name but leaves
     * this Facebook mail in place.
     */
    public static void setFacebookUserMail(Context context, String email)
    {
        SharedPreferences preferences = AccountUtils.getPreferences(context);
        preferences.edit().putString(AccountUtils.PREF_ACCOUNT_NAME, email).apply();
        preferences.edit().putString(PREF_FACEBOOK_USER_MAIL, email).apply();
    }

    public static void setGoogleUserMail(Context context, String email)
    {
        SharedPreferences preferences = AccountUtils.getPreferences(context);
        preferences.edit().putString(AccountUtils.PREF_GOOGLE_USER_MAIL, email).apply();
        preferences.edit().putString(PREF_ACCOUNT_NAME, email).apply();
    }

    public static void setFacebookUsername(Context context, String email)
    {
        getPreferences(context).edit().putString(AccountUtils.PREF_FACEBOOK_ACCOUNT_NAME, email).apply();
    }
    /**
     * Stores the Facebook id under PREF_FACEBOOK_USER_PASSWORD, the same key getFacebookUserId
     * reads.
     */
    public static void setFacebookUserId(Context context, String id)
    {
        getPreferences(context).edit().putString(AccountUtils.PREF_FACEBOOK_USER_PASSWORD, id).apply();
    }

    public static void setGoogleAccountName(Context context, String name)
    {
        getPreferences(context).edit().putString(PREF_GOOGLE_ACCOUNT_NAME, name).apply();
    }
    public static void setGoogleUserPassword(Context context, String id)
    {
        getPreferences(context).edit().putString(PREF_GOOGLE_USER_PASSWORD, id).apply();
    }

    /**
     * Returns null when nothing is stored under PREF_AUTH_TOKEN.
     */
    public static String getAuthToken(Context context)
    {
        return getPreferences(context).getString(PREF_AUTH_TOKEN, null);
    }

    /**
     * Reads the literal "authentication_provider" key and returns "" when it is unset.
     */
    public static String getAuthenticationProvider(Context context)
    {
        return getPreferences(context).getString("authentication_provider", "");
    }
}
