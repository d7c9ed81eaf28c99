/*
 * Shows a list of credit packs as selectable cards: each row shows its price, its total credits
 * (value plus bonus), an optional savings strip and an optional special-offer banner. Every holder
 * reads its pack from the shared items list and styles its card from the adapter-level
 * selectedIndex. A tap stores the row position in selectedIndex and hands the pack to the
 * listener, but the adapter does not rebind anything itself, so the new styling appears only on
 * the next bind. An analytics event is sent the first time a newly selected row is bound, guarded
 * by trackedSelectedIndex.
 */
package com.norlelin.paladin.coinafrique.catalogcredit.ui.creditpack

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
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

import com.norlelin.paladin.coinafrique.px
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.CreditPack
import com.norlelin.paladin.coinafrique.data.entity.getRemainingDays
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

import java.util.Locale

/**
 * Holders read items, selectedIndex and trackedSelectedIndex straight from this adapter, so
 * replacing items should go through swap to keep rows in step.
 */
class CreditPackListAdapter(
        var items: List<CreditPack> = emptyList(),
        val listener: CreditPackItemListener,
        private val accountUtilsImpl: IAccountUtils
) : RecyclerView.Adapter<CreditPackListAdapter.CreditPackListViewHolder>() {

    /**
     * Called on a row tap with the bound pack and the holder's adapter position at the moment of
     * the click.
     */
    interface CreditPackItemListener {
        fun showPackSummary(item: CreditPack, position: Int)
    }

    /**
     * Declared inner so bind can reach the adapter's items, selection indexes and card-style
     * helpers.
     */
    inner class CreditPackListViewHolder(view: View,
                                         val listener: CreditPackItemListener
    ) : RecyclerView.ViewHolder(view) {
        /**
         * These views are nullable and are only touched through safe calls, so a layout without
         * one of these ids simply skips that part of the bind.
         */
        private val packAmountText: TextView? = itemView.findViewById(R.id.idCreditPackListTvPackAmount)
        private val bonusCreditText: TextView? = itemView.findViewById(R.id.idCreditPackListTvBonusCredit)
        private val creditValueText: TextView? = itemView.findViewById(R.id.idCreditPackListTvCreditValue)
        /**
         * The country, and the currency taken from it, are read once when the holder is created,
         * so a recycled holder keeps formatting prices with the currency it started with.
         */
        private val country = accountUtilsImpl.getUserCountry()
        private val circleImage: ImageView = itemView.findViewById(R.id.idCreditPackListIvCircle)
        private val currency = country.currency
        private val equalSignText: TextView? = view.findViewById(R.id.idCreditPackListTvEqualSign)
        private val bottomContainer: ConstraintLayout = itemView.findViewById(R.id.idCreditPackListBottomContainer)
        private val specialOfferContainer = itemView.findViewById<RelativeLayout>(R.id.special_offer_container)
        private val cardBorder = itemView.findViewById<CardView>(R.id.card_view_border)
        private val highlightLabel = itemView.findViewById<TextView>(R.id.highlight_label)
        private val highlightExpiration = itemView.findViewById<TextView>(R.id.highlight_expiration)
        private val moneyImage : ImageView = itemView.findViewById(R.id.idCreditPackListIvMoney)
        private val popularLabel : TextView = itemView.findViewById(R.id.idCreditPackListTvPopulaire)

        /**
         * Stores the current adapter position as the selection, then passes the same position to
         * the listener; no notify call happens here.
         */
        private fun onPackClicked(creditPackListItemAdapter: CreditPackListAdapter,
                                  creditPackListViewHolder: CreditPackListViewHolder,
                                  creditPack: CreditPack,
                                  it: View?) {
            creditPackListItemAdapter.selectedIndex = creditPackListViewHolder.adapterPosition
            creditPackListViewHolder.listener.showPackSummary(creditPack, creditPackListViewHolder.adapterPosition)
        }

        /**
         * Builds the savings line as a label in the label color, two spaces, then the formatted
         * amount in white, and picks the strip background and "popular" badge from isPreferred.
         */
        private fun bindSavings(holder: CreditPackListViewHolder, context: Context, economyAmount: Double, isPreferred: Boolean) {

            holder.bonusCreditText?.let {
                val spannable = SpannableStringBuilder()

                val subText = "J'économise"
                val grayWhiteForegroundColorSpan =
                        ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.item_pack_list_label_color, null))
                var start = spannable.length
                spannable.append(subText)
                var end = spannable.length
                // The span covers only the text just appended, and its exclusive end keeps the two
                // spaces appended next from taking on the label color.
                spannable.setSpan(grayWhiteForegroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                spannable.append("  ")

                val savingsText = AdUtils.getUIAdPriceWithCurrency(economyAmount, holder.currency.currencyName)
                val whiteForegroundColorSpan =
                        ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.white, null))
                start = spannable.length
                spannable.append(savingsText)
                end = spannable.length
                spannable.setSpan(whiteForegroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // Passes an immutable copy of the builder to the view.
                it.setText(SpannedString(spannable))
            }

            if (isPreferred) {
                holder.bottomContainer.setBackgroundResource(R.drawable.pack_selected_bgd_preferred)
                holder.popularLabel.visibility = View.VISIBLE
            } else {
                holder.bottomContainer.background = ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.pack_selected_bgd_top, null)
                holder.popularLabel.visibility = View.GONE
            }
        }

        /**
         * Reads the pack at adapterPosition rather than a passed position, so it assumes the
         * holder is attached when onBindViewHolder runs.
         */
        fun bind() {

            val creditPack = items[adapterPosition]
            val context = itemView.context
            // For example, value 100 and bonus 20 give 120, which becomes part of the analytics
            // tag below.
            val totalCredit = creditPack.value + creditPack.bonus

            packAmountText?.let {
                val spannable = SpannableStringBuilder()

                val priceText = AdUtils.getUIAdPriceWithCurrency(creditPack.price, currency.currencyName)
                spannable.append(priceText)

                it.setText(SpannedString(spannable))
            }

            // A non-blank highlight label shows the offer banner and widens the card margins to
            // dimen_10 at the sides and dimen_24 at the top and bottom; otherwise the margins are
            // 0 at the sides and dimen_12 at the top and bottom. The selection block further down
            // restyles cardBorder again, so the card's final color and padding come from there.
            if (!creditPack.highlight_label.isNullOrBlank()) {
                specialOfferContainer.visibility = View.VISIBLE
                val layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                applySelectedCardStyle(context, 1, cardBorder)

                layoutParams.setMargins(
                        context.resources.getDimension(R.dimen.dimen_10).toInt(),
                        context.resources.getDimension(R.dimen.dimen_24).toInt(),
                        context.resources.getDimension(R.dimen.dimen_10).toInt(),
                        context.resources.getDimension(R.dimen.dimen_24).toInt())
                cardBorder.layoutParams = (layoutParams)

                highlightLabel.text = creditPack.highlight_label
                // A remaining-day count of 0 hides the expiry line; any other count fills the
                // format string and renders it as HTML.
                if (creditPack.getRemainingDays() == 0) {
                    highlightExpiration.visibility = View.GONE
                } else {
                    val days = context.resources.getString(R.string.pro_subscription_highlight_expiration)
                    val daysN = String.format(days, creditPack.getRemainingDays())
                    highlightExpiration.text = Html.fromHtml(daysN)
                    highlightExpiration.visibility = View.VISIBLE
                }
            } else {
                specialOfferContainer.visibility = View.GONE
                applyDefaultCardStyle(context, 1, cardBorder)
                val layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, context.resources.getDimension(R.dimen.dimen_12).toInt(),
                        0, context.resources.getDimension(R.dimen.dimen_12).toInt())
                cardBorder.layoutParams = (layoutParams)
            }

            // Rendered as the count, a space and the multiply_credit string, for example "120 "
            // followed by that string.
            val totalCreditQuantity = creditPack.value + creditPack.bonus
            creditValueText?.let {
                it.text = totalCreditQuantity.toString() + " " + context.getString(R.string.multiply_credit)
            }

            val bonus = creditPack.bonus
            val price = creditPack.price
            val priceAfterBonus  = creditPack.value

            // The savings strip is shown only for a non-null, non-zero saving. For example, a
            // saving of 500.0 shows it and binds the text, while null or 0.0 hides it.
            creditPack.saving?.let {eco ->
                if (eco != 0.0) {
                    bottomContainer.visibility = View.VISIBLE
                    bindSavings(this, context, eco, creditPack.is_preferred)
                } else {
                    bottomContainer.visibility = View.GONE
                }
            } ?: run {
                bottomContainer.visibility = View.GONE
            }

            // The selected row gets 2 units of card padding, the blue credit icon, the solid
            // selected circle and the selected text color on the price, the equals sign and the
            // credit count.
            if (adapterPosition == selectedIndex) {
                applySelectedCardStyle(context, 2, cardBorder)
                moneyImage.setBackgroundResource(R.drawable.ic_icon_credit_bleu)
                circleImage.setBackgroundResource(R.drawable.pack_selected_solid_circle)

                packAmountText?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.pack_selected_txt_color, null))
                equalSignText?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.pack_selected_txt_color, null))
                creditValueText?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.pack_selected_txt_color, null))

                // This event is sent once per new selection, not on every bind of the selected row. For
                // example, value 100, bonus 20 and country "sn" give the tag "PACK 120 SN".
                if (trackedSelectedIndex != selectedIndex) {
                    // The index is recorded before the event is sent, so rebinding this row while
                    // it stays selected skips the send.
                    trackedSelectedIndex = selectedIndex
                    val cc = creditPack.country
                    val evtTag = "PACK " + totalCredit + " " + cc.uppercase(Locale.getDefault())
                    FirebaseAnalyticsTracker.getInstance().trackSelectedPackEvent(evtTag, creditPack.price, currency.currencyName)
                }

            } else {
                // Unselected rows return to 1 unit of padding and the default icon, circle and
                // text colors, undoing any earlier selected styling left on a recycled holder.
                applyDefaultCardStyle(context, 1, cardBorder)
                moneyImage.setBackgroundResource(R.drawable.ic_icon_credit)
                circleImage.setBackgroundResource(R.drawable.pack_not_selected_solid_circle)

                packAmountText?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.pack_txt_color, null))
                equalSignText?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.pack_txt_color, null))
                creditValueText?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.pack_txt_color, null))
            }
            // The click listener is set again on each bind, so it always captures the pack that
            // was bound most recently.
            itemView.setOnClickListener { onPackClicked(this@CreditPackListAdapter, this, creditPack, it) }
        }
    }

    /**
     * NO_POSITION means nothing is selected. onPackClicked writes this value and bind compares
     * each row against it.
     */
    var selectedIndex: Int = RecyclerView.NO_POSITION

    /**
     * Holds the last selected index that produced an analytics event. swap does not reset it, so
     * if a new list keeps the same selected index, no event is sent again.
     */
    private var trackedSelectedIndex: Int = RecyclerView.NO_POSITION


    /**
     * The margin argument is used as the card's content padding on all four sides after the px
     * conversion, together with the selected background color.
     */
    private fun applySelectedCardStyle(context: Context, margin: Int, cardView: CardView) {
        var paddingPx = margin.px

        cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.credit_pack_selected_color, null));
        cardView.setContentPadding(paddingPx, paddingPx, paddingPx, paddingPx)
    }

    /**
     * Same padding rule as the selected style, but it uses pack_txt_color as the card background.
     */
    private fun applyDefaultCardStyle(context: Context, margin: Int, cardView: CardView) {
        var paddingPx = margin.px

        cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.pack_txt_color, null));
        cardView.setContentPadding(paddingPx, paddingPx, paddingPx, paddingPx)
    }

    /**
     * Returns the list size, and 0 for an empty list.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else items.size
    }

    /**
     * Rebinds every row against the new list. selectedIndex is kept, so it now points to whatever
     * pack sits at that position in the new list.
     */
    fun swap(packs: List<CreditPack>) {
        items = packs
        notifyDataSetChanged()
    }

    /**
     * The position argument is ignored because bind looks up its own adapterPosition.
     */
    override fun onBindViewHolder(holder: CreditPackListViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. Each holder
     * gets the adapter's listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditPackListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CreditPackListViewHolder(
                inflater.inflate(R.layout.credit_pack_item, parent, false),
                listener)
    }
}
