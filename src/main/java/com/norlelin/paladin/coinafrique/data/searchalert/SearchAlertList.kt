/*
 * Holds a page of search alerts with its count and paging links.
 */
package com.norlelin.paladin.coinafrique.data.searchalert

import java.util.ArrayList

data class SearchAlertList(
    val count: Int,
    val prev: String,
    val next: String,
    val results: ArrayList<SearchAlertItem>
)
