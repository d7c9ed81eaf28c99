package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt

/**
 * Reports a sold ad once it has been handed to the local store.
 */
class UpdateCurrentAdCallback(private val callback: AdsRepositoryInt.SoldCallback?) : AdsRepositoryInt.GetAdCallback {

    override fun onAdLoaded(ad: AdAccessor?) {
        callback?.onSoldFinished(RepositoryStatus.SUCCESS, ad)
    }
}
