/*
 * Shows a text-only message row in the search list. bind copies the SearchMessage text into the
 * row's message TextView and sets up no click handling.
 */
package com.norlelin.paladin.coinafrique.searchads.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class SearchMessageViewHolder(view: View, val onClick: SearchClickListener) : RecyclerView.ViewHolder(view), GenericViewHolder<SearchMessage> {

    override fun unbind() {
        super.unbind()
    }

    override fun bind(item: SearchMessage) {
        itemView.findViewById<TextView>(R.id.message).text = item.text
    }
}
