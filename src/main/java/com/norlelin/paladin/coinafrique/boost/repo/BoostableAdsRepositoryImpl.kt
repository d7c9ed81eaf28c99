/*
 * Wraps the boost API service calls behind connectivity checks and turns HTTP outcomes into either
 * parsed bodies or typed exceptions. Each method first asks networkUtils for connectivity and
 * throws InternetErrorException when offline, then calls one service endpoint. Failed or empty
 * responses become NoDataException. A 402 from cart creation or checkout is instead parsed with
 * gson into PSPCheckoutData and carried by a credit exception for the caller to act on.
 */
package com.norlelin.paladin.coinafrique.boost.repo

import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.boost.data.BoostOfferItemResponse
import com.norlelin.paladin.coinafrique.boost.data.BoostableAdsResponse
import com.norlelin.paladin.coinafrique.boost.data.BoostedAdsResponse
import com.norlelin.paladin.coinafrique.boost.data.CartPayload
import com.norlelin.paladin.coinafrique.boost.data.CreateCartItem
import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoCreditException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.NotEnoughCreditException
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategory
import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.google.gson.Gson

class BoostableAdsRepositoryImpl(
    private val networkUtils: INetworkUtils,
    private val service: BoostAPIServices,
    private val gson: Gson
) : BoostableAdsRepositoryInt {

    override suspend fun getBoostableAds(
        page: Int,
        perPage: Int
    ): BoostableAdsResponse {
        // This check runs before any request, so offline callers get InternetErrorException and no
        // service call is made.
        if (networkUtils.checkConnectivity()) {
            val response = service.getBoostableAds(page, perPage)
            if (response != null && response.isSuccessful) {
                // A successful response with no body is treated the same as a failed one.
                return response.body() ?: throw NoDataException()
            } else {
                throw NoDataException()
            }
        } else {
            throw InternetErrorException()
        }
    }

    override suspend fun getBoostableOffers(adId: Int): List<BoostOfferItemResponse> {
        if (networkUtils.checkConnectivity()) {
            val response = service.getBoostOffers(adId)
            if (response != null && response.isSuccessful) {
                // Unlike the other fetches, a successful response with no body gives an empty
                // offer list instead of NoDataException.
                return response.body() ?: emptyList()
            } else {
                throw NoDataException()
            }
        } else {
            throw InternetErrorException()
        }
    }

    @Throws(InternetErrorException::class, NoDataException::class)
    override suspend fun getBoostedAds(
        page: Int,
        perPage: Int
    ): BoostedAdsResponse {
        if (networkUtils.checkConnectivity()) {
            val response = service.getBoostedAds(page, perPage)
            if (response != null && response.isSuccessful) {
                return response.body() ?: throw NoDataException()
            } else {
                throw NoDataException()
            }
        } else {
            throw InternetErrorException()
        }
    }

    override suspend fun createCartOffer(cartItem: List<CreateCartItem>): CreateCartResponse {
        if (networkUtils.checkConnectivity()) {
            val response = service.createCartOffer(CartPayload(items = cartItem))
            // Only status 201 counts as success here; any other 2xx, such as 200, falls through
            // and ends in NoDataException below.
            if (response != null && response.code() == 201) {
                return response.body() ?: throw NoDataException()
            }
            // Past this check the response is non-null with status 402, the only code whose error
            // body is read as checkout data.
            if (response == null || response.code() != 402) {
                throw NoDataException()
            }
            try {
                val errorResponse = response.errorBody()
                val checkoutData =
                    gson.fromJson(
                        errorResponse?.string() ?: "{}",
                        PSPCheckoutData::class.java
                    )
                // This throw lands in the catch below, so the NoCreditException is logged to
                // Crashlytics and then rethrown unchanged; a gson parse failure takes the same
                // path.
                throw  NoCreditException(checkoutData)
            } catch (e: Exception) {
                CrashlyticsEvent.logNonFatalException(Throwable("Exception on createCartOffer. Http response: ${response?.toString()} Http response errorBody: ${response?.errorBody()}"))
                throw e
            }
        } else {
            throw InternetErrorException()
        }
    }

    override suspend fun checkoutAdOffer(cartId: Int): Int {
        if (networkUtils.checkConnectivity()) {
            val response = service.checkoutOffer(cartId)
            // On success the HTTP status code itself is returned, for example 200, rather than a
            // parsed body.
            return when {
                response?.isSuccessful == true -> {
                    return response.code()
                }

                // A 402 here raises NotEnoughCreditException rather than the NoCreditException
                // from cart creation, and nothing is logged.
                response?.code() == 402 -> {
                    val errorResponse = response.errorBody()
                    val checkoutData =
                        gson.fromJson(errorResponse?.string() ?: "{}", PSPCheckoutData::class.java)
                    throw NotEnoughCreditException(checkoutData)
                }

                else -> throw NoDataException()
            }
        } else {
            throw InternetErrorException()
        }
    }

    @Throws(InternetErrorException::class, NoDataException::class)
    override suspend fun getPaidPostingCatalogue(): List<LimitedCategory> {
        if (networkUtils.checkConnectivity()) {
            val response = service.getPaidPostingCatalogue()
            if (response != null && response.isSuccessful) {
                // The service allows null elements, which this list's type does not, so they are
                // filtered out here.
                return response.body()?.filterNotNull() ?: throw NoDataException()
            } else {
                throw NoDataException()
            }
        } else {
            throw InternetErrorException()
        }
    }
}
