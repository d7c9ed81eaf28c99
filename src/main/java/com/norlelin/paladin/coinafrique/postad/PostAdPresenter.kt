/*
 * Drives the post-ad screen as a ViewModel. It loads the signed-in user's profile, category data
 * and any ad being edited from repositories, and pushes the results to the held view. getUserInfo
 * caches the profile in currentUser. getLimitedCategory reads a catalogue item, reuses that cached
 * user, runs resolveUseCase to pick an LUseCase, and handleUserLoaded turns the choice into view
 * calls on the main scope. publishAd and editAd send the payload only when connectivity is
 * reported, and route repository status 0, 402 and any other status to success, pack purchase or
 * error. mainScope and ioScope share one Job, so unregisterView stops work in both.
 */
package com.norlelin.paladin.coinafrique.postad

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.data.LimitedCategoryRepoInt
import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryWithState
import com.norlelin.paladin.coinafrique.data.entity.QuotaType
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.service.SilentLoginIntentService
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils

import io.reactivex.Observable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PostAdPresenter(

    private val mAdsRepository: AdsRepositoryInt,
    private val mCategoriesRepository: CategoriesRepositoryInt,
    internal val mAccountUtils: IAccountUtils,
    private val networkUtils: INetworkUtils,
    private val mUsersRepository: UsersRepositoryInt,
    internal  val limitedCategoryRepoInt: LimitedCategoryRepoInt,
    private var mView: PostAdContract.View

) : ViewModel(), PostAdContract.UserActionList {


    /**
     * Parent of both custom scopes. Cancelling it in unregisterView stops every coroutine started
     * through mainScope or ioScope, but not work launched in viewModelScope.
     */
    private val job = Job()
    /**
     * Used to hand view updates back to the main dispatcher from background work and repository
     * callbacks.
     */
    internal val mainScope = CoroutineScope(job + Dispatchers.Main)
    /**
     * Runs catalogue fetches, state updates and catalogue removal off the main thread.
     */
    internal val ioScope = CoroutineScope(job + Dispatchers.IO)

    /**
     * Set only when getAd receives a non-null ad, so it stays null while posting a new ad.
     */
    private var currentAd: AdAccessor? = null
    /**
     * Set only by getUserInfo and never cleared here, so fetchUserIfNecessary keeps returning this
     * instance once it exists, without reloading the profile.
     */
    private var currentUser: UserAccessor? = null


    /**
     * Resolve which UI case to display to user
     **/
    private  fun resolveUseCase(user: UserAccessor, catalogItem: LimitedCategoryWithState?): LUseCase {
        // A null migration flag counts as not migrated.
        val migratedToMonetization =  mAccountUtils.isUserMigratedPaidSubscription ?: false
        val paidActive = mAccountUtils.isPaidSubscriptionActive
        val monetEnabled = mAccountUtils.isPaidSubscriptionEnabled

        // Null when there is no catalogue item. With monetisation and subscriptions both on, a
        // null type fails the Monthly check and falls into the L10/L11 branch.
        val quotaType =  catalogItem?.quotaType

        val countryMonet =  mAccountUtils.isUserMonetizationEnable
        // Missing catalogue values default to 0, so without an item the quota check fails and the
        // credit check passes for any credit of 0 or more.
        val quotaRemaining =  catalogItem?.remainingQuota ?: 0
        val costInCredit =  catalogItem?.costInCredits ?: 0
        val userCredit =  user.credit

        // Example: in a monetised country with subscriptions disabled, remaining quota 0 and cost
        // 5, a user with 3 credits gets L4. With 5 credits the result is L3, because the
        // comparison is >=.
        var useCase : LUseCase =  LUseCase.L1

        // Fully Free Mode
        if (!countryMonet){
            useCase =  LUseCase.L1
        }else if (!monetEnabled){
            // Subscription disabled
            if(quotaRemaining > 0){
                useCase =  LUseCase.L2
            }
            else{
                // Paying mode
                if(userCredit >= costInCredit){
                    useCase =  LUseCase.L3
                }else{
                    useCase =  LUseCase.L4
                }
            }
        }else{
            // Subscription enabled
            if(quotaType == QuotaType.Monthly){
                if(quotaRemaining > 0){
                    // Sub with quota enabled
                    useCase =  LUseCase.L5

                }
                else if(!migratedToMonetization){
                    // Not migrated and No migrated Subscription
                    if(userCredit >= costInCredit){
                        // Not migrated with enough credit to purchase extra quota
                        useCase =  LUseCase.L6

                    }else{
                        // Not migrated with no enough credit to purchase extra quota
                        useCase =  LUseCase.L7
                    }
                }
                else if(!paidActive){
                    // User Subscription expired or no paid Sub
                    useCase =  LUseCase.L8
                }
                else{
                    // User Subscription is not expired and quota not available
                    useCase =  LUseCase.L9
                }
            }
            else{
                // quota type is not monthly
                if(quotaRemaining > 0){
                    useCase =  LUseCase.L10
                }else{
                    useCase =  LUseCase.L11
                }
            }

        }

        return useCase

    }

    /**
     * Calls back with the cached user when present, otherwise loads the private profile and passes
     * a load error on as null. A freshly loaded user is not stored in currentUser, so each call
     * without a cache goes to the repository again.
     */
    private fun fetchUserIfNecessary(callback: (UserAccessor?) -> Unit) {
        currentUser?.let{callback(it)} ?: run {
            val uId = mAccountUtils.userId
            mUsersRepository.getPrivateProfile(uId, false, object : UsersRepositoryInt.LoadUserCallback {
                override fun onUserLoaded(user: UserAccessor) {
                    callback(user)
                }

                override fun errorLoading(repoError: Int, repoStatus: Int) {
                    callback(null)
                }
            })
        }
    }



    /**
     * A null user means the profile could not be loaded and shows the network error. Otherwise the
     * use case is resolved on the calling thread and only the view calls move to the main scope.
     */
    private fun handleUserLoaded(user: UserAccessor?, limitedCatalogItem: LimitedCategoryWithState?) {
        if (user == null) {
            mainScope.launch {
                mView.onNetWorkError()
            }
        } else {
            val useCase = resolveUseCase(user, limitedCatalogItem)
            Log.e("PostAdFlow", "Use case is: $useCase")

            mainScope.launch {
                // Without a catalogue item every use case collapses to displayUseCaseL1, whatever
                // resolveUseCase returned.
                limitedCatalogItem?.let{catalogItemL ->
                    when(useCase){

                        LUseCase.L1 ->  {
                            mView.displayUseCaseL1()
                        }

                        LUseCase.L2 ->  {
                            mView.displayUseCaseL2(catalogItemL.remainingQuota)
                        }

                        LUseCase.L3 ->  {
                            mView.displayUseCaseL3(catalogItemL.costInCredits)
                        }

                        LUseCase.L4 ->  {
                            // Argument order differs between view methods: L4 takes cost, days
                            // until reset, then max quota, while L7 and L8 take max quota before
                            // days. A null reset count is passed as 0.
                            mView.displayUseCaseL4(
                                catalogItemL.costInCredits,
                                catalogItemL.daysUntilReset ?: 0,
                                catalogItemL.maxQuota
                            )
                        }

                        LUseCase.L5 ->  {
                            mView.displayUseCaseL5(catalogItemL.remainingQuota)
                        }

                        LUseCase.L6 ->  {
                            mView.displayUseCaseL6(catalogItemL.costInCredits, catalogItemL.daysUntilReset ?: 0)
                        }
                        LUseCase.L7 ->  {
                            // L7 first shows the posting-not-allowed notice, then the L7 state,
                            // both with the subscription vertical, which is null when the user has
                            // no subscription.
                            mView.displayPostingNotAllowed(user.subscription?.vertical)

                            mView.displayUseCaseL7(
                                catalogItemL.costInCredits,
                                catalogItemL.maxQuota,
                                catalogItemL.daysUntilReset ?: 0,
                                user.subscription?.vertical
                            )
                        }

                        LUseCase.L8 ->  {
                            // Only an explicit true counts as expired. A missing subscription or
                            // expiration leaves isExpired false, so the vertical is passed, and it
                            // is itself null when the subscription is missing.
                            val isExpired = (user.subscription?.expiration?.is_expired_after_time_window == true)

                            // An expired subscription hides the vertical from both the dialog and
                            // the L8 state.
                            val companyName = if(!isExpired){
                                user.subscription?.vertical
                            }else {
                                null
                            }

                            mView.displayPostMonthlyOverDialog(
                                catalogItemL.costInCredits,
                                catalogItemL.maxQuota,
                                companyName
                            )

                            mView.displayUseCaseL8(
                                catalogItemL.costInCredits,
                                catalogItemL.maxQuota,
                                catalogItemL.daysUntilReset ?: 0,
                                companyName
                            )
                        }

                        LUseCase.L9 ->  {

                            // The three boolean literals are fixed for this case; only migration
                            // status, cost, max quota and vertical vary with the user and item.
                            mView.displayLimitedCategoryMonthlyQuotaOverDialog(
                                true,
                                user.isMigratedSubscriptions,
                                catalogItemL.costInCredits,
                                catalogItemL.maxQuota,
                                false,
                                false,
                                true,
                                user.subscription?.vertical
                            )

                            mView.displayUseCaseL9(
                                catalogItemL.costInCredits,
                                catalogItemL.maxQuota,
                                user.subscription?.vertical
                            )
                        }

                        LUseCase.L10 ->  {
                            mView.displayUseCaseL10(catalogItemL.remainingQuota)

                        }

                        LUseCase.L11 ->  {

                            // L11 shows the pack-over dialog before the L11 state, with the same
                            // cost, max quota and vertical.
                            mView.displayPostAdsPackOverDialog(
                                catalogItemL.costInCredits,
                                catalogItemL.maxQuota,
                                user.subscription?.vertical
                            )

                            mView.displayUseCaseL11(
                                catalogItemL.costInCredits,
                                catalogItemL.maxQuota,
                                user.subscription?.vertical
                            )
                        }

                        else -> {

                        }
                    }
                } ?: run {
                    mView.displayUseCaseL1()
                }
            }

        }
    }


    override fun registerView(view: PostAdContract.View) {

    }

    /**
     * Cancels the shared Job. Coroutines launched afterwards on mainScope or ioScope are cancelled
     * at once, because their parent job is already cancelled.
     */
    override fun unregisterView() {
        job.cancel()
    }

    /**
     * Caches the loaded profile before branching. An active user is shown, and a complete profile
     * also refreshes the paid catalogue in the background, where network failures are only logged.
     * An inactive user is logged out remotely, then locally.
     */
    override fun getUserInfo(isEditing: Boolean) {

        mAccountUtils?.let {
            val userId = it.userId
            mUsersRepository.getPrivateProfile(userId, false, object : UsersRepositoryInt.LoadUserCallback {

                override fun onUserLoaded(user: UserAccessor) {

                    currentUser = user

                    if (user.isActiveUser) {
                        mView.onUserInfoAvailable(user, isEditing)

                        if(user.isProfileComplete){
                            ioScope.launch {
                                try{
                                    limitedCategoryRepoInt.fetchPaidCatalogue()
                                } catch(e: InternetErrorException){
                                    LogUtils.LOGE(TAG, "No network")
                                }
                            }
                        }

                    } else {
                        // Both outcomes end in logOutLocally, so a failed remote logout still
                        // clears the local session and forces the view out.
                        mUsersRepository.logOutUser(object : UsersRepositoryInt.LogOutCallback {
                            override fun onUserLoggedOut() {
                                logOutLocally()
                            }

                            override fun onLogOutFailure() {
                                logOutLocally()
                            }

                        })
                    }

                }

                // A load failure leaves currentUser as it was and shows a network error.
                override fun errorLoading(repoError: Int, repoStatus: Int) {
                    mainScope.launch {
                        mView.onNetWorkError()
                    }
                }
            })
        }
    }

    /**
     * Sets the logout status and signs out, then either restarts a silent login for facebook or
     * google providers or clears the provider. It then wipes the local catalogue and tells the
     * view to log out. The provider is read after signOut.
     */
    private fun logOutLocally() {
        mAccountUtils.setLogOutStatus(1)
        mAccountUtils.signOut()

        if(mAccountUtils.authenticationProvider == "facebook" || mAccountUtils.authenticationProvider == "google"){
            SilentLoginIntentService.startSilentLogin(
                CoinAfriqueApplication.instance.context,
                mAccountUtils.authenticationProvider,
                true,
                false
            )
        }else{
            mAccountUtils.setAuthenticationProvider(null)
        }
        // Catalogue removal runs in a child coroutine on ioScope, so forceLogOutUser is called
        // without waiting for it to finish.
        ioScope.launch {
            launch {
                limitedCategoryRepoInt.removeAllCatalogue()
            }
        }

        mView.forceLogOutUser()

    }

    /**
     * Asks for at most one address and emits its locality, which may be null. Any exception,
     * including get(0) on an empty result list, becomes an error Observable instead of
     * propagating.
     */
    override fun getCityName(geocoder: Geocoder, location: Location): Observable<String?> {
        return try {
            val addresses: List<Address>? =
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            val cityName: String? = addresses?.get(0)?.locality
            Observable.just(cityName)
        } catch (e: Exception) {
            e.printStackTrace()
            Observable.error { Throwable() }
        }
    }

        /**
         * Both category lookups forward the repository result to the same view method, so the view
         * handles a chosen and a default category alike.
         */
        override fun getCategory(categoryId: String) {
            mCategoriesRepository.getSingleCategory(categoryId) { category ->
                mView.onCategoryInfoAvailable(category)
            }
        }

        override fun getDefaultCategory(adType: Int) {
            mCategoriesRepository.getDefaultCategory(adType) { category ->
                mView.onCategoryInfoAvailable(category)
            }
        }

        /**
         * Loading is shown until the repository answers. A null ad only hides the loader and
         * leaves currentAd unchanged.
         */
        override fun getAd(adId: Int, refresh: Boolean) {
            mView.showLoadingMode(true)
            mAdsRepository.getAd(adId, true, false, refresh, object : AdsRepositoryInt.GetAdCallback{
                override fun onAdLoaded(ad: AdAccessor?) {
                    mView.showLoadingMode(false)
                    if (ad != null) {
                        currentAd = ad
                        mView.onAdInfoAvailable(ad)
                    }
                }
            })

        }


        /**
         * Progress is shown before the update and hidden on both success and failure, before the
         * view is told the outcome.
         */
        override fun updateUserInfo(info: APISignUpPayload) {

            mView.showPostingUserInfoProgress(true)

            mUsersRepository.updateProfile(info, object : UsersRepositoryInt.UpdateUserInfoCallback {
                override fun onUserUpdated(
                    user: UserAccessor,
                    migrateAlertEmail: Boolean
                ) {

                    mView.showPostingUserInfoProgress(false)
                    mView.successfulUpdatingUserInfo(user)

                }

                override fun errorUpdatingUser(repoStatus: Int) {
                    mView.showPostingUserInfoProgress(false)

                    mView.errorUpdatingUserInfo(repoStatus)

                }
            })

        }




    /**
     * Fire-and-forget update on ioScope. Callers get no result, and it does not run if the view
     * was unregistered before it started.
     */
    override fun setLimitedCategoryState(catId: Int) {


        ioScope.launch {
            limitedCategoryRepoInt.updateCatalogueState(catId)
        }
    }

    /**
     * Connectivity is checked once, up front, and the account's country code is written into the
     * payload before sending. Status 0 shows success and re-fetches the paid catalogue. Status 402
     * asks the view to offer a pack purchase. Any other status reports a posting error with the
     * repository's error code.
     */
    override fun publishAd(payload: APIPublishAdPayload) {

        if (networkUtils.checkConnectivity()) {

            mView.showPostingAdAnimation(true)

            payload.pays = mAccountUtils.countryCodeName

            // Runs in viewModelScope rather than under the shared Job, so unregisterView does not
            // cancel a post that is already in flight.
            viewModelScope.launch(Dispatchers.IO) {

                mAdsRepository.createAd(payload, object : AdsRepositoryInt.LoadAdCallback {
                    override fun onAdLoaded(ad: AdAccessor?, error: Int, repoStatus: Int) {
                        mView.showPostingAdAnimation(false)
                        if (repoStatus == 0) {

                            mView.onSuccessfulPosting(ad)

                            ioScope.launch {
                                try{
                                    limitedCategoryRepoInt.fetchPaidCatalogue()
                                } catch(e: InternetErrorException){
                                    LogUtils.LOGE(TAG, "No network")
                                }
                            }

                        } else if(repoStatus == 402){

                            mView.showPackPurchaseDialog( )

                        }else{
                            mView.errorPosting("Posting Error", error)
                        }
                    }
                })

            }

        } else {
            mView.onNetWorkError()
        }
    }

    /**
     * Same status handling as publishAd, but the payload's country field is left as the caller set
     * it.
     */
    override fun editAd(payload: APIPublishAdPayload) {

        if (networkUtils.checkConnectivity()) {

            mView.showPostingAdAnimation(true)

            viewModelScope.launch(Dispatchers.IO) {


                mAdsRepository.editAd(payload, object : AdsRepositoryInt.LoadAdCallback {
                    override fun onAdLoaded(ad: AdAccessor?, error: Int, repoStatus: Int) {
                        mView.showPostingAdAnimation(false)

                        if (repoStatus == 0) {

                            mView.onSuccessfulPosting(ad)

                            ioScope.launch {
                                try{
                                    limitedCategoryRepoInt.fetchPaidCatalogue()
                                } catch(e: InternetErrorException){
                                    LogUtils.LOGE(TAG, "No network")
                                }
                            }
                        } else if(repoStatus == 402){

                            mView.showPackPurchaseDialog( )


                        }else{
                            mView.errorPosting("Posting Error", error)
                        }
                    }
                })

            }

        } else {
            mView.onNetWorkError()
        }
    }


    /**
     * Reads the catalogue item on ioScope, then resolves the user. An exception thrown while
     * reading the item, or while starting the user lookup, is shown as a network error. Example: a
     * cached user with 10 credits and an item with quota 0 and cost 4, in a monetised country with
     * subscriptions disabled, leads to displayUseCaseL3(4).
     */
    override fun getLimitedCategory(catId: Int) {

        ioScope.launch {

            try{
                val limitedCatalogItem = limitedCategoryRepoInt.getCatalogueItem(catId)
                fetchUserIfNecessary { user ->
                    handleUserLoaded(user, limitedCatalogItem)

                }
            }catch(e: Exception){
                mainScope.launch {
                    mView.onNetWorkError()
                }
            }

        }
    }

    /**
     * Reruns the full use-case resolution for the category, rebuilding the view state from the
     * current catalogue item and cached user.
     */
    override fun onPackPhotoChanged(catId: Int) {
        getLimitedCategory (catId)
    }


}
