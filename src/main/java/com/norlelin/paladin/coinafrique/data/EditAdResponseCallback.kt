package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt

/**
 * Handles the answer to an edited ad like PublishAdResponseCallback, with the same codes, and
 * also stores the edited ad through the repository before reporting it. Only photos picked on the
 * device are uploaded: the service skips entries that are already urls.
 */
class EditAdResponseCallback(
    private val repository: AdsRepositoryImpl,
    private val payload: APIPublishAdPayload,
    callback: AdsRepositoryInt.LoadAdCallback?,
    sentAdUrlImages: List<String?>,
    gsonPayloadAdString: String
) : PublishAdResponseCallback(sentAdUrlImages, repository, callback, gsonPayloadAdString) {

    override fun onAdSaved(ad: Ad) {
        repository.updateAd(ad, object : AdsRepositoryInt.GetAdCallback {
            override fun onAdLoaded(ad: AdAccessor?) {
                callback?.onAdLoaded(ad, -1, RepositoryStatus.SUCCESS)
            }
        })
    }

    override fun failureMessage(code: Int): String = "Editing ad " + payload.ad_id + " failed with code " + code
}
