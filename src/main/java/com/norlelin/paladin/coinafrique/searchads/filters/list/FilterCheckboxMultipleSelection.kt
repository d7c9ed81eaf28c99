/*
 * Data for a toggle-button row: the label, the choices, the mutable selected list and its change
 * listener.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import com.norlelin.paladin.coinafrique.searchads.filters.SelectionItem

class FilterCheckboxMultipleSelection(
    val label: String, val img: Int = 0,
    var selected: ArrayList<SelectionItem>,
    var items: List<SelectionItem>,
    val listener: MultipleSelectionListener
)
