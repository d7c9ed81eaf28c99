/*
 * Holds a promo banner's countries, redirect link and url as immutable values.
 */
package com.norlelin.paladin.coinafrique.data

data class CreditPackPromoBanner(
        val countries: List<String>,
        val redirectLink: String,
        val url: String
)
