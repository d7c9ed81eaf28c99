/*
 * Immutable holder of a quota's value text, limit, usage and remaining figure.
 */
package com.norlelin.paladin.coinafrique.profile.paidsubscription

data class AdQuotaValue(
    val value: String,
    val limit: Long,
    val quota_usage : Long,
    val remaining: Float
)
