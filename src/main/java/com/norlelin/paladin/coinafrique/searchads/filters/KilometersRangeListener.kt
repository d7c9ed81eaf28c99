/*
 * Connects a mileage range control to the presenter by labelling its values in km and passing on
 * the chosen bounds.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.RangeValueChangeListener

class KilometersRangeListener(private val activity: FiltersActivity) :
    RangeValueChangeListener {

    override fun getValueLabel(value: Double): String {
        // Double.toString keeps the decimal part, so 5000.0 is shown as "5000.0 km".
        return value.toString() + " km"
    }

    override fun onRangeValueChanged(min: Double, max: Double) {
        // toLong truncates toward zero, so a bound of 1234.9 is sent as 1234.
        activity.presenter.onKilometersRangeChanged(min.toLong(), max.toLong())
    }

}
