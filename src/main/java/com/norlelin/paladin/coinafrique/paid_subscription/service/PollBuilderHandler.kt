/*
 * Posts the runnable with a delay on the calling thread's Looper. On a thread without a Looper,
 * nothing is scheduled.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.service

import android.os.Handler
import android.os.Looper

class PollBuilderHandler : PollBuilder {
   override fun poll(runnable: Runnable, delayMilliseconds: Long) {
      val looper = Looper.myLooper()
      if (looper != null) {
         Handler(looper).postDelayed(runnable, delayMilliseconds)
      }
   }
}
