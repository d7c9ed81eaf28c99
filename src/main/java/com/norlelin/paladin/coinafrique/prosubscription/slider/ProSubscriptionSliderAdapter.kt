/*
 * Supplies a ViewPager with one onboarding fragment per item. FragmentStatePagerAdapter creates
 * each fragment on demand from its position.
 */
package com.norlelin.paladin.coinafrique.prosubscription.slider

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norlelin.paladin.coinafrique.data.ProSubscriptionOnlineOnboardingItem

class ProSubscriptionSliderAdapter(private val items: List<ProSubscriptionOnlineOnboardingItem>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // With an empty list, a fragment with a default-constructed item is returned instead of
        // indexing the list.
        return if (count == 0) {
            ProSubscriptionOnlineOnboardingFragment.newInstance(ProSubscriptionOnlineOnboardingItem())
        } else {
            ProSubscriptionOnlineOnboardingFragment.newInstance(items[position])
        }
    }

    override fun getCount(): Int {
        // The page count is exactly the number of items.
        return items.size
    }
}
