/*
 * Value type for one seek bar stop, made of a label and a distance.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

data class FilterSeekBarStep(
    val label: String,
    val distance: Int)
