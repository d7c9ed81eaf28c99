/*
 * Loads the credit packs offered for the user's country and picks a promo banner from remote
 * config, exposing each result through its own LiveData. getCreditPackList posts a loading state,
 * runs the repository call on the IO dispatcher, then posts either success or an error code.
 * initCreditPackPromoBanner parses a JSON array of banners and posts the one matching the country,
 * or null when none applies.
 */
package com.norlelin.paladin.coinafrique.catalogcredit.ui.creditpack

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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreditPackListViewModel(
    private val accountUtils: IAccountUtils,
    private val creditCatalogRepo: CreditCatalogRepositoryInt
) : ViewModel() {

    companion object{
        /**
         * Error codes carried by Resource.error: NO_DATA_FOUND for a null result or
         * NoDataException, NO_INTERNET for InternetErrorException.
         */
        const val NO_DATA_FOUND = 500
        const val NO_INTERNET = 501
    }

    private val creditPackResults = MutableLiveData<Resource<CreditPackResponse>>()
    private val promoBanner = MutableLiveData<CreditPackPromoBanner?>()

    fun getCreditPackList(){
        creditPackResults.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The lowercased country code is the catalog key, and the coroutine resumes on
                // Main after the IO work finishes.
                val results = withContext(Dispatchers.IO){
                    creditCatalogRepo.getCreditPackList(accountUtils.getCountryCodeName().lowercase())
                }

                // A null result is reported the same way as a NoDataException, so the UI handles a
                // single "no data" case.
                if(results==null){
                    creditPackResults.postValue(Resource.error(NO_DATA_FOUND))
                }else{
                    creditPackResults.postValue(Resource.success(results))
                }
            }catch (nfe : NoDataException){
                creditPackResults.postValue(Resource.error(NO_DATA_FOUND))
            }catch (ioe: InternetErrorException){
                creditPackResults.postValue(Resource.error(NO_INTERNET))
            }
        }
    }

    fun getObservableCreditPackBanner(): MutableLiveData<CreditPackPromoBanner?>{
        return promoBanner
    }

    fun initCreditPackPromoBanner(){
        val firebaseRemoteConfig = CoinAfriqueApplication.instance.remoteConfig

        val promoBannerJson = firebaseRemoteConfig!!.getString("creditpack_promo_banner_app")

        // Null is posted when the config string is blank or the country is not eligible, which
        // clears any banner shown earlier.
        if(promoBannerJson.isNotBlank() && accountUtils.isCreditPackPromoBannerAvailableForCountry()){
            val type = object : TypeToken<ArrayList<CreditPackPromoBanner>>() {}.type
            val promoBannerList: List<CreditPackPromoBanner> = Gson().fromJson(promoBannerJson,type)

            // Every matching banner is posted, and postValue keeps only the newest pending value,
            // so observers may see just the last match. If nothing matches, the previous value
            // stays.
            promoBannerList.forEach {banner->
                if(banner.countries.contains(accountUtils.getCountryCodeName().lowercase())){
                    promoBanner.postValue(banner)
                }
            }
        }else{
            promoBanner.postValue(null)
        }
    }

    /**
     * Returns the same instance as a read-only LiveData, so observers cannot post results
     * themselves.
     */
    fun observerCreditPackIstTransactions() : LiveData<Resource<CreditPackResponse>>{
        return creditPackResults
    }

}
