/*
 * Shows a paged list of boosted ads in a RecyclerView, one card per BoostedAdElement. The adapter
 * holds the current list in items, which swap either replaces or extends before redrawing every
 * row. Each view holder finds its element by adapterPosition in bind, converts the nested ad with
 * mapToAd, and fills the image, title, price, review status, boost tag, discount badge, stats and
 * remaining-days label through private helpers. Taps go to the BoostedItemAction passed in, with
 * the mapped Ad and the holder's position at tap time.
 */
package com.norlelin.paladin.coinafrique.boost.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.boost.data.BoostedAdElement
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.getRemainingDays
import com.norlelin.paladin.coinafrique.shared.AdAdapterHelperV2
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * items is replaced by swap and read by each holder's bind; context is used both to inflate rows
 * and to look up the boost label strings.
 */
class BoostedAdsAdapter(
    var items: List<BoostedAdElement> = listOf(),
    val context: Context,
    val listener: BoostedItemAction
) : RecyclerView.Adapter<BoostedAdsAdapter.BoostedAdsViewHolder>() {
    interface BoostedItemAction {
        /**
         * Receives the ad freshly mapped from the tapped element and the holder's adapter position
         * when the tap happens.
         */
        fun showAdDetails(ad: Ad, position: Int)
    }

    /**
     * Page 1 replaces the list and any other page value appends to it, so 10 shown items plus a
     * second page of 10 gives 20, with no removal of duplicates. notifyDataSetChanged then redraws
     * every row, because no per-item change is computed.
     */
    fun swap(ads: List<BoostedAdElement>, page: Int) {
        items = if (page == 1) {
            ads
        } else {
            items + ads
        }
        notifyDataSetChanged()
    }

    inner class BoostedAdsViewHolder(view: View, val listener: BoostedItemAction) : RecyclerView.ViewHolder(view) {
        private val adImage: SimpleDraweeView = view.findViewById(R.id.idBoostedAdsItemSdvImage)
        private val title: TextView = view.findViewById(R.id.idBoostedAdsTvItemTitle)
        private val price: TextView = view.findViewById(R.id.idBoostedAdsTvItemAdPrice)
        private val specialTag: ImageView = view.findViewById(R.id.idBoostedAdsItemIvSpecialTag)
        private val urgentTag: ImageView = view.findViewById(R.id.idBoostedAdsItemIvUrgentTag)
        private val discount: AppCompatTextView = view.findViewById(R.id.idBoostedAdsItemTvDiscount)
        private val metaInfo: AppCompatTextView = view.findViewById(R.id.idBoostedAdsItemTvMetaInfo)
        private val container: ConstraintLayout = view.findViewById(R.id.idBoostedAdsItemRlContainer)
        private val location: TextView = view.findViewById(R.id.idBoostedAdsTvItemLocation)
        private val timePosted: TextView = view.findViewById(R.id.idBoostedAdsItemTvTimePosted)

        // Stats section
        private val favs: TextView = view.findViewById(R.id.idBoostedAdsTvItemFavs)
        private val views: TextView = view.findViewById(R.id.idBoostedAdsTvItemViews)
        private val contacts: TextView = view.findViewById(R.id.idBoostedAdsTvItemContacts)
        private val stats: ConstraintLayout = view.findViewById(R.id.idBoostedAdsTvItemStats)

        // Boost Label (remaining days)
        private val boostLabel: AppCompatTextView = view.findViewById(R.id.idBoostedAdsTvBoostLabel)

        /**
         * The position comes from holder.adapterPosition read at tap time, not the position seen
         * during bind.
         */
        private fun onItemClick(holder: BoostedAdsViewHolder, adItem: BoostedAdElement, view: View) {
            holder.listener.showAdDetails(adItem.ad.mapToAd(), holder.adapterPosition)
        }

        @SuppressLint("SetTextI18n")
        fun bind() {
            // Looks up the element by adapterPosition, so bind must run while the holder is bound
            // to a valid position, which onBindViewHolder guarantees.
            val adItem = items[adapterPosition]
            // The listener is set again on every bind, so a recycled holder reports the element it
            // now shows rather than an earlier one.
            itemView.setOnClickListener { view -> onItemClick(this, adItem, view) }
            val ad = adItem.ad.mapToAd()

            // When ad.user is null none of the views below are written, so they keep whatever a
            // previous bind set; the click listener above is still replaced.
            if (ad.user != null) {
                AdAdapterHelperV2.bindAdMainImage(adImage, ad)
                title.text = ad.title
                bindPrice(ad)
                bindStatus(ad)
                bindBoostTags(adItem)
                bindDiscount(ad)
                bindBoostInfo(adItem)
                timePosted.text = AdAdapterHelperV2.getDaysCreated(ad.creationDate)
                // Visibility is set in both branches because holders are recycled, so a row
                // without an address must hide a view that an earlier row may have shown.
                if (ad.address.isNullOrEmpty()) {
                    location.visibility = View.GONE
                } else {
                    location.text = ad.address
                    location.visibility = View.VISIBLE
                }
            }
        }

        private fun bindPrice(ad: Ad) {
            val res = itemView.context
            if (ad.doublePrice >= 100) {
                price.visibility = View.VISIBLE
                if (ad.currency != null) {
                    price.setText(
                        AdUtils.getUIAdPriceWithCurrency(
                            ad.price.toDoubleOrNull(), ad.currency
                        ), TextView.BufferType.SPANNABLE
                    )
                } else {
                    price.setText(
                        AdUtils.getUIAdPriceWithCurrency(
                            ad.price.toDoubleOrNull(), null
                        ), TextView.BufferType.SPANNABLE
                    )
                }
            } else {
                price.text = res.getString(R.string.price_text_alternative)
            }
        }

        private fun bindStatus(ad: Ad) {
            // -1 stands for no known review state. "1" to "5" map to pending, accepted, rejected,
            // expired and sold, each with its own background, and any other value hides the badge.
            var background = -1
            var title: String? = null

            when (ad.adReviewState) {
                "1" -> {
                    background = R.drawable.status_pending_rounded_corner_background
                    title = metaInfo.context.getString(R.string.status_pending)
                }
                "2" -> {
                    background = R.drawable.status_accepted_rounded_corner_background
                    title = metaInfo.context.getString(R.string.status_accepted)
                }
                "3" -> {
                    background = R.drawable.status_rejected_rounded_corner_background
                    title = metaInfo.context.getString(R.string.status_rejected)
                }
                "4" -> {
                    background = R.drawable.status_expired_rounded_corner_background
                    title = metaInfo.context.getString(R.string.status_expired)
                }
                "5" -> {
                    background = R.drawable.status_sold_rounded_corner_background
                    title = metaInfo.context.getString(R.string.status_sold)
                }
            }

            if (background != -1) {
                metaInfo.background = ContextCompat.getDrawable(
                    container.context, background
                )
                metaInfo.visibility = View.VISIBLE
                metaInfo.text = title
            } else {
                metaInfo.visibility = View.GONE
            }
        }

        private fun bindDiscount(ad: Ad) {
            val percentage = ad.amountDiscount

            // Three tiers choose the badge drawable: 1–29 low, 30–49 medium, 50–100 high. For
            // example, 35 gives the medium drawable and the text "-35%". Zero, negative values and
            // values above 100 hide the badge.
            if (percentage in 1..29) {
                discount.visibility = View.VISIBLE
                discount.background = ResourcesCompat.getDrawable(
                    itemView.resources, R.drawable.ic_ad_item_low_discount, null
                )
                discount.text = "-${ad.amountDiscount}%"
            } else if (percentage in 30..49) {
                discount.visibility = View.VISIBLE
                discount.background = ResourcesCompat.getDrawable(
                    itemView.resources, R.drawable.ic_ad_item_medium_discount, null
                )
                discount.text = "-${ad.amountDiscount}%"
            } else if (percentage in 50..100) {
                discount.visibility = View.VISIBLE
                discount.background = ResourcesCompat.getDrawable(
                    itemView.resources, R.drawable.ic_ad_item_high_discount, null
                )
                discount.text = "-${ad.amountDiscount}%"
            } else {
                discount.visibility = View.GONE
            }
        }

        private fun bindBoostTags(ad: BoostedAdElement) {
            // Both tags are hidden first so a recycled holder drops the previous row's tag. After
            // that, "top" shows the special tag, "urgent" shows the urgent tag, and any other type
            // shows neither.
            specialTag.visibility = View.GONE
            urgentTag.visibility = View.GONE

            if (ad.boost_type == "top") {
                specialTag.visibility = View.VISIBLE
            } else if (ad.boost_type == "urgent") {
                urgentTag.visibility = View.VISIBLE
            }
        }

        private fun bindBoostInfo(ad: BoostedAdElement?) {
            // A null element hides the stats block. The non-null branch only fills the favorite,
            // view and contact counts and leaves the block's visibility as it is.
            if (ad == null) stats.visibility = View.GONE
            else {
                favs.text = ad.ad_favorited.toString()
                views.text = ad.ad_views.toString()
                contacts.text = ad.ad_contact.toString()
            }

            // The label is written only when boost_type is set. With 0 remaining days, review
            // state "2" shows the ends-today text, "1" shows the not-started text, and any other
            // state shows empty text. Any other count selects the plural form and also fills it
            // in, so 3 gives the plural text for 3.
            if (ad != null && ad.boost_type != null) {
                val _ad = ad.ad.mapToAd()
                val remainingDays = ad.getRemainingDays()
                boostLabel.text = if (remainingDays == 0) {
                    if (_ad.adReviewState == "2")
                        context.resources.getString(R.string.boosted_ads_viewholder_ends_today)
                    else if (_ad.adReviewState == "1")
                        context.resources.getString(R.string.boosted_ads_viewholder_boost_not_started)
                    else
                        ""
                }
                else
                    context.resources.getQuantityString(R.plurals.boosted_ads_viewholder_remaining_days, remainingDays, remainingDays)
            }
        }
    }

    /**
     * Inflates with the parent for layout params but with attachToRoot false, since RecyclerView
     * attaches the row itself. Each holder gets the adapter's listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoostedAdsViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.boosted_ad_item, parent, false)
        return BoostedAdsViewHolder(view, listener)
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: BoostedAdsViewHolder, position: Int) {
        // bind finds its element from the holder's own adapterPosition rather than from the
        // position argument.
        holder.bind()
    }
}
