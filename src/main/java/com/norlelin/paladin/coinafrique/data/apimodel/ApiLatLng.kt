/*
 * Latitude and longitude pair, Parcelable via @Parcelize and annotated as a Room entity.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.android.parcel.Parcelize

@Entity
@Parcelize
data class ApiLatLng(
        val lat: Double,
        val lng: Double
) : Parcelable
