/*
 * Wraps the credit-pack endpoints of the boost service and turns each HTTP reply into either a
 * parsed body or an exception. Every method first checks connectivity. When offline it throws
 * InternetErrorException and never calls the service. Listing, cart creation and cart details all
 * handle a failed reply the same way.
 */
package com.norlelin.paladin.coinafrique.boost.repo

import com.norlelin.paladin.coinafrique.boost.data.CartCreditResponse
import com.norlelin.paladin.coinafrique.boost.data.CatalogItem
import com.norlelin.paladin.coinafrique.boost.data.CatalogItemPayload
import com.norlelin.paladin.coinafrique.boost.data.CreditPackResponse
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.PackCartResponse
import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.utils.INetworkUtils

class CreditCatalogRepositoryImpl(private val networkUtils: INetworkUtils,
                                  private val service: BoostAPIServices) :CreditCatalogRepositoryInt {
    /**
     * A non-success reply and a null response both end in NoDataException, as does a successful
     * reply with a null body, so callers never get null here even though the interface type is
     * nullable.
     */
    override suspend fun getCreditPackList(countryCode:String): CreditPackResponse {
        return if(networkUtils.checkConnectivity()) {
            val response = service.getCreditPack(countryCode)
            if (response?.isSuccessful == true) {
                response.body()?:throw NoDataException()
            } else {
                throw NoDataException()
            }
        } else {
            throw InternetErrorException()
        }
    }

    override suspend fun createCartCredit(catalogItem: List<CatalogItem>): PackCartResponse {
        return if(networkUtils.checkConnectivity()) {
            // The item list goes into the payload unchanged, and an empty list is sent as is
            // because there is no local check.
            val catalogItemPayload = CatalogItemPayload(catalogItem)

            val response = service.createPackCartAsync(catalogItemPayload)
            if (response?.isSuccessful == true) {
                response.body()?:throw NoDataException()
            } else {
                throw NoDataException()
            }
        } else {
            throw InternetErrorException()
        }
    }

    override suspend fun getCartCreditDetails(cartCreditId: Int): CartCreditResponse {
        return if(networkUtils.checkConnectivity()) {

            val response = service.getCartCredit(cartCreditId)
            if (response?.isSuccessful == true) {
                response.body()?:throw NoDataException()
            } else {
                throw NoDataException()
            }
        } else {
            throw InternetErrorException()
        }
    }

    /**
     * Unlike the methods above, a successful reply with a null body returns null instead of
     * throwing. Failure codes are mapped: a 404 raises CartNotExistException and a 403 raises
     * NotOwnerException. A 500, or a null response whose code is therefore null, falls through to
     * NoDataException.
     */
    override suspend fun checkoutCart(cartCreditId: Int): PSPCheckoutData? {
        return if(networkUtils.checkConnectivity()) {

            val response = service.checkoutCartCredit(cartCreditId)
            if (response?.isSuccessful == true) {
                response.body()
            } else if (response?.code() == 404){
                throw (CartNotExistException())
            } else if (response?.code() == 403){
                throw (NotOwnerException())
            } else {
                throw NoDataException()
            }
        } else {
            throw InternetErrorException()
        }
    }
}
