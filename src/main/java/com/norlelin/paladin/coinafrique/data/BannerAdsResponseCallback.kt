package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.service.BannerAdsApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Status codes follow AdsRepositoryImpl: 0 for success, 200 when the call fails and 300 when the
 * server answers without success or without a body.
 */
class BannerAdsResponseCallback(private val callback: AdsRepositoryInt.BannerAdsCallback?) : Callback<MutableList<BannerAdsApi>> {

    override fun onResponse(call: Call<MutableList<BannerAdsApi>>, response: Response<MutableList<BannerAdsApi>>) {
        val banners = response.body()
        if (response.isSuccessful && banners != null) {
            callback?.onAdsLoaded(banners, RepositoryStatus.SUCCESS)
        } else {
            callback?.onAdsLoaded(null, RepositoryStatus.SERVER_RESPONSE_ERROR)
        }
    }

    override fun onFailure(call: Call<MutableList<BannerAdsApi>>, t: Throwable) {
        callback?.onAdsLoaded(null, RepositoryStatus.NETWORK_ERROR)
    }
}
