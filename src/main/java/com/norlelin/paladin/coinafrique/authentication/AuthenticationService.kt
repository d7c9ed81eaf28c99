/*
 * Runs the authentication screens: Facebook, Google and mail sign-in or sign-up, password reset,
 * email pre-checking and the sign-up location pickers. Each sign-in, sign-up or reset request
 * checks connectivity, starts the view's loading animation and enqueues a Retrofit call. A
 * successful sign-in or sign-up stores the user through mAccountUtils and mUserRepository before
 * passing it to the view, and a failure maps the parsed error body to showLoginError or
 * showAuthError. The location handlers share one AuthenticationFilter created by onCreate and the
 * currentCities list filled by loadCities. registerView attaches the view, and unregisterView
 * detaches it and cancels the coroutine job.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.location.Location
import android.text.TextUtils
import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.analytics.ChannelAuthentication
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.data.LimitedCategoryRepoInt
import com.norlelin.paladin.coinafrique.data.apimodel.APISignPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISignResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse
import com.norlelin.paladin.coinafrique.data.apimodel.AuthErrorUtils
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.debounce.DebounceRepository
import com.norlelin.paladin.coinafrique.data.debounce.DebounceRepositoryContract
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.searchads.filters.CachedLocalityRepo
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.AuthenticationFilter
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.service.DebounceApiService
import com.norlelin.paladin.coinafrique.shared.BasePresenter
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as presenter and coroutine scope at once. Every view update goes through the nullable mView
 * with safe calls, so a Retrofit callback that arrives after unregisterView still runs its storage
 * steps, but its view calls do nothing.
 */
class AuthenticationService(private val mUserRepository: UsersRepositoryInt,
                            internal val mAccountUtils: IAccountUtils,
                            private val mNetworkUtils: INetworkUtils,
                            private val localityRepo: CachedLocalityRepo,
                            private val limitedCatRepo: LimitedCategoryRepoInt,
                            private val mService: CoinAfriqueAPIServiceV2,
                            private val mDebounceService: DebounceApiService,
                            internal var mView: AuthenticationContract.View?): BasePresenter(),
                                                                   AuthenticationContract.UserActionsList, CoroutineScope {

    /**
     * Parent of every coroutine started by launch in this class. unregisterView cancels it, and
     * Kotlin starts a child of a cancelled Job already cancelled, so no catalogue fetch runs after
     * that.
     */
    private val job: CompletableJob = Job()

    /**
     * Holds the city, neighborhood and location chosen in the location pickers. It is created only
     * in onCreate, so any location handler that reads it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filter : AuthenticationFilter

    /**
     * Coroutines launched here run on the IO dispatcher, so fetchUserCatalogueQuota does not block
     * the caller's thread.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    companion object {
        private val TAG = LogUtils.makeLogTag(AuthenticationService::class.java)
        const val UNSUCCESSFULL_CALL_STATUS_CODE = "0"
        const val VALID_EMAIL_RESULT_CODE  = "5"
    }

    /**
     * Called by every sign-in and sign-up flow before the request is enqueued. When there is no
     * stored token and the expiry status is non-zero, nothing is cleared.
     */
    private fun forceInvalidateJWT(){
        //invalidate jwt when its expiry value is zero or a token is stored
        if (mAccountUtils.jwtExpiryStatus() == 0 || !TextUtils.isEmpty(mAccountUtils.getJWToken())) {
                mAccountUtils.invalidateAuthToken()
            }

    }


    /**
     * Connectivity gate for facebookAuthentication, googleAuthentication, resetPassword, signIn
     * and signUp. When it returns false, those methods show error pair (100, 0) and send nothing.
     */
    private fun isNetworkAvailable(): Boolean{
        return mNetworkUtils.checkConnectivity()
    }


    /**
     * Logs the offline activation only when a commercial code is saved in prefs; an empty or
     * absent code skips the event. It is called after a first Facebook or Google sign-up and after
     * every successful mail sign-in or sign-up.
     */
    internal fun logOfflineActivation() {
        val codeCommercial = PrefsUtils.getCodeCommercial()
        if (!TextUtils.isEmpty(codeCommercial)) {
            FirebaseAnalyticsTracker.getInstance().logOfflineActivation(codeCommercial)
        }

    }

    /**
     * Writes the full user record to the local repository. Each success path calls it after
     * setUser and after any payload country override, so the stored record carries that country.
     */
    internal fun persistUserInfo(user:UserAccessor){
        mUserRepository.updateAllUserInformation(user)
    }

     /**
      * Hands the upload to whatever subscribes to UploadProfilePictureEvent on the bus. The method
      * returns as soon as the event is posted and learns nothing about how the upload ends.
      */
     internal fun uploadProfilePicture(picturePath:String, uId:String?){
        val uploadProfilePictureEvent = EventRepository.UploadProfilePictureEvent()
        uploadProfilePictureEvent.setFilePath(picturePath)
        uploadProfilePictureEvent.userId = uId
        BusProvider.getInstance().post(uploadProfilePictureEvent)
    }

    /**
     * Signs in or up with a Facebook access token. Only status 200 counts as success; every other
     * status, including other 2xx codes, goes through error parsing. Whether this is a first
     * sign-up is decided from last_login in the response.
     */
    override fun facebookAuthentication(isSignUp:Boolean, payload: APISignUpPayload){

        if(isNetworkAvailable()){
            mView?.showLoginAnimation(true)
            forceInvalidateJWT()
            mService.authFacebook(payload).enqueue(object : Callback<APISignUpResponse>{
                // An IOException gives error pair (100, 0), the same pair as the offline check.
                // Any other throwable gives (300, 1).
                override fun onFailure(call: Call<APISignUpResponse>, throwable: Throwable) {
                    throwable.printStackTrace()
                    mView?.showLoginAnimation(false)
                    if(throwable is IOException){
                        mView?.showLoginError(100, 0)
                    }else
                        mView?.showLoginError(300, 1)

                }
                override fun onResponse(call: Call<APISignUpResponse>, response: Response<APISignUpResponse>) {
                    if(response.code() == 200){

                        // The photo upload needs the user uuid returned by the server. It is
                        // skipped when the payload has no photo or the body carries no uuid.
                        val userUUID =  response.body()?.user?.uuid
                        if (!payload.photo.isNullOrEmpty() && userUUID!=null) {
                            uploadProfilePicture(payload.photo, userUUID)
                        }

                        // Clears the old token once the server has answered and before the new
                        // user is stored. The provider name then records that this session came
                        // from Facebook.
                        mAccountUtils.invalidateAuthToken()
                        mAccountUtils.setAuthenticationProvider("facebook")

                        //Store user information and set auth prefs
                        val user = mAccountUtils.setUser(response.body())

                        // A country in the payload overrides the one returned by the server. It is
                        // applied before persistUserInfo and setUserAccountPrefs, so both receive
                        // it.
                        if(payload.userCountry!=null){
                            user.country = payload.userCountry
                        }
                        persistUserInfo(user)
                        mAccountUtils.setSocialToken(payload.access_token)
                        mAccountUtils.setUserAccountPrefs(user)
                        mAccountUtils.setIsConnectedWithSocial(true)

                        // An empty or null last_login marks a first-time account: the Facebook
                        // profile details are stored and a sign-up event is logged. Otherwise only
                        // a login is logged.
                        val lastLogin = response.body()?.user?.last_login
                        if(TextUtils.isEmpty(lastLogin)) {
                            mAccountUtils.setFacebookUsername(if(!TextUtils.isEmpty(payload.name))
                                                                payload.name
                                                            else {
                                                                if(TextUtils.isEmpty(user.first_name)) user.email
                                                                else user?.name
                                                            })

                            mAccountUtils.setFacebookUserMail(user.email)
                            mAccountUtils.setFacebookUserId(payload.socialUserId)

                            //log facebook sign
                            FirebaseAnalyticsTracker.getInstance().logSignUpEvent("facebook")

                            logOfflineActivation()
                         }else{

                            // A returning user gets the stored Facebook user id saved as the
                            // account password, and only when such an id exists.
                            if(!TextUtils.isEmpty(mAccountUtils.getFacebookUserId()))
                                mAccountUtils.setAccountPassword(mAccountUtils.getFacebookUserId())

                            FirebaseAnalyticsTracker.getInstance().logLogin(ChannelAuthentication.FACEBOOK)
                        }

                        // The paid catalogue is fetched only when the profile is complete and
                        // monetization is enabled. The fetch runs in the background and does not
                        // delay onSuccessfulSign.
                        if (user.isProfileComplete && user.isMonetizationEnable){
                            fetchUserCatalogueQuota()
                        }
                        mView?.showLoginAnimation(false)
                        mView?.onSuccessfulSign(user, true, false)

                    }else{

                        // A 401 clears the saved social token before the error is shown.
                        if(response.code() == 401){
                            //set social token to null
                            mAccountUtils.setSocialToken(null)
                        }

                        if(mView != null){
                            mView?.showLoginAnimation(false)
                            // A non-null accessTokenError is only logged, and the view gets no
                            // message. Otherwise a null nonFieldErrors gives (300, 1), and a list
                            // of exactly one entry with a non-empty code goes to showAuthError
                            // with 2. A list of two or more entries, or one entry with an empty
                            // code, only stops the animation.
                            val apiErrorResponse = AuthErrorUtils.parseAuthError(response)
                                if(apiErrorResponse.accessTokenError == null){
                                    if(apiErrorResponse.nonFieldErrors == null){
                                        mView?.showLoginError(300, 1)
                                    }else if(apiErrorResponse.nonFieldErrors!!.size > 0)
                                        if(mView!= null && apiErrorResponse.nonFieldErrors.size == 1
                                                && !TextUtils.isEmpty(apiErrorResponse.nonFieldErrors[0].code))
                                                    mView?.showAuthError(listOf(apiErrorResponse.nonFieldErrors[0].code), 2)
                                }else{
                                    LogUtils.LOGE(TAG, "Facebook Access token is missing")
                                }
                            }
                    }
                }
            })

        }else
            mView?.showLoginError(100, 0)

    }

    /**
     * Starts the paid-catalogue fetch in this scope and returns at once. Only the no-internet and
     * no-data exceptions are caught and logged, and the view is not told the outcome. Once
     * unregisterView has cancelled the job, the launch does nothing.
     */
    fun fetchUserCatalogueQuota() {
        launch {
            try {
                limitedCatRepo.fetchPaidCatalogue()
            }catch (ie: InternetErrorException){
                 LogUtils.LOGE(TAG, "No internet to fetch paid catalogue")
            } catch (e: NoDataException){
                LogUtils.LOGE(TAG, "No data fetched for paid catalogue")
            }
        }
    }


    /**
     * Same flow as facebookAuthentication but with the Google id token. Success requires
     * isSuccessful and then exactly 200; any other 2xx code stops the animation and shows (300, 1)
     * without storing a user.
     */
    override fun googleAuthentication(isSignUp:Boolean,payload: APISignUpPayload){
        if(isNetworkAvailable()){
            mView?.showLoginAnimation(true)
            forceInvalidateJWT()
            mService.authGoogle(payload).enqueue(object : Callback<APISignUpResponse>{
                override fun onFailure(call: Call<APISignUpResponse>, throwable: Throwable) {
                    throwable.printStackTrace()
                    mView?.showLoginAnimation(false)
                    if(throwable is IOException){
                        mView?.showLoginError(100, 0)
                    }else mView?.showLoginError(300, 1)
                }
                override fun onResponse(call: Call<APISignUpResponse>, response: Response<APISignUpResponse>) {
                    if(response.isSuccessful){
                        when(response.code() ){
                            200 -> {

                                val userUUID =  response.body()?.user?.uuid
                                if (!payload.photo.isNullOrEmpty() && userUUID != null) {
                                    uploadProfilePicture(payload.photo, userUUID)
                                }

                                mAccountUtils.invalidateAuthToken()
                                mAccountUtils.setAuthenticationProvider("google")

                                //Store user information and set auth prefs
                                val user = mAccountUtils.setUser(response.body())

                                if(payload.userCountry!=null){
                                    user.country = payload.userCountry
                                }
                                persistUserInfo(user)
                                // The Google id token is the value kept as the social token on
                                // this path.
                                mAccountUtils.setSocialToken(payload.id_token)
                                mAccountUtils.setUserAccountPrefs(user)
                                mAccountUtils.setIsConnectedWithSocial(true)
                                val lastLogin = response.body()?.user?.last_login

                                // A first-time Google account stores the derived name, the email,
                                // and the social user id through setGoogleUserPassword. A
                                // returning user only has the login logged; unlike the Facebook
                                // path, no account password is set.
                                if(TextUtils.isEmpty(lastLogin)) {
                                    mAccountUtils.setGoogleAccountName(if(!TextUtils.isEmpty(payload.name))
                                        payload.name
                                    else {
                                        if(TextUtils.isEmpty(user.first_name)) user.email
                                        else user?.name
                                    })
                                    mAccountUtils.setGoogleUserMail(user.email)
                                    mAccountUtils.setGoogleUserPassword(payload.socialUserId)

                                    //log google sign
                                    FirebaseAnalyticsTracker.getInstance().logSignUpEvent("google")

                                    logOfflineActivation()
                                }else{
                                    FirebaseAnalyticsTracker.getInstance().logLogin(ChannelAuthentication.GOOGLE)
                                }

                                if (user.isProfileComplete && user.isMonetizationEnable){
                                    fetchUserCatalogueQuota()
                                }

                                mView?.showLoginAnimation(false)
                                mView?.onSuccessfulSign(user, true, false)
                            }
                            else -> {
                                if(mView != null){
                                    mView?.showLoginAnimation(false)
                                    mView?.showLoginError(300, 1)
                                }
                            }
                        }
                    }else{
                        if(response.code() == 401){
                            //set social token to null
                            mAccountUtils.setSocialToken(null)
                        }
                        if(mView != null){
                            mView?.showLoginAnimation(false)
                            val apiErrorResponse = AuthErrorUtils.parseAuthError(response)

                            // Same error mapping as the Facebook path, keyed on idTokenError. When
                            // it is present, only a log line is written. Otherwise a null
                            // nonFieldErrors gives (300, 1), and a single coded entry goes to
                            // showAuthError with 2.
                            if(apiErrorResponse.idTokenError == null){
                                if(apiErrorResponse.nonFieldErrors == null){
                                    mView?.showLoginError(300, 1)
                                }else if(apiErrorResponse.nonFieldErrors!!.size > 0)
                                    if(mView!= null && apiErrorResponse.nonFieldErrors.size == 1
                                            && !TextUtils.isEmpty(apiErrorResponse.nonFieldErrors[0].code))
                                                mView?.showAuthError(listOf(apiErrorResponse.nonFieldErrors[0].code), 2)
                            }else{
                                LogUtils.LOGE(TAG, "Id token is missing")
                            }
                        }
                    }
                }
            })


        }else
            mView?.showLoginError(100, 0)

    }

    /**
     * Localities of the country last passed to loadCities. Each emission replaces the whole list,
     * and onLocationPicked looks names up here.
     */
    val currentCities: ArrayList<LocalityAccessor> = ArrayList()
    /**
     * A null country does nothing. Each list the repository emits replaces currentCities. If a
     * view is attached, it then opens the location picker with the country code, the list, whether
     * the filter has a location, and the current city. Errors are only printed.
     */
    override fun loadCities(selectedCountry: CountryAccessor?) {
        if(selectedCountry!=null){
            localityRepo.getLocalities(selectedCountry.code)
                    .compose(applyBinding())
                    .subscribe({
                        cities -> run {
                        this@AuthenticationService.currentCities.clear()
                        this@AuthenticationService.currentCities.addAll(cities)

                        //notify view
                        if(mView!=null){
                            mView?.showPickLocation(selectedCountry.code, currentCities, filter.location != null, filter.city)
                        }

                    }

                }, {
                    error -> error.printStackTrace()
                })
        }

    }

    /**
     * Must run before any location handler, because it creates the filter they read. It then
     * resolves the new filter's neighborhood name against its city, which updates the view only
     * when a matching sub-locality is found.
     */
    override fun onCreate() {
        filter = AuthenticationFilter()
        onSelectedNeighborhood(filter.neighborhood?.name)
    }

    /**
     * A null parentId marks a top-level city: the city replaces any location and neighborhood, the
     * distance display is hidden, and the neighborhood picker opens only when the city has
     * sub-localities. Any other locality is taken as a neighborhood and leaves filter.city
     * unchanged.
     */
    override fun onLocalityPicked(locality: Locality) {
        if(locality.parentId == null) {
            filter.location = null
            filter.city = locality
            filter.neighborhood = null
            mView?.setSelectedLocationName(locality)
            mView?.showDistance(false)
            if (!locality.subLocalities.isNullOrEmpty())
                mView?.showPickNeighborhood(locality, filter.neighborhood)
        }else{
            filter.neighborhood = locality
            mView?.setSelectedNeighborhood(locality.name)
            mView?.setSelectedLocationName(locality)
            mView?.showNeighborhood(true)
        }
    }

    /**
     * first throws NoSuchElementException when no loaded locality has the picked name, so
     * loadCities must have delivered the list before this runs. When names repeat, the earliest
     * entry wins.
     */
    override fun onLocationPicked(selected: String) {
        val selectedLocality = currentCities.first{
            it.name == selected
        }

        if(selectedLocality.parentId == null) {
            filter.location = null
            // The cast requires the matched LocalityAccessor to be a Locality; any other
            // implementation throws ClassCastException here.
            filter.city = (selectedLocality as Locality)
            filter.neighborhood = null
            // A city with sub-localities opens the neighborhood picker and leaves the location
            // name unset. A city without them hides the neighborhood row and sets the name at
            // once.
            if (!selectedLocality.subLocalities.isNullOrEmpty()) {
                mView?.showPickNeighborhood(selectedLocality, filter.neighborhood)
            }else{
                mView?.hideNeighborhood()
                mView?.setSelectedLocationName(selectedLocality)
            }
        }else{
            val neighborhood = (selectedLocality as Locality)
            filter.neighborhood = neighborhood
            mView?.setSelectedNeighborhood(selected)
            mView?.showNeighborhood(true)
            mView?.setSelectedSubLocationName(selectedLocality)
        }
    }

    /**
     * Drops the city and neighborhood from the filter and swaps the neighborhood row for the
     * distance display.
     */
    override fun onSelectedMyLocation(location: Location) {
        mView?.showNeighborhood(false)
        mView?.showDistance(true)
        filter.city = null
        filter.neighborhood = null
    }

    /**
     * Looks the name up among the current city's sub-localities. A null city or no matching name
     * sets the neighborhood to null and leaves the view unchanged.
     */
    override fun onSelectedNeighborhood(neighborhoodName:String?) {
        val neighborhood = filter.city?.subLocalities?.firstOrNull{
            it.name == neighborhoodName
        }
        filter.neighborhood = neighborhood
        if (neighborhood != null)
            mView?.setSelectedSubLocationName(neighborhood)
    }

    /**
     * Attaches the view that all callbacks report to. Callbacks read mView when they fire, so a
     * call already in flight reports to the most recently registered view.
     */
    override fun registerView(view: AuthenticationContract.View) {
        mView = view
    }



    /**
     * Requests a reset mail for the address. A 200 or 201 shows the success screen, and any other
     * 2xx code shows (300, 1). On an error body, a null email field gives (200, 6), and an email
     * entry with a non-empty code goes to showAuthError with 2.
     */
    override fun resetPassword(mail: String) {
        if(isNetworkAvailable()){

            mView?.showLoginAnimation(true)

            mService.resetPassword(APISignPayload(mail)).enqueue(object : Callback<APISignResponse>{
                override fun onFailure(call: Call<APISignResponse>, t: Throwable) {
                    mView?.showLoginAnimation(false)
                    if(t is IOException){
                        mView?.showLoginError(100, 0)
                    }else
                        mView?.showLoginError(300, 1)

                }

                override fun onResponse(call: Call<APISignResponse>, response: Response<APISignResponse>) {
                    if(mView != null){
                        if(response.isSuccessful){
                            if(response.code() == 200 || response.code() == 201)
                                mView?.showSuccessResetPassword()
                            else
                                mView?.showLoginError(300, 1)

                        }else{
                            val apiErrorResponse = AuthErrorUtils.parseAuthError(response)

                            if(apiErrorResponse.email == null){
                                mView?.showLoginError(200, 6)
                            }else{
                                // An empty email list, or a first entry with an empty code, shows
                                // nothing beyond stopping the animation.
                                if(apiErrorResponse.email!!.size > 0 && mView!= null && !TextUtils.isEmpty(apiErrorResponse.email[0].code))
                                    mView?.showAuthError(listOf(apiErrorResponse.email[0].code), 2)
                            }
                        }
                        // The animation is stopped after the outcome is shown, and only while a
                        // view is attached.
                        mView?.showLoginAnimation(false)
                    }
                }

            })
        }else
            mView?.showLoginError(100, 0)
    }

    /**
     * Mail sign-in. Only a 2xx response with status 200 stores the user. This path always logs a
     * login, never a sign-up, and also runs the offline-activation check.
     */
    override fun signIn(payload: APISignUpPayload) {
        if(isNetworkAvailable()){
            mView?.showLoginAnimation(true)

            forceInvalidateJWT()
            //Sign in manually with mail
            mService.signInV2(payload).enqueue(object : Callback<APISignUpResponse>{

                override fun onFailure(call: Call<APISignUpResponse>, throwable: Throwable) {
                    if(mView != null){
                        mView?.showLoginAnimation(false)
                        if(throwable is IOException){
                            mView?.showLoginError(100, 0)
                        }else
                            mView?.showLoginError(300, 1)
                    }
                }

                override fun onResponse(call: Call<APISignUpResponse>, response: Response<APISignUpResponse>) {

                    if(response.isSuccessful){
                        when(response.code()){
                            200 -> {
                                mAccountUtils.invalidateAuthToken()
                                mAccountUtils.setAuthenticationProvider("username")

                                val user = mAccountUtils.setUser(response.body())
                                persistUserInfo(user)

                                // The password from the payload is saved as the account password
                                // before the account prefs are written.
                                mAccountUtils.setAccountPassword(payload.password)
                                mAccountUtils.setUserAccountPrefs(user)

                                FirebaseAnalyticsTracker.getInstance().logLogin(ChannelAuthentication.MAIL)

                                logOfflineActivation()

                                if (user.isProfileComplete && user.isMonetizationEnable){
                                    fetchUserCatalogueQuota()
                                }

                                if(mView!=null){
                                    mView?.showLoginAnimation(false)
                                    mView?.onSuccessfulSign(user, false, false)
                                }
                            }
                            else -> {
                                if(mView != null){
                                    mView?.showLoginAnimation(false)
                                    mView?.showLoginError(300, 1)
                                }
                            }
                        }
                    }else {
                        // Error fields are checked in the order email, password, nonFieldErrors,
                        // and only the first non-null one is reported. Example: a body with both
                        // email and password errors shows only the email code, with showAuthError
                        // and 2. A password code goes to showAuthError with 4. A non-empty
                        // nonFieldErrors gives (300, 7) whatever its codes, and all three fields
                        // null gives (200, 6).
                        val apiErrorResponse = AuthErrorUtils.parseAuthError(response)
                        if(mView != null)
                            mView?.showLoginAnimation(false)

                        if (apiErrorResponse.email == null){
                            if(apiErrorResponse.password == null){
                                if(apiErrorResponse.nonFieldErrors == null)
                                    mView?.showLoginError(200, 6)
                                else if(apiErrorResponse.nonFieldErrors.size > 0)
                                    if(mView != null)
                                        mView?.showLoginError(300, 7)
                            }else{
                                if(apiErrorResponse.password!!.size > 0 && mView!= null
                                        && !TextUtils.isEmpty(apiErrorResponse.password[0].code))
                                            mView?.showAuthError(listOf(apiErrorResponse.password!![0].code), 4)
                            }
                        }else{

                            if(apiErrorResponse.email!!.size > 0 && mView!= null
                                    && !TextUtils.isEmpty(apiErrorResponse.email[0].code))
                                mView?.showAuthError(listOf(apiErrorResponse.email[0].code), 2)
                        }

                    }
                }

            })
        }else
            mView?.showLoginError(100, 0)
    }

    /**
     * Mail sign-up. validateEmail calls it with showLoading false because its verification
     * callback shows the animation itself. Success requires status 201, unlike the 200 of sign-in.
     * The user is stored the same way, but password1 is saved as the account password and a
     * sign-up event is logged.
     */
    override fun signUp(payload: APISignUpPayload, showLoading: Boolean) {
        if(isNetworkAvailable()){
            if(showLoading)
                mView?.showLoginAnimation(showLoading)

            forceInvalidateJWT()

            mService.signUpV2(payload).enqueue(object : Callback<APISignUpResponse>{

                override fun onFailure(call: Call<APISignUpResponse>, throwable: Throwable) {
                    if(mView != null){
                        mView?.showLoginAnimation(false)
                        if(throwable is IOException){
                            mView?.showLoginError(100, 0)
                        }else
                            mView?.showLoginError(300, 1)
                    }
                }

                override fun onResponse(call: Call<APISignUpResponse>, response: Response<APISignUpResponse>) {

                    if(response.isSuccessful){
                        when(response.code()){
                            201 -> {
                                mAccountUtils.invalidateAuthToken()
                                mAccountUtils.setAuthenticationProvider("username")

                                val user = mAccountUtils.setUser(response.body())
                                persistUserInfo(user)
                                mAccountUtils.setUserAccountPrefs(user)
                                mAccountUtils.setAccountPassword(payload.password1)

                                FirebaseAnalyticsTracker.getInstance().logSignUpEvent("username")

                                logOfflineActivation()

                                if (user.isProfileComplete && user.isMonetizationEnable){
                                    fetchUserCatalogueQuota()
                                }

                                if(mView!=null){
                                    mView?.showLoginAnimation(false)
                                    // Only this path passes true as the third argument; every
                                    // other successful sign passes false.
                                    mView?.onSuccessfulSign(user, false, true)

                                }
                            }
                            else -> {
                                if(mView != null){
                                    mView?.showLoginAnimation(false)
                                    mView?.showLoginError(300, 1)
                                }
                            }
                        }
                    }else {
                        val apiErrorResponse = AuthErrorUtils.parseAuthError(response)
                        if(mView != null)
                            mView?.showLoginAnimation(false)

                        // Error fields are checked in the order email, password1, username,
                        // nonFieldErrors. Email codes go to showAuthError with 2 and username
                        // codes with 5. A non-empty nonFieldErrors gives (300, 7), and all four
                        // fields null gives (200, 6).
                        if (apiErrorResponse.email == null){
                            if(apiErrorResponse.password1 == null){
                                if(apiErrorResponse.username == null){
                                    if(apiErrorResponse.nonFieldErrors == null){
                                        mView?.showLoginError(200, 6)
                                    } else if(apiErrorResponse.nonFieldErrors.size > 0)
                                        if(mView!=null)
                                            mView?.showLoginError(300, 7)
                                }else{
                                    if(apiErrorResponse.username!!.size > 0 && mView != null
                                            && !TextUtils.isEmpty(apiErrorResponse.username[0].code))
                                                mView?.showAuthError(listOf(apiErrorResponse.username[0].code), 5)
                                }
                            }else{
                                // password1 is the only field whose codes can all be shown. One
                                // entry with a code sends that code, and two or more entries send
                                // every code in list order, each with 3. Example: two entries
                                // produce a two-code list. A single entry with an empty code shows
                                // nothing.
                                if(apiErrorResponse.password1!!.size > 0 && mView!= null){
                                    if(apiErrorResponse.password1.size == 1
                                            && !TextUtils.isEmpty(apiErrorResponse.password1[0].code))
                                                mView?.showAuthError(listOf(apiErrorResponse.password1[0].code), 3)
                                    else if(apiErrorResponse.password1.size > 1){
                                        val codes = ArrayList<String>()
                                        for (result in apiErrorResponse.password1){
                                            codes.add(result.code)
                                        }
                                        mView?.showAuthError(codes, 3)
                                    }
                                }

                            }
                        }else{

                            if(apiErrorResponse.email!!.size > 0 && mView!= null
                                    && !TextUtils.isEmpty(apiErrorResponse.email[0].code))
                                mView?.showAuthError(listOf(apiErrorResponse.email[0].code), 2)
                        }
                    }
                }
            })
        }else
            mView?.showLoginError(100, 0)
    }

    /**
     * Cancels the coroutine job and detaches the view. The job is a val and is never recreated, so
     * fetchUserCatalogueQuota stays inert for this instance even after registerView attaches a new
     * view. Calls already enqueued with Retrofit are not cancelled, and they still store users.
     */
    override fun unregisterView() {
        job.cancel()
        mView = null
    }

    /**
     * Checks the address with a new DebounceRepository on each call, then continues into signUp
     * without a second loading animation. Sign-up goes ahead on a valid result, on
     * too-many-requests and on payment-required. Forbidden, invalid, unauthorized and failed
     * results only notify the view, and a network error shows (100, 0).
     */
    override fun validateEmail(payload: APISignUpPayload, debounceAPIKey: String) {
        val debounceRepository = DebounceRepository(mNetworkUtils, mDebounceService)

        val debounceCallback = object : DebounceRepositoryContract.DebounceCallback {
            override fun onMailVerificationStarted() {
                mView?.showLoginAnimation(true)
            }

            // Unlike the other two cases that go ahead, a valid email leads to signUp only while a
            // view is attached.
            override fun onEmailValid() {
                if(mView!=null){
                    mView?.onSuccessFullEmailValidation()
                    signUp(payload = payload, showLoading = false)
                }

            }

            override fun onRequestForbiddenError() {
                mView?.onEmailNotVerified()
            }

            override fun onEmailNotValid() {
                mView?.onFailedEmailValidation()
            }

            override fun onUnauthorizedError() {
                mView?.onEmailVerificationError()
            }

            // A rate-limited check is treated as passed, and signUp runs even with no view
            // attached.
            override fun onTooManyRequestError() {
                if(mView!=null){
                    mView?.onSuccessFullEmailValidation()
                }
                signUp(payload = payload, showLoading = false)
            }

            override fun onNetworkError(repoStatus: Int) {
                mView?.showLoginError(100, 0)
            }

            // Also treated as passed. The error message is recorded as a non-fatal exception after
            // signUp has been enqueued.
            override fun onPaymentRequiredError(errorMessage: String) {
                if(mView!=null){
                    mView?.onSuccessFullEmailValidation()
                }
                signUp(payload = payload, showLoading = false)
                CrashlyticsEvent.logNonFatalException(Throwable(errorMessage))

            }

            override fun onEmailVerificationFailed() {
                mView?.onFailedEmailValidation()
            }
        }

        // Checks payload.email. The outcome arrives through the callback above, which may call
        // signUp with this same payload.
        debounceRepository.validateEmail(payload.email, debounceCallback)

    }

}
