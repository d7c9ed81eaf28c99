/*
 * Supplies one FeaturesFragment per subscription to a ViewPager. getItem builds a fresh fragment
 * from the subscription at that position. FragmentStatePagerAdapter may destroy pages out of view
 * and keep only their saved state.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Subscriptions

internal class FeaturesVIewPagerAdapter(fragmentManager: FragmentManager,
                                        private val subscriptions: List<Subscriptions>) :
    FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return subscriptions.size
    }

    override fun getItem(position: Int): Fragment {
        return FeaturesFragment.newInstance(subscriptions[position])
    }
}
