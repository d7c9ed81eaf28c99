// Stand-in for play-services-ads (com.google.android.gms.ads.LoadAdError); not the real library.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
