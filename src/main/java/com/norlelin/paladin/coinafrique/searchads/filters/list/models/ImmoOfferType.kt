/*
 * Real estate offer kinds with a display label and a key; Gson writes each constant under its
 * SerializedName.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

import com.google.gson.annotations.SerializedName

enum class ImmoOfferType(val label: String, val key: String) {
    @SerializedName("SALE")
    SALE("Vente", "sell"),
    @SerializedName("RENT")
    RENT("Location", "rent");
}
