/*
 * Room table recording, per limited category id, whether its onboarding was shown; new rows
 * default to not shown.
 */
package com.norlelin.paladin.coinafrique.data.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "LimitedCategoryState")
data class LimitedCategoryState(
	@PrimaryKey
	val limited_cat_id: Int,
	val onboarding_showed: Boolean = false
) : Parcelable
