/*
 * Immutable value pairing an ad id with its favorite state.
 */
package com.norlelin.paladin.coinafrique.addetail

data class FavoriteChangeEvent (val id: Int, val isFavorite: Boolean)
