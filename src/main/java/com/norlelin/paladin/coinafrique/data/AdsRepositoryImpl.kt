/*
 * Serves ads, searches, bookmarks, user listings and ad publishing. When the network check passes
 * it calls the remote API service; otherwise, or when a call fails, it falls back to reads through
 * adTransactionsInt, which owns the local ad store. Remote calls are enqueued asynchronously with
 * Retrofit. Their answers go either straight to the caller's callback or through
 * adTransactionsInt, which writes the received ads and reads them back to the callback. A few
 * instance flags (first list request, favorites loaded) persist between calls and change how later
 * calls behave. createAd and editAd are suspend functions that compress the first image to base64
 * before enqueueing the request, and mark the other images for a presigned upload.
 */
package com.norlelin.paladin.coinafrique.data

import android.database.sqlite.SQLiteFullException
import android.net.Uri
import android.text.TextUtils
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.ads.AdsContract
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.apimodel.APIDeleteAdResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIReportAdPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIUpdateAdViewPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIUpdateAdViewResponse
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAd
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit
import com.norlelin.paladin.coinafrique.data.dao.SearchHistoryDAO
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.SearchHistory
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload
import com.norlelin.paladin.coinafrique.searchads.search.Search
import com.norlelin.paladin.coinafrique.searchads.search.SearchType
import com.norlelin.paladin.coinafrique.service.ApiUserInfo
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.AnalyticsUtils
import com.norlelin.paladin.coinafrique.utils.EntityUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import com.norlelin.paladin.coinafrique.utils.getCompressedBase64
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * historyDAO is used only for the three search-history deletions; every other local read or write
 * goes through adTransactionsInt.
 */
class AdsRepositoryImpl(
    private val historyDAO: SearchHistoryDAO,
    private val mService: CoinAfriqueAPIServiceV2,
    private val mAccountUtils: IAccountUtils,
    private val mNetworkUtils: INetworkUtils,
    private val adTransactionsInt: AdTransactionsInt,

    ) : AdsRepositoryInt {

    /**
     * Passed to clearAds on the first page-0 load in getAds and then set to false, so every later
     * page-0 load passes false.
     */
    private var isFirstAdListRequest: Boolean = true
    /**
     * Page size sent with getMyAds and fetchUserInfoV2 requests.
     */
    private val PER_PAGE = 50
    /**
     * Filled by handleSuccess with each user id whose ads were loaded remotely; the contains check
     * keeps each id at most once.
     */
    private val mUserAdListRequestWatcher = ArrayList<String>()
    /**
     * While true, a page-0 load in getAds keeps the ads already stored instead of clearing them
     * before inserting the new page.
     */
    private var finalApplyFilter: Boolean = false
    /**
     * Becomes true after the first 200 answer to the favorites request; from then on
     * getUserBookmarkedAds answers from the local store first.
     */
    private var isUserFavoriteLoaded: Boolean = false

    /**
     * The three local fallbacks (transport failure, non-200 or empty body, and offline) call
     * readAdList with the same arguments except the second and third flags.
     */
    override fun getAds(offset: Int, countryId: String, callback: AdsRepositoryInt.LoadAdsCallback) {
        if (mNetworkUtils.checkConnectivity()) {
            mService.getHomePageAds(offset.toString(), countryId, 1).enqueue(object : Callback<ApiAd?> {
                override fun onFailure(call: Call<ApiAd?>, t: Throwable) {
                    t.printStackTrace()
                    adTransactionsInt.readAdList(false, true, true, false, null, countryId, null, callback);
                }

                override fun onResponse(call: Call<ApiAd?>, response: Response<ApiAd?>) {
                    // Only an exact 200 counts as success; another 2xx code such as 204 takes the
                    // local fallback path.
                    if (response.code() == 200) {
                        val apiAdResponse = response.body()
                        if (apiAdResponse == null) {
                            adTransactionsInt.readAdList(false, true, false, false, null, countryId, null, callback);
                            return
                        }

                        var adList = apiAdResponse.mapToAdList()
                        // Stored ads are cleared only for the first page. For example, the first
                        // call at offset 0 runs clearAds(true), a later refresh at offset 0 runs
                        // clearAds(false), and a call at offset 50 appends without clearing.
                        if (offset == 0 && !finalApplyFilter) {
                            adTransactionsInt.clearAds(isFirstAdListRequest)
                            isFirstAdListRequest = false
                        }
                        // Every ad in the page gets the account's country, whatever countryId was
                        // requested.
                        val country = EntityUtils.toCountry(mAccountUtils.getUserCountry())
                        adList.forEach { ad ->
                            ad.pays = country
                            ad.isInAdList = "true"
                            // The nullable Boolean must be exactly true, so null counts as signed
                            // out; the user ids are compared ignoring case.
                            if (mAccountUtils.isConnected == true) {
                                if ((mAccountUtils.getUserId() ?: "").equals(ad.user.id, true)) {
                                    ad.isUserAuthor = true
                                    ad.isInUsersAdList = "true"
                                }
                            }
                        }
                        // A full database is logged as non-fatal and the page is still delivered.
                        // Any other exception from the insert is not caught here.
                        try {
                            adTransactionsInt.insertCollection(adList);
                        } catch (ex: SQLiteFullException) {
                            CrashlyticsEvent.logNonFatalException(ex)
                        }
                        // The callback receives the in-memory list just built, not a fresh read
                        // from the store.
                        callback.onAdsLoaded(adList, RepositoryStatus.SUCCESS, true)

                    } else {
                        adTransactionsInt.readAdList(false, true, false, false, null, countryId, null, callback);
                    }
                }
            })
        } else {
            adTransactionsInt.readAdList(false, false, true, false, null, countryId, null, callback);
        }
    }

    companion object {
        var TAG: String = LogUtils.makeLogTag(AdsRepositoryImpl::class.java)
    }

    /**
     * Only empties the locally stored bookmarks; nothing is fetched here.
     */
    override fun refreshLocalBookmarks() {
        adTransactionsInt.emptyLocalBookmarkAds()
    }

    /**
     * Unlike most calls here, this one runs without a connectivity check;
     * BannerAdsResponseCallback handles both the answer and any failure.
     */
    override fun getBannerAds(callack: AdsRepositoryInt.BannerAdsCallback?) {
        mService.getBanners(mAccountUtils.getCountryCodeName())
            .enqueue(BannerAdsResponseCallback(callack))
    }

    /**
     * Both search and type must be non-null or the !! throws. The time is stored as a millisecond
     * string, and isCategory is 1 when a category is attached, otherwise 0.
     */
    override fun insertSearchHistory(search: Search?, type: SearchType?) {
        val searchHistory = SearchHistory().apply {
            query = search!!.text
            time = System.currentTimeMillis().toString()
            this.type = type!!.value
            isCategory = if (search.category != null) 1 else 0
            categoryId = search.category?.id
            isQueryCategoryMatching = search.isTermCategoryMatch
        }
        adTransactionsInt.insertSearchHistory(searchHistory)
    }

    override fun readSearchHistory(searchType: SearchType?, callback: AdsRepositoryInt.SearchHistoryCallback?) {
        adTransactionsInt.readSearchHistory(searchType, callback)
    }

    /**
     * The local copy is removed only after a 2xx answer. A non-2xx answer maps to
     * SERVER_RESPONSE_ERROR, a transport failure to NETWORK_ERROR, and being offline to
     * NETWORK_NOT_AVAILABLE.
     */
    override fun deleteAd(id: Int, callback: AdsRepositoryInt.DeleteAdCallback?) {
        if (mNetworkUtils.checkConnectivity()) {
            mService.deleteAd(id).enqueue(object : Callback<APIDeleteAdResponse?> {
                override fun onResponse(call: Call<APIDeleteAdResponse?>, response: Response<APIDeleteAdResponse?>) {
                    if (response.isSuccessful) {
                        adTransactionsInt.deleteCurrentAd(id)
                        callback?.onAdDeleted(RepositoryStatus.SUCCESS)
                    } else {
                        callback?.onAdDeleted(RepositoryStatus.SERVER_RESPONSE_ERROR)
                    }
                }

                override fun onFailure(call: Call<APIDeleteAdResponse?>, t: Throwable) {
                    CrashlyticsEvent.logNonFatalException(t)
                    callback?.onAdDeleted(RepositoryStatus.NETWORK_ERROR)
                }
            })
        } else {
            callback?.onAdDeleted(RepositoryStatus.NETWORK_NOT_AVAILABLE)
        }
    }

    /**
     * Local-only; the arguments are passed on in a different order, with the callback first.
     */
    override fun getAd(adId: Int, isConnectedUSerAd: Boolean, isAdToBePosted: Boolean, refresh: Boolean, callback: AdsRepositoryInt.GetAdCallback) {
        adTransactionsInt.readSingleAd(callback, adId, refresh, isAdToBePosted, isConnectedUSerAd)
    }

    /**
     * A null or empty countryCode is replaced by the account's country code. When offline no
     * request is made and the callback is not invoked.
     */
    override fun getTopAds(countryCode: String?, categorie: String?, callback: AdsRepositoryInt.TopAdsResultsCallback?) {
        val code = if (countryCode == null || TextUtils.isEmpty(countryCode)) {
            mAccountUtils.getCountryCodeName()
        } else {
            countryCode
        }

        if (mNetworkUtils.checkConnectivity()) {

            mService.getTopAds(code, categorie).enqueue(TopAdsResponseCallback(callback))
        }
    }

    /**
     * When offline, the callback receives a null collection with NETWORK_NOT_AVAILABLE.
     */
    override fun getCollectionAds(collectionId: Int, callback: AdsRepositoryInt.LoadCollectionCallback?) {
        if (mNetworkUtils.checkConnectivity()) {
            mService.getCollectionV2(collectionId).enqueue(CollectionAdsResponseCallback(callback))
        } else {
            callback?.onCollectionLoaded(null, RepositoryStatus.NETWORK_NOT_AVAILABLE, true)
        }
    }

    override fun getUserSoldAds(userId: String?, callback: AdsRepositoryInt.LoadAdsCallback?) {
        adTransactionsInt.getUserSoldAds(userId, callback)
    }

    /**
     * The callback may fire twice. Once favorites have been loaded, a call with refresh true first
     * reads the local bookmarks, then continues to the remote fetch and reads them again. Without
     * refresh, it returns after the local read.
     */
    override fun getUserBookmarkedAds(loadAdsCallback: AdsRepositoryInt.LoadAdsCallback?,
                                      refresh: Boolean) {

        if (isUserFavoriteLoaded) {
            LogUtils.LOGD(TAG, "Favorite ads have already been saved in the DB")
            adTransactionsInt.readBookmarkedAds(true, true, false, false, loadAdsCallback)
            if (!refresh) return
        }
        if (mNetworkUtils.checkConnectivity()) {
            LogUtils.LOGD(TAG, "Device is online...trying to load data remotely")
            mService.userFavoritesV2().enqueue(object : Callback<List<ApiAdUnit>?> {
                override fun onFailure(call: Call<List<ApiAdUnit>?>, t: Throwable) {
                    adTransactionsInt.readBookmarkedAds(false, true, true, false, loadAdsCallback)
                }

                override fun onResponse(call: Call<List<ApiAdUnit>?>, response: Response<List<ApiAdUnit>?>) {
                    // On 200, each unit is mapped and marked as a favorite, the local bookmark set
                    // is replaced, and the result is read back with the fourth flag set to true.
                    if (response.code() == 200) {
                        isUserFavoriteLoaded = true
                        val ads = ArrayList<Ad>()
                        val adUnits = response.body()!!
                        for (adUnit in adUnits) {
                            val ad = adUnit.mapToAd()
                            ad.isFavorite = "true"
                            ads.add(ad)
                        }
                        adTransactionsInt.deleteAndInsertBookmarkedAds(ads)
                        adTransactionsInt.readBookmarkedAds(false, true, false, true, loadAdsCallback)
                    } else {
                        adTransactionsInt.readBookmarkedAds(false, true, false, false, loadAdsCallback)
                    }
                }
            })
        } else {
            LogUtils.LOGD(TAG, "Device is offline....loading local data_store")
            adTransactionsInt.readBookmarkedAds(false, false, true, false, loadAdsCallback)
        }
    }

    /**
     * Online, the request goes to getUserRemoteAds, which uses state and offset; offline, all
     * stored ads of that user are read with every flag false.
     */
    override fun getUserAds(userId: String,
                            state: Int,
                            offset: Int,
                            refresh: Boolean,
                            loadAdsCallback: AdsRepositoryInt.LoadAdsCallback?) {

        if (mNetworkUtils.checkConnectivity()) {
            getUserRemoteAds(userId, state, offset, loadAdsCallback)
        } else {
            adTransactionsInt.readAllUserAds(userId, false, false, false, loadAdsCallback)
        }
    }

    /**
     * When online, state must be non-null and non-empty. A list such as ["1","2"] is sent as
     * "1,2", and a one-element list is sent as its single value.
     */
    override fun getMyAds(state: List<String>?, offset: Int, callback: AdsRepositoryInt.MyAdsCallback?) {
        if (mNetworkUtils.checkConnectivity()) {
            val joinedString: String = if (state!!.size > 1) {
                TextUtils.join(",", state)
            } else {
                state.get(0)!!
            }
            mService.getMyAds(joinedString, offset, PER_PAGE).enqueue(MyAdsResponseCallback(callback))
        } else {
            callback?.onError(RepositoryStatus.NETWORK_NOT_AVAILABLE)
        }
    }

    /**
     * Clears both stored ad sets, one for each clearAds flag value, then the stored collections.
     */
    override fun deleteAdsAndCollections() {
        adTransactionsInt.clearAds(true)
        adTransactionsInt.clearAds(false)
        adTransactionsInt.clearCollection()
    }

    /**
     * Deletes by the search text, so all recent entries with that text go; a null search throws.
     */
    override fun deleteRecentSearch(search: Search?) {
        historyDAO.deleteRecentSearch(search!!.text)
    }

    override fun deleteSavedSearch(search: Search?) {
        historyDAO.deleteSavedSearch(search!!.text)
    }

    override fun deleteSavedSearchHistory() {
        historyDAO.deleteSavedSearchHistory()
    }

    /**
     * Local-only read, with the country and category arguments swapped into the order
     * readInitialLocalAds expects.
     */
    override fun getInitialPersistedAds(categoryId: String?, countryId: String?, callback: AdsRepositoryInt.LoadInitialPersistentAdsCallback?) {
        LogUtils.LOGD(TAG, " Attempting to initially load persistent ads")
        adTransactionsInt.readInitialLocalAds(countryId, categoryId, callback)
    }

    override fun reportAd(report: APIReportAdPayload, callback: AdsRepositoryInt.ReportAdCallback?) {
        if (!mNetworkUtils.checkConnectivity()) {
            LogUtils.LOGD(TAG, "reportAd: Network not available")
            callback?.onReportFinished(RepositoryStatus.NETWORK_NOT_AVAILABLE)
        } else {
            mService.reportAd(report).enqueue(ReportAdResponseCallback(callback))
        }
    }

    /**
     * AROUND and CATEGORY get their own endpoints; any other source, including null, goes to the
     * general search. The around search ignores offset and limit.
     */
    private fun getApiAdCall(source: AdsContract.SearchSource?, searchFiltersPayload: SearchFiltersPayload, offset: Int, limit: Int, searchDeviceId: String, searchUserId: String?, countryCode: String?): Call<ApiAd> {
        return when (source) {
            AdsContract.SearchSource.AROUND -> buildAroundSearch(searchFiltersPayload, searchDeviceId, searchUserId, countryCode)
            AdsContract.SearchSource.CATEGORY -> buildCategorySearch(searchFiltersPayload, offset, limit, searchDeviceId, searchUserId, countryCode)
            else -> buildOtherSearch(searchFiltersPayload, offset, limit, searchDeviceId, searchUserId, countryCode)
        }
    }

    /**
     * An empty keyword is sent as null, and a limit of 0 sends null instead of "0".
     */
    private fun buildCategorySearch(searchFiltersPayload: SearchFiltersPayload, offset: Int, limit: Int, searchDeviceId: String, searchUserId: String?, countryCode: String?): Call<ApiAd> {
        return mService.getCategoryAds(searchFiltersPayload.category,
                if (TextUtils.isEmpty(searchFiltersPayload.keyword)) null else searchFiltersPayload.keyword,
                offset.toString(),
                if (limit == 0) null else limit.toString(),
                searchFiltersPayload.latitude,
                searchFiltersPayload.longitude,
                searchDeviceId,
                searchUserId,
                searchFiltersPayload.isTop,
                searchFiltersPayload.urgent,
                searchFiltersPayload.isPro,
                countryCode,
                searchFiltersPayload.sortBy,
                searchFiltersPayload.days,
                searchFiltersPayload.sort_latitude,
                searchFiltersPayload.sort_longitude,
                searchFiltersPayload.isFinanceable)
    }

    private fun buildOtherSearch(searchFiltersPayload: SearchFiltersPayload, offset: Int, limit: Int, searchDeviceId: String, searchUserId: String?, countryCode: String?): Call<ApiAd> {
        // Transmission and fuel codes "1" and "2" are turned into the words the API receives. The
        // payload keeps its codes, so a later page built from it sends the same words.
        val modelTransmissionType = if ("1" == searchFiltersPayload.model_transmission_type)
            "automatique"
        else
            if ("2" == searchFiltersPayload.model_transmission_type)
                "manuelle"
            else
                null

        // Fuel codes follow the same mapping as transmission; any other value, for example "3" or
        // null, is sent as null.
        val modelEngineFuel = when (searchFiltersPayload.model_engine_fuel) {
            "1" -> "essence"
            "2" -> "gasoil"
            else -> null
        }

        // Arguments are positional and many are Strings, so their order must match searchAdsV2's
        // parameter list exactly. Swapping two of them would still compile but send the wrong
        // filters.
        return mService.searchAdsV2(
                1,
                offset.toString(),
                if (limit == 0) null else limit.toString(),
                null,
                null,
                searchFiltersPayload.category,
                searchFiltersPayload.pays,
                if (TextUtils.isEmpty(searchFiltersPayload.keyword)) null else searchFiltersPayload.keyword,
                searchFiltersPayload.filter,
                searchFiltersPayload.latitude,
                searchFiltersPayload.longitude,
                searchDeviceId,
                searchUserId,
                searchFiltersPayload.radius,
                searchFiltersPayload.prix_min,
                searchFiltersPayload.prix_max,
                searchFiltersPayload.isTop,
                searchFiltersPayload.urgent,
                searchFiltersPayload.trocAccepted,
                searchFiltersPayload.state_product,
                searchFiltersPayload.isPro,
                searchFiltersPayload.deliveryState,
                countryCode,
                searchFiltersPayload.address,
                modelTransmissionType,
                searchFiltersPayload.model_make,
                searchFiltersPayload.model_name,
                searchFiltersPayload.model_year_min,
                searchFiltersPayload.model_year_max,
                modelEngineFuel,
                searchFiltersPayload.mileage_max,
                searchFiltersPayload.mileage_min,
                searchFiltersPayload.number_rooms,
                searchFiltersPayload.number_bathrooms,
                searchFiltersPayload.re_offer_type,
                searchFiltersPayload.sortBy,
                searchFiltersPayload.days,
                searchFiltersPayload.sort_latitude,
                searchFiltersPayload.sort_longitude,
                searchFiltersPayload.isFinanceable
        )
    }

    /**
     * The first two arguments are fixed constants, so every around search asks for the same page
     * whatever the caller's offset.
     */
    private fun buildAroundSearch(searchFiltersPayload: SearchFiltersPayload, searchDeviceId: String, searchUserId: String?, countryCode: String?): Call<ApiAd> {
        return mService.getAdsAround("1",
                "8",
                if (TextUtils.isEmpty(searchFiltersPayload.keyword)) null else searchFiltersPayload.keyword,
                searchFiltersPayload.category,
                searchFiltersPayload.filter,
                searchDeviceId,
                searchUserId,
                countryCode,
                searchFiltersPayload.sortBy,
                searchFiltersPayload.days,
                searchFiltersPayload.sort_latitude,
                searchFiltersPayload.sort_longitude)
    }

    /**
     * A device id is generated and stored before the first search that finds none. The payload's
     * country code wins over the account's. An empty user id is sent as null. The payload must be
     * non-null when online.
     */
    override fun searchAds(source: AdsContract.SearchSource?, searchFiltersPayload: SearchFiltersPayload?, offset: Int, limit: Int, adToExclude: Int, callback: AdsRepositoryInt.SearchResultsCallback) {
        if (TextUtils.isEmpty(PrefsUtils.getDeviceId()))
            PrefsUtils.setDeviceId(AnalyticsUtils.generatePhoneIdentifier())

        val searchDeviceId = PrefsUtils.getDeviceId()
        val code = searchFiltersPayload?.country_code ?: mAccountUtils.getCountryCodeName()
        val searchUserId = if (!TextUtils.isEmpty(mAccountUtils.getUserId())) mAccountUtils.getUserId() else null
        if (mNetworkUtils.checkConnectivity()) {
            getApiAdCall(source, searchFiltersPayload!!, offset, limit, searchDeviceId, searchUserId, code).enqueue(SearchAdsResponseCallback(callback, this))
        } else {
            callback.onSearchResultsAdsFailed(RepositoryStatus.NETWORK_NOT_AVAILABLE)
        }
    }

    /**
     * Local-only update; the result comes back through the callback.
     */
    override fun updateAd(adToUpdate: Ad, callback: AdsRepositoryInt.GetAdCallback?) {
        adTransactionsInt.updateCurrentAd(adToUpdate, callback)
    }

    /**
     * payload must be non-null on every path. Every outcome except the success case ends in a
     * local updateAdViewProperty call: a failure or a null response passes 300, a non-2xx answer
     * or an empty body passes SERVER_RESPONSE_ERROR, and being offline passes
     * NETWORK_NOT_AVAILABLE. All of these keep the caller's adViewCount.
     */
    override fun updateAdView(adViewCount: String?, payload: APIUpdateAdViewPayload?, callback: AdsRepositoryInt.GetAdViewCountCallback?) {
        if (mNetworkUtils.checkConnectivity()) {
            val endpoint = mService.updateAdViewV2(payload!!.ad_id)
            endpoint.enqueue(object : Callback<APIUpdateAdViewResponse?> {
                override fun onFailure(call: Call<APIUpdateAdViewResponse?>?, t: Throwable?) {
                    adTransactionsInt.updateAdViewProperty(payload.ad_id, adViewCount, callback, 300)
                }

                override fun onResponse(call: Call<APIUpdateAdViewResponse?>?, response: Response<APIUpdateAdViewResponse?>?) {
                    if (response == null) {
                        adTransactionsInt.updateAdViewProperty(payload.ad_id, adViewCount, callback, 300)
                        return
                    }

                    if (response.isSuccessful) {
                        val updateAdViewResponse = response.body()
                        updateAdViewResponse?.let {
                            handleUpdateAdViewSuccess(it, payload, adViewCount, callback)
                        } ?: run {
                            adTransactionsInt.updateAdViewProperty(payload.ad_id, adViewCount, callback, RepositoryStatus.SERVER_RESPONSE_ERROR)
                        }
                    } else {
                        adTransactionsInt.updateAdViewProperty(payload.ad_id, adViewCount, callback, RepositoryStatus.SERVER_RESPONSE_ERROR)
                    }
                }
            })

        } else {
            adTransactionsInt.updateAdViewProperty(payload!!.ad_id, adViewCount, callback, RepositoryStatus.NETWORK_NOT_AVAILABLE)
        }
    }

    /**
     * An error value of 0 in the body means success, and the server's ad id and view count then
     * replace the request's values. Any other value keeps the caller's count and reports
     * SERVER_RESPONSE_ERROR.
     */
    private fun handleUpdateAdViewSuccess(body: APIUpdateAdViewResponse, payload: APIUpdateAdViewPayload, adViewCount: String?, callback: AdsRepositoryInt.GetAdViewCountCallback?) {
        val status = body.error
        if (status == 0) {
            // When adInfo is absent, no local update is made.
            body.adInfo?.let {
                adTransactionsInt.updateAdViewProperty(it.id.toString(), it.viewNumber, callback, RepositoryStatus.SUCCESS)
            }
        } else {
            adTransactionsInt.updateAdViewProperty(payload.ad_id, adViewCount, callback, RepositoryStatus.SERVER_RESPONSE_ERROR)
        }
    }

    /**
     * On a 2xx answer the review property is updated first, then the returned ad replaces the
     * stored one. The result reaches mCallback through UpdateCurrentAdCallback. On the failure and
     * offline paths mCallback must be non-null.
     */
    override fun soldItem(adId: Int, mCallback: AdsRepositoryInt.SoldCallback?) {
        if (mNetworkUtils.checkConnectivity()) {
            mService.soldAd(adId).enqueue(object : Callback<ApiAdUnit?> {
                override fun onResponse(call: Call<ApiAdUnit?>, response: Response<ApiAdUnit?>) {
                    if (response.isSuccessful) {
                        adTransactionsInt.updateAdReviewProperty(adId)
                        val soldAd = response.body()!!.mapToAd()
                        adTransactionsInt.updateCurrentAd(soldAd, UpdateCurrentAdCallback(mCallback))
                    } else {
                        LogUtils.LOGD(TAG, "Unsuccessful error code: " + response.code())
                        mCallback!!.onSoldFinished(RepositoryStatus.SERVER_RESPONSE_ERROR, null)
                    }
                }

                override fun onFailure(call: Call<ApiAdUnit?>, t: Throwable) {
                    CrashlyticsEvent.logNonFatalException(t)
                    LogUtils.LOGD(TAG, "Throwable msg: $t")
                    mCallback!!.onSoldFinished(RepositoryStatus.NETWORK_ERROR, null)
                }
            })
        } else {
            LogUtils.LOGD(TAG, "Network unavailable")
            mCallback!!.onSoldFinished(RepositoryStatus.NETWORK_NOT_AVAILABLE, null)
        }
    }

    /**
     * Helper methods to handle ad creation and edition.
     */


    @Throws(Exception::class)
    private fun handleImages(payload: APIPublishAdPayload): List<String?> {
        // The first image is skipped on both lists because editAd handles it. Originals are
        // reduced to the last path segment of their normal URL. Sent entries that start with
        // "http" (which covers https too) are reduced the same way, and local paths are kept
        // whole.
        val originalImagesUrl = payload.ad?.images?.drop(1)?.map { it?.normal?.split("/")?.last() }
        val formattedImageUrls = payload.images?.drop(1)?.map {
            if (it?.startsWith("http") == true || it?.startsWith("https") == true) {
                it.split("/").last()
            } else {
                it
            }
        }

        // Each sent entry is compared with the original at the same index. For example, originals
        // [b.jpg, c.jpg] and sent [.../b.jpg, /local/new.jpg, DELETED] give [b.jpg,
        // presigned_url_required, null]. An unchanged image moved to another index is marked for
        // upload again.
        val list = formattedImageUrls?.mapIndexed { index: Int, s: String? ->
            if (s == null || s == "DELETED") {
                null
            } else {
                if (s == originalImagesUrl?.getOrNull(index)) {
                    s
                } else {
                    "presigned_url_required"
                }
            }
        }.orEmpty()

        // Non-null entries keep their relative order and every null is moved to the end; for
        // example [null, b.jpg] becomes [b.jpg, null].
        val imagesReadyForUpload = list.filterNotNull().toMutableList<String?>()
        list.filter { it == null }.forEach { imagesReadyForUpload.add(null) }

        val firstImageUrl = payload.ad?.images?.firstOrNull()?.normal?.split("/")?.last()
        // The ad's current first file name is put back at index 0, giving [a.jpg, b.jpg,
        // presigned_url_required, null]. An ad with no image puts null there.
        imagesReadyForUpload.add(0, firstImageUrl)

        return imagesReadyForUpload
    }

    /**
     * payload.images must be non-null. Index 0 of the handleImages result is the ad's current
     * first file name. When the sent first image's last path segment differs, that image is
     * compressed to base64 and replaces it; otherwise the file name is sent unchanged.
     */
    override suspend fun editAd(payload: APIPublishAdPayload, callback: AdsRepositoryInt.LoadAdCallback?) {
        val sentAdUrlImages = payload.images!!
        val urlsToUploadWithPreSignedUrl = try {
            handleImages(payload).mapIndexed { index, b64String ->
                if (index == 0 && sentAdUrlImages.get(0)?.split("/")?.lastOrNull() != b64String) {
                    val b64Resource = sentAdUrlImages.firstOrNull()?.let {
                        getCompressedBase64(Uri.parse(it), CoinAfriqueApplication.instance)
                    }
                    // The error code is carried as the exception message
                    if (b64Resource == null || b64Resource.status == ResourceState.ERROR) {
                        throw Exception((b64Resource?.code).toString())
                    }
                    b64Resource.data
                } else {
                    b64String
                }
            }
        } catch (e: Exception) {
            // An exception without a numeric message, including any thrown by handleImages, is
            // reported as 1100.
            val errorCode = e.message?.toIntOrNull()
            when (errorCode) {
                null -> callback?.onAdLoaded(null, -1, 1100)
                1100 -> callback?.onAdLoaded(null, -1, 1100)
                1300 -> callback?.onAdLoaded(null, -1, 1300)
                1200 -> callback?.onAdLoaded(null, -1, 1200)
            }
            return
        }
        if (!mNetworkUtils.checkConnectivity()) {
            callback?.onAdLoaded(null, -1, RepositoryStatus.NETWORK_NOT_AVAILABLE)
        } else {
            // copy leaves the caller's payload unchanged, so EditAdResponseCallback gets the
            // original payload and image paths. The JSON snapshot holds the rewritten images.
            val urlEncodedPayload = payload.copy(images = urlsToUploadWithPreSignedUrl)
            val gsonPayloadAdString = Gson().toJson(urlEncodedPayload, APIPublishAdPayload::class.java)
            val editAdCall = mService.editAdV2(urlEncodedPayload, payload.ad_id)
            editAdCall.enqueue(EditAdResponseCallback(this@AdsRepositoryImpl, payload, callback, sentAdUrlImages, gsonPayloadAdString))
        }
    }

    /**
     * The JSON snapshot is taken before images are rewritten, so it holds the original device
     * paths. Unlike editAd, this method replaces payload.images in place, while imageUrls keeps
     * the original list for PublishAdResponseCallback.
     */
    override suspend fun createAd(payload: APIPublishAdPayload, callback: AdsRepositoryInt.LoadAdCallback?) {
        val imageUrls = payload.images
        /**
         * The image array may contain an empty value(null) or the name of the file.
         * The name is a path to the file on the device and the content is the base64 string.
         *
         * We take the first image from the array and compress it.
         * We then reset the base64 result (String) into the array on position 0
         */
        val gsonPayloadAdString = Gson().toJson(payload, APIPublishAdPayload::class.java)
        val originalImagePath = payload.images?.firstOrNull()
        // With no image list or a null first entry, nothing is compressed and index 0 becomes
        // null.
        val b64Resource: Resource<String>? = if (imageUrls != null && originalImagePath != null) {
            getCompressedBase64(Uri.parse(originalImagePath), CoinAfriqueApplication.instance)
        } else {
            null
        }

        // Any other error code (a photo that can't be read) is reported as 1100, as editAd does,
        // on the main thread where the network's answers arrive.
        if (b64Resource?.status == ResourceState.ERROR) {
            withContext(Dispatchers.Main) {
                when (b64Resource?.code) {
                    1100 -> callback?.onAdLoaded(null, -1, 1100)
                    1300 -> callback?.onAdLoaded(null, -1, 1300)
                    1200 -> callback?.onAdLoaded(null, -1, 1200)
                    else -> callback?.onAdLoaded(null, -1, 1100)
                }
            }
            return
        }
        // Example: ["/p/1.jpg", null, "/p/3.jpg"] becomes [base64 of 1.jpg, null,
        // "presigned_url_required"].
        val urlsToUploadWithPreSignedUrl = imageUrls?.mapIndexed { index, imageUrl ->
            if (index == 0) {
                b64Resource?.data
            } else if (imageUrl != null) {
                "presigned_url_required"
            } else {
                null
            }
        }
        payload.images = urlsToUploadWithPreSignedUrl
        // Connectivity is checked only after compression, so the photo is compressed even when the
        // device is offline.
        if (mNetworkUtils.checkConnectivity()) {
            LogUtils.LOGD(TAG, "POST REQUEST => $payload")
            val publishAdCall = mService.publishAdV2(payload)
            publishAdCall.enqueue(PublishAdResponseCallback(imageUrls, this@AdsRepositoryImpl, callback, gsonPayloadAdString))
        } else {
            callback?.onAdLoaded(null, -1, RepositoryStatus.NETWORK_NOT_AVAILABLE)
        }

    }

    /**
     * Every remote-path fallback reads the stored user ads with the first flag true; the offline
     * path in getUserAds passes false.
     */
    private fun getUserRemoteAds(userId: String, state: Int, offset: Int, loadAdsCallback: AdsRepositoryInt.LoadAdsCallback?) {
        mService.fetchUserInfoV2(userId, state, offset, PER_PAGE).enqueue(object : Callback<ApiUserInfo?> {
            override fun onFailure(call: Call<ApiUserInfo?>?, t: Throwable?) {
                adTransactionsInt.readAllUserAds(userId, true, true, false, loadAdsCallback)
            }

            override fun onResponse(call: Call<ApiUserInfo?>?, response: Response<ApiUserInfo?>?) {
                if (response == null) {
                    adTransactionsInt.readAllUserAds(userId, true, false, false, loadAdsCallback)
                    return
                }
                // Success needs both a 200 code and a body; anything else reads the stored ads.
                if (response.code() == 200 && response.body() != null) {
                    handleSuccess(response.body()!!, userId,loadAdsCallback)
                } else {
                    adTransactionsInt.readAllUserAds(userId, true, false, false, loadAdsCallback)
                }
            }
        })
    }

    /**
     * user and subscription must be non-null or the !! throws. Follower counts are copied onto the
     * user, and sold and published counts are copied as strings when ad_nbr is present.
     */
    private fun handleSuccess(apiResponse: ApiUserInfo, userId: String, loadAdsCallback: AdsRepositoryInt.LoadAdsCallback?) {
        val user = apiResponse.user!!
        apiResponse.subscription!!.apply {
            user.followers = nbr_followers
            user.followings = apiResponse.subscription!!.nbr_followings
            user.following = apiResponse.subscription!!.following
        }

        apiResponse.ad_nbr?.apply {
            user.soldNumber = sold_nbr.toString()
            user.sellingNumber = published_nbr.toString()
        }
        val adList = apiResponse.getAds()
        if (!mUserAdListRequestWatcher.contains(userId)) {
            mUserAdListRequestWatcher.add(userId)
        }

        // Ads are marked as authored only when the signed-in account's id equals userId, ignoring
        // case.
        if (mAccountUtils.isAuthenticated() == true && mAccountUtils.getUserId().toString().equals(userId, true)) {
            adList.forEach {ad ->
                ad.isUserAuthor = true
            }
        }
        // Every ad is tagged as part of this user's list and given the profile's user object
        // before the user's stored ads are replaced and read back.
        for (ad in adList) {
            ad.isInUsersAdList = "true"
            ad.user = user
        }
        adTransactionsInt.deleteInsertAndReadUserAds(userId, adList, loadAdsCallback)
    }


}
