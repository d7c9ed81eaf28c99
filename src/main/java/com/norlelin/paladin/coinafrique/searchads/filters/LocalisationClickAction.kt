/*
 * A click handler that, when invoked, reports a location click to the activity's presenter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

class LocalisationClickAction(private val activity: FiltersActivity) : () -> Unit {

    override fun invoke() {
        activity.presenter.onClickLocation()
    }
}
