/*
 * Shows a paged list of transactions as a RecyclerView in which each run of same-day rows sits
 * under a date header. swap turns each page of Transaction objects into one flat items list of
 * DateItem headers and DataItem rows, and builds that list from scratch for page 1 or appends to
 * it for later pages. getItemViewType and onCreateViewHolder pick a layout for each entry, and
 * onBindViewHolder hands off to the holder's bind. bind reads its entry back from the adapter's
 * shared items at adapterPosition. Row taps and invoice-icon taps are passed to the
 * TransactionItemAction listener.
 */
package com.norlelin.paladin.coinafrique.boost.ui.adapter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.Clock
import com.norlelin.paladin.coinafrique.I18nManager
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.bold
import com.norlelin.paladin.coinafrique.boost.data.Transaction
import com.norlelin.paladin.coinafrique.classicDate
import com.norlelin.paladin.coinafrique.getTime
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * items seeds the list shown before the first swap. The injected helpers are resolved through Koin
 * because the class is a KoinComponent.
 */
class TransactionAdapter(
    items: List<TransactionViewItem> = emptyList(),
    val listener: TransactionItemAction
) :
    RecyclerView.Adapter<TransactionAdapter.ViewHolder>(), KoinComponent {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder builds a data row only for
     * DATA_TYPE and a date header for any other value.
     */
    companion object {
        const val DATA_TYPE = 800
        const val DATE_TYPE = 900
    }

    /**
     * The currency of the user's country, which prices subscription rows.
     */
    private val accountUtils: IAccountUtils by inject()
    /**
     * Both I18nManager properties below are resolved lazily on first use and are passed to
     * classicDate and getTime together with this clock.
     */
    private val clock: Clock by inject()
    private val i18nManager: I18nManager by inject()
    private val i18n: I18nManager by inject()

    /**
     * A flat list of headers and rows, indexed by adapter position. swap replaces the whole
     * reference, since += on a read-only List builds a new list. Assigning it from outside does
     * not call notifyDataSetChanged.
     */
    var items: List<TransactionViewItem> = items

    /**
     * Implemented by the screen: showTransactionDetails receives a row tap with its position, and
     * showInvoice receives the invoice URL of a subscription row.
     */
    interface TransactionItemAction {
        fun showInvoice(invoiceUrl: String)
        fun showTransactionDetails(item: Transaction, position: Int)
    }

    /**
     * bind takes no argument because each subclass reads its own entry from the adapter's items.
     */
    abstract class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView){
        abstract fun bind()
    }

    /**
     * Page 1 resets the list, while any other page number appends. Example: page 1 with dates A,
     * A, B gives [Date A, t1, t2, Date B, t3]. Page 2 with dates B, C then appends t4 straight
     * under the existing Date B and adds [Date C, t5]. groupBy keeps the keys in first-seen order,
     * so the headers follow the order in which the transactions arrive.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun swap(transactions: List<Transaction>, page: Int){
        val mapper: (Transaction) -> TransactionViewItem = { tran ->
            TransactionViewItem.DataItem(
                tran
            )
        }

        if(page == 1){
            this.items = transactions.groupBy { classicDate(it.timestamp, clock, i18nManager) }
                .flatMap { entry ->
                    listOf(
                        TransactionViewItem.DateItem(
                            entry.key
                        )
                    ) + entry.value.map(mapper)
                }

            // Every change rebinds the whole list, and the lint check against that is suppressed
            // above.
            this.notifyDataSetChanged()

        } else {
            // This is null when no header exists yet, for example on an empty list. In that case
            // the filter below matches nothing, and the whole page is grouped with fresh headers.
            val latestDateItem = this.items.filterIsInstance<TransactionViewItem.DateItem>().lastOrNull()

            // transactions that still belong to the last date group already shown
            val filteredBringFromPreviousPage = transactions.filter {
                // Groups are matched on the formatted day string, not on raw timestamps, so two
                // transactions on the same formatted day join the same header.
                latestDateItem != null && classicDate(it.timestamp, clock, i18n) == latestDateItem.timestamp
            }

            if(filteredBringFromPreviousPage.isNotEmpty()){
                // Carried-over rows go straight after the last visible row, without a new header,
                // so they extend the existing group.
                this.items += filteredBringFromPreviousPage.map(mapper)
                // List minus removes every element equal to any carried-over transaction, which
                // leaves the rows that need their own headers.
                val collection = transactions - filteredBringFromPreviousPage

                if(collection.isNotEmpty()){
                    this.items += collection.groupBy { classicDate(it.timestamp, clock, i18nManager) }
                        .flatMap { entry ->
                            listOf(
                                TransactionViewItem.DateItem(entry.key)
                            ) + entry.value.map(mapper)
                        }

                }
                this.notifyDataSetChanged()
            } else {
                // No transaction continues the last group, so the page is grouped exactly as on
                // page 1, but appended.
                this.items += transactions
                    .groupBy { classicDate(it.timestamp, clock, i18nManager) }
                    .flatMap { entry ->
                        listOf(
                            TransactionViewItem.DateItem(entry.key)
                        ) + entry.value.map(mapper)
                    }

                this.notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount(): Int = items.size

    /**
     * The when needs no else branch because TransactionViewItem is sealed.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TransactionViewItem.DateItem -> DATE_TYPE
            is TransactionViewItem.DataItem -> DATA_TYPE
        }
    }

    /**
     * An inner class, so it can read the adapter's items, injected helpers and clock.
     */
    inner class TransactionViewHolder(view: View, val listener: TransactionItemAction) :
        ViewHolder(view) {

        /**
         * The views are nullable, and every write goes through ?., so a layout without one of
         * these ids simply skips that part.
         */
        private val timeView: TextView? = view.findViewById(R.id.idTransactionItemTime)
        private val typeIcon: ImageView? = view.findViewById(R.id.idTransactionItemType)
        private val labelView: TextView? = view.findViewById(R.id.idTransactionItemLabel)
        private val statusIcon: ImageView? = view.findViewById(R.id.idTransactionItemStatusOrInvoice)

        override fun bind() {
            // The cast holds because onBindViewHolder calls this holder only for DataItem entries.
            val transaction = (items[adapterPosition] as TransactionViewItem.DataItem).transaction
            val ctx = itemView.context
            // The lambda reads adapterPosition when the tap happens, so the reported position is
            // the current one rather than the one at bind time.
            itemView.setOnClickListener { listener.showTransactionDetails(transaction, adapterPosition) }
            // The same regular font is passed to every TextFormaterUtils.typeface call in this
            // bind.
            val typeFace = ResourcesCompat.getFont(ctx, R.font.montserrat_regular)

            // The lazy delegates read amount and boost_duration only in the branches that use
            // them.
            val amount by lazy {
                transaction.amount
            }

            val boostDuration by lazy {
                transaction.boost_duration
            }

            // The layout is chosen by service. A service that matches none of the three cases sets
            // no label or icons, so a recycled view keeps what its previous row showed. Only the
            // time is refreshed.
            when (transaction.service) {

                "credit" -> {
                    // The empty listener replaces an invoice listener that this recycled view may
                    // still hold from a subscription row.
                    statusIcon?.setOnClickListener {  }
                    // "success" and "error" get their own icons, and any other status, null
                    // included, shows the invoice icon.
                    statusIcon?.setImageDrawable(when (transaction.status) {
                        "success" -> ResourcesCompat.getDrawable(
                            ctx.resources, R.drawable.ic_transaction_details_success, null
                        )

                        "error" -> ResourcesCompat.getDrawable(
                            ctx.resources, R.drawable.ic_transaction_boost_failed, null
                        )

                        else -> ResourcesCompat.getDrawable(
                            ctx.resources, R.drawable.ic_transaction_invoice, null
                        )
                    })

                    // The label joins a localized prefix, the credit amount in bold with a space
                    // on each side, and the plural word chosen for that amount. For example,
                    // amount 3 gives the prefix, then " 3 ", then the plural form for 3.
                    labelView?.text = buildSpannedString {
                        color(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                R.color.transaction_item_text_color,
                                null
                            )
                        ) {
                            append(TextFormaterUtils.typeface(typeFace, ctx.getString(R.string.expiration_de)))
                        }

                        color(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                R.color.boostable_item_color,
                                null
                            )
                        ) {
                            append(" ${amount.toInt()} ".bold())
                        }

                        color(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                R.color.transaction_item_text_color,
                                null
                            )
                        ) {
                            append(
                                TextFormaterUtils.typeface(
                                    typeFace,
                                    ctx.resources.getQuantityString(
                                        R.plurals.str_profile_amount_of_credit,
                                        amount.toInt()
                                    )
                                )
                            )
                            append(" ")
                        }
                    }

                    // The type is compared in lower case, so "PRO" and "Pro" both get the pro tag,
                    // and a null type gets the pack icon.
                    typeIcon?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            ctx.resources, when (transaction.type?.toLowerCase()) {
                                "pro" -> R.drawable.ic_new_pro_tag_transactions
                                else -> R.drawable.ic_transaction_pack
                            }, null
                        )
                    )
                }

                "offer" -> {

                    // Unlike credit rows, any status other than success or error shows the
                    // running-boost icon here.
                    when (transaction.status) {
                        "success" -> ResourcesCompat.getDrawable(
                            ctx.resources,
                            R.drawable.ic_transaction_details_success, null
                        )
                        "error" -> ResourcesCompat.getDrawable(
                            ctx.resources,
                            R.drawable.ic_transaction_boost_failed, null
                        )
                        else -> ResourcesCompat.getDrawable(
                            ctx.resources,
                            R.drawable.ic_transaction_boost_running, null
                        )
                    }.also {
                        statusIcon?.setImageDrawable(it)
                    }
                    statusIcon?.setOnClickListener {  }
                    when {

                        // The first matching branch wins. "urgent" and "top" are compared in lower
                        // case, "photopack" and "paidposting" must match exactly, and any other
                        // type falls through to the label-only case.
                        transaction.type?.toLowerCase() == "urgent" -> {
                            labelView?.text = buildSpannedString {
                                color(
                                    ResourcesCompat.getColor(
                                        itemView.resources,
                                        R.color.transaction_item_text_color,
                                        null
                                    ),
                                ) {
                                    append(
                                        TextFormaterUtils.typeface(
                                            typeFace,
                                            transaction.label
                                        )
                                    )
                                    append(" ")
                                    append(" ")
                                }

                                color(
                                    ResourcesCompat.getColor(
                                        itemView.resources,
                                        R.color.transaction_item_text_color_urgent,
                                        null
                                    ),
                                ) {
                                    // boostDuration serves as both the shown number and the plural
                                    // quantity. For example, 7 gives "7 " followed by the plural
                                    // form for 7, in the urgent color.
                                    append(TextFormaterUtils.typeface(typeFace, boostDuration.toString()))
                                    append(" ")
                                    append(
                                        TextFormaterUtils.typeface(
                                            typeFace,
                                            ctx.resources.getQuantityString(
                                                R.plurals.str_transactions_amount_of_day,
                                                boostDuration
                                            )
                                        )
                                    )
                                }
                            }

                            typeIcon?.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    ctx.resources, R.drawable.ic_boost_urgent, null
                                )
                            )
                        }

                        transaction.type?.toLowerCase() == "top" -> {
                            labelView?.text = buildSpannedString {
                                color(
                                    ResourcesCompat.getColor(
                                        itemView.resources,
                                        R.color.transaction_item_text_color,
                                        null
                                    ),
                                ) {
                                    append(
                                        TextFormaterUtils.typeface(
                                            typeFace,
                                            transaction.label
                                        )
                                    )
                                    append(" ")
                                    append(" ")
                                }

                                color(
                                    ResourcesCompat.getColor(
                                        itemView.resources,
                                        R.color.transaction_item_text_color_top,
                                        null
                                    )
                                ) {
                                    // Same layout as the urgent branch, but the duration uses the
                                    // top color and the icon is the top boost icon.
                                    append(TextFormaterUtils.typeface(typeFace, boostDuration.toString()))
                                    append(" ")
                                    append(
                                        TextFormaterUtils.typeface(
                                            typeFace,
                                            ctx.resources.getQuantityString(
                                                R.plurals.str_transactions_amount_of_day,
                                                boostDuration
                                            )
                                        )
                                    )
                                }
                            }

                            typeIcon?.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    ctx.resources, R.drawable.ic_boost_top, null
                                )
                            )
                        }

                        transaction.type == "photopack" -> {
                            labelView?.text = buildSpannedString {
                                color(
                                    ResourcesCompat.getColor(
                                        itemView.resources,
                                        R.color.transaction_item_text_color,
                                        null
                                    )
                                ) {
                                    // The label is trimmed, and only its first character is
                                    // upper-cased, so " pack photo " becomes "Pack photo".
                                    append(
                                        TextFormaterUtils.typeface(
                                            typeFace,
                                            transaction.label.trim().mapIndexed { i, c ->
                                                if (i == 0) c.uppercaseChar()
                                                else c
                                            }.joinToString("")
                                        )
                                    )
                                    append(" ")
                                    append(" ")
                                }
                            }

                            typeIcon?.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    ctx.resources,
                                    R.drawable.ic_transaction_item_pack_photo_item,
                                    null
                                )
                            )
                        }

                        // Paid posting shows only the label plus two trailing spaces, with the
                        // pack icon.
                        transaction.type == "paidposting" -> {
                            labelView?.text = buildSpannedString {
                                color(
                                    ResourcesCompat.getColor(
                                        itemView.resources,
                                        R.color.transaction_item_text_color,
                                        null
                                    )
                                ) { append("${TextFormaterUtils.typeface(typeFace, transaction.label)}  ") }
                            }

                            typeIcon?.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    ctx.resources, R.drawable.ic_transaction_pack, null
                                )
                            )
                        }

                        // The fallback for any other type sets only the label and leaves the type
                        // icon as it was.
                        transaction.label != null -> {
                            labelView?.text = buildSpannedString {
                                color(
                                    ResourcesCompat.getColor(
                                        itemView.resources,
                                        R.color.transaction_item_text_color,
                                        null
                                    )
                                ) {
                                    append("${TextFormaterUtils.typeface(typeFace, transaction.label)}  ")
                                }
                            }
                        }
                    }
                }

                "subscription" -> {

                    // The status icon opens the invoice only when a URL exists. Otherwise an empty
                    // listener clears any earlier one on this recycled view.
                    if(transaction.invoice_url != null){
                        statusIcon?.setOnClickListener { listener.showInvoice(transaction.invoice_url) }
                    } else {
                        statusIcon?.setOnClickListener {  }
                    }

                    // An error status shows the failed icon, and every other status shows the
                    // invoice icon.
                    statusIcon?.setImageDrawable(
                        if (transaction.status == "error") {
                            ResourcesCompat.getDrawable(
                                ctx.resources,
                                R.drawable.ic_transaction_boost_failed, null
                            )
                        } else {
                            ResourcesCompat.getDrawable(
                                ctx.resources,
                                R.drawable.ic_transaction_invoice, null
                            )
                        }
                    )

                    labelView?.text = buildSpannedString {
                        color(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                R.color.transaction_item_text_color,
                                null
                            ),
                        ) {
                            append(
                                TextFormaterUtils.typeface(
                                    typeFace,
                                    transaction.label
                                )
                            )
                            append(" ")
                            append(" ")
                        }
                        color(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                R.color.boostable_item_color,
                                null
                            ),
                        ) {
                            // The amount is formatted in bold, with the currency name of the
                            // user's country from accountUtils.
                            append(
                                (AdUtils.getUIAdPriceWithCurrency(
                                        amount,
                                        accountUtils.userCountry.currency.currencyName
                                    )).bold()
                            )
                        }
                    }
                    // The subscription icon is used only when the type is "subscription" in lower
                    // case, and any other value gets the bell icon.
                    typeIcon?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            ctx.resources, when (transaction.type?.toLowerCase()) {
                                "subscription" -> R.drawable.private_profile_credit_img
                                else -> R.drawable.pro_bell_icon_size
                            }, null
                        )
                    )
                }
            }

            // The time is set for every data row, whichever service branch ran above.
            timeView?.text = buildSpannedString {
                color(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        R.color.transaction_item_text_color,
                        null,
                    )
                ) {
                    append(
                        transaction.timestamp.getTime(clock, i18n)
                    )
                }
            }

        }
    }

    inner class DateTransactionViewHolder(view: View) : ViewHolder(view) {
        /**
         * The date header layout holds one text view, which is nullable in the same way as the
         * data row views.
         */
        private val dateView: TextView? = view.findViewById(R.id.idTransactionItemDate)
        override fun bind() {
            // The header text is the day string that classicDate produced in swap, so it is shown
            // without further formatting.
            val timeStamp = (items[adapterPosition] as TransactionViewItem.DateItem).timestamp
            dateView?.text =
                buildSpannedString {
                    color(
                        ResourcesCompat.getColor(
                            itemView.resources,
                            R.color.transaction_item_text_color,
                            null
                        )
                    ) { append(timeStamp) }
                }
        }
    }

    /**
     * A DateItem's timestamp holds the formatted day string that swap grouped by, not a raw time
     * value.
     */
    sealed class TransactionViewItem {
        class DataItem(val transaction: Transaction) : TransactionViewItem()
        class DateItem(val timestamp: String) : TransactionViewItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The viewType comes from getItemViewType, so it decides which layout and holder match
        // each entry.
        return if (viewType == DATA_TYPE) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.transaction_item_data, parent, false)

            TransactionViewHolder(view, listener)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.transaction_item_date_group, parent, false)

            DateTransactionViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts depend on onCreateViewHolder having built the holder for this position's view
        // type, which getItemViewType derives from the same item.
        when (items[position]) {
            is TransactionViewItem.DataItem -> (holder as TransactionViewHolder).bind()
            is TransactionViewItem.DateItem -> (holder as DateTransactionViewHolder).bind()
        }
    }
}
