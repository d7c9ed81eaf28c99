/*
 * Loads the pro offer pack catalog and checks out a credit cart, publishing each outcome as a
 * Resource through one LiveData stream per operation. Each request first posts a loading state,
 * then runs the repository call on the IO dispatcher inside viewModelScope. It then posts either
 * success with the result or an error carrying a numeric code. Screens observe the stream returned
 * by the matching observer method and then trigger the request.
 */
package com.norlelin.paladin.coinafrique.prosubscription.ui.pro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPackResponse
import com.norlelin.paladin.coinafrique.boost.repo.CartNotExistException
import com.norlelin.paladin.coinafrique.boost.repo.NotOwnerException
import com.norlelin.paladin.coinafrique.boost.repo.ProOfferCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProOfferPackListViewModel(
    private val accountUtils: IAccountUtils,
    private val proOfferCatalogRepo: ProOfferCatalogRepositoryInt) : ViewModel() {

    /**
     * Written only by getProOfferPackList and exposed read-only through
     * observerProOfferPackIstTransactions.
     */
    private val packListResult = MutableLiveData<Resource<ProOfferPackResponse>>()
    private val checkoutResult = MutableLiveData<Resource<PSPCheckoutData>>()

    fun observerProOfferPackIstTransactions(): LiveData<Resource<ProOfferPackResponse>> {
        return this.packListResult
    }

    fun getProOfferPackList() {
        // Posting loading before launching lets observers show progress while the IO call runs;
        // postValue works from any thread.
        this.packListResult.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val proOfferRes = withContext(Dispatchers.IO) {
                    // The account country code is lowercased with the device's default locale
                    // before querying, so "SN" becomes "sn".
                    proOfferCatalogRepo.getProOfferPackList(accountUtils.getCountryCodeName().lowercase(Locale.getDefault()))
                }
                // A null repository result is reported exactly like NoDataException, as error code
                // 500.
                if (proOfferRes == null) {
                    packListResult.postValue(Resource.error(NO_DATA_FOUND))
                } else {
                    packListResult.postValue(Resource.success(proOfferRes))
                }
            } catch (e: NoDataException) {
                packListResult.postValue(Resource.error(NO_DATA_FOUND))
            } catch (e: InternetErrorException) {
                packListResult.postValue(Resource.error(NO_INTERNET))
            }
        }
    }

    fun obserCartCreditCheckout(): LiveData<Resource<PSPCheckoutData>> {
        return this.checkoutResult
    }

    fun checkoutCartCredit(cartId: Int) {
        this.checkoutResult.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val proOfferRes = withContext(Dispatchers.IO) {
                    // cartId is passed to the repository unchanged.
                    proOfferCatalogRepo.checkoutProOffer(cartId)
                }
                if (proOfferRes == null) {
                    checkoutResult.postValue(Resource.error(NO_DATA_FOUND))
                } else {
                    val res = Resource.success(
                        proOfferRes
                    )
                    checkoutResult.postValue(res)
                }
            } catch (e: NoDataException) {
                checkoutResult.postValue(Resource.error(NO_DATA_FOUND))
            } catch (e: NotOwnerException) {
                // Ownership and missing-cart failures get the codes 403 and 404, so observers can
                // tell them apart from 500 and 501.
                checkoutResult.postValue(Resource.error(403))
            } catch (e: CartNotExistException) {
                checkoutResult.postValue(Resource.error(404))
            } catch (e: InternetErrorException) {
                checkoutResult.postValue(Resource.error(NO_INTERNET))
            }
        }
    }

    companion object {
        /**
         * Codes sent in Resource.error share one numeric space with the 403 and 404 posted by
         * checkoutCartCredit.
         */
        const val NO_DATA_FOUND       = 500
        const val NO_INTERNET         = 501
    }
}
