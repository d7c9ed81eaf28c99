/*
 * The outer class only groups Payload, which carries a catalog pro id and an optional success
 * return URL that defaults to null.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

class APIProCheckout  {
    data class Payload(
        var catalog_pro_id: Int,
        var payment_success_return_url : String? = null
    )
}
