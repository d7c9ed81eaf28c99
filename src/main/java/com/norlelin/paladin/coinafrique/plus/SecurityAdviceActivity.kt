/*
 * Shows the security advice screen and counts how often it has been opened through the account
 * utilities. Until the stored count reaches 3, the opt-out checkbox stays hidden and the
 * incremented count is passed back. From then on, the checkbox shows the current show-advice
 * preference and writes each change back. The OK view only finishes the activity.
 */
package com.norlelin.paladin.coinafrique.plus

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R

class SecurityAdviceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_advice)
        setTitle(R.string.str_securAdvice_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.id_sec_ads_oknutton).setOnClickListener { v -> onCloseClicked(v)}
        // With a stored count of 2, the else branch passes 3 and hides the box, so the next
        // opening takes this branch.
        if(viewModel.mAccountUtils.securityAdviceShown >= 3) {
            findViewById<CheckBox>(R.id.id_sec_ads_radionutton).visibility = View.VISIBLE
            findViewById<CheckBox>(R.id.id_sec_ads_radionutton).isChecked = viewModel.mAccountUtils.isShowSecurityAdvice
            // The listener is attached after isChecked is set, so loading the saved value does not
            // write it back through onShowAdviceToggled.
            findViewById<CheckBox>(R.id.id_sec_ads_radionutton).setOnCheckedChangeListener { button, bool ->
                onShowAdviceToggled(button, bool)
            }
        } else {
            viewModel.mAccountUtils.securityAdviceShownNumber(viewModel.mAccountUtils.securityAdviceShown+1)
            findViewById<CheckBox>(R.id.id_sec_ads_radionutton).visibility = View.GONE
        }
    }

    override fun getNotificationReceiver(): BroadcastReceiver? = null

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onShowAdviceToggled(button: CompoundButton, isChecked: Boolean) {
        viewModel.mAccountUtils.isShowSecurityAdvice = isChecked
    }
}
