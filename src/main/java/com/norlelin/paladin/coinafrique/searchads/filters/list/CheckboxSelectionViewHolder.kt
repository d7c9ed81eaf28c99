/*
 * Renders a FilterCheckboxMultipleSelection as a titled row of equally wide toggle buttons, one
 * per SelectionItem, rebuilt from scratch on each bind. A tap rewrites the item's selected list so
 * it holds at most the tapped entry, or nothing if that entry was already selected, and then
 * passes the list to the item's listener. The tap handler changes no view itself; the filled or
 * empty styling is read from the selected list on the next bind.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.searchads.filters.SelectionItem

class CheckboxSelectionViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView), GenericViewHolder<FilterCheckboxMultipleSelection> {

    /**
     * Pixel offset that pushes an icon in from the button's left edge; the negative compound
     * padding set below gives the same space back between the icon and the text.
     */
    private val iconPadding = 40

    private fun onItemClicked(item: FilterCheckboxMultipleSelection, currentItem: SelectionItem, view: View) {
        // Example: with selected [A], tapping A leaves [], while tapping B leaves [B].
        if (item.selected.contains(currentItem)) {
            item.selected.clear()
        } else {
            item.selected.clear()
            item.selected.add(currentItem)
        }

        item.listener.onSelectionChanged(item.selected)

    }

    override fun bind(item: FilterCheckboxMultipleSelection) {

        rootView.findViewById<TextView>(R.id.title).text = item.label

        // Bind builds all the buttons again each time, so any buttons left from a recycled row are
        // removed first.
        rootView.findViewById<LinearLayout>(R.id.flexbox).removeAllViews()

        item.items.forEachIndexed { i, currentItem ->
            val listItem: Button = View.inflate(
                itemView.context, R.layout.filter_adapter_multipleitems_item,
                null
            ) as Button
            val isSelected = item.selected.contains(currentItem)

            listItem.background = itemView.context.resources.getDrawable(
                if (isSelected) R.drawable.rounded_corner_full else R.drawable.rounded_corner_empty
            )
            listItem.setTextColor(
                itemView.context.resources.getColor(
                    if (isSelected) R.color.white else R.color.dark_blue
                )
            )

            listItem.text = currentItem.name

            // An img value of 0 means the entry has no icon.
            if (item.items[i].img != 0) {
                val drawable = ContextCompat.getDrawable(rootView.context, item.items[i].img)
                val mutated = drawable!!.mutate() //got to mutate first else bug on other toggle boutons
                DrawableCompat.setTint(
                    mutated, ContextCompat.getColor(
                        rootView.context,
                        if (isSelected) R.color.white else R.color.dark_blue

                    )
                )
                listItem.setPadding(iconPadding, 0, 0, 0)
                listItem.compoundDrawablePadding = -iconPadding
                listItem.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }

            listItem.setOnClickListener { view -> onItemClicked(item, currentItem, view) }

            // A width of zero with weight 1 splits the row equally among all the buttons.
            val layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            // Each button except the last gets a 10-pixel right margin, so three buttons get two
            // gaps.
            if (i < item.items.size - 1)
                layoutParams.rightMargin = 10

            rootView.findViewById<LinearLayout>(R.id.flexbox).addView(listItem, layoutParams)

        }
    }
}
