/*
 * Schedules a runnable to run once after a delay in milliseconds.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.service

interface PollBuilder {
   fun poll(runnable: Runnable, delayMilliseconds: Long)
}
