/*
 * RecyclerView adapter that shows a public profile's favourite categories as chips, each
 * displaying only the category name. The list is a public var, so callers who replace it must
 * notify the adapter themselves. Binding reads the item at the holder's own adapter position
 * rather than the position passed to onBindViewHolder.
 */
package com.norlelin.paladin.coinafrique.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse

class PreferredCategoriesPublicProfileAdapter (

    var categories: List<APISignUpResponse.FavoriteCategories> = listOf()
) : RecyclerView.Adapter<PreferredCategoriesPublicProfileAdapter.CategoryViewHolder>() {

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // The position argument is unused; the holder looks up its item through adapterPosition.
        holder.bindView()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val lyt = inflater.inflate(R.layout.item_category_chip_public_profile, parent,false)
        return CategoryViewHolder(lyt)
    }

    inner class CategoryViewHolder(view:View): RecyclerView.ViewHolder(view) {

        private val mCatName = view.findViewById<TextView>(R.id.fav_category_name)

        fun bindView(){
            // This local shadows the adapter's list, and the outer list is reached because
            // CategoryViewHolder is an inner class.
            val categories = categories[adapterPosition]
            mCatName.text = categories.name
        }
    }
}
