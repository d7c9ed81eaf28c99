/*
 * Stores small app flags, counters and identifiers in the default SharedPreferences, with a static
 * getter and setter for each key. Most methods reach the preferences through
 * CoinAfriqueApplication.instance, so that instance must exist before they are called; the
 * onboarding and device-ID methods take a Context instead. Writes use apply(), which updates the
 * in-memory values at once and saves to disk in the background. A getter and its setter share data
 * only while they use the same key string, and each getter's default holds until the key is first
 * written.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PrefsUtils {
    private static final String LOG_TAG = LogUtils.makeLogTag(PrefsUtils.class);

    /**
     * Key for whether the deferred app link has been checked, read and written by
     * getIsDeferredLinkChecked and setIsDeferredLinkChecked.
     */
    public static final String PREF_FACEBOOK_DEFERRED_APP_LINK = "facebook_deferred_app_link";

    /**
     * Key for the onboarding-slide flag; it defaults to true, so the slides can play until
     * setOnboardingSlideFlag stores false.
     */
    public static final String PREF_FIRST_LAUNCH = "first_launch";

    public static final String PREF_SHOW_CONTACT_TUTORIAL = "show_contact_tutorial";

    public static final String PREF_LIKE_FACEBOOK = "PREF_LIKE_FACEBOOK";

    public static final String PREF_TRACKER_APP_INSTALL = "PREF_TRACKER_APP_INSTALL";

    /**
     * Its value is the same text as the literal used by getShowLiteMode and setShowLiteMode, so
     * all three refer to one stored entry.
     */
    public static final String PREF_SHOW_LITE_MODE = "PREF_SHOW_LITE_MODE";

    /**
     * Key for the stored device identifier, shared by setDeviceId, getDeviceId and initDeviceId.
     */
    private static String deviceIdKey = "device_id";

    /**
     * Returns true while nothing has been stored, so a fresh install sees the slides.
     */
    public static boolean canPlayOnboardingSlide(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(PREF_FIRST_LAUNCH, true);
    }

    /**
     * Only registerAppInstallTrack writes this key in this class, and it always writes true, so
     * once set the flag stays set.
     */
    public static boolean isAppInstallTrack() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean(PREF_TRACKER_APP_INSTALL, false);
    }

    public static void registerAppInstallTrack() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putBoolean(PREF_TRACKER_APP_INSTALL, true)
                .apply();
    }

    /**
     * Defaults to true; setShowSlideToDeleteTutorial writes the same literal key.
     */
    public static boolean getShowSlideToDeleteTutorial() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean("PREF_SHOW_SLIDE_TO_DELETE", true);
    }

    public static void setOnboardingSlideFlag(Context context, boolean canBeDisplayed) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit()
                .putBoolean(PREF_FIRST_LAUNCH, canBeDisplayed)
                .apply();
    }

    /**
     * Stores under the "facebook_id_upload" key that isFacebookIdUploaded reads with a default of
     * false.
     */
    public static void facebookIdUploaded(boolean upload) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putBoolean("facebook_id_upload", upload)
                .apply();
    }

    public static boolean isFacebookIdUploaded() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean("facebook_id_upload", false);
    }

    /**
     * Reads the "do_not_show_again" flag written by dismissForever; false when never written.
     */
    public static boolean isDismissedForvever() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean("do_not_show_again", false);
    }

    public static void dismissForever(boolean dismiss) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putBoolean("do_not_show_again", dismiss)
                .apply();
    }

    public static void setShowSlideToDeleteTutorial(boolean display) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putBoolean("PREF_SHOW_SLIDE_TO_DELETE", display)
                .apply();
    }

    /**
     * Returns an empty string when no code has been saved.
     */
    public static String getCodeCommercial() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getString("code_commercial", "");
    }

    public static void setCodeCommercial(String codeCommercial) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putString("code_commercial", codeCommercial)
                .apply();
    }

    public static int getAppLaunchCount() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getInt("app_launch_count_pref", 0);
    }

    /**
     * Reads the current count and writes it plus one; the prefix ++ makes the stored value the
     * incremented one, so the first call turns the default 0 into 1.
     */
    public static void incAppLaunchCountPref() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        int n = prefs.getInt("app_launch_count_pref", 0);
        prefs.edit()
                .putInt("app_launch_count_pref", ++n)
                .apply();
    }

    /**
     * Defaults to true, unlike getLiteMode, which reads a different key ("pref_lite_mode") and
     * defaults to false.
     */
    public static boolean getShowLiteMode() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean("PREF_SHOW_LITE_MODE", true);
    }

    public static void setShowLiteMode(boolean showLiteModePrompt) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putBoolean("PREF_SHOW_LITE_MODE", showLiteModePrompt)
                .apply();
    }

    /**
     * Same read-then-increment pattern as incAppLaunchCountPref, on the "warning_dismiss_count"
     * key that getDismissCount reads.
     */
    public static void incDismissCountPref() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        int n = prefs.getInt("warning_dismiss_count", 0);
        prefs.edit()
                .putInt("warning_dismiss_count", ++n)
                .apply();
    }

    public static int getDismissCount() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getInt("warning_dismiss_count", 0);
    }

    public static void setDeviceId(String id) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putString(deviceIdKey, id)
                .apply();
    }

    /**
     * Creates the identifier lazily: an empty or missing value is replaced by
     * AnalyticsUtils.generateRandomID() and saved, so later calls return the same ID. Because
     * apply() updates memory at once, an immediate second call already sees the new value.
     */
    public static String getDeviceId() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        String _id = prefs.getString(deviceIdKey, "");

        if (TextUtils.isEmpty(_id)) {
            _id = AnalyticsUtils.generateRandomID();
            setDeviceId(_id);
        }
        return _id;
    }

    /**
     * Acts only when no ID is stored, and then calls AnalyticsUtils.getUserIdentifier, ignoring
     * its return value. Unlike getDeviceId it reads through the given Context rather than the
     * application instance.
     */
    public static void initDeviceId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String _id = prefs.getString(deviceIdKey, "");
        if (TextUtils.isEmpty(_id)) {
            AnalyticsUtils.getUserIdentifier(context);
        }
    }

    /**
     * Defaults to false until updateFacebookPublishPref stores a value.
     */
    public static boolean getFacebookPublishPref() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean("publish_facebook_pref", false);
    }

    public static void updateFacebookPublishPref(boolean publish) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putBoolean("publish_facebook_pref", publish)
                .apply();
    }

    public static void setOnBoardingScreenDone(Context context, boolean isOnboardingScreenDone) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("on_boarding_screen_done", isOnboardingScreenDone).apply();
    }

    /**
     * Defaults to false, so the onboarding screen counts as not done until setOnBoardingScreenDone
     * stores true.
     */
    public static boolean isOnBoardingScreenDone(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("on_boarding_screen_done", false);
    }

    /**
     * Serves as both reset and increment: isClearing true stores 0, false adds one. Example: with
     * 2 stored, a false call leaves 3, then a true call leaves 0.
     */
    public static void incNotificationCount(boolean isClearing) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        int count;
        if (isClearing) {
            prefs.edit().putInt("pref_notification_count", 0).apply();
        } else {
            count = prefs.getInt("pref_notification_count", 0);
            prefs.edit().putInt("pref_notification_count", ++count).apply();
        }


    }

    public static int getNotificationCount() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getInt("pref_notification_count", 0);
    }

    /**
     * Defaults to false; setLikeFacebook writes the same PREF_LIKE_FACEBOOK key.
     */
    public static boolean getLikeFacebook() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean(PREF_LIKE_FACEBOOK, false);
    }

    public static void setLikeFacebook(boolean checked) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit().putBoolean(PREF_LIKE_FACEBOOK, checked).apply();
    }

    /**
     * The default is computed on each call and not saved, so until the key is stored every call
     * returns the current time.
     */
    public static String getFirstTimeSeen() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getString("PREF_FIRSTSEEN_TIMESTAMP", getCurrentDate());
    }

    /**
     * Formats the current moment as year-month-day, 24-hour time and zone name, using the device's
     * default locale and time zone.
     */
    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz");
        return sdf.format(cal.getTime());
    }

    public static void setLiteMode(boolean isLite) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putBoolean("pref_lite_mode", isLite)
                .apply();
    }

    public static boolean getLiteMode() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean("pref_lite_mode", false);
    }

    /**
     * Tells a stored false apart from no value at all, which getLiteMode cannot do since its
     * default is also false.
     */
    public static boolean hasLiteModePref() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.contains("pref_lite_mode");
    }

    public static void setIsDeferredLinkChecked(boolean isChecked) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit().putBoolean(PREF_FACEBOOK_DEFERRED_APP_LINK, isChecked).apply();
    }

    /**
     * False until setIsDeferredLinkChecked stores true.
     */
    public static boolean getIsDeferredLinkChecked() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean(PREF_FACEBOOK_DEFERRED_APP_LINK, false);
    }

    /**
     * Defaults to true until setShowV4NewFeatures stores otherwise.
     */
    public static boolean getShowV4NewFeatures() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean("PREF_SHOW_V4_FEATURES", true);
    }

    public static void setShowV4NewFeatures(boolean show) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putBoolean("PREF_SHOW_V4_FEATURES", show)
                .apply();
    }

    /**
     * Same read-then-increment pattern as the other counters; the first call stores 1.
     */
    public static void incrementOnboardedProfilCount() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        int onboardedCount = prefs.getInt("onboarded_profile_count", 0);
        prefs.edit()
                .putInt("onboarded_profile_count", ++onboardedCount)
                .apply();
    }

    public static int getOnboardedProfilCount() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getInt("onboarded_profile_count", 0);
    }

    /**
     * The setter and isOnboardedOnProfilUpdate use the identical literal key, so changing the
     * spelling in one place alone would leave the other reading an entry nobody writes.
     */
    public static void setOnboardedOnProfilUpdate(boolean onboarded) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putBoolean("onbaorded_on_profile_update", onboarded)
                .apply();
    }

    public static boolean isOnboardedOnProfilUpdate() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean("onbaorded_on_profile_update", false);
    }

    public static void setProSeller(boolean isProSeller) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        prefs.edit()
                .putBoolean("is_pro_seller", isProSeller)
                .apply();
    }

    /**
     * Defaults to false when setProSeller has never run.
     */
    public static boolean isProSeller() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
        return prefs.getBoolean("is_pro_seller", false);
    }
}
