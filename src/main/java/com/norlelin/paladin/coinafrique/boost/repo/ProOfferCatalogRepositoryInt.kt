/*
 * Declares the pro-offer listing and checkout as suspend calls, and the implementation sends
 * checkout's cartCreditId as the pro-offer id.
 */
package com.norlelin.paladin.coinafrique.boost.repo

import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPackResponse

interface ProOfferCatalogRepositoryInt {
    suspend fun getProOfferPackList(countryCode:String):ProOfferPackResponse?
    suspend fun checkoutProOffer(cartCreditId:Int): PSPCheckoutData?
}
