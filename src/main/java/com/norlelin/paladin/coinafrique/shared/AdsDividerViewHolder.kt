/*
 * Holder for AdDivider rows; bind does nothing because a divider carries no data to show.
 */
package com.norlelin.paladin.coinafrique.shared

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class AdsDividerViewHolder(view : View) : RecyclerView.ViewHolder(view), GenericViewHolder<AdDivider> {

    override fun bind(item: AdDivider) {
        
    }
}
