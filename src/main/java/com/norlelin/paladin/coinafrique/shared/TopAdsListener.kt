/*
 * Callbacks that the top-ads section sends to its host: opening an ad, seeing all ads, contacting,
 * and going to boostable ads, plus the favorite callbacks it inherits.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.ads.FavoriteListener
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad

interface TopAdsListener : FavoriteListener {
    fun onClickAd(ad : Ad)
    fun onClickSeeAllAds()
    fun onContact(ad : AdAccessor)
    fun onGoToBoostableAds()
}
