/*
 * Base activity that gives its subclasses runtime permission requests, app-internal broadcast
 * receivers and the email-account activation flow. onResume registers the tracking,
 * activation-result and profile-status receivers, plus an optional subclass notification receiver,
 * and onPause unregisters them and dismisses any open activation dialog. A profile-status
 * broadcast either starts CompleteProfileActivity or opens a full-screen dialog where six digits
 * are typed, joined with the account name, Base64-encoded and passed to
 * ActivateEmailAccountIntentService, whose result broadcast updates the dialog. Dialog dismissal
 * and checkRequestStatus both pop a screen stack shared through the companion object to decide
 * whether to stay, go back or finish, then clear the stack and reset requestStatus.
 */
package com.norlelin.paladin.coinafrique

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norlelin.paladin.coinafrique.EventRepository.LoadUserDataEvent
import com.norlelin.paladin.coinafrique.EventRepository.RefreshBoostableAds
import com.norlelin.paladin.coinafrique.EventRepository.RefreshPostingFormEvent
import com.norlelin.paladin.coinafrique.EventRepository.RefreshPrivateProfileEvent
import com.norlelin.paladin.coinafrique.EventRepository.RefreshProfileEvent
import com.norlelin.paladin.coinafrique.EventRepository.RefreshUserSettings
import com.norlelin.paladin.coinafrique.EventRepository.ResetFavoritesEvent
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.ads.adsactivity.AdsViewModel
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.authentication.onClosingClaimsListener
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit.CompleteProfileActivity
import com.norlelin.paladin.coinafrique.service.ActivateEmailAccountIntentService
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD
import com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE
import com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag
import com.norlelin.paladin.coinafrique.utils.MultiTextWatcher
import com.norlelin.paladin.coinafrique.utils.NetworkUtilsCallback
import com.norlelin.paladin.coinafrique.utils.SocialUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Stack

/**
 * Subclasses must supply getNotificationReceiver. checkRequestStatus implements
 * onClosingClaimsListener and receives one of the REQUEST_STATUS values.
 */
abstract class BaseActivity : AppCompatActivity(), onClosingClaimsListener {
    private var mRoot: View? = null
    /**
     * Koin resolves this lazily on first access; the resend-link span is its only user here.
     */
    private val mUserRepository: UsersRepositoryInt by inject()
    /**
     * The activation dialog from showActivateAccountDialog, replaced by a new instance on every
     * call. It stays null until the first call, which is why onPause and
     * dismissEmailActivationDialog check it first.
     */
    private var deleteDialog: AlertDialog? = null
    /**
     * Holds a REQUEST_STATUS value. It starts at UNDEFINED, is set by the activation receiver or
     * checkRequestStatus, is read by the dialog's dismiss listener, and is reset to UNDEFINED
     * after each use.
     */
    private var requestStatus = -1
    /**
     * Bound to views of the activation dialog in showActivateAccountDialog and null before that.
     * The receiver touches them with ?., while the resend span uses !!, which is only reachable
     * once the dialog exists.
     */
    var mLabel: TextView? = null
    var progressBar: ProgressBar? = null
    /**
     * Description label in the dialog; a failed activation overwrites its text with the failure
     * message.
     */
    private var changeDesc: TextView? = null
    /**
     * Returning null skips notification registration. register and unregister call this
     * separately, and unregisterReceiver only matches the instance that was registered, so the
     * same object has to be returned each time.
     */
    protected abstract fun getNotificationReceiver(): BroadcastReceiver?
    private var mNetworkUtils: INetworkUtils? = null
    /**
     * Its mAccountUtils is dereferenced with !! in the receivers, the dialog and
     * emailExistAndNonVerified, so it must be non-null whenever those run.
     */
    val viewModel: AdsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Check the platform's API version, 26 is Android 8 Oreo
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Enforce portrait mode for all screens
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Root content view of the window, kept for the lifetime of the activity.
        mRoot = findViewById(android.R.id.content)
        // Created here so the send button and the resend span, which call it with !!, find it set;
        // both can only run after onCreate.
        mNetworkUtils = NetworkUtilsCallback(this)

    }

    /**
     * Only forwards to super, so getIntent() keeps returning the intent the activity was started
     * with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Callback stored by requestBasePermission and invoked from onRequestPermissionsResult. The
     * next request overwrites it and nothing clears it after use.
     */
    private var mPermCall: ((permission: Array<String>, grantResults: IntArray, requestCode: Int) -> Unit)? = null

    /**
     * Permission set passed by requestStoragePermission; it holds only the camera permission.
     */
    private val PERMS = arrayOf(
            Manifest.permission.CAMERA)

    /**
     * Permission set passed by requestLocationPermission together with the companion's request
     * code 199.
     */
    private val LOCATION_PERMS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Shows a toast for install-tracking results. The action is compared with the same literal
     * used when registering in onResume, so the filter and this check have to stay identical.
     */
    var trackingReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The success extra is checked first, so an intent that carries both success and
            // failure extras shows only the success toast.
            if (intent.action == "com.norlelin,coinafrique.paladin.TRACKING_ACTION") {

                if (intent.hasExtra("SUCCESSFUL_INSTALL_TRACK")) {
                    Toast.makeText(this@BaseActivity, context.getString(R.string.install_track_success), Toast.LENGTH_SHORT).show()

                } else if (intent.hasExtra("FAILED_INSTALL_TRACK")) {
                    // A missing status defaults to 400, which falls to the else branch. For
                    // example, 404 gives the not-found message, 409 the already-tracked message,
                    // and 500 or a missing value the generic failure message.
                    val failedStatus = intent.getIntExtra("FAILED_STATUS", 400)
                    when (failedStatus) {
                        404 -> Toast.makeText(this@BaseActivity, context.getString(R.string.install_track_code_not_found), Toast.LENGTH_SHORT).show()
                        409 -> Toast.makeText(this@BaseActivity, context.getString(R.string.install_already_track), Toast.LENGTH_SHORT).show()
                        else -> Toast.makeText(this@BaseActivity, context.getString(R.string.install_track_failed), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Undoes the registrations made in onResume so that no receiver outlives the visible activity.
     */
    override fun onPause() {
        try {
            if (mEmailActivationReceiver != null) {
                unregisterReceiver(mEmailActivationReceiver)
            }
            if (mAccountStatusReceiver != null) {
                unregisterReceiver(mAccountStatusReceiver)
            }
            if (trackingReceiver != null) {
                unregisterReceiver(trackingReceiver)
            }

            if (getNotificationReceiver() != null) {
                unregisterReceiver(getNotificationReceiver())
            }

        } catch (ex: IllegalArgumentException) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the exception is logged as non-fatal and the pause continues.
            CrashlyticsEvent.logNonFatalException(ex)
            LOGE(TAG, ex.toString())
        } catch (ex: Exception) {
            CrashlyticsEvent.logNonFatalException(ex)
            ex.printStackTrace()
        }

        // dismiss() also fires the dismiss listener set in showActivateAccountDialog. Pausing with
        // the dialog open therefore runs its screen-stack handling and resets requestStatus.
        if (deleteDialog != null) {
            if (deleteDialog!!.isShowing) {
                deleteDialog?.dismiss()
            }
        }
        // super.onPause is called last, after receivers are removed and the dialog is closed.
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, so only this app can reach
        // these three receivers. They are registered on every resume to pair with the unregister
        // in onPause.
        ContextCompat.registerReceiver(this, trackingReceiver, IntentFilter("com.norlelin,coinafrique.paladin.TRACKING_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, mEmailActivationReceiver, IntentFilter("com.norlelin.paladin.coinafrique.service.account_activation_status_br"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, mAccountStatusReceiver, IntentFilter(COMPLETE_PROFILE_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        if (getNotificationReceiver() != null) {
            // This is the single shared filter from the companion object, so setting priority
            // changes the same instance returned by notificationIntentFilter.
            val intentFilter = NotificationIntentFilter
            // Priority only affects ordered broadcasts, where receivers with higher priority are
            // called first.
            intentFilter.priority = 1
            ContextCompat.registerReceiver(this, getNotificationReceiver(), intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    /**
     * Callback after asking user specific permission
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        // The stored callback runs before super, and it receives the permissions, results and
        // request code in a different order from this method's parameters.
        mPermCall?.invoke(permissions, grantResults, requestCode)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Request for specific permission before the process can continue
     */
    fun requestBasePermission(callback: ((permission: Array<String>, grantResults: IntArray, requestCode: Int) -> Unit)?,
                              perms: Array<String>, mRequestCode: Int): Boolean {
        // Returns true when the caller may proceed now: on API levels below Marshmallow, or when
        // every permission in perms is already granted. Otherwise it saves the callback, asks the
        // system and returns false, and the outcome arrives later through
        // onRequestPermissionsResult. Example: perms = [CAMERA] with the camera denied sets
        // permNeeded, sends the request and returns false.
        var permNeeded = false
        if (UIUtils.hasMarshmallow()) {
            for (perm in perms) {
                val permissionCheck = checkSelfPermission(perm)
                // A single missing permission is enough to request the whole array again,
                // including entries already granted.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    permNeeded = true
                }
            }
            if (permNeeded) {
                mPermCall = callback
                requestPermissions(perms, mRequestCode)
            } else {
                //All needed permission have been granted so proceed with normal execution flow
                LOGD(TAG, "All permission granted")
                return true
            }
        } else {
            //Build not on Marshmallow, so there is no need check for runtime permission
            LOGD(TAG, "Build API Version < Marshmallow no runtime permission check needed")
            return true
        }
        return false
    }

    /**
     * Request for external storage
     */
    fun requestStoragePermission(callback: ((permission: Array<String>, grantResults: IntArray, requestCode: Int) -> Unit)?): Boolean = requestBasePermission(callback, PERMS, REQUEST_STORAGE_PERMISSION)

    /**
     * Request for location permission
     */
    fun requestLocationPermission(callback: ((permission: Array<String>, grantResults: IntArray, requestCode: Int) -> Unit)?): Boolean = requestBasePermission(callback, LOCATION_PERMS, REQUEST_LOCATION_PERMISSION)


    /**
     * Returns null when the intent has no extras, has an empty extras bundle or lacks the key.
     * getStringExtra also yields null when the value under the key is not a String.
     */
    private fun getBroadcastIntentData(intent: Intent, key: String): String? {
        var broadcastMessage: String? = null
        if (intent.extras != null
                && intent.extras!!.size() > 0
                && intent.hasExtra(key)) {
            broadcastMessage = intent.getStringExtra(key)
        }
        return broadcastMessage
    }

    /**
     * These three wrappers read the MESSAGE, EXTRA_DATA and ACTION keys for subclasses, with the
     * same null results as getBroadcastIntentData.
     */
    protected fun getBroadcastIntentMessage(intent: Intent): String? = getBroadcastIntentData(intent, MESSAGE)

    protected fun getBroadcastIntentExtraData(intent: Intent): String? = getBroadcastIntentData(intent, EXTRA_DATA)

    protected fun getBroadcastIntentAction(intent: Intent): String? = getBroadcastIntentData(intent, ACTION)

    /**
     * Handles the result broadcast from the activation service. Success marks the mail verified,
     * may broadcast refresh events and closes the dialog; failure leaves the dialog open with a
     * failure text.
     */
    private val mEmailActivationReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.norlelin.paladin.coinafrique.service.account_activation_status_br" == intent.action) {
                // Both the progress indicator and its label are hidden first, because either
                // outcome ends the pending request.
                progressBar?.visibility = View.GONE
                mLabel?.visibility = View.GONE
                // An intent without this extra counts as activated, because the default is true.
                val isEmailActivated = intent.getBooleanExtra("com.norlelin.paladin.coinafrique.service.account_activation_status_value", true)
                if (isEmailActivated) {
                    LOGE(TAG, "Email account activation success")
                    // Writing 1 is what makes emailExistAndNonVerified return false from now on.
                    viewModel.mAccountUtils!!.setIsUserMailVerified(1)
                    // Set before dismissEmailActivationDialog below, so the dismiss listener sees
                    // SUCCESS and posts its own refresh events.
                    requestStatus = REQUEST_STATUS.SUCCESS

                    val toastMsg = CoinAfriqueApplication.instance.context.getString(R.string.email_account_validated)
                    Toast.makeText(this@BaseActivity, toastMsg, Toast.LENGTH_SHORT).show()

                    // Refreshes are only broadcast here when the profile is now complete. The
                    // local broadcast reaches receivers listening for EXTRA_ACTION_REFRESH_USER,
                    // and the four bus events go to subscribers of BusProvider.
                    if (viewModel.mAccountUtils?.isUserProfileComplete()!!) { //user profile is now complete. Close the dialog
                        LOGE(TAG, "Profile is complete")
                        LOGE(TAG, "Refresh favorites")

                        LOGE(TAG, "Refresh Private profile screen")

                        LOGE(TAG, "Refresh Ad posting screen")
                        val localBroadcastManager = LocalBroadcastManager.getInstance(this@BaseActivity)
                        val refreshLoggedUserData = Intent(EXTRA_ACTION_REFRESH_USER)
                        localBroadcastManager.sendBroadcast(refreshLoggedUserData)
                        BusProvider.getInstance().post(ResetFavoritesEvent())
                        BusProvider.getInstance().post(LoadUserDataEvent())
                        BusProvider.getInstance().post(RefreshUserSettings())
                        BusProvider.getInstance().post(RefreshPrivateProfileEvent())
                    }
                    dismissEmailActivationDialog()
                } else {
                    // The dialog is not dismissed on failure, so the user can correct the digits
                    // and send again; requestStatus stays FAILURE until the dialog closes.
                    requestStatus = REQUEST_STATUS.FAILURE
                    LOGE(TAG, "Email account activation failure")
                    changeDesc?.setText(getString(R.string.email_account_activation_failure))
                    val toastMsg = CoinAfriqueApplication.instance.context.getString(R.string.operation_failure)
                    Toast.makeText(this@BaseActivity, toastMsg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Reacts to COMPLETE_PROFILE_ACTION. With missing claims it opens the complete-profile screen;
     * with all claims present but an unverified email it opens the activation dialog.
     */
    private val mAccountStatusReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (COMPLETE_PROFILE_ACTION == intent.action) {
                LOGE(TAG, "User needs to complete his profile")
                // Missing extra means false, which selects the send_email_activation_detail text
                // in the dialog.
                val isUserAuthenticated = intent.getBooleanExtra(EXTRA_USER_SIGN_UP, false)
                // With missing claims, the claims screen opens only if the user has no email or an
                // unverified one. A verified email with missing claims opens nothing.
                val isMissingClaims = viewModel.mAccountUtils?.isMissingClaim!!
                if (isMissingClaims) {
                    if (!viewModel.mAccountUtils!!.userHasEmail || emailExistAndNonVerified()) {
                        LOGE(TAG, "Claims are missing with non email")
                        if (!isClaimDialogShown) {
                            LOGE(TAG, "Claim dialog not visible on UI")
                            openMissingClaimsDialog()
                        }
                    }
                } else {
                    //No missing claims && user has not activated his account
                    if (!viewModel.mAccountUtils!!.isMissingClaim && emailExistAndNonVerified()) {
                        LOGE(TAG, "Email activation\n")
                        // isDialogShowing is a companion flag, so an activation dialog already
                        // shown by any BaseActivity blocks a second one.
                        if (!isDialogShowing) {
                            LOGE(TAG, "Email activation Dialog not visible on UI")
                            showActivateAccountDialog(isUserAuthenticated)
                        }

                    }
                }
            }
        }
    }

    /**
     * Check if user has provided a valid email and that such account is not active for now.
     *
     * @return boolean value indicating the status of the user entry
     */
    protected fun emailExistAndNonVerified(): Boolean {
        // True only when an email exists and the verified flag is exactly 0; the success path
        // stores 1.
        return viewModel.mAccountUtils!!.userHasEmail && viewModel.mAccountUtils!!.isUserMailVerified == 0
    }

    /**
     * Only a zero-length field counts as empty, so a space is accepted as a digit here.
     */
    private fun isViewEmpty(mViews: EditText): Boolean = TextUtils.isEmpty(mViews.text.toString())

    /**
     * Makes the entire label one tappable link that opens an email app chooser.
     */
    private fun openMailClient(openMail: TextView) {
        val termsText = getString(R.string.open_mail)
        val spannableString = SpannableString(termsText)
        val purpleSpan = ForegroundColorSpan(resources.getColor(R.color.white))

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                SocialUtils.openEmailClientChooser(this@BaseActivity)
            }
        }
        // The span covers index 0 to the full length, so a tap anywhere in the text triggers it.
        spannableString.setSpan(clickableSpan, 0, termsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(purpleSpan, 0, termsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        openMail.setText(spannableString, TextView.BufferType.SPANNABLE)
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        openMail.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Same link setup as openMailClient, but a tap asks the repository to send a new activation
     * email.
     */
    private fun resendActivationCode(reSendCode: TextView) {
        val termsText = getString(R.string.resend_activation_code)
        val spannableString = SpannableString(termsText)
        val purpleSpan = ForegroundColorSpan(resources.getColor(R.color.white))

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // When offline, nothing is sent and only a retry toast appears; the progress views
                // stay hidden.
                if (mNetworkUtils!!.checkConnectivity()) {
                    progressBar!!.visibility = View.VISIBLE
                    mLabel!!.visibility = View.VISIBLE
                    //Tint the ProgressBar using a ColorFilter
                    progressBar!!.indeterminateDrawable.setColorFilter(-0xf44d1, PorterDuff.Mode.SRC_IN)
                    // Both callbacks hide the progress views again, so they are visible only while
                    // a request is pending.
                    mUserRepository.sendEmailActivationLink(object : UsersRepositoryInt.EmailActivationLinkCallback {
                        override fun onActivationLinkSentSuccess() {
                            Toast.makeText(this@BaseActivity, getString(R.string.email_activation_sent_success), Toast.LENGTH_SHORT).show()
                            progressBar!!.visibility = View.GONE
                            mLabel!!.visibility = View.GONE
                        }

                        override fun onActivationLinkSentFailure() {
                            progressBar!!.visibility = View.GONE
                            mLabel!!.visibility = View.GONE
                            val toastMsg = CoinAfriqueApplication.instance.context.getString(R.string.activation_code_sent_error_unknown)
                            Toast.makeText(this@BaseActivity, toastMsg, Toast.LENGTH_SHORT).show()
                        }

                    })
                } else {
                    LOGE(TAG, "Device offline")
                    val toastMsg = getString(R.string.email_account_activation_retry)
                    Toast.makeText(this@BaseActivity, toastMsg, Toast.LENGTH_SHORT).show()
                }

            }
        }
        spannableString.setSpan(clickableSpan, 0, termsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(purpleSpan, 0, termsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        reSendCode.setText(spannableString, TextView.BufferType.SPANNABLE)
        reSendCode.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Set the focus to a new view if the last edit text has a text
     *
     * @param currentFocus edit text with focus
     * @param newFocus     a new view to receive focus
     */
    private fun setFocusedView(currentFocus: EditText, newFocus: EditText) {
        // Moves focus forward as soon as the field holds text. digit6 gets no watcher, so focus
        // stays there after the last digit.
        currentFocus.addTextChangedListener(object : MultiTextWatcher() {
            override fun afterTextChanged(watchedText: Editable) {
                if (watchedText.isNotEmpty()) {
                    newFocus.requestFocus()
                }
            }
        })
    }

    /**
     * Builds and shows the full-screen activation dialog. isUserAuthenticated picks the
     * description text and, in the dismiss listener, whether the screen stack may trigger back or
     * finish. Each call inflates a fresh view and rebinds progressBar, mLabel and changeDesc to
     * it.
     */
    @SuppressLint("InflateParams")
    protected fun showActivateAccountDialog(isUserAuthenticated: Boolean) {
        LOGE(TAG, "Is user signing up ? $isUserAuthenticated")

        // Passing a null parent is acceptable because the dialog supplies the window for this
        // view.
        val confirmMailView = LayoutInflater.from(this).inflate(R.layout.open_mail_dialog, null)

        progressBar = confirmMailView.findViewById(R.id.progress_send_mail)

        val mailContent = confirmMailView.findViewById<TextView>(R.id.confirmation_mail_content)
        // The chosen format string receives the user's first name as its argument.
        mailContent.text = CoinAfriqueApplication.instance.context.getString(if (isUserAuthenticated) R.string.email_activation_description else R.string.send_email_activation_detail, viewModel.mAccountUtils!!.getFirstname())

        val sendMailCodeLayout = confirmMailView.findViewById<LinearLayout>(R.id.activation_code_view)
        val digit1 = confirmMailView.findViewById<EditText>(R.id.digit1)
        val digit2 = confirmMailView.findViewById<EditText>(R.id.digit2)
        val digit3 = confirmMailView.findViewById<EditText>(R.id.digit3)
        val digit4 = confirmMailView.findViewById<EditText>(R.id.digit4)
        val digit5 = confirmMailView.findViewById<EditText>(R.id.digit5)
        val digit6 = confirmMailView.findViewById<EditText>(R.id.digit6)
        // Chains the six digit fields so that typing into each one advances to the next.
        setFocusedView(digit1, digit2)
        setFocusedView(digit2, digit3)
        setFocusedView(digit3, digit4)
        setFocusedView(digit4, digit5)
        setFocusedView(digit5, digit6)
        val labelResendCode = confirmMailView.findViewById<TextView>(R.id.label_resend_code)
        val labelOpenMail = confirmMailView.findViewById<TextView>(R.id.label_open_mail)
        changeDesc = confirmMailView.findViewById(R.id.label_enter_activation)

        val closeAlertBtn = confirmMailView.findViewById<ImageView>(R.id.dialog_cancel)
        closeAlertBtn.setOnClickListener { dismissEmailActivationDialog() }
        // Both helpers turn their labels into clickable spans bound to this activity.
        this.resendActivationCode(labelResendCode)

        this.openMailClient(labelOpenMail)

        this.mLabel = confirmMailView.findViewById(R.id.label_sending_link)
        val send = confirmMailView.findViewById<Button>(R.id.send_confirmation_email)

        // A cancelable dialog also closes with the back key, and that path runs the same dismiss
        // listener.
        deleteDialog = AlertDialog.Builder(this, R.style.Dialog_FullScreen)
                .setCancelable(true)
                .create()

        // Runs on every dismissal: the close icon, the back key, success, or onPause. It clears
        // the showing flag, posts refresh events when activation succeeded, resolves the previous
        // screen and resets requestStatus.
        deleteDialog!!.setOnDismissListener { dialog: DialogInterface ->
            LOGE(TAG, "Dialog dismissed")
            isDialogShowing = false
            if (requestStatus == REQUEST_STATUS.SUCCESS) {
                LOGE(TAG, "Refresh favorites")
                BusProvider.getInstance().post(ResetFavoritesEvent())
                LOGE(TAG, "Private profile screen")
                BusProvider.getInstance().post(RefreshProfileEvent())
                BusProvider.getInstance().post(RefreshUserSettings())
                BusProvider.getInstance().post(RefreshBoostableAds())

            }
            // Only the top entry is popped and acted on; removeAllElements then drops any older
            // entries.
            if (!getScreen()!!.isEmpty()) {
                LOGE(TAG, "There exists some element in the stack")
                val previousScreen = getScreen()!!.pop()
                // Unauthenticated users never go back or finish here; the stack is just cleared.
                if (isUserAuthenticated) {
                    LOGE(TAG, "User authenticated")
                    if (previousScreen == SCREENS.AD_DETAIL || previousScreen == SCREENS.PROFILE) {
                        LOGE(TAG, "Do nothing just dismiss the dialog")
                    } else if (requestStatus != REQUEST_STATUS.SUCCESS && (previousScreen == SCREENS.POSTING || previousScreen == SCREENS.FAVORITE || previousScreen == SCREENS.BOOSTABLE_ADS)) {
                        LOGE(TAG, "Dismiss dialog and Return to home screen")
                        if (previousScreen == SCREENS.POSTING || previousScreen == SCREENS.BOOSTABLE_ADS) {
                            LOGE(TAG, "Previous screen ws posting")
                            finish()
                        } else {
                            onBackPressed()
                        }
                    }
                }
                getScreen()!!.removeAllElements()
            }
            // Reset so that the next dialog starts from UNDEFINED and does not reuse an earlier
            // SUCCESS.
            requestStatus = REQUEST_STATUS.UNDEFINED
        }/*
                 * User has just signed up
                 * OR
                 * logged with email but has not activated his account yet
                 * Handle the dialog properly following those two scenarios
                 * */


        deleteDialog!!.setView(confirmMailView)
        // The keyboard is hidden first, then connectivity and all six fields are checked before
        // the service is started.
        send.setOnClickListener {
            val keyboard = currentFocus
            if (keyboard != null) {
                UIUtils.hideKeyboardFrom(this, keyboard)
            }

            if (mNetworkUtils!!.checkConnectivity()) {
                // All six fields must be non-empty; otherwise a toast asks the user to check the
                // code and nothing is sent.
                if (!isViewEmpty(digit1) && !isViewEmpty(digit2) && !isViewEmpty(digit3)
                        && !isViewEmpty(digit4) && !isViewEmpty(digit5) && !isViewEmpty(digit6)) {
                    LOGE(TAG, "all digits have been provided")
                    progressBar?.visibility = View.VISIBLE
                    mLabel?.visibility = View.VISIBLE
                    //Tint the ProgressBar using a ColorFilter
                    progressBar?.indeterminateDrawable?.setColorFilter(-0xf44d1, PorterDuff.Mode.SRC_IN)
                    // The leading "" makes this string concatenation of the six Editable texts.
                    // For example, digits 1 to 6 give "123456".
                    val activationCode = "" + digit1.text + digit2.text + digit3.text + digit4.text + digit5.text + digit6.text
                    // The payload is accountName, a colon and the code, in that order, turned into
                    // bytes and Base64-encoded without line breaks before it reaches the service.
                    val data = "${viewModel.mAccountUtils!!.accountName}:$activationCode".toByteArray()
                    val encodedData = Base64.encodeToString(data, Base64.NO_WRAP)
                    LOGE(TAG, "Encoded data: \$encodedData")
                    /*Proceed with the account activation*/
                    ActivateEmailAccountIntentService.startEmailAccountActivation(CoinAfriqueApplication.instance.context, encodedData)
                } else {
                    LOGE(TAG, "Field missing digit code")
                    val toastMsg = CoinAfriqueApplication.instance.context.getString(R.string.toast_verify_activation_code)
                    Toast.makeText(this@BaseActivity, toastMsg, Toast.LENGTH_SHORT).show()
                }
            } else {
                LOGE(TAG, "Device offline")
                val toastMsg = CoinAfriqueApplication.instance.context.getString(R.string.email_account_activation_retry)
                Toast.makeText(this@BaseActivity, toastMsg, Toast.LENGTH_SHORT).show()
            }
        }
        // The dialog is shown only if it is not already visible, and isDialogShowing is set so the
        // profile-status receiver will not open another one.
        if (!deleteDialog!!.isShowing) {
            LOGE(TAG, "Dialog not displayed")
            deleteDialog!!.show()
            isDialogShowing = true
        } else {
            LOGE(TAG, "Dialog already displayed")
        }
    }

    /**
     * Null and visibility checks make this a no-op when no dialog exists or it is already closed.
     */
    private fun dismissEmailActivationDialog() {
        if (deleteDialog != null && deleteDialog!!.isShowing) {
            deleteDialog?.dismiss()
        }
    }

    /**
     * Default click handler that closes the activation dialog; subclasses may override it.
     */
    open fun onClick(view: View?) {
        dismissEmailActivationDialog()
    }

    /**
     * Applies the REQUEST_STATUS reported by the claims flow. SUCCESS posts five refresh events,
     * the top screen on the stack decides between staying, going back or finishing, and the stack
     * and status are then reset.
     */
    override fun checkRequestStatus(requestStatus: Int) {
        // Cleared first so that the profile-status receiver may open the claims screen again
        // later.
        isClaimDialogShown = false
        this.requestStatus = requestStatus
        //We need to refresh the favorite screen and the private profile screen
        if (requestStatus == REQUEST_STATUS.SUCCESS) {
            // Unlike the dialog dismiss path, this also posts RefreshPostingFormEvent.
            LOGE(TAG, "Refresh favorites")
            BusProvider.getInstance().post(ResetFavoritesEvent())
            LOGE(TAG, "Private profile screen")
            BusProvider.getInstance().post(RefreshProfileEvent())
            BusProvider.getInstance().post(RefreshUserSettings())
            BusProvider.getInstance().post(RefreshBoostableAds())
            BusProvider.getInstance().post(RefreshPostingFormEvent())
        }
        //Handle the logic of what should be done after successfully resolving a given state
        if (!getScreen()!!.isEmpty()) {
            LOGE(TAG, "There exists some element in the stack")
            // Only AD_DETAIL is left alone here; PROFILE is handled like FAVORITE. Example: a
            // FAILURE status with PROFILE on top calls onBackPressed().
            val previousScreen = getScreen()!!.pop()
            // With SUCCESS, every screen value falls through, and only the stack is cleared.
            if (previousScreen == SCREENS.AD_DETAIL) {
                LOGE(TAG, "Do nothing just dismiss the dialog")
            } else if (requestStatus != REQUEST_STATUS.SUCCESS && (previousScreen == SCREENS.POSTING || previousScreen == SCREENS.FAVORITE || previousScreen == SCREENS.PROFILE || previousScreen == SCREENS.BOOSTABLE_ADS)) {
                LOGE(TAG, "Dismiss dialog and Return to home screen")
                if (previousScreen == SCREENS.POSTING || previousScreen == SCREENS.BOOSTABLE_ADS) {
                    LOGE(TAG, "Previous screen was posting")
                    finish()
                } else {
                    onBackPressed()
                }
            }
            //If we are at this step then we need to reinitialize the stack
            getScreen()!!.removeAllElements()
        }
        // Reset so that a later dismiss listener run does not react to this result.
        this.requestStatus = REQUEST_STATUS.UNDEFINED
    }

    /**
     * Open missing claims dialog fragment
     */
    protected fun openMissingClaimsDialog() {
        // Starts CompleteProfileActivity for a result with request code 100.
        val completeProfileIntent = Intent(this, CompleteProfileActivity::class.java)
        startActivityForResult(completeProfileIntent, 100)
    }

    /**
     * Action names grouped in a companion so callers write ACTIONS.NEW_MESSAGE.
     */
    interface ACTIONS {
        companion object {
            const val NEW_MESSAGE = "new_message"
            const val PUBLIC_MESSAGE = "new_public_message"
            const val PRIVATE_MESSAGE = "new_private_message"
            const val SUBSCRIBE_NEW_POST = "subscribe_new_post"
            const val NEW_SUBSCRIPTION = "new_subscription"
            const val AD_FEEDBACK = "ad_feedback"
            const val BROADCAST_MESSAGE = "broadcast_message"
            const val UPDATE_OFFER = "update_offer"
            const val TEST = "test"
        }
    }

    /**
     * Values held in requestStatus; UNDEFINED means no activation or claims result is pending.
     */
    interface REQUEST_STATUS {
        companion object {
            const val UNDEFINED = -1
            const val FAILURE = 0
            const val SUCCESS = 1
        }
    }

    /**
     * Screen identifiers compared with the values popped from the getScreen() stack.
     */
    interface SCREENS {
        companion object {

            const val FAVORITE = 1
            const val PROFILE = 2
            const val POSTING = 3
            const val AD_DETAIL = 4
            const val BOOSTABLE_ADS = 5

        }
    }

    /**
     * Interface for permission request callback
     */
    interface PermissionCallback {
        fun onPermissionRequestCallback(permissions: Array<String>?, grantResults: IntArray?, requestCode: Int)
    }

    interface PermissionRequestCode {
        companion object {
            const val REQUEST_EXTERNAL_STORAGE_PERMISSION = 200
            const val REQUEST_LOCATION_PERMISSION = 100
        }
    }


    /**
     * State here is static, so the screen stack and the two dialog flags are shared by every
     * BaseActivity instance in the process.
     */
    companion object {
        private val TAG = makeLogTag(BaseActivity::class.java)
        /**
         * One filter object is reused for every notification registration; onResume sets its
         * priority on this same instance.
         */
        private val NotificationIntentFilter = IntentFilter("com.norlelin.paladin.coinafrique.NOTIFICATION")
        /**
         * Created on demand by getScreen and never set back to null; it is only emptied with
         * removeAllElements.
         */
        private var stack: Stack<Int>? = null
        val notificationIntentFilter: IntentFilter
            get() = NotificationIntentFilter
        const val MESSAGE = "message"
        const val EXTRA_DATA = "extra_data"
        const val EXTRA_USER_SIGN_UP = "com.norlelin.paladin.coinafrique.user_authenticated"
        const val ACTION = "action"
        private const val REQUEST_LOCATION = 1661
        private const val REQUEST_NEIGHBORHOOD = 1662
        const val REQUEST_STORAGE_PERMISSION = 180
        private const val REQUEST_LOCATION_PERMISSION = 199
        const val COMPLETE_PROFILE_ACTION = "com.norlelin.paladin.coinafrique.IncompleteProfileInterceptor"
        const val EXTRA_ACTION_REFRESH_USER = "com.norlelin.paladin.coinafrique.postad.refresh.user.profile"
        const val EXTRA_IS_FAVORITE = "com.norlelin.paladin.coinafrique.current.screen"
        const val EXTRA_VERIFY_EMAIL = "com.norlelin.paladin.coinafrique.email.activation"

        @JvmStatic
        fun getScreen(): Stack<Int>? {
            if (stack == null) {
                stack = Stack()
            }
            return stack
        }

        /**
         * Set when the activation dialog is shown and cleared in its dismiss listener.
         */
        private var isDialogShowing = false

        /**
         * Read by the profile-status receiver before opening the claims screen; checkRequestStatus
         * sets it back to false.
         */
        private var isClaimDialogShown = false
    }
}
