/*
 * Backs a profile-completion screen: it loads countries and localities into the view, keeps a
 * location Filter (city, neighborhood, distance) in step with the user's picks, and sends profile
 * photo and profile info updates through the user repository. onCreate must run before any method
 * that touches filter, because filter is lateinit and is created there. onCreate also reads the
 * email validation key from remote config. validateEmailAndUpdateProfile either saves the profile
 * directly through updateUserProfileInfo or saves it only after the email service accepts the
 * address. The view is nullable and is swapped by registerView and unregisterView, so each
 * callback re-reads mView and does nothing once it has been cleared.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit

import android.location.Location
import android.net.Uri

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIUserInfoV2
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.debounce.DebounceAPIResponse
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.LocalityRepoInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.searchads.filters.CachedLocalityRepo
import com.norlelin.paladin.coinafrique.searchads.filters.CachedLocalityRepoImpl
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.service.DebounceApiService
import com.norlelin.paladin.coinafrique.shared.BasePresenter
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.orhanobut.logger.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompleteProfilePresenter(
        private var mView: CompleteProfileContract.View?,
        private val mCountriesRepository: CountriesRepositoryInt,
        private val mUserRepository: UsersRepositoryInt,
        private val mImmoRepository: LocalityRepoInt,
        private val mAccountUtils: IAccountUtils,
        private val mDebounceService : DebounceApiService,
        private val mNetworkUtils: INetworkUtils) : BasePresenter(), CompleteProfileContract.UserActionList {

    /**
     * Built in init around the same locality repository that getLocality and getSubLocality call
     * directly; loadCities reads cities through this wrapper instead.
     */
    private val localityRepo: CachedLocalityRepo
    /**
     * Null until onCreate runs, and still null if the application has no remote config; while
     * null, validateEmailAndUpdateProfile reports a failed validation without calling the service.
     */
    private var debounceAPIKey: String? = null

    init {
        this.localityRepo = CachedLocalityRepoImpl(mImmoRepository)
    }

    /**
     * Cached countries go to the view synchronously when the cache is non-empty. Otherwise the
     * repository is asked (second argument false), and its result is forwarded only when the
     * status is 0. Results reach the view only through onCountriesLoaded, and the method always
     * returns null.
     */
    override fun getCountries(): ArrayList<out CountryAccessor>? {
        val countries = CacheMemory.getCachedCountries()
        if (!countries.isEmpty()) {

            mView?.let { view ->
                view.onCountriesLoaded(countries)
            }


        } else {
            mCountriesRepository.getCountries({ countries, status ->
                // Only a successful load is forwarded to the view
                if (status == 0) {
                    mView?.let { view ->
                        view.onCountriesLoaded(countries)
                    }
                }

            }, false)
        }


        return null
    }

    override fun getLocality(localityId: Int) {
        // Whatever the repository callback delivers goes to onLocalityLoaded unchecked.
        mImmoRepository.getSingleLocality(localityId) {

            mView?.onLocalityLoaded(it)

        }
    }

    override fun getSubLocality(locality: Int, subLocality: Int) {
        mImmoRepository.getSubLocality(locality, subLocality) {

            mView?.onLocalityLoaded(it)

        }
    }

    override fun onClickLocation() {

    }

    override fun onClickNeighborhood() {

    }



    /**
     * Holds the cities from the latest loadCities result; onLocationPicked searches it by name, so
     * it must be filled before a pick arrives.
     */
    val currentCities : ArrayList<LocalityAccessor> = ArrayList()

    override fun loadCities(selectedCountry: CountryAccessor?) {
        // A null country does nothing. On each emission the list is cleared and refilled, then
        // passed to showPickLocation with a flag for whether a device location is set and the
        // current city, so filter must already exist. Errors are only printed.
        selectedCountry?.let { country ->
            localityRepo.getLocalities(country.code)
                    .compose(applyBinding())
                    .subscribe({ cities ->
                        this.currentCities.clear()
                        this.currentCities.addAll(cities)
                        this.mView?.let {

                            it.showPickLocation(selectedCountry.code, this.currentCities,
                                    filter.location != null, filter.city)

                        }
                        LogUtils.LOGE(TAG, "Locality size: ${this.currentCities.size}")
                    }, { error -> error.printStackTrace() })
        }
    }


    private lateinit var filter: Filter


    /**
     * The key is read first so that email validation can use it. A new Filter then replaces any
     * earlier one. If it carries a location, the view gets its distance; otherwise the filter's
     * own neighborhood name is matched against the city's sub-localities.
     */
    override fun onCreate() {

        val firebaseRemoteConfig = CoinAfriqueApplication.instance.remoteConfig
        debounceAPIKey = firebaseRemoteConfig?.getString("debounce_api_key")

        // Initialize filter object
        filter = Filter()

        // 1- Location option selected
        if (filter.location != null) {
            mView?.setSelectedDistance(filter.distance)
        } else {
            onSelectedNeighborhood(filter.neighborhood?.name)
        }
    }

    override fun onDistanceChanged(distance: Int) {
        // Input 100 is stored as -1 and every other value is stored as given, e.g. 40 stays 40.
        filter.distance = if (distance == 100) -1 else distance
    }

    override fun onLocalityPicked(locality: Locality) {
        // A locality with no parentId counts as a city: location and neighborhood are cleared,
        // distance is hidden, and the neighborhood picker opens only when it has sub-localities.
        // Any other locality counts as a neighborhood and leaves the chosen city unchanged.
        if (locality.parentId == null) {
            // City selected
            filter.location = null
            filter.city = locality
            filter.neighborhood = null

            mView?.setSelectedLocationName(locality)
            mView?.showDistance(false)
            if (locality.subLocalities?.isNotEmpty() == true) {
                LogUtils.LOGE(TAG, "City has sub_localities")

                // filter.neighborhood was just set to null, so the picker always opens with
                // nothing preselected.
                mView?.showPickNeighborhood(locality, filter.neighborhood)

            } else {
                LogUtils.LOGE(TAG, "City has no sub_localities")
            }



        } else {
            // Neighborhood selected
            filter.neighborhood = locality
            mView?.setSelectedNeighborhood(locality.name)
            mView?.setSelectedLocationName(locality)
            mView?.showNeighborhood(true)

        }

    }

    override fun onLocationPicked(selected: String) {
        // Selected destination location
        val selectedLocality = currentCities.first {
            it.name == selected
        }

        if (selectedLocality.parentId == null) {
            // City selected
            filter.location = null
            // The cast requires the matched entry to be a Locality instance.
            filter.city = selectedLocality as Locality
            filter.neighborhood = null

            // Check if neighborhook must be sowned
            val promptPickNeighborhood = selectedLocality.subLocalities?.isNotEmpty() ?: false

            if (promptPickNeighborhood) {

                mView?.showPickNeighborhood(selectedLocality, filter.neighborhood)

            } else {

                // Unlike onLocalityPicked, the location name is set here only when there is no
                // neighborhood to pick.
                mView?.hideNeighborhood()
                mView?.setSelectedLocationName(selectedLocality)

            }

        } else {

            // Neighborhood selected
            filter.neighborhood = selectedLocality as Locality

            mView?.run {

                setSelectedNeighborhood(selected)
                showNeighborhood(true)
                setSelectedSubLocationName(selectedLocality)

            }
        }
    }

    /**
     * Switches the view to distance mode and clears city and neighborhood, so
     * onSelectedNeighborhood finds nothing until a city is picked again.
     */
    override fun onSelectedMyLocation(location: Location) {
        mView?.showNeighborhood(false)
        mView?.showDistance(true)
        filter.city = null
        filter.neighborhood = null

    }

    override fun onSelectedNeighborhood(neighborhoodName: String?) {
        // A null name, a missing city or no match sets neighborhood to null, replacing any earlier
        // choice, and leaves the view untouched.
        filter.neighborhood = filter.city?.subLocalities?.firstOrNull {
            it.name == neighborhoodName
        }

        filter.neighborhood?.let{
            mView?.setSelectedSubLocationName(it)
        }

    }

    override fun registerView(view: CompleteProfileContract.View) {
        this.mView = view
    }

    override fun unregisterView() {
        this.mView = null
    }

    override fun updateUserProfileImage(userId: String, uri: Uri, mimeType: String) {

        var apiUserInfo: APIUserInfoV2

        // Offline, the view gets error code 100 and the repository is not called. Otherwise
        // progress is shown before the upload and hidden in both callbacks.
        if (mNetworkUtils.checkConnectivity()) {
            apiUserInfo = APIUserInfoV2()
            apiUserInfo.token = mAccountUtils.getJWToken()
            apiUserInfo.photo = uri.path


            mView?.showUpdateProgress(true)

            mUserRepository.updateUserProfileImage(null, userId, uri, object : UsersRepositoryInt.UpdateUserInfoCallback {
                override fun errorUpdatingUser(repoStatus: Int) {

                    if (mView != null) {
                        mView!!.showUpdateProgress(false)
                        mView!!.showProfileImageUpdateError(repoStatus)
                    }
                }

                override fun onUserUpdated(user: UserAccessor, migrateAlertEmail: Boolean) {
                    Logger.e("Image uploaded")

                    if (mView != null) {
                        mView!!.showUpdateProgress(false)
                        mView!!.showUpdatePhotoSuccessful(user.getUserMainPhoto())
                    }
                }
            });





        } else {
            mView?.showUpdateError(100)
        }
    }

    /**
     * Uses the same pattern as the photo update: code 100 when offline, and otherwise the
     * repository status is passed to showUpdateError on failure.
     */
    override fun updateUserProfileInfo(payload: APISignUpPayload) {

        if (mNetworkUtils.checkConnectivity()) {

            mView?.showUpdateProgress(true)

            mUserRepository.updateProfile(
                    payload,
                    object : UsersRepositoryInt.UpdateUserInfoCallback {
                        override fun errorUpdatingUser(repoStatus: Int) {
                            mView?.let {
                                it.showUpdateProgress(false)
                                it.showUpdateError(repoStatus)
                            }
                        }

                        override fun onUserUpdated(user: UserAccessor, migrateAlertEmail: Boolean) {
                            mView?.let {
                                it.showUpdateProgress(false)
                                it.showUpdateSuccessful(user)
                            }
                        }
                    })
        } else {
            mView?.showUpdateError(100)
        }
    }

    override fun userNeedsEmail(): Boolean {
        return mAccountUtils.isEmailClaim;
    }

    /**
     * The email service is called only when the account needs an email and the payload has a
     * non-empty one; otherwise the profile is saved directly. Progress is turned on first, and
     * each exit either turns it off or hands off to updateUserProfileInfo, which manages it.
     */
    fun validateEmailAndUpdateProfile(payload: APISignUpPayload, oldEmail: String?) {
        if (mNetworkUtils.checkConnectivity()) {
            mView?.showUpdateProgress(true)

            if (userNeedsEmail() && payload.email?.isNotEmpty() == true) {
                if (debounceAPIKey == null) {
                    mView?.showUpdateProgress(false)
                    mView?.onFailedEmailValidation()
                    return
                }


                mDebounceService.validateEmail(debounceAPIKey!!, payload.email!!).enqueue(object : Callback<DebounceAPIResponse> {
                    override fun onResponse(call: Call<DebounceAPIResponse>, response: Response<DebounceAPIResponse>) {
                        var updating = false
                        try {
                            // Traced outcomes: 200 with success "1" and debounce code "5" saves
                            // the profile; 200 with success "1" and any other code reports a
                            // failed validation; 200 with another success value or no body reports
                            // not verified. 402 saves anyway and logs the raw response as a
                            // non-fatal event; 403 reports not verified; 401 and every other code
                            // report a failed validation.
                            when (response.code()) {
                                200 -> {
                                    response.body()?.let {
                                        if (it.success == "1") {

                                            if (it.debounce?.code == "5") {
                                                // Setting the flag keeps the finally block from
                                                // hiding progress, since updateUserProfileInfo shows
                                                // progress again and hides it in its own callbacks.
                                                updating = true
                                                updateUserProfileInfo(payload)
                                            } else {
                                                mView?.onFailedEmailValidation()
                                            }

                                        } else {

                                            mView?.onFailedEmailNotVerified()
                                        }
                                    } ?: kotlin.run {
                                        mView?.onFailedEmailNotVerified()
                                    }

                                }

                                402 -> {
                                    updating = true
                                    updateUserProfileInfo(payload)
                                    CrashlyticsEvent.logNonFatalException(Throwable(response.raw().toString()))
                                }

                                401 -> {
                                    mView?.onFailedEmailValidation()
                                }

                                403 -> mView?.onFailedEmailNotVerified()
                                else -> {
                                    mView?.onFailedEmailValidation()
                                }
                            }
                        } finally {
                            // Runs after any branch that does not start the profile update, and
                            // even if a view call throws.
                            if (!updating) {
                                mView?.showUpdateProgress(false)
                            }
                        }

                    }

                    // A transport failure is reported the same way as a rejected address.
                    override fun onFailure(call: Call<DebounceAPIResponse>, t: Throwable) {
                        mView?.showUpdateProgress(false)
                        mView?.onFailedEmailValidation()
                    }

                })
                // Returning here keeps the direct save below from running while the asynchronous
                // check is still pending.
                return
            }

            updateUserProfileInfo(payload)
        } else {
            mView?.showUpdateError(100)
        }
    }

    companion object {

        /**
         * Tag for the LogUtils calls in loadCities and onLocalityPicked.
         */
        private val TAG = LogUtils.makeLogTag(CompleteProfilePresenter::class.java)
    }
}
