/*
 * Ad subclass wrapping the list of ads shown in the top-section carousel row.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad

class SearchTopAds(var ads: List<AdAccessor>) : Ad()
