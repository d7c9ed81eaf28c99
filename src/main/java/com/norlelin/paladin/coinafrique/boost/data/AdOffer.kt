package com.norlelin.paladin.coinafrique.boost.data

/**
 * The offer available for the boost purpose
 */

data class AdOffer(
    val offer_id : Int,
    val offer_type : String,
    val offer_duration : Int,
    val offer_price : Int,
    val photo_number : Int?,
    val product_name : String?
)
