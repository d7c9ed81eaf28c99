/*
 * Click callbacks for the sort and filter options in a sort row.
 */
package com.norlelin.paladin.coinafrique.shared

interface SortClickListener {
    fun onClickFilters()
    fun onClickDate()
    fun onClickUrgent()
    fun onClickPopularity()
    fun onClickPrice()
    fun onClickDistance()
    fun onClickPro()
}
