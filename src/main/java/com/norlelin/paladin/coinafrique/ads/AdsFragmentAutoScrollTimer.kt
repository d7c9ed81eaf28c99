/*
 * Countdown timer that scrolls the fragment's top ad carousel horizontally by dx pixels on each
 * tick until time runs out. A null carousel makes the tick do nothing.
 */
package com.norlelin.paladin.coinafrique.ads

import android.os.CountDownTimer

internal class AdsFragmentAutoScrollTimer(millisInFuture: Long, private val fragment: AdsFragment, private val dx: Int, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        val top = fragment.topAdsCarousel
        top?.scrollBy(dx, 0)
    }

    override fun onFinish() {
        // noop
    }

}
