/*
 * Maps each filter model class to the layout and holder that display it, so a filter screen can
 * hand this adapter one mixed list of keyword, selection, option, range, seekbar, grid and min-max
 * items. All pairings are registered in the constructor, before any items can be set.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericAdapter

class FiltersAdapter : GenericAdapter() {

    init {
        // Each call pairs a model class with a layout and a factory that builds the matching
        // holder from that layout's view.
        addViewHolder(FilterKeyword::class, R.layout.filter_adapter_item_keyword) { view ->
            FilterKeywordViewHolder(view)
        }
        addViewHolder(FilterSelection::class, R.layout.filter_adapter_item_category) { view ->
            FilterSelectionViewHolder(view)
        }
        addViewHolder(FilterOptions::class, R.layout.filter_adapter_item_options) { view ->
            OptionsViewHolder(view)
        }
        addViewHolder(FilterDivider::class, R.layout.filter_adapter_item_divider) { view ->
            DividerViewHolder(view)
        }
        addViewHolder(FilterApply::class, R.layout.filter_adapter_item_apply) { view ->
            ApplyViewHolder(view)
        }

        addViewHolder(FilterMultipleGridSelection::class, R.layout.filter_adapter_item_grid) { view ->
            GridViewHolder(view)
        }
        addViewHolder(FilterRoundSelection::class, R.layout.filter_adapter_item_rounds_with_padding) { view ->
            RoundSelectionViewHolder(view)
        }
        // FilterRange and SimpleFilterRange share the price layout but get different holders, so
        // one layout is filled by two binding rules.
        addViewHolder(FilterRange::class, R.layout.filter_adapter_item_price) { view ->
            RangeViewHolder(view)
        }
        addViewHolder(SimpleFilterRange::class, R.layout.filter_adapter_item_price) { view ->
            SimpleRangeViewHolder(view)
        }
        addViewHolder(FilterSeekbar::class, R.layout.filter_adapter_item_seekbar) { view ->
            SeekBarViewHolder(view)
        }
        // The radio and checkbox multiple selections also share one layout; only the holder
        // decides how their choices are drawn.
        addViewHolder(FilterRadioMultipleSelection::class, R.layout.filter_adapter_multipleitems_with_padding) { view ->
            RadioSelectionViewHolder(view)
        }
        addViewHolder(FilterCheckboxMultipleSelection::class, R.layout.filter_adapter_multipleitems_with_padding) { view ->
            CheckboxSelectionViewHolder(view)
        }
        addViewHolder(FilterMinMax::class, R.layout.filter_adapter_immo_min_max) { view ->
            FilterMinMaxViewHolder(view)
        }
    }
}
