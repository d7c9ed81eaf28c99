/*
 * Parcelable group of banner items keyed by a country string, which defaults to empty when
 * omitted.
 */
package com.norlelin.paladin.coinafrique.data.paidsubscription.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountryPaidSubscriptionBannersItem(
    val country: String = "",
    val values: List<PaidSubscriptionBannersItem>
):Parcelable
