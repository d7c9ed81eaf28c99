/*
 * View holder for selectable rows. bind shows the entry's name and sets a tap to send that name to
 * the listener. It also shows or hides the image depending on imgUrl.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.searchable

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class SearchableListItemiewHolder(
    view: View,
    private val listener: OnItemSelectedListener
) : RecyclerView.ViewHolder(view), GenericViewHolder<SearchableItem> {

    private fun onItemClicked(item: SearchableItem) {
        // Sends the original name, not the display form, so the result keeps its case.
        listener.onItemSelected(item.name)
    }

    override fun bind(item: SearchableItem) {
        // Display only: "NEW YORK" shows as "New york".
        itemView.findViewById<TextView>(R.id.name).text = item.name.toLowerCase().capitalize()

        // Set again on every bind, because a recycled holder is bound to a different item.
        itemView.setOnClickListener {
            onItemClicked(item)
        }

        // A null or empty URL hides the image, and GONE also removes the space it took.
        if (!TextUtils.isEmpty(item.imgUrl)) {
            itemView.findViewById<SimpleDraweeView>(R.id.image).setImageURI(item.imgUrl)
            itemView.findViewById<SimpleDraweeView>(R.id.image).visibility = View.VISIBLE
        } else {
            itemView.findViewById<SimpleDraweeView>(R.id.image).visibility = View.GONE
        }
    }
}
