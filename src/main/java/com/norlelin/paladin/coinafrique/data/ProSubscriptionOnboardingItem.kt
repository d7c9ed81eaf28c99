/*
 * Parcelable onboarding entry with title, icon and text, all empty by default.
 */
package com.norlelin.paladin.coinafrique.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProSubscriptionOnboardingItem(
    var title: String = "",
    var icon: String = "",
    var text: String = ""
) : Parcelable
