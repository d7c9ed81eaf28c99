/*
 * Receives the outcome of a Firebase sign-in and finishes the authentication fragment's flow. The
 * shared boolean reference lets several listeners or calls agree that the flow already ended.
 * Completion refreshes the home and favorite tabs, reloads user data and reports the user to the
 * fragment's callback.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.text.TextUtils
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.firebasehelpers.FirebaseAuthenticationHelper
import kotlin.jvm.internal.Ref

class FirebaseSignInListener(private val authFlag: Ref.BooleanRef,
                             private val fragment: AuthenticationFragment,
                             private val isSignUp: Boolean,
                             private val user: UserAccessor) :
        FirebaseAuthenticationHelper.FirebaseAuthListener {

    override fun onFailure() {
        // The guard skips the work once an earlier completion has set the shared flag. This path
        // does not set the flag itself.
        if (!authFlag.element) {
            fragment.showLoginAnimation(false)
            fragment.mCallback.onAuthSuccessful(user)
        }
    }

    override fun onComplete(successful: Boolean) {
        // Runs at most once per shared flag, because the flag is set at the end of this block.
        if (!authFlag.element) {
            fragment.showLoginAnimation(false)
            fragment.mAccountUtils.refreshHomeTab = true
            fragment.mAccountUtils.refreshFavoriteTab = true
            if (isSignUp && !TextUtils.isEmpty(user.email))
                // A profile-completion broadcast is sent only for a sign-up with a non-empty email
                // whose verification status is still 0.
                if (fragment.mAccountUtils.isUserMailVerified == 0) {
                    fragment.setCompleteProfileBroadcast()
                }
            CoinAfriqueApplication.instance.fetchUserData()
            fragment.mCallback.onAuthSuccessful(user)
            // Setting the flag last means later failure or completion calls on the same reference
            // do nothing.
            authFlag.element = true
        }
    }

}
