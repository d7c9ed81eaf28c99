/*
 * Hosts a credit pack list, the link-payment variant when isLinkPayment() is true and the standard
 * list otherwise, and keeps that fragment in currentFragment so activity results reach it. When
 * the list asks for sign-in, it shows a full-screen AuthenticationFragment and keeps it in
 * authFragment, so clicks can be forwarded while it is visible and it can be dismissed on success.
 * A successful sign-in updates the account utilities and, for an incomplete profile, starts the
 * missing-claims or activation flow. An intent extra can also show a no-credits snackbar at start.
 */
package com.norlelin.paladin.coinafrique.catalogcredit

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment
import com.norlelin.paladin.coinafrique.catalogcredit.ui.creditpack.CreditPackListFragment
import com.norlelin.paladin.coinafrique.catalogcredit.ui.linkcreditpack.LinkCreditPackListFragment
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.isLinkPayment
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.google.android.material.snackbar.Snackbar

import org.koin.android.ext.android.getKoin

/**
 * An activity used to show credit packs.
 */

class CreditPackListActivity : BaseActivity(), CreditPackListFragment.OnFragmentInteraction, AuthFragmentCallback {

	private val activityViewModel: CreditPackListActivityViewModel by lazy { getKoin().get<CreditPackListActivityViewModel>() }

	private var currentFragment: Fragment? = null

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Passes results on explicitly so the hosted pack list fragment sees them too; it is null
		// until onCreate assigns it.
		currentFragment?.onActivityResult(requestCode, resultCode, data)
	}

	private var authFragment: AuthenticationFragment? = null

	companion object {
		const val EXTRA_IS_HANDLE_NO_CREDITS_CASE = "IS_HANDLE_NO_CREDITS_CASE"
		const val PAID_POSTING_RESULT = 2019
	}

	val fragInstance: CreditPackListFragment by lazy { CreditPackListFragment.newInstance() }

	override fun getNotificationReceiver(): BroadcastReceiver? {
		return null
	}

	override fun onAuthDismiss() {

	}

	override fun onAuthSuccessful(user: UserAccessor?) {
		Toast.makeText(this, R.string.auth_success_toast_message, Toast.LENGTH_SHORT).show()
		viewModel.mAccountUtils.setAccountStatus(1)
		viewModel.mAccountUtils.setRefreshHomeTab(true)

		// Allows dismissal even after state has been saved, where a plain dismiss would throw.
		authFragment?.dismissAllowingStateLoss()
		
		if (user != null) {
			// A null user or a complete profile ends here with no further dialog.
			if (!user.isProfileComplete()) {
				completeProfile()
			}
		}
	}

	override fun completeProfile() {
		// Missing claims take priority over the account activation dialog.
		if (viewModel.mAccountUtils.isMissingClaim) {
			openMissingClaimsDialog()
		} else {
			showActivateAccountDialog(true)
		}
	}

	override fun onRequestAuthentication(title: String, message: String) {
		val fM = supportFragmentManager
		// Each request creates a new dialog and replaces the previous reference.
		authFragment = AuthenticationFragment.getInstance(title, message, "boostable_ads")
		authFragment?.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
		authFragment?.showAllowingStateLoss(fM, "auth_fragment")
	}

	override fun onBackPressed() {
		// Pops any back stack entry first; the initial list is added by replace without
		// addToBackStack, so with no entries back falls through to the default behaviour.
		if (supportFragmentManager.backStackEntryCount > 0) {
			supportFragmentManager.popBackStack()
		} else {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

		//make fullscreen
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

		//set the content view
		setContentView(R.layout.credit_pack_list_activity)

		supportFragmentManager.beginTransaction().run {
			val fragment = if (this@CreditPackListActivity.isLinkPayment()) {
				LinkCreditPackListFragment.newInstance()
			} else {
				CreditPackListFragment.newInstance()
			}
			currentFragment = fragment
			replace(R.id.packListContainer, fragment, "pack_list")
		}.commit()

		// check to display handle-no-credit-case
		if (intent.getBooleanExtra(EXTRA_IS_HANDLE_NO_CREDITS_CASE, false)) {
			showNoCreditsSnackbar()
		}
	}

	override fun onClick(v: View?) {
		// Clicks reach the auth dialog only while it is visible; otherwise they are dropped.
		if (authFragment?.isVisible == true) {
			authFragment?.onClick(v)
		}
	}

	private fun showNoCreditsSnackbar() {
		val snackBar = Snackbar.make(window.decorView.findViewById(R.id.packListContainer), getString(R.string.link_payment_no_credits_info), Snackbar.LENGTH_LONG)
		val snackView = snackBar.view
		// Lets the long message span up to four lines.
		snackView.findViewById<TextView>(R.id.snackbar_text).maxLines = 4
		snackBar.setAction(getString(R.string.ok)) {
			it.run { dismissSnackbar(snackBar, it) }
		}
		snackBar.show()
	}

	private fun dismissSnackbar(snackBar: Snackbar, view: View) {
		snackBar.dismiss()
	}
}
