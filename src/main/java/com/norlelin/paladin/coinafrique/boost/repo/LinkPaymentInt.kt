/*
 * Declares the one suspend call that produces a payment link, and its non-null return leaves
 * failures to exceptions.
 */
package com.norlelin.paladin.coinafrique.boost.repo

import com.norlelin.paladin.coinafrique.data.apimodel.LinkPayment
import com.norlelin.paladin.coinafrique.data.apimodel.LinkPaymentResponse

interface LinkPaymentInt {
    suspend fun generatePaymentLink(linkPayment: LinkPayment): LinkPaymentResponse
}
