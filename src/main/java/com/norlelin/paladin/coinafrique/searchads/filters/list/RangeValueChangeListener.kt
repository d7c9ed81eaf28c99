/*
 * Callback for range filters: it reports new bounds and formats a value for display.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

interface RangeValueChangeListener {
    fun onRangeValueChanged(min: Double, max: Double)
    fun getValueLabel(value: Double): String
}
