/*
 * Adds nothing to SimpleFilterRange. It passes the title, bounds, selected bounds, default message
 * and listener straight through.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

class FilterRange (
    title: String,
    minValue: Double,
    maxValue: Double,
    selectedMin: Double,
    selectedMax: Double,
    defaultMessage: String,
    rangeValueChangeListener: RangeValueChangeListener
): SimpleFilterRange(title, minValue, maxValue, selectedMin, selectedMax, defaultMessage, rangeValueChangeListener) {

}
