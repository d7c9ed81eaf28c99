package com.norlelin.paladin.coinafrique.paid_subscription

import androidx.recyclerview.widget.DiffUtil
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Verticals

class VerticalDiffCallback(val oldList: List<Verticals>,
                           val newList: List<Verticals>) : DiffUtil.Callback() {

   override fun getOldListSize(): Int {
      return oldList.size
   }

   override fun getNewListSize(): Int {
      return newList.size
   }

   /**
    * Rows are matched by name, so two verticals with the same name are treated as the same item.
    */
   override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldList[oldItemPosition].name == newList[newItemPosition].name
   }

   /**
    * The whole vertical is compared, so a vertical whose icon or levels change under the same name
    * is rebound.
    */
   override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldList[oldItemPosition] == newList[newItemPosition]
   }

}
