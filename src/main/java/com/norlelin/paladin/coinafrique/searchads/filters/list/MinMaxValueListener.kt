/*
 * Receives min and max value text changes from a range filter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

interface MinMaxValueListener {

    fun onMinValueChange(value: String)

    fun onMaxValueChange(value: String)
}
