/*
 * Routes the reply of an ApiMyAdsReponse request to MyAdsCallback. A 2xx reply with a body goes to
 * onHistoryLoaded. Any other reply goes to onError with SERVER_RESPONSE_ERROR, and a failed call
 * with NETWORK_ERROR.
 */
package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.service.ApiMyAdsReponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyAdsResponseCallback(private val callback: AdsRepositoryInt.MyAdsCallback?) : Callback<ApiMyAdsReponse> {

    override fun onResponse(call: Call<ApiMyAdsReponse>, response: Response<ApiMyAdsReponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // With a null callback the result is dropped silently.
            callback?.onHistoryLoaded(body)
        } else {
            callback?.onError(RepositoryStatus.SERVER_RESPONSE_ERROR)
        }
    }

    override fun onFailure(call: Call<ApiMyAdsReponse>, t: Throwable) {
        callback?.onError(RepositoryStatus.NETWORK_ERROR)
    }
}
