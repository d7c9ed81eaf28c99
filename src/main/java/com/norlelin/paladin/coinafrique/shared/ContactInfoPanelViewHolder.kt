/*
 * Shows a panel of fixed contact numbers chosen by the item's country code. Each number becomes a
 * white, tappable span that opens the phone dialer. Numbers are separated by '|'. The close and
 * offers buttons use click listeners supplied by the item.
 */
package com.norlelin.paladin.coinafrique.shared

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.ads.contact_info_panel.ContactInfoPanel
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class ContactInfoPanelViewHolder(val view: View) : RecyclerView.ViewHolder(view),
    GenericViewHolder<ContactInfoPanel> {

    override fun bind(item: ContactInfoPanel) {
        var phoneOne = ""
        var phoneTwo = ""
        var phoneThree = ""
        // Visibility is reset first because rows are recycled. Codes other than "CI" and "SN" hide
        // the view, but binding still goes on with empty strings.
        view.visibility = View.VISIBLE
        if (item.countryCode == "CI") {
            phoneOne = "+225 0100000001"
            phoneTwo = "+225 0100000002"
            phoneThree = "+225 0100000003"

        } else if (item.countryCode == "SN"){
            phoneOne = "+221 700000001"
            phoneTwo = "+221 700000002"
        }else{
            view.visibility = View.GONE
        }

        with(itemView){
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            findViewById<TextView>(R.id.phoneTextView).movementMethod = LinkMovementMethod.getInstance()
            val textView = findViewById<TextView>(R.id.phoneTextView)

            val spannable = SpannableStringBuilder()
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // The number is URI-encoded so the '+' and the space survive in the tel: URI.
            fun dialPhone(number: String) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Uri.encode(number)}"))
                view.context.startActivity(intent)
            }


            // Each span covers the text from the length before its append to the length after it.
            // For example, a 14-character first number spans 0..14, the '|' sits at 14 and the
            // second number starts at 15.
            val phoneOneStart = spannable.length
            spannable.append(phoneOne)

            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dialPhone(phoneOne)
                }
            }, phoneOneStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            spannable.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(view.context.resources, R.color.white, null)),
                phoneOneStart,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)



            // This separator is always added between the first two numbers, even when both are
            // empty in the hidden case.
            spannable.append('|')

            val phoneTwoStart = spannable.length
            spannable.append(phoneTwo)

            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dialPhone(phoneTwo)
                }
            }, phoneTwoStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            spannable.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(view.context.resources, R.color.white, null)),
                phoneTwoStart,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)



            // Only the "CI" branch sets a third number, so only that code gets a second separator
            // and a third link.
            if (phoneThree.isNotEmpty()) {
                spannable.append('|')
                val phoneThreeStart = spannable.length
                spannable.append(phoneThree)

                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        dialPhone(phoneThree)
                    }
                }, phoneThreeStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                spannable.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(view.context.resources,R.color.white, null)),
                    phoneThreeStart,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            }

            // The builder is copied into an immutable SpannedString before it is shown.
            textView.text = SpannedString(spannable)



            findViewById<ImageView>(R.id.closeContactOffre).setOnClickListener(item.onCloseListener)
            findViewById<Button>(R.id.offersButton).setOnClickListener(item.onButtonClickListener)

        }
    }

}
