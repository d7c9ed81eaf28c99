/*
 * Open model for a labelled list of choices with one selected item, which is null when nothing is
 * chosen.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import com.norlelin.paladin.coinafrique.searchads.filters.SelectionItem

open class FilterRadioMultipleSelection(
    val label: String,
    var selected: SelectionItem?,
    var items: List<SelectionItem>,
    val listener: RadioSelectionListener?
)
