/*
 * A nullable credit unit price paired with a list of CreditPack entries.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class CreditPackResponse(
    val credit_unit_price: Double?,
    val catalog_items: List<CreditPack>
)
