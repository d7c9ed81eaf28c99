/*
 * Shows subscription levels as clickable cards in a RecyclerView. Assigning data diffs the old and
 * new LevelsDecorator lists with LevelsDiffCallback before storing the new list. Each card loads
 * the level icon with Glide, shows the level name, and on tap calls the constructor's
 * onClickListener with the wrapped item. Each decorator's selected flag picks between two colour
 * schemes.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.utils.glide.GlideApp
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.paid_subscription_level_item.view.*

internal class LevelAdapter(val onClickListener: (LevelsDecorator) -> Unit) :
    RecyclerView.Adapter<LevelAdapter.LevelsViewholder>() {

    private var levels: List<LevelsDecorator> = emptyList()

    // Becomes true when any selected item is bound. Nothing in this adapter resets it to false.
    var firstHasBeenSelected = false

    var data: List<LevelsDecorator>
        get() = levels
        set(newList) {
            // The diff is built against the old list, so levels is replaced only after
            // dispatching.
            val diff = DiffUtil.calculateDiff(LevelsDiffCallback(levels, newList))
            diff.dispatchUpdatesTo(this)
            levels = newList
        }
    override fun getItemCount(): Int = levels.size

    override fun onBindViewHolder(holder: LevelsViewholder, position: Int) {
        holder.bind(levels[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelsViewholder {
        val inflater = LayoutInflater.from(parent.context)
        return LevelsViewholder(inflater.inflate(R.layout.paid_subscription_level_item,
                parent, false))
    }


    inner class LevelsViewholder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            LayoutContainer {

        fun bind(item: LevelsDecorator) {
            GlideApp.with(itemView.context).load(item.levels.icon).into(itemView.paidSubscriptionLevelIcon)
            itemView.paidSubscriptionLevelName.text = item.levels.name
            // The listener is rebound on every bind, so a recycled card reports its current item
            // rather than an earlier one.
            itemView.cardContent.setOnClickListener {
                onClickListener(item)
            }

            // Selected cards get a blue background, a white name and a white icon. SRC_IN replaces
            // the icon's colours with solid white while keeping its alpha shape.
            if (item.selected) {
                firstHasBeenSelected = true
                itemView.cardContent.setCardBackgroundColor(
                        itemView.resources.getColor(R.color.pro_onboarding_blue)
                )

                itemView.paidSubscriptionLevelName.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))

                itemView.paidSubscriptionLevelIcon
                    .setColorFilter(ContextCompat.getColor(
                        itemView.context, R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
            }
            else {
                // Unselected cards get a white background and a blue name. MULTIPLY by white
                // leaves the icon's colours unchanged, which undoes the SRC_IN tint a recycled
                // card may still carry.
                itemView.cardContent.setCardBackgroundColor(
                        itemView.resources.getColor(R.color.white)
                )

                itemView.paidSubscriptionLevelName.setTextColor(ContextCompat.getColor(itemView.context, R.color.pro_onboarding_blue))

                itemView.paidSubscriptionLevelIcon
                    .setColorFilter(
                        ContextCompat.getColor(itemView.context,
                            R.color.white),
                        PorterDuff.Mode.MULTIPLY
                    )
            }
        }
    }
}
