/*
 * Describes one offer with price, bonus, pro duration and nullable saving and highlight fields, as
 * a Pack subtype.
 */
package com.norlelin.paladin.coinafrique.boost.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code from every constructor property.
 */
@Parcelize
data class ProOfferPack(
    val id: Int,
    val bonus: Int,
    val country: String,
    val is_active: Boolean,
    val saving: Double?,
    val value: Int,
    val name: String,
    val price: Double,
    val product_name: String,
    val analytics_label: String,
    val is_preferred: Boolean,
    val pro_duration: Int,
    val product_type: String,
    val highlight_label: String?,
    val highlight_expiration: String?
): Pack(), Parcelable
