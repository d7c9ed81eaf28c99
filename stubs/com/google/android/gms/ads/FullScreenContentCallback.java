// Stand-in for play-services-ads (com.google.android.gms.ads.FullScreenContentCallback); not the
// real library. Never called by the stand-in, since no ad is ever loaded.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
