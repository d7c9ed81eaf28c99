// Stand-in for play-services-ads (com.google.android.gms.ads.AdListener); not the real library.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
