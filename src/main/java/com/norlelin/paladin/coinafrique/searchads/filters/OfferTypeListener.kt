/*
 * Callback for a chosen offer type; null means the key matched neither SALE nor RENT.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.models.ImmoOfferType

internal interface OfferTypeListener {
  fun onOfferTypeSelected(offerType: ImmoOfferType?)
}
