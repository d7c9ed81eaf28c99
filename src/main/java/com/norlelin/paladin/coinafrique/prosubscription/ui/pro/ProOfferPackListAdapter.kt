/*
 * Shows the pro subscription packs as a list of cards and keeps track of one selected row by its
 * index. Each view holder's bind reads the pack at its position, builds a "credits / price" line,
 * shows or hides the special-offer section depending on the pack's highlight label, then styles
 * the card as selected or not. A click stores the row index in selectedIndex, logs an analytics
 * event and hands the pack to the listener. The click handler does not call any notify method, so
 * rows already on screen keep their current style until they are bound again. swap replaces the
 * list and clears the selection when the old index no longer fits.
 */
package com.norlelin.paladin.coinafrique.prosubscription.ui.pro

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.px
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPack
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.data.entity.Currency
import com.norlelin.paladin.coinafrique.data.entity.getRemainingDays
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

class ProOfferPackListAdapter(var items: List<ProOfferPack> = emptyList(), val listener: ProOfferPackItemListener, private val accountUtilsImpl: IAccountUtils) : RecyclerView.Adapter<ProOfferPackListAdapter.CreditPackListViewHolder>() {

    /**
     * -1 means nothing is selected, and getSelectedPack relies on that; any value from 0 upward is
     * read as an index into items.
     */
    var selectedIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditPackListViewHolder {
        return CreditPackListViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.pro_subscription_pack_item, parent, false),
                listener
        )
    }

    /**
     * Converts the dp value through the px extension and applies it as equal content padding on
     * all four sides, with the blue background colour.
     */
    private fun applyHighlightCardStyle(context: Context, valueInDp: Int, cardView: CardView) {
        val paddingPx = valueInDp.px
        cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.reactivate_pro_color_blue, null))
        cardView.setContentPadding(paddingPx, paddingPx, paddingPx, paddingPx) // padding intérieur
    }

    /**
     * Same as applyHighlightCardStyle except for the background colour, which comes from
     * pack_txt_color.
     */
    private fun applyPlainCardStyle(context: Context, valueInDp: Int, cardView: CardView) {
        val paddingPx = valueInDp.px
        cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.pack_txt_color, null))
        cardView.setContentPadding(paddingPx, paddingPx, paddingPx, paddingPx) // padding intérieur
    }

    override fun onBindViewHolder(holder: CreditPackListViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    /**
     * Returns null for any negative index. Any other index must be below items.size, or
     * items[selectedIndex] throws; swap keeps this true, but a direct write to selectedIndex can
     * break it.
     */
    fun getSelectedPack(): ProOfferPack? {
        return if (selectedIndex >= 0) items[selectedIndex] else null
    }

    /**
     * Inner class, so bind reads the adapter's items, selectedIndex and accountUtilsImpl directly.
     */
    inner class CreditPackListViewHolder(view: View, val listener: ProOfferPackItemListener) : RecyclerView.ViewHolder(view) {

        private val priceTextView: TextView? = view.findViewById(R.id.proOfferPackPrice)
        private val creditValueTextView: TextView? = view.findViewById(R.id.idCreditPackListTvCreditValue)

        /**
         * The country and its currency are read once, when the holder is created, so a recycled
         * holder keeps showing the currency it started with.
         */
        private val countryAccessor: CountryAccessor = accountUtilsImpl.userCountry
        private val coinImageView: ImageView = view.findViewById(R.id.idCreditPackListIvCircle)
        private val currency: Currency = countryAccessor.currency

        private val highlightLabel: TextView = view.findViewById(R.id.highlight_label)
        private val highlightExpiration: TextView = view.findViewById(R.id.highlight_expiration)
        private val specialOfferContainer: RelativeLayout = view.findViewById(R.id.special_offer_container)
        private val root_container: CardView = view.findViewById(R.id.root_container)
        private val cardViewBorder: CardView = view.findViewById(R.id.card_view_border)
        private val relativeLayoutSeparator: ConstraintLayout = view.findViewById(R.id.idCreditPackListBottomContainer)

        fun bind() {
            val pack = items[adapterPosition]
            val context = itemView.context

            // The total shown is the base value plus the bonus. For example, value 10 and bonus 2
            // give "12 <multiply_credit> / <formatted price>".
            val valueCredit = pack.value + pack.bonus
            val spannableStringBuilder = SpannableStringBuilder()
            val multiplyCredit = "$valueCredit ${context.getString(R.string.multiply_credit)}"
            spannableStringBuilder.append(multiplyCredit)
            spannableStringBuilder.append(" / ")
            val price = AdUtils.getUIAdPriceWithCurrency(pack.price.toDouble(), currency.currencyName)
            spannableStringBuilder.append(price)
            val spannedClipPrice = SpannedString(spannableStringBuilder)

            // Gestion de la zone spéciale
            if (!pack.highlight_label.isNullOrBlank()) {
                specialOfferContainer.visibility = View.VISIBLE // Afficher la section

                val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                applyHighlightCardStyle(context, 1, cardViewBorder)

                // Highlighted cards get dimen_10 side margins and dimen_24 top and bottom margins,
                // while plain cards get no side margin and dimen_12 vertically.
                layoutParams.setMargins(context.resources.getDimension(R.dimen.dimen_10).toInt(), context.resources.getDimension(R.dimen.dimen_24).toInt(), context.resources.getDimension(R.dimen.dimen_10).toInt(), context.resources.getDimension(R.dimen.dimen_24).toInt())
                cardViewBorder.layoutParams = layoutParams
                highlightLabel.text = pack.highlight_label
                val expiration = pack.getRemainingDays()
                // Zero remaining days hides the expiration line. Any other count is formatted into
                // the string resource, which is then parsed as HTML.
                if (expiration == 0) {
                    highlightExpiration.visibility = View.GONE
                } else {
                    highlightExpiration.visibility = View.VISIBLE
                    highlightExpiration.text = Html.fromHtml(context.resources.getString(R.string.pro_subscription_highlight_expiration).format(pack.getRemainingDays()))
                }
                
            } else {
                specialOfferContainer.visibility = View.GONE
                applyPlainCardStyle(context, 1, cardViewBorder)
                val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, context.resources.getDimension(R.dimen.dimen_12).toInt(), 0, context.resources.getDimension(R.dimen.dimen_12).toInt())
                cardViewBorder.layoutParams = layoutParams
            }
            priceTextView?.text = spannedClipPrice

            val creditCalcul = when {
                pack.name.contains("jour") -> {
                    pack.pro_duration
                }

                else -> {
                    pack.pro_duration / 28
                }
            }
            creditValueTextView?.text = pack.name

            // Afficher relativeLayoutSeparator
            relativeLayoutSeparator.visibility = View.VISIBLE

            // This block runs after the highlight branch, so its style call decides the card's
            // final colour and padding. A highlighted but unselected pack ends with pack_txt_color
            // and 1 dp of padding, and a selected pack ends blue with 2 dp.
            if (adapterPosition == selectedIndex) {
                applyHighlightCardStyle(context, 2, cardViewBorder)
                coinImageView.setBackgroundResource(R.drawable.pack_selected_solid_circle)
                priceTextView?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                creditValueTextView?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.reactivate_pro_color_blue, null))
                relativeLayoutSeparator.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.reactivate_pro_color_blue, null))
            } else {
                applyPlainCardStyle(context, 1, cardViewBorder)
                coinImageView.setBackgroundResource(R.drawable.pack_not_selected_solid_circle)
                priceTextView?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                creditValueTextView?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.pack_txt_color, null))
                relativeLayoutSeparator.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.reactivate_pro_color_blue, null))
            }

            // adapterPosition is read again when the click happens, not at bind time, so the
            // stored index and the position passed to the listener match the row's position at
            // that moment.
            itemView.setOnClickListener { view: View ->

                selectedIndex = adapterPosition
                //Track cart created
                FirebaseAnalyticsTracker.getInstance().trackProOfferCartCreatedEvent(pack, pack.price, currency.currencyName)

                listener.showPackSummary(item = pack, position = adapterPosition)
            }
        }

    }

    /**
     * Replaces the whole list.
     */
    fun swap(packs: List<ProOfferPack>) {
        items = packs
        if (selectedIndex >= packs.size) selectedIndex = -1
        // Rebinds every row. selectedIndex is kept while it still fits the new list.
        notifyDataSetChanged()
    }

    /**
     * Receives the clicked pack and its adapter position. By the time it is called, selectedIndex
     * already holds that position.
     */
    interface ProOfferPackItemListener {
        fun showPackSummary(item: ProOfferPack, position: Int)
    }
}
