/*
 * Loads pro-offer packs and starts a pro-offer checkout through the boost service. It checks
 * connectivity first and maps every failure to an exception.
 */
package com.norlelin.paladin.coinafrique.boost.repo

import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPackResponse
import com.norlelin.paladin.coinafrique.data.apimodel.APIProCheckout
import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.google.gson.JsonParseException

class ProOfferCatalogRepositoryImpl(
    private val networkUtils: INetworkUtils,
    private val service: BoostAPIServices
) : ProOfferCatalogRepositoryInt {
    override suspend fun getProOfferPackList(countryCode: String): ProOfferPackResponse {

        // The whole call sits inside a try, so a JsonParseException raised while the reply is read
        // reaches callers as NoDataException rather than as a parsing error.
        try {
            return if(networkUtils.checkConnectivity()) {

                val response = service.getProOfferPack(countryCode)
                if (response?.isSuccessful == true) {
                    response.body()?:throw NoDataException()
                } else {
                    throw NoDataException()
                }
            } else {
                throw InternetErrorException()
            }
        }catch (e: JsonParseException){
            throw NoDataException()
        }

    }

    /**
     * Follows the cart checkout's mapping: a successful reply may return a null body, 404 raises
     * CartNotExistException, 403 raises NotOwnerException, and anything else raises
     * NoDataException. This method has no JsonParseException handling.
     */
    override suspend fun checkoutProOffer(proOfferId: Int): PSPCheckoutData? {
        return if(networkUtils.checkConnectivity()) {

            // The offer id is sent inside a payload object as catalog_pro_id, not as a path
            // parameter.
            val payload = APIProCheckout.Payload(catalog_pro_id = proOfferId)

            val response = service.checkoutProOffer(payload)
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
