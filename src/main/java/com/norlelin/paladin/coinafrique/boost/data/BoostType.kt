/*
 * Holds a boost's type, period and counts; every field has a default, so it can be built without
 * arguments.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class BoostType(
    val type: String = "",
    val start: String = "",
    val end: String = "",
    val ad_favorited: Int = 0,
    val ad_contact: Int = 0,
    val ad_views: Int = 0
)
