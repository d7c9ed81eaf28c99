/*
 * A click handler that, when invoked, reports a model click to the activity's presenter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

class ModelClickAction(private val activity: FiltersActivity) : () -> Unit {

    override fun invoke() {
        activity.presenter.onClickModel()
    }
}
