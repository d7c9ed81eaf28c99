/*
 * Receives the chosen seek bar step each time it changes.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

interface FilterSeekBarStepListener {
    fun onValueChanged(value: FilterSeekBarStep)
}
