/*
 * Parses the picked number text and passes it to the presenter as the bathroom count.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.NumberPickedListener

class NbBathroomsPickedListener(private val activity: FiltersActivity) : NumberPickedListener {
    override fun onNumberPicked(value: String) {
        // toInt throws NumberFormatException if the picked text is not a plain integer.
        activity.presenter.onNumberBathroomsPicked(value.toInt())
    }
}
