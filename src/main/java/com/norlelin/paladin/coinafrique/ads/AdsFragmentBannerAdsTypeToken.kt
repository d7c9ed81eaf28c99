/*
 * Captures List<BannerAd> as a Gson TypeToken so JSON lists deserialize with their element type.
 */
package com.norlelin.paladin.coinafrique.ads

import com.norlelin.paladin.coinafrique.data.BannerAd
import com.google.gson.reflect.TypeToken

class AdsFragmentBannerAdsTypeToken : TypeToken<List<BannerAd>>()
