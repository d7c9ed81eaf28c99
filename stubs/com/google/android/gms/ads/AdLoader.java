// Stand-in for play-services-ads (com.google.android.gms.ads.AdLoader); not the real library.
// No ad is ever served: each loadAd/loadAds call reports onAdFailedToLoad(LoadAdError) to the
// AdListener, posted on the main looper; the native-ad listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        reportNoAd();
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        reportNoAd();
    }

    private void reportNoAd() {
        final AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(noAdError()));
        }
    }

    /** "No fill" (code 3, as in the library): no ad is available. */
    static LoadAdError noAdError() {
        return new LoadAdError(3, "No ad available (play-services-ads stand-in)", "com.google.android.gms.ads");
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
