/*
 * Renders a FilterRadioMultipleSelection as one row of equal-width buttons, rebuilt from scratch
 * on every bind. The button whose name matches item.selected is drawn filled with white text and
 * icon; the others are drawn outlined. A tap forwards the choice to item.listener, or sends null
 * to clear the selection when the already-selected item is tapped and canBeEmpty is true. The tap
 * handler never restyles buttons, so a visible change needs another bind.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.searchads.filters.SelectionItem

class RadioSelectionViewHolder(view: View, val canBeEmpty: Boolean = true) :
    RecyclerView.ViewHolder(view), GenericViewHolder<FilterRadioMultipleSelection> {

    private val rootView: View = view

    override fun bind(item: FilterRadioMultipleSelection) {
        // A null or empty label hides the title.
        if (item.label.isNullOrEmpty()) {
            rootView.findViewById<TextView>(R.id.title).setVisibility(View.GONE)
        } else {
            rootView.findViewById<TextView>(R.id.title).setVisibility(View.VISIBLE)
        }

        rootView.findViewById<TextView>(R.id.title).setText(item.label)
        // The old buttons are removed so that rebinding does not stack a second set of buttons.
        rootView.findViewById<LinearLayout>(R.id.flexbox).removeAllViews()
        item.items.forEachIndexed { index, ceItem ->

            val isLastItem = index == item.items.size.minus(1)

            val button = View.inflate(
                itemView.context, R.layout.filter_adapter_multipleitems_item, null
            ) as Button

            // Selection is matched by name, so a null selected leaves no button filled, and items
            // sharing a name all appear filled.
            val checked = item.selected?.name == ceItem.name
            button.background = itemView.context.resources.getDrawable(
                if (checked) R.drawable.rounded_corner_full else R.drawable.rounded_corner_empty
            )
            button.setTextColor(
                itemView.context.resources.getColor(
                    if (checked) R.color.white else R.color.ad_post_field_button_color
                )
            )

            button.setText(ceItem.name)

            button.setOnClickListener {
                // The deselect check uses equality, not the name match used for styling. With
                // canBeEmpty false, tapping the selected item sends it to the listener again.
                if (ceItem == item.selected && canBeEmpty) {
                    item.selected = null
                    item.listener?.onSelectionPicked(null)
                } else {
                    // item.selected is not updated here; only the listener receives the new
                    // choice.
                    item.listener?.onSelectionPicked(ceItem)
                }
            }

            // An img of 0 means no icon. The !! throws if the drawable resource cannot be loaded.
            if (ceItem.img != 0) {
                val icon: Drawable = ContextCompat.getDrawable(
                    rootView.context, ceItem.img
                )!!
                DrawableCompat.setTint(
                    icon,
                    ContextCompat.getColor(
                        rootView.context,
                        if (checked) R.color.white else R.color.ad_post_field_button_color
                    )
                )
                button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

                // Raw pixel padding; the negative drawable padding pulls the text back toward the
                // icon.
                button.setPadding(25, 0, 0, 0)
                button.setCompoundDrawablePadding(-25)
            }

            // Zero width with weight 1 splits the row evenly. For example, three buttons each take
            // a third of the width, minus margins.
            val params = LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.weight = 1f

            // A 20px gap goes between buttons, but not after the last one.
            if (!isLastItem) params.rightMargin = 20

            rootView.findViewById<LinearLayout>(R.id.flexbox).addView(button, params)
        }
    }
}
