/*
 * Shows a list of pro offer packs as cards in a RecyclerView and tracks which one is selected. The
 * adapter owns the pack list and the selected index, and each inner view holder reads both, along
 * with the user's country currency, when it binds. Binding builds a credit-and-price label, gives
 * highlighted packs a label, expiration text and wider margins, and then applies selected or
 * default colors. Callers set selectedIndex and then call swap or a notify method to redraw, and
 * selectedPack reads the chosen pack back.
 */
package com.norlelin.paladin.coinafrique.prosubscription.ui.linkpro

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPack
import com.norlelin.paladin.coinafrique.data.entity.Currency
import com.norlelin.paladin.coinafrique.data.entity.getRemainingDays
import com.norlelin.paladin.coinafrique.px
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

/**
 * Items may be replaced directly or through swap; accountUtilsImpl supplies the user's country,
 * whose currency every row's price uses.
 */
class LinkProOfferPackListAdapter(
    var items: List<ProOfferPack> = listOf(),
    private val accountUtilsImpl: IAccountUtils
) : RecyclerView.Adapter<LinkProOfferPackListAdapter.CreditPackListViewHolder>() {

    /**
     * Index into items of the chosen pack, where -1 means nothing is selected. The adapter never
     * changes it itself, so rows only restyle after a caller sets it and triggers a rebind.
     */
    var selectedIndex = -1

    /**
     * Null while selectedIndex is negative, otherwise the pack at that index in the current items.
     */
    val selectedPack: ProOfferPack?
        get() = if (selectedIndex >= 0) items[selectedIndex] else null

    override fun onBindViewHolder(holder: CreditPackListViewHolder, position: Int) {
        // The holder reads its own adapterPosition, so position is not passed on.
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditPackListViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.link_pro_subscription_pack_item, parent, false)
        return CreditPackListViewHolder(itemView)
    }

    /**
     * Equal to items.size, so an empty list gives 0.
     */
    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    /**
     * Replaces the whole list and redraws every row, with no item-level diff computed.
     */
    fun swap(packs: List<ProOfferPack>) {
        items = packs
        notifyDataSetChanged()
    }

    interface ProOfferPackItemListener {
        fun showPackSummary(item: ProOfferPack, position: Int)
    }

    /**
     * Sets a blue card background and equal padding on all four sides, converting valueInDp to
     * pixels first, so 2 gives 2dp of padding.
     */
    private fun applySelectedCardStyle(context: Context, valueInDp: Int, cardView: CardView) {
        val px = valueInDp.px
        cardView.setCardBackgroundColor(
            ResourcesCompat.getColor(context.resources, R.color.reactivate_pro_color_blue, null)
        )
        cardView.setContentPadding(px, px, px, px)
    }

    /**
     * Same as the selected style, but with the pack text color as the background.
     */
    private fun applyDefaultCardStyle(context: Context, valueInDp: Int, cardView: CardView) {
        val px = valueInDp.px
        cardView.setCardBackgroundColor(
            ResourcesCompat.getColor(context.resources, R.color.pack_txt_color, null)
        )
        cardView.setContentPadding(px, px, px, px)
    }

    /**
     * Inner so it can read items, selectedIndex and accountUtilsImpl from the adapter.
     */
    inner class CreditPackListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val priceView = view.findViewById<TextView>(R.id.proOfferPackPrice)
        private val creditValueView = view.findViewById<TextView>(R.id.idCreditPackListTvCreditValue)
        /**
         * Country and currency are read once when the holder is created, so a holder reused for
         * other rows keeps the currency it started with.
         */
        private val country = accountUtilsImpl.userCountry
        private val currency: Currency = country.currency
        private val highlightLabelView = view.findViewById<TextView>(R.id.highlight_label)
        private val highlightExpirationView = view.findViewById<TextView>(R.id.highlight_expiration)
        private val specialOfferContainer = view.findViewById<RelativeLayout>(R.id.special_offer_container)
        private val rootContainer = view.findViewById<androidx.cardview.widget.CardView>(R.id.root_container)
        private val cardViewBorder = view.findViewById<androidx.cardview.widget.CardView>(R.id.card_view_border)
        private val bottomContainer =
            view.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.idCreditPackListBottomContainer)



        fun bind() {
            // adapterPosition must be a valid index into items at bind time.
            val creditPack = items[adapterPosition]
            val context = itemView.context
            val creditPackCredit = creditPack.value
            val creditPackBonus = creditPack.bonus
            // Credits shown include the bonus: value 10 with bonus 5 displays 15, followed by the
            // multiply_credit string, a slash and the price formatted with the country currency
            // name.
            val creditForThePack = creditPackCredit + creditPackBonus
            val creditValueSpannable = SpannableStringBuilder().append(creditForThePack.toString()+" "+context.getString(R.string.multiply_credit))
            creditValueSpannable.append(" / ")
            creditValueSpannable.append(
                AdUtils.getUIAdPriceWithCurrency(creditPack.price, currency.currencyName)
            )
            // Frozen into an immutable SpannedString before being set on priceView.
            val stringValue = SpannedString(creditValueSpannable)
            // A non-blank highlight label marks a special offer, while null, empty or
            // whitespace-only labels take the default branch.
            if (!creditPack.highlight_label.isNullOrBlank()) {
                specialOfferContainer.visibility = View.VISIBLE
                var specialParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
                // The selection block at the end restyles the same card again, so the color and
                // padding set here are replaced there.
                applySelectedCardStyle(context,1, cardViewBorder)
                // Special offers get dimen_10 side margins and dimen_24 top and bottom, versus 0
                // and dimen_12 for ordinary packs.
                specialParams.setMargins(
                    context.resources.getDimension(R.dimen.dimen_10).toInt(),
                    context.resources.getDimension(R.dimen.dimen_24).toInt(),
                    context.resources.getDimension(R.dimen.dimen_10).toInt(),
                    context.resources.getDimension(R.dimen.dimen_24).toInt()
                )
                cardViewBorder.layoutParams = specialParams
                highlightLabelView.text = creditPack.highlight_label
                // Zero remaining days hides the expiration line; any other count is inserted into
                // the expiration string, which is then parsed as HTML.
                if (creditPack.getRemainingDays()==0){
                    highlightExpirationView.visibility = View.GONE
                }else {
                    highlightExpirationView.visibility = View.VISIBLE
                    highlightExpirationView.text =
                        Html.fromHtml(
                            String.format(
                                context.resources.getString(R.string.pro_subscription_highlight_expiration),
                                creditPack.getRemainingDays()
                            )
                        )
                }

            } else {
                // Both branches set the container visibility and layout params, so a recycled
                // holder does not keep a previous row's special-offer look.
                specialOfferContainer.visibility = View.GONE
                applyDefaultCardStyle(context,1, cardViewBorder)
                var params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0,
                    context.resources.getDimension(R.dimen.dimen_12).toInt(),
                    0,
                    context.resources.getDimension(R.dimen.dimen_12).toInt()
                )

               cardViewBorder.layoutParams = params
            }
            priceView?.text = stringValue
            val duration = if(creditPack.name.contains("jour")) creditPack.pro_duration else creditPack.pro_duration/28

            creditValueView?.text =creditPack.name
            bottomContainer.visibility = View.VISIBLE
            // Selected packs get 2dp padding and a blue title, and others get 1dp and the pack
            // text color. Price text and bottom container colors are the same in both cases.
            if (adapterPosition == selectedIndex) {
                applySelectedCardStyle(context, 2, cardViewBorder)
                priceView?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.white,
                        null
                    )
                )
                creditValueView?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.reactivate_pro_color_blue,
                        null
                    )
                )
                bottomContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.reactivate_pro_color_blue,
                        null
                    )
                )
                // Sent whenever the selected row is bound, with the pack, its price and the
                // currency name.
                FirebaseAnalyticsTracker.getInstance().trackProOfferCartCreatedEvent(creditPack, creditPack.price, currency.currencyName)
            } else {
                applyDefaultCardStyle(context,1, cardViewBorder)
                priceView?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.white,
                        null
                    )
                )
                creditValueView?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.pack_txt_color,
                        null
                    )
                )
                bottomContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.reactivate_pro_color_blue,
                        null
                    )
                )
            }
        }
    }
}
