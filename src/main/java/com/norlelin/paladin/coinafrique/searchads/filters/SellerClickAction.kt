package com.norlelin.paladin.coinafrique.searchads.filters

/**
 * Click handler for the seller filter row; calls the presenter's onClickVendor.
 */
class SellerClickAction(private val activity: FiltersActivity) : () -> Unit {

    override fun invoke() {
        activity.presenter.onClickVendor()
    }
}
