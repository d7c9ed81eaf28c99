/*
 * Tells DiffUtil how two feature lists differ. Both identity and contents are checked with equals
 * on the whole Features object. As a result, any changed field counts as a removal plus an
 * insertion rather than an in-place change.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels

import androidx.recyclerview.widget.DiffUtil
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Features

internal class FeaturesDiffCallback(
    val oldList: List<Features>,
    val newList: List<Features>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
