/*
 * Computes each cell's offsets for an evenly spaced grid, taking the column as the adapter
 * position modulo spanCount, so every item is assumed to fill exactly one span.
 */
package com.norlelin.paladin.coinafrique.searchads.customviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        if (includeEdge) {
            // The left and right shares add up to spacing for every gap: with spanCount 2 and
            // spacing 10, column 0 gets left 10 and right 5, and column 1 gets left 5 and right
            // 10.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // Without edges the outer sides get 0 and only the inner gaps share spacing.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount)
                outRect.top = spacing // item top
        }
    }
}
