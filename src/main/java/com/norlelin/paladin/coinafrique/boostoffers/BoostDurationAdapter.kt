/*
 * Binds each boost offer to a row with a radio button showing its duration in days and a promo
 * text, styled by offer type. Selection is tracked by hand across rows: the adapter keeps the
 * checked row's views and the clicked position. Each bind decides which row is checked from that
 * state. Before any click, rows flagged as preferred are checked and reported to the listener.
 * After a click, only the clicked row is checked and reported.
 */
package com.norlelin.paladin.coinafrique.boostoffers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.boost.data.BoostOfferItemResponse

class BoostDurationAdapter(
    var items: List<BoostOfferItemResponse> = emptyList(),
    val listener: BoostedDurationItemAction,
    val context: Context
) :
    RecyclerView.Adapter<BoostDurationAdapter.BoostDurationViewHolder>() {

    /**
     * Shared by all rows: it holds the item bound most recently, and a click replaces it with the
     * clicked item.
     */
    var boostOffer: BoostOfferItemResponse? = null
    var isSelected = false
    /**
     * The checked row's views, kept so a new selection can uncheck them and clear their pressed
     * state.
     */
    private var selectedRadioButton: RadioButton? = null
    private var selectedPromoText: TextView? = null
    /**
     * Stays NO_POSITION until the first click, so until then is_preferred alone decides which rows
     * are checked.
     */
    private var chosenPosition = RecyclerView.NO_POSITION

    interface BoostedDurationItemAction {
        fun showBoostOfferInfos(boostOffer: BoostOfferItemResponse?, isAnOfferSelected: Boolean)
    }

    inner class BoostDurationViewHolder(view: View, val listener: BoostedDurationItemAction) :
        RecyclerView.ViewHolder(view) {
        var btOfferDays: RadioButton? = view.findViewById(R.id.bt_offer_days)
        var promoText: TextView? = view.findViewById(R.id.promo_text)
    }

    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) 0 else items.size
    }

    override fun onBindViewHolder(holder: BoostDurationViewHolder, position: Int) {
        boostOffer = items[position]

        holder.btOfferDays?.text = "${boostOffer!!.duration} jours"

        holder.promoText?.text = (boostOffer!!.promo_text)

        // Until the user picks an offer, a preferred offer is checked and reported to the listener
        // each time its row is bound, including on rebinds after scrolling.
        holder.btOfferDays?.setOnCheckedChangeListener(null)
        // Example: with no click yet, a preferred row is checked. After a click on position 2,
        // only position 2 is checked on later binds.
        val isChosen = if (chosenPosition == RecyclerView.NO_POSITION) boostOffer!!.is_preferred
            else position == chosenPosition
        // The checked-change listener was cleared just above, so this programmatic check does not
        // run the selection logic below.
        holder.btOfferDays?.isChecked = isChosen
        holder.promoText?.isPressed = isChosen
        if (isChosen) {
            selectedRadioButton = holder.btOfferDays
            selectedPromoText = holder.promoText
        }
        if (boostOffer!!.is_preferred && chosenPosition == RecyclerView.NO_POSITION) {
            isSelected = true
            listener.showBoostOfferInfos(boostOffer!!, isSelected)
        }

        // Only "top" and "urgent" set selector resources. These react to the checked and pressed
        // states set above.
        if (boostOffer?.type == "top") {
            holder.btOfferDays?.background =
                ContextCompat.getDrawable(context, R.drawable.boost_top_button_selector)
            holder.promoText?.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.boost_top_text_selector
                )
            )

        } else if (boostOffer?.type == "urgent") {
            holder.btOfferDays?.background =
                ContextCompat.getDrawable(context, R.drawable.boost_urgent_button_selector)
            holder.promoText?.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.boost_urgent_text_selector
                )
            )
        }

        // Clear the previously selected offer and remember this one as the selection
        holder.btOfferDays!!.setOnCheckedChangeListener { _, isChecked ->
            boostOffer?.price


            // Unchecking the remembered button keeps at most one row checked.
            if (selectedRadioButton != null) {
                selectedRadioButton?.isChecked = false
                selectedPromoText?.isPressed = false
                isSelected = false
            }
            holder.promoText?.isPressed = true
            selectedRadioButton = holder.btOfferDays
            selectedPromoText = holder.promoText
        }

        // Recording the position makes later binds follow the user's choice instead of
        // is_preferred.
        holder.btOfferDays!!.setOnClickListener {
            isSelected = true
            // Uses the position captured when this row was bound.
            boostOffer = items[position]
            chosenPosition = position
            listener.showBoostOfferInfos(boostOffer!!, isSelected)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoostDurationViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.card_boost_duration, parent, false)
        return BoostDurationViewHolder(view, listener)
    }
}
