package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels

import androidx.recyclerview.widget.DiffUtil

/**
 * Identity is tested on name alone and contents on name and selected, so a row whose selected flag
 * flips is reported as changed.
 */
class LevelsDiffCallback(val oldList: List<LevelsDecorator>, val newList: List<LevelsDecorator>):
    DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].levels.name == newList[newItemPosition].levels.name

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].levels.name == newList[newItemPosition].levels.name && oldList[oldItemPosition].selected == newList[newItemPosition].selected
}
