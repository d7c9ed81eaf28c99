/*
 * Pairs sold and published counts, each defaulting to zero when omitted.
 */
package com.norlelin.paladin.coinafrique.service

data class AdNumbers(
    val sold_nbr: Int = 0,
    val published_nbr: Int = 0
)
