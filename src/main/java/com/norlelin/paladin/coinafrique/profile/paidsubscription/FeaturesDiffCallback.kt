/*
 * Reports the sizes of an old and a new Features list for DiffUtil. Its item and content checks
 * both return false.
 */
package com.norlelin.paladin.coinafrique.profile.paidsubscription

import androidx.recyclerview.widget.DiffUtil

import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Features

class FeaturesDiffCallback(val oldList : List<Features>, val newList : List<Features>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Returning false makes DiffUtil treat every old item as removed and every new item as
     * inserted, so nothing is matched or moved.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    /**
     * DiffUtil calls this only for items already matched, so with no matches it is not reached.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

}
