/*
 * Pairs the view and presenter of a followers screen: the view shows two UserAccessor lists,
 * loading, errors and an invite prompt, while the presenter also receives row taps as a
 * SubscribeInteractionListener.
 */
package com.norlelin.paladin.coinafrique.profile.following

import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor

interface FollowersContract {
    interface View {

        fun showLoading(show: Boolean)

        fun showError(message: String)

        fun onAuthSucceed()

        fun showAbonnements(abonnements: List<UserAccessor>)

        fun showInvite()

        fun refreshLists()

        fun showAbonnes(abonnes: List<UserAccessor>)
    }

    interface Presenter : SubscribeInteractionListener {

        fun onCreate()

        fun onStop()

        fun loadData()

        fun onClickInvite()
    }
}
