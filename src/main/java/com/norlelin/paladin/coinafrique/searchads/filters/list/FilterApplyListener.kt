/*
 * Declares a single no-argument click callback for applying filters.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

interface FilterApplyListener {
    fun onClick()
}
