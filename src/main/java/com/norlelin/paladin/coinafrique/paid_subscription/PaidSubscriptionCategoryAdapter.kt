/*
 * Shows a RecyclerView list of verticals as cards, each with an icon loaded through Glide and a
 * name whose text size adjusts to fit. Assigning items diffs the old and new lists with
 * VerticalDiffCallback and dispatches the changes to the adapter. On bind, a vertical with levels
 * gets the next color from a rotating palette and a click that passes it to the listener with
 * true. One without levels is light gray and not clickable.
 */
package com.norlelin.paladin.coinafrique.paid_subscription

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Verticals
import com.norlelin.paladin.coinafrique.utils.glide.GlideApp

class PaidSubscriptionCategoryAdapter(val listener: PaidSubscriptionCategoryItemAction,
                                      val activity: Activity) : RecyclerView.Adapter<PaidSubscriptionCategoryAdapter.PaidSubscriptionCategoryViewHolder>() {

   /**
    * Index of the last color handed out. It is shared by all binds, so a card's color follows the
    * order in which cards are bound rather than its position.
    */
   var indexColor: Int = 0
   val colors = listOf(
           Color.parseColor("#006bc0"),
           Color.parseColor("#16c9c1"),
           Color.parseColor("#0091FF"),
           Color.parseColor("#0d9dae")
   )

   var items: List<Verticals> = emptyList()
      set(value) {
         // Diffs the list currently stored against the incoming one, matching items by name.
         val result = DiffUtil.calculateDiff(VerticalDiffCallback(field, value))
         result.dispatchUpdatesTo(this)
         field = value
      }

   override fun getItemCount(): Int {
      return if (items.isNullOrEmpty()) 0 else items.size
   }

   /**
    * The index is advanced before it is read, so starting from 0 the calls return colors[1],
    * colors[2], colors[3], then wrap to colors[0].
    */
   fun getNextColor(): Int {
      indexColor++
      if (indexColor >= colors.size) indexColor = 0
      return colors[indexColor]
   }

   override fun onBindViewHolder(holder: PaidSubscriptionCategoryViewHolder, position: Int) {
      val paidSubscriptionCategory = items[position]
      GlideApp.with(activity)
              .load(paidSubscriptionCategory.icon)
              .into(holder.imvPaidSubscriptionCategory)
      with(holder) {
         edtPaidSubscriptionCategory.text = paidSubscriptionCategory.name
         val levels = paidSubscriptionCategory.levels
         if (!levels.isNullOrEmpty()) {
            cardContent?.setCardBackgroundColor(getNextColor())
            cardContent?.setOnClickListener {
               this@PaidSubscriptionCategoryAdapter.listener.showPaidSubscriptionCategoryInfos(paidSubscriptionCategory, true)
            }
         } else {
            cardContent?.setCardBackgroundColor(Color.LTGRAY)
            // The listener is cleared because holders are recycled and could still carry one from
            // a vertical with levels.
            cardContent?.setOnClickListener(null)
         }
         // The text resizes between 18 and 27 dp in 2 dp steps to fit. Older releases get the same
         // setting through TextViewCompat.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            edtPaidSubscriptionCategory.setAutoSizeTextTypeUniformWithConfiguration(
                    18, 27, 2, TypedValue.COMPLEX_UNIT_DIP)
         } else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    edtPaidSubscriptionCategory, 18, 27, 2, TypedValue.COMPLEX_UNIT_DIP)
         }
      }
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaidSubscriptionCategoryViewHolder {
      val view = LayoutInflater.from(activity).inflate(R.layout.paid_subscription_category_item, parent, false)
      return PaidSubscriptionCategoryViewHolder(view, listener)
   }

   inner class PaidSubscriptionCategoryViewHolder(view: View, val listener: PaidSubscriptionCategoryItemAction) : RecyclerView.ViewHolder(view) {

      var imvPaidSubscriptionCategory: ImageView = view.findViewById(R.id.paidSubscriptionCategoryIcon)
      var edtPaidSubscriptionCategory: TextView = view.findViewById(R.id.paidSubscriptionCategoryName)
      /**
       * Nullable because the layout may lack this id; binding reaches it only through safe calls.
       */
      var cardContent: CardView? = view.findViewById(R.id.cardContent)

   }

   interface PaidSubscriptionCategoryItemAction {
      fun showPaidSubscriptionCategoryInfos(paidSubscriptionCategory: Verticals,
                                            isAPaidCategorySelected: Boolean)
   }

}
