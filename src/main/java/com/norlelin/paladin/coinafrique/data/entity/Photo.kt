/*
 * A Parcelable photo holding thumb and normal image strings and an integer state.
 */
package com.norlelin.paladin.coinafrique.data.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Photo(
    val thumb: String = "",
    val normal: String = "",
    val state: Int = 0
) : Parcelable {

    /**
     * State is ignored, so a default Photo() counts as empty.
     */
    fun isEmpty(): Boolean = thumb.isEmpty() && normal.isEmpty()

    fun toMap(): Map<String, Any> = hashMapOf(
        "thumb" to thumb,
        "normal" to normal,
        "state" to state
    )
}
