package com.norlelin.paladin.coinafrique.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.analytics.Criteo_analyticsKt;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.data.apimodel.Contact;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.criteo.events.EventService;

import org.koin.java.KoinJavaComponent;

import java.util.Locale;

/**
 * Static helpers for screen metrics, image URIs, keyboard handling and contacting a seller.
 */
public class UIUtils {

    /**
     * Category illustrations are served by the API; a bare file name is resolved under this path.
     */
    private static final String API_BASE_URL = "https://api.classifieds.example/v1/";
    private static final String CATEGORY_ILLUSTRATIONS_PATH = "categorie_illustrations/";

    /**
     * Flags and car brand logos are bundled assets, read by Fresco through the asset scheme:
     * assets/flags/sn.png, assets/logos/toyota.png.
     */
    private static final String FLAGS_ASSET_URI = "asset:///flags/";
    private static final String LOGOS_ASSET_URI = "asset:///logos/";

    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.marketplace";

    /**
     * AppInvite requires the link placeholder in the email body.
     */
    private static final String INVITE_EMAIL_HTML =
            "<p>Bonjour,</p>"
                    + "<p>J'utilise CoinAfrique pour acheter et vendre près de chez moi. "
                    + "Rejoins-moi en installant l'application :</p>"
                    + "<p><a href=\"%%APPINVITE_LINK_PLACEHOLDER%%\">Installer CoinAfrique</a></p>";

    private UIUtils() {
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * A null context falls back to the system metrics.
     */
    public static DisplayMetrics getDeviceMetrics(Context context) {
        if (context == null) {
            return Resources.getSystem().getDisplayMetrics();
        }
        return context.getResources().getDisplayMetrics();
    }

    public static float dp2px(Number dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.floatValue(),
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * First color while checked, second otherwise.
     */
    public static ColorStateList colorToStateList(int checkedColor, int uncheckedColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        return new ColorStateList(states, new int[]{checkedColor, uncheckedColor});
    }

    /**
     * Null or empty codes give null, which clears the image. The code is lowercased: "SN" gives
     * asset:///flags/sn.png.
     */
    public static String getCountryFlag(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return null;
        }
        return FLAGS_ASSET_URI + countryCode.trim().toLowerCase(Locale.US) + ".png";
    }

    /**
     * Full URLs are returned as they are. A bare file name is resolved under the API's category
     * illustrations, and any other relative path under the API root.
     */
    public static String getCategoryIllustrationUri(String illustration) {
        if (TextUtils.isEmpty(illustration)) {
            return null;
        }
        String value = illustration.trim();
        if (value.contains("://")) {
            return value;
        }
        while (value.startsWith("/")) {
            value = value.substring(1);
        }
        return API_BASE_URL + (value.contains("/") ? value : CATEGORY_ILLUSTRATIONS_PATH + value);
    }

    /**
     * The brand name is lowercased and its spaces become underscores: "Land Rover" gives
     * asset:///logos/land_rover.png.
     */
    public static String getLogoIllustrationUri(String brandName) {
        if (TextUtils.isEmpty(brandName)) {
            return null;
        }
        String name = brandName.trim().toLowerCase(Locale.US).replaceAll("\\s+", "_");
        return LOGOS_ASSET_URI + name + ".png";
    }

    public static boolean isTelephonyEnabled(Activity activity) {
        if (activity == null
                || !activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * Opens the dialer with the seller's number. Without telephony, the number is offered for
     * copy in a snackbar on the given view instead. The contact count is left to the caller.
     */
    public static void startPhoneCall(Activity activity, AdAccessor ad, View view, UserAccessor currentUser, IAccountUtils accountUtils) {
        String number = dialableNumber(activity, ad, view, accountUtils);
        if (number == null) {
            return;
        }
        trackContact(ad, currentUser, "phone");
        startActivitySafely(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * The seller's number with its country code, or null when there is nothing to dial: no ad, no
     * number (a toast says so), or no telephony (the number is offered for copy instead).
     */
    private static String dialableNumber(Activity activity, AdAccessor ad, View view, IAccountUtils accountUtils) {
        if (activity == null || ad == null) {
            return null;
        }
        String phone = getSellerPhone(ad);
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, activity.getString(R.string.no_sim_card_available), Toast.LENGTH_SHORT).show();
            return null;
        }
        String number = addCountryCode(phone, accountUtils);
        if (!isTelephonyEnabled(activity)) {
            showCopyPhone(activity, view, number);
            return null;
        }
        return number;
    }

    /**
     * Same rules as startPhoneCall, with an SMS draft that names the ad.
     */
    public static void startSMS(Activity activity, AdAccessor ad, View view, UserAccessor currentUser, IAccountUtils accountUtils) {
        String number = dialableNumber(activity, ad, view, accountUtils);
        if (number == null) {
            return;
        }
        trackContact(ad, currentUser, "sms");
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        smsIntent.putExtra("sms_body", activity.getString(R.string.contact_contenu_message, ad.getTitle()));
        startActivitySafely(activity, smsIntent);
    }

    /**
     * Opens a wa.me chat with the seller's WhatsApp number, or the main phone when no WhatsApp
     * number is known. wa.me needs the international number as digits only.
     */
    public static void startWhatsApp(Activity activity, AdAccessor ad, UserAccessor currentUser) {
        if (activity == null || ad == null) {
            return;
        }
        String number = getSellerWhatsApp(ad);
        if (TextUtils.isEmpty(number)) {
            number = getSellerPhone(ad);
        }
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(activity, activity.getString(R.string.whatsapp_number_unavailable), Toast.LENGTH_SHORT).show();
            return;
        }
        IAccountUtils accountUtils = KoinJavaComponent.get(IAccountUtils.class);
        String digits = addCountryCode(number, accountUtils).replaceAll("[^0-9]", "");
        trackContact(ad, currentUser, "whatsapp");
        String message = activity.getString(R.string.contact_contenu_message, ad.getTitle());
        Uri uri = Uri.parse("https://wa.me/" + digits + "?text=" + Uri.encode(message));
        startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void launchUsageConditions(Activity activity, String url) {
        openInBrowser(activity, url);
    }

    public static void launchPrivacy(Activity activity, String url) {
        openInBrowser(activity, url);
    }

    public static void showKeyboard(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void hideKeyboardFrom(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The view takes focus and swallows the back key, so back presses while it is focused do
     * nothing.
     */
    public static void disableBackPress(View view) {
        if (view == null) {
            return;
        }
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * Plain-text share of the store link. A signed-in user's id is passed as the install
     * referrer.
     */
    public static Intent getShareAppIntent(IAccountUtils accountUtils) {
        Context context = CoinAfriqueApplication.instance.getContext();
        String link = PLAY_STORE_URL;
        String userId = accountUtils != null ? accountUtils.getUserId() : null;
        if (!TextUtils.isEmpty(userId) && !"-1".equals(userId)) {
            link = link + "&referrer=" + Uri.encode("sender=" + userId);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_message, link));
        return intent;
    }

    public static String getInviteContent() {
        return INVITE_EMAIL_HTML;
    }

    /**
     * The contact's own phone wins over the user's telephone field.
     */
    private static String getSellerPhone(AdAccessor ad) {
        UserAccessor seller = ad.getUser();
        if (seller == null) {
            return null;
        }
        Contact contact = seller.getContact();
        if (contact != null && !TextUtils.isEmpty(contact.getPhone())) {
            return contact.getPhone();
        }
        return seller.getTelephone();
    }

    private static String getSellerWhatsApp(AdAccessor ad) {
        UserAccessor seller = ad.getUser();
        if (seller == null) {
            return null;
        }
        Contact contact = seller.getContact();
        if (contact != null && !TextUtils.isEmpty(contact.getWhatsapp_phone())) {
            return contact.getWhatsapp_phone();
        }
        return seller.getWhatsapp();
    }

    /**
     * A number without a leading "+" gets the account's phone code in front.
     */
    private static String addCountryCode(String phone, IAccountUtils accountUtils) {
        String number = phone.trim();
        if (number.startsWith("+") || accountUtils == null || TextUtils.isEmpty(accountUtils.getPhoneCode())) {
            return number;
        }
        return accountUtils.getPhoneCode() + number;
    }

    private static void trackContact(AdAccessor ad, UserAccessor currentUser, String channel) {
        FirebaseAnalyticsTracker.getInstance().logAdContactEvent(ad, channel);
        try {
            Criteo_analyticsKt.caContactEvent(KoinJavaComponent.get(EventService.class), ad, currentUser);
        } catch (Exception e) {
            CrashlyticsEvent.logNonFatalException(e);
        }
        FirebaseAnalyticsTracker.getInstance().logBoostedAdContactEvent(ad, channel);
    }

    private static void showCopyPhone(final Activity activity, View view, final String number) {
        if (view == null) {
            Toast.makeText(activity, "Contact : " + number, Toast.LENGTH_LONG).show();
            return;
        }
        Snackbar.make(view, "Contact : " + number, Snackbar.LENGTH_INDEFINITE)
                .setAction("Copier", v -> {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("contact", number));
                    }
                })
                .show();
    }

    private static void openInBrowser(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void startActivitySafely(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashlyticsEvent.logNonFatalException(e);
        }
    }
}
