/*
 * Gson model for three nullable UTM fields, each mapped to its own snake_case JSON key.
 */
package com.norlelin.paladin.coinafrique.addetail.autocheck.data

import com.google.gson.annotations.SerializedName

data class CustomTrackingData(
    @SerializedName("utm_campaign")
    val utm_campaign: String?,
    @SerializedName("utm_medium")
    val utm_medium: String?,
    @SerializedName("utm_source")
    val utm_source: String?
)
