/*
 * Binds a two-thumb range filter row by sizing a DoubleSeekBar from the range that
 * RangeFilter.getRangeForPrice returns. On each thumb move it writes the positions back as start
 * values, picks a step size for each side from the inner range that holds that thumb, rewrites the
 * summary label and passes the bounds to the item's listener. All bar properties are set before
 * apply() is called, and the change listener is attached last. The range built in bind is captured
 * by that listener, so every later move uses the same inner ranges.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.setTextColorRes
import com.norlelin.paladin.coinafrique.widget.DoubleSeekBar

class RangeViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView), GenericViewHolder<FilterRange> {

    override fun bind(item: FilterRange) {

        // Only item.maxValue is passed in; the bar's upper bound and its inner step ranges come
        // from the returned range.
        val range = RangeFilter.getRangeForPrice(item.maxValue)

        rootView.findViewById<TextView>(R.id.label).text = item.title

        rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).minValue = 0.0
        rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).maxValue = range.maxValue
        rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).steps = item.step
        // The left thumb starts with the first inner range's step and the right thumb with the
        // last one's, so at least one inner range is needed.
        rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setStepsLeft(range.innerRanges.first().step)
        rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setStepsRight(range.innerRanges.last().step)
        // A saved lower bound is reused only if it fits on the bar, e.g. selectedMin 5000 with
        // range max 3000 falls back to 0.0; the upper thumb always starts at the range maximum.
        rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).minStartValue = if (item.selectedMin <= range.maxValue) item.selectedMin else 0.0
        rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).maxStartValue = range.maxValue
        rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).apply()
        rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setOnRangeSeekbarChangeListener { minValue, maxValue ->
            updateRangeSelection(this, range, item, minValue, maxValue)
        }
    }

    companion object {
        /**
         * Runs for every thumb change, with the holder passed in explicitly.
         */
        private fun updateRangeSelection(holder: RangeViewHolder, range: RangeFilter, item: FilterRange, minValue: Number, maxValue: Number) {
            holder.rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).minStartValue = minValue.toDouble()
            holder.rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).maxStartValue = maxValue.toDouble()

            // Bounds are exclusive: with inner ranges 0–100 (step 10) and 100–1000 (step 50), min
            // 150 gives step 50, while min exactly 100 matches nothing and the left step stays as
            // it was.
            val stepsLeft = range.innerRanges.firstOrNull { minValue.toDouble() < it.max && minValue.toDouble() > it.min }?.step
            if (null != stepsLeft) {
                holder.rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setStepsLeft(stepsLeft)
            }

            // Takes the last range that strictly holds the upper thumb; if none does (e.g. the
            // thumb sits on a boundary), it falls back to the step of the range with the largest
            // max.
            val stepsRight =
                    range.innerRanges.lastOrNull { maxValue.toDouble() < it.max && maxValue.toDouble() > it.min }?.step
                            ?: range.innerRanges.sortedByDescending { it.max }.firstOrNull()?.step
            // The right step is applied only when the thumb value exceeds it, e.g. max 40 with
            // step 50 leaves the right step unchanged.
            if (stepsRight != null && maxValue.toDouble() > stepsRight) {
                holder.rootView.findViewById<DoubleSeekBar>(R.id.rangeSeekbar).setStepsRight(stepsRight)
            }

            // Label cases are checked in order against the item's own bounds: an untouched range
            // shows defaultMessage in dark blue, and every other case is shown in gold.
            if (minValue.toDouble() == item.minValue && maxValue.toDouble() == item.maxValue) {
                holder.rootView.findViewById<TextView>(R.id.selected_value).text = item.defaultMessage
                holder.rootView.findViewById<TextView>(R.id.selected_value).setTextColorRes(R.color.dark_blue)
            } else if (minValue.toDouble() == item.maxValue && maxValue.toDouble() == item.maxValue) {
                // Both thumbs at the item maximum: the label for min followed by '+'.
                holder.rootView.findViewById<TextView>(R.id.selected_value).text = "${item.rangeValueChangeListener.getValueLabel(minValue.toDouble())}+"
                holder.rootView.findViewById<TextView>(R.id.selected_value).setTextColorRes(R.color.gold)
            } else if (minValue.toDouble() != item.minValue && maxValue.toDouble() == item.maxValue) {
                // Only the lower end moved, e.g. min 200 with max at the item maximum gives
                // 'label(200) - defaultMessage'.
                holder.rootView.findViewById<TextView>(R.id.selected_value).text = "${item.rangeValueChangeListener.getValueLabel(minValue.toDouble())} - ${item.defaultMessage}"
                holder.rootView.findViewById<TextView>(R.id.selected_value).setTextColorRes(R.color.gold)
            } else {
                // The upper end moved, so both ends are formatted through the listener.
                holder.rootView.findViewById<TextView>(R.id.selected_value).text = "${item.rangeValueChangeListener.getValueLabel(minValue.toDouble())} - ${item.rangeValueChangeListener.getValueLabel(maxValue.toDouble())}"
                holder.rootView.findViewById<TextView>(R.id.selected_value).setTextColorRes(R.color.gold)
            }
            // The listener is told after the label is updated, on every change, even when the
            // selection is back at the defaults.
            item.rangeValueChangeListener.onRangeValueChanged(minValue.toDouble(), maxValue.toDouble())
        }
    }
}
