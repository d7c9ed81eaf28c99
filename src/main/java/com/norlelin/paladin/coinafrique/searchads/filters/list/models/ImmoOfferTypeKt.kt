/*
 * Maps an offer type's key to a short status phrase: "sell" gives "A vendre", "rent" gives "A
 * louer", and anything else gives its label.
 */
@file:JvmName("ImmoOfferTypeKt")

package com.norlelin.paladin.coinafrique.searchads.filters.list.models

fun ImmoOfferType.getFormattedLabel():String? {
    return when{
        this.key == ImmoOfferType.SALE.key -> "A vendre"
        this.key == ImmoOfferType.RENT.key -> "A louer"
        else -> this.label
    }
}
