// Stand-in for play-services-ads (com.google.android.gms.ads.interstitial.InterstitialAd); not the
// real library. load() never serves an ad: it reports onAdFailedToLoad(LoadAdError) to the
// callback, posted on the main looper, so no instance is ever created.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        if (loadCallback != null) {
            // "No fill" (code 3, as in the library): no ad is available.
            final LoadAdError noAd = new LoadAdError(3, "No ad available (play-services-ads stand-in)",
                    "com.google.android.gms.ads");
            new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(noAd));
        }
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
