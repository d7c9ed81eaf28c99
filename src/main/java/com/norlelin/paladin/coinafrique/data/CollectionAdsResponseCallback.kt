/*
 * Turns the Retrofit outcome of a collection request into one onCollectionLoaded call. A 2xx reply
 * with a body is passed on with SUCCESS. Any other reply gives null with SERVER_RESPONSE_ERROR,
 * and a failed call gives null with NETWORK_ERROR.
 */
package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.apimodel.ApiCollection
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The remote request has ended whenever this runs, so isRemoteRequestEnded is always true.
 */
class CollectionAdsResponseCallback(private val callback: AdsRepositoryInt.LoadCollectionCallback?) : Callback<ApiCollection> {

    override fun onResponse(call: Call<ApiCollection>, response: Response<ApiCollection>) {
        val collection = response.body()
        // A 2xx reply without a body is reported as a server error, not as an empty success.
        if (response.isSuccessful && collection != null) {
            callback?.onCollectionLoaded(collection, RepositoryStatus.SUCCESS, true)
        } else {
            callback?.onCollectionLoaded(null, RepositoryStatus.SERVER_RESPONSE_ERROR, true)
        }
    }

    override fun onFailure(call: Call<ApiCollection>, t: Throwable) {
        callback?.onCollectionLoaded(null, RepositoryStatus.NETWORK_ERROR, true)
    }
}
