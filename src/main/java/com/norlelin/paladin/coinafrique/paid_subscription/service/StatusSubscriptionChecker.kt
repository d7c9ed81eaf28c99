/*
 * Polls the backend until a paid subscription's payment and then its activation reach a final
 * state, and publishes each status change as a one-shot event. checkSubscriptionActivation hands
 * PollingManager a callback whose execute step launches an IO coroutine. While the stored status
 * is still in the transaction phase, that coroutine queries the transaction repository; once the
 * transaction has succeeded, it asks the API whether the subscription is active. The current
 * status lives in accountUtils.statusSubscription: each step writes it, and isStopped reads it to
 * decide when polling ends.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.service

import androidx.lifecycle.LiveData

import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.TransactionState
import com.norlelin.paladin.coinafrique.boost.repo.BoostTransactionRepositoryInt
import com.norlelin.paladin.coinafrique.data.coroutines.CoroutineContextProvider
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.Event
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils.SubscriptionStatus
import com.norlelin.paladin.coinafrique.utils.SingleLiveEvent

import java.util.Calendar
import java.util.Date

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StatusSubscriptionChecker(
    val accountUtils: IAccountUtils,
    val service: CoinAfriqueAPIServiceV2,
    val repository: BoostTransactionRepositoryInt,
    private val mUsersRepository: UsersRepositoryInt,
    val pollingManager: PollingManager,
    val contextPool: CoroutineContextProvider
) : CoroutineScope {
    /**
     * Coroutines launched from this scope run on the provider's IO context unless another context
     * is given.
     */
    override val coroutineContext: CoroutineContext = contextPool.IO

    val _mutableLiveData: SingleLiveEvent<Event<SubscriptionStatus>> = SingleLiveEvent()
    val observable: LiveData<Event<SubscriptionStatus>>
        get() = _mutableLiveData
    var startTime: Date? = null

    fun checkSubscriptionActivation() {

        // Read once per check, so every polling step queries the same reference even if
        // accountUtils changes later.
        val transRef = accountUtils.trasactionToVerify

        startTime = Calendar.getInstance().time

        // Observers see PROCESSING at once, before the first poll, but the stored
        // statusSubscription is left unchanged here.
        _mutableLiveData.postValue(Event(SubscriptionStatus.TRANSACTION_PROCESSING))

        pollingManager.startPolling(object : PollingManager.StepsCallback {
            override fun execute(): Job {
                return launch(contextPool.IO) {

                    // Transaction phase while the status is ERROR, PROCESSING or INIT. Any other
                    // value, such as TRANSACTION_SUCCESS, moves the step to the activation check.
                    if (accountUtils.statusSubscription == SubscriptionStatus.TRANSACTION_ERROR || accountUtils.statusSubscription == SubscriptionStatus.TRANSACTION_PROCESSING || accountUtils.statusSubscription == SubscriptionStatus.TRANSACTION_INIT) {
                        var status: SubscriptionStatus

                        // NoDataException counts as a failed payment. Network and other errors map
                        // to Processing, so the next step tries again.
                        val result = try {
                            repository.getTransactionStatus(transRef)
                        } catch (e: NoDataException) {
                            TransactionState.Failure
                        } catch (e: InternetErrorException) {
                            TransactionState.Processing
                        } catch (e: Exception) {
                            TransactionState.Processing
                        }

                        status = when (result) {
                            TransactionState.Failure -> SubscriptionStatus.TRANSACTION_ERROR
                            TransactionState.Processing -> SubscriptionStatus.TRANSACTION_PROCESSING
                            TransactionState.Success -> SubscriptionStatus.TRANSACTION_SUCCESS
                        }

                        // Stored before posting so that isStopped sees it. For example, Failure
                        // becomes TRANSACTION_ERROR, which ends polling.
                        accountUtils.statusSubscription = status
                        _mutableLiveData.postValue(Event(accountUtils.statusSubscription))
                    } else {
                        try {
                            val subscriptionPrepareResource =
                                service.checkActivationSubscription(transRef)

                            // Any status other than "successful" or "failure" leaves
                            // statusSubscription unchanged, so polling continues.
                            when (subscriptionPrepareResource.status) {
                                "successful" -> {
                                    val userId = accountUtils.userId

                                    // Both callbacks set ACTIVATION_SUCCESS, so a failed profile
                                    // load still reports the activation as successful.
                                    mUsersRepository.getPrivateProfile(userId, true, object :
                                        UsersRepositoryInt.LoadUserCallback {
                                        override fun onUserLoaded(user: UserAccessor) {
                                            accountUtils.statusSubscription =
                                                SubscriptionStatus.ACTIVATION_SUCCESS
                                            _mutableLiveData.postValue(Event(accountUtils.statusSubscription))
                                        }
                                        override fun errorLoading(error: Int, repoStatus: Int) {
                                            accountUtils.statusSubscription =
                                                SubscriptionStatus.ACTIVATION_SUCCESS
                                            _mutableLiveData.postValue(Event(accountUtils.statusSubscription))
                                        }
                                    })
                                }

                                "failure" -> {
                                    accountUtils.statusSubscription =
                                        SubscriptionStatus.ACTIVATION_ERROR
                                    _mutableLiveData.postValue(Event(accountUtils.statusSubscription))
                                }

                                else -> {

                                }
                            }
                        } catch (th: Exception) {

                        }

                    }

                }
            }

            // Stores ACTIVATION_TIMEOUT in the shared status, which also satisfies isStopped.
            override fun timeout() {
                val status = SubscriptionStatus.ACTIVATION_TIMEOUT
                accountUtils.statusSubscription = status
                _mutableLiveData.postValue(Event(status))
            }

            // The retry count is ignored. Only these four terminal statuses stop polling;
            // TRANSACTION_SUCCESS keeps it running so the activation phase can follow.
            override fun isStopped(retries: Int): Boolean {
                return accountUtils.statusSubscription == SubscriptionStatus.ACTIVATION_SUCCESS || accountUtils.statusSubscription == SubscriptionStatus.TRANSACTION_ERROR || accountUtils.statusSubscription == SubscriptionStatus.ACTIVATION_ERROR || accountUtils.statusSubscription == SubscriptionStatus.ACTIVATION_TIMEOUT
            }
        })

    }

}
