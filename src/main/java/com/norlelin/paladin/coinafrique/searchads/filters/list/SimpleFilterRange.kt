/*
 * Mutable model for a titled numeric range with bounds, selection, message and listener; step is
 * 1.0 unless set after construction.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

open class SimpleFilterRange(
    val title: String,
    var minValue: Double,
    var maxValue: Double,
    var selectedMin: Double,
    var selectedMax: Double,
    var defaultMessage: String,
    val rangeValueChangeListener: RangeValueChangeListener
) {
    var step: Double = 1.0
}
