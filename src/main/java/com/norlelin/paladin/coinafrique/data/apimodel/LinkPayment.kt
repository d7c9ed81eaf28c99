/*
 * Payment-link data: a required phone, plus an optional catalog id and product type.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

data class LinkPayment(
    val catalog_id: Int?,
    val phone: String,
    val product_type: String?
)
