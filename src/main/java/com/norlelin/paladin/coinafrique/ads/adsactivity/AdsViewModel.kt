/*
 * Runs the ads screen's account, token and remote-config checks and reports the results to the
 * activity as LiveData events. Account values such as user id, tokens and log-out status are read
 * once from IAccountUtils when the model is built. initialize works on an IO coroutine: it checks
 * the forced-update version and posts whether the intro must run. registerAndCheckTokens sends the
 * FCM token and Facebook id to the server and may start a silent log-out. The tab and profile
 * hooks post an authentication request when nobody is signed in.
 */
package com.norlelin.paladin.coinafrique.ads.adsactivity

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import com.norlelin.paladin.coinafrique.fcm.ServerUtilities
import com.norlelin.paladin.coinafrique.service.SilentLogOutIntentService
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import com.norlelin.paladin.coinafrique.utils.SingleLiveEvent
import com.norlelin.paladin.coinafrique.utils.UserProfileUtilities
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdsViewModel(
    val mAccountUtils: IAccountUtils,
    val executors: AppExecutors
) : ViewModel() {
    val TAG = AdsViewModel::class.java.canonicalName
    /**
     * Every event is sent with postValue, so it can be fired from the IO coroutine and from the
     * network executor thread.
     */
    private val onAppLockLiveData: MutableLiveData<Boolean> = SingleLiveEvent()
    private val onUpdateAppLiveData: MutableLiveData<Boolean> = SingleLiveEvent()
    private val onExpiredSubscriptionLiveData: MutableLiveData<Boolean> = SingleLiveEvent()
    private val onNeedLaunchIntroLiveData: MutableLiveData<Boolean> = SingleLiveEvent()
    private val onNeedAuthenticationLiveData: MutableLiveData<Boolean> = SingleLiveEvent()
    private val onProfileAuthenticatedLiveData: MutableLiveData<Boolean> = SingleLiveEvent()
    private val onLinkPaymentLoggedUserAttentionData: MutableLiveData<Boolean> = SingleLiveEvent()
    /**
     * These are snapshots taken at construction, so methods that use logOutStatus, facebookUserId
     * or jwToken later do not see account changes made since then.
     */
    val isMissingClaim: Boolean = mAccountUtils.getIsMissingClaim()
    val isUserProfileComplete: Boolean = mAccountUtils.isUserProfileComplete()
    var authenticationProvider: String = mAccountUtils.getAuthenticationProvider()
    val userId = mAccountUtils.getUserId()
    val countryCodeName = mAccountUtils.getCountryCodeName()
    val logOutStatus: Int = mAccountUtils.getLogOutStatus()
    /**
     * Stays null until _initRemoteConfig has run; while it is null, onLinkUpdate posts nothing.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    val facebookUserId = mAccountUtils.getFacebookUserId()
    val jwToken = mAccountUtils.getJWToken()
    val authToken = mAccountUtils.getAuthToken()
    var refreshHomeTab: Boolean = false
    var refreshPrivateProfile: Boolean = false

    /**
     * Only a signed-in user whose stored log-out status is 0 starts the background silent log-out
     * service.
     */
    private fun silentLogOutIfNeeded() {
        if (isAuthenticated()) {
            if (logOutStatus == 0) {
                SilentLogOutIntentService.startSilentLogOut(CoinAfriqueApplication.instance)
            }
        }
    }

    private fun syncTokens() {
        if (isAuthenticated()) {
            fetchFcmToken()
            uploadFacebookUserId()
        }
    }

    /**
     * The token arrives asynchronously, and the success listener runs on the network executor, so
     * the server registration happens off the main thread. No failure listener is added, so a
     * failed fetch registers nothing.
     */
    private fun fetchFcmToken() {
        val fcmTokenTask = FirebaseMessaging.getInstance().token
        val networkExecutor = executors.networkIO()
        fcmTokenTask.addOnSuccessListener(
            networkExecutor
        ) { token -> registerFcmToken(token) }
    }

    private fun registerFcmToken(token: String?) {
        LogUtils.LOGD(AdsActivity.TAG, "FCM Token = $token")
        // A null or empty token is logged but not sent.
        if (!TextUtils.isEmpty(token)) {
            ServerUtilities.asyncRegister(CoinAfriqueApplication.instance, token)
        }
    }

    private fun uploadFacebookUserId() {
        // The preference flag limits this upload to one successful pass, and an empty Facebook id
        // skips the call. The profile update carries the JWT captured at construction.
        if (isAuthenticated() && !PrefsUtils.isFacebookIdUploaded()) {
            if (!TextUtils.isEmpty(facebookUserId)) {
                val user = User()
                user.facebookUserId = facebookUserId
                user.token = jwToken
                UserProfileUtilities.updateProfile(user)
            }
        }
    }

    /**
     * Fires for an active pro account without paid subscription when 0 to 6 days remain. For
     * example, 3 days passes, while 7 or -1 does not. The stored flag then prevents a second post.
     */
    fun _checkShowExpiringProSubscription() {
        // Don't shown modal on paid subscription.
        if (!mAccountUtils.isPaidSubscriptionEnabled()
            && mAccountUtils.isActiveProAccount()
            && mAccountUtils.daysRemainingForSubscription() > -1
            && mAccountUtils.daysRemainingForSubscription() < 7
        ) {
            if (!mAccountUtils.alreadyShownProExpiringDialog()) {
                onExpiredSubscriptionLiveData.postValue(true)
                mAccountUtils.setAlreadyShownProExpiringDialog(true)
            }
        }
    }

    /**
     * Compares the remote force_update_version with the fixed value 390 after parsing it as an
     * Int. A remote value of 400 posts the app-lock event, while 390 does not.
     */
    fun _initRemoteConfig() {
        val config = CoinAfriqueApplication.instance.remoteConfig
        remoteConfig = config
        if (remoteConfig != null) {
            if (!TextUtils.isEmpty(remoteConfig?.getString("force_update_version"))) {
                val currentVersion = 390
                val appStatus = remoteConfig?.getString("force_update_version")?.toInt()!!
                LogUtils.LOGE(TAG, "Update status $appStatus")
                if (currentVersion < appStatus) {
                    onAppLockLiveData.postValue(true)
                }
            }
        }
    }

    fun getOnAppLockLiveData(): LiveData<Boolean> = onAppLockLiveData

    fun getOnExpiredSubscriptionLiveData(): LiveData<Boolean> = onExpiredSubscriptionLiveData

    fun getOnLinkPaymentLoggedUserAttentionData(): LiveData<Boolean> =
        onLinkPaymentLoggedUserAttentionData

    fun getOnNeedAuthenticationLiveData(): LiveData<Boolean> = onNeedAuthenticationLiveData

    fun getOnNeedLaunchIntroLiveData(): LiveData<Boolean> = onNeedLaunchIntroLiveData

    fun getOnPrfileAuthenticatedLiveData(): LiveData<Boolean> = onProfileAuthenticatedLiveData

    fun getOnUpdateAppLiveData(): LiveData<Boolean> = onUpdateAppLiveData

    /**
     * The intro is needed unless a user country is stored and its information is fully provided.
     * For example, a stored country with incomplete information gives true.
     */
    fun initialize() {
        viewModelScope.launch(Dispatchers.IO) {
            _initRemoteConfig()
            mAccountUtils.setRefreshPrivateProfile(false)
            mAccountUtils.setRefreshFavoriteTab(false)
            val needLaunchIntro =
                !(mAccountUtils.getUserCountry() != null && mAccountUtils.isCountryInfosFullyProvided)
            onNeedLaunchIntroLiveData.postValue(needLaunchIntro)
        }
    }

    fun isAuthenticated(): Boolean = mAccountUtils.isAuthenticated()

    /**
     * user must be non-null. Country flags are copied only when a country is present, while status
     * 1 and the token sync always follow. fetchFcmToken runs here without the isAuthenticated
     * check that syncTokens applies.
     */
    fun onAuthSuccess(user: UserAccessor?) {
        if (user!!.country != null) {
            mAccountUtils.setCountryMonetizationEnable(user.country.isMonetizationEnable)
            mAccountUtils.setUserCountryProEnabled(user.country.isProEnabled)
            mAccountUtils.setUserCountryPaidSubscriptionEnabled(user.country.isPaidSubscriptionEnabled)
            mAccountUtils.setCountryFinanceable(user.country.isFinanceable)
        }
        mAccountUtils.setAccountStatus(1)
        fetchFcmToken()
        //Upload facebookId if user has previously used
        uploadFacebookUserId()
    }

    /**
     * Returns true, after posting the authentication request, when the caller should block the
     * fragment because nobody is signed in.
     */
    fun onAuthenticatedFragmentShown(): Boolean {
        if (!isAuthenticated()) {
            onNeedAuthenticationLiveData.postValue(true)
        }
        return !isAuthenticated()
    }

    /**
     * Only tabs 1 and 3 require sign-in; any other index returns false and posts nothing.
     */
    fun onFragmentChanged(nextTab: Int): Boolean {
        if (nextTab == 1 || nextTab == 3) {
            return onAuthenticatedFragmentShown()
        }
        return false
    }

    /**
     * Posts the android_app_force_update flag only once remote config has been loaded by
     * _initRemoteConfig.
     */
    fun onLinkUpdate() {
        val locked = remoteConfig?.getBoolean("android_app_force_update")
        if (remoteConfig != null) {
            onUpdateAppLiveData.postValue(locked)
        }
    }

    /**
     * A signed-in user gets the profile event and the expiring-subscription check, plus the
     * payment-link event when forceAuthorization is set. Anyone else gets an authentication
     * request.
     */
    fun onProfileShown(forceAuthorization: Boolean) {
        if (isAuthenticated()) {
            onProfileAuthenticatedLiveData.postValue(true)
            _checkShowExpiringProSubscription()
        } else {
            onNeedAuthenticationLiveData.postValue(true)
        }
        if (forceAuthorization && isAuthenticated()) {
            onLinkPaymentLoggedUserAttentionData.postValue(true)
        }
    }

    fun onSignOut() {
        mAccountUtils.setAccountStatus(0)
    }

    /**
     * Token sync runs before the silent log-out check, and both do nothing for a user who is not
     * signed in.
     */
    fun registerAndCheckTokens() {
        syncTokens()
        silentLogOutIfNeeded()
    }

    fun setAccountStatus(i: Int) {
        mAccountUtils.setAccountStatus(i)
    }
}
