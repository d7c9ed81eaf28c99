package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.RangeValueChangeListener
import kotlin.math.roundToInt

class YearRangeListener(private val activity: FiltersActivity) : RangeValueChangeListener {

    override fun getValueLabel(value: Double): String {
        // Label rounds to the nearest year: 2014.6 shows as 2015.
        return value.roundToInt().toString()
    }

    override fun onRangeValueChanged(min: Double, max: Double) {
        // toLong truncates instead, so 2014.6 is sent as 2014.
        activity.presenter.onYearRangeChanged(min.toLong(), max.toLong())
    }
}
