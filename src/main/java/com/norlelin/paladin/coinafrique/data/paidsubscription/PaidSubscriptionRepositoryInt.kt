/*
 * Contract for the paid subscription repository. Checkout reports through CheckoutCallback, the
 * catalog through FetchPaidCatalogCallback, and lookup by id returns a pair of the subscription
 * and a status code.
 */
package com.norlelin.paladin.coinafrique.data.paidsubscription

import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.CatalogSubscription
import com.norlelin.paladin.coinafrique.data.subscription.PaidSubscription

interface PaidSubscriptionRepositoryInt {

    /**
     * Checkout callback
     */
    interface CheckoutCallback {
        fun success(pspData: PSPCheckoutData?)
        /**
         * The null default lets an error be reported without a message, as happens when there is
         * no connectivity.
         */
        fun error(error: String? = null)
    }

    suspend fun checkout(id: Int, callback: CheckoutCallback?)

    suspend fun getPaidSubscriptionCatalog(
        countryCode: String,
        callback: FetchPaidCatalogCallback
    )

    suspend fun getSubscriptionById(id: Int): Pair<PaidSubscription?, Int>

    interface FetchPaidCatalogCallback {
        fun onFetchPaidCatalogSucceed(catalogSubscription: CatalogSubscription)
        fun onFetchPaidCategoriesListError(code: Int)
        // Receives a numeric code, for example 300 when the catalog request throws.
        fun onNetworkError(serverResponseError: Int)
    }
}
