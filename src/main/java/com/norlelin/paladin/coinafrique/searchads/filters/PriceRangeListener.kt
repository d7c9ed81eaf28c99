package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.RangeValueChangeListener
import com.norlelin.paladin.coinafrique.utils.AdUtils

/**
 * Labels price range values with the user's country currency and passes the chosen bounds to the
 * presenter as floats.
 */
class PriceRangeListener(private val activity: FiltersActivity) : RangeValueChangeListener {

    override fun getValueLabel(value: Double): String {
        // The currency name is read from accountUtils on every call, so the label follows the
        // account's current country.
        return AdUtils.getUIAdPriceWithCurrency(
            value, activity.accountUtils.userCountry.currency.currencyName
        ).toString()
    }

    override fun onRangeValueChanged(min: Double, max: Double) {
        // Float holds whole numbers exactly only up to 16,777,216, so a bound such as 123456789.0
        // arrives as 123456792.
        activity.presenter.onPriceRangeChanged(min.toFloat(), max.toFloat())
    }

}
