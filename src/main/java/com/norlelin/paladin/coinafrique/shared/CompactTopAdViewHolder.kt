/*
 * Binds one ad into a compact top-ad card and sends its user actions to a TopAdsListener. bind
 * sets the title, price, image, urgent, sponsored, favorite and discount markers, then shows or
 * hides the contact and favorite controls depending on whether the current user wrote the ad.
 * Every visibility is set in both directions, so a recycled row never keeps the last ad's state.
 * applyDiscountBadge runs after the inline discount block and sets the badge's final look.
 */
package com.norlelin.paladin.coinafrique.shared

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.facebook.drawee.view.SimpleDraweeView

class CompactTopAdViewHolder(
    val view: View,
    val listener: TopAdsListener?
) : RecyclerView.ViewHolder(view), GenericViewHolder<AdAccessor> {

    override fun bind(item: AdAccessor) {

        itemView.findViewById<TextView>(R.id.ad_title).text = item.title
        // The price is a string: if it does not parse it counts as 0.0, and anything under 100
        // shows the alternative text. For example "50" and "abc" both show the alternative, while
        // "2500" is formatted with its currency.
        if((item.price.toDoubleOrNull()?:0.0) >= 100) {
            itemView.findViewById<TextView>(R.id.ad_price).text = AdUtils.getUIAdPriceWithCurrency(item.price.toDoubleOrNull(), item.currency)

        }else{
            itemView.findViewById<TextView>(R.id.ad_price).text = itemView.context.getString(R.string.price_text_alternative)
        }

        AdAdapterHelperV2.bindAdMainImage(itemView.findViewById<SimpleDraweeView>(R.id.ad_image), item)

        val dealTypeImage = itemView.findViewById<android.widget.ImageView>(R.id.urgent)
        // The urgent icon shows only when dealType is 2.
        dealTypeImage.visibility = if (item.dealType == 2) View.VISIBLE else View.GONE

        val sponsoredImage = itemView.findViewById<android.widget.ImageView>(R.id.special_ad)
        sponsoredImage.visibility = if (item.isSponsored) View.VISIBLE else View.GONE

        // The accessor is cast to Ad for the listener, so the bound item must be an Ad instance.
        itemView.setOnClickListener { listener?.onClickAd(item as Ad) }

        itemView.findViewById<android.widget.ImageView>(R.id.favorite).setImageResource(
                if(item.isFavorite != "true") R.drawable.heart_empty else R.drawable.heart_full
                )
        itemView.setOnClickListener { listener?.onClickAd(item as Ad) }
        if (item.amountDiscount > 0){
            itemView.visibility = View.VISIBLE
            itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.amount_discount).text = "-${item.amountDiscount}%"
        }else{
            itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.amount_discount).visibility = View.GONE
        }

        // This call runs last and decides the badge's final visibility, background and text. For
        // example, a discount of 120 passes the check above, but the badge ends up hidden here.
        val amountDiscountTv = itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.amount_discount)
        applyDiscountBadge(amountDiscountTv, item.amountDiscount)
        // If the current user wrote the ad, a tap does nothing; the block below also hides this
        // container in that case.
        itemView.findViewById<RelativeLayout>(R.id.chat_container).setOnClickListener {
            if (item.isUserAuthor) return@setOnClickListener
            listener?.onContact(item)
        }

        // Both branches set the same background. For pro accounts, a white-tinted badge is drawn
        // at the start of the contact button. For other accounts the drawable is cleared, so a
        // recycled row does not keep the badge.
        if (item.isUserAuthor) {
            itemView.findViewById<android.widget.ImageView>(R.id.favorite).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.chat_container).visibility = View.GONE
        }else{
            itemView.findViewById<android.widget.ImageView>(R.id.favorite).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.chat_container).visibility = View.VISIBLE
            if (item.user.isProAccount){
                itemView.findViewById<RelativeLayout>(R.id.chat_container).setBackgroundResource(R.drawable.top_contact_background)
                val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_pro_badge_top_gallery)
                // getDrawable can return null, and then the button is left without a badge.
                if (drawable != null) {
                    drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                    itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.contacter_btn).setCompoundDrawablesWithIntrinsicBounds(
                        drawable, null, null, null
                    )
                }
            }else{
                itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.contacter_btn).setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                itemView.findViewById<RelativeLayout>(R.id.chat_container).setBackgroundResource(R.drawable.top_contact_background)
            }
        }

        // isFavorite is a string, and any value other than "true" counts as not favorite, so a tap
        // asks for true. For example, "false" or "" gives isNowFav = true. The heart image is not
        // changed here; the listener gets the requested state.
        itemView.findViewById<android.widget.ImageView>(R.id.favorite).setOnClickListener {
            val isNowFav = item.isFavorite != "true"
            listener?.onChangeFavorite(item as Ad, isNowFav)
        }

    }
    /**
     * Chooses a badge background by range: 1–29 is low, 30–49 is medium and 50–100 is high, each
     * with the text "-N%". Zero, negatives and values above 100 hide the badge. For example, 35
     * gets the medium background and "-35%".
     */
    private fun applyDiscountBadge(
        amountDiscountTv: androidx.appcompat.widget.AppCompatTextView,
        amountDiscount: Int
    ) {
        when {
            amountDiscount in 1..29 -> {
                amountDiscountTv.visibility = View.VISIBLE
                amountDiscountTv.background = androidx.core.content.res.ResourcesCompat.getDrawable(
                    amountDiscountTv.resources,
                    R.drawable.ic_ad_item_low_discount,
                    null
                )
                amountDiscountTv.text = "-$amountDiscount%"
            }
            amountDiscount in 30..49 -> {
                amountDiscountTv.visibility = View.VISIBLE
                amountDiscountTv.background = androidx.core.content.res.ResourcesCompat.getDrawable(
                    amountDiscountTv.resources,
                    R.drawable.ic_ad_item_medium_discount,
                    null
                )
                amountDiscountTv.text = "-$amountDiscount%"
            }
            amountDiscount in 50..100 -> {
                amountDiscountTv.visibility = View.VISIBLE
                amountDiscountTv.background = androidx.core.content.res.ResourcesCompat.getDrawable(
                    amountDiscountTv.resources,
                    R.drawable.ic_ad_item_high_discount,
                    null
                )
                amountDiscountTv.text = "-$amountDiscount%"
            }
            else -> {
                amountDiscountTv.visibility = View.GONE
            }
        }
    }
}
