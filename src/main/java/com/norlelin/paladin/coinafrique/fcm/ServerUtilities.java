package com.norlelin.paladin.coinafrique.fcm;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.norlelin.paladin.coinafrique.firebasehelpers.FirebaseDatabaseHelper;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

import org.koin.java.KoinJavaComponent;

/**
 * Registers the device's FCM token with the backend, which reads it from the realtime database
 * under users-notification-token/&lt;user id&gt;.
 */
public class ServerUtilities {

    private static final String TAG = LogUtils.makeLogTag(ServerUtilities.class);

    private ServerUtilities() {
    }

    /**
     * The database write is asynchronous, so this returns at once. Nothing is written without
     * Play services, for an empty token, or before the Firebase sign-in has succeeded (the
     * database rules need it); FirebaseDatabaseHelper.monitorNotificationToken writes the token
     * again later in that case.
     */
    public static void asyncRegister(Context context, String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            LogUtils.LOGE(TAG, "Play services unavailable, FCM token not registered");
            return;
        }
        IAccountUtils accountUtils = KoinJavaComponent.get(IAccountUtils.class);
        if (!accountUtils.isFirebaseAuthSuccessful()) {
            return;
        }
        FirebaseDatabaseHelper.updateUserInfo(null, token);
    }
}
