/*
 * Reports whether the device has a network connection, using the Context passed at construction.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtilsCallback implements INetworkUtils{
    private Context context;

    public NetworkUtilsCallback(Context context) {
        this.context = context;
    }

    @Override
    public boolean checkConnectivity() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no default network exists, which counts as
        // offline; a connecting network counts as online.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
