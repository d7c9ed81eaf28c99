/*
 * Contract for forwarding a click on a possibly null view to a handler.
 */
package com.norlelin.paladin.coinafrique.ads

import android.view.View

interface FragmentOnClickDispatcher {
    fun onClick(view : View?)
}
