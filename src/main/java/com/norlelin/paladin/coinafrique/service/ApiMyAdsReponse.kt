/*
 * Bundles counts per ad state with one page of ApiAdUnit results; only next and prev are optional,
 * defaulting to null.
 */
package com.norlelin.paladin.coinafrique.service

import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit

data class ApiMyAdsReponse(
    val pending_nbr: Int,
    val sold_nbr: Int,
    val expired_nbr: Int,
    val rejected_nbr: Int,
    val published_nbr: Int,
    val results: List<ApiAdUnit>,
    val next: String? = null,
    val prev: String? = null
)
