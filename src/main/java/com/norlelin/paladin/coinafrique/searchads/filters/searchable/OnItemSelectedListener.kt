/*
 * Callback through which a picker row reports the name of the entry the user tapped.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.searchable

interface OnItemSelectedListener {
    fun onItemSelected(item : String)
}
