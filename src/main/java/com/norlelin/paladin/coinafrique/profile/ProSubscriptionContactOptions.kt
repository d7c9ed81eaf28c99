/*
 * A parcelable set of contact channel flags; each is false unless set, so a default instance
 * enables none.
 */
package com.norlelin.paladin.coinafrique.profile

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProSubscriptionContactOptions(
    val direct_call: Boolean = false,
    val facebook_messenger: Boolean = false,
    val hubspot_form: Boolean = false,
) : Parcelable
