/*
 * Binds an editable keyword field and reports each edit to the current item's KeywordListener
 * through one TextWatcher that the holder keeps for its whole life. The file also holds
 * formatAmount, a top-level helper that normalises amount strings.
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

class FilterKeywordViewHolder(
    view: View) : RecyclerView.ViewHolder(view), GenericViewHolder<FilterKeyword> {

    /**
     * Replaced on each bind, so the shared watcher reports to the item bound most recently.
     */
    private var keywordListener: KeywordListener? = null

    private val listener = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            keywordListener?.onKeywordTyped(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }


    }

    override fun bind(item: FilterKeyword) {
        // Focus is moved from the field to the label before the field's text is replaced.
        itemView.findViewById<EditText>(R.id.keyword).clearFocus()
        itemView.findViewById<TextView>(R.id.label).requestFocus()
        itemView.findViewById<EditText>(R.id.keyword).setText(item.keyword)

        keywordListener = item.listener

        // Removing the watcher before adding it keeps it attached only once, however many times
        // the holder is rebound.
        itemView.findViewById<EditText>(R.id.keyword).removeTextChangedListener(listener)
        itemView.findViewById<EditText>(R.id.keyword).addTextChangedListener(listener)
    }
}

// Trims control characters and spaces, then strips every occurrence of the separator.
fun formatAmount(montant: String, separator: String): String {
    // Example: "1 000" with separator " " gives "1000"; an empty input returns early with an empty
    // string.
    if (montant.isEmpty()) {
        return ""
    }
    return montant.trim { it <= ' ' }.replace(separator, "")
}
