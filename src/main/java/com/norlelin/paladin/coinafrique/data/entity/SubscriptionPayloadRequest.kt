/*
 * Carries a catalog subscription id plus optional payment success and failure return URLs.
 */
package com.norlelin.paladin.coinafrique.data.entity

data class SubscriptionPayloadRequest(
    val catalog_subscription_id: Int,
    val payment_success_return_url: String? = null,
    val payment_failure_return_url: String? = null
)
