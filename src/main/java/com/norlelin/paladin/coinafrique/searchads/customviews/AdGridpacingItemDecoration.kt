package com.norlelin.paladin.coinafrique.searchads.customviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norlelin.paladin.coinafrique.utils.UIUtils

/**
 * Spacing for a two-column ad grid: only spanIndex 0 and 1 get offsets, and other spans keep zero
 * offsets.
 */
class AdGridpacingItemDecoration : RecyclerView.ItemDecoration() {

    val spacingEdge = UIUtils.dp2px(SPACING_EDGE_IN_DP).toInt()

    val spacingInternal = UIUtils.dp2px(SPACING_INTERNAL_IN_DP).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //Reset default offsets
        outRect.also {
            // Every later path either keeps these zeros or overwrites some of them, so other view
            // types and positions get no spacing.
            it.left = 0
            it.right = 0
            it.bottom = 0
            it.top = 0
        }

        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition != RecyclerView.NO_POSITION) {

            // Null layout params, or a manager of neither grid kind, falls back to span
            // 0 and gets left-column spacing.
            val spanIndex = view.layoutParams.run {
                when (this) {
                    is StaggeredGridLayoutManager.LayoutParams -> this.spanIndex
                    is GridLayoutManager.LayoutParams -> this.spanIndex
                    else -> 0
                }
            }

            //calculate item offsets only for these item view types
            val itemViewType = parent.adapter?.getItemViewType(itemPosition)
            if (itemViewType == 119 || itemViewType == 0 || itemViewType == 104) {
                when (spanIndex) {
                    // cell in the left column
                    0 -> outRect.also {
                        it.left = spacingEdge
                        // Each column takes half of the inner gap, and integer division drops an
                        // odd pixel: 13 px gives 6 + 6 = 12.
                        it.right = spacingInternal / 2
                        it.bottom = spacingInternal
                    }
                    // cell in the right column
                    1 -> outRect.also {
                        it.left = spacingInternal / 2
                        it.right = spacingEdge
                        it.bottom = spacingInternal
                    }
                }
            }
        }
    }

    companion object {
        //spacing on left and right edges of the cell
        val SPACING_EDGE_IN_DP = 8

        //spacing between cells
        val SPACING_INTERNAL_IN_DP = 5
    }
}
