/*
 * Binds a list of subscription features into RecyclerView rows. Assigning data diffs the old list
 * against the new one with FeaturesDiffCallback, dispatches the row changes, and then stores the
 * list that getItemCount and onBindViewHolder read. Each row shows the feature name and a tooltip
 * Toast on click when getToolTip returns text. Depending on the feature's type, a row also shows
 * either a text value or a boolean icon.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Features
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.ValueType
import com.norlelin.paladin.coinafrique.profile.paidsubscription.getToolTip
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.paid_subscription_feature_item.view.*

internal class FeaturesAdapter :
    RecyclerView.Adapter<FeaturesAdapter.FeaturesViewholder>() {
    // Backing list for the rows. Only the data setter replaces it.
    private var features: List<Features> = emptyList()
    var data: List<Features>
        get() = features
        set(newList) {
            // The diff has to compare against the old list, so features is reassigned only after
            // the diff is built and dispatched.
            val diff = DiffUtil.calculateDiff(FeaturesDiffCallback(features, newList))
            diff.dispatchUpdatesTo(this)
            features = newList
        }
    override fun getItemCount(): Int = features.size

    override fun onBindViewHolder(holder: FeaturesViewholder, position: Int) {
        holder.bind(features[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesViewholder {
        val inflater = LayoutInflater.from(parent.context)
        return FeaturesViewholder(inflater.inflate(R.layout.paid_subscription_feature_item,
                parent, false))
    }


    inner class FeaturesViewholder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            LayoutContainer {

        /**
         * Captured once per holder from the freshly inflated layout. A recycled row may still
         * carry the blue title or the checkmark from a previous item, so bind restores these
         * defaults.
         */
        private val defaultTitleColors = containerView.title.textColors
        private val defaultBooleanImage = containerView.valueBoolean.drawable

        fun bind(item: Features) {
            itemView.title.text = item.name
            // Reset first, because the false-boolean branch below recolours the title.
            itemView.title.setTextColor(defaultTitleColors)

            val toolTipText = getToolTip(item.code, itemView.resources)

            itemView.info.visibility = if (
                toolTipText.isNullOrEmpty()
            ) View.GONE
            else View.VISIBLE

            // The click listener is cleared when there is no tooltip text, so a recycled row never
            // shows an earlier item's tooltip.
            if (!toolTipText.isNullOrEmpty())
                itemView.setOnClickListener {
                    Toast.makeText(itemView.context, toolTipText, Toast.LENGTH_LONG).show()
                }
            else itemView.setOnClickListener(null)

            when (item.type) {
                ValueType.BOOLEAN -> {
                    itemView.valueString.visibility = View.GONE
                    itemView.valueBoolean.visibility = View.VISIBLE
                    (item.value as? Boolean)?.let { isValid ->
                        if (isValid != true) {
                            // A false value keeps the layout's default image and gets a blue,
                            // struck-through title. A true value gets the checkmark instead.
                            itemView.valueBoolean.setImageDrawable(defaultBooleanImage)
                            itemView.title.setTextColor(ContextCompat.getColor(itemView.context,
                                R.color.blueLightSubscriptions))
                            // The name is wrapped in a StrikethroughSpan, then copied into an
                            // immutable SpannedString.
                            itemView.title.text = SpannableStringBuilder().apply {
                                inSpans(StrikethroughSpan()) {
                                    append(item.name)
                                }
                            }.let(::SpannedString)
                        }
                        else itemView.valueBoolean.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context, R.drawable.ic_checkmark
                        ))
                    }

                }
                ValueType.STRING -> {
                    // Whatever object the value holds is displayed through toString.
                    itemView.valueString.text = item.value.toString()
                    itemView.valueString.visibility = View.VISIBLE
                    itemView.valueBoolean.visibility = View.GONE
                }
                else -> {
                    // Any other type hides both value views, leaving only the title.
                    itemView.valueString.visibility = View.GONE
                    itemView.valueBoolean.visibility = View.GONE
                }
            }
        }
    }
}
