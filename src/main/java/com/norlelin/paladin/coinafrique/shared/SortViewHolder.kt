/*
 * Binds the sort row, sending clicks on five option views to the SortClickListener. The selected
 * SortParameter is coloured gold and the other options dark blue. The option views are looked up
 * once, at construction, into mapView, and highlightSort recolours them through that map on every
 * bind.
 */
package com.norlelin.paladin.coinafrique.shared

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.searchads.searchresults.SortParameter

class SortViewHolder(val view: View, val listener: SortClickListener?)
    : RecyclerView.ViewHolder(view), GenericViewHolder<Sorts> {

    /**
     * PRICE and PRICE_EXPENSIVE share the sort_price view, and POPULARITY has no entry.
     */
    val mapView = mapOf<SortParameter, ConstraintLayout>(
        SortParameter.DATE to itemView.findViewById(R.id.sort_date),
        SortParameter.URGENT to itemView.findViewById(R.id.sort_urgent),
        SortParameter.PRICE_EXPENSIVE to itemView.findViewById(R.id.sort_price),
        SortParameter.PRICE to itemView.findViewById(R.id.sort_price),
        SortParameter.DISTANCE to itemView.findViewById(R.id.sort_distance)
    )

    /**
     * The click handlers ignore the view argument and do nothing when the listener is null.
     */
    private fun onDateClick(holder: SortViewHolder, view: View) {
        holder.listener?.onClickDate()
    }

    private fun onDistanceClick(holder: SortViewHolder, view: View) {
        holder.listener?.onClickDistance()
    }

    private fun onPriceClick(holder: SortViewHolder, view: View) {
        holder.listener?.onClickPrice()
    }

    private fun onUrgentClick(holder: SortViewHolder, view: View) {
        holder.listener?.onClickUrgent()
    }

    private fun onProClick(holder: SortViewHolder, view: View) {
        holder.listener?.onClickPro()
    }

    /**
     * Each inner list is one option: its first parameter picks the view, and the option counts as
     * selected if sortBy is any member. For example, sortBy PRICE matches the last group, whose
     * first entry PRICE_EXPENSIVE maps to sort_price, so that view turns gold. Each layout must
     * hold an ImageView at child 0 and a TextView at child 1, or the casts fail.
     */
    private fun highlightSort(sortBy: SortParameter) {
        listOf(
            listOf(SortParameter.DATE),
            listOf(SortParameter.URGENT),
            listOf(SortParameter.POPULARITY),
            listOf(SortParameter.DISTANCE),
            listOf(SortParameter.PRICE_EXPENSIVE, SortParameter.PRICE)
        ).forEach {
            val selected = sortBy in it
            val parameter = it.first()
            val color = ContextCompat.getColor(view.context, if (selected) R.color.gold else R.color.dark_blue)
            // Sort options without a view in this layout are skipped
            val layout = mapView[parameter] ?: return@forEach
            val icon = layout.getChildAt(0) as ImageView
            val label = layout.getChildAt(1) as TextView
            icon.setColorFilter(color)
            label.setTextColor(color)
        }
    }

    override fun bind(item: Sorts) {

        // Listeners are reattached on every bind, replacing earlier ones. sort_pro gets a click
        // listener but is not recoloured by highlightSort.
        itemView.findViewById<ConstraintLayout>(R.id.sort_date).setOnClickListener { onDateClick(this, it) }
        itemView.findViewById<ConstraintLayout>(R.id.sort_distance).setOnClickListener { onDistanceClick(this, it) }
        itemView.findViewById<ConstraintLayout>(R.id.sort_price).setOnClickListener { onPriceClick(this, it) }
        itemView.findViewById<ConstraintLayout>(R.id.sort_urgent).setOnClickListener { onUrgentClick(this, it) }
        itemView.findViewById<ConstraintLayout>(R.id.sort_pro).setOnClickListener { onProClick(this, it) }

        highlightSort(item.selected)

    }
}
