/*
 * Runs paid subscription checkout, catalog fetch and lookup by id against the v2 API service,
 * reporting results through callbacks or a result pair. Checkout checks connectivity first, then
 * treats HTTP 402 as the success path, with PSP checkout details parsed from the error body. Any
 * other status is reported as an error carrying the "non_field_errors" text when present. Catalog
 * fetch and lookup by id turn exceptions into numeric codes instead of rethrowing.
 */
package com.norlelin.paladin.coinafrique.data.paidsubscription

import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.data.coroutines.CoroutineContextProvider
import com.norlelin.paladin.coinafrique.data.entity.SubscriptionPayloadRequest
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.CatalogSubscription
import com.norlelin.paladin.coinafrique.data.subscription.PaidSubscription
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class PaidSubscriptionRepository(
    private val mNetworkUtils: INetworkUtils,
    private val mAPIService: CoinAfriqueAPIServiceV2,
    private val contextPool: CoroutineContextProvider = CoroutineContextProvider()
) : PaidSubscriptionRepositoryInt, CoroutineScope {

    /**
     * Coroutines launched in this repository's own scope run on the provider's IO context.
     */
    override val coroutineContext: CoroutineContext = contextPool.IO

    override suspend fun checkout(id: Int, callback: PaidSubscriptionRepositoryInt.CheckoutCallback?) {
        // With no connectivity the callback gets an error with no message, and no request is sent.
        if (!mNetworkUtils.checkConnectivity()) {
            callback?.error()
            return
        }

        val response = mAPIService.checkoutSubscription(SubscriptionPayloadRequest(id))

        when (response.code()) {
            402 -> {
                val gson = Gson()
                val type = PSPCheckoutData::class.java
                // The result can be null when the error body is missing or empty, and success
                // still receives it.
                val pspDetails: PSPCheckoutData? =
                    gson.fromJson(response.errorBody()?.string(), type)
                callback?.success(pspDetails)
            }
            else -> {
                // On a parsing failure the callback is still notified before the error propagates
                val error = try {
                    val gson = Gson()
                    val message = gson.fromJson(
                        response.errorBody()?.string(), Map::class.java
                    )
                    message?.let {
                        // The value is turned into text with toString, so a JSON array such as
                        // ["x"] arrives as "[x]".
                        return@let it["non_field_errors"]?.toString()
                    }
                } catch (e: Throwable) {
                    callback?.error(null)
                    throw e
                }

                callback?.error(error)
            }
        }
    }

    override suspend fun getPaidSubscriptionCatalog(
        countryCode: String,
        callback: PaidSubscriptionRepositoryInt.FetchPaidCatalogCallback
    ) {
        return try {
            val result: CatalogSubscription = mAPIService.fetchPaidSubscriptionCatalog(countryCode)
            callback.onFetchPaidCatalogSucceed(result)
        } catch (e: Exception) {
            // Every exception is reported as 300 through onNetworkError.
            callback.onNetworkError(300)
        }
    }

    override suspend fun getSubscriptionById(id: Int): Pair<PaidSubscription?, Int> {
        return try {
            val result: PaidSubscription = mAPIService.getSubscription(id)
            Pair(result, 0)
        } catch (e: Exception) {
            // The second element is 0 on success and 200 on failure, so callers check the first
            // element for null.
            Pair(null, 200)
        }
    }
}
