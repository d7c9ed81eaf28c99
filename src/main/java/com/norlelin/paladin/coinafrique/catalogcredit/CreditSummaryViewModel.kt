/*
 * Drives a credit-cart summary screen through two LiveData streams, one for the cart's details and
 * one for its checkout. Each public action first posts a loading resource, then launches a
 * coroutine that calls the repository on the IO dispatcher. Creating a cart is a two-step chain:
 * the create call yields an id, and only the following details fetch can post success. Null
 * results and caught repository exceptions become error resources carrying the companion object's
 * codes.
 */
package com.norlelin.paladin.coinafrique.catalogcredit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlelin.paladin.coinafrique.boost.data.CartCreditResponse
import com.norlelin.paladin.coinafrique.boost.data.CatalogItem
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.repo.CartNotExistException
import com.norlelin.paladin.coinafrique.boost.repo.CreditCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.boost.repo.NotOwnerException
import com.norlelin.paladin.coinafrique.data.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreditSummaryViewModel(private val catalogRepo: CreditCatalogRepositoryInt)  : ViewModel() {
    /**
     * Observers get loading, then a success or error from the details fetch; the creation step
     * never posts success here.
     */
    private val cartCreditDetails = MutableLiveData<Resource<CartCreditResponse>>()
    private val checkoutResult = MutableLiveData<Resource<PSPCheckoutData>>()

    /**
     * Codes handed to Resource.error so observers can tell failure causes apart; each catch block
     * picks one by exception type.
     */
    companion object {
        const val SUCCESS_CHECKOUT = 200
        const val NO_DATA_FOUND = 500
        const val NO_INTERNET = 501
        const val CART_CREDIT_NOT_EXISTS = 404
        const val NOT_OWNER = 403
    }

    fun createCartCredit(catalogItems: List<CatalogItem>) {
        // Set before the coroutine starts, so loading is posted ahead of any repository result.
        cartCreditDetails.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val cartCredit = withContext(Dispatchers.IO) {
                    catalogRepo.createCartCredit(catalogItems)
                }
                // A null result is handled like NoDataException; both give NO_DATA_FOUND.
                if (cartCredit == null) {
                    cartCreditDetails.postValue(Resource.error(NO_DATA_FOUND))
                } else {
                    // Example: a created cart with cart_credit_id 7 triggers a details fetch for
                    // 7, and that fetch's outcome is what observers receive.
                    loadCartCreditDetails(cartCredit.cart_credit_id)
                }
            } catch (e: NoDataException) {
                cartCreditDetails.postValue(Resource.error(NO_DATA_FOUND))
            } catch (e : InternetErrorException) {
                cartCreditDetails.postValue(Resource.error(NO_INTERNET))
            }
        }
    }
    /**
     * Catches its own exceptions, so a failed fetch posts its error here rather than reaching
     * createCartCredit's catch blocks.
     */
    private suspend fun loadCartCreditDetails(cartCreditId : Int) {
        try {
            val cartCredit = withContext(Dispatchers.IO) {
                catalogRepo.getCartCreditDetails(cartCreditId)
            }
            if (cartCredit == null) {
                cartCreditDetails.postValue(Resource.error(NO_DATA_FOUND))
            } else {
                cartCreditDetails.postValue(Resource.success(cartCredit))
            }
        } catch (e : NoDataException) {
            cartCreditDetails.postValue(Resource.error(NO_DATA_FOUND))
        } catch (e : InternetErrorException) {
            cartCreditDetails.postValue(Resource.error(NO_INTERNET))
        }
    }

    /**
     * Unlike creation, checkout also maps NotOwnerException to NOT_OWNER and CartNotExistException
     * to CART_CREDIT_NOT_EXISTS.
     */
    fun checkoutCartCredit(cartCreditId: Int) {
        checkoutResult.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val checkoutData = withContext(Dispatchers.IO) {
                    catalogRepo.checkoutCart(cartCreditId)
                }
                if (checkoutData == null) {
                    checkoutResult.postValue(Resource.error(NO_DATA_FOUND))
                } else {
                    checkoutResult.postValue(Resource.success(checkoutData))
                }
            } catch (e : NoDataException) {
                checkoutResult.postValue(Resource.error(NO_DATA_FOUND))
            } catch (e : NotOwnerException) {
                checkoutResult.postValue(Resource.error(NOT_OWNER))
            } catch (e : CartNotExistException) {
                checkoutResult.postValue(Resource.error(CART_CREDIT_NOT_EXISTS))
            } catch (e : InternetErrorException) {
                checkoutResult.postValue(Resource.error(NO_INTERNET))
            }
        }
    }

    /**
     * Returned as read-only LiveData, so only this class posts values.
     */
    fun obserCartCreditCheckout() : LiveData<Resource<PSPCheckoutData>> = checkoutResult

    fun observeGetCartCreditDetails() : LiveData<Resource<CartCreditResponse>> = cartCreditDetails
}
