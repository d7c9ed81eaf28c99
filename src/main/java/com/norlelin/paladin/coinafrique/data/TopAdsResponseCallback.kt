/*
 * Delivers the result of a top-ads request. The body goes out as an ad list with SUCCESS.
 * onTopAdsFailed gets SERVER_RESPONSE_ERROR for an unsuccessful or bodiless reply, and
 * NETWORK_ERROR for a failed call.
 */
package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.apimodel.ApiAd
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopAdsResponseCallback(private val callback: AdsRepositoryInt.TopAdsResultsCallback?) : Callback<ApiAd> {

    override fun onResponse(call: Call<ApiAd>, response: Response<ApiAd>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // Nothing is stored here, and a null callback drops the result.
            callback?.onTopAdsLoaded(body.mapToAdList(), RepositoryStatus.SUCCESS)
        } else {
            callback?.onTopAdsFailed(RepositoryStatus.SERVER_RESPONSE_ERROR)
        }
    }

    override fun onFailure(call: Call<ApiAd>, t: Throwable) {
        callback?.onTopAdsFailed(RepositoryStatus.NETWORK_ERROR)
    }
}
