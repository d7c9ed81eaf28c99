/*
 * Holds one transaction record as plain values: text for the label, timestamp, status and payment
 * details, integers for credit and boost figures, and a Double for the amount.
 */
package com.norlelin.paladin.coinafrique.boost.data

/**
 * Only transaction_ref, error, invoice_url and product_type accept null, and every field must be
 * supplied.
 */
data class Transaction(
    val id: Int,
    val label: String,
    val timestamp: String,
    val status: String,
    val type: String,
    val service: String,
    val payment_source: String,
    val credit:Int,
    val credit_pack_value:Int,
    val boost_duration:Int,
    val payment_mean:String,
    val cart_offer_id:Int,
    val cart_credit_id:Int,
    val transaction_ref:String?,
    val error:String?,
    val invoice_url:String?,
    val amount:Double,
    val product_type:String?
)
