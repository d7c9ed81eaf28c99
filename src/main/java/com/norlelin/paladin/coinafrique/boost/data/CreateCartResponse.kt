/*
 * A cart result whose every field has a default, so it can be built with no arguments (totals
 * zero, empty currency and item list, null user and psp). total_currency starts at 0.0 but may
 * also be null. It is a subtype of CreateCart.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class CreateCartResponse(
    val cart_id: Int = 0,
    val total_credits: Int = 0,
    val total_currency: Double? = 0.0,
    val missing_credits: Int = 0,
    val missing_credits_price: Int = 0,
    val currency: String = "",
    val user: AdOwner? = null,
    val items: List<OfferItem> = listOf(),
    val psp: PSPCheckoutData? = null
) : CreateCart()
