/*
 * Extension functions on Criteo's EventService build home, product-view and transaction events and
 * send them. Each one first calls caSetUserProperties, which applies the remotely configured
 * account name and the user's id, email and country, so the event is sent with those fields set.
 */
package com.norlelin.paladin.coinafrique.analytics

import com.criteo.events.EventService
import com.criteo.events.HomeViewEvent
import com.criteo.events.ProductViewEvent
import com.criteo.events.TransactionConfirmationEvent
import com.criteo.events.product.BasketProduct
import com.norlelin.paladin.coinafrique.ClockImpl
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import java.util.Currency

fun EventService.caSetUserProperties(user : UserAccessor?) {

    //criteo app name
    val criteoAppName = CoinAfriqueApplication.instance.remoteConfig?.getString("criteo_app_name")
    // A missing or empty remote value leaves the account name as it was.
    if (criteoAppName != null && criteoAppName.isNotEmpty()) {
        this.setAccountName(criteoAppName)
    }

    //users properties
    if(user != null){
        this.setCustomerId(user.id)
        if(user.email != null) this.setEmail(user.email)
        // When the user has no country, the country field is set to null.
        this.country = user.country?.zipCode
    }
}

fun EventService.caProductViewEvent(ad: AdAccessor, user : UserAccessor? = null) {
    // The price is divided by 655 and tagged EUR; for example, 6550 becomes 10.
    val productView = ProductViewEvent(ad.id.toString(), ad.doublePrice / 655f)
    productView.currency = Currency.getInstance("EUR")
    this.caSetUserProperties(user)
    send(productView)
}

fun EventService.caContactEvent(ad: AdAccessor, user : UserAccessor? = null){
    //unique id identifier for the transaction
    val uniqueID = "${ClockImpl().currentThreadMillis()}_${ad.id}"
    val transaction = TransactionConfirmationEvent(uniqueID, BasketProduct(ad.id.toString(), ad.doublePrice / 655f, 1))

    this.caSetUserProperties(user)
    send(transaction)
}

fun EventService.homeViewEvent(user : UserAccessor?) {
    val homeView = HomeViewEvent()
    this.caSetUserProperties(user)
    send(homeView)
}
