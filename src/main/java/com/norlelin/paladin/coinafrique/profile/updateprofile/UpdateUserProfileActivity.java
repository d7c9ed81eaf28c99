/*
 * Hosts the profile editing fragment and reacts to its events. Signing out sends the user back to
 * the ad list. A successful update returns the new user to the caller only when the screen was
 * opened with the inAdList extra. onCreate reads that extra, logs a page view and adds the
 * fragment once, and activity results are then forwarded to that fragment.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norlelin.paladin.coinafrique.BaseActivity;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.ads.AdsActivity;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

public class UpdateUserProfileActivity extends BaseActivity
        implements UpdateUserProfileFragment.UpdateUserInfoFragmentInteraction {

    /**
     * Result code given to setResult when the updated user is handed back.
     */
    public static final int UPDATE_PROFILE_RESULT = 12456;
    private static final String TAG = LogUtils.makeLogTag(UpdateUserProfileActivity.class);
    private Fragment mFragment;
    private boolean isUserPosting;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive at the activity first, so they are passed on for the fragment to handle
        // its own requests.
        if (mFragment != null)
            mFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_updateprofile_activity);

        if (getIntent() != null) isUserPosting = getIntent().getBooleanExtra("inAdList", false);

        FirebaseAnalyticsTracker.getInstance().logPageViewEvent("parametre_profil");

        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when none is found, which avoids a duplicate. commitNow attaches it before
        // onCreate returns.
        mFragment = getSupportFragmentManager().findFragmentById(R.id.id_update_profile_content);
        if (mFragment == null) {
            mFragment = UpdateUserProfileFragment.Companion.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.id_update_profile_content, mFragment).commitNow();
        }
    }


    @Override
    public void onSignOut() {
        Intent newIntent = new Intent(this, AdsActivity.class);
        LogUtils.LOGE(TAG, "SignOut");

        // The target activity opens on its recent tab and receives a flag marking the sign-out.
        newIntent.putExtra("EXTRA_TAB", AdsActivity.MENU.RECENT.getIndex());
        newIntent.putExtra("EXTRA_SIGN_OUT", true);
        startActivity(newIntent);
        finish();
    }

    @Override
    public void onUpdateSuccessful(UserAccessor userAccessor) {
        if (isUserPosting) {
            LogUtils.LOGD(TAG, "User was reading the list of Ads");
            Intent returningIntent = new Intent();
            // The cast requires the accessor to be a User instance.
            returningIntent.putExtra("updated_user", (User) userAccessor);
            setResult(UPDATE_PROFILE_RESULT, returningIntent);
            finish();
        } else {
            LogUtils.LOGD(TAG, "Content is not related to posting");
        }
    }

    @Override
    public void verifyMail() {
        showActivateAccountDialog(true);
    }

    @Override
    protected BroadcastReceiver getNotificationReceiver() {
        return null;
    }

    public interface AdImageRequestCode {
        int AD_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    }
}
