/*
 * Binds one single-choice option row: a name, a radio button and a text color that shows
 * selection. A tap anywhere on the row checks the radio button. The radio's change listener then
 * reports item.name to the OnOptionSelectedListener passed to the constructor.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.FilterOption
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

open class SelectionViewHolder(private val rootView: View, private val listener: OnOptionSelectedListener) :
        RecyclerView.ViewHolder(rootView), GenericViewHolder<FilterOption> {

    /**
     * Exposes the root view to callers outside the holder.
     */
    val view: View get() = rootView

    override fun bind(item: FilterOption) {
        itemView.findViewById<TextView>(R.id.name).text = item.name
        // The old listener is removed first, so restoring the checked state of a recycled row does
        // not report the previous item's option.
        itemView.findViewById<RadioButton>(R.id.radiobutton).setOnCheckedChangeListener(null)
        itemView.findViewById<RadioGroup>(R.id.radiogroup).clearCheck()
        // Both the checked state and the color come only from item.selected: gold when selected,
        // dark blue otherwise.
        itemView.findViewById<RadioButton>(R.id.radiobutton).isChecked = item.selected
        itemView.findViewById<TextView>(R.id.name).setTextColor(rootView.context.resources.getColor(if (item.selected) R.color.gold else R.color.dark_blue))
        // Tapping a row that is already checked changes nothing, so its selection is not reported
        // again.
        itemView.setOnClickListener { checkRadioButton(this, it) }
        // The new checked value is ignored; any change to this radio reports this row's name.
        itemView.findViewById<RadioButton>(R.id.radiobutton).setOnCheckedChangeListener { _, _ -> onRadioChecked(this, item) }
    }

    companion object {
         private fun checkRadioButton(holder: SelectionViewHolder, view: View) {
            holder.itemView.findViewById<RadioButton>(R.id.radiobutton).isChecked = true
        }

         private fun onRadioChecked(holder: SelectionViewHolder, item: FilterOption) {
            holder.listener.onOptionSelected(item.name)
        }
    }
}
