/*
 * Hosts the boostable-ads list fragment in R.id.container and answers its callbacks: publishing an
 * ad, asking for authentication and completing a profile. A sign-in request opens a full-screen
 * AuthenticationFragment dialog tagged "auth_fragment". On success the activity rebuilds the list
 * fragment's view, updates the shared account flags and dismisses that dialog. If the dialog is
 * dismissed while still not connected, the activity finishes. Clicks are passed to the dialog
 * while it is visible.
 */
package com.norlelin.paladin.coinafrique.boost.ui.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment
import com.norlelin.paladin.coinafrique.boost.ui.fragment.BoostableAdsFragment
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.postad.ChoosePostAdCategoryActivity
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.android.ext.android.inject

class BoostableAdsActivity : BaseActivity(), BoostableAdsFragment.OnFragmentInteraction, AuthFragmentCallback {

  /**
   * Assigned only in onRequestAuthentication, so onClick can reach it only after a sign-in request
   * has been made.
   */
  private lateinit var authFragment: AuthenticationFragment

  private val accountUtils: IAccountUtils by inject()

  /**
   * Lazy, so the same instance is added in onCreate and used as the fallback in onAuthSuccessful.
   */
  val boostableAdsFragment: BoostableAdsFragment by lazy { BoostableAdsFragment.newInstance() }

  override fun getNotificationReceiver(): BroadcastReceiver? = null

  override fun completeProfile() {
    getScreen()?.push(5)
    val isMissingClaim = viewModel.mAccountUtils.isMissingClaim
    // Missing claims get their own dialog; otherwise the activation dialog opens with true.
    if (isMissingClaim) {
      openMissingClaimsDialog()
    } else {
      showActivateAccountDialog(true)
    }
  }

  override fun onAuthDismiss() {
    if (!accountUtils.isConnected) {
      finish()
    }
  }

  override fun onAuthSuccessful(user: UserAccessor?) {
    // Detaching and reattaching the same fragment destroys and recreates its view, so the list is
    // built again for the signed-in user. The lazy instance is used if nothing sits in the
    // container.
    val listFragment = supportFragmentManager.findFragmentById(R.id.container) ?: boostableAdsFragment
    supportFragmentManager.beginTransaction()
      .detach(listFragment)
      .attach(listFragment)
      .commitAllowingStateLoss()
    accountUtils.accountStatus = 1
    accountUtils.refreshHomeTab = true
    Toast.makeText(this, R.string.auth_success_toast_message, Toast.LENGTH_SHORT)
      .show()
    (supportFragmentManager.findFragmentByTag("auth_fragment") as? DialogFragment)?.dismissAllowingStateLoss()
  }

  override fun onClick(view: View?) {
    when {
      authFragment.isVisible -> authFragment.onClick(view)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.boostable_ads_activity)
    title = getString(R.string.boostable_ads_toolbar_title)
    // The fragment is added only on first creation, because after recreation the fragment manager
    // restores it and a second replace would create a duplicate; commitNow makes it present before
    // onCreate returns.
    if (savedInstanceState == null) {
      supportFragmentManager
        .beginTransaction()
        .replace(R.id.container, boostableAdsFragment)
        .commitNow()
    }
  }

  override fun onPublishAd() {
    FirebaseAnalyticsTracker.getInstance().logPublishFabEvent()
    startActivity(Intent(this, ChoosePostAdCategoryActivity::class.java))
  }

  override fun onRequestAuthentication(title: String, message: String) {
    val fragmentManager = supportFragmentManager
    authFragment = AuthenticationFragment.getInstance(title, message, "boostable_ads")
    authFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
    authFragment.showAllowingStateLoss(fragmentManager, "auth_fragment")
  }
}
