/*
 * A view model that runs a boost purchase in two steps: it creates a cart for an ad and an offer,
 * then checks out that offer. Each step posts loading, stops with USER_NOT_CONNECTED when the
 * account is not connected, runs the repository call on the IO dispatcher and turns the result or
 * a caught exception into a Resource. Each step writes to its own LiveData, which callers read
 * through the observe methods. Nothing here checks that creation ran before checkout.
 */
package com.norlelin.paladin.coinafrique.boostoffers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.boost.data.CreateCartItem
import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoCreditException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.NotEnoughCreditException
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.repo.BoostableAdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoostOfferSummaryViewModel(
    private val accountUtils: IAccountUtils,
    private val boostRepo: BoostableAdsRepositoryInt
) : ViewModel() {


    /**
     * Holds the cart creation state, written only by createOfferSummary.
     */
    private val creationResult = MutableLiveData<Resource<CreateCartResponse?>>()

    private val checkoutResult = MutableLiveData<Resource<PSPCheckoutData?>>()


    fun checkoutCartOffer(offerId : Int){
        // Loading is posted before the connection check, so observers see loading even when the
        // result ends up as USER_NOT_CONNECTED.
        checkoutResult.postValue(Resource.loading())

        viewModelScope.launch(Dispatchers.Main) {
            if(accountUtils.isConnected.not()){
                checkoutResult.postValue(Resource.error(USER_NOT_CONNECTED))
                return@launch
            }

            try {
                withContext(Dispatchers.IO){
                    boostRepo.checkoutAdOffer(offerId)
                }
                // Success with null data means the repository call returned without throwing, so
                // no payment data is needed.
                checkoutResult.postValue(Resource.success(null))

            }catch (pspData : NotEnoughCreditException){
                // A NotEnoughCreditException is posted as success, not error, with its data as the
                // payload, so observers can tell a completed checkout (null) from one that still
                // needs payment (non-null).
                checkoutResult.postValue(Resource.success(pspData.data))
            }catch (noDataEx : NoDataException){
                checkoutResult.postValue(Resource.error(OFFER_CHECKOUT_FAILED))
            }catch (noInternet : InternetErrorException){
                checkoutResult.postValue(Resource.error(NO_INTERNET))
            }
        }
    }

    fun createOfferSummary(adId : Int,offerId : Int){
        creationResult.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            if(accountUtils.isConnected.not()){
                creationResult.postValue(Resource.error(USER_NOT_CONNECTED))
                return@launch
            }

            try {
                // The cart holds one item that pairs the ad with the chosen offer.
                val cartProd = listOf(CreateCartItem(adId,offerId))

                val createdCart = withContext(Dispatchers.IO){
                    boostRepo.createCartOffer(cartProd)
                }

                creationResult.postValue(Resource.success(createdCart))

            }catch (noDataEx : NoDataException){
                creationResult.postValue(Resource.error(OFFER_CREATION_FAILED))
            }catch (noInternet : InternetErrorException){
                creationResult.postValue(Resource.error(NO_INTERNET))
            }catch (noMoreCredit : NoCreditException){
                // An empty cart response that only carries the credit data
                val emptyCart = CreateCartResponse()
                // The positional copy keeps the first eight components of a default response and
                // puts the exception's data in the ninth, so observers get that data along with
                // the NO_CREDIT code.
                creationResult.postValue(Resource.error(NO_CREDIT, emptyCart.copy(
                    emptyCart.component1(),
                    emptyCart.component2(),
                    emptyCart.component3(),
                    emptyCart.component4(),
                    emptyCart.component5(),
                    emptyCart.component6(),
                    emptyCart.component7(),
                    emptyCart.component8(),
                    noMoreCredit.data
                )))
            }
        }
    }



    /**
     * The mutable field is returned as LiveData, so observers can read results but cannot post
     * them.
     */
    fun observeOfferCheckout() : LiveData<Resource<PSPCheckoutData?>>{
        return checkoutResult
    }

    fun observeOfferCreation() : LiveData<Resource<CreateCartResponse?>>{
        return creationResult
    }

    /**
     * Integer codes passed as the first argument to Resource.error by the methods above.
     */
    companion object{
        const val OFFER_TRANSACTION_SUCCESS = 200
        const val NO_CREDIT = 402
        const val USER_NOT_CONNECTED = 100
        const val NO_INTERNET = 300
        const val OFFER_CHECKOUT_FAILED= 400
        const val CREDIT_BALANCE_NOT_OBTAINED = 500

        const val CART_NOT_FOUND = 410

        const val OFFER_CREATION_FAILED = 600

        const val CART_NOT_FROM_USER = 403
    }
}
