/*
 * Carries the on/off state of the option filters and a listener. The constructor values are copied
 * into mutable properties, so the state can change after creation.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

class FilterOptions(
    isUrgent: Boolean,
    isTop: Boolean,
    isNew: Boolean,
    isDelivery: Boolean,
    isProVendorAds: Boolean,
    isFinancement: Boolean,
    isFinancementEnable: Boolean,
    listener: FilterOptionsListener
) {
    var isUrgent: Boolean = isUrgent
    var isTop: Boolean = isTop
    var isNew: Boolean = isNew
    var isDelivery: Boolean = isDelivery
    var isProVendorAds: Boolean = isProVendorAds
    var isFinancement: Boolean = isFinancement
    var isFinancementEnable: Boolean= isFinancementEnable
    val listener: FilterOptionsListener = listener
}
