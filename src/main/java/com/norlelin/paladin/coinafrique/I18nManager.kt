/*
 * Declares lookups for localized integers and strings, formatted strings, and month and weekday
 * names, given resource ids or numeric indices.
 */
package com.norlelin.paladin.coinafrique

import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

interface I18nManager {
    fun getInteger(@IntegerRes id : Int): Int
    fun getString(@StringRes id : Int): String
    fun getString(@StringRes id : Int, values: Array<String>): String
    fun month(monthId: Int): String
    fun dayOfTheWeek(dayId: Int): String
}
