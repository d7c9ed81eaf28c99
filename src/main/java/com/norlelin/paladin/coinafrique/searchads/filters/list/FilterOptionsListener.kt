/*
 * Callbacks for the option toggles. Each one receives the new on/off state, and
 * isFinancementEnable has no callback.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

interface FilterOptionsListener {
    fun onSelectUrgent(urgent: Boolean)
    fun onSelectTop(top: Boolean)
    fun onSelectIsNew(isNew: Boolean)
    fun onSelectIsDelivery(isDelivery: Boolean)
    fun onSelectProVendorAds(isProVendorAds: Boolean)

    fun onSelectIsFinancement(financement: Boolean)
}
