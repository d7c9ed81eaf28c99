package com.norlelin.paladin.coinafrique.authentication

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.firebasehelpers.FirebaseAuthenticationHelper
import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.InputValidator
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import com.norlelin.paladin.coinafrique.utils.SocialUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import org.koin.core.parameter.parametersOf
import java.util.Stack
import kotlin.jvm.internal.Ref

/**
 * Sign-in dialog. It opens on the social scene (Facebook, Google, phone, e-mail); the e-mail button
 * leads to the e-mail sign-in scene, which switches to the sign-up scene and back. The scenes are
 * androidx Scenes swapped inside [mSceneRoot]; the views of each are bound again once it is shown.
 * A successful sign-in is reported to [mCallback], which then closes the dialog.
 */
class AuthenticationFragment : DialogFragment(), AuthenticationContract.View, View.OnClickListener {

    val mAccountUtils: IAccountUtils by lazy(AccountUtilsInjection(this, null, null))

    private val mPresenter: AuthenticationService by lazy(
            AuthenticationServiceInjection(this, null) { parametersOf(this) })

    /**
     * Host callback, set by [setAuthCallback] or taken from the parent fragment or the activity
     * when they implement [AuthFragmentCallback].
     */
    private var mHostCallback: AuthFragmentCallback? = null

    /**
     * What the sign-in helpers report to: forwards to the host callback, and closes the dialog after
     * a success.
     */
    val mCallback: AuthFragmentCallback = object : AuthFragmentCallback {
        override fun onAuthSuccessful(user: UserAccessor?) {
            mHostCallback?.onAuthSuccessful(user)
            closeDialog()
        }

        override fun onAuthDismiss() {
            mHostCallback?.onAuthDismiss()
        }
    }

    lateinit var mSceneRoot: ViewGroup

    /**
     * Scenes the user came through, so Back returns to the previous one.
     */
    var mSceneStack: Stack<Scene>? = Stack()

    var mSocialScene: Scene? = null

    private var mSignInScene: Scene? = null

    private var mSignUpScene: Scene? = null

    private var mCurrentScene: Scene? = null

    var mDetector: GestureDetector? = null

    val socialSignInTransitionListener = SocialSignInTransitionListener(this)

    /**
     * Binds the e-mail form of the scene just shown; runs after [socialSignInTransitionListener].
     */
    private val emailFormBinder = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            bindEmailForm()
            transition.removeListener(this)
        }

        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    }

    var mTitle: String? = null
    var mMessage: String? = null
    var mLoginTitle: TextView? = null
    var mLoginMessage: TextView? = null
    var mLoginAuthHeader: RelativeLayout? = null
    lateinit var mFacebookLogin: View
    var mFacebookLoginReal: View? = null
    lateinit var mGoogleLogin: View
    lateinit var mPhoneNumberLoginButton: View
    lateinit var mAuthMail: View
    var mChangeLogin: TextView? = null
    var mCloseDialog: View? = null
    var mContactSupport: TextView? = null
    var mForgotPasswordView: TextView? = null
    var mTermConditionView: TextView? = null

    /**
     * Sign-up password field, its validity icon and the confirmation's match icon.
     */
    var signUpPassView: EditText? = null
    var validPasswordView: View? = null
    var mValidPasswordSecondIcon: View? = null

    private var mNameView: EditText? = null
    private var mEmailView: EditText? = null
    private var mPasswordView: EditText? = null
    private var mPasswordConfirmView: EditText? = null
    private var mProgress: ProgressBar? = null

    private var mCallbackManager: CallbackManager? = null

    companion object {
        private val TAG = LogUtils.makeLogTag(AuthenticationFragment::class.java)

        /**
         * Tag the hosts look the dialog up by.
         */
        val AUTH_FRAGMENT = "auth_fragment"

        private const val ARG_TITLE = "arg_auth_title"
        private const val ARG_MESSAGE = "arg_auth_message"
        private const val ARG_FORWARDS_TO = "arg_auth_forwards_to"

        private const val RC_GOOGLE_SIGN_IN = 9001
        private const val RC_PHONE_SIGN_IN = 9002

        private const val SCENE_DURATION = 200L

        /**
         * forwardsTo names the flow that asked for the sign-in ("other", "boostable_ads"); it is
         * sent with the login-attempt events.
         */
        fun getInstance(title: String?, message: String?, forwardsTo: String): AuthenticationFragment =
                AuthenticationFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_TITLE, title)
                        putString(ARG_MESSAGE, message)
                        putString(ARG_FORWARDS_TO, forwardsTo)
                    }
                }
    }

    fun setAuthCallback(callback: AuthFragmentCallback?) {
        mHostCallback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A callback set by the caller wins over the parent fragment and the activity.
        if (mHostCallback == null) {
            mHostCallback = parentFragment as? AuthFragmentCallback ?: activity as? AuthFragmentCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.registerView(this)
        mPresenter.onCreate()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Callers that set no style still get the full-screen dialog.
        val style = if (theme != 0) theme else R.style.Dialog_FullScreen
        return object : Dialog(requireContext(), style) {
            override fun onBackPressed() {
                // Back walks the scenes back before it closes the dialog.
                if (!goBackOneScene()) closeDialog()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.authentication_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSceneRoot = view.findViewById(R.id.auth_scene_root)
        mProgress = view.findViewById(R.id.auth_progress)
        val context = requireContext()
        mSocialScene = Scene.getSceneForLayout(mSceneRoot, R.layout.authentication_scene_social, context)
        mSignInScene = Scene.getSceneForLayout(mSceneRoot, R.layout.authentication_scene_sign_in, context)
        mSignUpScene = Scene.getSceneForLayout(mSceneRoot, R.layout.authentication_scene_sign_up, context)
        // A double tap on the title opens the commercial code dialog.
        mDetector = GestureDetector(context, DoubleTapListener(requireActivity()))
        mSceneStack?.clear()
        transitionToScene(socialSignInTransitionListener, mSocialScene)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroy() {
        mCallbackManager?.let {
            try {
                LoginManager.getInstance().unregisterCallback(it)
            } catch (e: Exception) {
                LogUtils.LOGE(TAG, "Facebook callback not unregistered: ${e.message}")
            }
        }
        mPresenter.unregisterView()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A configuration change dismisses the dialog too; that is not the user leaving it.
        if (activity?.isChangingConfigurations != true) {
            mCallback.onAuthDismiss()
        }
    }

    /**
     * Shows the scene and binds its views. The first scene is shown at once; later ones fade in,
     * and are bound as soon as their views are in place so they respond during the fade. The
     * listener gets the transition's end call itself.
     */
    fun transitionToScene(listener: Transition.TransitionListener?, scene: Scene?) {
        if (scene == null || !::mSceneRoot.isInitialized) return
        val transition: Transition = Fade().setDuration(SCENE_DURATION)
        // A transition still pending on the root would make the next one be dropped.
        TransitionManager.endTransitions(mSceneRoot)
        mCurrentScene = scene
        if (mSceneRoot.childCount == 0) scene.enter() else TransitionManager.go(scene, transition)
        listener?.onTransitionEnd(transition)
        emailFormBinder.onTransitionEnd(transition)
    }

    /**
     * Returns false when there is no previous scene to go back to.
     */
    private fun goBackOneScene(): Boolean {
        val stack = mSceneStack
        if (stack.isNullOrEmpty()) return false
        transitionToScene(socialSignInTransitionListener, stack.pop())
        return true
    }

    /**
     * Binds the e-mail form views of the current scene, which the social binding leaves alone.
     */
    private fun bindEmailForm() {
        val root = if (::mSceneRoot.isInitialized) mSceneRoot else return
        val isSignUp = mCurrentScene === mSignUpScene
        val isEmailScene = isSignUp || mCurrentScene === mSignInScene
        mNameView = root.findViewById(R.id.auth_name)
        mEmailView = root.findViewById(R.id.auth_email)
        mPasswordView = root.findViewById(R.id.auth_password)
        mPasswordConfirmView = root.findViewById(R.id.auth_password_confirm)
        signUpPassView = if (isSignUp) mPasswordView else null
        validPasswordView = root.findViewById(R.id.auth_password_valid)
        mValidPasswordSecondIcon = root.findViewById(R.id.auth_password_match)
        // The social binding hides the way back and shows the forgotten-password link; the e-mail
        // scenes need the opposite, and only sign-in has that link.
        mChangeLogin = root.findViewById(R.id.change_login)
        mChangeLogin?.visibility = if (isEmailScene) View.VISIBLE else View.GONE
        mChangeLogin?.setOnClickListener(this)
        mForgotPasswordView = root.findViewById(R.id.forget_password)
        mForgotPasswordView?.visibility = if (isSignUp) View.GONE else View.VISIBLE
        mForgotPasswordView?.setOnClickListener(this)
        root.findViewById<View>(R.id.auth_submit)?.setOnClickListener(this)
        if (isSignUp) {
            signUpPassView?.addTextChangedListener(PasswordValidityWatcher(this))
            mPasswordConfirmView?.addTextChangedListener(PasswordMatchWatcher(this))
        }
        setUpLoginSwitch(mCurrentScene)
    }

    /**
     * The switch under the form leads to sign-up from the social and sign-in scenes, and to
     * sign-in from the sign-up scene.
     */
    @JvmOverloads
    fun setUpLoginSwitch(fromScene: Scene? = mCurrentScene) {
        val switchView = mSceneRootView(R.id.auth_login_switch) ?: return
        val toSignIn = fromScene === mSignUpScene
        val target = if (toSignIn) mSignInScene else mSignUpScene
        val intro = getString(if (toSignIn) R.string.authentication_switch_to_sign_in_intro
                              else R.string.authentication_switch_to_sign_up_intro) + " "
        val link = getString(if (toSignIn) R.string.authentication_switch_to_sign_in_link
                             else R.string.authentication_switch_to_sign_up_link)
        val text = SpannableString(intro + link)
        text.setSpan(LoginSwitchSpan(target, this), intro.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        switchView.setText(text, TextView.BufferType.SPANNABLE)
        switchView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun mSceneRootView(id: Int): TextView? =
            if (::mSceneRoot.isInitialized) mSceneRoot.findViewById(id) else null

    fun setupTermCondition() {
        val act = activity ?: return
        val part1 = getString(R.string.auth_term_condition_part1) + " "
        val part2 = getString(R.string.auth_term_condition_part2) + " "
        val part3 = getString(R.string.auth_term_condition_part3) + " "
        val part4 = getString(R.string.auth_term_condition_part4)
        val text = SpannableString(part1 + part2 + part3 + part4)
        val linkColor = ContextCompat.getColor(act, R.color.dark_blue)
        // "/tu" is the usage conditions page and "/pa" the privacy page of the user's country site.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                UIUtils.launchUsageConditions(act, countrySiteUrl() + "/tu")
            }
        }, part1.length, part1.length + part2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(linkColor), part1.length, part1.length + part2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacyStart = part1.length + part2.length + part3.length
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                UIUtils.launchPrivacy(act, countrySiteUrl() + "/pa")
            }
        }, privacyStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(linkColor), privacyStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTermConditionView?.setText(text, TextView.BufferType.SPANNABLE)
        mTermConditionView?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun countrySiteUrl(): String =
            "https://country_code.classifieds.example".replace("country_code", mAccountUtils.countryCodeName ?: "")

    /**
     * The support link opens an e-mail to the support team, prefilled with the account details.
     */
    fun setUpContactSupportLabel() {
        val act = activity ?: return
        val intro = getString(R.string.authentication_contact_support_intro) + " "
        val text = SpannableString(intro + getString(R.string.authentication_contact_support_link))
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                SocialUtils.openEmailSenderClientApp(act, mAccountUtils.accountName,
                        mAccountUtils.userPhone, mAccountUtils.userMail)
            }
        }, intro.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mContactSupport?.setText(text, TextView.BufferType.SPANNABLE)
        mContactSupport?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Picks the header texts: a session-expired notice when the account is still stored but its
     * token has expired, otherwise the caller's title and message when given.
     */
    fun sessionExpired() {
        if (!TextUtils.isEmpty(mAccountUtils.accountName) && !mAccountUtils.isAuthenticated) {
            mTitle = getString(R.string.titre_session_expire)
            mMessage = getString(R.string.message_session_expirer)
        } else {
            arguments?.getString(ARG_TITLE)?.takeIf { it.isNotEmpty() }?.let { mTitle = it }
            arguments?.getString(ARG_MESSAGE)?.takeIf { it.isNotEmpty() }?.let { mMessage = it }
        }
    }

    fun closeDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    /**
     * Sent after an e-mail sign-up whose address is not verified yet, so the host offers the
     * e-mail activation.
     */
    fun setCompleteProfileBroadcast() {
        val context = CoinAfriqueApplication.instance.context
        val intent = Intent(BaseActivity.COMPLETE_PROFILE_ACTION)
        intent.setPackage(context.packageName)
        intent.putExtra(BaseActivity.EXTRA_VERIFY_EMAIL, true)
        intent.putExtra(BaseActivity.EXTRA_USER_SIGN_UP, true)
        context.sendBroadcast(intent)
    }

    fun startEmailAuthSceneTransition() {
        logLoginAttempt("mail")
        mCurrentScene?.let { mSceneStack?.push(it) }
        transitionToScene(socialSignInTransitionListener, mSignInScene)
    }

    fun startPhoneAuth() {
        logLoginAttempt("phone")
        try {
            startActivityForResult(Intent(requireContext(), InfobipAuthActivity::class.java), RC_PHONE_SIGN_IN)
        } catch (e: ActivityNotFoundException) {
            CrashlyticsEvent.logNonFatalException(e)
            showLoginError(300, 1)
        }
    }

    /**
     * Facebook sign-in through the SDK's LoginManager; its result comes back through
     * [onActivityResult] into the callback manager.
     */
    fun startFacebookAuth() {
        logLoginAttempt("facebook")
        try {
            val callbackManager = mCallbackManager ?: CallbackManager.Factory.create().also {
                mCallbackManager = it
                LoginManager.getInstance().registerCallback(it, facebookCallback)
            }
            LogUtils.LOGD(TAG, "Facebook sign-in started with $callbackManager")
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
        } catch (e: Exception) {
            // Mostly an SDK that is not initialised.
            CrashlyticsEvent.logNonFatalException(e)
            showLoginError(300, 1)
        }
    }

    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            val payload = APISignUpPayload()
            payload.access_token = result.accessToken.token
            payload.socialUserId = result.accessToken.userId
            payload.device_id = PrefsUtils.getDeviceId()
            mPresenter.facebookAuthentication(false, payload)
        }

        override fun onCancel() {
            FirebaseAnalyticsTracker.getInstance()?.trackCancelFacebookLoginEvent()
        }

        override fun onError(error: FacebookException) {
            FirebaseAnalyticsTracker.getInstance()?.trackFailureFacebookLoginEvent(error)
            showLoginError(300, 1)
        }
    }

    /**
     * Google sign-in asking for an id token for the backend; the account comes back in
     * [onActivityResult].
     */
    fun startGoogleAuth() {
        logLoginAttempt("google")
        try {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(R.string.server_client_id))
                    .build()
            val client = GoogleSignIn.getClient(requireActivity(), options)
            startActivityForResult(client.signInIntent, RC_GOOGLE_SIGN_IN)
        } catch (e: Exception) {
            CrashlyticsEvent.logNonFatalException(e)
            showLoginError(300, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_GOOGLE_SIGN_IN -> onGoogleSignInResult(data)
            RC_PHONE_SIGN_IN -> {
                // The phone flow has already stored the account; it only hands the user back.
                val user = data?.getParcelableExtra<User>(InfobipAuthActivity.INFO_BIP_LOGIN_RESULT)
                if (resultCode == InfobipAuthActivity.SIGN_IN_RC_CODE && user != null) {
                    onSuccessfulSign(user, false, false)
                }
            }
            else -> mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onGoogleSignInResult(data: Intent?) {
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            val payload = APISignUpPayload()
            payload.id_token = account?.idToken
            payload.email = account?.email
            payload.name = account?.displayName
            payload.photo = account?.photoUrl?.toString()
            payload.device_id = PrefsUtils.getDeviceId()
            mPresenter.googleAuthentication(false, payload)
        } catch (e: Exception) {
            // Includes the user backing out of the account picker.
            LogUtils.LOGE(TAG, "Google sign-in failed: ${e.message}")
            showLoginError(300, 1)
        }
    }

    private fun logLoginAttempt(method: String) {
        LogUtils.LOGD(TAG, "Login attempt with $method for ${arguments?.getString(ARG_FORWARDS_TO)}")
        FirebaseAnalyticsTracker.getInstance()?.trackLoginButtonClickedEvent(method)
    }

    /**
     * Clicks of the e-mail scenes; hosts forward the clicks they get while the dialog shows too.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.auth_submit -> if (mCurrentScene === mSignUpScene) attemptSignUp() else attemptSignIn()
            R.id.forget_password -> showResetPassword()
            R.id.change_login -> {
                mSceneStack?.clear()
                transitionToScene(socialSignInTransitionListener, mSocialScene)
            }
            R.id.dialog_close -> closeDialog()
            R.id.facebook_login, R.id.facebook_login_real -> startFacebookAuth()
            R.id.google_login -> startGoogleAuth()
            R.id.phone_number_login -> startPhoneAuth()
            R.id.email_login -> startEmailAuthSceneTransition()
        }
    }

    private fun attemptSignIn() {
        val email = mEmailView?.text?.toString()?.trim().orEmpty()
        val password = mPasswordView?.text?.toString().orEmpty()
        if (!isEmailValid(email)) return
        if (password.isEmpty()) {
            mPasswordView?.error = getString(R.string.error_password_empty)
            return
        }
        val payload = APISignUpPayload()
        payload.email = email
        payload.password = password
        payload.device_id = PrefsUtils.getDeviceId()
        mPresenter.signIn(payload)
    }

    /**
     * The address is checked by the presenter before the account is created.
     */
    private fun attemptSignUp() {
        val name = mNameView?.text?.toString()?.trim().orEmpty()
        val email = mEmailView?.text?.toString()?.trim().orEmpty()
        val password = mPasswordView?.text?.toString().orEmpty()
        val confirmation = mPasswordConfirmView?.text?.toString().orEmpty()
        if (name.isEmpty()) {
            mNameView?.error = getString(R.string.login_error_verify_name)
            return
        }
        if (!isEmailValid(email)) return
        if (!InputValidator.validatePassword(password) { mPasswordView?.error = getString(it.errorMessageRes) }) return
        if (!InputValidator.isPasswordsMatch(password, confirmation)) {
            mPasswordConfirmView?.error = getString(R.string.login_error_verify_password)
            return
        }
        val payload = APISignUpPayload()
        payload.name = name
        payload.email = email
        payload.password1 = password
        payload.password2 = confirmation
        payload.country = mAccountUtils.userCountry?.code
        payload.device_id = PrefsUtils.getDeviceId()
        val debounceKey = CoinAfriqueApplication.instance.remoteConfig?.getString("debounce_api_key").orEmpty()
        mPresenter.validateEmail(payload, debounceKey)
    }

    private fun isEmailValid(email: String): Boolean {
        val valid = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (!valid) mEmailView?.error = getString(R.string.login_error_verify_email)
        return valid
    }

    private fun showResetPassword() {
        val context = context ?: return
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        input.hint = getString(R.string.authentication_email_hint)
        input.setText(mEmailView?.text)
        AlertDialog.Builder(context)
                .setTitle(R.string.authentication_reset_password_title)
                .setMessage(R.string.authentication_reset_password_message)
                .setView(input)
                .setPositiveButton(R.string.authentication_reset_password_action) { _, _ ->
                    val email = input.text.toString().trim()
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) mPresenter.resetPassword(email)
                    else showMessage(0, R.string.login_error_verify_email)
                }
                .setNegativeButton(R.string.annuler, null)
                .show()
    }

    override fun showLoginAnimation(show: Boolean) {
        mProgress?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onSuccessfulSign(userAccessor: UserAccessor, newRegistration: Boolean, isSignUp: Boolean) {
        // The presenter passes true as the third argument after an e-mail sign-up.
        val listener = FirebaseSignInListener(Ref.BooleanRef(), this, isSignUp, userAccessor)
        val act: Activity? = activity
        if (act == null) {
            listener.onFailure()
            return
        }
        showLoginAnimation(true)
        try {
            FirebaseAuthenticationHelper.authenticateWithFirebase(act, userAccessor, mAccountUtils.userId,
                    userAccessor.firebaseAuthToken, mAccountUtils.userFirebaseToken, listener)
        } catch (e: Exception) {
            // Firebase unavailable: the backend sign-in has succeeded all the same.
            CrashlyticsEvent.logNonFatalException(e)
            listener.onFailure()
        }
    }

    override fun showSuccessResetPassword() {
        showMessage(0, R.string.snackbar_reset_pwd_successful)
    }

    /**
     * error_code tells the field: 2 e-mail, 3 sign-up password, 4 sign-in password, 5 name.
     */
    override fun showAuthError(errorMessages: List<String>, error_code: Int) {
        val field = when (error_code) {
            2 -> mEmailView
            3, 4 -> mPasswordView
            5 -> mNameView
            else -> null
        }
        val text = errorMessages.joinToString("\n") { getString(authErrorText(it, error_code)) }
        if (field != null) {
            field.error = text
            field.requestFocus()
        } else showMessage(R.string.authentication_error_title, 0, text)
    }

    private fun authErrorText(code: String, errorCode: Int): Int = when (code) {
        "unique", "email_exists", "already_exists" -> R.string.error_message_mail_already_exist
        "password_too_short", "min_length" -> R.string.error_password_min_length
        "password_too_common" -> R.string.authentication_error_password_common
        "password_entirely_numeric" -> R.string.authentication_error_password_numeric
        "password_too_similar" -> R.string.authentication_error_password_similar
        "invalid" -> if (errorCode == 2) R.string.error_invalid_email_address else R.string.authentication_error_credentials
        "invalid_credentials", "authentication_failed" -> R.string.authentication_error_credentials
        else -> R.string.authentication_error_field
    }

    /**
     * message 100 is a missing connection; title 7 is refused credentials, title 6 a request the
     * backend did not take; anything else is a generic failure.
     */
    override fun showLoginError(message: Int, title: Int) {
        showLoginAnimation(false)
        when {
            message == 100 -> showMessage(R.string.authentication_error_network_title, R.string.no_internet)
            title == 7 -> showMessage(R.string.authentication_error_title, R.string.authentication_error_credentials)
            title == 6 -> showMessage(R.string.authentication_error_title, R.string.authentication_error_request)
            else -> showMessage(R.string.authentication_error_title, R.string.login_error_retry)
        }
    }

    private fun showMessage(titleRes: Int, messageRes: Int, text: String? = null) {
        val context = context ?: return
        if (!isAdded) return
        val builder = AlertDialog.Builder(context)
        if (titleRes != 0) builder.setTitle(titleRes)
        if (text != null) builder.setMessage(text) else builder.setMessage(messageRes)
        builder.setPositiveButton(R.string.ok, null).show()
    }

    override fun onSuccessFullEmailValidation() {
        mEmailView?.error = null
    }

    override fun onFailedEmailValidation() {
        showLoginAnimation(false)
        mEmailView?.error = getString(R.string.alert_email_not_valid)
    }

    override fun onEmailNotVerified() {
        showLoginAnimation(false)
        mEmailView?.error = getString(R.string.error_mail_not_verified)
    }

    override fun onEmailVerificationError() {
        showLoginAnimation(false)
        showMessage(R.string.authentication_error_title, R.string.error_email_verification)
    }

    // The e-mail form asks for no locality: the location calls of the contract show nothing here.

    override fun showPickNeighborhood(locality: LocalityAccessor?, currentLocality: LocalityAccessor?) {}

    override fun setSelectedNeighborhood(neighborhoodName: String?) {}

    override fun hideNeighborhood() {}

    override fun showNeighborhood(onlyClear: Boolean) {}

    override fun showPickLocation(alertTitle: String?, localities: ArrayList<LocalityAccessor>,
                                  withSearchMode: Boolean, userLocality: LocalityAccessor?) {}

    override fun setSelectedSubLocationName(subLocality: LocalityAccessor) {}

    override fun setSelectedLocationName(locality: LocalityAccessor) {}

    override fun setSelectedLocationMyPosition() {}

    override fun showDistance(show: Boolean) {}
}
