/*
 * Runs photo-pack cart and checkout requests for the account and reports each outcome through
 * LiveData as Resource states. Create and update share one LiveData, so its observer sees
 * whichever of those requests posted last, while checkout has its own. Each request posts loading,
 * checks account.isConnected, runs the repository call on Dispatchers.IO, then turns the result or
 * a caught exception into a success or a numeric error code. The work runs in viewModelScope, so
 * it is cancelled when the ViewModel is cleared.
 */
package com.norlelin.paladin.coinafrique.photopack.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.boost.data.CreateCart
import com.norlelin.paladin.coinafrique.boost.data.CreateCartItem
import com.norlelin.paladin.coinafrique.boost.data.CreditPack
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.PhotoPack
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackCheckoutPayload
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackCreateCartPayload
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackNotEnoughCreditException
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.photopack.model.PackPhotoRepository
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository performs every cart and checkout call, while account is only used to stop
 * requests early when isConnected is false.
 */
class PackPhotoCreateCartViewModel(private val repository: PackPhotoRepository,
                                   private val account: IAccountUtils) : ViewModel() {

    companion object {
        /**
         * Posted when the repository throws PhotoPackNotEnoughCreditException, together with that
         * exception's data, unlike codes 100, 200 and 300, which carry no data.
         */
        const val NOT_ENOUGH_CREDIT = 402
    }

    /**
     * Written by both createPackPhotoCart and updatePackPhotoCart.
     */
    private val createCartLiveData = MutableLiveData<Resource<CreateCart>>()
    private val checkoutLiveData = MutableLiveData<Resource<PSPCheckoutData>>()

    // Error codes: 100 = user disconnected, 200 = no data, 300 = internet error
    fun checkoutCreditPackPhoto(photoPack: PhotoPack?, creditPackData: CreditPack?) {
        // Posted before the coroutine starts so observers can show loading at once; because
        // postValue hands values to the main thread, a later post made before delivery replaces
        // this one.
        checkoutLiveData.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            if (!account.isConnected) {
                checkoutLiveData.postValue(Resource.error(100))
                return@launch
            }

            try {
                // withContext suspends until the repository returns, keeping that call off the
                // main thread; a null photoPack or creditPackData puts a null credit or id into
                // the payload.
                val requestData = withContext(Dispatchers.IO) {
                    repository
                            .checkoutCreditPackPhoto(
                                    PhotoPackCheckoutPayload(photoPack?.credit, creditPackData?.id))
                }
                checkoutLiveData.postValue(Resource.success(requestData))
            } catch (noDataException: NoDataException) {
                checkoutLiveData.postValue(Resource.error(200))
            } catch (internetErrorException: InternetErrorException) {
                checkoutLiveData.postValue(Resource.error(300))
            }
        }
    }

    /**
     * Exposes the read-only type so callers cannot post states themselves.
     */
    fun observeCheckoutCreditPackLiveData(): LiveData<Resource<PSPCheckoutData>> = checkoutLiveData

    /**
     * The request always holds exactly one CreateCartItem built from these three values; for
     * example createPackPhotoCart(2, offerId = "x") sends one item with a null itemId and quantity
     * 2.
     */
    fun createPackPhotoCart(quantity: Int, itemId: Int? = null, offerId: String? = null) {
        createCartLiveData.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            if (!account.isConnected) {
                createCartLiveData.postValue(Resource.error(100))
                return@launch
            }

            try {
                val data = withContext(Dispatchers.IO) {
                    repository.createPackPhotoCartOffer(
                            PhotoPackCreateCartPayload(listOf(CreateCartItem(itemId, quantity, offerId))))
                }
                createCartLiveData.postValue(Resource.success(data))
            } catch (exception: PhotoPackNotEnoughCreditException) {
                // Passes exception.data with the 402 code so the observer gets both the reason and
                // the payload the exception carries.
                createCartLiveData.postValue(Resource.error(NOT_ENOUGH_CREDIT, exception.data))
            } catch (noDataException: NoDataException) {
                createCartLiveData.postValue(Resource.error(200))
            } catch (internetErrorException: InternetErrorException) {
                createCartLiveData.postValue(Resource.error(300))
            }
        }
    }

    /**
     * Same flow as createPackPhotoCart, but cartId is turned into a string for the update call,
     * and results go to the same LiveData, so the observer cannot tell an update result from a
     * create result.
     */
    fun updatePackPhotoCart(cartId: Int, quantity: Int, itemId: Int? = null, offerId: String? = null) {
        createCartLiveData.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            if (!account.isConnected) {
                createCartLiveData.postValue(Resource.error(100))
                return@launch
            }

            try {
                val data = withContext(Dispatchers.IO) {
                    repository.updatePackPhotoCartOffer(
                            cartId.toString(),
                            PhotoPackCreateCartPayload(listOf(CreateCartItem(itemId, quantity, offerId))))
                }
                createCartLiveData.postValue(Resource.success(data))
            } catch (exception: PhotoPackNotEnoughCreditException) {
                createCartLiveData.postValue(Resource.error(NOT_ENOUGH_CREDIT, exception.data))
            } catch (noDataException: NoDataException) {
                createCartLiveData.postValue(Resource.error(200))
            } catch (internetErrorException: InternetErrorException) {
                createCartLiveData.postValue(Resource.error(300))
            }
        }
    }

    /**
     * Delivers both create and update results.
     */
    fun observePhotoPackCreateCartList(): LiveData<Resource<CreateCart>> = createCartLiveData
}
