/*
 * Shows a paged list of ads in a RecyclerView, where each row offers a boost action and opens the
 * ad's details. swap either replaces the list or appends a page. Each BoostableViewHolder, an
 * inner class so it can read items, fills its row from the ad at its adapter position. It sets the
 * image, title, price, review-state badge, tags, discount badge, posting age and location, and
 * reports clicks to the BoostableItemAction listener. Because rows are recycled, each bind step
 * sets visibility in both directions.
 */
package com.norlelin.paladin.coinafrique.boost.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.boost.data.BoostType
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.shared.AdAdapterHelperV2
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.facebook.drawee.view.SimpleDraweeView

class BoostableAdsAdapter(
  var items: List<Ad> = emptyList(),
  val context: Context,
  val listener: BoostableItemAction
) : RecyclerView.Adapter<BoostableAdsAdapter.BoostableViewHolder>() {

  /**
   * Page 1 replaces the list and any other page appends. With 10 items, page 2 with 10 ads gives
   * 20 and page 1 with 10 gives 10. notifyDataSetChanged then rebinds every visible row.
   */
  fun swap(ads: List<Ad>, page: Int) {
    items = if (page == 1) ads else items + ads
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return if (items.isNotEmpty()) items.size else 0
  }

  /**
   * The position argument is unused; bind reads the holder's own adapterPosition instead.
   */
  override fun onBindViewHolder(holder: BoostableViewHolder, position: Int) {
    holder.bind()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoostableViewHolder {
    val view = LayoutInflater.from(context).inflate(R.layout.boostable_ad_item, parent, false)
    return BoostableViewHolder(view, listener)
  }

  interface BoostableItemAction {
    fun boosAd(ad: Ad)
    fun showAdDetails(ad: Ad, position: Int)
  }

  /**
   * The views are looked up once per holder and reused on every bind.
   */
  inner class BoostableViewHolder(view: View, val listener: BoostableItemAction) : RecyclerView.ViewHolder(view) {
    private val adImage = view.findViewById<SimpleDraweeView>(R.id.idBoostableAdsItemSdvImage)
    private val titleView = view.findViewById<TextView>(R.id.idBoostableAdsTvItemTitle)
    private val priceView = view.findViewById<TextView>(R.id.idBoostableAdsTvItemAdPrice)
    private val specialTagView = view.findViewById<ImageView>(R.id.idBoostableAdsItemIvSpecialTag)
    private val urgentTagView = view.findViewById<ImageView>(R.id.idBoostableAdsItemIvUrgentTag)
    private val discountView = view.findViewById<AppCompatTextView>(R.id.idBoostableAdsItemTvDiscount)
    private val metaInfoView = view.findViewById<AppCompatTextView>(R.id.idBoostableAdsItemTvMetaInfo)
    private val containerLayout = view.findViewById<ConstraintLayout>(R.id.idBoostableAdsItemRlContainer)
    private val locationView = view.findViewById<TextView>(R.id.idBoostableAdsTvItemLocation)
    private val timePostedView = view.findViewById<TextView>(R.id.idBoostableAdsItemTvTimePosted)
    private val boostActionContainer = view.findViewById<RelativeLayout>(R.id.idBoostableAdsRlBoostActionContainer)

    private fun openAdDetails(holder: BoostableViewHolder, adItem: Ad, view: View?) {
      // The position is read when the click happens, not when the row was bound.
      holder.listener.showAdDetails(adItem, holder.adapterPosition)
    }

    private fun onBoostClick(holder: BoostableViewHolder, adItem: Ad, view: View?) {
      holder.listener.boosAd(adItem)
    }

    /**
     * Only the codes "1" to "5" select a background and label. Null or any other value leaves
     * resId at -1, and the badge is hidden.
     */
    private fun bindReviewState(ad: Ad) {
      val reviewState = ad.adReviewState
      var resId = -1
      var reviewStatusLabel: String? = null
      if (reviewState != null) {
        when (reviewState) {
          "1" -> {
            resId = R.drawable.status_pending_rounded_corner_background
            reviewStatusLabel = metaInfoView.context.getString(R.string.status_pending)
          }
          "2" -> {
            resId = R.drawable.status_accepted_rounded_corner_background
            reviewStatusLabel = metaInfoView.context.getString(R.string.status_accepted)
          }
          "3" -> {
            resId = R.drawable.status_rejected_rounded_corner_background
            reviewStatusLabel = metaInfoView.context.getString(R.string.status_rejected)
          }
          "4" -> {
            resId = R.drawable.status_expired_rounded_corner_background
            reviewStatusLabel = metaInfoView.context.getString(R.string.status_expired)
          }
          "5" -> {
            resId = R.drawable.status_sold_rounded_corner_background
            reviewStatusLabel = metaInfoView.context.getString(R.string.status_sold)
          }
        }
      }

      if (resId != -1) {
        metaInfoView.background = ContextCompat.getDrawable(containerLayout.context, resId)
        metaInfoView.visibility = View.VISIBLE
        metaInfoView.text = reviewStatusLabel
      } else {
        metaInfoView.visibility = View.GONE
      }
    }

    /**
     * Ranges are 1–29 low, 30–49 medium and 50–100 high; 0, negatives and values above 100 hide
     * the badge. For example, 35 selects the medium drawable and shows "-35%".
     */
    private fun bindDiscount(ad: Ad) {
      when (ad.amountDiscount) {
        in 1 until 30 -> {
          discountView.visibility = View.VISIBLE
          discountView.background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_ad_item_low_discount, null)
          discountView.text = "-${ad.amountDiscount}%"
        }
        in 30 until 50 -> {
          discountView.visibility = View.VISIBLE
          discountView.background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_ad_item_medium_discount, null)
          discountView.text = "-${ad.amountDiscount}%"
        }
        in 50..100 -> {
          discountView.visibility = View.VISIBLE
          discountView.background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_ad_item_high_discount, null)
          discountView.text = "-${ad.amountDiscount}%"
        }
        else -> {
          discountView.visibility = View.GONE
        }
      }
    }

    private fun bindPrice(ad: Ad) {
      val ctx = itemView.context
      // Prices below 100.0 show the alternative text instead of a number. The formatted value
      // comes from parsing the price string, so text that does not parse is passed as null.
      if (ad.doublePrice >= 100.0) {
        priceView.visibility = View.VISIBLE
        if (ad.currency != null) {
          priceView.setText(AdUtils.getUIAdPriceWithCurrency(ad.price.toDoubleOrNull(), ad.currency), TextView.BufferType.SPANNABLE)
        } else {
          priceView.setText(AdUtils.getUIAdPriceWithCurrency(ad.price.toDoubleOrNull(), null), TextView.BufferType.SPANNABLE)
        }
      } else priceView.text = ctx.getString(R.string.price_text_alternative)
    }

    private fun bindTags(ad: Ad) {
      // Both tags are reset first so a recycled row does not keep tags from its previous ad.
      specialTagView.visibility = View.GONE
      urgentTagView.visibility = View.GONE
      // The sponsored and urgent flags take precedence, and boostTypes are read only when neither
      // is set.
      if (ad.isSponsored || ad.isUrgent) {
        if (ad.isSponsored) specialTagView.visibility = View.VISIBLE else specialTagView.visibility = View.GONE
        if (ad.isUrgent) urgentTagView.visibility = View.VISIBLE else urgentTagView.visibility = View.GONE
      } else {
        val boostTypes: MutableList<String>? = ad.boostTypes?.map(BoostType::type)?.toMutableList()
        if (boostTypes != null && boostTypes.isNotEmpty()) {
          val iterator = boostTypes.iterator()
          while (iterator.hasNext()) {
            val eachBoostType: String = iterator.next()
            // Only "top" and "urgent" show a tag and other boost types are ignored; for example,
            // [top, urgent] shows both tags.
            when (eachBoostType) {
              "top" -> specialTagView.visibility = View.VISIBLE
              "urgent" -> urgentTagView.visibility = View.VISIBLE
            }
          }
        } else {
          urgentTagView.visibility = View.GONE
          specialTagView.visibility = View.GONE
        }
      }
    }

    fun bind() {
      val ad: Ad = items[adapterPosition]
      val ctx = itemView.context
      val holder = this
      // Listeners are set again on every bind so they capture this row's current ad.
      itemView.setOnClickListener { view -> openAdDetails(holder, ad, view) }
      boostActionContainer.setOnClickListener { view -> onBoostClick(holder, ad, view) }

      // The views are filled only when the ad has a user; otherwise just the click listeners are
      // updated.
      if (ad.user != null) {
        AdAdapterHelperV2.bindAdMainImage(adImage, ad)
        titleView.text = ad.title
        bindPrice(ad)
        bindReviewState(ad)
        bindTags(ad)
        bindDiscount(ad)
        val postedAtTime = AdAdapterHelperV2.getDaysCreated(ad.creationDate)
        timePostedView.text = postedAtTime
        val adLocation = ad.address
        // Null or empty addresses hide the location; otherwise it is shown again, since a recycled
        // row may have hidden it.
        if (adLocation == null || adLocation.isEmpty()) {
          locationView.visibility = View.GONE
        } else {
          locationView.text = ad.address
          locationView.visibility = View.VISIBLE
        }
      }
    }
  }
}
