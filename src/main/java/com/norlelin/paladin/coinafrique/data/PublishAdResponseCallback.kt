package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.service.AdPhotoUploadService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the answer to a new ad. The server echoes the images list in Ad.urls with a pre-signed
 * url where "presigned_url_required" was sent; those photos are then uploaded in the background.
 *
 * repoStatus is 0 on success, 402 when posting must be paid for, 200 when the call fails and 300
 * otherwise. error carries the HTTP code, 1 for an expired session, or -1 when there is none.
 */
open class PublishAdResponseCallback(
    private val imageUrls: List<String?>?,
    @Suppress("UNUSED_PARAMETER") repository: AdsRepositoryImpl,
    protected val callback: AdsRepositoryInt.LoadAdCallback?,
    private val gsonPayloadAdString: String
) : Callback<Ad> {

    override fun onResponse(call: Call<Ad>, response: Response<Ad>) {
        val ad = response.body()
        when {
            response.isSuccessful && ad != null -> {
                uploadPhotos(ad)
                onAdSaved(ad)
            }
            response.isSuccessful -> callback?.onAdLoaded(null, -1, RepositoryStatus.SERVER_RESPONSE_ERROR)
            response.code() == 402 -> callback?.onAdLoaded(null, 402, 402)
            response.code() == 401 -> callback?.onAdLoaded(null, 1, 300)
            else -> {
                CrashlyticsEvent.logEvent(gsonPayloadAdString)
                CrashlyticsEvent.logNonFatalException(
                    CrashlyticsEvent.GenericMessageException(failureMessage(response.code())))
                callback?.onAdLoaded(null, response.code(), RepositoryStatus.SERVER_RESPONSE_ERROR)
            }
        }
    }

    protected open fun onAdSaved(ad: Ad) {
        callback?.onAdLoaded(ad, -1, RepositoryStatus.SUCCESS)
    }

    protected open fun failureMessage(code: Int): String = "Ad publishing failed with code $code"

    override fun onFailure(call: Call<Ad>, t: Throwable) {
        CrashlyticsEvent.logEvent(gsonPayloadAdString)
        CrashlyticsEvent.logNonFatalException(t)
        callback?.onAdLoaded(null, -1, RepositoryStatus.NETWORK_ERROR)
    }

    /**
     * The first image is never sent for a pre-signed url (a new ad sends it inline as base64), so
     * it is left out on both sides to keep photos and urls paired by position.
     */
    private fun uploadPhotos(ad: Ad) {
        val photos = imageUrls?.drop(1)?.filterNotNull().orEmpty()
        val preSignedUrls = ad.urls?.drop(1)?.filterNotNull().orEmpty()
        if (photos.isNotEmpty() && preSignedUrls.isNotEmpty()) {
            AdPhotoUploadService.startActionUploadAdPhoto(CoinAfriqueApplication.instance, ad, photos, preSignedUrls)
        }
    }
}
