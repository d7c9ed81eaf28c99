/*
 * Backs Clock with system calls: wall time in milliseconds as a decimal string, thread CPU time
 * from SystemClock, and a fresh default Calendar.
 */
package com.norlelin.paladin.coinafrique

import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A clock implementation
 *
 */
class ClockImpl : Clock {

    override fun calendar(): Calendar = Calendar.getInstance()

    override fun currentThreadMillis(): Long = SystemClock.currentThreadTimeMillis()
    override fun timeMillis(): String = System.currentTimeMillis().toString()

    override fun today(): String {
        val c = Date()
        // Today's date is formatted as dd-MM-yyyy with a new formatter on each call.
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.FRANCE)
        return df.format(c)
    }
}
