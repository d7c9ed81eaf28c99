/*
 * Feeds a RecyclerView of category chips, each showing a name and an icon. setData replaces the
 * whole list and redraws every row. Each bound row loads its icon with Glide: the category
 * illustration when one is set, otherwise a fixed drawable. Any chip tap calls the same
 * no-argument callback, so the callback is not told which category was tapped.
 */
package com.norlelin.paladin.coinafrique.proinfoform

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.norlelin.paladin.coinafrique.utils.glide.GlideApp

class CategoryChipAdapter(
    private val context: Context,
    private val categoryClickListener: () -> Unit
) : RecyclerView
.Adapter<CategoryChipAdapter.ViewHolder>() {
    // Starts empty, so nothing is drawn until setData is called.
    private var categoryList: List<CategoryAccessor> = emptyList()

    override fun getItemCount(): Int {
        return categoryList.size
    }

    // The given list is stored by reference rather than copied, and every row is redrawn.
    fun setData(categories: List<CategoryAccessor>) {
        this.categoryList = categories
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        // The item is read by the holder's adapter position rather than the position parameter.
        val category = categoryList[holder.adapterPosition]
        holder.categoryName.setText(
            category.name
        )

        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // fixed drawable.
        if (!TextUtils.isEmpty(
                category.illustration
            )
        ) {
            GlideApp.with(holder.itemView.context).load(
                UIUtils.getCategoryIllustrationUri(
                    category.illustration
                )
            ).into(holder.categoryIcon)
        } else {
            // The fixed drawable is loaded by its resource id.
            GlideApp.with(holder.itemView.context).load(R.drawable.ic_icone_motos).into(holder.categoryIcon)
        }

        // The listener is set again on every bind; it does not capture the bound category.
        holder.itemView.setOnClickListener {
            onItemClicked(it)
        }

    }

    private fun onItemClicked(view: View) {
        categoryClickListener()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(
                R.layout.category_chip_item,
                parent,
                false
            )
        return ViewHolder(view)

    }

    // Returns the same list last passed to setData, or the initial empty list.
    fun getCategoryList(): List<CategoryAccessor> {
        return categoryList
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * The views are looked up once per holder and reused across binds.
         */
        var categoryName: TextView = itemView.findViewById(R.id.parent_category) as TextView
        var categoryIcon: ImageView = itemView.findViewById(R.id.category_icon) as ImageView
        var background: View = itemView.findViewById(R.id.backgroundCategory)

    }


}
