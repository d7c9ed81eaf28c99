/*
 * Binds a SimpleFilterRange to a row holding a title, a two-thumb DoubleSeekBar and a
 * selected_value text. bind sets the seek bar's steps, bounds and start values, calls apply(),
 * then attaches a change listener. Every thumb change flows to onRangeSeekChanged, which picks the
 * summary text and color and then forwards both values to the item's rangeValueChangeListener.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.setTextColorRes
import com.norlelin.paladin.coinafrique.widget.DoubleSeekBar
import kotlin.math.max

class SimpleRangeViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView), GenericViewHolder<SimpleFilterRange> {

    private fun onRangeSeekChanged(item: SimpleFilterRange,
                           viewHolder: SimpleRangeViewHolder,minValue: Number, maxValue: Number) {
        // Order matters. With bounds 0..100, (0,100) shows defaultMessage in dark blue, and
        // (100,100) shows label(100)+. That second case must be checked before the next one, which
        // (100,100) would also satisfy. (30,100) shows label(30) - defaultMessage, and anything
        // else, including (0,60), shows label(min) - label(max).
        when {
            minValue.toDouble() == item.minValue && maxValue.toDouble() == item.maxValue -> {
                viewHolder.itemView.findViewById<TextView>(R.id.selected_value).apply {
                    text = item.defaultMessage
                    setTextColorRes(R.color.dark_blue)
                }
            }
            minValue.toDouble() == item.maxValue && maxValue.toDouble() == item.maxValue -> {
                viewHolder.itemView.findViewById<TextView>(R.id.selected_value).apply {
                    text = "${item.rangeValueChangeListener.getValueLabel(item.maxValue)}+"
                    setTextColorRes(R.color.gold)
                }
            }
            minValue.toDouble() != item.minValue && maxValue.toDouble() == item.maxValue -> {
                viewHolder.itemView.findViewById<TextView>(R.id.selected_value).apply {
                    text =  "${item.rangeValueChangeListener.getValueLabel(minValue.toDouble())} - ${item.defaultMessage}"
                    setTextColorRes(R.color.gold)
                }
            }
            else -> {
                viewHolder.itemView.findViewById<TextView>(R.id.selected_value).apply {
                    text = "${item.rangeValueChangeListener.getValueLabel(minValue.toDouble())} - ${item.rangeValueChangeListener.getValueLabel(maxValue.toDouble())}"
                    setTextColorRes(R.color.gold)
                }
            }
        }

        // Runs after the text update in every case and reports both values as Doubles.
        item.rangeValueChangeListener.onRangeValueChanged(minValue.toDouble(), maxValue.toDouble())
    }

    override fun bind(item: SimpleFilterRange) {
        itemView.findViewById<TextView>(R.id.label).text = item.title
        itemView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setStepsLeft(item.step)
        itemView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setStepsRight(item.step)
        itemView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setMinValue(item.minValue)
        itemView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setMaxValue(item.maxValue)
        // The min start is raised to at least minValue, so selectedMin 0 with minValue 50 starts
        // at 50; the max start is passed as is.
        itemView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setMinStartValue(max(item.selectedMin, item.minValue))
        itemView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setMaxStartValue(item.selectedMax)
        itemView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).apply()
        // The lambda keeps the item from this bind, so changes are reported to that item's
        // listener.
        itemView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setOnRangeSeekbarChangeListener { minValue, maxValue ->
            onRangeSeekChanged(item, this, minValue, maxValue)
        }
    }
}
