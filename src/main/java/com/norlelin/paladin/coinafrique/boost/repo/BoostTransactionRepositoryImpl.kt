/*
 * Wraps a remote API service as a repository, turning each response into a domain value or an
 * exception. Every method first checks connectivity, then makes one service call. A null response,
 * a failed status or an empty body becomes NoDataException. Callers therefore handle two exception
 * types instead of inspecting responses.
 */
package com.norlelin.paladin.coinafrique.boost.repo

import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.Transaction
import com.norlelin.paladin.coinafrique.boost.data.TransactionState
import com.norlelin.paladin.coinafrique.boost.data.TransactionsResponse
import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.utils.INetworkUtils

class BoostTransactionRepositoryImpl(
    private val networkUtils: INetworkUtils,
    private val service: BoostAPIServices
) : BoostTransactionRepositoryInt {

    override suspend fun getTransactions(
        service: List<String>, page: Int,
        perPage: Int,
    ): TransactionsResponse {
        // Being offline throws before any request is made; each method below repeats this guard.
        if (!networkUtils.checkConnectivity()) {
            throw InternetErrorException()
        }
        // The service receives a fresh mutable copy of the caller's list rather than the list
        // itself.
        val request = mutableListOf<String>()
        request.addAll(service)
        val response = this.service.getTransactions(
            service = request,
            page = page, perPage = perPage
        )
        // A null response and a non-successful status are treated the same way.
        if (response?.isSuccessful != true) {
            throw NoDataException()
        }
        // A successful response with no body also counts as no data.
        return response.body() ?: throw NoDataException()
    }

    override suspend fun getTransactionDetails(idTransaction: String): Transaction {
        if (!networkUtils.checkConnectivity()) {
            throw InternetErrorException()
        }
        val response = service.getTransactionDetails(
            idTransaction = idTransaction
        )
        if (response?.isSuccessful != true) {
            throw NoDataException()
        }
        return response.body() ?: throw NoDataException()
    }

    override suspend fun getTransactionStatus(transactionRef: String): TransactionState {
        if (!networkUtils.checkConnectivity()) {
            throw InternetErrorException()
        }
        val response = service.getTransactionStatus(
             transactionRef
        ) ?: throw NoDataException()

        if (!response.isSuccessful) {
            throw NoDataException()
        }

        val statusResponse = response.body() ?: throw NoDataException()
        // The match is exact, so "Success" or "ERROR" fall through; any unrecognised status throws
        // InternetErrorException, not NoDataException.
        return when (statusResponse.status) {
            "success" -> TransactionState.Success
            "error" -> TransactionState.Failure
            "processing" -> TransactionState.Processing
            else -> throw InternetErrorException()
        }
    }

    override suspend fun getDownloadableInvoiceUrl(invoiceUrl: String): String? {
        if (!networkUtils.checkConnectivity()) {
            throw InternetErrorException()
        }
        // The invoice id is whatever follows "invoice" once slashes are stripped
        val invoiceId = invoiceUrl.replace("/", "").split("invoice").lastOrNull()
            ?: throw NoDataException()
        // Example: "/invoice/123/" becomes "invoice123", which splits into "" and "123", giving
        // the id "123".
        val response = service.getDownloadableInvoice(
            invoiceId
        )
        // Only a redirect response counts as success here; the target URL is read from its
        // location header.
        if (response?.raw()?.isRedirect != true) {
            throw NoDataException()
        }
        // Returns null when the redirect carries no location header.
        return response.raw().header("location")
    }
}
