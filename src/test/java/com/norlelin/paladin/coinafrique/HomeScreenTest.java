/*
 * Drives the home activity end to end through AppTestSupport. Each test starts from
 * AppTestSupport.firstRunHome, acts on views or on the backend, then polls with waitUntil, because
 * feeds, sign-in and tabs update asynchronously. Shared state is reached through Koin, PrefsUtils
 * and the remote config: IAccountUtils holds sign-in and country, NotificationsRepositoryInt the
 * stored notifications, PrefsUtils lite mode, and the remote config the forced update. Robolectric
 * records the activities a tap would start instead of running them, so those screens are checked
 * through the next explicit intent.
 */
package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.Task;
import com.norlelin.paladin.coinafrique.applock.AppLockActivity;
import com.norlelin.paladin.coinafrique.data.entity.Notification;
import com.norlelin.paladin.coinafrique.data.entity.NotificationType;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt;
import com.norlelin.paladin.coinafrique.plus.SecurityAdviceActivity;
import com.norlelin.paladin.coinafrique.receiver.LiteModeAlarmReceiver;
import com.norlelin.paladin.coinafrique.receiver.SimpleBootReceiver;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.PrefsUtils;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The home screen's jobs: the feed's refresh, the forced-update lock, and its tabs. */
public class HomeScreenTest extends AppTest {

    @Test
    public void pullToRefreshShowsTheServersCurrentAds() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        // The feed first shows the iPhone ad that is deleted below.
        assertTrue(AppTestSupport.feedTitles(home).contains("iPhone 12 128 Go comme neuf"));
        // its seller deletes it from another phone
        assertEquals(200, AppTestSupport.callBackendAs("u-fatou", "DELETE", "ads/1004"));

        // The delete went through the backend as the seller, not through the app, so only a
        // refresh can drop the ad from the feed already on screen.
        AppTestSupport.pullToRefresh(home.findViewById(R.id.swipe_refresh));
        // Requiring a non-empty feed keeps a list cleared mid-refresh from passing. The condition
        // holds only once new titles have arrived without the deleted ad.
        AppTestSupport.waitUntil("the refreshed feed", () -> !AppTestSupport.feedTitles(home).isEmpty()
                && !AppTestSupport.feedTitles(home).contains("iPhone 12 128 Go comme neuf"));
    }

    @Test
    public void offlineTheFeedAsksToCheckTheNetwork() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how Robolectric's connectivity shadow reports no
        // connection, so the refresh below runs offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppTestSupport.pullToRefresh(home.findViewById(R.id.swipe_refresh));
        TextView message = home.findViewById(R.id.empty_view_message);
        // startsWith lets the message go on past the network string. isShown also requires every
        // ancestor of the view to be visible.
        AppTestSupport.waitUntil("the no-network message", () -> message.isShown()
                && message.getText().toString().startsWith(home.getString(R.string.snackbar_check_network_and_reload)));
    }

    @Test
    public void aCategoryOfTheCarouselListsItsAds() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        // Immobilier is tapped in the category carousel, and the results are then read from the
        // same activity.
        AppTestSupport.clickText(home.findViewById(R.id.list), "Immobilier");
        // Idling the main looper runs the work the click posted before the results view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = AppTestSupport.searchResults(home);
        AppTestSupport.waitUntil("the category's ads", () -> results.getAdapter() != null
                && AppTestSupport.titles(results).contains("Terrain de 300 m² à Thiès"));
        // A vehicle ad from the general feed must be absent, so the results are filtered by
        // category rather than showing the whole feed.
        assertFalse(AppTestSupport.titles(results).contains("Hyundai Tucson 2019 diesel"));
    }

    @Test
    public void aNewerRequiredVersionLocksTheApp() throws Exception {
        // Remote config defaults apply only while no fetched value is active. This test expects
        // the required version set here to lock the app.
        Task<Void> config = CoinAfriqueApplication.instance.getRemoteConfig()
                .setDefaultsAsync(Collections.singletonMap("force_update_version", "391"));
        // Writing the defaults is asynchronous, and launching before the task completes could read
        // the old value.
        AppTestSupport.waitUntil("the remote config", config::isComplete);
        Activity launcher = AppTestSupport.launch();
        AppTestSupport.waitUntil("the lock", () -> {
            // The launcher may decide only after a delay, so the next explicit intent is polled
            // until it exists and targets AppLockActivity.
            Intent next = AppTestSupport.nextExplicit(launcher);
            return next != null && next.getComponent().getClassName().equals(AppLockActivity.class.getName());
        });
    }

    @Test
    public void theFavouritesTabAsksForSignInThenOpens() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        // submitSignIn returns the dialog fragment used for signing in, and the assertions below
        // inspect it.
        DialogFragment auth = AppTestSupport.submitSignIn(home, R.id.home_menu_favorites, "aminata@example.com", "motdepasse1");
        ViewPager2 pages = home.findViewById(R.id.home_view_pager);
        // The test expects page index 1 of the home pager to be reached only after a successful
        // sign-in.
        AppTestSupport.waitUntil("the favourites tab", () -> pages.getCurrentItem() == 1);
        // The sign-in dialog must be gone, and the account state read from Koin must report
        // authenticated.
        assertFalse(auth.isAdded());
        assertTrue(KoinJavaComponent.get(IAccountUtils.class).isAuthenticated());
    }

    @Test
    public void aWrongPasswordKeepsTheFavouritesTabClosed() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        DialogFragment auth = AppTestSupport.submitSignIn(home, R.id.home_menu_favorites, "aminata@example.com", "pas-le-bon");
        // The error is a separate AlertDialog, so the latest shown dialog is polled rather than
        // the sign-in fragment.
        AppTestSupport.waitUntil("the error", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                home.getString(R.string.authentication_error_credentials)) != null);
        assertTrue(auth.isVisible());
        // With the wrong password the pager stays on page 0, and the sign-in dialog stays visible
        // for another attempt.
        assertEquals(0, ((ViewPager2) home.findViewById(R.id.home_view_pager)).getCurrentItem());
        assertFalse(KoinJavaComponent.get(IAccountUtils.class).isAuthenticated());
    }

    @Test
    public void theProfileTabShowsTheSignedInUsersProfile() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.submitSignIn(home, R.id.home_menu_profile, "aminata@example.com", "motdepasse1");
        // Page 3 belongs to the profile tab. openTab then returns its fragment so that the
        // profile's texts can be searched.
        AppTestSupport.waitUntil("the profile tab", () -> ((ViewPager2) home.findViewById(R.id.home_view_pager)).getCurrentItem() == 3);
        View profile = AppTestSupport.openTab(home, R.id.home_menu_profile).requireView();
        // Both the user's name and the pro account label must appear, which shows the profile was
        // loaded for the signed-in user.
        AppTestSupport.waitUntil("the profile", () -> AppTestSupport.findText(profile, "Aminata Diop") != null
                && AppTestSupport.findText(profile, "Compte Pro") != null);
    }

    @Test
    public void theNotificationsTabListsTheReceivedNotifications() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        // as the push command of a new follower stores it
        User follower = new User();
        follower.setId("u-koffi");
        follower.setName("Koffi Yao");
        Notification notification = new Notification();
        notification.setNotificationType(NotificationType.SOCIAL_SUBSCRIPTION);
        notification.setUser(follower);
        // The notification is saved straight through the repository from Koin, with no push
        // delivery. The empty callback ignores the saved result.
        KoinJavaComponent.<NotificationsRepositoryInt>get(NotificationsRepositoryInt.class).save(notification, saved -> { });

        Fragment inbox = AppTestSupport.openTab(home, R.id.home_menu_notification);
        // The inbox shows the stored notification asynchronously, so the follower's name is polled
        // in the tab's view.
        AppTestSupport.waitUntil("the notification", () -> AppTestSupport.findText(inbox.requireView(), "Koffi Yao") != null);
    }

    @Test
    public void thePlusTabSwitchesTheCountryAndTheFeedFollows() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        Fragment plus = AppTestSupport.openTab(home, R.id.home_menu_plus);
        // The country switch adds a picker dialog as a child fragment of the plus tab. Idling lets
        // that transaction commit before the picker is fetched.
        plus.requireView().findViewById(R.id.plus_switch_country).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is taken as the first child fragment, so this assumes no other child was
        // added before it.
        DialogFragment picker = (DialogFragment) plus.getChildFragmentManager().getFragments().get(0);
        AppTestSupport.clickText(picker.requireDialog().getWindow().getDecorView(), "Côte d'Ivoire");

        // Choosing Côte d'Ivoire stores the code CI in the account state at once, before any feed
        // reload.
        assertEquals("CI", KoinJavaComponent.get(IAccountUtils.class).getCountryCodeName());
        AppTestSupport.openTab(home, R.id.home_menu_recent);
        // The recent tab must show an Ivorian ad and no longer the vehicle ad of the first feed,
        // which proves the feed reloaded for the new country.
        AppTestSupport.waitUntil("the other country's feed", () -> AppTestSupport.feedTitles(home).contains("Salon complet en bois massif")
                && !AppTestSupport.feedTitles(home).contains("Hyundai Tucson 2019 diesel"));
    }

    @Test
    public void thePlusTabOpensTheSafetyAdvice() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.openTab(home, R.id.home_menu_plus).requireView().findViewById(R.id.plus_contact_Safety).performClick();
        // The safety advice screen is only recorded as an intent on the home activity, and that
        // intent names it.
        assertEquals(SecurityAdviceActivity.class.getName(), AppTestSupport.nextExplicit(home).getComponent().getClassName());
    }

    @Test
    public void liteModeFromThePlusTabEndsWithItsAlarm() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.openTab(home, R.id.home_menu_plus).requireView().findViewById(R.id.icon_switch_image_mode).performClick();
        // The click turns lite mode on in the preferences synchronously, before any idling.
        assertTrue(PrefsUtils.getLiteMode());

        // The receiver is reached by an explicit broadcast instead of a scheduled alarm. Idling
        // the main looper delivers that broadcast.
        home.sendBroadcast(new Intent(home, LiteModeAlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // After the alarm, lite mode is off and the boot receiver component is disabled in the
        // package manager.
        assertFalse(PrefsUtils.getLiteMode());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, home.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(home, SimpleBootReceiver.class)));
    }
}
