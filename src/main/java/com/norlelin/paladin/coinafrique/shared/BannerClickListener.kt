/*
 * Callback that receives the BannerAd the user tapped in a banner pager.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.BannerAd

interface BannerClickListener {
    fun onClickBanner(banner : BannerAd)
}
