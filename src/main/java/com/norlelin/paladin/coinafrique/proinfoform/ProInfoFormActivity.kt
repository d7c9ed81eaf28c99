/*
 * Hosts the pro info form. On first creation it places ProInfoFormFragment in the container,
 * passing the after-purchase flag from the launching intent.
 */
package com.norlelin.paladin.coinafrique.proinfoform

import android.content.BroadcastReceiver
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R

class ProInfoFormActivity : BaseActivity(){

    private var currentFragment: Fragment? = null


    /**
     * Back pops one fragment back stack entry if there is any, and otherwise falls through to the
     * default behaviour.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {  super.onBackPressed()}
    }
    companion object{
        const val PRO_INFO_MODIFIED:Int = 3001
        const val IS_AFTER_PURCHASE_ARG = "IS_AFTER_PURCHASE_ARG"

    }
    /**
     * This screen supplies no notification receiver to BaseActivity.
     */
    override fun getNotificationReceiver(): BroadcastReceiver? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_info_form)
        // The form is built on first creation only; a restored fragment keeps what was typed.
        if (savedInstanceState == null) {
        val transaction = supportFragmentManager.beginTransaction()
        // The flag is false when the intent lacks the extra.
        val isAfterPurchase = intent.getBooleanExtra(IS_AFTER_PURCHASE_ARG, false)
        currentFragment = ProInfoFormFragment.newInstance(isAfterPurchase)
        // Because replace is not added to the back stack, back from the form itself ends the
        // activity.
        transaction.replace(R.id.container, currentFragment!!, "info_pro").commit()
        }
    }
}
