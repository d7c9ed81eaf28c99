/*
 * Passes search results to SearchResultsCallback. A 2xx reply with a body is mapped to an ad list
 * and delivered with its search alert. Every other outcome is logged under the ads repository tag
 * and reported as a failure status.
 */
package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.apimodel.ApiAd
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.utils.LogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Results go straight to the callback and are not stored locally. The repository argument only
 * matches AdsRepositoryImpl's call.
 */
class SearchAdsResponseCallback(
    private val callback: AdsRepositoryInt.SearchResultsCallback,
    @Suppress("UNUSED_PARAMETER") repository: AdsRepositoryImpl
) : Callback<ApiAd> {

    override fun onResponse(call: Call<ApiAd>, response: Response<ApiAd>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            callback.onSearchResultsAdsLoaded(body.mapToAdList(), body.searchAlert, RepositoryStatus.SUCCESS)
        } else {
            LogUtils.LOGD(AdsRepositoryImpl.TAG, "Search failed with code " + response.code())
            // A 2xx reply without a body also lands here, so the logged code can be a success
            // code.
            callback.onSearchResultsAdsFailed(RepositoryStatus.SERVER_RESPONSE_ERROR)
        }
    }

    override fun onFailure(call: Call<ApiAd>, t: Throwable) {
        LogUtils.LOGD(AdsRepositoryImpl.TAG, "Search request failed: $t")
        callback.onSearchResultsAdsFailed(RepositoryStatus.NETWORK_ERROR)
    }
}
