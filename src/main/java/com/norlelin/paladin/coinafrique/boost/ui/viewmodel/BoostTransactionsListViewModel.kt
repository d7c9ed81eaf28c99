/*
 * Pages through boost transactions for the chosen sections and fetches downloadable invoice URLs,
 * each flow posting Resource states to its own LiveData. The hasNextPage flag links the page
 * calls: each non-empty page sets it from the repository's next field, and it blocks later page
 * requests once the end is reached. Page 1 and pull-to-refresh always load. Both flows check the
 * account connection first and report failures as numeric codes.
 */
package com.norlelin.paladin.coinafrique.boost.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.Transaction
import com.norlelin.paladin.coinafrique.boost.repo.BoostTransactionRepositoryInt
import com.norlelin.paladin.coinafrique.boost.ui.fragment.BoostTransactionsFragment
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BoostTransactionsListViewModel(private val accountUtils: IAccountUtils, private val boostRepository: BoostTransactionRepositoryInt) : ViewModel() {

    private val transactionsLiveData = MutableLiveData<Resource<List<Transaction>>>()
    private val invoiceUrlLiveData = MutableLiveData<Resource<String>>()
    /**
     * Starts true so the first request is never blocked. An empty page does not change it.
     */
    private var hasNextPage = true

    companion object {
        const val NOT_DATA_FOUND = 200
        const val NO_INTERNET = 300
        const val USER_NOT_CONNECTED = 100
    }

    fun getInvoiceDownloadLink(invoiceUrl: String) {
        invoiceUrlLiveData.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            if (!accountUtils.isConnected) {
                invoiceUrlLiveData.postValue(Resource.error(USER_NOT_CONNECTED))
                return@launch
            }
            // Unlike getTransactions, this call sits in no try/catch, so no exception is mapped to
            // a code here.
            val downloadInvoiceUrl = boostRepository.getDownloadableInvoiceUrl(invoiceUrl)
            // A null URL from the repository becomes code 200.
            downloadInvoiceUrl?.let { downloadableInvoiceUrl ->
                invoiceUrlLiveData.postValue(Resource.success(downloadableInvoiceUrl))
            } ?: run {
                invoiceUrlLiveData.postValue(Resource.error(NOT_DATA_FOUND))
            }
        }
    }

    fun getTransactions(page: Int, section: List<BoostTransactionsFragment.Section>, isPullToRefreshTriggered: Boolean = false) {
        // For example, after a page whose next is null, hasNextPage is false. A call for page 3
        // then does nothing, not even a loading post, while a call for page 1 or a refresh still
        // runs.
        if (hasNextPage || isPullToRefreshTriggered || page == 1) {
            transactionsLiveData.postValue(Resource.loading())

            viewModelScope.launch(Dispatchers.IO) {
                if (!accountUtils.isConnected) {
                    transactionsLiveData.postValue(Resource.error(USER_NOT_CONNECTED))
                } else {
                    try {
                        // The repository takes each section's service value rather than the
                        // sections themselves.
                        val transactions = boostRepository.getTransactions(section.map { it.service }, page)
                        transactions?.results?.let {
                            // An empty result list is treated as not found, the same as a null
                            // response or null results.
                            if (it.isEmpty()) transactionsLiveData.postValue(Resource.error(NOT_DATA_FOUND))
                            else {
                                // A null next means this page was the last, so later calls for
                                // pages above 1 are skipped.
                                hasNextPage = transactions.next != null
                                transactionsLiveData.postValue(Resource.success(it))
                            }
                        } ?: run { transactionsLiveData.postValue(Resource.error(NOT_DATA_FOUND)) }
                    } catch (e: NoDataException) {
                        transactionsLiveData.postValue(Resource.error(NOT_DATA_FOUND))
                    } catch (e: InternetErrorException) {
                        transactionsLiveData.postValue(Resource.error(NO_INTERNET))
                    }
                }

            }
        }
    }

    fun observeInvoiceUrl(): LiveData<Resource<String>> = invoiceUrlLiveData

    fun observeTransactions(): LiveData<Resource<List<Transaction>>> = transactionsLiveData

}
