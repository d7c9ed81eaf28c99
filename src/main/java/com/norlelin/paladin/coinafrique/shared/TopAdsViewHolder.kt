/*
 * Binds a TopAds item into a horizontal nested list that shows each of its ads as a compact card
 * and shows TopAdBanner entries with the banner layout. On each bind it builds a fresh layout
 * manager and GenericAdapter, registers one view holder factory per class, and passes the nullable
 * listener to every card. The "all tops" row forwards clicks to onClickSeeAllAds.
 */
package com.norlelin.paladin.coinafrique.shared

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.searchads.filters.GenericAdapter
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.toArraylist

class TopAdsViewHolder(val view : View, val listener: TopAdsListener?) : RecyclerView.ViewHolder(view), GenericViewHolder<TopAds> {

    override fun bind(item: TopAds) {
        itemView.findViewById<RecyclerView>(R.id.idHomeTopSectionRecyclerView).let {
            it.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // The adapter is rebuilt on every bind, so a recycled row never keeps items from an
            // earlier TopAds.
            it.adapter = GenericAdapter().let {
                it.addViewHolder(Ad::class, R.layout.fragment_ad_item_compact, { CompactTopAdViewHolder(it, listener) })
                it.addViewHolder(TopAdBanner::class, R.layout.fragment_ad_item_top_banner, { CompactTopAdForBoostViewHolder(it, listener) })
                // Accessors that are not Ad instances are dropped, as is any ad whose
                // specializedAd is 300; for example, three ads with one marked 300 show two cards.
                it.items = (item.ads.filterIsInstance<Ad>()
                        .filter { ad ->
                                    ad.specializedAd != 300
                                }.toArraylist())
                it
            }
        }
        itemView.findViewById<RecyclerView>(R.id.idHomeTopSectionRecyclerView).let {
            // Nested scrolling is off, so flings in the horizontal list are not forwarded to the
            // scrolling parent.
            it.isNestedScrollingEnabled = false
        }
        itemView.findViewById<LinearLayout>(R.id.idHomeTopSectionAllTops).setOnClickListener { listener?.onClickSeeAllAds() }
    }
}
