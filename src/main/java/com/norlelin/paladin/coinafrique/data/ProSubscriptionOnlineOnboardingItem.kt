/*
 * Parcelable onboarding entry with title, icon, text and a banner flag, which default to empty
 * strings and false.
 */
package com.norlelin.paladin.coinafrique.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProSubscriptionOnlineOnboardingItem(
    var title: String = "",
    var icon: String = "",
    var text: String = "",
    var is_banner: Boolean = false
) : Parcelable
