package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.psp.PSPPaymentActivity;
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2;
import com.norlelin.paladin.coinafrique.shared.TopAds;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;

import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import backendstub.BackendStub;

/**
 * Starts the stand-in backend once per Robolectric sandbox and points the app's API factory at it (the
 * system property must be set before Koin builds the Retrofit services); takes the app from its
 * launcher to the home screen; lets a test wait for work that ends on the main looper.
 */
public final class AppTestSupport {

    private static BackendStub server;

    private AppTestSupport() {
    }

    public static synchronized BackendStub backend() {
        if (server == null) {
            // Retrofit hands its answers to the main thread only on the device's VM, as here
            System.setProperty("java.vm.name", "Dalvik");
            server = BackendStub.start(0);
        }
        // each Robolectric sandbox has its own copy of this class, and of the server
        System.setProperty("coinafrique.api.url", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after twenty seconds (a slow machine). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the manifest's launcher activity, as the device's home screen does. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
    }

    /**
     * The first run: the launcher opens the intro, the first country of the list is picked, and
     * the intro opens the home screen, whose feed then lists ads.
     */
    public static Activity firstRunHome() throws Exception {
        Intent intro = nextExplicit(launch());
        assertEquals(IntroCoinAfrique.class.getName(), intro.getComponent().getClassName());
        Activity introActivity = Robolectric.buildActivity(IntroCoinAfrique.class, intro).setup().get();
        ViewPager slides = (ViewPager) find(introActivity.getWindow().getDecorView(), view -> view instanceof ViewPager);
        slides.setCurrentItem(slides.getAdapter().getCount() - 1);
        RecyclerView countries = introActivity.findViewById(R.id.list_countries);
        waitUntil("the country list", () -> countries.getChildCount() > 0);
        View firstCountry = countries.getChildAt(0);
        String countryName = ((TextView) firstCountry.findViewById(R.id.name)).getText().toString();
        firstCountry.performClick();
        introActivity.findViewById(R.id.next).performClick();

        IAccountUtils account = KoinJavaComponent.get(IAccountUtils.class);
        assertEquals(countryName, account.getUserCountry().getName());
        Intent home = nextExplicit(introActivity);
        Activity homeActivity = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName())
                .asSubclass(Activity.class), home).setup().get();
        RecyclerView feed = homeActivity.findViewById(R.id.rv_ads);
        waitUntil("the home feed", () -> feed.isShown() && feedLoaded(homeActivity));
        return homeActivity;
    }

    /** Whether the feed shows both the country's ads and the top-ads carousel, each loaded. */
    public static boolean feedLoaded(Activity home) {
        List<Ad> items = ((AdRecyclerViewAdapterV2) ((RecyclerView) home.findViewById(R.id.rv_ads)).getAdapter()).getItems();
        return items.stream().anyMatch(item -> item instanceof TopAds) && !feedTitles(home).isEmpty();
    }

    /** The titles of the ads the home feed holds. */
    public static List<String> feedTitles(Activity home) {
        return titles(home.findViewById(R.id.rv_ads));
    }

    /** The titles of the ads a list of ads holds, seen or not. */
    public static List<String> titles(RecyclerView list) {
        return ((AdRecyclerViewAdapterV2) list.getAdapter()).getItems().stream()
                .map(Ad::getTitle).filter(t -> t != null).collect(Collectors.toList());
    }

    /** The next activity the screen started within the app (intents to other apps skipped). */
    public static Intent nextExplicit(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The first view, depth first, that meets the condition. */
    public static View find(View view, Predicate<View> condition) {
        if (condition.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), condition);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view whose text starts with the given one. */
    public static View findText(View root, String text) {
        return find(root, view -> view instanceof TextView && view.isShown()
                && ((TextView) view).getText().toString().startsWith(text));
    }

    /** Clicks the row or button whose text is the given one, as a finger on it would. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps a tab of the home's bottom bar; the fragment of the tab shown then (the pager names pages f0, f1, ...). */
    public static Fragment openTab(Activity home, int menuItemId) {
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_navigation)).setSelectedItemId(menuItemId);
        shadowOf(Looper.getMainLooper()).idle();
        int shown = ((ViewPager2) home.findViewById(R.id.home_view_pager)).getCurrentItem();
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("f" + shown);
    }

    /** A call to the backend as another of its users would make it (a seller on another phone). */
    public static int callBackendAs(String userUuid, String method, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + backend().issueToken(userUuid, 600));
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }

    /** Like callBackendAs, with a JSON body (or none), giving the JSON answer (null when it has none). */
    public static JsonObject callBackendAs(String userUuid, String method, String path, String jsonBody) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + backend().issueToken(userUuid, 600));
        if (jsonBody != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(jsonBody.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        connection.disconnect();
        return text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
    }

    /** Signs in by e-mail in the dialog that the profile tab opens for a signed-out user. */
    public static void signIn(Activity home, String email, String password) {
        openTab(home, R.id.home_menu_profile);
        DialogFragment auth = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("auth_fragment");
        auth.requireView().findViewById(R.id.email_login).performClick();
        waitUntil("the e-mail form", () -> auth.requireView().findViewById(R.id.auth_email) != null);
        ((EditText) auth.requireView().findViewById(R.id.auth_email)).setText(email);
        ((EditText) auth.requireView().findViewById(R.id.auth_password)).setText(password);
        auth.requireView().findViewById(R.id.auth_submit).performClick();
        waitUntil("the sign-in", () -> !auth.isAdded() && KoinJavaComponent.get(IAccountUtils.class).isAuthenticated());
    }

    /**
     * The payment provider's page that the screen opened: the page is fetched from the backend as the web
     * view posts it, its link to the success address is followed, and the page's result is handed back to
     * the screen, as the system does. The result code the page ended with.
     */
    public static int payAtProvider(Activity screen) throws Exception {
        waitUntil("the payment page", () -> shadowOf(screen).peekNextStartedActivityForResult() != null
                && PSPPaymentActivity.class.getName().equals(shadowOf(screen).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PSPPaymentActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.filterEquals(shadowOf(screen).getNextStartedActivity()));
        PSPPaymentActivity psp = Robolectric.buildActivity(PSPPaymentActivity.class, intent).setup().get();

        JsonObject checkout = JsonParser.parseString(intent.getStringExtra("checkout_data")).getAsJsonObject();
        HttpURLConnection page = (HttpURLConnection) new URL(checkout.get("payment_request_url").getAsString()).openConnection();
        page.setRequestMethod(checkout.get("payment_request_method").getAsString().toUpperCase());
        page.setDoOutput(true);
        StringBuilder form = new StringBuilder();
        checkout.getAsJsonArray("payment_request_data").forEach(d -> form.append(form.length() > 0 ? "&" : "")
                .append(d.getAsJsonObject().get("data_key").getAsString()).append('=').append(d.getAsJsonObject().get("data_value").getAsString()));
        page.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue("the page links on", link.find());

        WebView web = psp.findViewById(R.id.idPSPWebView);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        web.loadUrl(link.group(1));
        waitUntil("the end of the payment page", psp::isFinishing);
        shadowOf(screen).receiveResult(intent, shadowOf(psp).getResultCode(), shadowOf(psp).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(psp).getResultCode();
    }
}
