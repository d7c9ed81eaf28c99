/*
 * Loads the credit pack list for the user's country from the catalog repository and selects a
 * promo banner from a remote config JSON entry, publishing each through its own LiveData.
 * getCreditPackList posts a loading state, fetches on the IO dispatcher, then posts either success
 * or an error code from the companion constants. initCreditPackPromoBanner parses the banner list
 * and posts any banner that lists the country, or null when it does not apply. Observers read both
 * through the accessor methods.
 */
package com.norlelin.paladin.coinafrique.catalogcredit.ui.linkcreditpack

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.boost.data.CreditPackResponse
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.repo.CreditCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.data.CreditPackPromoBanner
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LinkCreditPackListViewModel(
    private val accountUtils: IAccountUtils,
    private val creditCatalogRepo: CreditCatalogRepositoryInt
) : ViewModel() {

    /**
     * Holds the latest state of the pack request; its error payloads are NO_DATA_FOUND or
     * NO_INTERNET.
     */
    private val creditPackLiveData = MutableLiveData<Resource<CreditPackResponse>>()
    private val promoBannerLiveData = MutableLiveData<CreditPackPromoBanner?>()

    fun getCreditPackList() {
        // Loading is posted before the coroutine starts, so observers see it before any result.
        creditPackLiveData.postValue(
            Resource.loading()
        )
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) {
                    // The country code is lowercased with the default locale, matching the
                    // lowercased key used by the banner filter.
                    creditCatalogRepo.getCreditPackList(accountUtils.getCountryCodeName().lowercase(Locale.getDefault()))
                }
                // A null response is reported the same way as NoDataException.
                if (response == null) {
                    creditPackLiveData.postValue(
                        Resource.error(
                            NO_DATA_FOUND
                        )
                    )
                } else {
                    creditPackLiveData.postValue(
                        Resource.success(
                            response
                        )
                    )
                }
            } catch (e: NoDataException) {
                creditPackLiveData.postValue(
                    Resource.error(
                        NO_DATA_FOUND
                    )
                )
            } catch (e: InternetErrorException) {
                // Only these two exception types are caught here; any other failure is not turned
                // into an error state.
                creditPackLiveData.postValue(
                    Resource.error(
                        NO_INTERNET
                    )
                )
            }
        }
    }

    /**
     * Returns the mutable instance, so callers can also post to it.
     */
    fun getObservableCreditPackBanner(): MutableLiveData<CreditPackPromoBanner?> {
        return promoBannerLiveData
    }

    // Reads the promo banners (JSON list) from remote config and posts those matching the user's country
    fun initCreditPackPromoBanner() {
        val remoteConfig = CoinAfriqueApplication.instance.remoteConfig!!
        val promoConfig = remoteConfig.getString("creditpack_promo_banner_app")
        if (promoConfig.isNotBlank() && accountUtils.isCreditPackPromoBannerAvailableForCountry()) {
            val listType: Type = object : TypeToken<ArrayList<CreditPackPromoBanner?>?>() {}.getType()
            val gson = Gson()
            val banners: List<CreditPackPromoBanner> = gson.fromJson(promoConfig, listType)
            // Every matching banner is posted in turn, but postValue delivers only the last
            // pending value, so observers may see just the final match. If none matches, nothing
            // is posted.
            for (banner in banners) {
                val countries = banner.countries
                if (countries.contains(accountUtils.getCountryCodeName().lowercase(Locale.getDefault()))) {
                    promoBannerLiveData.postValue(banner)
                }
            }
        } else {
            // Null is posted when the config is blank or the country is not eligible.
            promoBannerLiveData.postValue(null)
        }
    }

    fun observerCreditPackIstTransactions(): LiveData<Resource<CreditPackResponse>> {
        return creditPackLiveData
    }


    companion object {
        const val NO_DATA_FOUND = 500
        const val NO_INTERNET = 501
    }
}
