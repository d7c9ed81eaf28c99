/*
 * Holder for a divider row; bind does nothing because a FilterDivider carries no data to show.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view), GenericViewHolder<FilterDivider> {
    override fun bind(item: FilterDivider) {

    }
}
