/*
 * Option with an id, a display label, a mutable selected flag and an optional illustration.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

open class SelectableItem(
        val id: String = "",
        val label: String,
        open var selected: Boolean = false,
        var illustration: String? = null
)
