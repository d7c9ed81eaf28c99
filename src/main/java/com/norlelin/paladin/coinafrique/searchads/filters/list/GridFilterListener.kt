/*
 * Receives a grid choice and its new selected state after each tap.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

interface GridFilterListener {

    fun onItemSelected(item: SelectableItem, selected: Boolean)
}
