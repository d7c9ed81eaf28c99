/*
 * Data class that pairs an AdOffer with an AdDescription; product_type defaults to null when
 * omitted.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class OfferItem(
    val offer: AdOffer,
    val ad: AdDescription,
    val product_type: String? = null
)
