/*
 * Room table row for one quota-limited category, keyed by the category id in column cat_id,
 * holding expiry and reset day counts, quota cap, credit cost and remaining count; Parcelable for
 * passing between Android components.
 */
package com.norlelin.paladin.coinafrique.data.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(
	tableName = "LimitedCategory"
)
data class LimitedCategory(
	@PrimaryKey
	@ColumnInfo(name = "cat_id")
	val category: Int = 0,
	val days_until_exp: Int? = 0,
	val days_until_reset: Int? = 0,
	@ColumnInfo(name = "max_quota")
	val limit: Int = 0,
	@ColumnInfo(name = "cost_in_credits")
	val price: Int = 0,
	val remaining: Int = 0
) : Parcelable
