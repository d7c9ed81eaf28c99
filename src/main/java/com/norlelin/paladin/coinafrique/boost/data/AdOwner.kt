package com.norlelin.paladin.coinafrique.boost.data

/**
 * Contains the ad owner class data object
 */

data class AdOwner(
    val credit_balance : Int
)
