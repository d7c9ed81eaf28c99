package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors;
import com.norlelin.paladin.coinafrique.psp.PSPPaymentActivity;
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2;
import com.norlelin.paladin.coinafrique.shared.TopAds;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;

import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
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

    /** A new stand-in backend in the seed's state, whatever the test classes before changed on the last one. */
    public static synchronized BackendStub freshBackend() {
        if (server != null) {
            server.stop();
            server = null;
        }
        return backend();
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

    /** The next intent the screen started with the given action (permission requests and others skipped), once started. */
    public static Intent nextStarted(Activity activity, String action) {
        Intent[] started = new Intent[1];
        waitUntil("an intent " + action, () -> {
            Intent intent;
            do {
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent != null && !action.equals(intent.getAction()));
            started[0] = intent;
            return intent != null;
        });
        return started[0];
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

    /** The text of the text view of the id under the root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown text view whose text starts with the given one. */
    public static View findText(View root, String text) {
        return find(root, view -> view instanceof TextView && view.isShown()
                && ((TextView) view).getText().toString().startsWith(text));
    }

    /**
     * The shown row of a list that holds this text, once the list has laid it out; the topmost, which a
     * finger reaches (a row bound anew is drawn over its old view until their animation ends).
     */
    public static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        waitUntil(text, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), text) != null) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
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
        return backendCall(backend().issueToken(userUuid, 600), method, path, null).getKey();
    }

    /**
     * Registers a manifest receiver that Android creates only when a broadcast arrives, after the
     * application has started (AppTestRunner holds it back from Robolectric's early creation).
     */
    public static void registerReceiver(String className, List<String> actions, List<String> categories, boolean exported)
            throws ReflectiveOperationException {
        IntentFilter filter = new IntentFilter();
        actions.forEach(filter::addAction);
        categories.forEach(filter::addCategory);
        RuntimeEnvironment.getApplication().registerReceiver((BroadcastReceiver) Class.forName(className).getDeclaredConstructor().newInstance(),
                filter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
    }

    /** What the backend answers a GET of a user's (the server's state as that user sees it), or anyone's (null). */
    public static String readBackendAs(String userUuid, String path) throws Exception {
        return backendCall(userUuid == null ? null : backend().issueToken(userUuid, 600), "GET", path, null).getValue().toString();
    }

    /** Creates the activity the screen started for a result, as the system would. */
    public static <T extends Activity> T openForResult(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of a finished activity back to the screen that started it. */
    public static void returnResult(Activity from, Activity finished) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the permission request the screen made, as a user who declines it (once per request). */
    public static void declinePermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tab that asks for sign-in, and submits an e-mail sign-in in the dialog it shows; the dialog. */
    public static DialogFragment submitSignIn(Activity home, int tab, String email, String password) {
        openTab(home, tab);
        DialogFragment auth = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("auth_fragment");
        assertTrue(auth != null && auth.isVisible());
        assertEquals(0, ((ViewPager2) home.findViewById(R.id.home_view_pager)).getCurrentItem());
        submitSignIn(auth, email, password);
        return auth;
    }

    /** Submits an e-mail sign-in in the sign-in dialog. */
    public static void submitSignIn(DialogFragment auth, String email, String password) {
        auth.requireView().findViewById(R.id.email_login).performClick();
        waitUntil("the e-mail form", () -> auth.requireView().findViewById(R.id.auth_email) != null);
        ((EditText) auth.requireView().findViewById(R.id.auth_email)).setText(email);
        ((EditText) auth.requireView().findViewById(R.id.auth_password)).setText(password);
        auth.requireView().findViewById(R.id.auth_submit).performClick();
    }

    /** Opens a tab that needs an account and signs in by e-mail in the dialog it shows; waits for the tab. */
    public static void signIn(Activity home, int tab, String email, String password) {
        DialogFragment auth = submitSignIn(home, tab, email, password);
        waitUntil("the signed-in tab", () -> !auth.isAdded() && ((ViewPager2) home.findViewById(R.id.home_view_pager)).getCurrentItem() != 0);
    }

    /** Pulls a list down to refresh it: the gesture shows the spinner and calls the refresh listener. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Waits for the server's answers to every call the app has made, and for what the app does with
     * them on its disk thread and then on the main thread. A call is out while an OkHttp thread runs:
     * OkHttp names a call's thread after its URL until the answer is handed on, and its dispatcher's
     * idle threads wait for work.
     */
    public static void waitForServerAnswers() {
        Executor disk = KoinJavaComponent.get(AppExecutors.class).diskIO();
        waitUntil("the server's answers", () -> {
            boolean callOut = Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("OkHttp http")
                    || thread.getName().equals("OkHttp Dispatcher") && thread.getState() == Thread.State.RUNNABLE);
            if (callOut) {
                return false;
            }
            CountDownLatch diskDone = new CountDownLatch(1);
            disk.execute(diskDone::countDown);
            try {
                diskDone.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** The list of the search results the home shows. */
    public static RecyclerView searchResults(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.home_search_result_container)
                .requireView().findViewById(R.id.result_ad_list_recycleview);
    }

    /**
     * Runs the work the app enqueued for its job services, as Android's job scheduler does: each
     * service is created, handed its work and destroyed. Returns how many work items ran.
     */
    public static int runScheduledJobs() throws Exception {
        List<JobInfo> jobs;
        List<JobWorkItem> work;
        synchronized (AppTestRunner.QueuedJobWork.jobs) {
            jobs = new ArrayList<>(AppTestRunner.QueuedJobWork.jobs);
            work = new ArrayList<>(AppTestRunner.QueuedJobWork.work);
            AppTestRunner.QueuedJobWork.jobs.clear();
            AppTestRunner.QueuedJobWork.work.clear();
        }
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        for (int i = 0; i < jobs.size(); i++) {
            ServiceController<? extends Service> service = Robolectric.buildService(
                    Class.forName(jobs.get(i).getService().getClassName()).asSubclass(Service.class)).create();
            onHandleWork.invoke(service.get(), work.get(i).getIntent());
            service.destroy();
        }
        return jobs.size();
    }

    /** A call to the backend with a token (null: none) and a JSON body (null: none): its status and its answer. */
    public static Map.Entry<Integer, JsonElement> backendCall(String token, String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        connection.disconnect();
        return new AbstractMap.SimpleEntry<>(code, body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body));
    }

    /** The profile tab's sign-in dialog, signed in by e-mail; waits until the account is signed in. */
    public static void signInByEmail(Activity home, String email, String password) {
        openTab(home, R.id.home_menu_profile);
        submitSignIn((DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("auth_fragment"), email, password);
        waitUntil("the sign-in", () -> KoinJavaComponent.get(IAccountUtils.class).isAuthenticated());
    }

    /** Taps the link of a text (its last clickable span). */
    public static void clickLink(TextView text) {
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[links.length - 1].onClick(text);
    }

    /** Runs the service of the class the app started, as Android would (an IntentService handles its intent). */
    public static void runStartedService(Class<? extends Service> service) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(service.getName()));
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    /** A push as the push service delivers it: its broadcast with the action, the data and the message. */
    public static void push(String action, String data, String message) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("action", action).putExtra("extra_data", data).putExtra("message", message));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list of ads to the ad of the title, and taps it. */
    public static void clickAd(RecyclerView list, String title) {
        List<Ad> items = ((AdRecyclerViewAdapterV2) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.get(i).getTitle())) {
                list.scrollToPosition(i);
            }
        }
        waitUntil("the ad's row", () -> findText(list, title) != null);
        clickText(list, title);
    }

    /** Like callBackendAs, with a JSON body (or none), giving the JSON answer (null when it has none). */
    public static JsonObject callBackendAs(String userUuid, String method, String path, String jsonBody) throws Exception {
        JsonElement answer = backendCall(backend().issueToken(userUuid, 600), method, path, jsonBody).getValue();
        return answer.isJsonObject() ? answer.getAsJsonObject() : null;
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
