/*
 * Describes one boost offer as a Parcelable data class, so an offer can be passed between Android
 * components.
 */
package com.norlelin.paladin.coinafrique.boost.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BoostOfferItemResponse(
    val id: Int,
    val country: String,
    val duration: Int,
    val is_active: Boolean,
    val name: String,
    val price: Int,
    val type: String,
    val credit: Int,
    val currency: String,
    val is_preferred: Boolean,
    val promo_text: String
) : Parcelable
