/*
 * Responds to a double tap by opening the commercial code dialog for the given activity.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.norlelin.paladin.coinafrique.utils.AdUtils

class DoubleTapListener(private val activity: FragmentActivity) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        AdUtils.getCommercialCodeDialog(activity)
        // Returning true tells the gesture detector that the double tap was handled.
        return true
    }

}
