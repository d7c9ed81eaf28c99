/*
 * Holds one paid subscription record that Room stores as a table row and Android can pass between
 * components as a Parcelable.
 */
package com.norlelin.paladin.coinafrique.data.entity

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import kotlinx.android.parcel.Parcelize

/**
 * Because expiration is embedded, its fields become columns of this same table, and Room reads it
 * back as null when all of those columns are null.
 */
@Entity
@Parcelize
data class UserPaidSubscription(
    val duration: String,
    val end: String,
    @Embedded
    val expiration: Expiration?,
    val feature_adlistingrefresh: Int?,
    val feature_adspack: Int?,
    val feature_creditspack: Int?,
    val feature_proprofile: Int?,
    val id: Int,
    val is_active: Boolean,
    val level_icon: String,
    val mkt_campaigndisplay: Boolean,
    val mkt_marketingpack: Boolean,
    val name: String,
    val start: String,
    val timestamp: String,
    val transaction_ref: String,
    val vertical: String,
    val feature_proprofile_activation_is_pending: Boolean
) : Parcelable
