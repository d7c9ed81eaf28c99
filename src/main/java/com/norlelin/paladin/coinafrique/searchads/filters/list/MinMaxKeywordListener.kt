/*
 * Receives minimum and maximum price text from a min-max filter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

interface MinMaxKeywordListener {

    fun onMinPriceChanged(min: String)

    fun onMaxPriceChanged(max: String)
}
