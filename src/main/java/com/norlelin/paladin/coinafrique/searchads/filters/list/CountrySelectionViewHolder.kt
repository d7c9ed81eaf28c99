/*
 * Binds one country row: the name, a flag image loaded from a URI built from the country code, and
 * a radio button that reflects item.selected, with gold text on the selected row. Tapping anywhere
 * on the row checks the radio button. The checked-change listener then passes the row's name and
 * country code to the OnCountrySelectedListener given at construction.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.CountrySelection
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView

class CountrySelectionViewHolder(
    private val rootView: View,
    private val selectionListener: OnCountrySelectedListener
) : RecyclerView.ViewHolder(rootView), GenericViewHolder<CountrySelection> {


    fun getView(): View {
        return rootView
    }

    private fun onRowClick(holder: CountrySelectionViewHolder, view: View) {
        // If the button is already checked, setting it again raises no change callback.
        holder.itemView.findViewById<AppCompatRadioButton>(R.id.radiobutton).isChecked = true
    }

    private fun onCheckedChanged(
        holder: CountrySelectionViewHolder,
        item: CountrySelection,
        radioButton: CompoundButton,
        isChecked: Boolean
    ) {
        // Runs on each checked-state change that reaches this listener, whatever the new state is.
        holder.selectionListener.onCountrySelected(item.name, item.country_code)
    }

    override fun bind(item: CountrySelection) {

        itemView.findViewById<TextView>(R.id.name).text = item.name
        itemView.findViewById<SimpleDraweeView>(R.id.countryFlag)
            .setImageURI(UIUtils.getCountryFlag(item.country_code))

        val holder: CountrySelectionViewHolder = this

        // The previous listener is detached before the state is reset, so setting isChecked from
        // item.selected while rebinding a recycled row reports no selection.
        itemView.findViewById<AppCompatRadioButton>(R.id.radiobutton).setOnCheckedChangeListener(null)
        itemView.findViewById<RadioGroup>(R.id.radiogroup).clearCheck()
        itemView.findViewById<AppCompatRadioButton>(R.id.radiobutton).isChecked = item.selected

        val color = rootView.context.resources.getColor(
            if (item.selected) R.color.gold
            else R.color.dark_blue
        )
        itemView.findViewById<TextView>(R.id.name).setTextColor(color)

        itemView.setOnClickListener { view -> onRowClick(holder, view) }

        itemView.findViewById<AppCompatRadioButton>(R.id.radiobutton)
            .setOnCheckedChangeListener { radioButton, isChecked ->
                onCheckedChanged(
                    holder,
                    item,
                    radioButton,
                    isChecked
                )
            }

    }
}
