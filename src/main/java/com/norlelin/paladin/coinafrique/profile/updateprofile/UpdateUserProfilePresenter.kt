/*
 * Presenter for a profile-editing screen: it loads countries, localities and the private profile,
 * tracks the chosen location, and sends profile, email and photo updates and logout requests
 * through the repositories. Each result comes back through a repository or Retrofit callback and
 * is forwarded to the optional view; every view call is null-safe, so with no view the results are
 * dropped. Location choice lives in one shared Filter that holds either a device Location or a
 * city with an optional neighborhood. Most network actions check connectivity first and report
 * status 100 to the view when offline. Coroutines launched here run on Dispatchers.IO under this
 * presenter's own Job.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile

import android.location.Location
import android.net.Uri

import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.LimitedCategoryRepoInt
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
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateUserProfilePresenter(private val mView: UpdateUserProfileContract.View?,
                                 private val mUserRepository: UsersRepositoryInt,
                                 private val mImmoRepository: LocalityRepoInt,
                                 private val mCountriesRepository: CountriesRepositoryInt,
                                 internal val limitedCategoryRepoInt: LimitedCategoryRepoInt,
                                 private val mDebounceService: DebounceApiService,
                                 private val mNetworkUtils: INetworkUtils,
                                 private val mAccountUtils: IAccountUtils) : BasePresenter(), UpdateUserProfileContract.UserActionList, CoroutineScope
{
    // Holds the localities last loaded by loadCities. It is cleared before each fill, so it only
    // has the latest country's list, and onLocationPicked searches it by name.
    private val currentCities = ArrayList<LocalityAccessor>()
    // Shared selection state. Choosing a device location clears city and neighborhood. Choosing a
    // city clears location and neighborhood. Choosing a neighborhood sets only the neighborhood.
    private var filter = Filter()
    // Parent job for every coroutine started through launch in this presenter, such as the
    // catalogue clean-up after logout.
    private val job : CompletableJob = Job()
    // Combining the job with Dispatchers.IO means that code passed to launch runs off the main
    // thread, so view calls made there would need their own thread switch.
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO
    // Wraps mImmoRepository for loadCities only; getLocality and getSubLocality still query
    // mImmoRepository directly.
    private val mLocalityRepo: CachedLocalityRepo = CachedLocalityRepoImpl(mImmoRepository)

    // The return value is always null, because the run block ends in return@run null; callers get
    // the countries only through the view's onCountriesLoaded.
    override fun getCountries(): ArrayList<out CountryAccessor>? = run {
        val countries = CacheMemory.getCachedCountries()
        // A non-empty in-memory cache answers at once without touching the countries repository.
        if (countries.isNotEmpty())
        {
            mView?.onCountriesLoaded(countries)
        }
        else
        {
            mCountriesRepository.getCountries({ list, status ->
                if(status == 0)
                {
                    mView?.onCountriesLoaded(list)
                }
            }, false)
        }
        return@run null
    }

    override fun getLocality(localityId: Int)
    {
        // The single-locality and sub-locality lookups both report through onLocalityLoaded, so
        // the view handles either result the same way.
        mImmoRepository.getSingleLocality(localityId){
            mView?.onLocalityLoaded(it)
        }
    }
    override fun getSubLocality(locality: Int, subLocality: Int)
    {
        mImmoRepository.getSubLocality(locality, subLocality){
            mView?.onLocalityLoaded(it)
        }
    }

    override fun getUserInfo(userId: String)
    {
        // The loading indicator turns on before the request, and both callbacks turn it off again.
        mView?.loadingUserInfo(true)
        mUserRepository.getPrivateProfile(userId, true, object: UsersRepositoryInt.LoadUserCallback
        {
            override fun errorLoading(error: Int, repoStatus: Int)
            {
                mView?.loadingUserInfo(false)
                // Errors pass the repository status with a one-element list holding an empty
                // string, the same shape used by the update methods below.
                mView?.showUpdateError(repoStatus, arrayListOf(""))
            }

            override fun onUserLoaded(user: UserAccessor)
            {
                mView?.let { view ->
                    view.loadingUserInfo(false)
                    view.showUserInfo(user)
                }
            }
        })
    }

    override fun loadCities(selectedCountry: CountryAccessor?)
    {
        // A null country does nothing, and the view gets no callback.
        selectedCountry?.let { country ->
            mLocalityRepo.getLocalities(country.code).compose(applyBinding())
                    .subscribe({ localities : List<LocalityAccessor> ->
                        currentCities.clear()
                        // Replaces rather than appends, so a second call for another country does
                        // not mix lists.
                        currentCities.addAll(localities)
                        // The third argument tells the view whether a device location is currently
                        // selected, and the fourth passes the city already held in the filter.
                        mView?.showPickLocation(country.code, currentCities, filter.location != null, filter.city)

                        LogUtils.LOGE(TAG, "Locality size: ${currentCities.size}")
                    }, {
                        // A load error is only printed; the view never receives showPickLocation
                        // in that case.
                        it.printStackTrace()
                    })
        }
    }

    override fun logOut()
    {
        // When offline, the method only shows a network error; no progress is shown and no request
        // is sent.
        if(mNetworkUtils.checkConnectivity())
        {
            // The progress is shown only if none is visible yet, so an ongoing dialog is not shown
            // a second time.
            if(mView != null && !mView.isProgressShowing())
            {
                mView.showLogOutProgress(true)
            }
            mAccountUtils.getJWToken()
            mUserRepository.logOutUser(object : UsersRepositoryInt.LogOutCallback
            {
                override fun onLogOutFailure()
                {
                    mView?.let { view ->
                        view.showLogOutProgress(false)
                        // A failed logout request is still reported to the view as success when
                        // the stored logout status is 0; any other status is reported as failure.
                        if(mAccountUtils.getLogOutStatus() == 0)
                        {
                            LogUtils.LOGE(TAG, "Log out failed")
                            view.onLogOutSuccess()
                        }
                        else
                        {
                            view.onLogOutFailure()
                        }
                    }
                }

                override fun onUserLoggedOut()
                {
                    // All the account reset below sits inside mView?.let, so with a null view none
                    // of these steps run.
                    mView?.let { view ->
                        view.showLogOutProgress(false)
                        // The local session is reset by clearing the user id, storing logout
                        // status 1 and flagging the private profile for refresh. The two bus
                        // events then let other screens reload their profile data.
                        mAccountUtils.setUserId(null)
                        mAccountUtils.logOutStatus = 1
                        mAccountUtils.setRefreshPrivateProfile(true)
                        BusProvider.getInstance().post(EventRepository.RefreshPrivateProfileEvent())
                        BusProvider.getInstance().post(EventRepository.RefreshProfileEvent())
                        // The catalogue clean-up runs asynchronously on IO, so onLogOutSuccess
                        // below can run before removeAllCatalogue has finished.
                        launch {
                            limitedCategoryRepoInt.removeAllCatalogue()
                        }
                        view.onLogOutSuccess()
                    }
                }

            })

        }
        else
        {
            mView?.showNetworkError()
        }
    }

    override fun migrateAlertEmail()
    {
        // Nothing happens with no view, not even the repository call.
        mView?.let {
            it.showUpdateProgress(true)
            mUserRepository.migrateAlertsEmail(object : UsersRepositoryInt.MigrateAlertMailCallback
            {
                override fun onFailure(errorCode: Int?)
                {
                    // Failure, network error and success all end in
                    // startEmailCodeVerificationProcess, so verification goes on whatever the
                    // migration result.
                    mView?.showUpdateProgress(false)
                    mView?.startEmailCodeVerificationProcess()
                }

                override fun onNetworkError(networkError: Int)
                {
                    mView?.showUpdateProgress(false)
                    mView?.startEmailCodeVerificationProcess()
                }

                override fun onSuccess(count: Int?)
                {
                    mView?.showUpdateProgress(false)
                    // A null count skips the toast but still starts verification.
                    count?.let { data->
                                  when{
                                      // Counts of 0 or 1 get the singular wording; for example,
                                      // count 3 takes the else branch and the plural text.
                                      data <= 1 ->
                                      {
                                          mView?.showToastMessage("E-Mail mise à jour pour $data alerte")
                                      }
                                      else ->
                                      {
                                          mView?.showToastMessage("E-Mail mise à jour pour $data alertes")
                                      }
                                  }
                    }
                    mView?.startEmailCodeVerificationProcess()
                }
            })
        }

    }

    override fun onLocalityPicked(locality: Locality, requestCode: Int)
    {
        LogUtils.LOGE(TAG, "Representation: ${Gson().toJson(locality)}")

        val children = locality.subLocalities

        // A locality with at least one sub-locality counts as a city. The filter drops any device
        // location and earlier neighborhood, and the view is asked to pick a neighborhood with
        // none preselected.
        if (children != null && children.isNotEmpty())
        {

            filter.location = null
            filter.city = locality
            filter.neighborhood = null

            mView?.showDistance(false)
            mView?.setSelectedLocationName(locality)
            mView?.showPickNeighborhood(locality, filter.neighborhood)
        }
        else
        {
            // A leaf locality becomes the neighborhood while filter.city keeps its earlier value.
            // For example, picking a district of the current city sets only filter.neighborhood.
            LogUtils.LOGE(TAG, "No children")
            filter.neighborhood = locality
            mView?.setSelectedNeighborhood(locality.name)
            mView?.setSelectedLocationName(locality)
            mView?.showNeighborhood(true)
        }
    }

    override fun onLocationPicked(selected: String)
    {
        // Exact name match against the last loaded list; with duplicate names the first entry
        // wins. The selected name is expected to come from that list.
        val locality: LocalityAccessor? = currentCities.firstOrNull { it.name == selected }

        val parent = locality?.parentId

        // A missing parentId marks a top-level city; any parentId marks a sub-locality.
        if (parent == null)
        {
            /* We do not have a parent, this could be a city*/

            LogUtils.LOGE(TAG, "It's a city")

            filter.location = null
            // The cast expects the repository's LocalityAccessor entries to be Locality instances.
            filter.city = locality as Locality
            filter.neighborhood = null

            val children = locality.subLocalities
            // A city with sub-localities opens the neighborhood picker; otherwise the city itself
            // becomes the shown location and the neighborhood row is hidden.
            if (children != null && children.isNotEmpty())
            {
                LogUtils.LOGE(TAG, "City has sub_localities")

                mView?.showPickNeighborhood(locality, filter.neighborhood)
            }
            else
            {
                LogUtils.LOGE(TAG, "City has no sub_localities")

                mView?.setSelectedLocationName(locality)
                mView?.hideNeighborhood()
            }
        }
        else
        {
            LogUtils.LOGE(TAG, "It's a sub_locality")

            // Only the neighborhood changes here; filter.city and filter.location keep whatever
            // they held before.
            filter.neighborhood = locality as Locality
            mView?.setSelectedNeighborhood(selected)
            mView?.showNeighborhood(true)

            mView?.setSelectedLocationName(locality)
        }

    }

    // The location argument is stored in the filter, and city and neighborhood are cleared.
    override fun onSelectedMyLocation(location: Location)
    {
        // Switches the view to distance mode, the reverse of the city branch in onLocalityPicked,
        // which hides distance.
        mView?.showNeighborhood(false)
        mView?.showDistance(true)

        filter.location = location
        filter.city = null
        filter.neighborhood = null
    }

    override fun onSelectedNeighborhood(neighborhoodName: String)
    {
        // Searches only the current city's sub-localities. A null city or an unknown name gives
        // null, and that null still overwrites the filter's neighborhood, clearing any earlier
        // pick.
        val subLocality = filter.city?.subLocalities?.firstOrNull { it.name == neighborhoodName }

        filter.neighborhood = subLocality

        if (subLocality != null)
        {
            LogUtils.LOGE(TAG, "Sub locality: ${subLocality.name}")
            mView?.setSelectedSubLocationName(subLocality)

        }
        else
        {
            LogUtils.LOGE(TAG, "No sub locality")
        }
    }

    override fun updateEmail(payload: APISignUpPayload)
    {
        if(mNetworkUtils.checkConnectivity())
        {
            mView?.showUpdateProgress(true)
            // Uses the same repository call as updateUserProfileInfo, but success goes to
            // showEmailUpdateSuccessful and the updateAlertMail flag is ignored.
            mUserRepository.updateProfile(payload, object : UsersRepositoryInt.UpdateUserInfoCallback
            {
                override fun errorUpdatingUser(repoStatus: Int)
                {
                    mView?.let { view ->
                        view.showUpdateProgress(false)
                        view.showUpdateError(repoStatus, arrayListOf(""))
                    }
                }

                override fun onUserUpdated(user: UserAccessor, updateAlertMail: Boolean)
                {
                    mView?.let { view ->
                        LogUtils.LOGE(TAG, "User updated")
                        view.showUpdateProgress(false)
                        view.showEmailUpdateSuccessful(user)

                    }
                }

            })
        }
        else
        {
            mView?.let {
                // Status 100 is the code this presenter sends to the view for the offline case.
                it.showUpdateError(100, arrayListOf(""))
            }
        }
    }

    override fun updateUserPassword(password: String)
    {
        if(mNetworkUtils.checkConnectivity())
        {
            val user = APIUserInfoV2()
            user.password = password
            user.token = mAccountUtils.getJWToken()
            LogUtils.LOGD(TAG, "updateUserPassword: Token set = ${user.token != null}")
            mView?.showUpdateProgress(true)
        }
        else
        {
            mView?.let {
                it.showUpdateError(100, arrayListOf(""))
            }
        }

    }

    // Photo updates report errors through showProfileImageUpdateError instead of showUpdateError,
    // also with 100 when offline.
    override fun updateUserProfileImage(userId: String, imageUri: Uri?, mimeType: String)
    {
        if(mNetworkUtils.checkConnectivity())
        {
            LogUtils.LOGE(TAG, "ImagePath: = ${imageUri?.path}")

            val user = APIUserInfoV2()
            user.photo = imageUri?.path
            user.token = mAccountUtils.getJWToken()
            mView?.showUpdateProgress(true)

            // The image goes to the repository as a Uri with its mime type and user id.
            mUserRepository.updateUserProfileImage(mimeType, userId, imageUri, object : UsersRepositoryInt.UpdateUserInfoCallback
            {
                override fun errorUpdatingUser(repoStatus: Int)
                {
                    mView?.let { view ->
                        view.showUpdateProgress(false)
                        view.showProfileImageUpdateError(repoStatus)
                    }
                }

                override fun onUserUpdated(user: UserAccessor, updateAlertMail: Boolean)
                {
                    mView?.let { view ->
                        view.showUpdateProgress(false)
                        view.showUpdatePhotoSuccessful(user)
                    }
                }

            })
        }
        else
        {
            mView?.let {
                it.showProfileImageUpdateError(100)
            }
        }
    }

    override fun updateUserProfileInfo(payload: APISignUpPayload, showProgress: Boolean, oldEmail: String)
    {
        if(mNetworkUtils.checkConnectivity())
        {
            Logger.json(Gson().toJson(payload))
            // validateEmail calls this with showProgress false, because it manages the progress
            // indicator itself; both callbacks still hide the progress.
            if(showProgress)
            {
                mView?.showUpdateProgress(true)
            }
            mUserRepository.updateProfile(payload, object : UsersRepositoryInt.UpdateUserInfoCallback
            {
                override fun errorUpdatingUser(repoStatus: Int)
                {
                    mView?.let { view ->
                        view.showUpdateProgress(false)
                        view.showUpdateError(repoStatus, arrayListOf(""))
                    }
                }

                override fun onUserUpdated(user: UserAccessor, updateAlertMail: Boolean)
                {
                    mView?.let { view ->
                        LogUtils.LOGE(TAG, "User updated")
                        view.showUpdateProgress(false)
                        view.showUpdateSuccessful(user)

                        // The repository decides whether alert emails should follow the change; if
                        // so, the view gets the same payload to offer that step.
                        if(updateAlertMail)
                        {
                            view.showUpdateAlertEmailDialog(payload)
                        }

                    }
                }

            })
        }
        else
        {
            mView?.let {
                it.showUpdateError(100, arrayListOf(""))
            }
        }
    }

    override fun validateEmail(payload: APISignUpPayload, debounceAPIKey: String, oldEmail: String)
    {
        if(mNetworkUtils.checkConnectivity())
        {
            mView?.showUpdateProgress(true)
            val email = payload.email
            // The email is checked by the remote validation service before any profile update, and
            // only accepted results call updateUserProfileInfo.
            mDebounceService.validateEmail(debounceAPIKey, email)
                    .enqueue(object : Callback<DebounceAPIResponse>
                    {
                        // A transport failure is treated like a rejected email.
                        override fun onFailure(call: Call<DebounceAPIResponse>, t: Throwable)
                        {
                            mView?.showUpdateProgress(false)
                            mView?.onFailedEmailValidation()
                        }

                        override fun onResponse(call: Call<DebounceAPIResponse>, response: Response<DebounceAPIResponse>)
                        {
                            try
                            {
                                // HTTP 200 is judged by the body; 401, 402 and 403 have fixed
                                // outcomes, and any other code counts as failed validation.
                                when (response.code())
                                {

                                    200        ->
                                    {
                                        val body = response.body()
                                        if (body == null)
                                        {
                                            mView?.onEmailNotVerified()

                                        }
                                        else
                                        {
                                            // Both fields are compared as strings. For example,
                                            // success "1" with debounce code "5" accepts the email
                                            // and saves the profile, while success "1" with code
                                            // "3" fails validation.
                                            if (body.success == "1")
                                            {
                                                if (body.debounce?.code == "5")
                                                {
                                                    mView?.onSuccessFullEmailValidation()
                                                    updateUserProfileInfo(payload, false, oldEmail)

                                                }
                                                else
                                                {
                                                    mView?.onFailedEmailValidation()
                                                }
                                            }
                                            else
                                            {
                                                mView?.onEmailNotVerified()
                                            }
                                        }
                                    }
                                    401        ->
                                    {
                                        mView?.onEmailVerificationError()
                                    }
                                    // A 402 response is handled like an accepted email: the
                                    // profile is saved, and the raw response is also logged to
                                    // Crashlytics as a non-fatal error.
                                    402        ->
                                    {
                                        mView?.onSuccessFullEmailValidation()
                                        updateUserProfileInfo(payload, false, oldEmail)
                                        CrashlyticsEvent.logNonFatalException(Throwable(response.raw().toString()))
                                    }
                                    403        ->
                                    {
                                        mView?.onEmailNotVerified()
                                    }
                                    else       ->
                                    {
                                        mView?.onFailedEmailValidation()
                                    }
                                }
                            }
                            finally
                            {
                                // Runs for every response code. In the accepted branches it hides
                                // the progress while the profile update started above may still be
                                // in flight.
                                mView?.showUpdateProgress(false)
                            }
                        }
                    })


        }
        else
        {
            // Offline validation reports status 100 and never shows the progress indicator.
            mView?.showUpdateError(100, arrayListOf(""))
        }
    }

    override fun registerView(view: UpdateUserProfileContract.View)
    {
    }

    override fun unregisterView()
    {
    }


    companion object
    {
        // Log tag shared by every LogUtils call in this presenter.
        private val TAG = LogUtils.makeLogTag(UpdateUserProfilePresenter::class.java)
    }

}
