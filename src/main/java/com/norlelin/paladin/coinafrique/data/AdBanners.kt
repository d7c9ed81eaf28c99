/*
 * Holds a list of BannerAd values as a subtype of the Ad entity.
 */
package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.entity.Ad

data class AdBanners(val ads: List<BannerAd>): Ad()
