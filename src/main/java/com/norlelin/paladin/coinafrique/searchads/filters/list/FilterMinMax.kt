/*
 * Range filter item holding a label, optional min and max bounds, and their listener.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

data class FilterMinMax(
    val label: String,
    var min: Float?,
    var max: Float?,
    val listener: MinMaxKeywordListener
)
