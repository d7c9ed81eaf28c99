/*
 * Pairs a catalog credit id with a whole-number quantity, unlike CartCreditItem.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class CatalogItem(
    val catalog_credit_id: Int,
    val quantity: Int
)
