/*
 * Callback that receives the full mutable list of selected items after a selection change.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import com.norlelin.paladin.coinafrique.searchads.filters.SelectionItem

interface MultipleSelectionListener {
    fun onSelectionChanged(selectedItems: MutableList<SelectionItem>)
}
