/*
 * A click handler that, when invoked, reports a brand click to the activity's presenter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

class FilterBrandClickAction(private val activity: FiltersActivity) : () -> Unit {

    override fun invoke() {
        activity.presenter.onClickBrand()
    }
}
