/*
 * Receives one page of ads for AdsFragmentViewModel and republishes the whole accumulated list.
 * Offset 0 starts over by clearing model.ads, and any other offset appends, so pages must be
 * delivered in request order to keep the list ordered.
 */
package com.norlelin.paladin.coinafrique.ads

import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt

class AdsFragmentViewModelLoadAdsCallback(private val offset: Int, private val model: AdsFragmentViewModel) : AdsRepositoryInt.LoadAdsCallback {
    override fun onAdsLoaded(ads: List<AdAccessor>, repoStatus: Int, remote: Boolean) {
        if (offset == 0) {
            model.ads.clear()
        }
        model.ads.addAll(ads)
        // Every status first posts success with the full list; a nonzero status then adds an
        // error, so the ads already held stay visible.
        when (repoStatus) {
            0 -> model._adsLiveData.postValue(Resource.success(model.ads))
            AdsFragmentViewModel.NO_INTERNET -> {
                model._adsLiveData.postValue(Resource.success(model.ads))
                model._adsLiveData.postValue(Resource.error(AdsFragmentViewModel.NO_INTERNET))
            }
            AdsFragmentViewModel.NETWORK_ERROR -> {
                model._adsLiveData.postValue(Resource.success(model.ads))
                model._adsLiveData.postValue(Resource.error(AdsFragmentViewModel.NETWORK_ERROR))
            }
            else -> {
                model._adsLiveData.postValue(Resource.success(model.ads))
                model._adsLiveData.postValue(Resource.error(AdsFragmentViewModel.NETWORK_ERROR))
            }
        }
    }

}
