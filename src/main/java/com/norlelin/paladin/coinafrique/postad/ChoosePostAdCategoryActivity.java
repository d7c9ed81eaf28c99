/*
 * Entry screen of ad posting. onCreate first reads a forced version from remote config and may
 * send the user to the lock screen instead. Otherwise it shows three vertical buttons, a cancel
 * button and a pro section whose visibility follows account flags. The classic button opens
 * PostAdActivity directly and forwards the result, while immo and auto open it for result. An
 * RS_CODE result that carries an intent is started in place of this screen. The pro section leads
 * to the subscription screens, or to an authentication dialog for signed-out users, and a
 * successful sign-in can resume that flow.
 */
package com.norlelin.paladin.coinafrique.postad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norlelin.paladin.coinafrique.BaseActivity;
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.ExtensionsKt;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.applock.AppLockActivity;
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback;
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.profile.ProSubscriptionOnboarding;
import com.norlelin.paladin.coinafrique.prosubscription.ProSubscriptionPackListActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChoosePostAdCategoryActivity extends BaseActivity implements AuthFragmentCallback {

    /**
     * Request code for the two pro screens, matched in onActivityResult.
     */
    public static final int PRO_SUBSCRIPTION_PURCHASING_REQUEST_CODE = 5544;
    public static final String EXTRA_CATEGORY_TYPE = "category_type";
    public static final String CLASSIC = "classic";
    public static final String IMMO = "immo";
    public static final String AUTO = "auto";
    /**
     * Any result with this code and a non-null intent is started, whatever request code produced
     * it.
     */
    public static final int RS_CODE = 100; // result from the child activity
    public static final int RQ_CODE = 200; // request code
    View cancelButton;
    View immoButton;
    View autoButton;
    View othersButton;
    View proSection;
    View discoverProButton;
    private AuthenticationFragment authFragment;

    private int currentStep = 0;

    private void launchClassicPost(View view)
    {
        Intent intent = new Intent(this, PostAdActivity.class);
        intent.putExtra(EXTRA_CATEGORY_TYPE, CLASSIC);
        // FLAG_ACTIVITY_FORWARD_RESULT passes this screen's result target on to PostAdActivity.
        // Because this screen then finishes, its own caller receives PostAdActivity's result.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    private void launchImmoPost(View view)
    {
        Intent intent = new Intent(this, PostAdActivity.class);
        intent.putExtra(EXTRA_CATEGORY_TYPE, IMMO);
        // The child's answer comes back through the RS_CODE branch of onActivityResult.
        startActivityForResult(intent, RQ_CODE);

    }

    private void launchAutoPost(View view)
    {
        Intent intent = new Intent(this, PostAdActivity.class);
        intent.putExtra(EXTRA_CATEGORY_TYPE, AUTO);
        startActivityForResult(intent, RQ_CODE);
    }

    private void onCancelClicked(View view)
    {
        finish();
    }

    @Override
    protected BroadcastReceiver getNotificationReceiver() {
        return null;
    }

    private void onProSectionClicked(View view) {
        startProSubscription();
    }

    private void startProSubscription() {
        // Three outcomes. A signed-in user who is verified pro with subscription enabled goes to
        // the pack list. Any other signed-in user goes to onboarding. A signed-out user gets the
        // authentication dialog. The else-if test is the exact negation of the first, so it runs
        // whenever the first fails.
        if (getViewModel().getMAccountUtils().isAuthenticated()) {
            if (getViewModel().getMAccountUtils().isUserProVerified() && getViewModel().getMAccountUtils().isProSubscriptionEnabled()) {
                Intent intent = new Intent(this, ProSubscriptionPackListActivity.class);
                startActivityForResult(intent, PRO_SUBSCRIPTION_PURCHASING_REQUEST_CODE);
            } else {
                Intent intent = new Intent(this, ProSubscriptionOnboarding.class);
                startActivityForResult(intent, PRO_SUBSCRIPTION_PURCHASING_REQUEST_CODE);
            }
        } else if (!getViewModel().getMAccountUtils().isAuthenticated()) {
            // Title and message strings are read through the application context.
            launchAuthentication(CoinAfriqueApplication.instance.getContext().getString(R.string.title_pro_message), CoinAfriqueApplication.instance.getContext().getString(R.string.subscribe_pro_message));
        }
    }

    private void initViews()
    {
        immoButton = findViewById(R.id.immo);
        autoButton = findViewById(R.id.auto);
        othersButton = findViewById(R.id.others);
        cancelButton = findViewById(R.id.cancel_button);
        proSection = findViewById(R.id.posting_pro_section);
        discoverProButton = findViewById(R.id.discover_pro_button);

        ViewCompat.setElevation(othersButton, 4.0f);
        ViewCompat.setElevation(immoButton, 4.0f);
        ViewCompat.setElevation(autoButton, 4.0f);
        ViewCompat.setElevation(cancelButton, 4.0f);
        othersButton.setOnClickListener(view -> launchClassicPost(view));
        immoButton.setOnClickListener(view -> launchImmoPost(view));
        autoButton.setOnClickListener(view -> launchAutoPost(view));
        cancelButton.setOnClickListener(view -> onCancelClicked(view));

        // Visibility rules: when country monetization is off, the section is gone. When it is on
        // and the user is signed out, it is visible. When it is on and the user is signed in, it
        // is visible only if user monetization and pro subscription are both enabled and the
        // account is not an active pro. Example: a signed-in active pro never sees it.
        if (getViewModel().getMAccountUtils().isCountryMonetizationEnable()) {
            if (!getViewModel().getMAccountUtils().isAuthenticated()) {
                proSection.setVisibility(View.VISIBLE);
            } else {
                if (getViewModel().getMAccountUtils().isUserMonetizationEnable() && getViewModel().getMAccountUtils().isProSubscriptionEnabled() && !getViewModel().getMAccountUtils().isActiveProAccount()) {
                    proSection.setVisibility(View.VISIBLE);
                } else {
                    proSection.setVisibility(View.GONE);
                }
            }
        } else {
            proSection.setVisibility(View.GONE);
        }
        discoverProButton.setOnClickListener(view -> onProSectionClicked(view));
    }

    public void launchAuthentication(String authTitle, @NotNull String authContext) {
        // Returns early while the dialog is showing, so a second one is not stacked on top.
        if (authFragment != null && authFragment.isVisible()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();

        authFragment = AuthenticationFragment.Companion.getInstance(authTitle, authContext, "other");
        authFragment.setStyle(AuthenticationFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        // The "auth_fragment" tag is how onActivityResult finds the dialog again.
        ExtensionsKt.showAllowingStateLoss(authFragment, fragmentManager, "auth_fragment");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check does not look at requestCode. Example: a chooser returning 100 with an intent
        // starts that intent and finishes this screen. Control then continues to the checks below.
        if (resultCode == RS_CODE) {
            if (data != null)
            {
                startActivity(data);
                finish();
            }
        }

        // An OK result with an intent starts that intent and finishes. If no activity matches, the
        // exception is logged as non-fatal and the screen stays open.
        if (requestCode == PRO_SUBSCRIPTION_PURCHASING_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        startActivity(data);
                        finish();
                    } catch (ActivityNotFoundException e) {
                        CrashlyticsEvent.logNonFatalException(e);
                    }
                }
            }
        } else {
            // Results for every other request code, RQ_CODE included, are handed to the dialog
            // found by tag. Nothing happens when no dialog is attached.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("auth_fragment");
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAuthDismiss() {
        // Dismisses only a visible dialog, which keeps a second dismiss from acting.
        if (authFragment != null && authFragment.isVisible()) {
            authFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAuthSuccessful(@Nullable UserAccessor accessor) {
        // The account status and the home-tab refresh flag are set before the isFinishing check,
        // so they are stored even if the screen is closing.
        getViewModel().getMAccountUtils().setAccountStatus(1);
        getViewModel().getMAccountUtils().setRefreshHomeTab(true);
        if (isFinishing()) {
            return;
        } else {
            if (authFragment != null) {
                authFragment.dismissAllowingStateLoss();
                Toast.makeText(this, R.string.auth_success_toast_message, Toast.LENGTH_SHORT).show();
                if (accessor != null) {
                    // A complete profile re-enters startProSubscription, which checks sign-in and
                    // pro status again. An incomplete profile with an empty last login pushes 3
                    // onto the screen stack. Any other case does nothing further.
                    if (accessor.isProfileComplete()) {
                        startProSubscription();
                    } else if (TextUtils.isEmpty(accessor.getLastLogin())) {
                        BaseActivity.getScreen().push(3);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged before the version check, so it is recorded even when the lock screen is shown.
        FirebaseAnalyticsTracker.getInstance().logPageViewEvent("publication_choix_categorie");
        FirebaseRemoteConfig firebaseRemoteConfig = CoinAfriqueApplication.instance.getRemoteConfig();
        if (firebaseRemoteConfig != null) {
            String version = firebaseRemoteConfig.getString("force_update_version");
            // lock the app when the installed version is older than the forced one
            if (!TextUtils.isEmpty(version) && 390 < Integer.parseInt(version)) {
                startActivity(AppLockActivity.Companion.getIntent(ChoosePostAdCategoryActivity.this));
                finish();
                // Returning here skips setContentView and initViews, so none of the views are
                // bound.
                return;
            }
        }
        setContentView(R.layout.postad_choose_category_activity);
        getSupportActionBar().hide();
        initViews();
    }

}
