/*
 * Holds the details of one paid subscription as an immutable value; callers read the active and
 * expiry flags as stored, since nothing here derives them.
 */
package com.norlelin.paladin.coinafrique.data.subscription

import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Features

/**
 * start, end and timestamp are kept as plain strings, so comparing dates requires parsing them
 * first.
 */
data class PaidSubscription(
    val end: String,
    val features: List<Features>,
    val id: Int,
    val is_active: Boolean,
    val is_expired_after_time_window: Boolean,
    val is_expired_before_time_window: Boolean,
    val mkt_campaigndisplay: Boolean,
    val mkt_marketingpack: Boolean,
    val name: String,
    val start: String,
    val timestamp: String,
    val transaction_ref: String
)
