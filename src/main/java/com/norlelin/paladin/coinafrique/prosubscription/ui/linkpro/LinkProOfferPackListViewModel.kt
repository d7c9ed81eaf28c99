/*
 * Loads the pro offer pack catalog for the user's country and publishes it through LiveData as a
 * Resource. Each call to getProOfferPackList first posts a loading state and fetches on the IO
 * dispatcher. It then posts success with the response, or an error carrying one of the two
 * companion codes.
 */
package com.norlelin.paladin.coinafrique.prosubscription.ui.linkpro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPackResponse
import com.norlelin.paladin.coinafrique.boost.repo.ProOfferCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LinkProOfferPackListViewModel(private val accountUtils: IAccountUtils, private val proOfferCatalogRepo: ProOfferCatalogRepositoryInt) : ViewModel() {

    /**
     * Error codes placed in Resource.error so observers can tell an empty catalog from a
     * connectivity failure.
     */
    companion object {
        const val NO_DATA_FOUND = 500
        const val NO_INTERNET = 501
    }

    private val packListResource = MutableLiveData<Resource<ProOfferPackResponse>>()

    fun getProOfferPackList() {
        // Loading is posted before the fetch begins.
        packListResource.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) {
                    // The repository receives the country code lowercased; the call runs on the IO
                    // dispatcher while the coroutine waits on Main.
                    proOfferCatalogRepo.getProOfferPackList(accountUtils.getCountryCodeName().toLowerCase())
                }
                // A null response is reported the same way as a NoDataException.
                if (response != null) {
                    packListResource.postValue(Resource.success(response))
                } else {
                    packListResource.postValue(Resource.error(NO_DATA_FOUND))
                }
            } catch (noDataException: NoDataException) {
                packListResource.postValue(Resource.error(NO_DATA_FOUND))
            } catch (noInternet: InternetErrorException) {
                packListResource.postValue(Resource.error(NO_INTERNET))
            }
        }

    }

    /**
     * Exposes the mutable holder under its read-only LiveData type.
     */
    fun observerProOfferPackIstTransactions():
            LiveData<Resource<ProOfferPackResponse>> {
                return packListResource
            }
}
