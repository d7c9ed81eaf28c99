/*
 * Defines the repository contract for boost transactions: paged listing, detail lookup, status
 * lookup and invoice download URL resolution.
 */
package com.norlelin.paladin.coinafrique.boost.repo

import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.Transaction
import com.norlelin.paladin.coinafrique.boost.data.TransactionState
import com.norlelin.paladin.coinafrique.boost.data.TransactionsResponse

interface BoostTransactionRepositoryInt {

    @Throws(NoDataException::class, InternetErrorException::class)
    suspend fun getTransactions(
        service: List<String>,
        page: Int,
        perPage: Int = PER_PAGE
    ): TransactionsResponse

    @Throws(NoDataException::class, InternetErrorException::class)
    suspend fun getTransactionDetails(idTransaction: String): Transaction

    @Throws(NoDataException::class, InternetErrorException::class)
    suspend fun getTransactionStatus(transactionRef: String): TransactionState

    /**
     * Returns null when the invoice redirect has no location.
     */
    suspend fun getDownloadableInvoiceUrl(invoiceUrl: String): String?

    companion object {
        // Default page size.
        const val PER_PAGE = 50
    }
}
