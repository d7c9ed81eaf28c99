/*
 * Defines the Room table PaidSubscription, one row per subscription keyed by id, holding its name,
 * start, end and timestamp strings, its feature list, and active, expiry and marketing flags.
 */
package com.norlelin.paladin.coinafrique.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PaidSubscription")
data class PaidSubscriptionEntity(
    @PrimaryKey val id: Int,
    val end: String,
    @Embedded val features: List<Feature>,
    val is_active: Boolean,
    val is_expired_after_time_window: Boolean,
    val is_expired_before_time_window: Boolean,
    val mkt_campaigndisplay: Boolean,
    val mkt_marketingpack: Boolean,
    val name: String,
    val start: String,
    val timestamp: String,
    val transaction_ref: String,
)
