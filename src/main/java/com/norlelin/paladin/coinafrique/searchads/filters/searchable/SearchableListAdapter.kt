/*
 * Adapter for the picker list that maps each entry's class to a row layout and view holder.
 * SearchableListCategory maps to a header row and SearchableItem maps to a clickable row.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.searchable

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericAdapter

class SearchableListAdapter(val onItemSelected: OnItemSelectedListener) : GenericAdapter() {
    init {
        addViewHolder(
            SearchableListCategory::class,
            R.layout.filter_adapter_item_searchable_category
        ) {
            SearchableListCategoryViewHolder(
                it
            )
        }

        addViewHolder(
            SearchableItem::class,
            R.layout.filter_adapter_item_searchable
        ) {
            // Only item rows get the listener, so only they can report a selection.
            SearchableListItemiewHolder(
                it,
                onItemSelected
            )
        }
    }
}
