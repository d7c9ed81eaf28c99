/*
 * Wraps a list of banner entries as one Ad, built with Ad's no-argument constructor.
 */
package com.norlelin.paladin.coinafrique.service

import com.norlelin.paladin.coinafrique.data.entity.Ad

data class Banners(val ads: List<BannerAdsApi>) : Ad()
