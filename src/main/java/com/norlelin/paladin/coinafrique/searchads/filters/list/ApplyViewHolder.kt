/*
 * Binds a filter row holding an apply button, so that tapping the button runs the lambda carried
 * by the FilterApply item.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class ApplyViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView), GenericViewHolder<FilterApply> {

    private fun onApplyClick(item: FilterApply, view: View) {
        // The clicked view is not used; only the item's stored lambda runs.
        item.listener()
    }

    override fun bind(item: FilterApply) {
        rootView.findViewById<Button>(R.id.button_apply).setOnClickListener { view ->
            onApplyClick(item, view)
        }
    }
}
