package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.service.AdPhotoUploadService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the answer to an edited ad like PublishAdResponseCallback, with the same codes, and
 * also stores the edited ad through the repository before reporting it.
 */
class EditAdResponseCallback(
    private val repository: AdsRepositoryImpl,
    private val payload: APIPublishAdPayload,
    private val callback: AdsRepositoryInt.LoadAdCallback?,
    private val sentAdUrlImages: List<String?>,
    private val gsonPayloadAdString: String
) : Callback<Ad> {

    override fun onResponse(call: Call<Ad>, response: Response<Ad>) {
        val ad = response.body()
        when {
            response.isSuccessful && ad != null -> {
                uploadPhotos(ad)
                repository.updateAd(ad, object : AdsRepositoryInt.GetAdCallback {
                    override fun onAdLoaded(ad: AdAccessor?) {
                        callback?.onAdLoaded(ad, -1, 0)
                    }
                })
            }
            response.isSuccessful -> callback?.onAdLoaded(null, -1, 300)
            response.code() == 402 -> callback?.onAdLoaded(null, 402, 402)
            response.code() == 401 -> callback?.onAdLoaded(null, 1, 300)
            else -> {
                CrashlyticsEvent.logEvent(gsonPayloadAdString)
                CrashlyticsEvent.logNonFatalException(CrashlyticsEvent.GenericMessageException(
                    "Editing ad " + payload.ad_id + " failed with code " + response.code()))
                callback?.onAdLoaded(null, response.code(), 300)
            }
        }
    }

    override fun onFailure(call: Call<Ad>, t: Throwable) {
        CrashlyticsEvent.logEvent(gsonPayloadAdString)
        CrashlyticsEvent.logNonFatalException(t)
        callback?.onAdLoaded(null, -1, 200)
    }

    /**
     * Only photos picked on the device are uploaded: the service skips entries that are already
     * urls. The first image is left out on both sides, as it is never sent for a pre-signed url.
     */
    private fun uploadPhotos(ad: Ad) {
        val photos = sentAdUrlImages.drop(1).filterNotNull()
        val preSignedUrls = ad.urls?.drop(1)?.filterNotNull().orEmpty()
        if (photos.isNotEmpty() && preSignedUrls.isNotEmpty()) {
            AdPhotoUploadService.startActionUploadAdPhoto(CoinAfriqueApplication.instance, ad, photos, preSignedUrls)
        }
    }
}
