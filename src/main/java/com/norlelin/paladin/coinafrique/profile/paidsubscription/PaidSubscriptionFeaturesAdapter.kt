/*
 * Shows a subscription's features as RecyclerView rows, drawing each row as a check icon, a text
 * value or a progress bar according to the feature's value type. Assigning data diffs the new list
 * against the old one and dispatches granular updates. Each bind then reads the current expiration
 * to lock, grey or redden rows and to prefix tooltips. EXPIRATION and ADQUOTA values arrive
 * untyped and are round-tripped through Gson into typed objects. Holders are recycled, so bind
 * resets the title, its colour, listeners and the warning icon before applying a row's own state.
 */
package com.norlelin.paladin.coinafrique.profile.paidsubscription

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.entity.Expiration
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Features
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.ValueType
import com.norlelin.paladin.coinafrique.parseToInt
import com.norlelin.paladin.coinafrique.utils.DateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.profile_paid_subscription_feature_item.view.*
import kotlinx.android.synthetic.main.profile_paid_subscription_feature_item.view.tooltip as tooltipImage

/**
 * featurePro together with the feature code enables the underlined, clickable pro-profile value;
 * clickOnNonActive is invoked when that value is tapped.
 */
class PaidSubscriptionFeaturesAdapter(
    val featurePro: Boolean,
    val clickOnNonActive: () -> Unit
) : RecyclerView.Adapter<PaidSubscriptionFeaturesAdapter.FeaturesViewholder>() {

    /**
     * Read only inside bind and with no setter, so rows already on screen keep their look until
     * they are rebound; set it before data so newly bound rows see it.
     */
    var expiration: Expiration? = null

    var data: List<Features> = listOf()
        set(value) {
            // The diff compares the outgoing list held in field with the incoming one. field is
            // replaced only after the updates have been dispatched.
            val diff = FeaturesDiffCallback(field, value)
            val result = DiffUtil.calculateDiff(diff)
            result.dispatchUpdatesTo(this)
            field = value
        }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: FeaturesViewholder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeaturesViewholder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_paid_subscription_feature_item, parent, false)
        return FeaturesViewholder(view)
    }

    inner class FeaturesViewholder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        private val defaultTitleColors = containerView.title.textColors
        /**
         * The layout's original icon, kept so a row that earlier showed the checkmark can be
         * switched back when its value is false.
         */
        private val defaultBooleanDrawable = containerView.valueBoolean.drawable

        fun bind(item: Features) {
            itemView.title.text = item.name
            itemView.title.setTextColor(defaultTitleColors)
            // Cleared because only the pro-profile STRING row sets a listener here, and a recycled
            // holder would otherwise keep it.
            itemView.valueString.setOnClickListener(null)

            itemView.warningIcon.visibility = View.GONE
            // The expiry notice is prepended only when a tooltip already exists, so rows without
            // one get no toast even when expired.
            var toolTip = getToolTip(item.code, itemView.resources)
            if (toolTip.isNotEmpty()) {
                if (expiration?.is_expired_before_time_window == true) {
                    toolTip =
                        itemView.context.getString(R.string.votre_abonnement_expire_tooltip, expiration?.renewal_remaining_days?.parseToInt().toString()) +
                                "\n" + toolTip
                }
            }
            if (toolTip.isNotEmpty()) {
                itemView.setOnClickListener {
                    Toast.makeText(itemView.context, toolTip, Toast.LENGTH_LONG).show()
                }
            } else {
                itemView.setOnClickListener(null)
            }
            // When expired before the time window the icon becomes a grey lock, but its visibility
            // is left as set by an earlier bind of this holder.
            if (expiration?.is_expired_before_time_window == true) {
                itemView.tooltipImage.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_outline_lock_24)
                )
                // imageTintList exists from API 21; on older devices the lock keeps its own
                // colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    itemView.tooltipImage.imageTintList =
                        ContextCompat.getColorStateList(itemView.context, R.color.colorLightGray)
                }
                itemView.valueString.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorLightGray
                    )
                )
            } else {
                itemView.tooltipImage.visibility = if (toolTip.isNotEmpty()) View.VISIBLE else View.GONE
            }

            when (item.type) {
                ValueType.BOOLEAN -> {
                    itemView.valueString.visibility = View.GONE
                    itemView.valueBoolean.visibility = View.VISIBLE
                    itemView.range.visibility = View.GONE
                    // A non-Boolean value leaves the icon and title exactly as reset above.
                    if (item.value is Boolean) {
                        // The tint is chosen from is_expired, not from the time-window flags used
                        // above, so a row can be grey here while its value is still shown
                        // normally.
                        if (expiration?.is_expired == true) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                itemView.valueBoolean.imageTintList =
                                    ContextCompat.getColorStateList(
                                        itemView.context,
                                        R.color.colorLightGray
                                    )
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                itemView.valueBoolean.imageTintList =
                                    ContextCompat.getColorStateList(
                                        itemView.context,
                                        R.color.pro_onboarding_blue
                                    )
                            }
                        }

                        // item.value is smart-cast to Boolean here, so this branch runs only for
                        // false: the row shows the default icon and a struck-through, light-blue
                        // title.
                        if (item.value.not() == true) {
                            itemView.valueBoolean.setImageDrawable(defaultBooleanDrawable)
                            itemView.title.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.blueLightSubscriptions
                                )
                            )
                            itemView.title.text = SpannableStringBuilder().apply {
                                val ss = StrikethroughSpan()
                                // The builder starts empty, so start is 0 and the span covers the
                                // whole name; the result is frozen into an immutable
                                // SpannedString.
                                val start = length
                                append(item.name)
                                setSpan(ss, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }.let {
                                SpannedString(it)
                            }
                        } else {
                            itemView.valueBoolean.apply {
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.ic_checkmark
                                    )
                                )
                            }
                        }
                    }
                }
                ValueType.STRING -> {
                    itemView.valueString.text = item.value.toString()
                    itemView.valueString.visibility = View.VISIBLE
                    itemView.valueBoolean.visibility = View.GONE
                    itemView.range.visibility = View.GONE
                    // Only this exact code on a pro adapter becomes a link: the value text is
                    // underlined, a tap calls clickOnNonActive, and the warning icon is shown.
                    if (featurePro && item.code == "feature_proprofile") {
                        itemView.valueString.text = SpannableStringBuilder().apply {
                            val us = UnderlineSpan()
                            val start = length
                            append(item.value.toString())
                            setSpan(us, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }.let {
                            SpannedString(it)
                        }
                        itemView.valueString.setOnClickListener {
                            clickOnNonActive()
                        }
                        itemView.warningIcon.visibility = View.VISIBLE
                    }
                }
                ValueType.EXPIRATION -> {
                    try {
                        // Serialising the untyped value and parsing it back maps it onto
                        // ExpirationValue's fields.
                        val expirationGson =
                            Gson().fromJson(
                                Gson().toJson(item.value),
                                ExpirationValue::class.java
                            )
                        val date = DateUtils.formatToDateAndHour(DateUtils.parseToDate(expirationGson.date))
                        if (expiration?.is_expired == true) {
                            itemView.valueString.setTextColor(
                                ContextCompat.getColor(itemView.context, R.color.boost_red)
                            )
                        }
                        itemView.valueString.visibility = View.VISIBLE
                        // Text supplied by the server wins; the formatted date is used only when
                        // text is null.
                        itemView.valueString.text = expirationGson.text ?: date
                        itemView.valueBoolean.visibility = View.GONE
                        itemView.range.visibility = View.VISIBLE
                        // Fraction of the bar to fill. For example, remaining 15 over duration 30
                        // gives 0.5, half the constrained width. A result above 1, such as 40 over
                        // 20, is capped at 1.
                        var percentage = expirationGson.remaining / expirationGson.duration
                        if (percentage > 1f) percentage = 1f
                        val params =
                            itemView.fillRange.layoutParams as ConstraintLayout.LayoutParams
                        params.matchConstraintPercentWidth = percentage
                        itemView.fillRange.requestLayout()
                    } catch (e: Exception) {
                    }
                }
                ValueType.ADQUOTA -> {
                    val adquotaData = Gson().fromJson<List<AdQuotaValue>>(
                        Gson().toJson(item.value),
                        object : TypeToken<List<AdQuotaValue>>() {}.type
                    )
                    // Every entry writes to the same views, so only the last entry stays visible.
                    // An empty list changes nothing and leaves the recycled row's previous values
                    // in place.
                    adquotaData.forEach { adQuotaValue ->
                        itemView.valueString.visibility = View.VISIBLE
                        itemView.valueString.text = adQuotaValue.value
                        itemView.valueBoolean.visibility = View.GONE
                        itemView.range.visibility = View.VISIBLE

                        // Same fill rule as expiration: remaining 3 of limit 10 fills 0.3 of the
                        // width, and values over the limit are capped at 1.
                        var percentage = adQuotaValue.remaining / adQuotaValue.limit
                        if (percentage > 1f) percentage = 1f
                        val params =
                            itemView.fillRange.layoutParams as ConstraintLayout.LayoutParams
                        params.matchConstraintPercentWidth = percentage
                        itemView.fillRange.requestLayout()
                    }
                }
                ValueType.UNKNOWN -> {
                    itemView.valueString.visibility = View.VISIBLE
                    itemView.valueString.text = item.value.toString()
                    itemView.valueBoolean.visibility = View.GONE
                    // The bar is made visible without updating its fill, so it keeps whatever
                    // width this holder last received.
                    itemView.range.visibility = View.VISIBLE
                }
            }
            // Runs after every branch and overrides any VISIBLE set above, hiding the progress bar
            // once the subscription is expired past the time window.
            if (expiration?.is_expired_after_time_window == true) {
                itemView.range.visibility = View.GONE
            }
        }
    }
}
