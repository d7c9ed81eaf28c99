/*
 * Turns a multiple selection from the filters screen into Transmission values and passes them to
 * the presenter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.MultipleSelectionListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Transmission

class TransmissionSelectionListener(private val activity: FiltersActivity) : MultipleSelectionListener {
    override fun onSelectionChanged(selectedItems: MutableList<SelectionItem>) {
        // Each name is matched to the first Transmission whose label equals it, and an unmatched
        // name makes first throw NoSuchElementException. An empty selection sends an empty list.
        activity.presenter.onTransmissionPicked(selectedItems.map { selection ->
            Transmission.values().first { it.label == selection.name }
        })
    }
}
