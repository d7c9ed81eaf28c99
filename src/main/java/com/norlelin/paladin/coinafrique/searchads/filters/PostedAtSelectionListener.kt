/*
 * Turns a multiple selection from the filters screen into PostedAt values and passes them to the
 * presenter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.MultipleSelectionListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.PostedAt

class PostedAtSelectionListener(private val activity: FiltersActivity) : MultipleSelectionListener {
    override fun onSelectionChanged(selectedItems: MutableList<SelectionItem>) {
        // Each name is matched to the first PostedAt whose label equals it, and an unmatched name
        // makes first throw NoSuchElementException. An empty selection sends an empty list.
        activity.presenter.onPostedAtSelected(selectedItems.map { selection ->
            PostedAt.values().first { it.label == selection.name }
        })
    }
}
