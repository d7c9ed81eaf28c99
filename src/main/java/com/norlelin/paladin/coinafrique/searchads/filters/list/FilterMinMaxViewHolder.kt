/*
 * Binds a min/max price filter row: it shows a label and two editable number fields, and reports
 * each edit of either field, as text, to the item's listener. Both watchers share one listener
 * field, which is replaced on every bind. bind takes both watchers off before it writes the field
 * text and puts them back afterwards, so text set while binding is never reported and only user
 * edits reach the listener.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class FilterMinMaxViewHolder(view: View): RecyclerView.ViewHolder(view), GenericViewHolder<FilterMinMax> {
    override fun unbind() {
        super.unbind()
    }

    /**
     * Null until the first bind, so edits made before then reach no one; a recycled row reports to
     * the listener of the item it was last bound to.
     */
    private var listener: MinMaxKeywordListener? = null

    /**
     * Only afterTextChanged does work: it sends the whole current text, which may be an empty
     * string once the field is cleared.
     */
    private val minWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            listener?.onMinPriceChanged(s.toString())
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    private val maxWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            listener?.onMaxPriceChanged(s.toString())
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    private val formatter by lazy {
        NumberFormat.getInstance(Locale.US) as DecimalFormat
    }

    private val symbols by lazy {
        formatter.decimalFormatSymbols
    }

    override fun bind(item: FilterMinMax) {
        // Removed before any setText below, so filling the fields for a new item does not fire
        // onMinPriceChanged or onMaxPriceChanged on the listener of the old item.
        itemView.findViewById<EditText>(R.id.filter_immo_min).removeTextChangedListener(minWatcher)
        itemView.findViewById<EditText>(R.id.filter_immo_max).removeTextChangedListener(maxWatcher)
        symbols.groupingSeparator = ' '
        formatter.decimalFormatSymbols = symbols
        itemView.findViewById<TextView>(R.id.filter_immo_label).text = item.label
        // A missing value or -1 leaves the field empty
        item.min?.toInt().also { price ->
            if (price == null || price == -1) {
                itemView.findViewById<EditText>(R.id.filter_immo_min).setText("")
            } else {
                itemView.findViewById<EditText>(R.id.filter_immo_min).setText(price.toString())
            }
        }
        item.max?.toInt().also { price ->
            if (price == null || price == -1) {
                itemView.findViewById<EditText>(R.id.filter_immo_max).setText("")
            } else {
                itemView.findViewById<EditText>(R.id.filter_immo_max).setText(price.toString())
            }
        }
        listener = item.listener

        // Added again only after both fields hold the new item's values, so from here on only
        // changes the user types are reported.
        itemView.findViewById<EditText>(R.id.filter_immo_min).addTextChangedListener(minWatcher)
        itemView.findViewById<EditText>(R.id.filter_immo_max).addTextChangedListener(maxWatcher)
    }
}
