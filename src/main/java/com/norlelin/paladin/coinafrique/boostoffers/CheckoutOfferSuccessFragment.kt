/*
 * Shows a borderless dialog confirming a boost offer purchase, with the remaining credit and two
 * ways out to AdsActivity. newInstance packs the offer type, name, value, credits, category and
 * PSP flag into arguments. onAttach copies them into fields before onCreate sends analytics events
 * with them, and onViewCreated builds the message from the same fields. The two buttons and the
 * back key each finish the host activity as well as leaving the dialog.
 */
package com.norlelin.paladin.coinafrique.boostoffers

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker

class CheckoutOfferSuccessFragment : DialogFragment() {

	companion object {
		const val ARG_REMAINING_CREDIT = "remaining_credit"
		const val ARG_CREDIT_USED = "used_credit"
		const val ARG_OFFER_TYPE = "offerType"
		const val ARG_OFFER_NAME = "offer_name"
		const val ARG_OFFER_VALUE = "offer_value"
		const val ARG_CHECKOUT_FROM_PSP = "from_psp"
		const val ARG_SUB_CATEGORY = "category_name"

		/**
		 * fromPSP defaults to false; a null category is stored as null and read back in onAttach
		 * as the empty default.
		 */
		fun newInstance(offerType: String, remainingCredit: Int, offerCredit: Int, name: String, value: String, category: String?, fromPSP: Boolean = false): CheckoutOfferSuccessFragment {
			val fragment = CheckoutOfferSuccessFragment()
			val args = Bundle()
			args.putString(ARG_OFFER_TYPE, offerType)
			args.putString(ARG_OFFER_NAME, name)
			args.putString(ARG_OFFER_VALUE, value)
			args.putInt(ARG_REMAINING_CREDIT, remainingCredit)
			args.putInt(ARG_CREDIT_USED, offerCredit)
			args.putString(ARG_SUB_CATEGORY, category)
			args.putBoolean(ARG_CHECKOUT_FROM_PSP, fromPSP)
			fragment.arguments = args
			return fragment
		}
	}

	/**
	 * These defaults stay in place when no arguments bundle is set; onAttach overwrites them
	 * otherwise.
	 */
	private var offerType: String = ""
	private var offerName: String = ""
	private var offerValue: String = ""
	private var fromPsp: Boolean = false
	private var categoryName: String = ""
	private var remainingCredit: Int = 0
	private var usedCredit: Int = 0

	/**
	 * Upper-cases the first character and keeps the rest, e.g. "urgent" becomes "Urgent"; it needs
	 * at least one character, since substring(0,1) throws on an empty string.
	 */
	private fun capitalizeFirst(myString: String): String {
		return myString.substring(0,1).toUpperCase() + myString.substring(1)
	}

	/**
	 * Opens the recent-ads tab and finishes the host, so the checkout screen does not stay behind
	 * the new activity.
	 */
	private fun openRecentAds(v: View) {
		startActivity(
			Intent(
				activity,
				AdsActivity::class.java
			).putExtra("EXTRA_TAB", AdsActivity.MENU.RECENT.index)
		)
		activity?.finish()
	}

	/**
	 * Opens the profile tab with the reset flag set, then finishes the host the same way.
	 */
	private fun openProfileAds(v: View) {
		startActivity(
			Intent(
				activity,
				AdsActivity::class.java
			).putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.index)
				.putExtra("EXTRA_RESET_PROFILE_TAB", true)
		)
		activity?.finish()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Runs in onAttach so the fields are filled before onCreate reports analytics; each let
		// runs only when arguments exist, and missing int keys give 0.
		arguments?.getString(ARG_OFFER_TYPE)?.let { offerType = it }
		arguments?.getString(ARG_OFFER_NAME)?.let { offerName = it }
		arguments?.getString(ARG_OFFER_VALUE)?.let { offerValue = it }
		arguments?.getInt(ARG_REMAINING_CREDIT, 0)?.let { remainingCredit = it }
		arguments?.getInt(ARG_CREDIT_USED, 0)?.let { usedCredit = it }
		arguments?.getBoolean(ARG_CHECKOUT_FROM_PSP, false)?.let { fromPsp = it }
		arguments?.getString(ARG_SUB_CATEGORY, "")?.let { categoryName = it }
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		FirebaseAnalyticsTracker.getInstance().trackBoostSuccessPAgeViewEvent()
		FirebaseAnalyticsTracker.getInstance().trackBuyBoostSuccessViewEvent(offerName, usedCredit)

		// "top" in any letter case maps to ad_boost_top; every other value, including an empty
		// type, is reported as ad_boost_urgent.
		FirebaseAnalyticsTracker.getInstance().trackBuyBoostTypeSuccessViewEvent(
			if (offerType.equals("top", true)) {
				"ad_boost_top"
			} else {
				"ad_boost_urgent"
			}, offerName, usedCredit, categoryName)
	}

	// Finishes the host activity when the back button is pressed
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Back finishes the host activity first, then the default handling dismisses the dialog.
		return object : Dialog(requireActivity(), theme) {
			override fun onBackPressed() {
				activity?.finish()
				super.onBackPressed()
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_checkout_offer_success, container, false)
	}

	override fun onStart() {
		super.onStart()
		val metrics = resources.displayMetrics

		// Wraps the dialog to its content and clears both window backgrounds, so only the inflated
		// layout draws.
		dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		activity?.window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// set the msg
		val creditStr: String = getString(
			if (remainingCredit > 1) {
				R.string.multiply_credit
			} else {
				R.string.one_credit
			}
		)

		val remainingDesc = requireView().findViewById<TextView>(R.id.idCheckoutOfferSuccessfulDescTv)
		val msg = SpannableStringBuilder()

		// Matches the type case-insensitively against the localized str_top text; any other value
		// shows the urgent label, capitalized before it goes into the description format.
		msg.append(getString(R.string.str_checkout_offer_success_desc, capitalizeFirst(if (offerType.equals(getString(R.string.str_top), true)) {
			getString(R.string.str_top)
		} else {
			getString(R.string.str_urgent)
		})))
		msg.append(" ")
		val successColor = ResourcesCompat.getColor(resources, R.color.success_checkout_credit, null)

		// Add foregroundColorSpan
		val foregroundColorSpan = ForegroundColorSpan(successColor)

		// Append styled text
		var spanStart = msg.length
		msg.append(remainingCredit.toString())
		msg.append(" ")
		msg.append(creditStr)
		msg.setSpan(foregroundColorSpan, spanStart, msg.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

		msg.append(".")

		remainingDesc.text = SpannedString(msg)

		requireView().findViewById<TextView>(R.id.idCheckoutOfferSuccessfulBtnProfile).setOnClickListener(this::openProfileAds)
		requireView().findViewById<TextView>(R.id.idCheckoutOfferSuccessfulBtnHome).setOnClickListener(this::openRecentAds)
	}
}
