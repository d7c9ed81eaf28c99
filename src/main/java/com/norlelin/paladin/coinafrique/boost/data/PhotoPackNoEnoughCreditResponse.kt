/*
 * Describes a cart lacking credits: the shortfall, its price, the totals and the photo and credit
 * packs listed. It is a CreateCart subtype, and PhotoPackNotEnoughCreditException wraps it.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class PhotoPackNoEnoughCreditResponse(val cart_id: Int,
                                           val currency: String,
                                           val items: List<OfferItem>,
                                           val missing_credits: Int,
                                           val missing_credits_price: Double,
                                           val total_credits: Int,
                                           val total_currency: Double,
                                           val user: AdOwner? = null,
                                           val photos_packs: List<PhotoPack>,
                                           val credits_packs: List<CreditPack>): CreateCart()
