/*
 * Renders a Title row by writing its name into the name TextView and setting its img as the arrow
 * ImageView's resource. It attaches no click listeners, so these header rows only display content
 * and never report a selection.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R

internal class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view), GenericViewHolder<Title> {
  override fun bind(item: Title) {
    itemView.findViewById<TextView>(R.id.name).text = item.name
    itemView.findViewById<ImageView>(R.id.arrow).setImageResource(item.img)
  }
}
