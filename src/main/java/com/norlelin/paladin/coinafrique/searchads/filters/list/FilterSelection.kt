/*
 * Model for a tappable selection row: a label, a hint, the selected text, an optional image and
 * tint, and a click callback.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

class FilterSelection(
    val defaultValue: String? = null,
    var imgRes: Int = 0,
    val label: String,
    val hint: String,
    var selected: String?,
    val onClickListener: () -> Unit,
) {

    var isHighlighted: Boolean = false
    var imgUrl: String? = null
    var colorizeColor: Int? = null
}
