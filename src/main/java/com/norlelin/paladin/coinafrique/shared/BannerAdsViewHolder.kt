/*
 * Binds an AdBanners item to a ViewPager with a circle indicator and an auto-scroll loop run by a
 * main-thread Handler. bind installs an AdBannerAdapter, records the banner count and removes any
 * callbacks queued for an earlier item. autoScroll moves to the next page and reposts itself every
 * DELAY_AUTO_SCROLL milliseconds until userTouching is set. A touch on the pager or a tap on a
 * banner sets it.
 */
package com.norlelin.paladin.coinafrique.shared

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.AdBanners
import com.norlelin.paladin.coinafrique.data.BannerAd
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import me.relex.circleindicator.CircleIndicator

class BannerAdsViewHolder(itemView: View, val listener: BannerClickListener?) : RecyclerView.ViewHolder(itemView), GenericViewHolder<AdBanners> {
    private lateinit var banners: AdBanners

    private var adCount = 0
    /**
     * Grows by one on each scroll step, and the page shown is currentPage modulo adCount: with 3
     * banners the steps go to pages 0, 1, 2, 0.
     */
    private var currentPage = 0
    private var userTouching = false
    val DELAY_AUTO_SCROLL = 7000L
    private val handler = Handler(Looper.getMainLooper())
    var callback: Runnable = Runnable {
        autoScroll(itemView)
    }

    // Any touch on the pager stops the auto-scroll
    private fun onPagerTouched(view: View, event: MotionEvent?): Boolean {
        userTouching = true
        // Returning false lets the ViewPager still handle the touch, for example as a swipe.
        return false
    }


    private fun autoScroll(itemView: View) {
        try {
            updateIndicator(banners)
            // Returning here avoids a division by zero in the modulo below.
            if (adCount == 0) return
            itemView.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(currentPage++ % adCount)
            if (userTouching) return

            scheduleNextScroll()
        } catch (e: NullPointerException) {
            return
        }


    }

    private fun scheduleNextScroll() {
        handler.postDelayed(callback, DELAY_AUTO_SCROLL)
    }

    private fun updateIndicator(item: AdBanners) {
        itemView.findViewById<CircleIndicator>(R.id.indicator).visibility = if (item.ads.size > 1) View.VISIBLE else View.GONE

    }

    override fun bind(item: AdBanners) {
        banners = item

        adCount = item.ads.size
        itemView.findViewById<ViewPager>(R.id.viewpager).adapter = AdBannerAdapter(itemView.context, item.ads, object : BannerClickListener {
            override fun onClickBanner(banner: BannerAd) {
                listener?.onClickBanner(banner)
                userTouching = true
            }
        })
        itemView.findViewById<ViewPager>(R.id.viewpager).setOnTouchListener { view, motionEvent -> onPagerTouched(view, motionEvent) }
        itemView.findViewById<CircleIndicator>(R.id.indicator).setViewPager(itemView.findViewById<ViewPager>(R.id.viewpager))

        updateIndicator(item)
        // Removes every pending auto-scroll post, so a recycled holder does not keep scrolling for
        // its previous item.
        handler.removeCallbacksAndMessages(null)

    }
}
