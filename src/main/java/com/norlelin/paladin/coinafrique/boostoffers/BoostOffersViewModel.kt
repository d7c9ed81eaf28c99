/*
 * Loads the boost offers for one ad and publishes the outcome as a Resource through LiveData.
 * getBoostOffers posts loading first. It then either fetches the offers on the IO dispatcher or
 * fails at once when accountUtils.isConnected is false. Each failure path logs a non-fatal event
 * with the ad and user ids and posts an error code from the companion. The UI reads every state
 * through observeBoostOffers.
 */
package com.norlelin.paladin.coinafrique.boostoffers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.boost.data.BoostOfferItemResponse
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.repo.BoostableAdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoostOffersViewModel(
    private val accountUtils: IAccountUtils,
    private val boostRepo: BoostableAdsRepositoryInt
) : ViewModel() {

    private val boostOffersLiveData: MutableLiveData<Resource<List<BoostOfferItemResponse>>> =
        MutableLiveData()

    fun getBoostOffers(adId: Int) {
        // Loading is posted before the coroutine starts, so observers see it even while the fetch
        // is still pending.
        boostOffersLiveData.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            if (accountUtils.isConnected) {
                try {
                    // The repository call runs on IO, and the coroutine resumes on Main to post
                    // the result.
                    val offers =
                        withContext(Dispatchers.IO) { boostRepo.getBoostableOffers(adId) }
                    // An empty list is reported as NO_DATA_FOUND, the same as a NoDataException.
                    // This way an observer never gets a success with no offers.
                    if (offers.isEmpty()) {
                        boostOffersLiveData.postValue(Resource.error(NO_DATA_FOUND))
                    } else {
                        boostOffersLiveData.postValue(Resource.success(offers))
                    }
                } catch (no: NoDataException) {
                    CrashlyticsEvent.logNonFatalException(
                        CrashlyticsEvent.GenericMessageException("NoDataException for $adId userId ${accountUtils.userId}")
                    )
                    boostOffersLiveData.postValue(Resource.error(NO_DATA_FOUND))
                } catch (ie: InternetErrorException) {
                    CrashlyticsEvent.logNonFatalException(
                        CrashlyticsEvent.GenericMessageException("InternetErrorException for $adId userId ${accountUtils.userId}")
                    )
                    boostOffersLiveData.postValue(Resource.error(NO_INTERNET))
                }
            } else {
                CrashlyticsEvent.logNonFatalException(
                    CrashlyticsEvent.GenericMessageException("NoInternet for $adId userId ${accountUtils.userId}")
                )
                boostOffersLiveData.postValue(Resource.error(USER_NOT_CONNECTED))
            }
        }
    }

    fun observeBoostOffers(): LiveData<Resource<List<BoostOfferItemResponse>>> =
        boostOffersLiveData

    companion object {

        /**
         * These are error codes carried inside Resource.error so observers can tell the failure
         * kinds apart. For example, a thrown InternetErrorException yields 300.
         */
        const val NO_DATA_FOUND: Int = 200
        const val NO_INTERNET: Int = 300
        const val USER_NOT_CONNECTED: Int = 100
    }
}
