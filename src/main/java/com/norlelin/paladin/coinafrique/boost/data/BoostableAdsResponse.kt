/*
 * Holds one page of boostable ads: a total count, a nullable result list, and next and prev
 * strings that default to null.
 */
package com.norlelin.paladin.coinafrique.boost.data

import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit

data class BoostableAdsResponse(
    val count: Int,
    val results: List<ApiAdUnit>?,
    val next: String? = null,
    val prev: String? = null
)
