/*
 * Renders credit packs as selectable RecyclerView cards, each showing its price in the user's
 * currency, its total credits (value plus bonus), an optional special-offer banner with remaining
 * days, and an optional savings badge. The adapter owns the pack list and `selectedIndex`. Each
 * `bind` reads the pack at the holder's current adapter position and compares that position with
 * `selectedIndex` to choose the selected or default colours. The adapter never changes
 * `selectedIndex` itself, so a caller that sets it must trigger a rebind before the new styling
 * appears. Binding the selected row also sends an analytics event each time that row is bound.
 */
package com.norlelin.paladin.coinafrique.catalogcredit.ui.linkcreditpack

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

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.px
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.CreditPack
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.data.entity.Currency
import com.norlelin.paladin.coinafrique.data.entity.getRemainingDays
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

import java.util.Locale

/**
 * Rows are styled in two passes. First the highlight state sets the margins and banner, then the
 * selection state sets the final card colour and padding.
 */
class LinkCreditPackListAdapter(
    var items: List<CreditPack> = emptyList(),
    private val accountUtilsImpl: IAccountUtils,
) : RecyclerView.Adapter<LinkCreditPackListAdapter.LinkCreditPackListViewHolder>() {
    /**
     * The value -1 matches no bound adapter position, so until a caller sets an index every row is
     * drawn in the default style.
     */
    var selectedIndex: Int = -1

    inner class LinkCreditPackListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Lookups whose result is later used with `?.` tolerate a layout without that id. The
         * other views are dereferenced directly and must exist in `link_credit_pack_item`.
         */
        private val circleView = view.findViewById<ImageView>(R.id.idCreditPackListIvCircle)
        private val moneyIconView = view.findViewById<ImageView>(R.id.idCreditPackListIvMoney)
        private val packAmountView = view.findViewById<TextView>(R.id.idCreditPackListTvPackAmount)
        private val equalSignView = view.findViewById<TextView>(R.id.idCreditPackListTvEqualSign)
        private val creditValueView = view.findViewById<TextView>(R.id.idCreditPackListTvCreditValue)
        private val bonusCreditView =
            view.findViewById<TextView>(R.id.idCreditPackListTvBonusCredit)
        private val popularView = view.findViewById<TextView>(R.id.idCreditPackListTvPopulaire)
        private val bottomContainer =
            view.findViewById<ConstraintLayout>(R.id.idCreditPackListBottomContainer)
        private val specialOfferContainer: RelativeLayout =
            view.findViewById(R.id.special_offer_container)
        private val cardViewBorder: androidx.cardview.widget.CardView =
            view.findViewById(R.id.card_view_border)
        private val highlightLabelView: TextView = view.findViewById(R.id.highlight_label)
        private val highlightExpirationView: TextView = view.findViewById(R.id.highlight_expiration)

        /**
         * The country and currency are read once, when the holder is created. A recycled holder
         * keeps them across rebinds, so a later change to the user's country only reaches holders
         * created afterwards.
         */
        private val countryAccessor: CountryAccessor = accountUtilsImpl.userCountry
        private val currency: Currency = countryAccessor.currency

        fun bind() {
            // `bind` takes no arguments and indexes `items` by `adapterPosition`, so it relies on
            // the adapter having already placed this holder at a valid position.
            val data: CreditPack = items[adapterPosition]
            val context = itemView.context

            // For example, a pack with value 100 and bonus 20 gives 120. That total appears in the
            // analytics pack name below.
            val totalValue = data.value + data.bonus

            // The price is formatted by `AdUtils` with the currency name and copied into an
            // immutable `SpannedString`.
            packAmountView?.let {
                val priceBuillder = SpannableStringBuilder()
                priceBuillder.append(
                    AdUtils.getUIAdPriceWithCurrency(
                        data.price,
                        currency.currencyName
                    )
                )

                packAmountView.text = SpannedString(priceBuillder)
            }
            // A non-blank `highlight_label` marks a special offer. Null and blank labels both take
            // the plain branch.
            if (!data.highlight_label.isNullOrBlank()) {
                specialOfferContainer.visibility = View.VISIBLE
                // Fresh layout params are built on every bind, in both branches, so a recycled
                // holder does not keep margins from the other branch.
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // This style is not final. The selection block below applies either the selected
                // or the default style to every row afterwards.
                applySelectedCardStyle(context, 1, cardViewBorder)
                layoutParams.setMargins(
                    context.resources.getDimension(R.dimen.dimen_10).toInt(), // left
                    context.resources.getDimension(R.dimen.dimen_24).toInt(), // top
                    context.resources.getDimension(R.dimen.dimen_10).toInt(), // right
                    context.resources.getDimension(R.dimen.dimen_24).toInt()  // bottom
                )
                cardViewBorder.layoutParams = layoutParams
                highlightLabelView.text = data.highlight_label
                // Zero remaining days hides the expiration line. Any other value is substituted
                // into the string resource by `String.format`, and the result is then parsed as
                // HTML.
                if (data.getRemainingDays() == 0) {
                    highlightExpirationView.visibility = View.GONE
                } else {
                    highlightExpirationView.visibility = View.VISIBLE
                    highlightExpirationView.text = Html.fromHtml(
                        String.format(
                            context.resources.getString(R.string.pro_subscription_highlight_expiration),
                            data.getRemainingDays()
                        )
                    )
                }
            } else {
                // Plain rows hide the banner and use 12-dimension vertical margins with no
                // horizontal margin, against 24 vertical and 10 horizontal for highlighted rows.
                specialOfferContainer.visibility = View.GONE
                applyDefaultCardStyle(context, 1, cardViewBorder)
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(
                    0,
                    context.resources.getDimension(R.dimen.dimen_12).toInt(), // top
                    0,
                    context.resources.getDimension(R.dimen.dimen_12).toInt()  // bottom
                )
                cardViewBorder.layoutParams = layoutParams
            }
            // This is the same sum as `totalValue`. With value 100 and bonus 20 the label reads
            // "120 " followed by the `multiply_credit` string.
            val totalCredit = data.value + data.bonus
            creditValueView?.let {
                creditValueView.text =
                    totalCredit.toString() + " " + context.getString(R.string.multiply_credit)
            }

            val saving = data.saving
            // A saving that is null or exactly 0.0 hides the whole bottom container. Any other
            // value, negative included, shows the savings badge.
            if (saving == null || saving == 0.0) {
                bottomContainer.visibility = View.GONE
            } else {
                if (saving != 0.0) {
                    bottomContainer.visibility = View.VISIBLE
                    bindSavingsBadge(this, context, saving, data.is_preferred)
                }
            }
            // Only the row whose position equals `selectedIndex` gets the blue icon, the solid
            // circle and the selected text colour. Every other row is reset to the default
            // resources, which clears leftovers from a recycled selected holder.
            if (adapterPosition == selectedIndex) {
                applySelectedCardStyle(context, 2, cardViewBorder)
                moneyIconView.setBackgroundResource(R.drawable.ic_icon_credit_bleu)
                circleView.setBackgroundResource(R.drawable.pack_selected_solid_circle)
                packAmountView?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.pack_selected_txt_color,
                        null
                    )
                )
                equalSignView?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.pack_selected_txt_color,
                        null
                    )
                )
                creditValueView?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.pack_selected_txt_color,
                        null
                    )
                )

                // The name is "PACK ", then the total credits, then the pack's country uppercased
                // with the default locale; for example "PACK 120 " followed by the country code.
                val packName = "PACK $totalValue ${data.country.uppercase(Locale.getDefault())}"
                val packPrice = data.price
                FirebaseAnalyticsTracker.getInstance()
                    .trackSelectedPackEvent(packName, packPrice, currency.currencyName)
            } else {
                applyDefaultCardStyle(context, 1, cardViewBorder)
                moneyIconView.setBackgroundResource(R.drawable.ic_icon_credit)
                circleView.setBackgroundResource(R.drawable.pack_not_selected_solid_circle)
                packAmountView?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.pack_txt_color,
                        null
                    )
                )
                equalSignView?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.pack_txt_color,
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
            }
        }

        /**
         * Builds the badge text: the label "J'économise" in the label colour, two spaces, then the
         * saving amount with currency in white. It also picks the container background from
         * `is_preferred`. The `context!!` below throws if `context` is null.
         */
        private fun bindSavingsBadge(
            holder: LinkCreditPackListViewHolder,
            context: Context?,
            saving: Double,
            is_preferred: Boolean
        ) {
            holder.bonusCreditView?.let {
                val stringBuilder = SpannableStringBuilder()
                var resourcesColor =
                    ResourcesCompat.getColor(
                        context!!.resources,
                        R.color.item_pack_list_label_color,
                        null
                    )
                var foregroundColorSpan = ForegroundColorSpan(resourcesColor)

                // Each span runs from the length recorded before an append to the length after it.
                // Here that covers characters 0 to 11, the label alone.
                var lenght = stringBuilder.length
                stringBuilder.append("J'économise")
                stringBuilder.setSpan(
                    foregroundColorSpan,
                    lenght,
                    stringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // The two spaces get no span, so they keep the TextView's own colour.
                stringBuilder.append("  ")

                resourcesColor =
                    ResourcesCompat.getColor(context.resources, R.color.white, null)
                foregroundColorSpan = ForegroundColorSpan(resourcesColor)
                // This is recorded after the spaces, so the white span covers only the formatted
                // amount.
                lenght = stringBuilder.length
                stringBuilder.append(
                    AdUtils.getUIAdPriceWithCurrency(
                        saving,
                        holder.currency.currencyName
                    )
                )
                stringBuilder.setSpan(
                    foregroundColorSpan,
                    lenght,
                    stringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                holder.bonusCreditView.text = SpannedString(stringBuilder)
            }

            // Preferred packs get the preferred background and the popular label. The other packs
            // get the top background and hide that label, which resets recycled holders.
            if (is_preferred) {
                holder.bottomContainer.setBackgroundResource(R.drawable.pack_selected_bgd_preferred)
                holder.popularView.visibility = View.VISIBLE
            } else {
                holder.bottomContainer.background = ResourcesCompat.getDrawable(
                    holder.itemView.resources,
                    R.drawable.pack_selected_bgd_top,
                    null
                )
                holder.popularView.visibility = View.GONE
            }
        }
    }

    /**
     * Colors the card background with the selected color and pads the content equally on all four
     * sides by strokeWidth.px. The selected row passes 2 and the other calls pass 1.
     */
    private fun applySelectedCardStyle(
        context: Context,
        strokeWidth: Int,
        cardView: androidx.cardview.widget.CardView
    ) {
        val strokeColor = ResourcesCompat.getColor(
            context.resources,
            R.color.credit_pack_selected_color,
            null
        )
        // Padding of equal width on all four sides leaves a band of the card background colour
        // around the content.
        val contentPadding = strokeWidth.px
        cardView.setCardBackgroundColor(strokeColor)
        cardView.setContentPadding(contentPadding, contentPadding, contentPadding, contentPadding)
    }

    /**
     * Identical to `applySelectedCardStyle` except that it uses `pack_txt_color` for the card
     * background.
     */
    private fun applyDefaultCardStyle(
        context: Context,
        strokeWidth: Int,
        cardView: androidx.cardview.widget.CardView
    ) {
        val strokeColor = ResourcesCompat.getColor(context.resources, R.color.pack_txt_color, null)
        val contentPadding = strokeWidth.px
        cardView.setCardBackgroundColor(strokeColor)
        cardView.setContentPadding(contentPadding, contentPadding, contentPadding, contentPadding)
    }

    override fun getItemCount(): Int {
        // Both branches return the list size, which is 0 for an empty list.
        return if (items.isEmpty()) 0 else items.size
    }

    /**
     * Replaces the list and redraws every row. `selectedIndex` is left unchanged, so it may point
     * at a different pack, or past the end of the list where no row matches.
     */
    fun swap(packs: List<CreditPack>) {
        items = packs
        notifyDataSetChanged()
    }

    /**
     * `position` is unused because `bind` reads the holder's own adapter position.
     */
    override fun onBindViewHolder(holder: LinkCreditPackListViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkCreditPackListViewHolder {
        // The `false` argument leaves attaching the view to RecyclerView while still using the
        // parent's layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.link_credit_pack_item, parent, false)
        return LinkCreditPackListViewHolder(itemView)
    }

    /**
     * A listener contract that receives the chosen pack and its position.
     */
    interface CreditPackItemListener {
        fun showPackSummary(item: CreditPack, position: Int)
    }
}
