package com.norlelin.paladin.coinafrique.favorites

import androidx.recyclerview.widget.DiffUtil
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertItem

class SeachAlertItemDiffCallback(
    val oldList: List<SearchAlertItem>,
    val newList: List<SearchAlertItem>
) :
    DiffUtil.Callback() {
    /**
     * Contents are compared on the whole item, so an item that keeps its id but changes its label
     * or filters is reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

}
