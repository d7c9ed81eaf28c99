/*
 * Subscription level that Gson fills from snake_case JSON and Parcelize makes passable between
 * Android components, bundling a name, icon, preferred flag and its subscriptions.
 */
package com.norlelin.paladin.coinafrique.data.paidsubscription.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Levels(
        @SerializedName("name")
        val name: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("is_preferred")
        val isPreferred: Boolean,
        @SerializedName("subscriptions")
        val subscriptions: List<Subscriptions>
) : Parcelable
