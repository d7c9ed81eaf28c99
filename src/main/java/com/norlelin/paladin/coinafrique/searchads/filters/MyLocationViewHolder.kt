/*
 * Shows one "around me" row in a filter list: its label, whether it is selected, and a radio
 * button for picking it. The label depends on userSettings, and the text color follows
 * item.selected. Checking the radio button, or tapping anywhere on the row, reports AROUND_ME to
 * the listener. bind removes the checked-change listener before it restores the saved state, then
 * attaches it again.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.list.OnOptionSelectedListener

internal open class MyLocationViewHolder(
        val view: View,
        private val listener: OnOptionSelectedListener,
        private val userSettings: Boolean) : RecyclerView.ViewHolder(view), GenericViewHolder<MyLocationOption> {
  companion object {
    val AROUND_ME = "around_me"
  }

  private fun onRadioChecked(button: CompoundButton, isChecked: Boolean) {
    listener.onOptionSelected(AROUND_ME)
  }

  private fun onRowClicked(view: View) {
    // Setting isChecked fires the checked-change listener attached in bind. A row tap therefore
    // reaches onRadioChecked, but only if the button was not already checked.
    itemView.findViewById<RadioButton>(R.id.radiobutton).isChecked = true
  }

  override fun bind(item: MyLocationOption) {
    // Without this, clearCheck and the isChecked assignment below would call onOptionSelected
    // while a recycled view is being rebound.
    itemView.findViewById<RadioButton>(R.id.radiobutton).setOnCheckedChangeListener(null)
    itemView.findViewById<TextView>(R.id.name).text = view.context.getString(if (userSettings) R.string.title_my_position else R.string.title_around_me)
    itemView.findViewById<RadioGroup>(R.id.radiogroup).clearCheck()
    itemView.findViewById<RadioButton>(R.id.radiobutton).isChecked = item.selected
    val color = view.context.resources.getColor(if (item.selected) R.color.gold else R.color.dark_blue)
    itemView.findViewById<TextView>(R.id.name).setTextColor(color)
    itemView.findViewById<RadioButton>(R.id.radiobutton).setOnCheckedChangeListener { button, isChecked ->
      onRadioChecked(button, isChecked)
    }
    itemView.setOnClickListener { view ->
      onRowClicked(view)
    }
  }
}
