/*
 * Pairs the offer list with a credit unit price that may be null.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class ProOfferPackResponse(
    val credit_unit_price: Double?,
    val catalog_items: List<ProOfferPack>
)
