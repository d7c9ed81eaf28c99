/*
 * Repeats a step about once a second until the callback reports that it has stopped or the timeout
 * has passed. Each run starts a Job through execute and asks isStopped with the retry count.
 * Otherwise it schedules the next run, which cancels the previous job first. On timeout, the
 * current job is cancelled and timeout is called.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.service

import java.util.Calendar
import kotlinx.coroutines.Job

class PollingManager constructor(val pollBuilder: PollBuilder) {

   var kRetries = 0
   var kTimeout = 120000 // 2 minutes
   val kDelayMilliSeconds = 1000L // 1 seconds

   var startTime: Long? = null

   interface StepsCallback {
      fun execute(): Job
      fun isStopped(retries: Int): Boolean
      fun timeout()
   }

   fun startPolling(callback: StepsCallback) {
      startTime = Calendar.getInstance().timeInMillis
      val pollingRunnable = object : Runnable {
         override fun run() {
            val payload = callback.execute()
            if (callback.isStopped(kRetries)) {
               kRetries = 0
               return
            }
            if (isTimedOut()) {
               payload.cancel()
               callback.timeout()
            } else {
               kRetries++
               // cancel the previous step's job before running the next one
               pollBuilder.poll(Runnable {
                  payload.cancel()
                  run()
               }, kDelayMilliSeconds)
            }
         }

         private fun isTimedOut(): Boolean {
            // With kTimeout at 120000, a run more than 120 seconds after startPolling counts as
            // timed out. A null startTime is treated as 0.
            return Calendar.getInstance().timeInMillis - (startTime ?: 0L) > kTimeout
         }
      }

      pollBuilder.poll(pollingRunnable, kDelayMilliSeconds)
   }
}
