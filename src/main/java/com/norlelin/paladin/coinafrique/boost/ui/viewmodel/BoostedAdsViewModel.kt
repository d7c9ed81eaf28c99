/*
 * Loads pages of already boosted ads and publishes them through one LiveData, following the same
 * guard, account check, fetch and error-code flow as the boostable list. Here the whole coroutine
 * runs on the IO dispatcher, results are posted without conversion, and no analytics event is
 * sent.
 */
package com.norlelin.paladin.coinafrique.boost.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.boost.data.BoostedAdElement
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.repo.BoostableAdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BoostedAdsViewModel(
    private val accountUtils: IAccountUtils,
    private val repository: BoostableAdsRepositoryInt
) : ViewModel() {

    companion object {
        const val USER_NOT_CONNECTED = 100
        const val NOT_DATA_FOUND = 200
        const val NO_INTERNET = 300
    }

    private val adsLiveData = MutableLiveData<Resource<List<BoostedAdElement>>>()

    /**
     * The IO coroutine writes this flag and the guard in getBoostedAds reads it on the caller's
     * thread, so Volatile makes the write visible to the next call.
     */
    @Volatile
    private var hasMorePages = true

    fun getBoostedAds(page: Int, isPullToRefreshTriggered: Boolean = false) {

        // Paging stops after a response without a next link, unless pull-to-refresh forces the
        // request or page 1 is asked for again.
        if (!hasMorePages && !isPullToRefreshTriggered && page != 1)
            return

        adsLiveData.postValue(Resource.loading())

        // Because the coroutine starts on IO, the repository call needs no withContext, and every
        // update goes through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            if (!accountUtils.isConnected) {
                adsLiveData.postValue(Resource.error(USER_NOT_CONNECTED))

                return@launch
            }

            try {
                val request = repository.getBoostedAds(page)

                if (request == null) {
                    adsLiveData.postValue(Resource.error(NOT_DATA_FOUND))

                    return@launch
                }

                val results = request.results

                // Set before the empty check, so a page without a next link stops paging even when
                // it has no results.
                hasMorePages = request.next != null

                if (results.isNullOrEmpty()) {
                    adsLiveData.postValue(Resource.error(NOT_DATA_FOUND))
                    return@launch
                }

                // The elements are posted as the repository returned them.
                adsLiveData.postValue(Resource.success(results))
            } catch (e: NoDataException) {
                adsLiveData.postValue(Resource.error(NOT_DATA_FOUND))
            } catch (e: InternetErrorException) {
                adsLiveData.postValue(Resource.error(NO_INTERNET))
            }
        }
    }

    fun observeBoostedAds(): LiveData<Resource<List<BoostedAdElement>>> {
        return adsLiveData
    }
}
