/*
 * Relays each boolean option toggle from the filter options UI to one matching presenter call,
 * passing the flag through unchanged.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterOptionsListener

class OptionsListener(private val activity: FiltersActivity) :
    FilterOptionsListener {
    /**
     * Some presenter methods have names that differ from the callbacks: financement goes to
     * onSelectFinancementAds, new goes to onSelectNew, and delivery goes to onSelectDelivery.
     */
    override fun onSelectIsFinancement(financement: Boolean) {
        activity.presenter.onSelectFinancementAds(financement)
    }

    override fun onSelectProVendorAds(isProVendorAds: Boolean) {
        activity.presenter.onSelectProVendorAds(isProVendorAds)
    }

    override fun onSelectIsDelivery(delivery: Boolean) {
        activity.presenter.onSelectDelivery(delivery)
    }

    override fun onSelectTop(top: Boolean) {
        activity.presenter.onSelectTop(top)
    }

    override fun onSelectIsNew(isNew: Boolean) {
        activity.presenter.onSelectNew(isNew)
    }

    override fun onSelectUrgent(urgent: Boolean) {
        activity.presenter.onSelectUrgent(urgent)
    }

}
