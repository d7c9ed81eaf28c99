/*
 * Renders a list of categories as a horizontal RecyclerView. Each entry is drawn by a
 * CategoryViewHolder that forwards taps to the optional listener. Unlike the brand holder, it
 * takes the list directly in bind rather than through GenericViewHolder.
 */
package com.norlelin.paladin.coinafrique.shared

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.searchads.filters.GenericAdapter
import com.norlelin.paladin.coinafrique.toArraylist

class CategoriesListHorizontalViewHolder(view: View, private val listener: CategoryClickListener?) : RecyclerView.ViewHolder(view) {


    fun bind(categories: List<CategoryAccessor>) {

        itemView.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)


        val categoryAdapter = GenericAdapter()
        // The factory is registered for the Category class, while the items come from
        // CategoryAccessor values.
        categoryAdapter.addViewHolder(Category::class, R.layout.home_adapter_category_item) {
            CategoryViewHolder(it, listener)
        }

        itemView.findViewById<RecyclerView>(R.id.list).adapter = categoryAdapter
        categoryAdapter.items = categories.toArraylist()
        categoryAdapter.notifyDataSetChanged()


    }
}
