/*
 * Shows each subscription offer as a card with its duration, a localized duration unit, its price
 * in FCFA, and a discount date that appears only when there is a discount price. The caller
 * supplies SubscriptionsDecorator rows through setData, which replaces the whole list and redraws
 * every row. Each row's selected flag decides which of two colour schemes onBindViewHolder
 * applies. A tap on a card hands that row's Subscriptions to the listener, so changing the
 * selection means the caller builds a new list and calls setData again.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Subscriptions

class PaidSubscriptionDurationAdapter(
    var items: List<SubscriptionsDecorator> = listOf(),
    val context: Context,
    val listener: (obj:Subscriptions) -> Unit
    ) : RecyclerView.Adapter<PaidSubscriptionDurationAdapter.PaidSubscriptionDurationViewHolder>() {

    /**
     * Replaces the list reference without diffing, so every visible row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(l : List<SubscriptionsDecorator>){
        items = l
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PaidSubscriptionDurationViewHolder, position: Int) {
        val subscriptions = items[position].subscriptions

        holder.psDuration?.text = subscriptions.duration.toString()
        holder.psDurationTitle?.text = formatDurationUnit(subscriptions.durationUnit)
        // A null discountPrice counts as 0 and hides the date; INVISIBLE rather than GONE keeps
        // the date's space in the layout.
        if ((subscriptions.discountPrice ?: 0) > 0) {
            holder.discountDate?.visibility = View.VISIBLE
        } else {
            holder.discountDate?.visibility = View.INVISIBLE
        }

        // Price is shown as stored with a suffix, e.g. 5000 becomes "5000 FCFA".
        holder.psPrice?.text = "${subscriptions.price} FCFA"


        // The listener is set again on every bind so a recycled card reports the subscription it
        // now shows.
        holder.cardContent?.setOnClickListener {
            listener(subscriptions)
        }



        // Recycled holders keep the colours of their last row, so colours are set in both
        // branches.
        if (!items[position].selected) {// is not selected
            holder.cardContent?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.psDurationTitle?.setTextColor(ContextCompat.getColor(context, R.color.pro_onboarding_blue))
            holder.psDuration?.setTextColor(ContextCompat.getColor(context, R.color.pro_onboarding_blue))
            holder.psPrice?.setTextColor(ContextCompat.getColor(context, R.color.pro_onboarding_blue))
            holder.discountDate?.setTextColor(ContextCompat.getColor(context, R.color.pro_onboarding_blue))
            holder.divider?.setBackgroundColor(ContextCompat.getColor(context, R.color.pro_onboarding_blue))
        } else {
            holder.cardContent?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.pro_onboarding_blue))
            holder.psDurationTitle?.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.psPrice?.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.psDuration?.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.divider?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaidSubscriptionDurationViewHolder{
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.paid_subscription_duration_item, parent, false)
        return PaidSubscriptionDurationViewHolder(view)
    }

    inner class PaidSubscriptionDurationViewHolder(
        view: View) :
        RecyclerView.ViewHolder(view){

        /**
         * findViewById gives null when the layout lacks the id, so each view is nullable and used
         * with safe calls.
         */
        var psDuration: TextView? = view.findViewById(R.id.psDurationMonthsNumber)
        var psDurationTitle: TextView? = view.findViewById(R.id.psDurationTitle)
        var psPrice: TextView? = view.findViewById(R.id.psDurationPrice)
        var cardContent: CardView? = view.findViewById(R.id.cardContent)
        var discound: View? = view.findViewById(R.id.discount)
        var discountText: TextView? = view.findViewById(R.id.displayDiscount)
        var discountDate: TextView? = view.findViewById(R.id.discountDate)
        var divider: View? = view.findViewById(R.id.divider)
        var innerContent: ConstraintLayout? = view.findViewById(R.id.innerContent)
    }

    /**
     * Any unit other than "month" or "day", e.g. "week", gives an empty title.
     */
    private fun formatDurationUnit(word: String): String {
        return when(word){
            "month" -> context.getString(R.string.month)
            "day" -> context.getString(R.string.days_text)
            else -> ""
        }
    }


}
