/*
 * Holds one page of boosted ad elements; results may be null.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class BoostedAdsResponse(
    val count: Int,
    val results: List<BoostedAdElement>?,
    val next: String? = null,
    val prev: String? = null
)
