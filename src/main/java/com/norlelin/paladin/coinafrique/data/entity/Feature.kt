/*
 * Room entity pairing a code and name with a value whose type is left open as Any.
 */
package com.norlelin.paladin.coinafrique.data.entity

import androidx.room.Entity

@Entity
data class Feature(
    val code: String,
    val name: String,
    val value: Any,
)
