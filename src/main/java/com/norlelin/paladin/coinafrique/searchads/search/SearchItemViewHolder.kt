/*
 * Binds one search entry into a recycled list row and sends its clicks to a SearchClickListener.
 * bind fills the title from the search text, shows or hides a category subtitle and a trash icon,
 * then sets row and trash click handlers. Those handlers call the companion helpers, which pass
 * the search on to the listener.
 */
package com.norlelin.paladin.coinafrique.searchads.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class SearchItemViewHolder(view: View, val onClick: SearchClickListener) : RecyclerView.ViewHolder(view), GenericViewHolder<SearchItem> {

    override fun unbind() {
        super.unbind()
    }

    override fun bind(item: SearchItem) {
        itemView.findViewById<TextView>(R.id.title).text = item.search.text

        // With a category, a term-category match reads like "dans la Catégorie Auto" and any other
        // categorised search shows only "Catégorie". Without a category the subtitle is hidden.
        item.search.category?.let {
            itemView.findViewById<TextView>(R.id.subtitle).text = if(item.search.isTermCategoryMatch) "dans la Catégorie " + it.name else "Catégorie"
            itemView.findViewById<TextView>(R.id.subtitle).visibility = View.VISIBLE
        } ?: run {
            itemView.findViewById<TextView>(R.id.subtitle).visibility = View.GONE
        }

        itemView.findViewById<ImageView>(R.id.icon_trash).visibility = if(item.deletable) View.VISIBLE else View.GONE
        // Both listeners are set again on every bind, so a recycled row reports the item it
        // currently shows.
        itemView.setOnClickListener{
            onSearchClick(this, item, it)
        }
        itemView.findViewById<ImageView>(R.id.icon_trash).setOnClickListener {
            onDeleteClick(this, item, it)
        }
    }

    companion object {

        private fun onSearchClick(holder: SearchItemViewHolder, item: SearchItem, view: View?) = holder.apply {
            onClick.onSearchClicked(item.search)
        }

        private fun onDeleteClick(holder: SearchItemViewHolder, item: SearchItem, view: View?) = holder.apply {
            onClick.onSearchDeleteButtonClicked(item.search)
        }
    }
}
