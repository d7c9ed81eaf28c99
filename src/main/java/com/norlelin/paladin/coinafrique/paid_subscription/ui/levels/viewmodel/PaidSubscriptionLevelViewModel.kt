/*
 * Drives the subscription-level purchase screen: it loads the paid catalog for the account's
 * country, keeps the user's chosen subscription, works out the pay button's state from its price
 * and discount, and routes checkout through authentication, profile and migration checks before
 * asking the repository for PSP checkout data. Results leave through the catalog LiveData, the
 * pay-button stream, the status stream of PaymentResult values, and a payment-status LiveData that
 * verification and failure write to. The selected subscription and the latest button state are
 * shared by selection, catalog refresh and the checkout callbacks. selectSubscription must run
 * before a checkout can do anything, because startPspCheckout needs a selected id and restores the
 * button from the stored state.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.paidsubscription.PaidSubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.CatalogSubscription
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Subscriptions
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Verticals
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.paid_subscription.service.StatusSubscriptionChecker
import com.norlelin.paladin.coinafrique.utils.DateUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SingleLiveEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaidSubscriptionLevelViewModel(
    private val accountUtils: IAccountUtils,
    private val repository: PaidSubscriptionRepositoryInt,
    private val mUsersRepository: UsersRepositoryInt,
    private val subscriptionChecker: StatusSubscriptionChecker,
) : ViewModel() {

    /**
     * Last price-or-disabled button state, which the checkout callbacks repost to replace Loading;
     * it is only assigned in selectSubscription's paths, and checkout only reaches those callbacks
     * after a selection.
     */
    private lateinit var _latestPayButtonState: PaidButtonState
    /**
     * Set by selectSubscription; a catalog refresh swaps it for the fresh object with the same id,
     * so checkout and analytics use current data.
     */
    private var _selectedSubscription: Subscriptions? = null
    private var _proVerified: Boolean = false
    private val _paidButtonLevel = SingleLiveEvent<PaidButtonState>()
    private val _status = SingleLiveEvent<PaymentResult>()

    private val _paidSubscriptionCatalog =
        MutableLiveData<Resource<Pair<CatalogSubscription, Verticals?>>>()

    private val _paymentStatus = MutableLiveData<Resource<Boolean>>()

    val observablePaidButtonLevel: LiveData<PaidButtonState>
        get() = _paidButtonLevel

    val observablePaidSubscriptionCatalog = _paidSubscriptionCatalog

    /**
     * Stores the transaction reference and a status (ACTIVATION_PROCESSING when the caller passes
     * success, TRANSACTION_INIT otherwise), then hands the check to subscriptionChecker;
     * _paymentStatus is left at loading here.
     */
    fun verifyTransaction(transactionRef: String?, success: Boolean = false) {
        _paymentStatus.postValue(Resource.loading())
        accountUtils.setStatusSubscription(if (success) {
            IAccountUtils.SubscriptionStatus.ACTIVATION_PROCESSING
        } else {
            IAccountUtils.SubscriptionStatus.TRANSACTION_INIT
        })
        accountUtils.setTrasactionToVerify(transactionRef)
        // The reference is saved through accountUtils even when it is null; only the activation
        // check is skipped, and Error is posted instead.
        if (transactionRef != null) {
            subscriptionChecker.checkSubscriptionActivation()
        } else {
            _status.postValue(Error())
        }
    }

    /**
     * Runs on the IO dispatcher and posts loading first; a blank or null verticalName yields
     * Pair(catalog, null), otherwise the vertical whose name matches, or null when no name
     * matches.
     */
    fun getPaidCatalog(verticalName: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _paidSubscriptionCatalog.postValue(Resource.loading())
            val countryCodeName = accountUtils.countryCodeName
            repository.getPaidSubscriptionCatalog(
                countryCodeName,
                object : PaidSubscriptionRepositoryInt.FetchPaidCatalogCallback {
                    override fun onFetchPaidCatalogSucceed(catalog: CatalogSubscription) {
                        _proVerified = catalog.isProVerified
                        // Re-binds the selection by id: if id 7 is selected and the new catalog
                        // holds id 7, the fresh object replaces the stale one; if id 7 is absent,
                        // the old object stays.
                        if (_selectedSubscription != null) {
                            for (vertical in catalog.verticals) {
                                for (level in vertical.levels) {
                                    for (subscription in level.subscriptions) {
                                        if (_selectedSubscription!!.id == subscription.id) {
                                            _selectedSubscription = subscription
                                        }
                                    }
                                }
                            }
                        }

                        if (verticalName.isNullOrEmpty()) {
                            _paidSubscriptionCatalog.postValue(Resource.success(Pair(catalog, null)))
                        } else {
                            var vertical: Verticals? = null
                            // No early exit, so if several verticals share the name, the last one
                            // wins.
                            catalog.verticals.forEach { item ->
                                if (item.name == verticalName) {
                                    vertical = item
                                }
                            }

                            _paidSubscriptionCatalog.postValue(
                                Resource.success(
                                    Pair(
                                        catalog,
                                        vertical
                                    )
                                )
                            )
                        }
                    }

                    // Both failure callbacks pass their code straight into Resource.error, so
                    // observers cannot tell a catalog error from a network error.
                    override fun onFetchPaidCategoriesListError(code: Int) {
                        _paidSubscriptionCatalog.postValue(Resource.error(code))
                    }

                    override fun onNetworkError(serverResponseError: Int) {
                        _paidSubscriptionCatalog.postValue(Resource.error(serverResponseError))
                    }

                }
            )
        }
    }

    fun getPaymentStatus(): LiveData<Resource<Boolean>> {
        return _paymentStatus
    }

    fun getStatus(): LiveData<PaymentResult> {
        return _status
    }

    fun getUserPhone(): String {
        return accountUtils.userPhone
    }

    /**
     * The button turns to Loading first; a user who is still not pro verified gets the non-pro
     * announcement again and the button is not restored here, otherwise PSP checkout starts.
     */
    fun onUserUnderstoodNonPro(selectedVertical: Verticals?, selectedLevelName: String?) {
        _paidButtonLevel.postValue(Loading())
        if (!accountUtils.isUserProVerified) {
            _status.postValue(NewOffersNonProAnnouncement())
        } else {
            paymentCheckout(selectedVertical, selectedLevelName)
        }
    }

    fun paymentCheckout(selectedVertical: Verticals?, selectedLevelName: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            startPspCheckout(selectedVertical, selectedLevelName)
        }
    }

    /**
     * Checks run in this order: unauthenticated users get AuthenticateUser; an incomplete profile
     * either loads the private profile when a claim is missing, posts VerifyEmail when that flag
     * is set, or only reports to Crashlytics; a complete profile goes to PSP checkout when
     * migrated, otherwise to the pro or non-pro announcement.
     */
    fun checkout(selectedVertical: Verticals?, selectedLevelName: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!accountUtils.isAuthenticated) {
                _status.postValue(AuthenticateUser())
            } else if (!accountUtils.isProfileComplete) {
                if (accountUtils.isMissingClaim) {
                    mUsersRepository.getPrivateProfile(
                        accountUtils.userId,
                        true,
                        object : UsersRepositoryInt.LoadUserCallback {
                            override fun errorLoading(errorCode: Int, repoStatus: Int) {
                                // The numeric code is turned into text for the Error message.
                                _status.postValue(Error("$errorCode"))
                            }

                            override fun onUserLoaded(userAccessor: UserAccessor) {
                                _status.postValue(CompleteProfile(userAccessor))
                            }

                        })
                } else if (accountUtils.isVerifyEmail) {
                    _status.postValue(VerifyEmail())
                } else {
                    // No status is posted on this branch, so the screen receives nothing from this
                    // checkout call.
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("User with not verified email action userId:${accountUtils.userId}, email:${accountUtils.userMail}}"))
                }
            } else {
                if (accountUtils.isUserMigratedPaidSubscription) {
                    startPspCheckout(selectedVertical, selectedLevelName)
                } else {
                    if (accountUtils.isActiveProAccount) {
                        _status.postValue(NewOffersProAnnouncement())
                    } else {
                        _status.postValue(NewOffersNonProAnnouncement())
                    }
                }
            }
        }
    }

    /**
     * Failure carries code 0 on the payment-status stream.
     */
    fun paymentFailed() {
        _paymentStatus.postValue(Resource.error(0))
    }

    /**
     * A discount is shown while its end date is now or later, or when the date parses to null; for
     * example, an end date in the past falls through to WithoutDiscount, and a null discountPrice
     * shows as 0.
     */
    private fun updatePayButtonState(selectedSubscription: Subscriptions) {
        if (selectedSubscription.discountEnd != null) {
            val endDate = DateUtils.simpleFormatToDate(selectedSubscription.discountEnd!!)
            val calendar = Calendar.getInstance()
            val now = calendar.time
            if (endDate == null || !endDate.before(now)) {
                _latestPayButtonState = WithDiscount(
                    price = selectedSubscription.price,
                    discount = selectedSubscription.discountPrice ?: 0,
                    discountLabel = selectedSubscription.discountLabel,
                    pricePerMonth = selectedSubscription.pricePerMonth
                )
                _paidButtonLevel.postValue(_latestPayButtonState)
                // Returning here keeps the WithoutDiscount assignment below from overwriting the
                // discounted state.
                return
            }
        }

        _latestPayButtonState = WithoutDiscount(
            price = selectedSubscription.price,
            pricePerMonth = selectedSubscription.pricePerMonth
        )
        _paidButtonLevel.postValue(_latestPayButtonState)
    }

    fun paymentCanceled() {
    }

    /**
     * Posts Loading, then asks the repository for checkout data for the selected id; without a
     * selected id nothing else happens.
     */
    private suspend fun startPspCheckout(selectedVertical: Verticals?, selectedLevelName: String?) {
        _paidButtonLevel.postValue(Loading())
        val selected = _selectedSubscription?.id
        if (selected != null) {
            repository.checkout(
                selected,
                object : PaidSubscriptionRepositoryInt.CheckoutCallback {
                    override fun error(error: String?) {
                        // Exact match on the server message, brackets included; any other text,
                        // including null, gives a generic Error.
                        if (error == "[A subscription failed to activate successfully. Contact the support for assistance.]") {
                            _status.postValue(ErrorContactSupport(null))
                        } else {
                            _status.postValue(Error(null))
                        }
                        // Puts the button back from Loading to its last price or disabled state.
                        _paidButtonLevel.postValue(_latestPayButtonState)
                    }

                    override fun success(pspData: PSPCheckoutData?) {
                        // A success callback without PSP data is reported as Error, but the
                        // analytics event below is still tracked with the null data.
                        if (pspData != null) {
                            _status.postValue(
                                Success(pspData)
                            )
                        } else {
                            _status.postValue(Error())
                        }
                        _paidButtonLevel.postValue(_latestPayButtonState)
                        FirebaseAnalyticsTracker.getInstance()
                            .trackPaidSubscriptionCheckoutDataEvent(
                                false,
                                pspData,
                                _selectedSubscription,
                                selectedVertical,
                                selectedLevelName,
                            )
                    }

                }
            )
        }
    }

    /**
     * A subscription that can't be purchased is disabled only when isInferiorLevel is
     * exactly "true". Otherwise it still shows its price.
     */
    fun selectSubscription(isProVerified: Boolean, s: Subscriptions) {
        // Stored before the button state is worked out so that a later catalog refresh can re-bind
        // it by id.
        _selectedSubscription = s
        if (s.isPurchaseAllowed) {
            updatePayButtonState(s)
        } else {
            if (s.isInferiorLevel == "true") {
                // NotEnabled is also kept as the latest state, so checkout callbacks restore the
                // disabled button rather than a price.
                _latestPayButtonState = NotEnabled()
                _paidButtonLevel.postValue(NotEnabled())
            } else {
                updatePayButtonState(s)
            }
        }
    }
}
