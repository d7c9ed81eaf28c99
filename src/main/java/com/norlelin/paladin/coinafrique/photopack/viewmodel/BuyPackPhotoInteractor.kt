/*
 * Keeps a pending cart offer in a ViewModel and asks IAccountUtils whether the paid subscription
 * is enabled.
 */
package com.norlelin.paladin.coinafrique.photopack.viewmodel

import androidx.lifecycle.ViewModel
import com.norlelin.paladin.coinafrique.boost.data.CreateCartItem
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

class BuyPackPhotoInteractor(val accountUtil: IAccountUtils) : ViewModel(){

    var cartOffer: CreateCartItem? = null

    fun isPaidSubscription() = accountUtil.isPaidSubscriptionEnabled()


}
