/*
 * Holds a credit cart's state, totals, balance and currency, with its credit lines in
 * cartcredititem_set.
 */
package com.norlelin.paladin.coinafrique.boost.data

/**
 * Each timestamp field is declared as a non-null String.
 */
data class CartCreditResponse(
    val id: Int,
    val canceled_ts: String,
    val created_ts: String,
    val paid_failure_ts: String,
    val payment_pending_ts: String,
    val payment_success_ts: String,
    val state: Int,
    val total_credit_amount: Int,
    val total_gross: Double,
    val total_net: Double,
    val uuid: String,
    val vat: Double,
    val credit_balance: Int,
    val currency: String,
    val cartcredititem_set: List<CartCreditItem>
)
