/*
 * Subscribes the device to a push topic named by the country code in lowercase, so "SN" becomes
 * "sn". A null accessor or an empty code subscribes to nothing.
 */
package com.norlelin.paladin.coinafrique.analytics;

import android.text.TextUtils;

import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseTopicManager {

    public static void SubscribeToCountryTopic(CountryAccessor countryAccessor) {
        if(countryAccessor != null  && !TextUtils.isEmpty(countryAccessor.getCode())) {
            FirebaseMessaging.getInstance().subscribeToTopic(countryAccessor.getCode().toLowerCase());
        }
    }
}
