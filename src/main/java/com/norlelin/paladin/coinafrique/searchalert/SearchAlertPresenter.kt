/*
 * Validates a search-alert form, optionally checks the email remotely, then asks the repository to
 * create the alert and turns each outcome into calls on the view. saveSearchAlert runs local
 * checks in a fixed order and shows a blocking overlay. It then goes through the email check or
 * straight to createSearchAlert, whose callbacks hide the overlay and pick a message. The view is
 * the only mutable shared state; onDestroy clears it, so callbacks that arrive later fall through
 * the safe calls and touch no screen. Analytics are logged when the form is first shown and after
 * a successful creation.
 */
package com.norlelin.paladin.coinafrique.searchalert

import android.widget.Toast
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.debounce.DebounceRepository
import com.norlelin.paladin.coinafrique.data.debounce.DebounceRepositoryContract
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.searchalert.CreateSearchAlertErrorsDetails
import com.norlelin.paladin.coinafrique.data.searchalert.CreateSearchAlertResponse
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertAction
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertNotification
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertNotificationType
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertRepositoryContract
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.utils.FormUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils

/**
 * The view is nullable so it can be dropped in onDestroy while network callbacks are still
 * pending; the repositories and account helper are passed in rather than built here.
 */
class SearchAlertPresenter(
    var mView: SearchAlertContract.View?,
    var mSearchRepository: SearchAlertRepositoryContract,
    var mAccount: IAccountUtils,
    var mDebounceRepository: DebounceRepository
) : SearchAlertContract.Actions {

    /**
     * Shared analytics tracker instance used by logSearchAttempt and trackSearchAlertCreate.
     */
    var mFirebaseTracking: FirebaseAnalyticsTracker = FirebaseAnalyticsTracker.getInstance()

    companion object {
        private val TAG = LogUtils.makeLogTag(SearchAlertPresenter::class.java)
    }

    /**
     * The query is built from the filter plus the user's country code. An empty notification list
     * never reaches the repository and gets a toast instead, matching the same check in
     * saveSearchAlert.
     */
    private fun createSearchAlert(notificationType: ArrayList<SearchAlertNotificationType>, filter: Filter, searchTitle: String, userCountryCode: String, email: String) {
        if (notificationType.size > 0) {
            //createSearch
            mSearchRepository.createSearchAlert(filter.toSearchAlertQueryParameter(userCountryCode), searchTitle, notificationType, email, object : SearchAlertRepositoryContract.CreateSearchAlertCallback {
                // Only the overlay is hidden here; no error message is shown for a network
                // failure.
                override fun onNetworkError(repoStatus: Int) {
                    mView?.toggleOverlayVisibility(false)
                }

                override fun onSearchCreatedSucceed(response: CreateSearchAlertResponse, responseCode: Int) {

                    // On success the create button is hidden so the same alert cannot be submitted
                    // twice, and the overlay is cleared before any prompt appears.
                    mView?.toggleCreateAlertButtonVisibilityState(false)
                    mView?.toggleOverlayVisibility(false)
                    // A null action, or any action other than the two verify cases, counts as
                    // plain success.
                    if (response.action != null) {
                        when (response.action) {
                            SearchAlertAction.VERIFY_PROFILE -> {
                                //prompt user to verify his profile
                                mView?.promptUserToVerifyHisProfile()
                            }
                            SearchAlertAction.VERIFY_ALERT -> {
                                //prompt user to verify his email address
                                mView?.promptUserToVerifyEmailAddress()
                            }
                            else -> {
                                //Everything goes fine
                                mView?.showCreatedAlertSuccessfullyMessage()
                            }
                        }
                    } else {
                        //Everything goes fine
                        mView?.showCreatedAlertSuccessfullyMessage()
                    }

                    // Analytics are recorded only on this success path, after the view has been
                    // updated; the 409 path that also shows success does not log.
                    trackSearchAlertCreate(filter, response.notification)
                }

                override fun onSearchCreatedFailed(errorResponse: CreateSearchAlertResponse?, responseCode: Int) {
                    mView?.toggleOverlayVisibility(false)

                    // A 409 conflict is split by the error detail. If it matches the
                    // EMAIL_BELONGS_TO_ANOTHER_USER name, ignoring case, an email error is shown.
                    // Any other detail is treated as an alert that already exists and shown as
                    // success. A missing body gets the generic error, as do all other codes.
                    if (responseCode == 409) {

                        errorResponse?.let {
                            if (it.detail.equals(CreateSearchAlertErrorsDetails.EMAIL_BELONGS_TO_ANOTHER_USER.name, true)) {
                                mView?.showEmailErrorMessage(CoinAfriqueApplication.instance.getString(R.string.alert_email_already_used))
                            } else {
                                mView?.toggleCreateAlertButtonVisibilityState(false)
                                mView?.showCreatedAlertSuccessfullyMessage()
                            }
                        } ?: run {
                            mView?.showErrorMessage()
                        }
                    } else
                        mView?.showErrorMessage()

                }

            })
        } else {
            mView?.toggleOverlayVisibility(false)
            // Short toast asking the user to switch on at least one notification channel.
            Toast.makeText(mView?.getParentActivity(), CoinAfriqueApplication.instance.getString(R.string.alert_choose_notification_option), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the filter's category unchanged unless it has an id but a null or empty name. In
     * that case it is replaced by the cached category with the same id, so analytics get a
     * readable name. The result can be null.
     */
    private fun resolveCategory(searchFilter: Filter): Category? {
        var category : Category? = searchFilter.category
        // If needed, fill the category name from the cache
        if (category != null && category.name.isNullOrEmpty()) {
            category = CacheMemory.getCategoryWithId(searchFilter.category!!.id)
        }
        return category
    }

    /**
     * Logs the keyword and resolved category name when the alert screen is initialised.
     */
    private fun logSearchAttempt(searchFilter: Filter) {
        val category = resolveCategory(searchFilter)
        mFirebaseTracking.logSearchAlertAttempt(
            searchFilter.keyword,
            category?.name
        )
    }

    /**
     * Each notification entry is destructured into a key and a Boolean value. For example, entries
     * (email, true) and (android, false) give email_requested = true and push_requested = false. A
     * null list makes both flags false.
     */
    private fun trackSearchAlertCreate(searchFilter: Filter, notification: ArrayList<SearchAlertNotification>?) {
        val category = resolveCategory(searchFilter)
        val email_requested = notification?.any { (key, value) -> value && key == "email" }
            ?: false
        val push_requested = notification?.any { (key, value) -> value && key == "android" }
            ?: false
        mFirebaseTracking.logSearchAlertCreate(
            searchFilter.keyword,
            category?.name,
            email_requested,
            push_requested,
            mAccount.getUserId()
        )
    }

    /**
     * The push switch is enabled only for authenticated users, while the email switch is always
     * enabled.
     */
    override fun initializeView(searchFilter: Filter) {

        if (mAccount.isAuthenticated())
            mView?.togglePushNotificationState(true)
        else
            mView?.togglePushNotificationState(false)

        mView?.toggleEmailState(true)

        // Track an analytics event for search alert display
        logSearchAttempt(searchFilter)
    }

    /**
     * After this, every mView?. call in pending callbacks becomes a no-op.
     */
    fun onDestroy() {
        mView = null
    }

    /**
     * Checks run in order and each failure returns before the overlay appears. An empty title is
     * checked first, then a title shorter than 3 characters (for example "ab" gets the short-title
     * error). The email format is checked only when email is on, and push without a login launches
     * authentication.
     */
    override fun saveSearchAlert(searchFilter: Filter, searchTitle: String, pushSwitchState: Boolean, emailSwitchState: Boolean, email: String, userCountryCode: String) {
        if (searchTitle.isEmpty()) {
            mView?.showTitleErrorMessage(CoinAfriqueApplication.instance.getString(R.string.alert_invalid_title))
            return
        } else if (searchTitle.length < 3) {
            mView?.showTitleErrorMessage(CoinAfriqueApplication.instance.getString(R.string.alert_short_title_error))
            return
        }

        if (emailSwitchState && !FormUtils.isValidEmailAddress(email)) {
            mView?.showEmailErrorMessage(CoinAfriqueApplication.instance.getString(R.string.alert_invalid_mail))
            return
        }

        if (pushSwitchState && !mAccount.isAuthenticated()) {
            //launch authentication
            mView?.launchAuthentication()
            return
        }

        // From here on, every path that does not create an alert hides the overlay again.
        // onMailVerificationStarted does not hide it.
        mView?.toggleOverlayVisibility(true)

        // Channels are added push first, then email; both switches on gives [ANDROID, EMAIL].
        val notificationType = ArrayList<SearchAlertNotificationType>()

        if (pushSwitchState) notificationType.add(SearchAlertNotificationType.ANDROID)
        if (emailSwitchState) notificationType.add(SearchAlertNotificationType.EMAIL)

        // With email on, the address is checked remotely before any alert is created. Only
        // onEmailValid and onPaymentRequiredError go on to createSearchAlert.
        if (emailSwitchState)
            mDebounceRepository.validateEmail(email, object : DebounceRepositoryContract.DebounceCallback {
                override fun onEmailNotValid() {
                    mView?.toggleOverlayVisibility(false)
                    mView?.showEmailErrorMessage(CoinAfriqueApplication.instance.getString(R.string.alert_email_not_valid))
                }

                // No view change here; the overlay stays until a later callback clears it.
                override fun onMailVerificationStarted() {
                }

                override fun onEmailValid() {
                    createSearchAlert(notificationType, searchFilter, searchTitle, userCountryCode, email)
                }

                override fun onEmailVerificationFailed() {
                    mView?.toggleOverlayVisibility(false)

                    CoinAfriqueApplication.instance.apply {
                        Toast.makeText(context, getString(R.string.alert_email_verification_failed), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onRequestForbiddenError() {
                    mView?.toggleOverlayVisibility(false)
                    mView?.showVerificationEmailFailedOrAbortedMessage()
                }

                override fun onNetworkError(repoStatus: Int) {
                    mView?.toggleOverlayVisibility(false)
                    mView?.showVerificationEmailFailedMessage()
                }

                override fun onTooManyRequestError() {
                    mView?.toggleOverlayVisibility(false)
                    // The toast is shown only while a view is attached, since its context comes
                    // from the view's parent activity.
                    if (mView!=null) {
                        Toast.makeText(mView?.getParentActivity(), CoinAfriqueApplication.instance.getString(R.string.alert_email_veirfication_failed_or_aborted), Toast.LENGTH_SHORT).show()
                    }
                }

                // A payment-required reply from the email check does not block creation; the alert
                // is created as if the address were valid.
                override fun onPaymentRequiredError(errorMessage: String) {
                    createSearchAlert(notificationType, searchFilter, searchTitle, userCountryCode, email)
                }

                override fun onUnauthorizedError() {
                    mView?.toggleOverlayVisibility(false)
                    CoinAfriqueApplication.instance.apply {
                        Toast.makeText(context, getString(R.string.alert_email_veirfication_failed_or_aborted), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        else {
            // Email is off here, so the list holds at most ANDROID. With both switches off it is
            // empty, and the user is told to choose a channel.
            if (notificationType.size > 0) {
                createSearchAlert(notificationType, searchFilter, searchTitle, userCountryCode, email)
            } else {
                mView?.toggleOverlayVisibility(false)
                Toast.makeText(mView?.getParentActivity(), CoinAfriqueApplication.instance.getString(R.string.alert_choose_notification_option), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
