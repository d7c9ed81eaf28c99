/*
 * Holds one page of ad results and turns it into Ad entities. Null results give an empty list;
 * otherwise the units go through toAdList before the user filter.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.google.gson.annotations.SerializedName

data class ApiAd(
        val count: Int,
        val prev: String,
        val next: String,
        val results: List<ApiAdUnit>?,
        @SerializedName("search_alert") val searchAlert: SearchAlertRule
){

    fun mapToAdList() : List<Ad>{
        if (results == null)
            return emptyList()
        else {
            return results.toAdList().filter { it.user != null ||it.user?.id == null }
        }
    }
}
