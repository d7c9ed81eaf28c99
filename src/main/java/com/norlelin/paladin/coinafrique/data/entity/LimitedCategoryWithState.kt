/*
 * Parcelable quota values paired with a shown flag; it is not a Room table.
 */
package com.norlelin.paladin.coinafrique.data.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LimitedCategoryWithState(
	val daysUntilExp: Int?,
	val daysUntilReset: Int?,
	val maxQuota: Int,
	val costInCredits: Int,
	val remainingQuota: Int,
	val hasBeenShown: Boolean
) : Parcelable {
	/**
	 * Computed on each read: any non-null daysUntilExp, even 0, gives AdsPack; null gives Monthly.
	 */
	val quotaType: QuotaType
		get() = if (daysUntilExp != null) QuotaType.AdsPack else QuotaType.Monthly
}
