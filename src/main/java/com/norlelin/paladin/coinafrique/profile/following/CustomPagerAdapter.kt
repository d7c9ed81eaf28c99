/*
 * Serves a fixed list of prebuilt Tab views to a ViewPager, attaching each page's view when the
 * page is created, detaching it when destroyed, and taking page titles from the Tab.
 */
package com.norlelin.paladin.coinafrique.profile.following

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class CustomPagerAdapter(private val views: List<Tab>) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        collection.addView(views[position].view)
        return views[position].view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the very view it added, so the
        // pager's key object and the page view are the same.
        return view === `object`
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return views[position].title
    }
}
