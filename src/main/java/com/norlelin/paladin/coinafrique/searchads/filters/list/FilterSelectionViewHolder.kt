/*
 * Binds a FilterSelection to a row that shows an optional image, a label and the current selection
 * text, and sends taps on the whole row to the item's click callback. The selection text and the
 * image tint turn gold when the selection differs from the item's default value, and dark blue
 * when it matches. Each bind sets image visibility, tint, texts and the click listener again, so a
 * recycled row keeps nothing from its previous item.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class FilterSelectionViewHolder(view: View): RecyclerView.ViewHolder(view), GenericViewHolder<FilterSelection> {
    private fun handleClick(item: FilterSelection, view: View) {
        item.onClickListener()
    }

    override fun unbind() {
        super.unbind()
    }

    override fun bind(item: FilterSelection) {
        // When both are set, the URL is used rather than the resource; when neither is set, the
        // image is hidden.
        if (item.imgUrl != null || item.imgRes != 0) {
            item.imgUrl?.let {
                itemView.findViewById<SimpleDraweeView>(R.id.image).setImageURI(it)
            } ?: run {
                itemView.findViewById<SimpleDraweeView>(R.id.image).setActualImageResource(item.imgRes)
            }
            itemView.findViewById<SimpleDraweeView>(R.id.image).visibility = View.VISIBLE
        } else {
            itemView.findViewById<SimpleDraweeView>(R.id.image).visibility = View.GONE
        }

        item.colorizeColor?.let {
            itemView.findViewById<SimpleDraweeView>(R.id.image).setColorFilter(it)
        } ?: run {
            itemView.findViewById<SimpleDraweeView>(R.id.image).clearColorFilter()
        }

        itemView.findViewById<TextView>(R.id.label).text = item.label

        // A null default equals a null selection, so an item with neither set counts as unchanged
        // and is drawn dark blue.
        val color = if (item.defaultValue != item.selected) {
            itemView.resources.getColor(R.color.gold)
        } else {
            itemView.resources.getColor(R.color.dark_blue)
        }

        itemView.findViewById<TextView>(R.id.selected_item).setTextColor(color)
        itemView.findViewById<SimpleDraweeView>(R.id.image).setColorFilter(color)
        itemView.findViewById<TextView>(R.id.selected_item).hint = item.hint
        // A null selection leaves the text empty, so the hint shows instead.
        itemView.findViewById<TextView>(R.id.selected_item).text = item.selected

        itemView.setOnClickListener {
            handleClick(item, it)
        }
    }
}
