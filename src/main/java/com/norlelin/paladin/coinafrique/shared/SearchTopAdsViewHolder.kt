/*
 * Binds a SearchTopAds row as a horizontal nested RecyclerView of ads. Each bind creates a fresh
 * GenericAdapter and registers one view holder per item class. It keeps only Ad and TopAdBanner
 * entries, drops Ad entries whose specializedAd is 300, and attaches the adapter. The layout
 * manager and adapter are both replaced on every bind, so nothing carries over from the previous
 * item.
 */
package com.norlelin.paladin.coinafrique.shared

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.searchads.filters.GenericAdapter
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class SearchTopAdsViewHolder(val view: View, val listener: TopAdsListener?)
    : RecyclerView.ViewHolder(view), GenericViewHolder<SearchTopAds> {

    override fun bind(item: SearchTopAds) {
        itemView.findViewById<RecyclerView>(R.id.idSearchTopSectionRecyclerView)
            .layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        val adapter = GenericAdapter()

        // Items are matched by class: Ad goes to the compact layout and TopAdBanner to the banner
        // layout, each with the shared listener.
        adapter.addViewHolder(
            Ad::class,
            R.layout.fragment_ad_item_compact
        ) {
            CompactTopAdViewHolder(it, listener)
        }

        adapter.addViewHolder(
            TopAdBanner::class,
            R.layout.fragment_ad_item_top_banner
        ) {
            CompactTopAdForBoostViewHolder(it, listener)
        }

        val list = arrayListOf<AdAccessor>()
        // Entries of any other type are dropped, and Ad is tested before TopAdBanner.
        for (ad in item.ads) {
            when (ad) {
                is Ad -> {
                    list.add(ad)
                }
                is TopAdBanner -> {
                    list.add(ad)
                }
                else -> {
                }
            }
        }

        // Entries that are not Ad instances always pass. For example, three Ads with specializedAd
        // 300, 1 and 300 leave one item.
        val finalList = list.filter{
            it !is Ad || it.specializedAd != 300
        }
        adapter.items = finalList.toArraylist()

        itemView.findViewById<RecyclerView>(R.id.idSearchTopSectionRecyclerView).adapter = adapter
        (itemView.findViewById<RecyclerView>(R.id.idSearchTopSectionRecyclerView).adapter as GenericAdapter).notifyDataSetChanged()
    }
}
