/*
 * Parcelable Room entity of expiry state: fractional day counts left until expiration and renewal,
 * plus three expired flags, so it can be passed in Android Bundles.
 */
package com.norlelin.paladin.coinafrique.data.entity

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.android.parcel.Parcelize

@Entity
@Parcelize
data class Expiration(
    val expiration_remaining_days: Double,
    val is_expired: Boolean,
    val is_expired_after_time_window: Boolean,
    val is_expired_before_time_window: Boolean,
    val renewal_remaining_days: Double,
):Parcelable
