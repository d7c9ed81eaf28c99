/*
 * Passes seek bar step changes on to the filters presenter as a distance.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterSeekBarStep
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterSeekBarStepListener

class DistanceValueListener(private val activity: FiltersActivity) : FilterSeekBarStepListener {

    override fun onValueChanged(value: FilterSeekBarStep) {
        // Only the step's distance reaches the presenter, not the step object itself.
        activity.presenter.onDistanceChanged(value.distance)
    }
}
