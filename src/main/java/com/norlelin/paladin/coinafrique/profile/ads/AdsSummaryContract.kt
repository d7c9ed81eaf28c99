/*
 * Defines both sides of the ads summary screen. The View renders ad lists, section counters,
 * loading, errors and network-operation progress. The Presenter drives the View and also receives
 * per-ad actions through EditsAdListener. onCreate must come before the other Presenter calls,
 * because it supplies the view and the starting section.
 */
package com.norlelin.paladin.coinafrique.profile.ads

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor

interface AdsSummaryContract {
    interface View {
        fun showLoading(loading: Boolean)
        fun showAds(list: List<AdAccessor>, emptyMsg: String)
        fun showSection(section: AdSection)
        fun setCounterSolid(counter: Int)
        fun setCounterSelling(counter: Int)
        fun setCounterRejected(counter: Int)
        fun setCounterExpired(counter: Int)
        fun launchEdit(ad: AdAccessor)
        /**
         * operation is an integer tag, and the matching endNetworkOperation call passes the same
         * value; the presenter uses 1 for deletion.
         */
        fun startNetworkOperation(msg: String, operation: Int)
        fun endNetworkOperation(operation: Int)
        fun toast(msg: String)
        fun deleteAd(ad: AdAccessor)
        fun showLoadingAdError()
        fun showNoNetworkError()
        fun incrementSection(section: AdSection, counter: Int)
        fun onClickDelete(ad: AdAccessor)
        fun onClickEdit(ad: AdAccessor)
        fun onClickRepublish(ad: AdAccessor)
        fun boosterAd(ad: AdAccessor)
    }

    interface Presenter : EditsAdListener {
        fun onCreate(view: View, defaultSection: AdSection = AdSection.EN_VENTE)
        fun onStop()
        /**
         * A null section asks for another page of the current section at offset, while a non-null
         * section switches to it and restarts the list.
         */
        fun onClickSection(section: AdSection? = null, offset: Int = 1)
        fun refreshAds()
    }
}
