/*
 * Declares the ad data contract: listing, paging and searching ads; loading, posting, editing,
 * selling, reporting and deleting single ads; user and bookmarked ad lists; and recent and saved
 * search history. Results come back through the nested callback interfaces rather than return
 * values, and most of those callbacks carry an Int repoStatus beside the data. Most callback
 * parameters are nullable, so a caller may start an operation without listening, and calls such as
 * insertSearchHistory and deleteAdsAndCollections take no callback at all. editAd and createAd are
 * suspend functions that still report through LoadAdCallback.
 */
package com.norlelin.paladin.coinafrique.data.room_repository

import com.norlelin.paladin.coinafrique.ads.AdsContract
import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIReportAdPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIUpdateAdViewPayload
import com.norlelin.paladin.coinafrique.data.apimodel.ApiCollection
import com.norlelin.paladin.coinafrique.data.apimodel.SearchAlertRule
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.SearchHistory
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload
import com.norlelin.paladin.coinafrique.searchads.search.Search
import com.norlelin.paladin.coinafrique.searchads.search.SearchType
import com.norlelin.paladin.coinafrique.service.ApiMyAdsReponse
import com.norlelin.paladin.coinafrique.service.BannerAdsApi

interface AdsRepositoryInt {

    /**
     * Pages by offset within one country, and the callback is required; LoadAdsCallback is also
     * shared with the user, sold and bookmarked ad loaders.
     */
    fun getAds(offset: Int, countryId: String, callback: LoadAdsCallback)

    fun getBannerAds(callack: BannerAdsCallback?)

    /**
     * The outcome is split between onTopAdsLoaded, which gets a nullable list, and onTopAdsFailed;
     * both carry repostatus.
     */
    fun getTopAds(countryCode: String?, categorie: String?, callback: TopAdsResultsCallback?)

    /**
     * Offset and limit set the page window, and a successful search also hands over a nullable
     * SearchAlertRule along with the results.
     */
    fun searchAds(source: AdsContract.SearchSource?, searchFiltersPayload: SearchFiltersPayload?, offset: Int, limit: Int, adToExclude: Int, callback: SearchResultsCallback)

    /**
     * There is no callback, so nothing confirms the insert; entries are read back per SearchType
     * through readSearchHistory.
     */
    fun insertSearchHistory(search: Search?, type: SearchType?)

    fun readSearchHistory(searchType: SearchType?, callback: SearchHistoryCallback?)

    fun deleteRecentSearch(search: Search?)

    fun deleteSavedSearch(search: Search?)

    fun deleteSavedSearchHistory()


    /**
     * Three flags shape the lookup, while GetAdCallback gets only a nullable AdAccessor, with no
     * status to tell a failure from an absent ad.
     */
    fun getAd(adId: Int, isConnectedUSerAd: Boolean, isAdToBePosted: Boolean, refresh: Boolean, callback: GetAdCallback)

    fun updateAdView(adViewCount: String?, payload: APIUpdateAdViewPayload?, callback: GetAdViewCountCallback?)


    fun deleteAd(adId: Int, callback: DeleteAdCallback?)
    fun deleteAdsAndCollections()

    fun getCollectionAds(collectionId: Int, callback: LoadCollectionCallback?)

    fun soldItem(adId: Int, mCallback: SoldCallback?)

    fun updateAd(adToUpdate: Ad, callback: GetAdCallback?)

    /**
     * As a suspend function it must run in a coroutine, yet the outcome still arrives through
     * LoadAdCallback, which carries separate error and repoStatus ints.
     */
    suspend fun editAd(apiPublishAdPayload: APIPublishAdPayload, callback: LoadAdCallback?)

    /*
    * User ads
    * */

    fun getUserAds(userId: String, state: Int, offset: Int, refresh: Boolean, loadAdsCallback: LoadAdsCallback?)

    fun getUserSoldAds(userId: String?, callback: LoadAdsCallback?)

    /**
     * Filters by a list of state strings; MyAdsCallback delivers the whole ApiMyAdsReponse on
     * success and only a repoStatus on error.
     */
    fun getMyAds(state: List<String>?, offset: Int, callback: MyAdsCallback?)


    //bookmarks ads
    fun getUserBookmarkedAds(callback: LoadAdsCallback?, refresh: Boolean)

    fun refreshLocalBookmarks()

    /**
     * Its callback has neither a status nor a failure path, only the persisted items.
     */
    fun getInitialPersistedAds(categoryId: String?, countryId: String?, callback: LoadInitialPersistentAdsCallback?)

    interface LoadAdsCallback {
        fun onAdsLoaded(ads: List<AdAccessor>, repoStatus: Int, isRemoteRequestEnded: Boolean)
    }

    interface MyAdsCallback {
        fun onHistoryLoaded(fullResponse: ApiMyAdsReponse)
        fun onError(repoStatus: Int)

    }

    interface BannerAdsCallback {
        fun onAdsLoaded(cachedAds: MutableList<BannerAdsApi>?, repoStatus: Int)
    }

    interface LoadInitialPersistentAdsCallback {
        fun onAdsLoaded(persistedItems: List<AdAccessor>)
    }

    interface GetAdCallback {
        fun onAdLoaded(ad: AdAccessor?)
    }

    interface GetAdViewCountCallback {
        fun onAdViewCountLoaded(viewCount: String?, repoStatus: Int)
    }

    interface UpdateAdCallback {
        fun onAdUpdated(repoStatus: Int)
    }

    interface LoadAdCallback {
        fun onAdLoaded(ad: AdAccessor?, error: Int, repoStatus: Int)
    }

    interface DeleteAdCallback {
        fun onAdDeleted(repoStatus: Int)
    }

    interface SoldCallback {
        fun onSoldFinished(repoStatus: Int, ad: AdAccessor?)
    }

    interface TopAdsResultsCallback {
        fun onTopAdsLoaded(ads: List<AdAccessor>?, repostatus: Int)
        fun onTopAdsFailed(repostatus: Int)

    }

    interface SearchResultsCallback {
        fun onSearchResultsAdsLoaded(result: List<AdAccessor>, searchAlertRule: SearchAlertRule?, repostatus: Int)
        fun onSearchResultsAdsFailed(repostatus: Int)
    }

    interface SearchHistoryCallback {
        fun onHistoryLoaded(items: List<SearchHistory>, repoStatus: Int)
    }

    interface ReportAdCallback {
        fun onReportFinished(repoStatus: Int)
    }

    interface LoadCollectionCallback {
        fun onCollectionLoaded(ads: ApiCollection?, repoStatus: Int, isRemoteRequestEnded: Boolean)
    }

    fun reportAd(report: APIReportAdPayload, callback: ReportAdCallback?)

    suspend fun createAd(apiPublishAdPayload: APIPublishAdPayload, callback: LoadAdCallback?)

}
