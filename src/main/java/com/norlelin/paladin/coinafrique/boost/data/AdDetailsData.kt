/*
 * Parcelable ad id with its isOwnerAd flag, so it can be put into a Bundle or Intent.
 */
package com.norlelin.paladin.coinafrique.boost.data

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class AdDetailsData(
    val adId : Int,
    val isOwnerAd : Boolean

) : Parcelable
