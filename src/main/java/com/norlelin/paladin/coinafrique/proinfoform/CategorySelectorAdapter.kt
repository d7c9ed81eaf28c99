/*
 * Shows categories as grid cells, each with a name, an icon and a highlight when the row is
 * flagged as selected. The list may start as null and is replaced whole through setData, which
 * redraws every row. A tap is handed to the CategoryClickListener with the holder's position and
 * the row's category. The adapter never changes the selected flag itself, so a new selection only
 * shows once fresh data is passed to setData.
 */
package com.norlelin.paladin.coinafrique.proinfoform

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryClickListener
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.norlelin.paladin.coinafrique.utils.glide.GlideApp

class CategorySelectorAdapter(private val mContext: Context, private var mCategoryList:List<CategoryAccessorSelected>?, private val mCategoryClickListener: CategoryClickListener) :
        RecyclerView.Adapter<CategorySelectorAdapter.ViewHolder>() {

    /**
     * A null list counts as zero rows, so the !! reads in binding and clicks cannot run before
     * setData.
     */
    override fun getItemCount(): Int = mCategoryList?.size ?: 0
    /**
     * There is no diffing: notifyDataSetChanged rebinds every visible row.
     */
    fun setData(categories: List<CategoryAccessorSelected>){
        mCategoryList = categories
        notifyDataSetChanged()
    }
    /**
     * The listener gets the holder's current adapter position, while the category is read at the
     * position passed in when the row was bound.
     */
    private fun onCategoryItemClick(holder:ViewHolder, position: Int, view: View){
        mCategoryClickListener.onCategoryClicked(holder.adapterPosition,
                mCategoryList!![position].category)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.category_selection_item, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = mCategoryList!![holder.adapterPosition]
        holder.categoryName.text = category.category.name
        // There are three icon cases: the ALL entry uses the bundled categories drawable, a
        // non-empty illustration is loaded by Glide from the URI that UIUtils builds, and a null
        // or empty illustration falls back to a fixed drawable.
        if(category.category == Category.ALL ) holder.categoryIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_categories))
        else if(category.category.illustration?.isNotEmpty() == true) {
            GlideApp.with(holder.itemView.context)
                    .load(UIUtils.getCategoryIllustrationUri(category.category.illustration))
                    .into(holder.categoryIcon)
        }else {
            val uri = Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(mContext.packageName)
                    .path(R.drawable.ic_icone_motos.toString())
                    .build()
            holder.categoryIcon.setImageURI(uri)
        }
        val colorBlue:Int = ContextCompat.getColor(holder.itemView.context, R.color.pro_onboarding_blue)
        val colorDarkBlue:Int = ContextCompat.getColor(holder.itemView.context, R.color.dark_blue)
        // A selected row gets a blue background with white text and icon, and an unselected row
        // gets the reverse. SRC_IN replaces the icon's colours with the tint and keeps its alpha.
        if (category.selected) {
            holder.background.setBackgroundColor(colorBlue)
            holder.categoryIcon.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.white), PorterDuff.Mode.SRC_IN)
            holder.categoryName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))


        } else {
            holder.background.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            holder.categoryIcon.setColorFilter(colorBlue, PorterDuff.Mode.SRC_IN)
            holder.categoryName.setTextColor(colorBlue)
        }



        // Each bind sets a new listener, replacing the one left on a recycled view, so a tap
        // reports this row's position.
        holder.itemView.setOnClickListener { v ->
            onCategoryItemClick(holder,position,v)

        }

    }



    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var categoryName: TextView = itemView.findViewById(R.id.parent_category)
        var categoryIcon: ImageView = itemView.findViewById(R.id.category_icon)
        var background: View = itemView.findViewById(R.id.backgroundCategory)
    }
}
