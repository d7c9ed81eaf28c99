/*
 * Pairs an ad with its boost record: the boost type, start and end strings, an active flag, a
 * state, and contact, view and favorite counts.
 */
package com.norlelin.paladin.coinafrique.boost.data

import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit

data class BoostedAdElement(
    val ad: ApiAdUnit,
    val id: Int,
    val boost_type: String,
    val start: String,
    val end: String,
    val is_active: Boolean,
    val state: String,
    val ad_contact: Int,
    val ad_views: Int,
    val ad_favorited: Int
)
