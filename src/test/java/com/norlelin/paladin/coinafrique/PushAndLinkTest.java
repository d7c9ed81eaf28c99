/*
 * Drives the app under Robolectric the way Android hands it outside events: browsable links, push
 * commands and the Plus tab's share. Each test starts from the first-run home and follows the
 * chain of intents the app starts. `started` drains the explicit intents an activity launched and
 * keeps the last one of the wanted class, and `open` builds that class with `setup()` so it
 * reaches the resumed state. Push tests poll the shadow notification manager until a notification
 * with the expected title is posted. They then send its pending intent and idle the main looper
 * before reading what it started.
 */
package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity;
import com.norlelin.paladin.coinafrique.ads.AdsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Deep links, push commands and the Plus tab's share, each reached as Android hands it to the app. */
public class PushAndLinkTest extends AppTest {

    // deep links (job: a link opens the app on the right screen)

    @Test
    public void aLinkToAnAdOpensItsDetailsWithTheServersAd() throws Exception {
        AppTestSupport.firstRunHome();
        // `openLink` picks the activity that claims the link, `started` takes the details screen
        // it launched, and `open` builds it. The title comes from the server's answer, so it is
        // polled rather than asserted at once.
        Activity details = open(started(openLink("https://www.classifieds.example/ad/1003"), AdDetailsActivity.class));
        AppTestSupport.waitUntil("the ad", () -> AppTestSupport.findText(details.getWindow().getDecorView(),
                "Appartement F3 à louer aux Almadies") != null);
    }

    @Test
    public void aSearchLinkListsItsResultsAndAnUnknownLinkOpensTheHome() throws Exception {
        AppTestSupport.firstRunHome();
        Activity search = open(started(openLink("https://www.classifieds.example/search?keyword=iPhone"), AdsActivity.class));
        // The check needs both the matching ad and the absence of a non-matching one, so a list
        // still showing the unfiltered feed fails it.
        AppTestSupport.waitUntil("the search results", () -> {
            RecyclerView results = AppTestSupport.searchResults(search);
            return results.getAdapter() != null && AppTestSupport.titles(results).contains("iPhone 12 128 Go comme neuf")
                    && !AppTestSupport.titles(results).contains("Toyota Corolla 2016 très propre");
        });

        // an unknown link opens the home once
        Activity unknown = openLink("https://www.classifieds.example/page-inconnue");
        // Unlike `started`, which keeps only the last match, every home intent is kept here so
        // that a second launch of the home would raise the count.
        List<Intent> homes = new ArrayList<>();
        for (Intent intent = AppTestSupport.nextExplicit(unknown); intent != null; intent = AppTestSupport.nextExplicit(unknown)) {
            if (intent.getComponent().getClassName().equals(AdsActivity.class.getName())) {
                homes.add(intent);
            }
        }
        // The home must be started exactly once. Zero or two launches both fail.
        assertEquals(1, homes.size());
        // The single home intent is built as a real activity so the feed it loads can be checked.
        Activity other = open(homes.get(0));
        AppTestSupport.waitUntil("the home feed", () -> AppTestSupport.feedLoaded(other));
    }

    // push commands (job: a push shows its notification, stores it where the command does, its tap opens its screen)

    @Test
    public void aFollowerPushIsNotifiedListedInTheInboxAndItsTapOpensTheInbox() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.push("new_subscription", AppTestSupport.readBackendAs(null, "users/u-koffi"), "Nouvel abonné");
        // The lookup matches the title the app builds for the notification, which for this command
        // holds the follower's name from the payload.
        Notification notification = notification("Koffi Yao");

        // `tap` sends the content intent, idles the looper and returns the last home intent it
        // started.
        Activity inbox = open(tap(home, notification.contentIntent, AdsActivity.class));
        // The expected page comes from the menu enum's index rather than a literal, so it follows
        // the enum if the tab order changes.
        AppTestSupport.waitUntil("the inbox tab", () -> ((ViewPager2) inbox.findViewById(R.id.home_view_pager)).getCurrentItem()
                == AdsActivity.MENU.NOTIFICATION.getIndex());
        // `requireView` throws if the inbox fragment has no view yet, which would fail the test
        // before the text search.
        View shown = AppTestSupport.openTab(inbox, R.id.home_menu_notification).requireView();
        AppTestSupport.waitUntil("the stored notification", () -> AppTestSupport.findText(shown, "Koffi Yao") != null);
    }

    @Test
    public void aModerationPushOpensTheAd() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signIn(home, R.id.home_menu_profile, "aminata@example.com", "motdepasse1");
        JsonObject ad = JsonParser.parseString(AppTestSupport.readBackendAs(null, "ads/1001")).getAsJsonObject();
        // without photos the notification is posted at once (with one, once the image has loaded)
        ad.add("photo", new JsonArray());
        // The payload is the server's ad with its photo list emptied, sent as JSON text.
        AppTestSupport.push("ad_feedback", ad.toString(), "Annonce validée");

        Notification notification = notification("Toyota Corolla 2016 très propre");
        // The first action's label must be the "open ad" string. The tap below uses that action's
        // intent, not the content intent.
        assertEquals(home.getString(R.string.open_ad), notification.actions[0].title.toString());
        Activity details = open(tap(home, notification.actions[0].actionIntent, AdDetailsActivity.class));
        AppTestSupport.waitUntil("the ad", () -> AppTestSupport.findText(details.getWindow().getDecorView(),
                "Toyota Corolla 2016 très propre") != null);
    }

    @Test
    public void aSearchAlertPushWithoutAFilterOpensTheFavouritesTab() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signInByEmail(home, "aminata@example.com", "motdepasse1");
        // The payload carries only an id, title and body, with no filter fields.
        AppTestSupport.push("search_alert", "{\"id\": \"7\", \"title\": \"Nouvelles annonces pour vous\", \"body\": \"Voitures à Dakar\"}", "Alerte");
        Notification notification = notification("Nouvelles annonces pour vous");

        Activity favourites = open(tap(home, notification.contentIntent, AdsActivity.class));
        AppTestSupport.waitUntil("the favourites tab", () -> ((ViewPager2) favourites.findViewById(R.id.home_view_pager)).getCurrentItem()
                == AdsActivity.MENU.FAVORITES.getIndex());
    }

    @Test
    public void anOfferUpdatePushIsNotifiedAndAnUnknownActionIsIgnored() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.push("update_offer", "{\"ad\": {\"id\": \"1004\", \"titre\": \"iPhone 12 128 Go comme neuf\"}}", "Nouveau prix");
        Notification notification = notification("iPhone 12 128 Go comme neuf");
        // The channel the notification names must exist on the manager. From Android 8 a
        // notification on an unknown channel is not shown.
        assertNotNull(((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId()));
        // `getSavedIntents()[0]` is the first intent the pending intent wraps, and it must target
        // the home activity.
        assertEquals(AdsActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntents()[0].getComponent().getClassName());

        // The count taken before the unknown command is compared after it, so any notification
        // that command posts would raise it.
        int posted = notifications().getAllNotifications().size();
        AppTestSupport.push("commande_inconnue", "{}", "Rien");
        assertEquals(posted, notifications().getAllNotifications().size());
    }

    // the Plus tab (job 40)

    @Test
    public void sharingTheAppStartsAShareWithTheFile() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.clickText(AppTestSupport.openTab(home, R.id.home_menu_plus).requireView(),
                home.getString(R.string.fragment_plus_plus_share_app));
        // `nextStarted` returns the started chooser. The actual share intent is wrapped inside it
        // under `EXTRA_INTENT`.
        Intent chooser = AppTestSupport.nextStarted(home, Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // `sourceDir` is the path of the installed package file, which the shared stream must
        // describe.
        File installed = new File(home.getApplicationInfo().sourceDir);
        // A null projection asks the provider for its default columns. The cursor must hold a
        // first row whose display name and size equal the installed file's. Try-with-resources
        // closes the cursor.
        try (Cursor shared = home.getContentResolver().query(file, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals(installed.getName(), shared.getString(shared.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(installed.length(), shared.getLong(shared.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    /** Opens a link as the browser hands it to Android: the activity whose filter takes it gets it. */
    private static Activity openLink(String link) throws ClassNotFoundException {
        // Adding `CATEGORY_BROWSABLE` matches what a browser sends, so only activities whose
        // filters declare that category can resolve it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // The resolved handler must belong to this app's package, otherwise the link would leave
        // the app.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), handler.activityInfo.packageName);
        // The handler's class is loaded by name and built with the view intent, running create,
        // start and resume.
        return Robolectric.buildActivity(Class.forName(handler.activityInfo.name).asSubclass(Activity.class), view).setup().get();
    }

    /** The last activity of the given class that the screen started. */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        Intent found = null;
        // Drains intents until `nextExplicit` returns null. A later match overwrites an earlier
        // one, so the last launch of the type wins.
        for (Intent intent = AppTestSupport.nextExplicit(from); intent != null; intent = AppTestSupport.nextExplicit(from)) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                found = intent;
            }
        }
        // If none matched, the failure message names the missing activity's simple class name.
        assertNotNull("no " + type.getSimpleName() + " started", found);
        return found;
    }

    /** Taps a notification's pending intent; the activity of the given class it starts. */
    private static Intent tap(Activity home, PendingIntent tap, Class<? extends Activity> type) throws Exception {
        // The main looper is idled after `send()` so the start it triggers is recorded before
        // `started` reads it.
        tap.send();
        shadowOf(Looper.getMainLooper()).idle();
        return started(home, type);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent's own component decides which activity class is built.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The posted notification whose title holds the text, once it is there. */
    private static Notification notification(String title) {
        // `waitUntil` only reports that the condition held, so `find` runs again to return the
        // notification itself.
        AppTestSupport.waitUntil("the notification " + title, () -> find(title) != null);
        return find(title);
    }

    private static Notification find(String title) {
        List<Notification> posted = notifications().getAllNotifications();
        // `Objects.toString` turns a missing title into the text "null", so `contains` never meets
        // a null. The first match in the shadow's list is returned.
        return posted.stream().filter(n -> Objects.toString(n.extras.getCharSequence(Notification.EXTRA_TITLE)).contains(title))
                .findFirst().orElse(null);
    }
}
