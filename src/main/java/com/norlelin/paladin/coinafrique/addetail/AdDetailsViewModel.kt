/*
 * Exposes the ad detail screen's data operations by passing each call straight to the ad
 * repository or, for the locally stored user, the user repository, and handing back the
 * repository's result as is. The ViewModel keeps no state between calls, so they need no
 * particular order. Loading, bookmark state, deleting, reporting, selling and view counting all
 * return Resource-wrapped LiveData for the caller to observe.
 */
package com.norlelin.paladin.coinafrique.addetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.norlelin.paladin.coinafrique.ads.AdsContract
import com.norlelin.paladin.coinafrique.data.AdRepository
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.apimodel.APIReportVendorResponse
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAd
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload

class AdDetailsViewModel (private val adsRepositoryInt: AdRepository,
                          private val userRepository: UsersRepositoryInt) : ViewModel() {



    fun loadAd(adId: Int, isVendorAndIsLoggedIn: Boolean) : LiveData<Resource<Ad>>{
        return adsRepositoryInt.getAdLiveData(adId, isVendorAndIsLoggedIn)
    }

    fun addAdToBookmark(adId: Int) = adsRepositoryInt.addToBookmarkLiveData(adId)

    fun removeAdFromBookmarks(adId: Int) = adsRepositoryInt.removeAdFromBookmarksLiveData(adId)

    fun getAdBookmarkState(adId: Int) : LiveData<Resource<String>>{
        return adsRepositoryInt.getAdBookmarkStateLiveData(adId)
    }

    fun deleteCurrentAd(adId: Int) : LiveData<Resource<Int>>{
        return adsRepositoryInt.deleteAdLiveData(adId)
    }

    fun reportVendor(adId: Int, reportMsg: String) : LiveData<Resource<APIReportVendorResponse>>{
        return adsRepositoryInt.reportVendor(adId, reportMsg)
    }

    fun getLocalUser(userId: String) : LiveData<User> {
        return userRepository.fetchLocalUser(userId)
    }

    fun setAdAsSold(adId: Int) : LiveData<Resource<Ad>>{
        return adsRepositoryInt.sellAdLiveData(adId)
    }

    /**
     * Similar ads are always requested with the AROUND search source; offset and limit page
     * through the results, and adToExclude is forwarded unchanged next to them.
     */
    fun getSimilarAds(payload: SearchFiltersPayload, offset: Int, limit: Int ,adToExclude: Int) : LiveData<Resource<ApiAd>>{
        return adsRepositoryInt.getRecommendedAds(AdsContract.SearchSource.AROUND, payload, offset, limit ,adToExclude)
    }

    /**
     * Passes the ad id and the view count string to the repository's view-count call and returns
     * its Resource result.
     */
    fun setAdViewCount(adId: Int, viewCount: String) : LiveData<Resource<String>> {
        return adsRepositoryInt.getAdViewCountLiveData(adId,viewCount)
    }



    companion object {
        val TAG: String = AdDetailsViewModel::class.java.simpleName
    }
}
