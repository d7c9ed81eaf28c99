/*
 * A click handler that, when invoked, reports a neighborhood click to the activity's presenter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

class NeighborhoodClickAction(private val activity: FiltersActivity) : () -> Unit {

    override fun invoke() {
        activity.presenter.onClickNeighborhood()
    }
}
