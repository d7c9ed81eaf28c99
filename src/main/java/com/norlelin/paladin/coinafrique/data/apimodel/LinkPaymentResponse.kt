/*
 * Holds a payment link as a single non-null string.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

data class LinkPaymentResponse(
    val link: String
)
