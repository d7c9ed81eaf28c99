/*
 * Loads one page of boostable ads for the signed-in user and publishes each outcome as a Resource
 * through one LiveData, which observeBoostableAds exposes. getBoostableAds posts loading first,
 * checks the account, fetches the page from the repository on the IO dispatcher, then posts either
 * the converted ad list or an error code from the companion. The hasMorePages flag is set from
 * each response's next link and gates later page requests.
 */
package com.norlelin.paladin.coinafrique.boost.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.repo.BoostableAdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.apimodel.toAdList
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoostableAdsViewModel(
    private val accountUtils: IAccountUtils,
    private val repository: BoostableAdsRepositoryInt
) : ViewModel() {

    /**
     * Codes passed to Resource.error so observers can tell failure kinds apart; the values are the
     * same as in BoostedAdsViewModel.
     */
    companion object {
        const val USER_NOT_CONNECTED = 100
        const val NOT_DATA_FOUND = 200
        const val NO_INTERNET = 300
    }

    private val adsLiveData = MutableLiveData<Resource<List<Ad>>>()

    private var hasMorePages = true

    fun getBoostableAds(page: Int, isPullToRefreshTriggered: Boolean = false) {

        // Once a page without a next link has been seen, later page requests return here; only
        // pull-to-refresh and page 1 get past this guard.
        if (!hasMorePages && !isPullToRefreshTriggered && page != 1)
            return

        // Loading is posted before the account check, so a caller who is not connected sees
        // loading and then USER_NOT_CONNECTED.
        adsLiveData.postValue(Resource.loading())

        viewModelScope.launch(Dispatchers.Main) {
            if (!accountUtils.isConnected) {
                adsLiveData.postValue(Resource.error(USER_NOT_CONNECTED))

                return@launch
            }

            try {
                val request = withContext(Dispatchers.IO) {
                    repository.getBoostableAds(page)
                }

                // A null response, an empty results list and NoDataException all end as
                // NOT_DATA_FOUND.
                if (request == null) {
                    adsLiveData.postValue(Resource.error(NOT_DATA_FOUND))

                    return@launch
                }

                val results = request.results

                // This is set before the empty check, so a last page with no results still stops
                // paging: page 3 with next null and no results posts NOT_DATA_FOUND and sets the
                // flag to false.
                hasMorePages = request.next != null

                if (results.isNullOrEmpty()) {
                    adsLiveData.postValue(Resource.error(NOT_DATA_FOUND))
                    return@launch
                }

                adsLiveData.postValue(Resource.success(results.toAdList()))

                // The analytics event is sent only after a non-empty page, with the response's
                // count.
                FirebaseAnalyticsTracker.getInstance()
                    .trackBoostableAdsViewedEvent(request.count)
            } catch (e: NoDataException) {
                adsLiveData.postValue(Resource.error(NOT_DATA_FOUND))
            } catch (e: InternetErrorException) {
                adsLiveData.postValue(Resource.error(NO_INTERNET))
            }
        }
    }

    fun observeBoostableAds(): LiveData<Resource<List<Ad>>> {
        return adsLiveData
    }
}
