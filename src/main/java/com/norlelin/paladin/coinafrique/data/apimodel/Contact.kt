package com.norlelin.paladin.coinafrique.data.apimodel

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Defines contact information.
 */
@Parcelize
data class Contact(
    val phone: String?,
    val whatsapp_phone: String?,
    val email: String?
) : Parcelable
