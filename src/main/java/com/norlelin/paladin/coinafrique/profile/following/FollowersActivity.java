/*
 * Hosts the follower list fragment for one user. It shows a full-screen authentication dialog when
 * the session expires or when the fragment asks for login. onCreate reads which list was requested
 * to choose the analytics page name, reads the optional user id, and places the fragment over the
 * content area. While the activity is resumed it listens for the session-expired broadcast, and
 * onPause unregisters that receiver, so the two calls must stay paired. Results for the invite
 * request are logged and all other results go to the auth dialog. A successful login dismisses the
 * dialog and notifies the list fragment.
 */
package com.norlelin.paladin.coinafrique.profile.following;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norlelin.paladin.coinafrique.BaseActivity;
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.ExtensionsKt;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback;
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.SocialUtils;
import com.google.android.gms.appinvite.AppInviteInvitation;

public class FollowersActivity extends BaseActivity implements FollowersFragmentv2.OnListFragmentInteractionListener,
        AuthFragmentCallback {

    /**
     * The two values expected in EXTRA_DATA. They only choose the analytics page name.
     */
    public static final String DATA_FOLLOWERS = "FOLLOWERS";
    public static final String DATA_FOLLOWINGS = "FOLLOWINGS";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    /**
     * Request code for the invite screen. onActivityResult forwards results for any other request
     * code to the auth dialog.
     */
    private static final int REQUEST_INVITE = 100;
    private static final String TAG = LogUtils.makeLogTag(FollowersActivity.class);
    private AuthenticationFragment mAuthFragment;
    private FollowersFragmentv2 mFragment;
    private String pageName;
    private String userId;

    /**
     * No notification receiver is supplied to the base activity for this screen.
     */
    @Override
    protected BroadcastReceiver getNotificationReceiver() {
        return null;
    }
    /**
     * Registered in onResume and unregistered in onPause, so it only fires while this screen is in
     * front.
     */
    private BroadcastReceiver mUserAuthenticationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.norlelin.paladin.coinafrique.service.TokenAuthenticator.provider.auth"
                    .equalsIgnoreCase(intent.getAction())) {
                LogUtils.LOGE(TAG, "User's session expired");
                FragmentManager lFragmentManager = getSupportFragmentManager();
                // A new dialog is created only when none is found under the auth fragment tag.
                // This keeps a repeated expiry broadcast from stacking another dialog on top.
                if (lFragmentManager.findFragmentByTag(AuthenticationFragment.Companion.getAUTH_FRAGMENT()) == null) {
                    LogUtils.LOGE(TAG, "No Fragment found in back stack");
                    AuthenticationFragment lFragment = AuthenticationFragment.Companion.getInstance(
                            CoinAfriqueApplication.instance.getContext().getString(R.string.auth_title_profil),
                            CoinAfriqueApplication.instance.getContext().getString(R.string.auth_message_profil),
                            "other"
                    );
                    mAuthFragment = lFragment;
                    ExtensionsKt.showAllowingStateLoss(lFragment, lFragmentManager, "auth_fragment");
                } else {
                    LogUtils.LOGE(TAG, "fragment in back stack");
                }
            }
        }
    };

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any request code other than REQUEST_INVITE go to the fragment tagged
        // "auth_fragment", and only when one is attached.
        if (requestCode != REQUEST_INVITE) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("auth_fragment");
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == RESULT_OK) {
            // Invitation ids are read only when the invite flow returned RESULT_OK, and each id is
            // only logged.
            String[] ids = AppInviteInvitation.getInvitationIds(resultCode, data);
            for (String str : ids) {
                LogUtils.LOGD(TAG, "onActivityResult: sent invitation " + str);
            }
        }
    }

    /**
     * Called after login. It dismisses the dialog if one was created, lets the list fragment
     * react, then shows a logged-in toast.
     */
    public void onAuthSuccessful(UserAccessor pUser) {
        DialogFragment dialogFragment = this.mAuthFragment;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        FollowersFragmentv2 fragment = this.mFragment;
        if (fragment != null) {
            fragment.onAuthSucceed();
        }
        Toast.makeText(this, getString(R.string.request_authentication_title_logged_in), Toast.LENGTH_SHORT).show();
    }

    public void onAuthDismiss() {
    }

    /**
     * Clicks are passed to the auth dialog only while it is visible; otherwise they are ignored.
     */
    public void onClick(View view) {
        Fragment f = this.mAuthFragment;
        if (f != null && f.isVisible()) {
            LogUtils.LOGD(TAG, "onClick: Auth click");
            this.mAuthFragment.onClick(view);
        }
    }

    /**
     * If no activity can handle the invite intent, the error is recorded as a non-fatal event and
     * the screen stays as it is.
     */
    public void onContactsInvite() {
        Intent in = SocialUtils.buildContactsInviteIntent();
        try {
            startActivityForResult(in, REQUEST_INVITE);
        } catch (ActivityNotFoundException e) {
            CrashlyticsEvent.logNonFatalException(e);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_following_activity);

        String data = getIntent().getStringExtra(EXTRA_DATA);
        // Any EXTRA_DATA value other than the two constants leaves pageName null when it is logged
        // at the end of onCreate.
        if (data.equals(DATA_FOLLOWERS)) {
            pageName = "mes_abonnes";
        } else if (data.equals(DATA_FOLLOWINGS)) {
            pageName = "mes_abonnements";
        }

        // Without EXTRA_USER_ID, userId stays null and is passed to the fragment as it is.
        if (getIntent().hasExtra(EXTRA_USER_ID)) {
            userId = getIntent().getStringExtra(EXTRA_USER_ID);
        }

        mFragment = FollowersFragmentv2.Companion.newInstance(userId);
        // Replacing android.R.id.content puts the fragment over the whole content area, in place
        // of what the layout set.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mFragment).commit();
        FirebaseAnalyticsTracker.getInstance().logPageViewEvent(pageName);
    }

    public void onFacebookInvite() {
        SocialUtils.launchFacebookInvite(this);
    }

    /**
     * Only the toolbar home item is handled here, where it acts as back. Every other item goes to
     * the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        super.onBackPressed();
        return true;
    }

    protected void onPause() {
        BroadcastReceiver receiver = this.mUserAuthenticationReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        registerReceiver(this.mUserAuthenticationReceiver,
                new IntentFilter("com.norlelin.paladin.coinafrique.service.TokenAuthenticator.provider.auth"));
    }

    /**
     * Called when an action needs login. Unlike the broadcast path, it does not check for an
     * existing dialog, and it applies a full-screen style before showing.
     */
    public void requestAuthentication(String pMessageTitle, String pMessageDescription) {
        FragmentManager manager = getSupportFragmentManager();
        AuthenticationFragment fragment = AuthenticationFragment.Companion.getInstance(pMessageTitle, pMessageDescription, "other");
        this.mAuthFragment = fragment;
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        ExtensionsKt.showAllowingStateLoss(this.mAuthFragment, manager, "auth_fragment");
    }
}
