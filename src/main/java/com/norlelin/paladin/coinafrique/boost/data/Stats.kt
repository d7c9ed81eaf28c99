/*
 * Counts views, favorites and contacts, each starting at zero when omitted.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class Stats (
    val views: Int = 0,
    val favorites: Int = 0,
    val contacts: Int = 0
)
