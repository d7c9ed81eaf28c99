/*
 * Clickable text span that forwards each click on its text to the supplied View.OnClickListener.
 */
package com.norlelin.paladin.coinafrique.ads

import android.text.style.ClickableSpan
import android.view.View

class AdsFragmentEmptyListClickableSpan(private val listener: View.OnClickListener) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onClick(widget)
    }
}
