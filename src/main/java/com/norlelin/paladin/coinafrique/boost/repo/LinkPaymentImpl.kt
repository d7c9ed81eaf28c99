/*
 * Requests a payment link from the boost service. It fails fast with InternetErrorException when
 * offline and calls the service only when connected.
 */
package com.norlelin.paladin.coinafrique.boost.repo

import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.data.apimodel.LinkPayment
import com.norlelin.paladin.coinafrique.data.apimodel.LinkPaymentResponse
import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.utils.INetworkUtils

class LinkPaymentImpl(
    private val networkUtils: INetworkUtils,
    private val service: BoostAPIServices
) : LinkPaymentInt {

    /**
     * An unsuccessful reply, a null response and an empty body all become NoDataException, so the
     * caller gets either a full LinkPaymentResponse or an exception, never null.
     */
    override suspend fun generatePaymentLink(linkPayment: LinkPayment): LinkPaymentResponse {
        return if(networkUtils.checkConnectivity()) {
            val response = service.generatePaymentLink(linkPayment)
            if (response?.isSuccessful == true) {
                response.body()?:throw NoDataException()
            } else {
                throw NoDataException()
            }
        } else {
            throw InternetErrorException()
        }
    }

}
