/*
 * Supplies the UI with a country's paid subscription catalog and promotional banners, each
 * delivered as Resource states through LiveData. getPaidCatalog runs on the IO dispatcher and
 * calls the repository with a callback. On success it caches the catalog and its pro-verified
 * flag, then posts a UiCatalogVerticals, optionally with one selected vertical.
 * getRemoteConfigPSBanners parses a JSON remote config value into banner items. goToUserLevel
 * reads the cached catalog, so it does nothing until a fetch has succeeded.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.verticals.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.paidsubscription.PaidSubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.CatalogSubscription
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.CountryPaidSubscriptionBannersItem
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.PaidSubscriptionBannersItem
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Verticals
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaidSubscriptionCatalogViewModel(
        private val accountUtils: IAccountUtils,
        private val paidSubscriptionRepository: PaidSubscriptionRepositoryInt
) : ViewModel() {

    /**
     * Written only with postValue, so it may be updated from background threads; observers see
     * loading, then success or error.
     */
    private val paidCatalog = MutableLiveData<Resource<UiCatalogVerticals>>()
    val observablePaidSubscriptionCatalog: MutableLiveData<Resource<UiCatalogVerticals>>
        get() = paidCatalog

    private val bannersLiveData: MutableLiveData<Resource<List<PaidSubscriptionBannersItem>>> = MutableLiveData()
    val observableBannersLiveData: MutableLiveData<Resource<List<PaidSubscriptionBannersItem>>>
        get() = bannersLiveData

    /**
     * Stays false until a fetch succeeds, then holds the flag from the most recent catalog.
     */
    var isProVerified = false

    private var catalogSubscription: CatalogSubscription? = null

    /**
     * Read once, when the view model is built, so later account changes are not reflected here.
     */
    val subscriptionActive: Boolean = accountUtils.isPaidSubscriptionActive

    fun getPaidCatalog(verticalName: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posted before the request starts. Because postValue keeps only the latest pending
            // value, a fast result can replace loading before observers see it.
            paidCatalog.postValue(Resource.loading())
            val countryCodeName = accountUtils.countryCodeName
            paidSubscriptionRepository.getPaidSubscriptionCatalog(
                countryCodeName,
                object : PaidSubscriptionRepositoryInt.FetchPaidCatalogCallback {
                    override fun onFetchPaidCatalogSucceed(catalogSubscription: CatalogSubscription) {
                        // Cached for goToUserLevel, which finds nothing until this assignment has
                        // run.
                        this@PaidSubscriptionCatalogViewModel.catalogSubscription = catalogSubscription
                        isProVerified = catalogSubscription.isProVerified

                        if(verticalName != null) {
                            val catalog: CatalogSubscription = catalogSubscription
                            // The last vertical whose name matches is selected
                            var verticals: Verticals? = null
                            // If no name matches, verticals stays null and the result is the same
                            // as the null-name branch.
                            for (vert in catalog.verticals) {
                                if (vert.name == verticalName) {
                                    verticals = vert
                                }
                            }
                            val uiCatalog = UiCatalogVerticals(catalog, verticals, accountUtils.isUserMigratedPaidSubscription)
                            paidCatalog.postValue(Resource.success(uiCatalog))
                        } else {
                            val uiCatalog = UiCatalogVerticals(catalogSubscription, null, accountUtils.isUserMigratedPaidSubscription)
                            paidCatalog.postValue(Resource.success(uiCatalog))
                        }
                    }

                    override fun onFetchPaidCategoriesListError(code: Int) {
                        // Only the numeric code is posted; a catalog cached by an earlier success
                        // is kept.
                        paidCatalog.postValue(Resource.error(code))
                    }

                    override fun onNetworkError(serverResponseError: Int) {
                        paidCatalog.postValue(Resource.error(serverResponseError))
                    }
                })
        }
    }

    fun getRemoteConfigPSBanners() {
        // Starts empty, so if remoteConfig is null nothing is published.
        var listBanners: List<CountryPaidSubscriptionBannersItem>? = ArrayList()
        bannersLiveData.postValue(Resource.loading())
        var remoteConfig = CoinAfriqueApplication.instance.remoteConfig
        try {
            if (remoteConfig != null)
                listBanners = Gson().fromJson<List<CountryPaidSubscriptionBannersItem>>(
                    remoteConfig.getString("promo_subscriptions_banners"),
                    object : TypeToken<List<CountryPaidSubscriptionBannersItem>>() {}.type)

            // Only the banners of the first entry are published
            if (listBanners != null && !listBanners.isEmpty()) {
                bannersLiveData.postValue(Resource.success(listBanners[0].values))
            }
        } catch (ex: JsonSyntaxException) {
            // Neither catch posts an error, so after a parse failure observers are left in the
            // loading state.
            ex.printStackTrace()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Runs on the caller's thread and calls the callback synchronously, at most once.
     */
    fun goToUserLevel(callback:(verticalLevel: Verticals)-> Unit ) {
        // Takes the first vertical named after the account's stored vertical, while getPaidCatalog
        // keeps the last match.
        val verticalLevel = catalogSubscription?.verticals?.firstOrNull { it.name == accountUtils.paidSubscriptionVertical }
        // With no cached catalog or no matching vertical, the callback is skipped silently.
        if (catalogSubscription != null && verticalLevel != null) {
            callback(verticalLevel)
        }
    }
}
