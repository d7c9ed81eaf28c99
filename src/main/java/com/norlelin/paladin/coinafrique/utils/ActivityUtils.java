/*
 * Hides the soft keyboard and opens the profile, post-ad and follower screens with the intents and
 * extras those screens read. Opening the profile editor requires an authenticated user with a
 * non-empty id; the other launchers start their screen unconditionally.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.postad.ChoosePostAdCategoryActivity;
import com.norlelin.paladin.coinafrique.profile.following.FollowersActivity;
import com.norlelin.paladin.coinafrique.profile.updateprofile.UpdateUserProfileActivity;

public class ActivityUtils
{
    private static final String logTag = LogUtils.makeLogTag(ActivityUtils.class);

    private ActivityUtils(){}

    /**
     * When nothing has focus, a new unattached View is created so that getWindowToken has an
     * object to call on; the flag 0 adds no extra hide conditions.
     */
    public static void hideKeyboard(final Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the title_offline toast instead of opening the profile editor when the user is not
     * authenticated or has an empty id. Only the toast branch checks activity for null, so the
     * launch branch needs a non-null activity. The result returns to activity's onActivityResult
     * with requestCode.
     */
    public static void launchProfileSettingsActivity(IAccountUtils accountUtils, FragmentActivity activity, int requestCode)
    {
        LogUtils.LOGD(logTag, "Account utils userId: "+accountUtils.getUserId()
                +"\n"+"Account utils isAuthenticated: "+accountUtils.isAuthenticated() );

        if (!accountUtils.isAuthenticated() || (TextUtils.isEmpty(accountUtils.getUserId())))
        {
            if (activity != null && activity.getResources() != null)
            {
                Toast.makeText(activity, activity.getResources().getString(R.string.title_offline), Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Intent intent = new Intent(activity, UpdateUserProfileActivity.class);
            activity.startActivityForResult(intent, requestCode, null);
        }
    }

    /**
     * The intent's target class is resolved from activity, while applicationContext is the one
     * that performs the start.
     */
    public static void launchPostAdActivity(Context applicationContext, FragmentActivity activity)
    {
        Intent intent = new Intent(activity, ChoosePostAdCategoryActivity.class);
        applicationContext.startActivity(intent);
    }

    /**
     * Opens FollowersActivity in followers mode; launchFollowingsActivity differs only in putting
     * "FOLLOWINGS" under "EXTRA_DATA".
     */
    public static void launchFollowersActivity(FragmentActivity activity, String userId)
    {
        Intent intent = new Intent(activity, FollowersActivity.class);
        intent.putExtra("EXTRA_DATA", "FOLLOWERS");
        intent.putExtra("EXTRA_USER_ID", userId);

        activity.startActivity(intent);
    }

    public static void launchFollowingsActivity(FragmentActivity activity, String userId)
    {
        Intent intent = new Intent(activity, FollowersActivity.class);
        intent.putExtra("EXTRA_DATA", "FOLLOWINGS");
        intent.putExtra("EXTRA_USER_ID", userId);

        activity.startActivity(intent);
    }
}
