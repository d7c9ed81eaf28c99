/*
 * Loads one boost transaction's details on an IO coroutine and reports each stage (loading,
 * success or a numeric error code) through a LiveData that the screen reads via
 * observeTransactionDetails. getTransactionsDetails posts loading at once, waits, checks the
 * account connection and only then queries the repository. A null result and NoDataException both
 * become the not-found code.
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
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BoostTransactionDetailsViewModel(private val accountUtils: IAccountUtils, private val boostRepository: BoostTransactionRepositoryInt) : ViewModel() {

    private val transactionDetailsLiveData = MutableLiveData<Resource<Transaction>>()

    /**
     * These numbers are the codes passed to Resource.error, and they match the list view model's
     * codes for the same cases.
     */
    companion object {
        const val USER_NOT_CONNECTED = 100
        const val NO_DATA_FOUND = 200
        const val NO_INTERNET = 300

    }
    fun getTransactionsDetails(idTransaction: String) {
        // Loading is posted before the coroutine starts, so observers see it for the full
        // three-second wait.
        transactionDetailsLiveData.postValue(Resource.loading())

        viewModelScope.launch(Dispatchers.IO) {
            // Wait 3 seconds before loading the details
            delay(3000)
                // A disconnected user gets code 100 and the repository is never called.
                if (!accountUtils.isConnected) {
                    transactionDetailsLiveData.postValue(Resource.error(USER_NOT_CONNECTED))
                    return@launch
                } else {
                    try {
                        val transactionDetails = boostRepository.getTransactionDetails(idTransaction)
                        // A null result is handled like NoDataException, so observers get 200 in
                        // both cases.
                        transactionDetails?.let {
                            transactionDetailsLiveData.postValue(Resource.success(transactionDetails))
                        } ?: run {
                            transactionDetailsLiveData.postValue(Resource.error(NO_DATA_FOUND))
                        }
                    } catch (e: NoDataException) {
                        transactionDetailsLiveData.postValue(Resource.error(NO_DATA_FOUND))
                    } catch (e: InternetErrorException) {
                        transactionDetailsLiveData.postValue(Resource.error(NO_INTERNET))
                    }
                }
        }
    }

    /**
     * Falls back to "FCFA" when there is no user country or the country has no currency name.
     */
    fun getUserCurrency() = accountUtils.getUserCountry()?.currency?.currencyName ?: "FCFA"


    fun observeTransactionDetails(): LiveData<Resource<Transaction>> = transactionDetailsLiveData

}
