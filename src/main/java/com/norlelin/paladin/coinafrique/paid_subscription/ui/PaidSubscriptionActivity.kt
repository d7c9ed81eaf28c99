package com.norlelin.paladin.coinafrique.paid_subscription.ui

import android.content.BroadcastReceiver
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Verticals
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.PaidSubscriptionLevelFragment
import com.norlelin.paladin.coinafrique.paid_subscription.ui.verticals.PaidSubscriptionCatalogFragment

/**
 * Hosts the paid subscription screens: the catalogue of verticals, and the levels of one vertical.
 * With a LEVEL_ARG extra it opens straight on that vertical's levels, otherwise on the catalogue.
 * Back from the levels always lands on the catalogue.
 */
class PaidSubscriptionActivity : BaseActivity(), AuthFragmentCallback {

    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.paidSubscriptionContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(R.layout.activity_paid_subscription)

        // After a recreation the fragment manager restores the shown fragment and its back stack.
        if (savedInstanceState != null) return

        val level = intent.getStringExtra(LEVEL_ARG)
        if (level.isNullOrEmpty()) {
            showFragment(PaidSubscriptionCatalogFragment.newInstance())
        } else {
            // The levels fragment looks the vertical up by name in the catalogue.
            showFragment(PaidSubscriptionLevelFragment.newInstance(
                null, intent.getBooleanExtra(ISPRO_ARG, false), level))
        }
    }

    /**
     * Shows the catalogue and drops any levels kept on the back stack.
     */
    fun goToCatalog() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showFragment(PaidSubscriptionCatalogFragment.newInstance())
    }

    /**
     * Shows the levels of the vertical picked in the catalogue. Back returns to the catalogue.
     */
    fun goToLevelsFragment(vertical: Verticals, isProVerified: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.paidSubscriptionContainer, PaidSubscriptionLevelFragment.newInstance(vertical, isProVerified, null))
            .addToBackStack(null)
            .commit()
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.paidSubscriptionContainer, fragment)
            .commit()
    }

    override fun onBackPressed() {
        when {
            supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
            // Levels opened from the intent have no catalogue below them, so it is shown instead.
            currentFragment is PaidSubscriptionLevelFragment -> goToCatalog()
            else -> super.onBackPressed()
        }
    }

    override fun getNotificationReceiver(): BroadcastReceiver? = null

    // The authentication dialog opened by the levels fragment reports to this activity; the
    // result is handed on to the shown fragment.
    override fun onAuthSuccessful(user: UserAccessor?) {
        (currentFragment as? AuthFragmentCallback)?.onAuthSuccessful(user)
    }

    override fun onAuthDismiss() {
        (currentFragment as? AuthFragmentCallback)?.onAuthDismiss()
    }

    companion object {
        val ISPRO_ARG = "ISPRO_ARG"
        val LEVEL_ARG = "LEVEL_ARG"
    }
}
