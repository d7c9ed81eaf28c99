/*
 * Callback contract announcing that an ad's favorite state should become isFavorite.
 */
package com.norlelin.paladin.coinafrique.ads

import com.norlelin.paladin.coinafrique.data.entity.Ad

interface FavoriteListener {
    fun onChangeFavorite(ad: Ad, isFavorite: Boolean)
}
