/*
 * Shows year range values as whole years and passes the rounded bounds to the presenter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.RangeValueChangeListener
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class YearRangeListener(private val activity: FiltersActivity) : RangeValueChangeListener {

    override fun getValueLabel(value: Double): String {
        // Ties round up, so 2014.5 is shown as 2015, and a NaN value makes roundToInt throw
        // IllegalArgumentException.
        return value.roundToInt().toString()
    }

    override fun onRangeValueChanged(min: Double, max: Double) {
        // Rounded the same way as the label, so 2014.6 is sent as 2015.
        activity.presenter.onYearRangeChanged(min.roundToLong(), max.roundToLong())
    }
}
