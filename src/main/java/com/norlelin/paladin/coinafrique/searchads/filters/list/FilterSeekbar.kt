/*
 * Seek bar filter over a list of steps, with a nullable selection and a default step.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

class FilterSeekbar(
    val title: String,
    val steps: List<FilterSeekBarStep>,
    var selected: Int?,
    val listener: FilterSeekBarStepListener,
    val defaultValue: FilterSeekBarStep
)
