/*
 * Binds an offer-type row: it shows the label and reports a selection when the row, its radio
 * group or its radio button is tapped. All three handlers turn the item's key into
 * ImmoOfferType.SALE or RENT by comparing it with their keys. Any other key is passed on as null.
 * Each bind replaces the click listeners with new lambdas that capture the current item, so a
 * recycled view reports the item it now shows.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.ImmoOfferType

internal open class OfferTypeViewHolder(
        val view: View,
        private val listener: OfferTypeListener) : RecyclerView.ViewHolder(view), GenericViewHolder<OfferTypeSelection> {
  private fun onRowClicked(item: OfferTypeSelection, view: View) {
    // A key equal to ImmoOfferType.RENT.key yields RENT; any unmatched key yields null.
    listener.onOfferTypeSelected(when (item.key) {
        ImmoOfferType.SALE.key -> ImmoOfferType.SALE
        ImmoOfferType.RENT.key -> ImmoOfferType.RENT
        else -> null
    })
  }

  private fun onRadioGroupClicked(item: OfferTypeSelection, view: View) {
    listener.onOfferTypeSelected(when (item.key) {
        ImmoOfferType.SALE.key -> ImmoOfferType.SALE
        ImmoOfferType.RENT.key -> ImmoOfferType.RENT
        else -> null
    })
  }

  private fun onRadioButtonClicked(item: OfferTypeSelection, view: View) {
    listener.onOfferTypeSelected(when (item.key) {
        ImmoOfferType.SALE.key -> ImmoOfferType.SALE
        ImmoOfferType.RENT.key -> ImmoOfferType.RENT
        else -> null
    })
  }

  override fun bind(item: OfferTypeSelection) {
    itemView.findViewById<TextView>(R.id.id_offer_type_title).text = item.label
    itemView.setOnClickListener { view ->
      onRowClicked(item, view)
    }
    itemView.findViewById<RadioGroup>(R.id.id_offer_type_radiogroup).setOnClickListener { view ->
      onRadioGroupClicked(item, view)
    }
    // A clickable RadioButton takes the tap itself, so it needs its own listener to report the
    // selection.
    itemView.findViewById<RadioButton>(R.id.id_offer_type_radiobutton).setOnClickListener { view ->
      onRadioButtonClicked(item, view)
    }
  }


}
