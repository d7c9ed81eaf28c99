/*
 * AdRepository exposes ad operations as LiveData streams. Each stream is built in a coroutine
 * liveData block on Dispatchers.IO, and it combines remote calls through SingleAdRemoteDataSource
 * with local storage in AdsDAO. Write actions (bookmark, unbookmark, delete, sell, report) first
 * emit loading, then call the server, and only after a SUCCESS status do they update the database.
 * Reads of bookmark state, ad detail and view count go through resultLiveData, which pairs a
 * database query with a remote refresh whose result is written back by saveCallResult.
 */
package com.norlelin.paladin.coinafrique.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.norlelin.paladin.coinafrique.ads.AdsContract
import com.norlelin.paladin.coinafrique.data.apimodel.APIAdFavoritePayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIReportVendorRequest
import com.norlelin.paladin.coinafrique.data.dao.AdsDAO
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload
import com.norlelin.paladin.coinafrique.utils.AnalyticsUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import kotlinx.coroutines.Dispatchers

/**
* This repository is responsible for handling data operations.
* It provides a clearer API over the data sources.
*/
class AdRepository(private val adsDAO: AdsDAO,
                   private val remoteDataSource: SingleAdRemoteDataSource,
                   private val accountUtils: IAccountUtils) {
    companion object {
        var TAG: String = LogUtils.makeLogTag(AdRepository::class.java)
        const val PAGE_SIZE = 50
    }

    var asNextPage = false

    // Adds an ad to user's bookmarks and returns the bookmark state for the ad (if it was bookmarked successfully).
    fun addToBookmarkLiveData(adId : Int) = liveData<Resource<String>>(Dispatchers.IO) {
        // Loading is emitted before the network call so observers can show progress while the
        // request runs.
        emit(Resource.loading())
        val addAdFavoritePayload = APIAdFavoritePayload()
        addAdFavoritePayload.ad_id = adId.toString()
        val postResponse = remoteDataSource.addAdToBookmark(addAdFavoritePayload)

        if (postResponse.status == ResourceState.SUCCESS ) {
            // Save the ad bookmark state in to the database.
            adsDAO.saveAdBookmarkState(true.toString(), adId)
            // Switching to the database query means later changes to the stored state also reach
            // this observer, each wrapped as a success.
            val bookmarkStateResource = adsDAO.getAdBookMarkState(adId).map { Resource.success(it) }
            emitSource(bookmarkStateResource)
        } else {
            // The error carries the server's code; the !! throws if a failed response has no code.
            emit(Resource.error(postResponse.code!!))
        }
    }

    fun deleteAdLiveData(adId: Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading())

        val deleteResponse = remoteDataSource.deleteAd(adId)
        if (deleteResponse.status == ResourceState.SUCCESS) {
            // The local row is removed only after the server confirms, but the response is emitted
            // in every case so the caller sees failures too.
            adsDAO.deleteCurrentAd(adId)
        }

        emit(deleteResponse)
    }

    fun getAdBookmarkStateLiveData(adId: Int) : LiveData<Resource<String>> {
        return resultLiveData(
            databaseQuery = {  adsDAO.getAdBookMarkState(adId) },
            refresh = {
                remoteDataSource.setRefreshAdBookmarkState(adId.toString())
            },
            saveCallResult = {
                adsDAO.saveAdBookmarkState(it.is_favorite.toString(), adId)
            }
        )
    }

    fun getAdLiveData(adId: Int, isPrivateAd: Boolean) : LiveData<Resource<Ad>> {
        return resultLiveData(
            databaseQuery = {  adsDAO.getAdDetail(adId) },
            refresh = {
                remoteDataSource.fetchAd(adId, isPrivateAd)
            },
            saveCallResult = {
                val ad = it.mapToAd()
                if (isPrivateAd) {
                    // A private ad is fetched as the current user's own, so it is flagged as
                    // authored before being stored.
                    ad.isUserAuthor = true
                }
                adsDAO.insertRemoteAd(ad)
            }
        )
    }

    // Returns the total view count of this ad.
    fun getAdViewCountLiveData(adId: Int, viewCount: String) : LiveData<Resource<String>> {
        return resultLiveData(
            databaseQuery = {  adsDAO.getAdViewCount(adId) },
            refresh = {
                remoteDataSource.fetchAdViewCount(adId.toString())
            },
            saveCallResult = {
                adsDAO.saveAdViewCount(adId, it.stats?.views?.toString() ?: viewCount)
            }
        )
    }

    fun getRecommendedAds(source: AdsContract.SearchSource, payload: SearchFiltersPayload, offset: Int, limit: Int, adToExclude: Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading())

        // First check if we got a device identifier, if not, generate one.
        if (PrefsUtils.getDeviceId().isNullOrEmpty()) {
            val deviceId = AnalyticsUtils.generatePhoneIdentifier()
            PrefsUtils.setDeviceId(deviceId)
        }
        val deviceId = PrefsUtils.getDeviceId()
        // A country code in the filters overrides the account's country.
        val countryCode = payload.country_code ?: accountUtils.getCountryCodeName()

        // A null or empty user id is sent as null rather than as an empty string.
        val userId = if (!accountUtils.getUserId().isNullOrEmpty()) {
            accountUtils.getUserId()
        } else {
            null
        }

        val recommendedAds = remoteDataSource.fetchSimilarAds(source, payload, offset, limit, deviceId, userId, countryCode)
        emit(recommendedAds)
    }

    fun removeAdFromBookmarksLiveData(adId: Int) = liveData<Resource<String>>(Dispatchers.IO) {
        emit(Resource.loading())

        val deleteResponse = remoteDataSource.removeAdFromBookmark(adId.toString())
        if (deleteResponse.status == ResourceState.SUCCESS) {
            adsDAO.saveAdBookmarkState(false.toString(), adId)
            // The state is re-read from the database after storing "false", as in
            // addToBookmarkLiveData.
            val bookmarkStateResource = adsDAO.getAdBookMarkState(adId).map { Resource.success(it) }
            emitSource(bookmarkStateResource)
        } else {
            emit(Resource.error(deleteResponse.code!!))
        }
    }

    fun reportVendor(adId: Int, reportMsg: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        // The ad id is sent as a string together with the report message.
        val reportVendorRequest = APIReportVendorRequest(adId.toString(), reportMsg)
        val reportAdResponse = remoteDataSource.reportVendor(reportVendorRequest)
        emit(reportAdResponse)
    }

    fun sellAdLiveData(adId: Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading())

        val sellResponse = remoteDataSource.sellAd(adId)
        // On failure the block stops here, so nothing is mapped or stored.
        if (sellResponse.status != ResourceState.SUCCESS) {
            emit(Resource.error(sellResponse.code!!))
            return@liveData
        }

        // The !! throws if a successful response carries no data.
        val ad = sellResponse.data?.mapToAd()!!
        emit(Resource.success(ad))
        // The ad is emitted before it is saved, so observers receive it without waiting for the
        // database write.
        adsDAO.insertRemoteAd(ad)
    }
}
