/*
 * Carries a transaction's reference, payment provider name, product details, currency and price,
 * and implements java.io.Serializable so it can go through Java object serialization.
 */
package com.norlelin.paladin.coinafrique.boost.data

import java.io.Serializable

/**
 * category_id and analytics_label default to empty strings and cannot be null, while every other
 * field is nullable but must be passed.
 */
data class TransactionInfo(
    val transaction_ref:String?,
    val psp_name:String?,
    val id:Int?,
    val label:String?,
    val product_name:String?,
    val currency:String?,
    val category_id:String = "",
    val analytics_label:String = "",
    val price:Double?
):Serializable
