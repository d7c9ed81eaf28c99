/*
 * Feeds a ViewPager with one page per BannerAd and loads each banner image with Glide into a
 * custom target. instantiateItem inflates a page, starts the load, stores the Glide target as a
 * view tag under R.id.dummy and adds the page to the container. destroyItem reads that tag back to
 * cancel the load before it removes the page. A tap on a page passes the banner at that position
 * to the optional listener.
 */
package com.norlelin.paladin.coinafrique.shared

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.BannerAd
import com.facebook.drawee.view.SimpleDraweeView

class AdBannerAdapter(private val mContext: Context, private val banners: List<BannerAd>, val listener: BannerClickListener?) : PagerAdapter() {


    /**
     * The inflated page view is the key object returned by instantiateItem, so a plain equality
     * check matches the two.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun getCount() = banners.size


    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        (view as View).getTag(R.id.dummy)?.let { Glide.with(view).clear(it as CustomTarget<*>) }
        container.removeView(view)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {


        val view = LayoutInflater.from(mContext).inflate(R.layout.banner_slider_layout, container, false)
        val bg = view.findViewById<SimpleDraweeView>(R.id.dummy)
        // The banner image is loaded as the view's background
        val target = Glide
                .with(view)
                .load(banners[position].url)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        bg.background = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })


        bg.setOnClickListener {
            onBannerClicked(this, position, it)
        }
        view.setTag(R.id.dummy, target)
        container.addView(view)
        return view
    }

    private fun onBannerClicked(adapter: AdBannerAdapter, position: Int, it: View) {
        adapter.listener?.onClickBanner( banners[position])
    }


}
