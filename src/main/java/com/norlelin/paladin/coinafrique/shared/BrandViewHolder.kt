/*
 * Shows one car brand as an image loaded from its url and reports taps on the whole row to an
 * optional listener.
 */
package com.norlelin.paladin.coinafrique.shared

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand
import com.facebook.drawee.view.SimpleDraweeView
import java.util.Locale
import kotlin.text.capitalize

class BrandViewHolder(private val view: View, private val listener: BrandClickListener?) : RecyclerView.ViewHolder(view), GenericViewHolder<CarBrand> {

    private fun onBrandClicked(item: CarBrand, it: View) {
        listener?.onClickBrand(item)
    }

    override fun bind(item: CarBrand) {


        // Clearing any color filter resets tinting that a reused view may still carry.
        view.findViewById<SimpleDraweeView>(R.id.image).colorFilter = null
        view.findViewById<SimpleDraweeView>(R.id.image).setImageURI(item.url)
        // makeId is lowercased and then capitalized, so "TOYOTA" becomes "Toyota". The title is
        // hidden right after, which leaves only the image visible.
        view.findViewById<TextView>(R.id.title).text = item.makeId.toLowerCase(Locale.getDefault()).capitalize()
        view.findViewById<TextView>(R.id.title).visibility = View.GONE
        itemView.setOnClickListener {
            onBrandClicked(item, it)
        }

    }
}
