/*
 * Wraps a Google Mobile Ads NativeAd so that it can be handled wherever an Ad is expected.
 */
package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.google.android.gms.ads.nativead.NativeAd

class ExternalNativeAd (val unifiedNativeAd: NativeAd) : Ad()
