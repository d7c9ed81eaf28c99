/*
 * Defines the photo pack data operations: catalog lookup by country or by ad, creating or updating
 * a cart offer, and credit checkout. Each one returns the unwrapped result instead of an HTTP
 * response.
 */
package com.norlelin.paladin.coinafrique.photopack.model

import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.PhotoPack
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackCheckoutPayload
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackCreateCartPayload

interface PackPhotoRepository {

    suspend fun getPhotoPacksByCountry(country: String): List<PhotoPack>
    suspend fun getPhotoPacksByAd(adId: String): List<PhotoPack>

    suspend fun createPackPhotoCartOffer(payload: PhotoPackCreateCartPayload): CreateCartResponse
    /**
     * Takes a cart id together with the same payload type used for creation.
     */
    suspend fun updatePackPhotoCartOffer(
        cartId: String,
        payload: PhotoPackCreateCartPayload
    ): CreateCartResponse

    suspend fun checkoutCreditPackPhoto(payload: PhotoPackCheckoutPayload): PSPCheckoutData
}
