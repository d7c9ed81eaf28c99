/*
 * Declares the per-ad actions an ad list can raise; the summary Presenter inherits them and
 * AdsSummaryPresenter implements each one.
 */
package com.norlelin.paladin.coinafrique.profile.ads

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor

interface EditsAdListener {
    fun onClickDelete(ad: AdAccessor)
    fun onClickEdit(ad: AdAccessor)
    fun onClickSold(ad: AdAccessor)
    fun onClickRepublish(ad: AdAccessor)
    fun onClickBooster(ad: AdAccessor)
}//end [EditsAdListener]
