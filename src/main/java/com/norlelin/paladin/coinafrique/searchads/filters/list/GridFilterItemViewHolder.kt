/*
 * Draws one choice in a selection grid and reports taps. The label and optional illustration are
 * shown, the background is gold when the item is selected and gray otherwise, and a tap flips the
 * item's selected flag before telling the listener.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView

class GridFilterItemViewHolder(private val rootView: View, private val listener: GridFilterListener?) : RecyclerView.ViewHolder(rootView), GenericViewHolder<SelectableItem> {

    override fun bind(item: SelectableItem) {

        rootView.findViewById<TextView>(R.id.type_label).text = item.label
        // The image is only set when an illustration is present.
        item.illustration?.let {
            rootView.findViewById<SimpleDraweeView>(R.id.type_image).setImageURI(
                UIUtils.getCategoryIllustrationUri(it)
            )
        }

        rootView.background = ContextCompat.getDrawable(
            rootView.context,
            if (item.selected.not()) R.drawable.rounded_corner_bgd_gray else R.drawable.rounded_corner_bgd_gold
        )

        // The click does not redraw this cell; the new background appears only when the owning
        // adapter rebinds it.
        rootView.setOnClickListener { onItemClick(item, this, it) }
    }

    private fun onItemClick(item: SelectableItem, holder: GridFilterItemViewHolder, view: View) {

        item.selected = !item.selected

        holder.listener?.onItemSelected(item, item.selected)
    }
}
