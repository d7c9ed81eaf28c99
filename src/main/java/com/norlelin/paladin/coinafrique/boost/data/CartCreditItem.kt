/*
 * One credit line of a cart; quantity and unit_price are strings, total_price a Double.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class CartCreditItem(
    val id: Int,
    val credit_id: Int,
    val label: String,
    val quantity: String,
    val unit_price: String,
    val total_price: Double,
    val credit_amount: Int,
    val credit_bonus: Int,
    val credit_value: Int
)
