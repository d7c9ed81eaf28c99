/*
 * Shows a titled three-column grid of choices and keeps exactly one chosen after a tap. The inner
 * adapter is created once per grid view and reused; each bind stores the filter in the view tag
 * and swaps in a copy of its items, and the inner listener reads that tag to find whom to notify.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericAdapter
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.searchads.filters.SelectionItem

class GridViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView), GenericViewHolder<FilterMultipleGridSelection> {

    lateinit var adapter: GenericAdapter

    override fun bind(gridSelection: FilterMultipleGridSelection) {

        // The screens build a new holder on the same view for each bind, so the current filter
        // is kept on the view, where the inner adapter's listener finds it.
        rootView.setTag(R.id.grid, gridSelection)

        adapter = rootView.findViewById<RecyclerView>(R.id.grid).adapter as GenericAdapter?
            ?: GenericAdapter().apply {

                addViewHolder(SelectableItem::class, R.layout.filter_item_selectable) {
                        view -> GridFilterItemViewHolder(view, object: GridFilterListener {

                    override fun onItemSelected(item: SelectableItem, selected: Boolean) {
                        // With no bound filter or no listener the tap stops here, though the cell
                        // has already flipped its own flag.
                        val listener = (rootView.getTag(R.id.grid) as? FilterMultipleGridSelection)?.listener ?: return

                        // Single selection: only the tapped item stays selected
                        (adapter.items as ArrayList<SelectableItem>).forEach { i ->
                            i.selected = item.id == i.id
                        }

                        // Example: with B selected, tapping A leaves only A selected; tapping B
                        // again first clears it in the cell, then the loop sets it back.
                        adapter.notifyDataSetChanged()
                        // Only the tapped item's label is reported, as a one-element list.
                        listener.onSelectionChanged(arrayListOf(item).map { it.run { SelectionItem(label) } }.toMutableList())
                    }
                }) }

                rootView.findViewById<RecyclerView>(R.id.grid).adapter = this
                rootView.findViewById<RecyclerView>(R.id.grid).itemAnimator = null
                rootView.findViewById<RecyclerView>(R.id.grid).setHasFixedSize(false)
                rootView.findViewById<RecyclerView>(R.id.grid).layoutManager = GridLayoutManager(itemView.context, 3)
            }

        if (gridSelection.title.isNullOrEmpty()) {
            rootView.findViewById<TextView>(R.id.title).visibility = View.GONE
        } else {
            rootView.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
        }

        rootView.findViewById<TextView>(R.id.title).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP,
                if (gridSelection.isPostingForm) 17f else 14f)
            text = gridSelection.title
        }

        adapter.apply {
            // The list is copied but the item objects are shared, so selection changes write into
            // the filter's own items.
            items = ArrayList(gridSelection.items)
            notifyDataSetChanged()
        }
    }
}
