/*
 * Shows up to four round number choices for a filter and reports taps. bind fills four fixed
 * TextViews in order from item.values and draws the one whose name matches item.selected as
 * filled. Tapping a circle passes its value, with any '+' removed, to item.listener. The holder
 * does not restyle itself on a tap; a new highlight appears only when the row is bound again with
 * an updated selected.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class RoundSelectionViewHolder(private val rootView: View) :
    RecyclerView.ViewHolder(rootView), GenericViewHolder<FilterRoundSelection> {

    override fun bind(item: FilterRoundSelection) {
        rootView.findViewById<TextView>(R.id.rounds_label).text = item.title
        val views = listOf(
            rootView.findViewById<TextView>(R.id.item1),
            rootView.findViewById<TextView>(R.id.item2),
            rootView.findViewById<TextView>(R.id.item3),
            rootView.findViewById<TextView>(R.id.item4)
        )
        // Values past the fourth are never shown, and views with no matching value keep whatever
        // an earlier bind gave them.
        views.forEachIndexed { index, view ->
            if (index < item.values.size) {
                val strippedValue = item.values[index].name.replace("+", "")
                // '+' is stripped on both sides, so a value named '4+' matches a selection stored
                // as '4', and the reverse.
                val isSelected = strippedValue == item.selected?.replace("+", "")
                view.background = itemView.context.resources.getDrawable(if (isSelected) R.drawable.circle_selection_full else R.drawable.circle_selection_empty)
                view.setTextColor(itemView.context.resources.getColor(if (isSelected) R.color.white else R.color.dark_blue))
                view.text = item.values[index].name
                view.setOnClickListener {
                    // The listener gets the stripped value, e.g. '4' for a circle labelled '4+'.
                    notifyNumberPicked(item, strippedValue, it)
                }
            }
        }
    }

    companion object {
         private fun notifyNumberPicked(item: FilterRoundSelection, strippedValue: String, view: View) {
            item.listener.onNumberPicked(strippedValue)
        }
    }
}
