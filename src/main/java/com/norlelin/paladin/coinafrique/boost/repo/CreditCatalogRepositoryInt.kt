/*
 * Declares the credit-catalog operations as suspend functions, so they must run in a coroutine.
 * Results are nullable here, but the shown implementation narrows the first three to non-null and
 * throws on failure.
 */
package com.norlelin.paladin.coinafrique.boost.repo

import com.norlelin.paladin.coinafrique.boost.data.CartCreditResponse
import com.norlelin.paladin.coinafrique.boost.data.CatalogItem
import com.norlelin.paladin.coinafrique.boost.data.CreditPackResponse
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.PackCartResponse

interface CreditCatalogRepositoryInt {
    suspend fun getCreditPackList(countryCode:String):CreditPackResponse?
    suspend fun createCartCredit(catalogItem: List<CatalogItem>):PackCartResponse?
    suspend fun getCartCreditDetails(cartCreditId:Int): CartCreditResponse?
    suspend fun checkoutCart(cartCreditId:Int): PSPCheckoutData?
}
