/*
 * Holds a titled list of selectable items and an optional listener for selection changes.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

class FilterMultipleGridSelection (
    var title: String = "",
    val items: List<SelectableItem>,
    val listener: MultipleSelectionListener?,
    val isPostingForm: Boolean = false
)
