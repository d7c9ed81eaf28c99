/*
 * Implements the repository on top of the Retrofit service, turning each HTTP response into either
 * its body or an exception. Every method first checks connectivity and throws
 * InternetErrorException without calling the network when offline. A successful response with a
 * null body, and any other failure, becomes NoDataException. The two cart methods add one case: a
 * 402 status is parsed with Gson into PhotoPackNoEnoughCreditResponse and thrown as
 * PhotoPackNotEnoughCreditException, so callers can tell a credit shortfall apart from a generic
 * failure.
 */
package com.norlelin.paladin.coinafrique.photopack.model

import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.PhotoPack
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackCheckoutPayload
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackCreateCartPayload
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackNoEnoughCreditResponse
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackNotEnoughCreditException
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.google.gson.Gson

/**
 * All three collaborators are injected through the constructor; gson is used only to decode the
 * error bodies of 402 responses.
 */
class PackPhotoRepositoryImpl(
    private val networkUtils: INetworkUtils,
    private val service: PackPhotoAPIServices,
    private val gson: Gson,
) : PackPhotoRepository {

    override suspend fun getPhotoPacksByCountry(country: String): List<PhotoPack> {
        if (!networkUtils.checkConnectivity()) {
            throw InternetErrorException()
        } else {
            val response = service.getPackPhotoCatalogByCountry(country)
            // isSuccessful covers 2xx statuses; a 200 with an empty body still ends in
            // NoDataException through the elvis on the next line.
            if (response != null && response.isSuccessful) {
                return response.body() ?: throw NoDataException()
            } else {
                throw NoDataException()
            }
        }
    }

    /**
     * Follows the same connectivity and success rules as getPhotoPacksByCountry, keyed by ad id
     * instead of country.
     */
    override suspend fun getPhotoPacksByAd(adId: String): List<PhotoPack> {
        if (!networkUtils.checkConnectivity()) {
            throw InternetErrorException()
        } else {
            val response = service.getPackPhotoCatalogByAdId(adId)
            if (response != null && response.isSuccessful) {
                return response.body() ?: throw NoDataException()
            } else {
                throw NoDataException()
            }
        }
    }

    override suspend fun createPackPhotoCartOffer(payload: PhotoPackCreateCartPayload): CreateCartResponse {
        if (!networkUtils.checkConnectivity()) {
            throw InternetErrorException()
        } else {
            val response = service.createCartOffer(payload)
            if (response != null && response.isSuccessful) {
                return response.body() ?: throw NoDataException()
            } else if (response != null && response.code() == 402) {
                // The error body is read once as a string; if it is absent, "{}" is parsed
                // instead, which yields a credit response whose fields Gson leaves unset.
                val error = response.errorBody()?.string() ?: "{}"
                throw PhotoPackNotEnoughCreditException(
                    gson.fromJson(
                        error,
                        PhotoPackNoEnoughCreditResponse::class.java
                    )
                )
            } else {
                throw NoDataException()
            }
        }
    }

    override suspend fun updatePackPhotoCartOffer(
        cartId: String,
        payload: PhotoPackCreateCartPayload
    ): CreateCartResponse {
        if (!networkUtils.checkConnectivity()) {
            throw InternetErrorException()
        } else {
            val response = service.updateCartOffer(cartId, payload)
            if (response != null && response.isSuccessful) {
                return response.body() ?: throw NoDataException()
            } else if (response != null && response.code() == 402) {
                val error = response.errorBody()?.string() ?: "{}"
                throw PhotoPackNotEnoughCreditException(
                    gson.fromJson(
                        error,
                        PhotoPackNoEnoughCreditResponse::class.java
                    )
                )
            } else {
                throw NoDataException()
            }
        }
    }

    /**
     * Unlike the cart methods, checkout has no 402 branch, so every failure status, 402 included,
     * comes out as NoDataException.
     */
    override suspend fun checkoutCreditPackPhoto(payload: PhotoPackCheckoutPayload): PSPCheckoutData {
        if (!networkUtils.checkConnectivity()) {
            throw InternetErrorException()
        } else {
            val response = service.checkoutPackPhoto(payload)
            if (response != null && response.isSuccessful) {
                return response.body() ?: throw NoDataException()
            } else {
                throw NoDataException()
            }
        }
    }
}
