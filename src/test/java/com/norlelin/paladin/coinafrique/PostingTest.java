/*
 * Robolectric tests that drive ad posting end to end against the test backend reached through
 * AppTestSupport. Most tests start from a first-run home screen and open the post form through the
 * category chooser with openPostingForm. That helper also signs in, after which the test fills
 * fields, taps publish and polls the server listing through myAds until the ad appears. Photos are
 * real JPEG files written into the app cache and returned to the form as the result of its
 * GET_CONTENT picker. Dialogs are driven by dialogShowing and clickInDialog, and the main looper
 * is idled after clicks so that work posted by the UI runs before any assertion reads it.
 */
package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity;
import com.norlelin.paladin.coinafrique.postad.ChoosePostAdCategoryActivity;
import com.norlelin.paladin.coinafrique.postad.PostAdActivity;
import com.norlelin.paladin.coinafrique.profile.ads.AdsSummaryFragment;
import com.norlelin.paladin.coinafrique.psp.PSPPaymentActivity;
import com.norlelin.paladin.coinafrique.service.AdPhotoUploadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Posting ads (classic, vehicle, real estate), the paid-posting quota, managing one's ads and photo
 * packs. Photos are decoded as on a device (native graphics).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostingTest extends AppTest {

    /**
     * Checks three things in turn: publishing an empty form only sets field errors, a filled form
     * creates exactly one server ad with one photo job scheduled, and a fresh launch shows that ad
     * in the feed.
     */
    @Test
    public void aClassicAdWithTwoPhotosReachesTheServerAndTheFeed() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        FragmentActivity form = openPostingForm(home, R.id.others, "fatou@example.com", "motdepasse4");
        Fragment fragment = form.getSupportFragmentManager().findFragmentById(R.id.content);
        View root = fragment.requireView();
        // The count is read before publishing so that the wait below detects exactly one new ad
        // instead of relying on a title that might already exist.
        int before = myAdCount("u-fatou");

        // an empty form is not sent: its fields tell what they lack
        root.findViewById(R.id.publish).performClick();
        // Idling runs the validation the click posted, so the error texts read next are already
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getString(R.string.ad_form_missing_title_msg), ((TextView) root.findViewById(R.id.ad_field_title)).getError().toString());
        assertEquals(form.getString(R.string.ad_form_missing_category), ((TextView) root.findViewById(R.id.ad_field_category)).getError().toString());
        assertEquals(form.getString(R.string.ad_form_missing_adress), ((TextView) root.findViewById(R.id.ad_field_country)).getError().toString());

        // Both photos are handed to the first slot in a single picker result.
        publishPhoneAdInThies(form, root, "Samsung Galaxy A52 128 Go", "150000", "Samsung Galaxy A52, 128 Go, très bon état, avec chargeur.",
                photo("rouge", Color.RED), photo("bleue", Color.BLUE));

        // Publishing reaches the server asynchronously, so the result is polled rather than
        // asserted right away.
        AppTestSupport.waitUntil("the new ad on the server", () -> myAdCount("u-fatou") == before + 1);
        JsonObject ad = myAd("u-fatou", "Samsung Galaxy A52 128 Go");
        // The category and phone are read back from the server's copy, so they prove what the form
        // sent, not what it displayed.
        assertEquals("70", ad.getAsJsonObject("category").get("id").getAsString());
        assertEquals("+221781112233", ad.get("phone").getAsString());
        // the first photo goes with the ad, the second by the upload job the app scheduled on the server's answer
        AppTestSupport.waitForServerAnswers();
        // runScheduledJobs returns how many jobs it ran; exactly one must run, and after it the ad
        // lists two photos.
        assertEquals(1, AppTestSupport.runScheduledJobs());
        assertEquals(2, myAd("u-fatou", "Samsung Galaxy A52 128 Go").getAsJsonArray("photo").size());

        // A new launch reloads the feed, so the freshly created ad can appear in it.
        Activity again = AppTestSupport.launch();
        AppTestSupport.waitUntil("the ad in the feed", () -> AppTestSupport.feedTitles(again).contains("Samsung Galaxy A52 128 Go"));
    }

    /**
     * Makes the photo upload job fail on the server, then checks that a per-ad notification
     * appears and that its action starts a new upload job.
     */
    @Test
    public void aPhotoUploadTheServerRefusesIsRetriedFromItsNotification() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        FragmentActivity form = openPostingForm(home, R.id.others, "fatou@example.com", "motdepasse4");
        View root = form.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        int before = myAdCount("u-fatou");
        publishPhoneAdInThies(form, root, "Écouteurs sans fil", "20000", "Écouteurs sans fil, boîtier de charge inclus.",
                photo("verte", Color.GREEN), photo("jaune", Color.YELLOW));
        AppTestSupport.waitUntil("the new ad on the server", () -> myAdCount("u-fatou") == before + 1);
        AppTestSupport.waitForServerAnswers();

        // the upload address was spent before the job ran: the server refuses the photo
        String upload = AppTestRunner.QueuedJobWork.work.get(0).getIntent().getStringArrayExtra("extra_pre_signed_urls")[0];
        AppTestSupport.backendCall(null, "PUT", upload.substring(AppTestSupport.backend().baseUrl().length()), "{}");
        // The job still runs once, but its upload is refused, which leads to the retry
        // notification.
        assertEquals(1, AppTestSupport.runScheduledJobs());
        NotificationManager notifications = (NotificationManager) form.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the service's base id plus the ad's server id, so each ad gets
        // its own notification; an ad id of 12 gives NOTIFICATION_ID + 12.
        int id = AdPhotoUploadService.NOTIFICATION_ID + myAd("u-fatou", "Écouteurs sans fil").get("id").getAsInt();
        AppTestSupport.waitUntil("the retry notification", () -> shadowOf(notifications).getNotification(id) != null);

        // its action starts the upload again
        shadowOf(notifications).getNotification(id).actions[0].actionIntent.send();
        AppTestSupport.runStartedService(AdPhotoUploadService.class);
        assertEquals(1, AppTestSupport.runScheduledJobs());
    }

    /**
     * Checks that a photo which cannot be decoded ends the posting with an error fragment, closes
     * the progress dialog and creates no ad.
     */
    @Test
    public void aPhotoThatCantBeReadEndsThePostingWithItsError() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        FragmentActivity form = openPostingForm(home, R.id.others, "fatou@example.com", "motdepasse4");
        View root = form.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        int before = myAdCount("u-fatou");
        // The file has a .jpg name but holds plain text, so decoding it as an image fails.
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "abimee.jpg");
        Files.write(notAnImage.toPath(), "pas une image".getBytes(StandardCharsets.UTF_8));
        publishPhoneAdInThies(form, root, "Chargeur rapide 25 W", "8000", "Chargeur rapide neuf, encore emballé.", Uri.fromFile(notAnImage));

        // The error is shown as a fragment tagged "PostingErrorUi". The second wait makes sure the
        // progress dialog is removed too, so the form is not left blocked.
        AppTestSupport.waitUntil("the posting error", () -> form.getSupportFragmentManager().findFragmentByTag("PostingErrorUi") != null);
        AppTestSupport.waitUntil("the progress closed", () -> form.getSupportFragmentManager().findFragmentByTag("progress_dialog") == null);
        // An unchanged count shows the failed photo stopped the ad before it was created on the
        // server.
        assertEquals(before, myAdCount("u-fatou"));
    }

    /**
     * Walks the on-sale, sold and expired sections of the signed-in user's ads, then marks one ad
     * sold, deletes one, republishes an expired one and edits another, checking each step on the
     * server.
     */
    @Test
    public void myAdsListEverySectionAndEditSellDeleteAndRepublish() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        View ads = myAdsTab(home, "awa@example.com", "motdepasse6");
        RecyclerView list = ads.findViewById(R.id.list);
        // The list and the counters come from separate server answers that may arrive in any
        // order, so they are polled together in one condition.
        AppTestSupport.waitUntil("the ads on sale", () -> listed(list, "Machine à laver LG 7 kg", "Canapé d'angle en cuir")
                && "2".equals(AppTestSupport.text(ads, R.id.counter_selling)) && "1".equals(AppTestSupport.text(ads, R.id.counter_sold)));
        // Each section tab reloads the same RecyclerView with that section's ads.
        ads.findViewById(R.id.vendu).performClick();
        AppTestSupport.waitUntil("the sold ads", () -> listed(list, "Baskets en toile taille 42"));
        ads.findViewById(R.id.expire).performClick();
        AppTestSupport.waitUntil("the expired ads", () -> listed(list, "Table basse en verre") && "1".equals(AppTestSupport.text(ads, R.id.counter_expired)));

        // republishing an expired ad opens its edit
        AppTestSupport.row(list, "Table basse en verre").findViewById(R.id.expire_edits_republish).performClick();
        // nextExplicit returns the next explicit intent started from home; republishing must open
        // PostAdActivity with the expired ad's id.
        Intent republish = AppTestSupport.nextExplicit(home);
        assertEquals(PostAdActivity.class.getName(), republish.getComponent().getClassName());
        assertEquals(1304, republish.getIntExtra(PostAdActivity.EXTRA_AD_ID, -1));

        // sold moves an ad from the ads on sale to the sold ones
        ads.findViewById(R.id.en_vente).performClick();
        AppTestSupport.waitUntil("the ads on sale", () -> listed(list, "Machine à laver LG 7 kg", "Canapé d'angle en cuir"));
        AppTestSupport.row(list, "Canapé d'angle en cuir").findViewById(R.id.ventes_edits_sold).performClick();
        // confirm answers the sold confirmation; the wait below needs both the server state and
        // the list to change, since the list reloads only after the server answers.
        confirm();
        AppTestSupport.waitUntil("the ad sold", () -> "5".equals(myAd("u-awa", "Canapé d'angle en cuir").get("state").getAsString())
                && listed(list, "Machine à laver LG 7 kg"));
        ads.findViewById(R.id.vendu).performClick();
        AppTestSupport.waitUntil("the sold ads", () -> listed(list, "Canapé d'angle en cuir", "Baskets en toile taille 42"));

        // delete removes one
        AppTestSupport.row(list, "Baskets en toile taille 42").findViewById(R.id.vendus_edits).performClick();
        confirm();
        // myAds leaves out deleted ads, so the total drops to three once the deletion reaches the
        // server.
        AppTestSupport.waitUntil("the ad deleted", () -> listed(list, "Canapé d'angle en cuir")
                && myAds("u-awa").size() == 3);

        // edit saves: the form checks the new title, then sends it with the photo added to the ad that had none
        ads.findViewById(R.id.en_vente).performClick();
        AppTestSupport.waitUntil("the ads on sale", () -> listed(list, "Machine à laver LG 7 kg"));
        AppTestSupport.row(list, "Machine à laver LG 7 kg").findViewById(R.id.ventes_edits_edit).performClick();
        Intent edit = AppTestSupport.nextExplicit(home);
        assertEquals(1301, edit.getIntExtra(PostAdActivity.EXTRA_AD_ID, -1));
        // The edit intent is launched by hand, because nextExplicit only records the intent and
        // does not start the activity.
        FragmentActivity form = Robolectric.buildActivity(PostAdActivity.class, edit).setup().get();
        // The form fills asynchronously, so the wait needs the content fragment, its view and the
        // loaded title all present.
        AppTestSupport.waitUntil("the ad in the form", () -> form.getSupportFragmentManager().findFragmentById(R.id.content) != null
                && form.getSupportFragmentManager().findFragmentById(R.id.content).getView() != null
                && "Machine à laver LG 7 kg".equals(AppTestSupport.text(form.getSupportFragmentManager().findFragmentById(R.id.content).getView(), R.id.ad_field_title)));
        // a stored copy of the ad fills the form first, and the server's copy fills it again
        AppTestSupport.waitForServerAnswers();
        // The view is fetched only after the server's copy has arrived, so the edits below are not
        // overwritten by a later refill.
        View root = form.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        ((EditText) root.findViewById(R.id.ad_field_title)).setText("");
        // Validation runs on the click itself, so the missing-title error can be read without
        // idling the looper.
        root.findViewById(R.id.publish).performClick();
        assertEquals(form.getString(R.string.ad_form_missing_title_msg), ((TextView) root.findViewById(R.id.ad_field_title)).getError().toString());
        ((EditText) root.findViewById(R.id.ad_field_title)).setText("Machine à laver LG 8 kg");
        pickPhotos(form, root.findViewById(R.id.photo1), photo("grise", Color.GRAY));
        root.findViewById(R.id.publish).performClick();
        AppTestSupport.waitUntil("the edited ad", () -> myAds("u-awa").toString().contains("Machine à laver LG 8 kg"));
        // The edited ad had no photo before; exactly one photo now shows the picked image was sent
        // with the edit.
        assertEquals(1, myAd("u-awa", "Machine à laver LG 8 kg").getAsJsonArray("photo").size());
        // The old title being gone shows the edit replaced the existing ad rather than adding a
        // new one.
        assertFalse(myAds("u-awa").toString().contains("Machine à laver LG 7 kg"));
    }

    /**
     * Posts a car and checks that the maker, model and year picked in the form's dialog chain are
     * stored on the server ad.
     */
    @Test
    public void aVehicleAdCarriesItsMakerModelAndYear() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        FragmentActivity form = openPostingForm(home, R.id.auto, "aminata@example.com", "motdepasse1");
        View root = form.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        AppTestSupport.clickText(root, "Voitures");
        shadowOf(Looper.getMainLooper()).idle();
        // Maker, model and year are picked in successive dialogs; clickInDialog waits for each one
        // before clicking in it.
        root.findViewById(R.id.maker_model).performClick();
        clickInDialog("Toyota");
        clickInDialog("RAV4");
        clickInDialog("2019");
        AppTestSupport.waitUntil("the year", () -> "2019".equals(AppTestSupport.text(root, R.id.year)));
        pickCity(root, "Saint-Louis");
        ((EditText) root.findViewById(R.id.ad_field_title)).setText("Toyota RAV4 2019 hybride");
        ((EditText) root.findViewById(R.id.ad_field_description)).setText("Toyota RAV4 hybride, entretien chez le concessionnaire.");
        // a car under a million is refused by the form
        ((EditText) root.findViewById(R.id.price_value)).setText("95000");
        root.findViewById(R.id.publish).performClick();
        // A price below the form's minimum for this category sets an error on the price field and
        // does not send the ad.
        assertEquals(form.getString(R.string.ad_price_worng_minimim), ((TextView) root.findViewById(R.id.price_value)).getError().toString());
        ((EditText) root.findViewById(R.id.price_value)).setText("15500000");
        root.findViewById(R.id.publish).performClick();

        AppTestSupport.waitUntil("the new ad on the server", () -> myAds("u-aminata").toString().contains("Toyota RAV4 2019 hybride"));
        JsonObject ad = myAd("u-aminata", "Toyota RAV4 2019 hybride");
        // The maker is compared ignoring letter case, while the model and year must match exactly.
        assertTrue("Toyota".equalsIgnoreCase(ad.get("ve_model_make").getAsString()));
        assertEquals("RAV4", ad.get("ve_model_name").getAsString());
        assertEquals(2019, ad.get("ve_model_year").getAsInt());
    }

    /**
     * Posts a house for rent and checks that the room count and offer type reach the server.
     */
    @Test
    public void aRealEstateAdCarriesItsRoomsAndOfferType() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        FragmentActivity form = openPostingForm(home, R.id.immo, "fatou@example.com", "motdepasse4");
        View root = form.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        AppTestSupport.clickText(root, "Maisons et villas");
        // Idling lets the category click's posted work run before the "Location" option is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.clickText(root, "Location");
        ((EditText) root.findViewById(R.id.nbreRooms_value)).setText("5");
        pickCity(root, "Thiès");
        ((EditText) root.findViewById(R.id.price_value)).setText("350000");
        ((EditText) root.findViewById(R.id.ad_field_description)).setText("Maison de 5 pièces avec cour, quartier calme.");
        // a title of two letters is refused by the form
        ((EditText) root.findViewById(R.id.ad_field_title)).setText("Ma");
        root.findViewById(R.id.publish).performClick();
        // A two-letter title is refused with the short-title error, which differs from the
        // missing-title error seen in the other tests.
        assertEquals(form.getString(R.string.ad_form_short_title_msg), ((TextView) root.findViewById(R.id.ad_field_title)).getError().toString());
        ((EditText) root.findViewById(R.id.ad_field_title)).setText("Maison 5 pièces à louer à Thiès");
        root.findViewById(R.id.publish).performClick();

        AppTestSupport.waitUntil("the new ad on the server", () -> myAds("u-fatou").toString().contains("Maison 5 pièces à louer à Thiès"));
        JsonObject ad = myAd("u-fatou", "Maison 5 pièces à louer à Thiès");
        assertEquals("60", ad.getAsJsonObject("category").get("id").getAsString());
        assertEquals(5, ad.get("re_room").getAsInt());
        // Choosing "Location" in the form is stored on the server as the offer type "rent".
        assertEquals("rent", ad.get("re_offer_type").getAsString());
    }

    /**
     * A user whose paid quota is used up is told so on choosing the category, and publishing then
     * opens the subscriptions screen instead of creating an ad.
     */
    @Test
    public void aUserPastTheQuotaIsSentToTheSubscriptionsAndNoAdIsCreated() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        FragmentActivity form = openPostingForm(home, R.id.immo, "aminata@example.com", "motdepasse1");
        View root = form.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        int before = myAdCount("u-aminata");
        AppTestSupport.clickText(root, "Terrains");
        // The quota message appears in a dialog as soon as the category is chosen, before the form
        // is filled.
        AppTestSupport.waitUntil("the used-up quota", () -> dialogShowing(form.getString(R.string.posting_ads_pack_quota_over)) != null);
        pickCity(root, "Thiès");
        ((EditText) root.findViewById(R.id.ad_field_title)).setText("Terrain de 500 m² à Thiès");
        ((EditText) root.findViewById(R.id.price_value)).setText("12000000");
        ((EditText) root.findViewById(R.id.ad_field_description)).setText("Terrain viabilisé, titre foncier.");
        root.findViewById(R.id.publish).performClick();

        // The next explicit intent after publishing must be PaidSubscriptionActivity, and the
        // unchanged count shows no ad was sent.
        Intent next = AppTestSupport.nextExplicit(form);
        assertEquals(PaidSubscriptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(before, myAdCount("u-aminata"));
    }

    /**
     * Buys a two-photo pack through the cart and payment screens, then checks that the posted ad's
     * photo limit includes the pack.
     */
    @Test
    public void aPhotoPackBoughtForAnAdRaisesItsPhotoLimit() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        FragmentActivity form = openPostingForm(home, R.id.others, "jean@example.com", "motdepasse3");
        View root = form.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        // a slot past the free ones offers the photo packs
        root.findViewById(R.id.photo6).performClick();
        // validating before choosing a pack asks for one
        clickInDialog(form.getString(R.string.dialog_positive_button_validate));
        // Validating with no pack chosen shows only a toast, and no cart dialog (tag "dialog") is
        // opened.
        assertEquals("Veuillez selectionner un pack photo. Merci.", ShadowToast.getTextOfLatestToast());
        assertNull(form.getSupportFragmentManager().findFragmentByTag("dialog"));
        clickInDialog("2 photos supplémentaires");
        clickInDialog(form.getString(R.string.dialog_positive_button_validate));
        // Once a pack is chosen and validated, the cart is shown as a DialogFragment tagged
        // "dialog".
        AppTestSupport.waitUntil("the pack in the cart", () -> form.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment cart = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("dialog");
        clickInDialog("2 photos supplémentaires");
        ((CompoundButton) cart.requireView().findViewById(R.id.idCartCreditCbConditions)).setChecked(true);
        cart.requireView().findViewById(R.id.idPackPhotoCreditPackBtnOk).performClick();
        // A one-element array lets the polling lambda hand back the intent it found, since lambdas
        // can only capture effectively final locals. Each getNextStartedActivityForResult call
        // consumes one started intent, so intents that are not the payment are skipped.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppTestSupport.waitUntil("the payment", () -> {
            started[0] = shadowOf(form).getNextStartedActivityForResult();
            return started[0] != null && PSPPaymentActivity.class.getName().equals(started[0].intent.getComponent().getClassName());
        });
        ShadowActivity.IntentForResult payment = started[0];
        String checkout = payment.intent.getStringExtra("checkout_data");
        // the payment provider is paid, and its page sends the user back
        AppTestSupport.backend().setPaymentStatus(JsonParser.parseString(checkout).getAsJsonObject().get("transaction_ref").getAsString(), "paid");
        shadowOf(form).receiveResult(payment.intent, PSPPaymentActivity.PSP_RESULT_SUCCEED,
                new Intent().putExtra(PSPPaymentActivity.PSP_CHECKOUT_DATA, checkout));
        // The sixth slot, past the free ones, becomes usable once the pack is applied.
        AppTestSupport.waitUntil("the extra photo slots", () -> photoSlotOpen(root, R.id.photo6));

        pickPhotos(form, root.findViewById(R.id.photo1), photo("verte", Color.GREEN));
        pickCategory(root, "Maison", "Meubles");
        pickCity(root, "Yaoundé");
        ((EditText) root.findViewById(R.id.ad_field_title)).setText("Armoire trois portes en bois");
        ((EditText) root.findViewById(R.id.price_value)).setText("90000");
        ((EditText) root.findViewById(R.id.ad_field_description)).setText("Armoire trois portes avec miroir, bois massif.");
        root.findViewById(R.id.publish).performClick();
        AppTestSupport.waitUntil("the new ad on the server", () -> myAds("u-jean").toString().contains("Armoire trois portes en bois"));
        // The limit is the five free photos plus the pack's two.
        assertEquals(5 + 2, myAd("u-jean", "Armoire trois portes en bois").get("max_allowed_photos").getAsInt());
    }

    // ------------------------------------------------------------------ helpers

    /** Taps "Publier", the kind of ad, and signs in on the form's sign-in dialog. */
    private static FragmentActivity openPostingForm(Activity home, int kind, String email, String password) throws Exception {
        // The posting button on home leads to the category chooser, the chosen kind leads to
        // PostAdActivity, and each activity is built by hand from the intent its predecessor
        // recorded.
        home.findViewById(R.id.home_main_fab).performClick();
        Intent choose = AppTestSupport.nextExplicit(home);
        assertEquals(ChoosePostAdCategoryActivity.class.getName(), choose.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(ChoosePostAdCategoryActivity.class, choose).setup().get();
        chooser.findViewById(kind).performClick();
        Intent post = AppTestSupport.nextExplicit(chooser);
        assertEquals(PostAdActivity.class.getName(), post.getComponent().getClassName());
        FragmentActivity form = Robolectric.buildActivity(PostAdActivity.class, post).setup().get();
        // The form asks for sign-in in a dialog fragment tagged "auth_fragment" before it shows
        // its fields.
        AppTestSupport.waitUntil("the sign-in dialog", () -> form.getSupportFragmentManager().findFragmentByTag("auth_fragment") != null);
        DialogFragment auth = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("auth_fragment");
        AppTestSupport.submitSignIn(auth, email, password);
        // The form counts as ready only when the sign-in dialog has been removed and the content
        // fragment has a view.
        AppTestSupport.waitUntil("the signed-in form", () -> !auth.isAdded() && form.getSupportFragmentManager().findFragmentById(R.id.content) != null
                && form.getSupportFragmentManager().findFragmentById(R.id.content).getView() != null);
        return form;
    }

    /**
     * Checks how moderation pushes change the on-sale list: one marking an ad as needing changes
     * removes it, and one validating an ad under a new title replaces its row in the same
     * position.
     */
    @Test
    public void moderationPushesRemoveAnAdOnSaleAndReplaceAnotherInPlace() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        View ads = myAdsTab(home, "aminata@example.com", "motdepasse1");
        RecyclerView list = ads.findViewById(R.id.list);
        // At least three ads are needed: one is marked sold, and the next two are used by the two
        // pushes.
        AppTestSupport.waitUntil("the ads on sale", () -> list.isShown() && AppTestSupport.titles(list).size() >= 3);
        List<String> onSale = new ArrayList<>(AppTestSupport.titles(list));
        // the user marks the first listed sold; the pushes then find the others where they are
        AppTestSupport.row(list, onSale.remove(0)).findViewById(R.id.ventes_edits_sold).performClick();
        confirm();
        AppTestSupport.waitUntil("the ad sold", () -> AppTestSupport.titles(list).equals(onSale));
        String first = onSale.remove(0);
        String second = onSale.get(0);

        // the first listed needs changes, then the next is online again under a corrected title, in its place
        AppTestSupport.push("ad_feedback", moderated(first, "3", first), "Annonce à modifier");
        // The push with state "3" must remove that ad, leaving the remaining titles in their
        // order.
        AppTestSupport.waitUntil("the ad needing changes gone", () -> AppTestSupport.titles(list).equals(onSale));
        AppTestSupport.push("ad_feedback", moderated(second, "2", second + " (corrigée)"), "Annonce validée");
        // The expected list keeps the validated ad in the first position, now under its corrected
        // title, so the comparison checks it was replaced in place.
        onSale.set(0, second + " (corrigée)");
        AppTestSupport.waitUntil("the ad replaced", () -> AppTestSupport.titles(list).equals(onSale));
    }

    /** Signs in from the profile tab; the view of its "Mes annonces" page. */
    private static View myAdsTab(Activity home, String email, String password) {
        // The profile tab hosts the ads page as a child fragment, which is created asynchronously
        // after sign-in.
        AppTestSupport.signIn(home, R.id.home_menu_profile, email, password);
        Fragment profile = AppTestSupport.openTab(home, R.id.home_menu_profile);
        AppTestSupport.waitUntil("my ads", () -> profile.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AdsSummaryFragment && f.getView() != null));
        return profile.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AdsSummaryFragment).findFirst().get().requireView();
    }

    /** Whether the list holds exactly these ads, in any order. */
    private static boolean listed(RecyclerView list, String... titles) {
        // Set equality ignores duplicates, so the size is compared too; rows [A, A] against the
        // titles {A} give equal sets but a size of 2 against 1, which fails.
        return list.getAdapter() != null && list.isShown()
                && new HashSet<>(AppTestSupport.titles(list)).equals(new HashSet<>(Arrays.asList(titles)))
                && AppTestSupport.titles(list).size() == titles.length;
    }

    /** Answers "Oui" in the confirmation dialog on top. */
    private static void confirm() {
        // Only a showing AlertDialog counts, so a dismissed earlier dialog is not answered by
        // mistake.
        AppTestSupport.waitUntil("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a photo slot opens the picker (it is within the ad's photo limit). */
    private static boolean photoSlotOpen(View root, int slot) {
        // A slot counts as open when its label is drawn in the dark_blue colour; any other colour
        // means it is beyond the photo limit.
        return ((TextView) root.findViewById(slot).findViewById(R.id.label_insert_picture)).getCurrentTextColor()
                == root.getContext().getColor(R.color.dark_blue);
    }

    /** Taps a photo slot and picks the given images in the system's picker. */
    private static void pickPhotos(FragmentActivity form, View slot, Uri... images) {
        slot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The slot must have launched a GET_CONTENT picker for result; its intent is used to
        // return the result to the same request.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Intent picked = new Intent();
        // The first image creates the ClipData and the rest are added as items, so at least one
        // image must be given or images[0] throws.
        ClipData clip = ClipData.newRawUri("photos", images[0]);
        for (int i = 1; i < images.length; i++) {
            clip.addItem(new ClipData.Item(images[i]));
        }
        picked.setClipData(clip);
        // Delivering RESULT_OK with the clip makes the form receive the images as if they were
        // picked in the system picker.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the form with a phone for sale in Thiès, its photos picked in the first slot, and taps publish. */
    private static void publishPhoneAdInThies(FragmentActivity form, View root, String title, String price, String description, Uri... photos) {
        // All photos go to the first slot; the category, city and fields are filled before publish
        // so the form's validation passes.
        pickPhotos(form, root.findViewById(R.id.photo1), photos);
        pickCategory(root, "Électronique", "Téléphones");
        pickCity(root, "Thiès");
        ((EditText) root.findViewById(R.id.ad_field_title)).setText(title);
        ((EditText) root.findViewById(R.id.price_value)).setText(price);
        ((EditText) root.findViewById(R.id.ad_field_description)).setText(description);
        root.findViewById(R.id.publish).performClick();
    }

    /** A photo on the device's storage, as the camera or the gallery leave one. */
    private static Uri photo(String name, Color colour) throws Exception {
        // Each photo is a 640 by 480 image filled with one colour, so it is a valid JPEG to
        // decode.
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 640, 480);
        g.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        // The file is named after the given name in the cache directory, so calling again with the
        // same name overwrites it.
        ImageIO.write(image, "jpg", file);
        return Uri.fromFile(file);
    }

    /** Picks a category, then its sub-category, in the form's category dialogs. */
    private static void pickCategory(View root, String parent, String child) {
        // The category field opens a dialog for the parent category, and picking it opens one for
        // the sub-category.
        root.findViewById(R.id.ad_field_category).performClick();
        clickInDialog(parent);
        clickInDialog(child);
        // The field must show the child's name before the form is used further.
        AppTestSupport.waitUntil("the category", () -> child.equals(((TextView) root.findViewById(R.id.ad_field_category)).getText().toString()));
    }

    /** Picks a city in the form's location dialog. */
    private static void pickCity(View root, String city) {
        root.findViewById(R.id.ad_field_country).performClick();
        clickInDialog(city);
        // The field text only has to contain the city, since it may show more than the name.
        AppTestSupport.waitUntil("the city", () -> ((TextView) root.findViewById(R.id.ad_field_country)).getText().toString().contains(city));
    }

    /** Clicks the row showing the text in the shown dialog on top that shows it. */
    private static void clickInDialog(String text) {
        // It waits until some showing dialog holds the text, then looks it up again to click,
        // because the dialog may change between the two calls.
        AppTestSupport.waitUntil(text, () -> dialogShowing(text) != null);
        AppTestSupport.clickText(dialogShowing(text), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the shown dialogs from newest to oldest, so when several hold the text the one on top
     * is returned as its decor view; it returns null when none that is showing holds it.
     */
    private static View dialogShowing(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View root = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && AppTestSupport.findText(root, text) != null) {
                return root;
            }
        }
        return null;
    }

    /** The user's ads on the server, in every state but deleted. */
    private static JsonArray myAds(String user) {
        // Up to 100 ads are read from offset 1. Failures are rethrown as AssertionError so that
        // the polling lambdas, which cannot throw checked exceptions, still fail the test.
        try {
            return JsonParser.parseString(AppTestSupport.readBackendAs(user, "user/ads?offset=1&limit=100")).getAsJsonObject().getAsJsonArray("results");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** An ad of Aminata's as a moderation push carries it: its new review state and title, no photo. */
    private static String moderated(String title, String state, String newTitle) throws Exception {
        // The ad is read from the public ads endpoint with no signed-in user, looked up by title
        // among a fixed test user's ads. The state and title are then overwritten and the photo
        // list emptied to build the push payload.
        JsonObject ad = JsonParser.parseString(AppTestSupport.readBackendAs(null, "ads/" + myAd("u-aminata", title).get("id").getAsInt())).getAsJsonObject();
        ad.addProperty("state", state);
        ad.addProperty("title", newTitle);
        ad.add("photo", new JsonArray());
        return ad.toString();
    }

    /**
     * Counts every ad myAds returns, so a deleted ad does not count.
     */
    private static int myAdCount(String user) {
        return myAds(user).size();
    }

    /**
     * Returns the first ad whose title matches exactly, and fails the test with the title if none
     * matches.
     */
    private static JsonObject myAd(String user, String title) {
        for (JsonElement e : myAds(user)) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no ad " + title);
    }
}
