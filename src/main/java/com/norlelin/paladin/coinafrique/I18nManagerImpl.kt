/*
 * Implements these lookups by reading Android resources through the supplied Context, and maps
 * month and weekday indices onto fixed string resources.
 */
package com.norlelin.paladin.coinafrique

import android.content.Context

class I18nManagerImpl(private val context: Context) : I18nManager {
    override fun getInteger(id: Int): Int = context.resources.getInteger(id)
    override fun getString(id: Int): String = context.getString(id)
    /**
     * Up to three values become format arguments. With more than three, only the first is passed,
     * and an empty array throws because values[0] is read.
     */
    override fun getString(id: Int, values: Array<String>): String = if (values.size == 1) {
        context.getString(id, values[0])
    } else if(values.size == 2) {
        context.getString(id, values[0], values[1])
    } else if(values.size == 3) {
        context.getString(id, values[0], values[1], values[2])
    } else {
        context.getString(id, values[0])
    }

    /**
     * Months are zero-based: 0 gives month_janvier and 11 gives month_dec. Any other value falls
     * back to month_janvier.
     */
    override fun month(monthId: Int): String = when (monthId) {
        0 -> getString(R.string.month_janvier)
        1 -> getString(R.string.month_fevrier)
        2 -> getString(R.string.month_mars)
        3 -> getString(R.string.month_avril)
        4 -> getString(R.string.month_mai)
        5 -> getString(R.string.month_juin)
        6 -> getString(R.string.month_juillet)
        7 -> getString(R.string.month_aout)
        8 -> getString(R.string.month_sept)
        9 -> getString(R.string.month_octo)
        10 -> getString(R.string.month_nov)
        11 -> getString(R.string.month_dec)
        else -> getString(R.string.month_janvier)
    }

    /**
     * Days run from 1 (day_dim) to 7 (day_sam), so 2 gives day_lundi. Any value outside that range
     * also gives day_lundi.
     */
    override fun dayOfTheWeek(dayId: Int): String  = when(dayId) {
        1 -> getString(R.string.day_dim)
        2 -> getString(R.string.day_lundi)
        3 -> getString(R.string.day_mardi)
        4 -> getString(R.string.day_mer)
        5 -> getString(R.string.day_jeudi)
        6 -> getString(R.string.day_vend)
        7 -> getString(R.string.day_sam)
        else -> getString(R.string.day_lundi)
    }
}
