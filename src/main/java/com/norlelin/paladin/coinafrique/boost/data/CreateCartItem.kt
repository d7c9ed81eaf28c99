/*
 * A single cart line where only offer_id is required and ad_id and product_type default to null.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class CreateCartItem(
    val ad_id: Int? = null,
    val offer_id: Int,
    val product_type: String? = null
)
