/*
 * Holds one subscription plan as Gson reads it from a JSON response. Each property is bound to its
 * snake_case JSON key through @SerializedName, so the Kotlin names can differ from the keys.
 * @Parcelize generates the Parcelable code, so a plan can travel in a Bundle or Intent.
 */
package com.norlelin.paladin.coinafrique.data.paidsubscription.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only discountStart, discountEnd and discountPrice are nullable, so callers must handle a plan
 * with no discount dates or discount price.
 */
@Parcelize
data class Subscriptions(
    @SerializedName("id")
    val id: Int,
    @SerializedName("country")
    val country: String,
    @SerializedName("analytics_label")
    val analyticsLabel: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("is_preferred_duration")
    val isPreferredDuration: Boolean,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("duration_unit")
    val durationUnit: String,
    @SerializedName("discount_label")
    val discountLabel: String,
    @SerializedName("discount_start")
    val discountStart: String?,
    @SerializedName("discount_end")
    val discountEnd: String?,
    @SerializedName("discount_price")
    val discountPrice: Int?,
    @SerializedName("price_per_month")
    val pricePerMonth: Int,
    @SerializedName("is_purchase_allowed")
    val isPurchaseAllowed: Boolean,
    @SerializedName("is_inferior_level")
    val isInferiorLevel: String,
    @SerializedName("features")
    val features: List<Features>
) : Parcelable
