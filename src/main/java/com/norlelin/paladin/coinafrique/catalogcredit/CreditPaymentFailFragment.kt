/*
 * Lets the user either retry, which pops the fragment back stack to the previous screen, or choose
 * the underlined "later" label, which opens the profile tab of AdsActivity and finishes the host
 * activity. onCreateView inflates the layout, and onActivityCreated, which runs after it, looks
 * up, styles and wires the views.
 */
package com.norlelin.paladin.coinafrique.catalogcredit

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.ads.AdsActivity

/**
 * Shows the credit payment failure screen.
 */
class CreditPaymentFailFragment : Fragment() {
	companion object {

		fun newInstance(): CreditPaymentFailFragment {
			val fragment = CreditPaymentFailFragment()

			// Takes no parameters, so the bundle is left empty.
			fragment.arguments = Bundle()

			return fragment
		}
	}

	private fun goBack(view: View) {
		// Returns to the previous fragment only if one was pushed on the back stack; with none,
		// the call has no effect.
		activity?.supportFragmentManager?.popBackStack()
	}

	private fun onTryLaterClick(view: View) {
		openPrivateProfile()
	}

	private fun openPrivateProfile() {
		val intent =
			Intent(
				activity,
				AdsActivity::class.java
			).putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.index)
		startActivity(intent)
		// Finishing the host keeps the failure flow off the back stack once the profile opens.
		activity?.finish()
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		requireView().findViewById<TextView>(R.id.idCreditPaymentFailTvRetryNowLabel).setOnClickListener(this::goBack)

		val view = requireView().findViewById<TextView>(R.id.idCreditPaymentFailTvTryLaterLabel)
		val msg = SpannableStringBuilder()
		val successColor = ResourcesCompat.getColor(resources, R.color.dark_blue, null)
		// Add foregroundColorSpan
		val foregroundColorSpan = ForegroundColorSpan(successColor)
		val underlineColorSpan = UnderlineSpan()
		// Append styled text
		var spanStart = msg.length
		spanStart = msg.length
		// The span range starts at 0 here, so the underline and the colour both cover the whole
		// label text.
		msg.append(getString(R.string.str_later))
		msg.setSpan(
			underlineColorSpan,
			spanStart,
			msg.length,
			Spanned.SPAN_INCLUSIVE_EXCLUSIVE
		)
		msg.setSpan(foregroundColorSpan, spanStart, msg.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		view.text = SpannedString(msg)

		// Looks up the same label again to attach the click handler.
		requireView().findViewById<TextView>(R.id.idCreditPaymentFailTvTryLaterLabel)
			.setOnClickListener(this::onTryLaterClick)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_credit_payment_fail, container, false)
	}
}
