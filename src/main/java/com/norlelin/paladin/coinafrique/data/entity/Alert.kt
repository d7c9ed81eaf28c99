/*
 * Room table "Alert", keyed by an id the caller sets rather than one Room generates.
 */
package com.norlelin.paladin.coinafrique.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName ="Alert")
data class Alert(
    @PrimaryKey
    val id: Int,
    val filter: String,
    val label: String
)
