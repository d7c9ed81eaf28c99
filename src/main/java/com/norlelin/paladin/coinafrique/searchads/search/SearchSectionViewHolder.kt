/*
 * Binds a SearchSection to a header row by setting its title and showing the trash icon only when
 * the section is deletable. A tap on the trash icon passes the bound section to the
 * SectionClickListener. Every bind sets a new click handler, so a recycled holder reports the
 * section it now shows.
 */
package com.norlelin.paladin.coinafrique.searchads.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class SearchSectionViewHolder(view: View, val listener: SectionClickListener) :
    RecyclerView.ViewHolder(view), GenericViewHolder<SearchSection> {

    override fun bind(item: SearchSection) {
        itemView.findViewById<TextView>(R.id.title).text = item.title
        val trash = itemView.findViewById<ImageView>(R.id.icon_trash)
        trash.visibility = if (item.deletable) View.VISIBLE else View.GONE
        trash.setOnClickListener { onSectionClicked(it, item) }
    }

    private fun SearchSectionViewHolder.onSectionClicked(it: View, item: SearchSection) {
        listener.onClickSection(item)
    }
}
