package com.norlelin.paladin.coinafrique.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Expiration
import com.norlelin.paladin.coinafrique.data.entity.UserPaidSubscription
import com.norlelin.paladin.coinafrique.data.paidsubscription.PaidSubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.data.subscription.PaidSubscription
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlinx.coroutines.launch

/**
 * Paid subscription of the signed-in user: the subscription stored on the profile, completed by
 * its catalogue entry (name, features).
 */
class ProfileInfoViewModel(private val mUsersRepository: UsersRepositoryInt,
                           private val accountUtils: IAccountUtils,
                           private val mPaidSubscriptionRepository: PaidSubscriptionRepositoryInt) : ViewModel() {

    /**
     * Callers read both the property and the getter form, so each value is declared twice; the
     * properties get other JVM names to avoid clashing with the functions.
     */
    class UiPaidSubscriptionInfo(
            @get:JvmName("paidSubscritionValue") val paidSubscrition: PaidSubscription?,
            @get:JvmName("expirationValue") val expiration: Expiration?,
            val user: UserAccessor,
            @get:JvmName("userSubscriptionValue") val userSubscription: UserPaidSubscription) {

        fun getPaidSubscrition(): PaidSubscription? = paidSubscrition

        fun getExpiration(): Expiration? = expiration

        fun getUserSubscription(): UserPaidSubscription = userSubscription
    }

    private val paidSubscriptionMutable = MutableLiveData<Resource<UiPaidSubscriptionInfo>>()

    @get:JvmName("paidSubscriptionLiveDataValue")
    val paidSubscriptionLiveData: LiveData<Resource<UiPaidSubscriptionInfo>>
        get() = paidSubscriptionMutable

    fun getPaidSubscriptionLiveData(): LiveData<Resource<UiPaidSubscriptionInfo>> = paidSubscriptionMutable

    fun isUserProAccount(): Boolean = accountUtils.isActiveProAccount

    /**
     * Reloads the private profile of userId, then the catalogue entry of its subscription. A user
     * without a subscription ends in an error, as does a failed load (code = repository status).
     */
    fun loadPaidSubscription(userId: String?) {
        if (userId.isNullOrEmpty()) {
            paidSubscriptionMutable.postValue(Resource.error(-1))
            return
        }
        paidSubscriptionMutable.postValue(Resource.loading())

        mUsersRepository.getPrivateProfile(userId, true, object : UsersRepositoryInt.LoadUserCallback {
            override fun onUserLoaded(user: UserAccessor) {
                val userSubscription = user.subscription
                if (userSubscription == null) {
                    paidSubscriptionMutable.postValue(Resource.error(-1))
                    return
                }
                viewModelScope.launch {
                    val (paidSubscription, status) = mPaidSubscriptionRepository.getSubscriptionById(userSubscription.id)
                    if (status == 0) {
                        paidSubscriptionMutable.postValue(Resource.success(UiPaidSubscriptionInfo(
                                paidSubscription, userSubscription.expiration, user, userSubscription)))
                    } else {
                        paidSubscriptionMutable.postValue(Resource.error(status))
                    }
                }
            }

            override fun errorLoading(error: Int, repoStatus: Int) {
                paidSubscriptionMutable.postValue(Resource.error(repoStatus))
            }
        })
    }
}
