/*
 * Walks through search, filters, collections, the ad page, favourites and search alerts by tapping
 * real views from the first-run home, on a tall screen configuration. Screens opened for a result
 * are fetched with `openForResult` and answered back to the home with `returnResult`. The tests
 * then poll the home's list until it holds the expected titles. Server-side effects such as view
 * and contact counts, favourites and alerts are checked by reading the backend through
 * `readBackendAs`. Stored localities are read through the Koin-provided DAO on another thread.
 * Dialogs are located by scanning Robolectric's shown dialogs, newest first.
 */
package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;
import com.norlelin.paladin.coinafrique.addetail.AdDetails;
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity;
import com.norlelin.paladin.coinafrique.data.dao.ImmoDAO;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.norlelin.paladin.coinafrique.searchads.filters.FiltersActivity;
import com.norlelin.paladin.coinafrique.searchads.search.SearchActivity;
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Search, filters, collections and the ad page, from the home as a user taps them. */
@Config(qualifiers = "w411dp-h2000dp")
public class SearchAndAdPageTest extends AppTest {

    @Test
    public void aKeywordSearchListsTheMatchingAdsAndKeepsTheQueryInTheHistory() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        // the home asks for the location first; the user declines
        AppTestSupport.declinePermissions(home);
        home.findViewById(R.id.fakebar_search).performClick();
        // `openForResult` returns the search screen the click launched. `returnResult` later hands
        // its result back to the home, which then lists the results.
        SearchActivity search = AppTestSupport.openForResult(home, SearchActivity.class);
        EditText box = search.findViewById(R.id.edit_text);
        box.setText("appartement");
        // The IME done action submits the typed query as the keyboard's done key would.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTestSupport.returnResult(home, search);

        RecyclerView results = AppTestSupport.searchResults(home);
        // The list must equal a one-element list, so any extra ad fails the check.
        AppTestSupport.waitUntil("the keyword's ads", () -> results.getAdapter() != null
                && AppTestSupport.titles(results).equals(Arrays.asList("Appartement F3 à louer aux Almadies")));

        home.findViewById(R.id.fakebar_search).performClick();
        SearchActivity again = AppTestSupport.openForResult(home, SearchActivity.class);
        // The reopened search screen must list the earlier query among its history rows.
        AppTestSupport.waitUntil("the search history", () -> AppTestSupport.findText(again.findViewById(R.id.list), "appartement") != null);
    }

    @Test
    public void aCategorysResultsSortByPriceAscending() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.clickText(home.findViewById(R.id.list), "Immobilier");
        // The main looper is idled so the category click's posted work runs before the results
        // list is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = AppTestSupport.searchResults(home);
        // Waiting for three prices rather than a non-empty list avoids asserting on a partly
        // filled adapter. `prices` skips items without a title.
        AppTestSupport.waitUntil("the category's ads", () -> results.getAdapter() != null && prices(results).size() == 3);
        // The server's order comes first. Sorting reorders the same three values to 450000,
        // 9000000, 95000000.
        assertEquals(Arrays.asList(95000000.0, 450000.0, 9000000.0), prices(results));

        // The sort control is found from the list's root view, since it lies outside the list.
        results.getRootView().findViewById(R.id.sort_price).performClick();
        AppTestSupport.waitUntil("the ads by price", () -> prices(results).equals(Arrays.asList(450000.0, 9000000.0, 95000000.0)));
    }

    @Test
    public void theFilterScreenFromTheHomeNarrowsTheResultsByPriceLocalityAndGearbox() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        // the home asks for the location first; the user declines
        AppTestSupport.declinePermissions(home);
        FiltersActivity filters = openFilters(home);
        ((EditText) filters.findViewById(R.id.filter_immo_min)).setText("400000");
        ((EditText) filters.findViewById(R.id.filter_immo_max)).setText("500000");
        // The 400000 to 500000 range must leave exactly this one ad.
        applyFilters(home, filters, "Appartement F3 à louer aux Almadies");

        // Each round reopens the filter screen from the home before choosing more filters.
        filters = openFilters(home);
        AppTestSupport.clickText(filters.findViewById(R.id.list), "Sénégal");
        tapInDialog("Dakar");
        // The sub-locality row is found by its title string from resources, not by literal text.
        AppTestSupport.clickText(filters.findViewById(R.id.list), filters.getString(R.string.filter_quartier_title));
        tapInDialog("Almadies");
        // the country's localities are stored, those without sub-localities too
        AppTestSupport.waitForServerAnswers();
        // `storedLocality` runs each DAO query on another thread and blocks for its result.
        assertEquals("Thiès", storedLocality(dao -> dao.getLocality(102)).getName());
        assertEquals("Almadies", storedLocality(dao -> dao.getSubLocality(101, 1012)).getName());
        // Two ads now match. `applyFilters` compares sets, so their order in the list does not
        // matter.
        applyFilters(home, filters, "Toyota Corolla 2016 très propre", "Appartement F3 à louer aux Almadies");

        filters = openFilters(home);
        AppTestSupport.clickText(filters.findViewById(R.id.list), filters.getString(R.string.filter_category_title));
        // The category dialog is two levels deep: a top category first, then its sub-category.
        tapInDialog("Véhicules");
        tapInDialog("Voitures");
        AppTestSupport.clickText(filters.findViewById(R.id.list), "Automatique");
        applyFilters(home, filters, "Toyota Corolla 2016 très propre");
    }

    @Test
    public void aCollectionListsItsAds() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        // `followLink` goes through the deep-link dispatcher and builds the screen it forwards to.
        Activity collection = followLink(home, "https://web.classifieds.example/collections/1");
        // The first `RecyclerView` found in the window is taken as the collection's list.
        RecyclerView list = (RecyclerView) AppTestSupport.find(collection.getWindow().getDecorView(), view -> view instanceof RecyclerView);
        AppTestSupport.waitUntil("the collection's ads", () -> list.getAdapter() != null
                && AppTestSupport.titles(list).contains("Toyota Corolla 2016 très propre")
                && AppTestSupport.findText(collection.getWindow().getDecorView(), "À la une") != null);
        // Checked only after the wait, so the absent ad is tested against the loaded list, not an
        // empty one.
        assertFalse(AppTestSupport.titles(list).contains("iPhone 12 128 Go comme neuf"));

        Activity unknown = followLink(home, "https://web.classifieds.example/collections/99");
        // An unknown collection id must lead to the screen showing the server-error string.
        AppTestSupport.waitUntil("the error", () -> AppTestSupport.findText(unknown.getWindow().getDecorView(), unknown.getString(R.string.server_error)) != null);
    }

    @Test
    public void theAdPageShowsTheServersAdWithItsViewCount() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        // The server's count is read before opening. If it is 5, the wait needs the server at 6
        // and the label formatted with 6.
        int before = stat(1004, "views");
        View page = openAdPage(home, "iPhone 12 128 Go comme neuf");
        AppTestSupport.waitUntil("the counted view", () -> stat(1004, "views") == before + 1
                && AppTestSupport.text(page, R.id.ad_details_view_count).equals(home.getString(R.string.ad_details_view_count, before + 1)));
        assertEquals("iPhone 12 noir, 128 Go, batterie 90 %, vendu avec chargeur et coque.", AppTestSupport.text(page, R.id.ad_details_description));
    }

    @Test
    public void aReportReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        View page = openAdPage(home, "iPhone 12 128 Go comme neuf");
        // Submitting the report dialog with nothing typed must give the "empty" toast and keep the
        // report button on screen.
        page.findViewById(R.id.ad_details_report).performClick();
        reportDialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.ad_details_report_empty), ShadowToast.getTextOfLatestToast());
        // `isShown` needs the view and all its ancestors visible, so a hidden parent would also
        // fail this.
        assertTrue(page.findViewById(R.id.ad_details_report).isShown());

        page.findViewById(R.id.ad_details_report).performClick();
        AlertDialog dialog = reportDialog(home);
        ((EditText) AppTestSupport.find(dialog.getWindow().getDecorView(), view -> view instanceof EditText)).setText("Le vendeur ne répond jamais.");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil("the report's answer", () -> home.getString(R.string.ad_details_report_sucess_message).equals(ShadowToast.getTextOfLatestToast()));
        // After a successful report the report button is no longer shown.
        assertFalse(page.findViewById(R.id.ad_details_report).isShown());
    }

    @Test
    public void contactingTheSellerDialsTheSellersNumberAndTheServerCountsIt() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        int before = stat(1004, "contacts");
        View page = openAdPage(home, "iPhone 12 128 Go comme neuf");
        // The page's context is the details activity, so the intents the contact buttons start are
        // read from it.
        Activity details = (Activity) page.getContext();
        // a phone with telephony
        shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        // Besides the telephony feature, the phone type is set to GSM.
        shadowOf((TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        page.findViewById(R.id.ad_details_call).performClick();
        // The safety advice dialog is closed before the dial intent is looked for.
        closeSafetyAdvice();
        Intent dial = AppTestSupport.nextStarted(details, Intent.ACTION_DIAL);
        // The dial intent's data must equal this exact `tel:` URI.
        assertEquals("tel:+221781112233", dial.getDataString());
        // The contact counter must rise by exactly one on the server.
        AppTestSupport.waitUntil("the counted contact", () -> stat(1004, "contacts") == before + 1);

        page.findViewById(R.id.ad_details_whatsapp).performClick();
        closeSafetyAdvice();
        // Only the prefix of the link is checked, so its query part may vary.
        assertTrue(AppTestSupport.nextStarted(details, Intent.ACTION_VIEW).getDataString().startsWith("https://wa.me/221781112233?"));
    }

    @Test
    public void aBookmarkedAdIsListedInTheFavouritesTabUntilRemoved() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signIn(home, R.id.home_menu_favorites, "aminata@example.com", "motdepasse1");
        AppTestSupport.openTab(home, R.id.home_menu_recent);
        View page = openAdPage(home, "iPhone 12 128 Go comme neuf");
        page.findViewById(R.id.ad_details_favorite).performClick();
        // `favourites()` returns the server's JSON text, so the check is a substring match on the
        // id.
        AppTestSupport.waitUntil("the server's favourite", () -> favourites().contains("\"id\":1004"));

        View tab = AppTestSupport.openTab(home, R.id.home_menu_favorites).requireView();
        RecyclerView list = tab.findViewById(R.id.listAnnonces);
        AppTestSupport.pullToRefresh(tab.findViewById(R.id.favorite_swiperefresh));
        // the list shows the stored favourites at once, then the server's: the user taps once it has answered
        AppTestSupport.waitForServerAnswers();
        // `row` finds the list row holding the title, and its favourite toggle removes the
        // bookmark.
        AppTestSupport.row(list, "iPhone 12 128 Go comme neuf").findViewById(R.id.favorite).performClick();
        // The server must answer an empty JSON array, and the row must be gone from the list.
        AppTestSupport.waitUntil("the emptied tab", () -> favourites().equals("[]")
                && AppTestSupport.findText(list, "iPhone 12 128 Go comme neuf") == null);
    }

    @Test
    public void aSearchAlertIsCreatedListedAndDeleted() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        // the home asks for the location first; the user declines
        AppTestSupport.declinePermissions(home);
        AppTestSupport.signIn(home, R.id.home_menu_favorites, "aminata@example.com", "motdepasse1");
        AppTestSupport.openTab(home, R.id.home_menu_recent);
        home.findViewById(R.id.fakebar_search).performClick();
        SearchActivity search = AppTestSupport.openForResult(home, SearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_text)).setText("toyota");
        ((EditText) search.findViewById(R.id.edit_text)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTestSupport.returnResult(home, search);
        // The results are fetched anew on each poll instead of once before waiting.
        AppTestSupport.waitUntil("the results", () -> AppTestSupport.titles(AppTestSupport.searchResults(home)).contains("Toyota Corolla 2016 très propre"));

        AppTestSupport.clickText(home.getWindow().getDecorView(), home.getString(R.string.cr_er_une_alerte));
        shadowOf(Looper.getMainLooper()).idle();
        // The alert form is found as the newest showing dialog that holds the save button.
        AppTestSupport.waitUntil("the alert form", () -> dialogWith(view -> view.getId() == R.id.save_search) != null);
        View form = dialogWith(view -> view.getId() == R.id.save_search);
        ((EditText) form.findViewById(R.id.alert_label_edit)).setText("Toyota à Dakar");
        // with neither e-mail nor push the form asks for one and stays usable
        CompoundButton email = form.findViewById(R.id.email_alert), push = form.findViewById(R.id.push_notif_alert);
        // Push's starting state is saved, so it is toggled only when on, both here and when
        // restored.
        boolean pushOn = push.isChecked();
        // E-mail is clicked unconditionally, so this reaches the "neither" state only if e-mail
        // starts checked.
        email.performClick();
        if (pushOn) push.performClick();
        form.findViewById(R.id.save_search).performClick();
        assertEquals(home.getString(R.string.alert_choose_notification_option), ShadowToast.getTextOfLatestToast());
        // The form's overlay must stay hidden after the refusal.
        assertFalse(form.findViewById(R.id.alert_overlay).isShown());
        // The same two clicks restore the starting choices before saving for real.
        email.performClick();
        if (pushOn) push.performClick();
        form.findViewById(R.id.save_search).performClick();
        // `alerts()` reads the user's alerts as JSON text, and the label must appear in it.
        AppTestSupport.waitUntil("the server's alert", () -> alerts().contains("Toyota à Dakar"));

        View tab = AppTestSupport.openTab(home, R.id.home_menu_favorites).requireView();
        AppTestSupport.clickText(tab, "Alertes");
        SwipeRefreshLayout swipe = tab.findViewById(R.id.search_swiperefresh);
        AppTestSupport.pullToRefresh(swipe);
        // Waiting for the refresh to end ensures the list holds the server's answer before the
        // text is searched.
        AppTestSupport.waitUntil("the refresh's end", () -> !swipe.isRefreshing());
        assertNotNull(AppTestSupport.findText(tab, "Toyota à Dakar"));
        // `findViewById` returns the first delete button in the tab, so the first listed alert is
        // deleted.
        tab.findViewById(R.id.search_alert_item_delete).performClick();
        AppTestSupport.waitUntil("the server's deletion", () -> !alerts().contains("Toyota à Dakar"));
        // `waitForServerAnswers` lets pending requests finish before the second refresh.
        AppTestSupport.waitForServerAnswers();
        AppTestSupport.pullToRefresh(swipe);
        AppTestSupport.waitUntil("the refresh's end", () -> !swipe.isRefreshing());
        assertNull(AppTestSupport.findText(tab, "Toyota à Dakar"));
    }

    /**
     * Checked exceptions become `AssertionError`, so this can be called inside `waitUntil`
     * conditions.
     */
    private static String favourites() {
        try {
            return AppTestSupport.readBackendAs("u-aminata", "user/favorites");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String alerts() {
        try {
            return AppTestSupport.readBackendAs("u-aminata", "search_alerts");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The shown dialog that asks what is wrong with the ad. */
    private static AlertDialog reportDialog(Activity home) {
        // The looper is idled first so a dialog the click just requested is shown before the scan.
        shadowOf(Looper.getMainLooper()).idle();
        String title = home.getString(R.string.ad_details_report_dialog_title);
        // Only a dialog still showing whose window holds the report title counts. Otherwise the
        // scan ends in an `AssertionError`.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppTestSupport.findText(dialog.getWindow().getDecorView(), title) != null) {
                return (AlertDialog) dialog;
            }
        }
        throw new AssertionError("no report dialog");
    }

    /** Taps an ad of the home feed; its page once it shows the ad. */
    private static View openAdPage(Activity home, String title) {
        AppTestSupport.clickAd(home.findViewById(R.id.rv_ads), title);
        // The details activity is built from the next explicit intent the home started after the
        // tap.
        Activity details = Robolectric.buildActivity(AdDetailsActivity.class, AppTestSupport.nextExplicit(home)).setup().get();
        // `adPage` scans every fragment and keeps the `AdDetails` page whose title view shows the
        // ad.
        AppTestSupport.waitUntil("the ad page", () -> adPage(details, title) != null);
        return adPage(details, title);
    }

    private static View adPage(Activity details, String title) {
        for (Fragment page : ((FragmentActivity) details).getSupportFragmentManager().getFragments()) {
            if (page instanceof AdDetails && page.getView() != null && title.equals(AppTestSupport.text(page.getView(), R.id.ad_details_title))) {
                return page.getView();
            }
        }
        return null;
    }

    /** Follows a link to the app's site, as the browser hands it to the app; the screen it opens. */
    private static Activity followLink(Activity home, String link) {
        // Only `create()` runs on the dispatcher, and the intent it forwards is read right after.
        Activity dispatcher = Robolectric.buildActivity(DeepLinkCustomDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get();
        Intent next = AppTestSupport.nextExplicit(dispatcher);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps OK on the safety advice shown before a contact. */
    private static void closeSafetyAdvice() {
        AppTestSupport.waitUntil("the safety advice", () -> dialogWith(view -> view.getId() == R.id.id_sec_ads_oknutton) != null);
        // The dialog is looked up again, since `waitUntil` only reports the condition, and its OK
        // button is clicked.
        dialogWith(view -> view.getId() == R.id.id_sec_ads_oknutton).findViewById(R.id.id_sec_ads_oknutton).performClick();
        // Idling runs the work the OK click posts before the caller reads started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An ad's figure as the server keeps it (views, contacts). */
    private static int stat(int adId, String name) {
        try {
            // Reads `stats.<name>` from the ad as an int. A missing field throws, and the error is
            // wrapped as `AssertionError`.
            return JsonParser.parseString(AppTestSupport.readBackendAs("u-koffi", "ads/" + adId))
                    .getAsJsonObject().getAsJsonObject("stats").get(name).getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A locality the app stored, read as the app reads it (off the main thread). */
    private static Locality storedLocality(Function<ImmoDAO, Locality> query) throws Exception {
        ImmoDAO dao = KoinJavaComponent.get(ImmoDAO.class);
        // `get()` blocks until the query returns and rethrows its failure wrapped in
        // `ExecutionException`.
        return CompletableFuture.supplyAsync(() -> query.apply(dao)).get();
    }

    private static FiltersActivity openFilters(Activity home) {
        home.findViewById(R.id.filter_container).performClick();
        // The filter screen is opened from the home's filter container and fetched for a result.
        return AppTestSupport.openForResult(home, FiltersActivity.class);
    }

    /** Applies the filters and waits for the home to list exactly the given ads. */
    private static void applyFilters(Activity home, FiltersActivity filters, String... titles) {
        filters.findViewById(R.id.button_apply).performClick();
        AppTestSupport.returnResult(home, filters);
        AppTestSupport.waitUntil("the filtered ads", () -> {
            RecyclerView results = AppTestSupport.searchResults(home);
            // Both sides become sets, so order and duplicates are ignored. For example, titles [A,
            // B] match given titles B, A.
            return results.getAdapter() != null && new java.util.HashSet<>(AppTestSupport.titles(results)).equals(new java.util.HashSet<>(Arrays.asList(titles)));
        });
    }

    /** The newest shown dialog holding a view that meets the condition. */
    private static View dialogWith(Predicate<View> condition) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scanning from the end of the shown-dialog list puts the newest dialog first. Dismissed
        // dialogs fail `isShowing` and are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && AppTestSupport.find(shown.get(i).getWindow().getDecorView(), condition) != null) {
                // The dialog's whole decor view is returned, not the matching view.
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }

    /** The newest shown dialog that shows the text. */
    private static View dialogWith(String text) {
        // Only shown text views count, and the match is by prefix, so a label with a suffix after
        // the text still matches.
        return dialogWith(view -> view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text));
    }

    /** Waits for a shown dialog to show the text, and taps it. */
    private static void tapInDialog(String text) {
        AppTestSupport.waitUntil(text, () -> dialogWith(text) != null);
        // The dialog is looked up again after the wait, and the text is clicked within it.
        AppTestSupport.clickText(dialogWith(text), text);
        // Idling lets the tap's posted work, such as the next dialog opening, run before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The prices of the ads a list of ads holds, in their order. */
    private static List<Double> prices(RecyclerView list) {
        // The adapter is cast to the app's ad adapter. Items with a null title are dropped before
        // each ad's price is taken, in list order.
        return ((AdRecyclerViewAdapterV2) list.getAdapter()).getItems().stream()
                .filter(item -> item.getTitle() != null).map(Ad::getDoublePrice).collect(Collectors.toList());
    }
}
