/*
 * Shows the result of a credit purchase: a line stating how many credits remain, with the count
 * and its singular or plural label in a highlight colour, and a next-step link. The count arrives
 * through the fragment arguments set by newInstance and is read back in onActivityCreated, once
 * the view exists. Tapping the link opens AdsActivity on its profile tab and closes the current
 * activity.
 */
package com.norlelin.paladin.coinafrique.catalogcredit

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.ads.AdsActivity

class CreditPaymentSuccessFragment: Fragment() {

    companion object {

        /**
         * Use this factory, since onActivityCreated reads "CREDIT" with arguments!! and would
         * throw if the fragment had no arguments.
         */
        fun newInstance(totalCredit: Int): CreditPaymentSuccessFragment {
            return CreditPaymentSuccessFragment().apply {
                arguments = Bundle().apply {
                    putInt("CREDIT", totalCredit)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_credit_payment_success, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val totalCredit = arguments!!.getInt("CREDIT")
        // Only counts above 1 take the plural label, so 0 and 1 both read as one credit, while 3
        // gives multiply_credit.
        val labelRes = if (totalCredit > 1) R.string.multiply_credit else R.string.one_credit
        val label = getString(labelRes)

        val tvRemainingCredit = view!!.findViewById<TextView>(R.id.idCreditPaymentSuccessTvRemainingCredit)
        val starterText = SpannableStringBuilder()
        starterText.append(getString(R.string.credit_remainining_label)).append(" ")
        // Highlight the credit count and its label
        val foregroundSpan = ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.total_credit_color, null))
        // The start is taken after the prefix and its space, so the colour covers the number, the
        // space and the label only; a 10-character prefix plus space with 5 credits spans from
        // index 11 to the end.
        val startIndex = starterText.length
        starterText.append(totalCredit.toString()).append(" ")
        starterText.append(label)
        val endIndex = starterText.length
        starterText.setSpan(foregroundSpan, startIndex, endIndex, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
        tvRemainingCredit.text = SpannedString(starterText)

        view!!.findViewById<TextView>(R.id.idCreditPaymentSuccessTvNextStepLabel).setOnClickListener(this::onNextStepClick)
    }

    private fun onNextStepClick(view: View) = openPrivateProfile()

    private fun openPrivateProfile() {
        val intent = Intent(activity, AdsActivity::class.java)
        intent.putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.index)
        startActivity(intent)
        // Finishing the host activity means Back does not return to this success screen.
        activity?.finish()
    }
}
