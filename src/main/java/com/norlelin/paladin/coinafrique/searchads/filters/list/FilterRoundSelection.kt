/*
 * Titled set of values to pick from, where selected holds the picked value as a string, or null.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import com.norlelin.paladin.coinafrique.searchads.filters.SelectionItem

class FilterRoundSelection(
    val title: String,
    var selected: String?,
    val values: List<SelectionItem>,
    val listener: NumberPickedListener
)
