/*
 * Renders the no-result row by styling the retry text and sending its clicks to the listener. Each
 * bind rebuilds the spannable from the string resource, loading the bold font through the
 * application context rather than the view's context. It then sets a click listener that forwards
 * to NoResultListener.onClickRetry.
 */
package com.norlelin.paladin.coinafrique.shared

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.widget.CustomTypefaceSpan

class NoResultViewHolder(val view: View, val listener: NoResultListener)
    : RecyclerView.ViewHolder(view), GenericViewHolder<NoResult> {

    private fun onRetryClick(holder: NoResultViewHolder, view: View) {
        holder.listener.onClickRetry()
    }

    override fun bind(item: NoResult) {

        val text = view.context.getString(R.string.search_no_result_try_again)
        val font = ResourcesCompat.getFont(CoinAfriqueApplication.instance.context, R.font.montserrat_bold)
        // Three spans run from 0 to length, so the whole string is bold, underlined and
        // accent-coloured. The INCLUSIVE end means text appended later would take the same
        // styling.
        val textSpannable = SpannableString(text).apply {
            setSpan(CustomTypefaceSpan(font), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(UnderlineSpan(), 0,length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(ResourcesCompat.getColor(view.context.resources, R.color.colorAccent, null)), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)


        }

        itemView.findViewById<TextView>(R.id.retry_search_button).text = textSpannable

        itemView.findViewById<TextView>(R.id.retry_search_button).setOnClickListener { onRetryClick(this, it) }

    }
}
