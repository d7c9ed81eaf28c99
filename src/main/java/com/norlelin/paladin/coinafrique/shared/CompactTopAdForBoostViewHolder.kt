/*
 * A row that shows no ad data; binding only sends a tap on the whole row to the listener's
 * onGoToBoostableAds and ignores the item passed in.
 */
package com.norlelin.paladin.coinafrique.shared

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class CompactTopAdForBoostViewHolder(
    val view: View,
    val listener: TopAdsListener?
) : RecyclerView.ViewHolder(view), GenericViewHolder<AdAccessor> {

    override fun bind(item: AdAccessor) {
        itemView.setOnClickListener { listener?.onGoToBoostableAds() }
    }

}
