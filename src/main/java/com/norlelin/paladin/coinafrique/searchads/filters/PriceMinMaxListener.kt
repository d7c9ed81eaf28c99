/*
 * Passes the typed minimum and maximum price text to the presenter as nullable floats.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.MinMaxKeywordListener

class PriceMinMaxListener(private val activity: FiltersActivity) :
    MinMaxKeywordListener {
    override fun onMaxPriceChanged(max: String) {
        // toFloatOrNull returns null for blank or non-numeric text, so clearing the field sends
        // null instead of throwing.
        activity.presenter.onMaxPriceChanged(max.toFloatOrNull())
    }

    override fun onMinPriceChanged(min: String) {
        activity.presenter.onMinPriceChanged(min.toFloatOrNull())
    }
}
