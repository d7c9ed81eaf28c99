/*
 * Extension functions that turn the timestamp strings of boosts, boosted ads and packs into
 * durations or time left. Each parses its strings with TimeUtils, and most compare the result
 * against the current time stamp.
 */
package com.norlelin.paladin.coinafrique.data.entity

import com.norlelin.paladin.coinafrique.boost.data.BoostType
import com.norlelin.paladin.coinafrique.boost.data.BoostedAdElement
import com.norlelin.paladin.coinafrique.boost.data.CreditPack
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPack
import com.norlelin.paladin.coinafrique.utils.TimeUtils

/**
 * Milliseconds from start to end. For example, a two-day boost gives 172,800,000.
 */
fun BoostType.getBoostDurationMilli(): Long {
    return (TimeUtils.parseTimestamp(this.end).time -
            TimeUtils.parseTimestamp(this.start).time)
}

/**
 * Returns the end instant itself in epoch milliseconds, not the time left.
 */
fun BoostType.getBoostEndTimeToMilli(): Long {
    return (TimeUtils.parseTimestamp(this.end).time)
}

/**
 * Counts days from now to end, the same computation as BoostedAdElement.getRemainingDays.
 */
fun BoostType.getElapsedDays(): Int {
    return TimeUtils.getDaysDifference(
        TimeUtils.getCurrentDateTimeStamp(),
        TimeUtils.parseTimestamp(this.end)
    )
}

fun BoostedAdElement.getRemainingDays(): Int {
    return TimeUtils.getDaysDifference(
        TimeUtils.getCurrentDateTimeStamp(),
        TimeUtils.parseTimestamp(this.end)
    )
}

/**
 * The hour and minute versions pass their arguments in the same now-then-end order.
 */
fun BoostType.getRemainingHours(): Int {
    return TimeUtils.getHoursDifference(
        TimeUtils.getCurrentDateTimeStamp(),
        TimeUtils.parseTimestamp(this.end)
    )
}

fun BoostType.getRemainingMinutes(): Int {
    return TimeUtils.getMinutesDifference(
        TimeUtils.getCurrentDateTimeStamp(),
        TimeUtils.parseTimestamp(this.end)
    )
}

fun ProOfferPack.getRemainingDays(): Int {
    // A missing highlight_expiration yields 0 instead of reaching the parser.
    return this.highlight_expiration?.let {
        TimeUtils.getDaysDifference(
            TimeUtils.getCurrentDateTimeStamp(),
            TimeUtils.parseTimestamp(it)
        )
    } ?: 0
}

/**
 * Same rule as ProOfferPack: no highlight_expiration means 0 days.
 */
fun CreditPack.getRemainingDays(): Int {
    return this.highlight_expiration?.let {
        TimeUtils.getDaysDifference(
            TimeUtils.getCurrentDateTimeStamp(),
            TimeUtils.parseTimestamp(it)
        )
    } ?: 0
}
