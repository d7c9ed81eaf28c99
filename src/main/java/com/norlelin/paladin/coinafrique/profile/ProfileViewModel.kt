/*
 * Turns the profile screen's repository callbacks into LiveData and into calls on a contract View.
 * User loads post a UserAccessor to one stream. Follow, unfollow and email updates post Resource
 * states to their own streams. Activation status reaches one single-shot stream from two sources:
 * a coroutine that loads the private user, and an observer attached to the subscription checker's
 * observable. The observer field is shared state. subscribePollSubscription replaces any earlier
 * observer, and stopObservePolling detaches it.
 */
package com.norlelin.paladin.coinafrique.profile

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.paidsubscription.PaidSubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.SubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.paid_subscription.service.StatusSubscriptionChecker
import com.norlelin.paladin.coinafrique.utils.Event
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ProfileViewModel(private val accountUtils: IAccountUtils, private val mUsersRepository: UsersRepositoryInt,
                       private val mSubscriptionRepository: SubscriptionRepositoryInt,
                       private val mPaidSubscriptionRepository: PaidSubscriptionRepositoryInt,
                       private val subscriptionChecker: StatusSubscriptionChecker)
    : ViewModel(),
    ProfileContract.UserActionList {

    /**
     * Read by isLoadingAds; loadUserAds sets it to true.
     */
    private var mIsLoadingAds: Boolean = false

    /**
     * Evaluated once when the view model is built, so later changes to trasactionToVerify are not
     * seen here.
     */
    val transactionRef: String = accountUtils.trasactionToVerify

    /**
     * Holds the exact instance attached to subscriptionChecker.observable, so stopObservePolling
     * can remove that one observer; null while none is attached.
     */
    var observer: Observer<Event<IAccountUtils.SubscriptionStatus>>?=null

    /**
     * userLoaded is true only when fetchPrivateUser succeeded; proIsNeeded comes from the loaded
     * user's pending pro-profile activation flag.
     */
    data class ActivationStatus(val vastatus: IAccountUtils.SubscriptionStatus, val proIsNeeded: Boolean, val userLoaded: Boolean)

    private val userAvailableLiveDataMutable = MutableLiveData<UserAccessor>()
    private val updateEmailLiveDataMutable = MutableLiveData<Resource<UserAccessor>>()
    private val updateFollowLiveDataMutable = MutableLiveData<Resource<Int>>()
    private val updateUnfollowLiveDataMutable = MutableLiveData<Resource<String>>()

    /**
     * Both loadUserWithSuscription and the polling observer post into this one stream, so the UI
     * sees whichever result arrives.
     */
    private val _subscriptionCheckerLoadUser = SingleLiveEvent<ActivationStatus>()

    val userAvailableLiveData: LiveData<UserAccessor>
        get() = userAvailableLiveDataMutable

    val updateEmailLiveData: LiveData<Resource<UserAccessor>>
        get() = updateEmailLiveDataMutable

    val updateFollowLiveData: LiveData<Resource<Int>>
        get() = updateFollowLiveDataMutable

    val updateUnfollowLiveData: LiveData<Resource<String>>
        get() = updateUnfollowLiveDataMutable

    val subscriptionCheckerLoadUser: LiveData<ActivationStatus>
        get() {
            // Logs the stream's identity on every read, which lets the log show that callers and
            // the polling observer share one instance.
            Log.i(TAG, " getSubscriptionCheckerLoadUser Reference livedata $_subscriptionCheckerLoadUser")
            return _subscriptionCheckerLoadUser
        }

    /**
     * Only success refreshes with true; activation failure, network failure and unknown user all
     * pass false, so the view cannot tell them apart.
     */
    override fun activateEmailAccount(userId: String, encodedData: String, mView: ProfileContract.View) {

        mUsersRepository.validateUserAccount(userId, encodedData, object : UsersRepositoryInt.EmailAccountActivationCallback {
            override fun onActivationSuccess() {
                mView.refreshProfileUI(true)
            }

            override fun onActivationFailure() {
                mView.refreshProfileUI(false)
            }

            override fun onNetworkFailure() {
                mView.refreshProfileUI(false)
            }

            override fun onUserNotFound() {
                mView.refreshProfileUI(false)
            }

        })
    }

    /**
     * On status 0 the list is scanned for an entry whose id equals userId, e.g. ids [a, b] with
     * userId b gives true. Statuses 100, 200 and 300 disable following, and any other status
     * leaves the view unchanged.
     */
    override fun checkSubscription(token: String, userId: String, mView: ProfileContract.View) {
        mSubscriptionRepository.subscriptionList(userId) { status, value ->
            // status 0 means the list was loaded
            when (status) {
                0 -> {
                    var update = false
                    for (sub in value) {
                        if (sub.id == userId) {
                            update = true
                        }
                    }
                    mView.updateFollowingState(update)
                }
                100, 200, 300 -> {
                    mView.enableFollowing(false)
                }
            }
        }
    }




    /**
     * A failed load posts null, so observers of userAvailableLiveData must handle a null user.
     */
    override fun getLocalPrivateUser(userId: String) {
        val callback = object : UsersRepositoryInt.LoadUserCallback {
            override fun onUserLoaded(user: UserAccessor) {
                userAvailableLiveDataMutable.postValue(user)
            }

            override fun errorLoading(error: Int, repoStatus: Int) {
                userAvailableLiveDataMutable.postValue(null)
            }
        }
        mUsersRepository.getInitialPersistedUser(userId, callback)
    }

    /**
     * On error, null is posted only when refresh is false, so a failed refresh keeps the user
     * already shown. The refresh flag is cleared on both outcomes. A null userId starts no request
     * and posts nothing.
     */
    override fun getUserInfo(userId: String?, offset: Int, refresh: Boolean, mIsMe: Boolean) {

        val callback = object : UsersRepositoryInt.LoadUserCallback {

            override fun onUserLoaded(user: UserAccessor) {
                userAvailableLiveDataMutable.postValue(user)
                accountUtils.setRefreshPrivateProfile(false)
            }

            override fun errorLoading(error: Int, repoStatus: Int) {
                if (!refresh) {
                    userAvailableLiveDataMutable.postValue(null)
                }
                accountUtils.setRefreshPrivateProfile(false)
            }
        }


        if (mIsMe) {
            userId?.let { mUsersRepository.getPrivateProfile(it, refresh, callback) }

        } else {
            userId?.let { mUsersRepository.getPublicProfile(it, offset, refresh, callback) }

        }
    }

    /**
     * Wraps the callback API in a suspend call, so the repository must invoke exactly one callback
     * method once; resuming a second time throws IllegalStateException. It always requests with
     * refresh true, and success also posts the user to userAvailableLiveData.
     */
    suspend fun fetchPrivateUser(userId: String): UserAccessor = suspendCoroutine { continuation ->

        val callback = object : UsersRepositoryInt.LoadUserCallback {
            override fun onUserLoaded(user: UserAccessor) {
                userAvailableLiveDataMutable.postValue(user)
                continuation.resume(user)
                accountUtils.setRefreshPrivateProfile(false)
            }

            override fun errorLoading(error: Int, repoStatus: Int) {
                accountUtils.setRefreshPrivateProfile(false)
                CrashlyticsEvent.logNonFatalException(java.lang.Exception("User not found or null, id: $userId with error:$error and repoStatus $repoStatus"))
                continuation.resumeWithException(Exception("User not found or null"))
            }

        }

        mUsersRepository.getPrivateProfile(userId, true, callback)
    }


    override fun isLoadingAds(): Boolean {
        return mIsLoadingAds
    }

    /**
     * Only raises the loading flag; no request is made here.
     */
    override fun loadUserAds(userId: String, isOnUserAdsTab: Boolean, refresh: Boolean) {

        mIsLoadingAds = true

    }

       fun loadUserWithSuscription(userId: String?) {
           // Runs on the IO dispatcher. A null userId makes the !! throw, and the catch turns that
           // into ACTIVATION_ERROR as well.
           viewModelScope.launch(Dispatchers.IO) {
               try {
                   val user = fetchPrivateUser(userId!!)
                   val status = IAccountUtils.SubscriptionStatus.ACTIVATION_SUCCESS
                   // Example: a loaded user whose pending flag is true yields
                   // ActivationStatus(ACTIVATION_SUCCESS, true, true). A failure yields
                   // (ACTIVATION_ERROR, false, false).
                   val proIsNeeded = user?.subscription?.feature_proprofile_activation_is_pending ?: false
                   _subscriptionCheckerLoadUser.postValue(ActivationStatus(status, proIsNeeded, true))
               } catch (ex: Exception) {
                   val  status = IAccountUtils.SubscriptionStatus.ACTIVATION_ERROR
                   _subscriptionCheckerLoadUser.postValue(ActivationStatus(status, false, false ))
               }
        }
    }


    /**
     * With no observer attached, the observable is left untouched and the field simply stays null.
     */
    fun stopObservePolling(){

        observer?.let {
            subscriptionChecker.observable.removeObserver(it)
        }

        observer = null
    }

    override fun subscribe(userId: String) {
        // Loading is posted before the request, so the UI can show progress. Status 0 posts the
        // returned value, and any other status posts error(-1).
        updateFollowLiveDataMutable.postValue(Resource.loading())
        mSubscriptionRepository.subscribe(userId){status ,value->
            if (status == 0) {
                updateFollowLiveDataMutable.postValue(Resource.success(value))
            } else {
                updateFollowLiveDataMutable.postValue(Resource.error(-1))
            }
        }
    }

    fun subscribePollSubscription(lifecycleOwner: LifecycleOwner) {

        // Detaching first keeps repeated calls from stacking observers on the checker's
        // observable.
        stopObservePolling()


        observer = Observer<Event<IAccountUtils.SubscriptionStatus>> { event ->
            Log.i(TAG, "Obsever Reference livedata $_subscriptionCheckerLoadUser")
            // Only content not already handled is forwarded, so a replayed event is not re-posted.
            // Polled statuses always carry proIsNeeded and userLoaded false.
            event.getContentIfNotHandled()?.let {
                _subscriptionCheckerLoadUser.postValue(ActivationStatus(it,  false, false))
            }
        }

        // Bound to lifecycleOwner, so LiveData also drops this observer when that owner is
        // destroyed.
        subscriptionChecker.observable.observe(lifecycleOwner, observer!!)

    }

    override fun unsubscribe(token: String, userId: String) {
        updateUnfollowLiveDataMutable.postValue(Resource.loading())
        mSubscriptionRepository.unsubscribe(userId){status, _ ->
            if (status == 0) {
                // Success carries the userId that was unfollowed, not a repository value, so the
                // UI can tell which entry to remove.
                updateUnfollowLiveDataMutable.postValue(Resource.success(userId))
            } else {
                updateUnfollowLiveDataMutable.postValue(Resource.error(-1))
            }
        }
    }

    override fun updateEmail(payload: APISignUpPayload) {

        mUsersRepository.updateProfile(payload,object : UsersRepositoryInt.UpdateUserInfoCallback{

            override fun onUserUpdated(user: UserAccessor, migrateAlertEmail: Boolean) {
                updateEmailLiveDataMutable.postValue(Resource.success(user))
            }

            override fun errorUpdatingUser(repoStatus: Int) {
                // Unlike the follow paths, which always use -1, the repository's own status is
                // passed through here.
                updateEmailLiveDataMutable.postValue(Resource.error(repoStatus))
            }
        })
    }


    companion object {
        /**
         * Log tag shared by the logging in this class.
         */
        val TAG: String = ProfileViewModel::class.java.simpleName
    }
}
