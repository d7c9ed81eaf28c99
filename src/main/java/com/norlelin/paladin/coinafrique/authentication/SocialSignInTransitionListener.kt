/*
 * Wires up the social sign-in scene once its transition finishes. The new scene's views are
 * re-fetched from the dialog and the scene root, and click handlers are attached for phone,
 * Facebook, Google and email login. The header, title and message texts are then reset, and the
 * login switch, terms and support label are set up. The listener removes itself at the end, so
 * each transition runs this setup at most once. All state lives in fields of the fragment.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.transition.Transition
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R

class SocialSignInTransitionListener(private val fragment: AuthenticationFragment) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {

    }

    /**
     * Views must be looked up here, after the transition ends, because the old references belong
     * to the scene that was replaced.
     */
    override fun onTransitionEnd(transition: Transition) {
        // Without a dialog there are no views to bind, so only the listener removal below happens.
        if (fragment.dialog != null) {
            fragment.mTitle = CoinAfriqueApplication.instance.context.getString(R.string.auth_title_profil)
            fragment.mMessage = CoinAfriqueApplication.instance.context.getString(R.string.auth_message_profil)
            fragment.mLoginTitle = fragment.dialog?.findViewById(butterknife.R.id.title)
            fragment.mLoginMessage = fragment.dialog?.findViewById(com.facebook.login.R.id.message)
            fragment.mTermConditionView = fragment.dialog?.findViewById(R.id.auth_term_condition)
            fragment.mCloseDialog = fragment.dialog?.findViewById(R.id.dialog_close)
            fragment.mContactSupport = fragment.dialog?.findViewById(R.id.contact_support_label)
            // Each login button is bound only when the new scene contains it, so scenes without a
            // given provider are skipped.
            if (fragment.mSceneRoot.findViewById<View>(R.id.phone_number_login) != null) {
                fragment.mPhoneNumberLoginButton = fragment.mSceneRoot.findViewById(R.id.phone_number_login)
                fragment.mPhoneNumberLoginButton.setOnClickListener {
                    fragment.startPhoneAuth()
                }
            }
            if (fragment.mSceneRoot.findViewById<View>(R.id.facebook_login) != null) {
                fragment.mFacebookLogin = fragment.mSceneRoot.findViewById(R.id.facebook_login)
                fragment.mFacebookLoginReal = fragment.mSceneRoot.findViewById(R.id.facebook_login_real)
                // The visible Facebook button forwards its click to the hidden real button. The
                // real button's click listener then starts Facebook authentication.
                fragment.mFacebookLogin.setOnClickListener { fragment.mFacebookLoginReal?.callOnClick() }
                fragment.mFacebookLoginReal?.setOnClickListener { fragment.startFacebookAuth() }
            }
            if (fragment.mSceneRoot.findViewById<View>(R.id.google_login) != null) {
                fragment.mGoogleLogin = fragment.mSceneRoot.findViewById(R.id.google_login)
                fragment.mGoogleLogin.setOnClickListener {
                    fragment.startGoogleAuth()
                }
            }
            if (fragment.mSceneRoot.findViewById<View>(R.id.email_login) != null) {
                fragment.mAuthMail = fragment.mSceneRoot.findViewById(R.id.email_login)
                fragment.mAuthMail.setOnClickListener {
                    fragment.startEmailAuthSceneTransition()
                }
            }
            fragment.mCloseDialog?.setOnClickListener { fragment.closeDialog() }
            // The presence of each optional view is checked in the dialog, but the stored
            // reference is taken from the scene root.
            if (fragment.dialog?.findViewById<TextView>(R.id.auth_term_condition) != null)
                fragment.mTermConditionView = fragment.mSceneRoot.findViewById(R.id.auth_term_condition)
            if (fragment.dialog?.findViewById<TextView>(R.id.change_login) != null)
                fragment.mChangeLogin = fragment.dialog?.findViewById<TextView>(R.id.change_login) as TextView
            if (fragment.dialog?.findViewById<RelativeLayout>(R.id.auth_header) != null)
                fragment.mLoginAuthHeader = fragment.mSceneRoot.findViewById(R.id.auth_header)
            if (fragment.dialog?.findViewById<TextView>(R.id.forget_password) != null)
                fragment.mForgotPasswordView = fragment.mSceneRoot.findViewById(R.id.forget_password)

            if (fragment.mLoginTitle != null) {
                // Touches on the title are fed to the fragment's gesture detector. The touch
                // counts as consumed only when a detector exists.
                fragment.mLoginTitle?.setOnTouchListener { _, event ->
                    val mDetector = fragment.mDetector
                    mDetector?.onTouchEvent(event)
                    mDetector != null
                }
            }
            // This session check runs before the visibility changes and text updates that follow.
            fragment.sessionExpired()
            // In this scene the header and forgot-password link are shown, and the change-login
            // link is hidden.
            fragment.mLoginAuthHeader?.visibility = View.VISIBLE
            fragment.mForgotPasswordView?.visibility = View.VISIBLE
            fragment.mChangeLogin?.visibility = View.GONE
            // The title and message set at the top are non-empty resource strings, so these texts
            // are normally replaced.
            if (!TextUtils.isEmpty(fragment.mTitle)) {
                if (fragment.mLoginTitle != null) {
                    fragment.mLoginTitle?.text = fragment.mTitle
                }
            }
            if (!TextUtils.isEmpty(fragment.mMessage)) {
                if (fragment.mLoginMessage != null) {
                    fragment.mLoginMessage?.text = fragment.mMessage
                }
            }
            // The login switch is built for the social scene, so clicking it returns to this
            // scene.
            fragment.setUpLoginSwitch(fragment.mSocialScene)
            fragment.setupTermCondition()
            fragment.setUpContactSupportLabel()
        }
        // Removing the listener keeps a later reuse of the same transition from repeating this
        // binding.
        transition.removeListener(this)
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }

}
