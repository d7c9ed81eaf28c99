/*
 * Binds a JSON object to a name, icon, preferred flag and levels list through Gson keys;
 * @Parcelize makes it Parcelable, nested list included.
 */
package com.norlelin.paladin.coinafrique.data.paidsubscription.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Verticals(
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("is_preferred")
    val isPreferred: Boolean,
    @SerializedName("levels")
    val levels: List<Levels>
) : Parcelable
