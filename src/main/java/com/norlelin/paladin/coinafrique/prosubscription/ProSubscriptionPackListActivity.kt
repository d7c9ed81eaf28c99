/*
 * Shows the pro-subscription pack selection screen, or hands off to the paid-subscription flow
 * instead. When paid subscription is enabled, onCreate starts PaidSubscriptionActivity for a
 * result and this activity finishes when that result arrives. Otherwise onCreate places one
 * pack-list fragment in packListContainer, chosen from the link-payment check and the PSP_DATA
 * extra. The pack fragment asks for login through onRequestAuthentication, which shows a
 * full-screen AuthenticationFragment. A successful login updates account state and may open a
 * profile-completion dialog.
 */
package com.norlelin.paladin.coinafrique.prosubscription

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPack
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.isLinkPayment
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity
import com.norlelin.paladin.coinafrique.prosubscription.ui.linkpro.LinkProOfferPackListFragment
import com.norlelin.paladin.coinafrique.prosubscription.ui.pro.ProOfferPackListFragment
import com.norlelin.paladin.coinafrique.showAllowingStateLoss

class ProSubscriptionPackListActivity : BaseActivity(), ProOfferPackListFragment.OnFragmentInteraction, AuthFragmentCallback {

    /**
     * Set only on the pack-list path of onCreate. It stays null when PaidSubscriptionActivity is
     * launched, so onActivityResult then forwards nothing.
     */
    private var currentFragment: Fragment? = null
    /**
     * Replaced on every authentication request, so onClick and onAuthSuccessful always act on the
     * latest dialog.
     */
    private var authFragment: AuthenticationFragment? = null
    var selectedPack: ProOfferPack? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from PaidSubscriptionActivity closes this screen, whatever resultCode is. In
        // that mode no pack list was ever shown.
        if (requestCode == PAID_SUBSCIPTION_REQUEST_CODE) {
            finish()
            return
        }
        // Forwards results so the pack-list fragment receives results of activities it started
        // through this host.
        if (currentFragment != null) {
            currentFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestAuthentication(title: String, message: String) {
        val fm = supportFragmentManager
        // The dialog is built with the given title and message plus the fixed "boostable_ads"
        // argument, then styled full screen before it is shown.
        authFragment = AuthenticationFragment.getInstance(title, message, "boostable_ads")
        if (authFragment != null) {
            authFragment!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        }
        if (authFragment != null) {
            authFragment!!.showAllowingStateLoss(fm, "auth_fragment")
        }
    }

    override fun onBackPressed() {
        // Back first pops fragments pushed on the back stack and only leaves the activity when
        // none remain.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else super.onBackPressed()
    }

    override fun completeProfile() {
        val isMissingClaim = viewModel?.mAccountUtils?.isMissingClaim

        // A missing claim opens the claims dialog; otherwise the activation dialog opens with
        // true.
        if (isMissingClaim!!) openMissingClaimsDialog() else showActivateAccountDialog(true)
    }

    override fun getNotificationReceiver(): BroadcastReceiver? = null

    override fun onClick(view: View?) {
        authFragment?.let {
            // Clicks reach the auth fragment only while it is on screen.
            if (it.isVisible) authFragment?.onClick(view)
        }
    }

    override fun onAuthSuccessful(user: UserAccessor?) {
        Toast.makeText(this, R.string.auth_success_toast_message, Toast.LENGTH_SHORT).show()
        // Account state is updated before the dialog is dismissed: status becomes 1 and the home
        // tab is flagged for refresh.
        viewModel.mAccountUtils.accountStatus = 1
        viewModel.mAccountUtils.refreshHomeTab = true
        authFragment?.dismissAllowingStateLoss()
        // Profile completion runs only for a non-null user whose profile is incomplete.
        if (user != null && !user.isProfileComplete) {
            completeProfile()
        }
    }

    override fun onAuthDismiss() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.pro_offer_pack_list_activity)
        if (viewModel!!.mAccountUtils.isPaidSubscriptionEnabled) {
            val intent = Intent(this, PaidSubscriptionActivity::class.java)
            startActivityForResult(intent, PAID_SUBSCIPTION_REQUEST_CODE)
        } else {
            val tr = supportFragmentManager.beginTransaction()
            var packListFragment: Fragment? = null
            val extras = intent.extras
            // Bundle get returns an untyped value; it is cast to PSPCheckoutData only in the
            // branch that uses it.
            val pspCheckoutData = if (extras != null) extras[PSP_DATA] else null
            // Link payment takes precedence: with both link payment and a PSP_DATA extra, the link
            // fragment is still chosen.
            if (this.isLinkPayment()) {
                packListFragment = LinkProOfferPackListFragment.newInstance()
            } else if (pspCheckoutData != null) {
                packListFragment = ProOfferPackListFragment.newInstance(pspCheckoutData as PSPCheckoutData?)
            } else {
                packListFragment = ProOfferPackListFragment.newInstance(null)
            }
            currentFragment = packListFragment
            // Replace swaps out whatever fragment already sits in packListContainer and tags the
            // new one "pack_list".
            tr.replace(R.id.packListContainer, currentFragment!!, "pack_list").commit()
        }
    }

    companion object {
        /**
         * Intent extra key that onCreate reads for the checkout data.
         */
        const val PSP_DATA = "PSP_DATA"
        const val PRO_SUBSCRIPTION_PURCHASE_STATE = "PRO_SUBSCRIPTION_PURCHASE_STATE"
        /**
         * Request code that onActivityResult matches to finish the activity.
         */
        const val PAID_SUBSCIPTION_REQUEST_CODE = 101
        const val PAID_POSTING_RESULT = 2019
    }
}
