/*
 * Binds a single-thumb filter whose seekbar positions are indexes into item.steps. The change
 * listener is attached before the saved progress is set, so restoring a selection at a non-zero
 * index fires it once. That call updates the label, hands the step to item.listener and colors the
 * text by whether the step is the default.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.setTextColorRes

class SeekBarViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView), GenericViewHolder<FilterSeekbar> {

    override fun bind(item: FilterSeekbar) {
        rootView.findViewById<TextView>(R.id.label).text = item.title
        // Progress is an index into steps, so max is size - 1.
        rootView.findViewById<SeekBar>(R.id.seekbar).max = item.steps.size - 1
        rootView.findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The max set above keeps progress within 0..size-1, so this index is always
                // valid.
                val step = item.steps[progress]
                rootView.findViewById<TextView>(R.id.selected_value).text = step.label
                item.listener.onValueChanged(step)
                // Dark blue marks the default step, gold any other choice.
                rootView.findViewById<TextView>(R.id.selected_value).setTextColorRes(if (step == item.defaultValue) R.color.dark_blue else R.color.gold)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Finds the step whose distance equals the saved selection; gives -1 if none does.
        val index = item.steps.indexOfFirst { it.distance == item.selected }
        // Index 0 and not found both go to the else branch. Setting progress to its current value
        // does not call onProgressChanged, so there the first label is written by hand and
        // item.listener is not called. first() needs at least one step.
        if (index > 0) {
            rootView.findViewById<SeekBar>(R.id.seekbar).progress = index
        } else {
            rootView.findViewById<SeekBar>(R.id.seekbar).progress = 0
            rootView.findViewById<TextView>(R.id.selected_value).text = item.steps.first().label
        }
    }
}
