/*
 * Parcelable feature whose untyped value is sorted by its shape into a ValueType, so callers
 * branch on that type instead of casting.
 */
package com.norlelin.paladin.coinafrique.data.paidsubscription.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class Features(
        val name: String,
        val value: @RawValue Any,
        val code: String
) : Parcelable {

    val type: ValueType
        get() = when {
            value is Boolean -> ValueType.BOOLEAN
            value is String -> ValueType.STRING
            // Checks run in order, so a map holding both "date" and "limit" counts as EXPIRATION,
            // and an empty list falls through to UNKNOWN.
            value is Map<*, *> && value.containsKey("date") -> ValueType.EXPIRATION
            value is Map<*, *> && value.containsKey("limit") -> ValueType.ADQUOTA
            value is ArrayList<*> && value.isNotEmpty() -> ValueType.ADQUOTA
            else -> ValueType.UNKNOWN
        }
}
