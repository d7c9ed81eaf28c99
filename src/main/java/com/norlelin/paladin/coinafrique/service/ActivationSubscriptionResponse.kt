/*
 * Wraps one status string; as a data class, equality compares it.
 */
package com.norlelin.paladin.coinafrique.service

data class ActivationSubscriptionResponse(
    val status: String
)
