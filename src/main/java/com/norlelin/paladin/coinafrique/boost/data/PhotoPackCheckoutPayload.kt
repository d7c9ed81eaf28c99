/*
 * Both fields are optional and default to null when not passed.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class PhotoPackCheckoutPayload(val credit_amount: Int? = null,
val catalog_credit_id: Int? = null)
