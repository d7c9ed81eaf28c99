/*
 * Wraps a list of ads as one Ad, so a whole carousel can occupy a single item in an ad list.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad

class TopAds(var ads: List<AdAccessor>) : Ad()
