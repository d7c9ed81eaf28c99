/*
 * Walks payment flows that start on the home screen: signing in, then opening boost offers, credit
 * packs, pro packs or paid subscriptions, up to the provider's payment activity. Robolectric only
 * records started activities, so each next screen is built by hand from its recorded intent.
 * paymentRef reads the payment reference from the payment intent's checkout_data. A test marks
 * that reference paid on the backend when it wants success, and AppTestSupport.payAtProvider gives
 * the result. Effects are checked by calling the backend as the user. Purchases made "on the web"
 * skip the app and go straight to the backend.
 */
package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity;
import com.norlelin.paladin.coinafrique.addetail.autocheck.AutoCheckActivity;
import com.norlelin.paladin.coinafrique.ads.AdsActivity;
import com.norlelin.paladin.coinafrique.boost.ui.adapter.BoostedAdsAdapter;
import com.norlelin.paladin.coinafrique.boost.ui.adapter.TransactionAdapter;
import com.norlelin.paladin.coinafrique.boost.ui.fragment.BoostTransactionsFragment;
import com.norlelin.paladin.coinafrique.boost.ui.fragment.BoostedAdsFragment;
import com.norlelin.paladin.coinafrique.boostoffers.BoostOffersActivity;
import com.norlelin.paladin.coinafrique.boost.data.CreditPack;
import com.norlelin.paladin.coinafrique.catalogcredit.CreditPackListActivity;
import com.norlelin.paladin.coinafrique.catalogcredit.ui.creditpack.CreditPackListAdapter;
import com.norlelin.paladin.coinafrique.catalogcredit.ui.linkcreditpack.LinkCreditPackListFragment;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.linkpayment.dialogs.LinkPaymentResultDialogFragment;
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity;
import com.norlelin.paladin.coinafrique.postad.ChoosePostAdCategoryActivity;
import com.norlelin.paladin.coinafrique.profile.ads.AdsSummaryFragment;
import com.norlelin.paladin.coinafrique.prosubscription.ProSubscriptionPackListActivity;
import com.norlelin.paladin.coinafrique.psp.PSPPaymentActivity;
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2;
import com.norlelin.paladin.coinafrique.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * Boosts, credit packs, subscriptions and payments, from the app's start; a payment's outcome is set
 * only by the test's own call to the backend (unpaid otherwise).
 */
public class PaymentsTest extends AppTest {

    /**
     * The same ad is boosted twice from one offers screen, first left unpaid and then paid, so
     * both provider outcomes are checked in that order.
     */
    @Test
    public void aTopBoostPaidAtTheProviderIsAppliedAndUnpaidStaysPending() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signInByEmail(home, "aminata@example.com", "motdepasse1");
        Activity offers = boostOffers(home, "Hyundai Tucson 2019 diesel");

        // no credits: the boost is paid at the provider; left unpaid, it ends as processing
        chooseFirstTopOffer(offers);
        // With no status set on the backend, the provider step reports processing. The ad must
        // stay un-boosted and the credit transaction stays in processing.
        assertEquals(PSPPaymentActivity.PSP_RESULT_PROCESSING, AppTestSupport.payAtProvider(offers));
        assertFalse(ad(1002).get("is_top_ad").getAsBoolean());
        assertEquals("processing", lastTransaction("u-aminata", "credit").get("status").getAsString());
        // A pending payment leaves the offers screen open for another try.
        assertFalse(offers.isFinishing());

        // again, paid this time: the credits buy the boost, shown on the ad, and the profile opens
        summary(offers).findViewById(R.id.idBoostOfferSummaryCloseDialog).performClick();
        // Choosing again needs the earlier summary dialog closed, which the line above does.
        chooseFirstTopOffer(offers);
        // The new reference is marked paid before payAtProvider runs, so this attempt ends as
        // success.
        AppTestSupport.backend().setPaymentStatus(paymentRef(offers), "success");
        assertEquals(PSPPaymentActivity.PSP_RESULT_SUCCEED, AppTestSupport.payAtProvider(offers));
        assertTrue(ad(1002).get("is_top_ad").getAsBoolean());
        // This transaction belongs to the offer service, while the unpaid attempt was recorded
        // under credit.
        assertEquals("success", lastTransaction("u-aminata", "offer").get("status").getAsString());
        Intent profile = AppTestSupport.nextExplicit(offers);
        assertEquals(AdsActivity.class.getName(), profile.getComponent().getClassName());
        // The -1 default makes a missing EXTRA_TAB fail instead of matching a real tab index.
        assertEquals(AdsActivity.MENU.PROFILE.getIndex(), profile.getIntExtra("EXTRA_TAB", -1));
    }

    @Test
    public void boostDatesWithAZoneOffsetAreReadAtTheirInstant() {
        // All three forms must give the same instant, since 15:32:10 at +0100 is 14:32:10 at
        // offset zero. The form without a zone must therefore be read at offset zero.
        assertEquals(1678631530000L, TimeUtils.parseTimestamp("2023-03-12T15:32:10+0100").getTime());
        assertEquals(1678631530000L, TimeUtils.parseTimestamp("2023-03-12 15:32:10 +0100").getTime());
        assertEquals(1678631530000L, TimeUtils.parseTimestamp("2023-03-12 14:32:10").getTime());
    }

    /**
     * Both purchases are made through the backend before the app starts, so the profile must load
     * them from the server.
     */
    @Test
    public void theProfileListsTheBoostedAdsAndTheTransactions() throws Exception {
        // an urgent boost bought on the web: credits paid at the provider, then spent on the boost
        paidOnTheWeb("u-aminata", "cart/credit/checkout", "{\"credit_amount\": 20}");
        // The offer cart pairs ad 1005 with offer 13. The cart id from the response is then
        // checked out, spending the credits bought on the line above.
        int cart = AppTestSupport.callBackendAs("u-aminata", "POST", "cart/offer",
                "{\"items\": [{\"ad_id\": 1005, \"offer_id\": 13}]}").get("cart_id").getAsInt();
        AppTestSupport.callBackendAs("u-aminata", "PUT", "cart/offer/" + cart + "/checkout", null);

        Fragment profile = signedInProfile(AppTestSupport.firstRunHome(), "aminata@example.com", "motdepasse1");
        AppTestSupport.clickText(profile.requireView(), "Mes boosts");
        // page waits until the boosted-ads page is resumed, so its list exists before the adapter
        // is read.
        RecyclerView boosted = page(profile, BoostedAdsFragment.class).findViewById(R.id.idBoostedAdsRvList);
        // The item must pair the ad's title with the boost type urgent, matching the cart checked
        // out above.
        waitFor("the boosted ad", boosted, () -> ((BoostedAdsAdapter) boosted.getAdapter()).getItems().stream()
                .anyMatch(b -> b.getAd().getTitle().equals("Terrain de 300 m² à Thiès") && b.getBoost_type().equals("urgent")));

        AppTestSupport.clickText(profile.requireView(), "Transactions");
        View transactions = page(profile, BoostTransactionsFragment.class);
        RecyclerView list = transactions.findViewById(R.id.idTransactionsRvList);
        // The default transactions tab must hold both the credit purchase and an expiration entry.
        waitFor("the credit purchase", list, () -> labels(list).contains("20 crédits") && AppTestSupport.findText(list, "Expiration de") != null);
        // The text is trimmed before comparing, and the expiration covers the same 20 credits that
        // were bought.
        assertEquals("Expiration de 20 crédits", ((TextView) AppTestSupport.findText(list, "Expiration de")).getText().toString().trim());
        // Switching to the activities tab refills the same list. The urgent boost appears there
        // and the credit purchase leaves.
        transactions.findViewById(R.id.idTransactionsTabActivities).performClick();
        waitFor("the boost", list, () -> labels(list).contains("Urgent 7 jours") && !labels(list).contains("20 crédits"));
    }

    @Test
    public void aPaidSubscriptionsInvoiceOpensFromTheTransactions() throws Exception {
        // a subscription level bought and paid on the web
        paidOnTheWeb("u-ndeye", "cart/subscription/checkout", "{\"catalog_subscription_id\": 100}");

        // The subscription was paid before the app started, so its row, labelled Bronze, comes
        // from the server.
        Activity home = AppTestSupport.firstRunHome();
        Fragment profile = signedInProfile(home, "ndeye@example.com", "motdepasse8");
        AppTestSupport.clickText(profile.requireView(), "Transactions");
        RecyclerView list = page(profile, BoostTransactionsFragment.class).findViewById(R.id.idTransactionsRvList);
        // For this paid subscription row, the status-or-invoice view is clicked to open the
        // invoice.
        AppTestSupport.row(list, "Bronze").findViewById(R.id.idTransactionItemStatusOrInvoice).performClick();
        // the invoice's download link is the address the server redirects to
        String link = AppTestSupport.nextStarted(home, Intent.ACTION_VIEW).getDataString();
        // The link must end in invoice/<digits>/file, and the whole link is the failure message.
        assertTrue(link, link.matches(".*/invoice/\\d+/file"));
    }

    /**
     * Worked balance: 10 credits bought on the web plus the 50-credit pack paid here give the 60
     * checked at the end.
     */
    @Test
    public void aCreditPackPaidRaisesTheBalance() throws Exception {
        // some credits, too few for a boost
        paidOnTheWeb("u-jean", "cart/credit/checkout", "{\"credit_amount\": 10}");

        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signInByEmail(home, "jean@example.com", "motdepasse3");
        switchCountry(home, "Cameroun");
        Activity offers = boostOffers(home, "Cours de mathématiques à domicile");
        chooseFirstTopOffer(offers);
        // Ten credits are too few for the boost, so the summary must show its buy-credit-pack link
        // before that link is clicked.
        waitFor("the offer's summary", offers.getWindow().getDecorView(), () -> summary(offers) != null
                && summary(offers).findViewById(R.id.idBoostOfferTvBuyCreditPack).isShown());
        summary(offers).findViewById(R.id.idBoostOfferTvBuyCreditPack).performClick();
        Intent packsIntent = AppTestSupport.nextExplicit(offers);
        assertEquals(CreditPackListActivity.class.getName(), packsIntent.getComponent().getClassName());
        // The pack list screen is built from the recorded intent, because Robolectric does not
        // start it.
        Activity packs = Robolectric.buildActivity(CreditPackListActivity.class, packsIntent).setup().get();

        RecyclerView packList = packs.findViewById(R.id.idCreditPacksRvList);
        waitFor("the packs", packList, () -> packList.getAdapter() != null && packList.getAdapter().getItemCount() > 0);
        List<CreditPack> items = ((CreditPackListAdapter) packList.getAdapter()).getItems();
        int position = 0;
        // The loop finds the pack by name. If no pack has that name, items.get throws once
        // position passes the end.
        while (!"Pack 50 crédits".equals(items.get(position).getName())) {
            position++;
        }
        // The row must be scrolled into view and laid out before findViewByPosition can return it;
        // otherwise that call gives null.
        packList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        packList.getLayoutManager().findViewByPosition(position).performClick();
        packs.findViewById(R.id.idCreditPacksStartCheckoutAction).performClick();
        // Checkout shows a cart summary asynchronously, and its pay action then opens the payment
        // page.
        AppTestSupport.waitUntil("the pack's summary", () -> isShown(packs, R.id.idCreditCartSummaryTvPayAction));
        packs.findViewById(R.id.idCreditCartSummaryTvPayAction).performClick();
        AppTestSupport.backend().setPaymentStatus(paymentRef(packs), "success");

        assertEquals(PSPPaymentActivity.PSP_RESULT_SUCCEED, AppTestSupport.payAtProvider(packs));
        // The balance is read back from the server as the user.
        assertEquals(60, me("u-jean").get("credit_balance").getAsInt());
    }

    @Test
    public void aPaidSubscriptionLevelPaidIsActiveOnTheProfile() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signInByEmail(home, "ndeye@example.com", "motdepasse8");
        switchCountry(home, "Sénégal");
        // where paid subscriptions are sold, the pro offer leads to them
        Activity packs = proOffer(home);
        Intent subscriptionsIntent = AppTestSupport.nextExplicit(packs);
        assertEquals(PaidSubscriptionActivity.class.getName(), subscriptionsIntent.getComponent().getClassName());
        Activity subscriptions = Robolectric.buildActivity(PaidSubscriptionActivity.class, subscriptionsIntent).setup().get();

        View screen = subscriptions.getWindow().getDecorView();
        // The verticals load asynchronously, so Véhicules must appear before it is tapped.
        waitFor("the verticals", screen, () -> AppTestSupport.findText(screen, "Véhicules") != null);
        AppTestSupport.clickText(screen, "Véhicules");
        // The wait needs both the Bronze level and a pay label ending in FCFA, so the checkout
        // button already holds a loaded price.
        waitFor("the price", screen, () -> AppTestSupport.findText(screen, "Bronze") != null && AppTestSupport.find(screen,
                v -> v.getId() == R.id.psStartCheckoutAction && ((TextView) v).getText().toString().endsWith("FCFA")) != null);
        View terms = subscriptions.findViewById(R.id.ps_privacy_terms_and_conditions_checkbox);
        // The terms box must be visible and enabled before it is ticked.
        assertTrue(terms.isShown() && terms.isEnabled());
        terms.performClick();
        // with the terms accepted, a finger on the pay button's label pays
        assertTrue(subscriptions.findViewById(R.id.framePayButton).isEnabled());
        tap(subscriptions.findViewById(R.id.psStartCheckoutAction));
        AppTestSupport.backend().setPaymentStatus(paymentRef(subscriptions), "success");

        assertEquals(PSPPaymentActivity.PSP_RESULT_SUCCEED, AppTestSupport.payAtProvider(subscriptions));
        JsonObject subscription = me("u-ndeye").getAsJsonObject("subscription");
        assertTrue(subscription.get("is_active").getAsBoolean());
        // The active subscription is tied to the vertical tapped above.
        assertEquals("Véhicules", subscription.get("vertical").getAsString());
    }

    @Test
    public void theProPackPaidExtendsTheProAccount() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signInByEmail(home, "paul@example.com", "motdepasse6");
        switchCountry(home, "Cameroun");
        // Here the pro packs screen itself is used, and Pro 3 mois is picked from it.
        Activity pro = proOffer(home);

        View screen = pro.getWindow().getDecorView();
        waitFor("the pro packs", screen, () -> AppTestSupport.findText(screen, "Pro 3 mois") != null);
        AppTestSupport.clickText(screen, "Pro 3 mois");
        pro.findViewById(R.id.idCreditPacksStartCheckoutAction).performClick();
        AppTestSupport.backend().setPaymentStatus(paymentRef(pro), "success");

        assertEquals(PSPPaymentActivity.PSP_RESULT_SUCCEED, AppTestSupport.payAtProvider(pro));
        // A successful payment finishes the pro screen.
        assertTrue(pro.isFinishing());
        // The balance and the pro flag are both read from the server after the payment.
        assertEquals(330, me("u-paul").get("credit_balance").getAsInt());
        assertTrue(me("u-paul").get("is_pro").getAsBoolean());
    }

    @Test
    public void paymentByLinkSendsTheLinkToThePhone() throws Exception {
        // Link payment is switched on through remote-config defaults, and the test waits for them
        // before the home screen starts.
        Task<Void> config = CoinAfriqueApplication.instance.getRemoteConfig()
                .setDefaultsAsync(Collections.singletonMap("link_payment_enabled", "true"));
        AppTestSupport.waitUntil("the remote config", config::isComplete);
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signInByEmail(home, "koffi@example.com", "motdepasse2");
        switchCountry(home, "Côte d'Ivoire");
        Activity offers = boostOffers(home, "Ordinateur portable HP EliteBook");

        // no credits: the link list of the credit packs opens in place of the provider's page
        chooseFirstTopOffer(offers);
        // With no credits, the offers screen finishes and records an intent for the credit pack
        // list. That list must then show the link variant under the tag pack_list.
        AppTestSupport.waitUntil("the pack list", offers::isFinishing);
        Intent packsIntent = AppTestSupport.nextExplicit(offers);
        Activity packs = Robolectric.buildActivity(CreditPackListActivity.class, packsIntent).setup().get();
        AppTestSupport.waitUntil("the link list", () -> ((FragmentActivity) packs).getSupportFragmentManager()
                .findFragmentByTag("pack_list") instanceof LinkCreditPackListFragment);

        packs.findViewById(R.id.idCreditPacksStartCheckoutAction).performClick();
        // The backend records the last payment link for each phone number. The link must start
        // with the test backend's base URL.
        AppTestSupport.waitUntil("the link sent", () -> AppTestSupport.backend().lastPaymentLink("0701020304") != null);
        assertTrue(AppTestSupport.backend().lastPaymentLink("0701020304").startsWith(AppTestSupport.backend().baseUrl()));

        // with no messaging app, the button that opens it just closes the dialog
        Fragment linkList = ((FragmentActivity) packs).getSupportFragmentManager().findFragmentByTag("pack_list");
        Fragment sent = linkList.getChildFragmentManager().findFragmentByTag(LinkPaymentResultDialogFragment.class.getName());
        // checkActivities(true) makes Robolectric throw when an intent resolves to no activity, so
        // opening a messaging app fails as it would on a phone without one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        sent.requireView().findViewById(R.id.open_sms_button).performClick();
        // The dialog must close even though opening the messaging app failed.
        AppTestSupport.waitUntil("the dialog closed", () -> !sent.isAdded());
    }

    /**
     * Along the way, a similar vehicle that is not financeable must hide the financing offer.
     * After that, an empty form must be refused in the app, and a filled one must reach the server
     * as a lead.
     */
    @Test
    public void aFinancingRequestReachesTheServerAndAnEmptyFormShowsErrors() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.clickAd(home.findViewById(R.id.rv_ads), "Peugeot 3008 2017 BlueHDi");
        Intent detailsIntent = AppTestSupport.nextExplicit(home);
        assertEquals(AdDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(AdDetailsActivity.class, detailsIntent).setup().get();

        // The financing button appears only after the ad details load, so its visibility is
        // polled.
        AppTestSupport.waitUntil("the financing offer", () -> isShown(details, R.id.ad_details_request_financing));
        // a similar vehicle that is not financeable offers none
        View similar = details.getWindow().getDecorView();
        AppTestSupport.waitUntil("the similar ads", () -> AppTestSupport.findText(similar, "Hyundai Tucson 2019 diesel") != null);
        AppTestSupport.clickText(similar, "Hyundai Tucson 2019 diesel");
        // The similar ad opens a second details screen, built from its recorded intent like the
        // first.
        Activity other = Robolectric.buildActivity(AdDetailsActivity.class, AppTestSupport.nextExplicit(details)).setup().get();
        AppTestSupport.waitUntil("the other ad", () -> isShown(other, R.id.ad_details_title)
                && AppTestSupport.text(other.getWindow().getDecorView(), R.id.ad_details_title).startsWith("Hyundai Tucson"));
        // The Hyundai ad shows its title but no financing button.
        assertFalse(isShown(other, R.id.ad_details_request_financing));

        details.findViewById(R.id.ad_details_request_financing).performClick();
        Intent formIntent = AppTestSupport.nextExplicit(details);
        assertEquals(AutoCheckActivity.class.getName(), formIntent.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(AutoCheckActivity.class, formIntent).setup().get();
        // Idling lets the form finish its setup before the first save.
        shadowOf(Looper.getMainLooper()).idle();

        form.findViewById(R.id.saveButton).performClick();
        assertEquals(form.getString(R.string.error_field_required), ((TextInputLayout) form.findViewById(R.id.name)).getError().toString());
        assertEquals(form.getString(R.string.error_phone_invalid), ((TextInputLayout) form.findViewById(R.id.phone)).getError().toString());
        // The empty form fails validation in the app, so no lead reaches the backend.
        assertTrue(AppTestSupport.backend().creditLeads().isEmpty());

        type(form, R.id.name, "Ndiaye");
        type(form, R.id.prenom, "Moussa");
        type(form, R.id.phone, "771112233");
        type(form, R.id.email, "moussa@example.com");
        form.findViewById(R.id.saveButton).performClick();
        // The success container must show before the first recorded lead is read.
        AppTestSupport.waitUntil("the request's success", () -> isShown(form, R.id.successContainer));
        JsonObject lead = AppTestSupport.backend().creditLeads().get(0);
        // Brand and model come from the Peugeot 3008 ad, since the form only carries the
        // customer's details.
        assertEquals("Peugeot", lead.get("vehicle_brand").getAsString());
        assertEquals("3008", lead.get("vehicle_model").getAsString());
        assertEquals("moussa@example.com", lead.get("customer_email").getAsString());
    }

    /** Taps "boost" on one of my ads in the profile tab's list; the boost offers screen it opens. */
    private static Activity boostOffers(Activity home, String title) {
        // The profile tab's summary page lists the signed-in user's ads, and each row holds its
        // own boost button.
        Fragment profile = AppTestSupport.openTab(home, R.id.home_menu_profile);
        RecyclerView list = page(profile, AdsSummaryFragment.class).findViewById(R.id.list);
        waitFor("my ad " + title, list, () -> list.getAdapter() != null && AppTestSupport.titles(list).contains(title));
        List<Ad> items = ((AdRecyclerViewAdapterV2) list.getAdapter()).getItems();
        int position = 0;
        // The wait above checked that the title is listed before this linear search by position.
        while (!title.equals(items.get(position).getTitle())) {
            position++;
        }
        // Scrolling and then idling lays the row out, so findViewByPosition returns its view
        // instead of null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.idBoostableAdsContainer).performClick();
        Intent intent = AppTestSupport.nextExplicit(home);
        assertEquals(BoostOffersActivity.class.getName(), intent.getComponent().getClassName());
        // The offers screen is built and set up from the recorded intent, because Robolectric only
        // records the start.
        return Robolectric.buildActivity(BoostOffersActivity.class, intent).setup().get();
    }

    /** Taps "publish" on the home, then the pro offer of the posting screen; the pro packs screen it opens. */
    private static Activity proOffer(Activity home) {
        // The publish button opens category choice, and its pro button leads on to the pro packs
        // screen. Each screen is built from its recorded intent.
        home.findViewById(R.id.home_main_fab).performClick();
        Intent postingIntent = AppTestSupport.nextExplicit(home);
        Activity posting = Robolectric.buildActivity(ChoosePostAdCategoryActivity.class, postingIntent).setup().get();
        posting.findViewById(R.id.discover_pro_button).performClick();
        Intent proIntent = AppTestSupport.nextExplicit(posting);
        assertEquals(ProSubscriptionPackListActivity.class.getName(), proIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ProSubscriptionPackListActivity.class, proIntent).setup().get();
    }

    /** Picks the shortest "top" duration, accepts the terms and asks for the boost. */
    private static void chooseFirstTopOffer(Activity offers) {
        // The duration buttons appear only after the offers load, so their visibility is awaited.
        AppTestSupport.waitUntil("the durations", () -> isShown(offers, R.id.bt_offer_days));
        offers.findViewById(R.id.bt_offer_days).performClick();
        ((CheckBox) offers.findViewById(R.id.idBoostTopOfferCbConditions)).setChecked(true);
        // The checkbox is set directly rather than clicked. Idling then runs what the boost action
        // posted, such as opening the summary or the payment page.
        offers.findViewById(R.id.idBoostTopTvBoostAdAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the middle of a view, given to its parent: the view has it, or the parent when the view takes no clicks, as on a device. */
    private static void tap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // View bounds are in the parent's coordinates, so the centre is taken from left and top: a
        // view at left 100 with width 40 is hit at x 120.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN followed 50 ms later by ACTION_UP forms a tap. Any click the view posts runs
        // only once the main looper is idled.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the boost offer's summary (a dialog), if open. */
    private static View summary(Activity offers) {
        // The summary is found by its fragment tag, which yields null before it is added and after
        // it is removed.
        Fragment summary = ((FragmentActivity) offers).getSupportFragmentManager().findFragmentByTag("boost_offer_summary");
        // A fragment that is present but has not yet created its view also gives null here.
        return summary == null ? null : summary.getView();
    }

    /** The transaction of the payment page that the screen is opening. */
    private static String paymentRef(Activity screen) {
        // Waits until the next activity started for a result is the payment activity. Peeking
        // leaves it in the queue, so it can be read again below.
        waitFor("the payment page", screen.getWindow().getDecorView(), () -> shadowOf(screen).peekNextStartedActivityForResult() != null
                && PSPPaymentActivity.class.getName().equals(shadowOf(screen).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent psp = shadowOf(screen).peekNextStartedActivityForResult().intent;
        // checkout_data is a JSON string extra, and its transaction_ref names the payment that the
        // backend can then mark.
        return com.google.gson.JsonParser.parseString(psp.getStringExtra("checkout_data")).getAsJsonObject()
                .get("transaction_ref").getAsString();
    }

    /** A purchase made on the web and paid at the provider: the server's checkout, its payment set paid. */
    private static void paidOnTheWeb(String user, String checkoutPath, String body) throws Exception {
        // The checkout is called on the backend as the user, and its transaction_ref is marked
        // paid at once.
        String ref = AppTestSupport.callBackendAs(user, "POST", checkoutPath, body).get("transaction_ref").getAsString();
        AppTestSupport.backend().setPaymentStatus(ref, "success");
    }

    /**
     * Opens the plus tab's country picker and taps the named country. The picker is assumed to be
     * the tab's first child fragment.
     */
    private static void switchCountry(Activity home, String country) {
        Fragment plus = AppTestSupport.openTab(home, R.id.home_menu_plus);
        plus.requireView().findViewById(R.id.plus_switch_country).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) plus.getChildFragmentManager().getFragments().get(0);
        AppTestSupport.clickText(picker.requireDialog().getWindow().getDecorView(), country);
    }

    /** Signs in from the profile tab; the tab once its pages (my ads to the transactions) are there. */
    private static Fragment signedInProfile(Activity home, String email, String password) {
        AppTestSupport.signInByEmail(home, email, password);
        Fragment profile = AppTestSupport.openTab(home, R.id.home_menu_profile);
        // The Transactions label appears once the profile's pages are built for the signed-in
        // user.
        AppTestSupport.waitUntil("the profile's pages", () -> AppTestSupport.findText(profile.requireView(), "Transactions") != null);
        return profile;
    }

    /**
     * Waits for a resumed child of the requested type, then returns the view of the first child of
     * that type.
     */
    private static View page(Fragment profile, Class<? extends Fragment> type) {
        AppTestSupport.waitUntil("the page", () -> profile.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.isResumed()));
        return profile.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    /** The labels of the transactions a list holds. */
    private static List<String> labels(RecyclerView list) {
        // Only data items carry a transaction, so every other kind of adapter item is dropped from
        // the labels.
        return ((TransactionAdapter) list.getAdapter()).getItems().stream()
                .filter(item -> item instanceof TransactionAdapter.TransactionViewItem.DataItem)
                .map(item -> ((TransactionAdapter.TransactionViewItem.DataItem) item).getTransaction().getLabel())
                .collect(java.util.stream.Collectors.toList());
    }

    /** Waits; on time-out, tells what the view showed. */
    private static void waitFor(String what, View root, java.util.function.BooleanSupplier condition) {
        try {
            // On time-out the assertion is rethrown with more detail, and the original error is
            // kept as its cause.
            AppTestSupport.waitUntil(what, condition);
        } catch (AssertionError e) {
            // A list with the ad adapter adds its titles to the message. Every caller also gets
            // the texts dumped from its root view.
            String titles = root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof AdRecyclerViewAdapterV2
                    ? " titles " + AppTestSupport.titles((RecyclerView) root) : "";
            throw new AssertionError(e.getMessage() + titles + " shown " + dump(root.getRootView()), e);
        }
    }

    private static String dump(View root) {
        StringBuilder out = new StringBuilder();
        // The predicate always answers false, so no view ever matches. It only appends the text of
        // each shown TextView in brackets, for example [Mes boosts][Transactions].
        AppTestSupport.find(root, v -> {
            if (v instanceof android.widget.TextView && v.isShown()) {
                out.append('[').append(((android.widget.TextView) v).getText()).append(']');
            }
            return false;
        });
        return out.toString();
    }

    private static boolean isShown(Activity activity, int id) {
        // An id absent from the window gives null, which counts as not shown.
        View view = activity.getWindow().getDecorView().findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Sets the text straight on the layout's edit text, with no key events.
     */
    private static void type(Activity form, int layoutId, String text) {
        ((TextInputLayout) form.findViewById(layoutId)).getEditText().setText(text);
    }

    private static JsonObject ad(int id) throws Exception {
        // The ad is read through the backend as u-koffi, whichever account the app is signed in
        // with.
        return AppTestSupport.callBackendAs("u-koffi", "GET", "ads/" + id, null);
    }

    private static JsonObject me(String user) throws Exception {
        // Returns the server's current user record, unwrapped from its user field.
        return AppTestSupport.callBackendAs(user, "GET", "auth/user", null).getAsJsonObject("user");
    }

    /** The user's newest transaction of a service. */
    private static JsonObject lastTransaction(String user, String service) throws Exception {
        // Index 0 of results is taken as the newest, and an empty results array makes get(0)
        // throw.
        JsonElement first = AppTestSupport.callBackendAs(user, "GET", "transaction?service=" + service, null)
                .getAsJsonArray("results").get(0);
        return first.getAsJsonObject();
    }
}
