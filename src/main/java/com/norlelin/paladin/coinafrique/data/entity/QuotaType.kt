/*
 * Lists the two quota types, Monthly and AdsPack.
 */
package com.norlelin.paladin.coinafrique.data.entity

enum class QuotaType {
    Monthly,
    AdsPack
}
