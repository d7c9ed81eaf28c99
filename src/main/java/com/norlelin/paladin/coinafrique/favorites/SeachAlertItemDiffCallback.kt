package com.norlelin.paladin.coinafrique.favorites

import androidx.recyclerview.widget.DiffUtil
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertItem

class SeachAlertItemDiffCallback(
    val oldList: List<SearchAlertItem>,
    val newList: List<SearchAlertItem>
) :
    DiffUtil.Callback() {
    /**
     * Contents are compared by id alone, just like identity, so an item that keeps its id is never
     * reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

}
