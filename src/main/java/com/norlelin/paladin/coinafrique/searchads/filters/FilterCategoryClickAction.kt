/*
 * A click handler that, when invoked, reports a category click to the activity's presenter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

class FilterCategoryClickAction(private val activity: FiltersActivity) : () -> Unit {


    override fun invoke() {
        activity.presenter.onClickCategory()
    }
}
