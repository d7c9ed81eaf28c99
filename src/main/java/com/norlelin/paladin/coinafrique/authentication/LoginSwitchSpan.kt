/*
 * Makes a clickable text span that switches the authentication dialog to another scene.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.text.style.ClickableSpan
import android.view.View
import androidx.transition.Scene

class LoginSwitchSpan(private val sceneView: Scene?, private val fragment: AuthenticationFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (sceneView != null) {
            // The scene history is cleared before the transition, so the target scene becomes the
            // new starting point.
            fragment.mSceneStack?.clear()
            fragment.transitionToScene(fragment.socialSignInTransitionListener, sceneView)
        }
    }
}
