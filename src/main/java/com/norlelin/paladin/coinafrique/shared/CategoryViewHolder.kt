/*
 * Fills a category row: the illustration is resolved to a URI by UIUtils and loaded center-inside
 * into a Fresco SimpleDraweeView, and the category name goes into the title.
 */
package com.norlelin.paladin.coinafrique.shared

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView

class CategoryViewHolder(
    private val view: View,
    private val listener: CategoryClickListener?
) : RecyclerView.ViewHolder(view), GenericViewHolder<Category> {

    override fun bind(item: Category) {
        with(view) {
            findViewById<SimpleDraweeView>(R.id.image).hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_INSIDE
            val uriIllustration = UIUtils.getCategoryIllustrationUri(item.illustration)
            findViewById<SimpleDraweeView>(R.id.image).setImageURI(uriIllustration)
            findViewById<TextView>(R.id.title).text = item.name
        }
        // The listener is nullable, so taps do nothing when none was given; the handler is set
        // again on every bind so a recycled row reports the category it now shows.
        itemView.setOnClickListener { listener?.onClickCategory(item) }
    }
}
