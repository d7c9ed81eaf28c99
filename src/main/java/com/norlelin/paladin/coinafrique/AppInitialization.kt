/*
 * Warms the in-memory cache at startup and, for a signed-in user, loads profile, tracking and
 * paid-catalogue data. onCreate runs everything in one background coroutine. It sets the device id
 * and asks the category, vehicle and country repositories to fill CacheMemory, then stops unless
 * the account status is 1. Past that gate it sends the home-view event and requests the private
 * profile, and only for a complete profile does it fetch tracking data and the paid catalogue.
 * Repositories and helpers come lazily from the Koin root scope, and two flags stop tracking data
 * and the catalogue from being fetched again once they succeed on this instance.
 */
package com.norlelin.paladin.coinafrique

import com.criteo.events.EventService
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.analytics.homeViewEvent
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.LimitedCategoryRepoInt
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.VehicleRepositoryV2
import com.norlelin.paladin.coinafrique.service.ApiUserTrackingData
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.rootScope

/**
 * Initializes the state of the application.
 * Loads categories, vehicle models and countries into the in-memory cache and,
 * for a logged-in user, loads the user data and the paid catalogue.
 */
class AppInitialization : KoinComponent {

    /**
     * Set only in the tracking-data success callback; while it stays false, each onCreate asks for
     * tracking data again.
     */
    private var trackingDataLoaded = false
    /**
     * Set only after fetchPaidCatalogue returns without throwing, so a network or no-data failure
     * leaves it false and a later onCreate on this instance retries.
     */
    private var catalogueLoaded = false

    /**
     * Each dependency below is resolved from the Koin root scope on first access, which here
     * happens inside the onCreate coroutine.
     */
    val countriesRepo: CountriesRepositoryInt by lazy {
        getKoin().rootScope.get(CountriesRepositoryInt::class, null, null)
    }

    val usersRepo: UsersRepositoryInt? by lazy {
        getKoin().rootScope.get(UsersRepositoryInt::class, null, null)
    }

    val categoriesRepo: CategoriesRepositoryInt? by lazy {
        getKoin().rootScope.get(CategoriesRepositoryInt::class, null, null)
    }

    val limitedCategoriesRepo: LimitedCategoryRepoInt? by lazy {
        getKoin().rootScope.get(LimitedCategoryRepoInt::class, null, null)
    }

    val accountUtils: IAccountUtils? by lazy {
        getKoin().rootScope.get(IAccountUtils::class, null, null)
    }

    val criteo: EventService? by lazy {
        getKoin().rootScope.get(EventService::class, null, null)
    }

    /**
     * Without a user id nothing is sent. A loaded user is attached to the Criteo home-view event,
     * and a load error still sends the event, with no user.
     */
    private fun sendHomeViewEvent() {
        accountUtils?.userId?.apply {
            usersRepo?.getInitialPersistedUser(this, object : UsersRepositoryInt.LoadUserCallback {
                override fun onUserLoaded(user: UserAccessor) {
                    criteo?.let {
                        it.homeViewEvent(user)
                    }
                }

                override fun errorLoading(error: Int, repoStatus: Int) {
                    criteo?.let {
                        it.homeViewEvent(null)
                    }
                }
            })
        }
    }

    private fun fetchPrivateProfile() {
        accountUtils?.userId?.apply {
            usersRepo?.getPrivateProfile(this, true, null)
        }
    }

    private fun fetchTrackingData() {
        usersRepo?.getUserTrackingData(object : UsersRepositoryInt.TrackingDataCallback {

            override fun onUserDataLoaded(data: ApiUserTrackingData) {
                LogUtils.LOGD(logTag, data.toString())
                trackingDataLoaded = true
                FirebaseAnalyticsTracker.getInstance().setTrackingUserData(data)
            }

            // An error leaves trackingDataLoaded false, so the next onCreate tries again.
            override fun onError() {

            }
        })
    }

    private fun initializeRepositoryInMemoryCache() {

        // Categories are requested only when a non-empty country code name is known; vehicle
        // models and countries are requested regardless.
        accountUtils?.countryCodeName?.let {
            if (it.isNotEmpty()) {
                categoriesRepo?.getCategories({ categories, repoStatus ->
                    cacheCategories(categories, repoStatus)
                })
            }
        }

        InjectionV2.provideVehicleRepository().getLocalVehicleModels(object : VehicleRepositoryV2.LoadMakersCallback {
            // A failure is ignored and leaves the vehicle cache untouched.
            override fun onLoadVehicleInfoFailure(repoStatus: Int) {}

            override fun onVehicleInfoLoaded(carMakerResponses: List<VehicleModel>, repoStatus: Int) {
                CacheMemory.loadVehicles(carMakerResponses)
            }
        })

        countriesRepo?.getCountries({ countries, repoStatus ->
            cacheCountries(countries, repoStatus)
        }, true)

    }

    private fun cacheCategories(categories: List<CategoryAccessor>?, repoStatus: Int){
        // Every accessor is cast to Category, so an element of another type throws
        // ClassCastException; a null list reaches loadCategories as null.
        val casted = categories?.map {
            it as Category
        }?.toMutableList()
        CacheMemory.loadCategories(casted)
    }

    private fun cacheCountries(countryAccessors: List<CountryAccessor>, repoStatus: Int){
        // Casting country accessors to country
        val countries = countryAccessors.map {
            // Every accessor is cast to Country, so an element of another type throws
            // ClassCastException.
            it as Country
        }

        CacheMemory.loadCountries(countries)
    }

    fun onCreate() {

        GlobalScope.launch(Dispatchers.Default) {

            // The device id is initialised before any repository work starts.
            PrefsUtils.initDeviceId(CoinAfriqueApplication.instance)

            initializeRepositoryInMemoryCache()

            // Any account status other than 1, including a null accountUtils, ends the work here
            // after only the caches have been requested.
            if (accountUtils?.accountStatus != 1) {
                return@launch
            }

            sendHomeViewEvent()

            fetchPrivateProfile()

            // A false or null profile-complete flag skips both tracking data and the paid
            // catalogue.
            if (accountUtils?.isUserProfileComplete == true) {

                if (!trackingDataLoaded) {
                    fetchTrackingData()
                }

                if (catalogueLoaded) {
                    return@launch
                }

                // Only these two exceptions are caught and logged; any other exception from
                // fetchPaidCatalogue leaves this coroutine.
                try {
                    limitedCategoriesRepo?.fetchPaidCatalogue()
                    catalogueLoaded = true
                } catch (ex : InternetErrorException) {
                    LogUtils.LOGE(logTag, "No network")
                } catch ( ex : NoDataException) {
                    LogUtils.LOGE(logTag, "no paid posting in catalog")
                }


            }
        }
    }

    companion object {

        private val logTag = LogUtils.makeLogTag(AppInitialization::class.java)
    }
}
