/*
 * Serializable holder for a payment request's method, URL, headers and body entries, plus its
 * transaction reference and result URLs.
 */
package com.norlelin.paladin.coinafrique.boost.data

import java.io.Serializable

/**
 * Java serialization succeeds only if every field's runtime value is serializable; otherwise
 * writing throws NotSerializableException. The three result URLs and transaction_infos may be
 * null.
 */
data class PSPCheckoutData(
    val cart_credit_id: Int,
    val transaction_ref: String,
    val payment_request_method: String,
    val payment_request_headers: List<PSPPaymentHeader>,
    val payment_request_url: String,
    val payment_result_success_url: String?,
    val payment_result_failure_url: String?,
    val payment_result_cancel_url: String?,
    val payment_request_data: List<PSPPaymentData>,
    val transaction_infos: TransactionInfo?
) : Serializable
