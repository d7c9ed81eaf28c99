/*
 * Gson target for a catalog's subscription data, mapping snake_case JSON keys onto a title, a
 * pro-verified flag and its verticals.
 */
package com.norlelin.paladin.coinafrique.data.paidsubscription.response

import com.google.gson.annotations.SerializedName

data class CatalogSubscription(
        @SerializedName("catalog_title")
        val catalogTitle: String,
        @SerializedName("is_pro_verified")
        val isProVerified: Boolean,
        @SerializedName("verticals")
        val verticals: List<Verticals>
)
