/*
 * Supplies the five pages of the ViewPager2 main screen for a FragmentActivity, creating a new
 * fragment for each position: ads, favorites, notifications, the user's own profile and the plus
 * page.
 */
package com.norlelin.paladin.coinafrique.ads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norlelin.paladin.coinafrique.favorites.FavoritesFragment
import com.norlelin.paladin.coinafrique.notification.NotificationFragment
import com.norlelin.paladin.coinafrique.plus.PlusFragment
import com.norlelin.paladin.coinafrique.profile.ProfileFragment

class MainPageAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 5
    }

    /**
     * Positions outside 0 to 4 fall back to the same plus page as position 4.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> AdsFragment.newInstance(2, null, false)
            1 -> FavoritesFragment.newInstance()
            2 -> NotificationFragment.newInstance()
            3 -> ProfileFragment.newInstanceMyProfile()
            4 -> PlusFragment.newInstance(0)
            else -> PlusFragment.newInstance(0)
        }
        return fragment
    }
}
