/*
 * Groups a nullable user, subscription, ad counts and vendor info with a page of ApiAdUnit
 * results, where next and prev must be non-null.
 */
package com.norlelin.paladin.coinafrique.service

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.User

data class ApiUserInfo(
    val user: User?,
    val subscription: ApiSubscription?,
    val ad_nbr: AdNumbers?,
    val results: List<ApiAdUnit>,
    val count: Int,
    val next: String,
    val prev: String,
    val vendor_info: APISignUpResponse.VendorInfos?
)
{
    /**
     * Builds a new list by calling mapToAd on each result in order, so empty results give an empty
     * list.
     */
    fun getAds(): List<Ad> {
         return results.map { it.mapToAd() }
    }
}
