/*
 * Renders a BrandList row as a horizontal RecyclerView of brands. Each brand is drawn by a
 * BrandViewHolder that forwards taps to the given listener.
 */
package com.norlelin.paladin.coinafrique.shared

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericAdapter
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand
import com.norlelin.paladin.coinafrique.toArraylist

class BrandListHorizontalViewHolder(view: View, val listener: BrandClickListener) : RecyclerView.ViewHolder(view), GenericViewHolder<BrandList> {

    override fun bind(item: BrandList) {
        // Each bind builds a new layout manager and adapter, so a recycled holder never keeps the
        // previous item's brands.
        itemView.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)


        val carBrandAdapter = GenericAdapter()
        carBrandAdapter.addViewHolder(CarBrand::class, R.layout.home_adapter_brand_item) {
            BrandViewHolder(it, listener)
        }

        itemView.findViewById<RecyclerView>(R.id.list).adapter = carBrandAdapter
        // Items are set after the adapter is attached, and then a full refresh draws them.
        carBrandAdapter.items = item.brands.toArraylist()
        carBrandAdapter.notifyDataSetChanged()


    }
}
