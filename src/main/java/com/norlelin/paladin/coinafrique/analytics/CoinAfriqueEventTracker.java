/*
 * Posts the install event to the tracking backend and reports the outcome through an app-wide
 * broadcast carrying the tracking action. A 2xx reply first records the install in preferences and
 * then broadcasts the success extra. Any other HTTP status broadcasts the failure extra plus the
 * status code. A network or conversion failure broadcasts the failure extra with no status.
 * Listeners tell the outcomes apart by which extra key is present, since the value is the same
 * text in every case.
 */
package com.norlelin.paladin.coinafrique.analytics;

import android.content.Intent;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.analytics.model.CAEvent;
import com.norlelin.paladin.coinafrique.utils.PrefsUtils;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoinAfriqueEventTracker {

    /**
     * The call is queued asynchronously, so this returns before any result, and each call builds a
     * new service.
     */
    public static void trackInstallEvent(String deviceId, String commercialCode) {

        CAEvent.Payload payload = new CAEvent.Payload(deviceId, commercialCode, CAEvent.APP_UPLOAD);
        CoinAfriqueTrackerService.Factory.create().trackInstallEvent(payload).enqueue(new Callback<CAEvent.Response>() {
            @Override
            public void onResponse(@NotNull Call<CAEvent.Response> call, @NotNull Response<CAEvent.Response> response) {
                // isSuccessful is true for codes 200 to 299. The reply body is never read.
                if(response.isSuccessful()){
                    PrefsUtils.registerAppInstallTrack();

                    Intent intent = new Intent();
                    intent.setAction(CAEvent.ACTION_TRACKING);
                    intent.putExtra(CAEvent.EventBroadcastParam.SUCCESSFUL_INSTALL_TRACK, "install_track");
                    CoinAfriqueApplication.instance.getContext().sendBroadcast(intent);
                }
                else{
                    Intent intent = new Intent();
                    intent.setAction(CAEvent.ACTION_TRACKING);
                    intent.putExtra(CAEvent.EventBroadcastParam.FAILED_INSTALL_TRACK, "install_track");
                    intent.putExtra(CAEvent.EventBroadcastParam.FAILED_STATUS, response.code());
                    CoinAfriqueApplication.instance.getContext().sendBroadcast(intent);
                }
            }

            // A failure here has no HTTP status, so FAILED_STATUS is left out and a listener
            // reading it gets its default.
            @Override
            public void onFailure(@NotNull Call<CAEvent.Response> call, @NotNull Throwable t) {

                Intent intent = new Intent();
                intent.setAction(CAEvent.ACTION_TRACKING);
                intent.putExtra(CAEvent.EventBroadcastParam.FAILED_INSTALL_TRACK, "install_track");
                CoinAfriqueApplication.instance.getContext().sendBroadcast(intent);
            }
        });
    }
}
