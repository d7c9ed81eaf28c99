/*
 * View holder for category header rows; it only shows the name and sets no click handling.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.searchable

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class SearchableListCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view),
    GenericViewHolder<SearchableListCategory> {
    override fun bind(item: SearchableListCategory) {
        // Any non-blank search filters headers out, so this row appears only while the query is
        // blank.
        itemView.findViewById<TextView>(R.id.label).text = "${item.name}"
    }
}
