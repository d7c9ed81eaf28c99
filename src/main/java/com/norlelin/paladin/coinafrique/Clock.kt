/*
 * Supplies wall-clock time, thread CPU time, a calendar and today's date.
 */
package com.norlelin.paladin.coinafrique

import java.util.Calendar

/**
 * A clock abstraction
 *
 */
interface Clock {
    fun timeMillis(): String
    fun currentThreadMillis(): Long
    fun calendar(): Calendar

    fun today(): String
}
