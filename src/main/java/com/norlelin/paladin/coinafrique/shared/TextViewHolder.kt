/*
 * Binds a TextLabel item into a RecyclerView row by copying its text into the row's text view,
 * looking up that view again on every bind.
 */
package com.norlelin.paladin.coinafrique.shared

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class TextViewHolder(view : View) : RecyclerView.ViewHolder(view), GenericViewHolder<TextLabel> {

    override fun bind(item: TextLabel) {
        itemView.findViewById<TextView>(R.id.text).let {
            it.text = item.text
        }
    }
}
