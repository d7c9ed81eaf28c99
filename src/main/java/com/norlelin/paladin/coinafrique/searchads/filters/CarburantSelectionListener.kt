/*
 * Turns a multiple selection from the filters screen into Carburant values and passes them to the
 * presenter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.MultipleSelectionListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Carburant

class CarburantSelectionListener(private val activity: FiltersActivity) : MultipleSelectionListener {

    override fun onSelectionChanged(selectedItems: MutableList<SelectionItem>) {
        // Each selected name is matched to the first Carburant whose label equals it, and a name
        // with no matching label makes first throw NoSuchElementException. An empty selection
        // sends an empty list.
        activity.presenter.onCarburantPicked(selectedItems.map { selection ->
            Carburant.values().first { it.label == selection.name }
        })
    }
}
