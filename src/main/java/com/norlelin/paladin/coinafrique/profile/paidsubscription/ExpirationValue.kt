package com.norlelin.paladin.coinafrique.profile.paidsubscription

/**
 * Subscription expiry data; text may be null, the three amounts are Floats.
 */
data class ExpirationValue(
    val date : String,
    val text : String?,
    val duration : Float,
    val elapsed : Float,
    val remaining: Float
)
