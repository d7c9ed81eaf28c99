/*
 * A credit pack that @Parcelize makes Parcelable, so it can travel in an Intent or Bundle, and
 * that is also a kind of Pack. saving defaults to null and is_preferred to false. The three label
 * fields accept null but have no default, so every caller must pass them.
 */
package com.norlelin.paladin.coinafrique.boost.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreditPack(
    val id: Int,
    val bonus: Int,
    val country: String,
    val is_active: Boolean,
    val name: String,
    val price: Double,
    val value: Int,
    val saving: Double? = null,
    val is_preferred: Boolean = false,
    val analytics_label: String?,
    val highlight_label: String?,
    val highlight_expiration: String?
) : Parcelable,Pack()
