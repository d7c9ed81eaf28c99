/*
 * Runs a one-time deferred app link lookup through the Facebook SDK and, when the result carries a
 * target URI, hands it to the intro activity's dialog on the UI thread. The activity field must be
 * set before run is called, because the fetch and the dialog both use it.
 */
package com.norlelin.paladin.coinafrique;

import com.norlelin.paladin.coinafrique.utils.PrefsUtils;
import com.facebook.applinks.AppLinkData;

class DeferredLinkRunnable implements Runnable {

    IntroCoinAfrique activity;

    @Override
    public void run() {
        if (!PrefsUtils.getIsDeferredLinkChecked()) {
            // The flag is saved before the fetch starts, so a fetch that fails or returns nothing
            // is not tried again on later runs.
            PrefsUtils.setIsDeferredLinkChecked(true);

            AppLinkData.fetchDeferredAppLinkData(activity,
                    new AppLinkData.CompletionHandler() {
                        @Override
                        public void onDeferredAppLinkDataFetched(final AppLinkData appLinkData) {
                            if (appLinkData != null) {
                                // Deferred deep link is available, offer to open its content
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (appLinkData.getTargetUri() != null) {
                                            activity.showDeferredLinkDialog(appLinkData.getTargetUri());
                                        }
                                    }
                                });
                            }
                        }
                    });
        }
    }
}
