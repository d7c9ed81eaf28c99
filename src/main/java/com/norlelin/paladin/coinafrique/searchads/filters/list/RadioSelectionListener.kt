package com.norlelin.paladin.coinafrique.searchads.filters.list

import com.norlelin.paladin.coinafrique.searchads.filters.SelectionItem

interface RadioSelectionListener {
    fun onSelectionPicked(selectedItems: SelectionItem?)
}
