/*
 * Parcelable banner entry holding an app string, empty by default.
 */
package com.norlelin.paladin.coinafrique.data.paidsubscription.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaidSubscriptionBannersItem(
    val app: String = ""
):Parcelable
