/*
 * Handles single-ad operations against the CoinAfrique API service: loading one ad, its view count
 * or the user's own ads, searching similar ads, bookmarking, selling, deleting and reporting a
 * vendor. Each public method runs one suspend service call inside BaseDataSource's getResult or
 * getEmptyResult and returns the outcome as a Resource. Similar-ad searches all go through
 * buildAroundSearch. The injected service is the only state.
 */
package com.norlelin.paladin.coinafrique.data

import android.text.TextUtils
import com.norlelin.paladin.coinafrique.ads.AdsContract
import com.norlelin.paladin.coinafrique.data.apimodel.APIAdFavoritePayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIAdFavoriteResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APIReportVendorRequest
import com.norlelin.paladin.coinafrique.data.apimodel.APIReportVendorResponse
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAd
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload
import com.norlelin.paladin.coinafrique.service.ApiMyAdsReponse
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import retrofit2.Response

class SingleAdRemoteDataSource(private val service: CoinAfriqueAPIServiceV2) : BaseDataSource() {

    /**
     * Always requests page "1" with size "8". searchFiltersPayload must not be null, since it is
     * force-unwrapped. A null or empty keyword is sent as null rather than as an empty string,
     * while the other filter fields are passed through as they are.
     */
    private suspend fun buildAroundSearch(searchFiltersPayload: SearchFiltersPayload?, searchDeviceId: String,
                                          searchUserId: String?, countryCode: String?): Response<ApiAd> {
        return service.getSimilarAdsAround("1", "8",
                if (TextUtils.isEmpty(searchFiltersPayload!!.keyword)) null else searchFiltersPayload.keyword,
                searchFiltersPayload.category, searchFiltersPayload.filter,
                searchDeviceId, searchUserId,countryCode,
                searchFiltersPayload.sortBy, searchFiltersPayload.days,
                searchFiltersPayload.sort_latitude, searchFiltersPayload.sort_longitude
        )
    }

    private suspend fun getApiAdCall(source: AdsContract.SearchSource?, searchFiltersPayload: SearchFiltersPayload,
                              offset: Int, limit: Int, searchDeviceId: String, searchUserId: String?,
                              countryCode: String?): Response<ApiAd> {
        // Every branch, including a null source, builds the same around-search request.
        return when (source) {
            AdsContract.SearchSource.AROUND -> buildAroundSearch(searchFiltersPayload, searchDeviceId, searchUserId, countryCode)
            AdsContract.SearchSource.CATEGORY -> buildAroundSearch(searchFiltersPayload, searchDeviceId, searchUserId, countryCode)
            else -> buildAroundSearch(searchFiltersPayload, searchDeviceId, searchUserId, countryCode)
        }
    }


    /**
     * Bookmark-style calls that yield no body use getEmptyResult, typed Resource<Int>.
     */
    suspend fun addAdToBookmark(payload: APIAdFavoritePayload): Resource<Int> {
        return getEmptyResult { service.addAdToFavorite(payload) }
    }

    suspend fun deleteAd(adId: Int): Resource<Int> {
        return getEmptyResult { service.deleteCurrentAd(adId) }
    }

    suspend fun fetchAd(adId: Int, isPrivate: Boolean): Resource<ApiAdUnit> {
        // isPrivate selects the private V2 endpoint; otherwise the public endpoint is called with
        // the same id.
        return getResult { if (isPrivate) service.getPrivateAdV2(adId) else service.getPublicAd(adId) }
    }

    /**
     * The id is a String here, unlike the Int ids used by fetchAd, sellAd and deleteAd.
     */
    suspend fun fetchAdViewCount(adId: String): Resource<ApiAdUnit> {
        return getResult { service.updateAdViewCount(adId) }
    }

    suspend fun fetchPrivateAds(state: List<String>, offset: Int): Resource<ApiMyAdsReponse> {
        return getResult {
            // States are sent as one comma-separated value, e.g. ["active", "sold"] becomes
            // "active,sold". A one-element list is sent as is, and an empty list makes state[0]
            // throw.
            val joinedString = if (state.size > 1) TextUtils.join(",", state) else state[0]
            // Page size is fixed at 50; offset is passed straight through.
            service.getPrivateAds(joinedString,offset, 50)
        }
    }

    suspend fun fetchSimilarAds(source: AdsContract.SearchSource,
                         searchFiltersPayload: SearchFiltersPayload,
                         offset: Int, limit: Int, searchDeviceId: String, searchUserId: String?, countryCode: String?): Resource<ApiAd> {
        // Delegates to buildAroundSearch, wrapped in getResult.
        return getResult { buildAroundSearch(searchFiltersPayload, searchDeviceId, searchUserId, countryCode) }
    }

    suspend fun removeAdFromBookmark(adId: String): Resource<Int> {
        return getEmptyResult { service.removeFromBookmarks(adId) }
    }

    suspend fun reportVendor(payload: APIReportVendorRequest): Resource<APIReportVendorResponse> {
        return getResult { service.reportVendor(payload) }
    }

    suspend fun sellAd(adId: Int): Resource<ApiAdUnit> {
        return getResult { service.markAdSold(adId) }
    }

    /**
     * Asks the server whether the ad is a favorite, so bookmark state can be refreshed from its
     * response.
     */
    suspend fun setRefreshAdBookmarkState(adId: String): Resource<APIAdFavoriteResponse> {
        return getResult { service.isAdFavorite(adId) }
    }

}
