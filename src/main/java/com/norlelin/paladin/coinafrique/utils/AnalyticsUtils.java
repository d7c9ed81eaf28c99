/*
 * Generates random identifiers and settles a device id. getUserIdentifier fetches the advertising
 * id off the main thread and stores it through PrefsUtils.setDeviceId, or stores a random UUID
 * when the lookup fails. SendEvent assembles a Firebase Analytics parameter bundle from its
 * arguments.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.UUID;

public class AnalyticsUtils
{
    private static final String logTag = LogUtils.makeLogTag(AnalyticsUtils.class);

    /**
     * Returns a new random version 4 UUID string on every call: 36 characters, hyphens included.
     */
    public static String generateRandomID()
    {
        return UUID.randomUUID().toString();
    }

    /**
     * Maps category to ITEM_CATEGORY, label to ITEM_NAME and name to CONTENT_TYPE; value does not
     * go into the bundle.
     */
    public static void SendEvent(Context context, String name, String category, String label, long value)
    {
        FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, label);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, name);
    }

    public static void getUserIdentifier(final Context context)
    {
        // The advertising id lookup blocks and must not run on the main thread, so it runs in
        // doInBackground on the shared thread pool executor rather than on AsyncTask's default
        // serial one.
        new AsyncTask<Void, Void, AdvertisingIdClient.Info>()
        {
            @Override
            protected AdvertisingIdClient.Info doInBackground(Void... voids)
            {
                AdvertisingIdClient.Info idInfo = null;

                // Each of the three caught exceptions is logged and leaves idInfo null, which
                // onPostExecute then replaces with a random id.
                try
                {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                }
                catch (IOException e)
                {
                    LogUtils.LOGD(logTag, "Uncoverable error connecting to Google Play Services");
                    e.printStackTrace();
                }
                catch (GooglePlayServicesNotAvailableException e)
                {
                    LogUtils.LOGD(logTag, "Encountered a recoverable error connecting to Google Play Services");
                    e.printStackTrace();
                }
                catch (GooglePlayServicesRepairableException e)
                {
                    LogUtils.LOGD(logTag, "Google play services is not available");
                    e.printStackTrace();
                }

                return idInfo;
            }

            // Runs on the main thread. Both branches store a device id, so one is always set once
            // the task completes, although the random fallback differs from run to run.
            @Override
            protected void onPostExecute(AdvertisingIdClient.Info idInfo)
            {
                super.onPostExecute(idInfo);

                if (idInfo != null)
                {
                    // Use the advertising id
                    String AdId = idInfo.getId();
                    PrefsUtils.setDeviceId(AdId);
                    LogUtils.LOGD(logTag, "DeviceId: " + AdId);
                }
                else
                {
                    // AdvertisingIdClient.Info object was null, fall back to a random id
                    String randomID = generateRandomID();
                    PrefsUtils.setDeviceId(randomID);
                    LogUtils.LOGD(logTag, "Unique DeviceId: " + randomID);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Gives the same kind of result as generateRandomID: a fresh random UUID string on each call.
     */
    public static String generatePhoneIdentifier()
    {
        return UUID.randomUUID().toString();
    }
}
