/*
 * Shows an information dialog about a paid subscription level, built from a vertical, a level name
 * and a boolean that newInstance stores as arguments and onCreate reads back. Tapping the close
 * button sends a checkout request to the shared PaidSubscriptionLevelViewModel. Tapping the
 * more-info text logs an analytics event and then opens a contact options dialog. The tail of the
 * content text links to a country-specific terms page. onStart sizes and styles the window,
 * because the dialog and its window exist only after creation.
 */
package com.norlelin.paladin.coinafrique.profile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Verticals
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.PaidSubscriptionLevelViewModel
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class ProInfoNonActiveDialog : androidx.fragment.app.DialogFragment() {

    private val accountUtils: IAccountUtils by inject()

    /**
     * Obtained through Koin from the hosting activity's scope, so it is the activity's instance
     * rather than one owned by this dialog.
     */
    private val viewModel: PaidSubscriptionLevelViewModel by sharedViewModel()

    private var vertical: Verticals? = null

    private var level: String? = null

    private var userIsPro = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
        // Arguments are missing only when the dialog is built without newInstance; vertical and
        // level then stay null and reach paymentCheckout as null.
        arguments?.let {
            level = it.getString(ARG_LEVEL)
            vertical = it.getParcelable(ARG_VERTICAL)
            userIsPro = it.getBoolean(ARG_PRO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        val contentView: View =
            inflater.inflate(R.layout.pro_info_nonactive_pro_dialog, container, false)
        contentView.findViewById<TextView>(R.id.more_info).apply {
            setOnClickListener {
                FirebaseAnalyticsTracker.getInstance()
                    .trackContactSalesTeamForProSubscription(accountUtils.userId)
                ProSubscriptionContactOptionsDialog.newInstance().apply {
                    isCancelable = true
                    this.showAllowingStateLoss(this@ProInfoNonActiveDialog.activity?.supportFragmentManager, ProSubscriptionContactOptionsDialog.TAG)
                }
            }
        }
        contentView.findViewById<TextView>(R.id.close_btn).apply {
            setOnClickListener {
                // Despite the button's id, a tap starts checkout with the stored vertical and
                // level before the dialog closes.
                viewModel.paymentCheckout(vertical, level)
                dismiss()
            }
        }
        SpannableString(contentView.findViewById<TextView>(R.id.view_content_text).text).let {
            // Last 9 characters of the text open the country's terms page
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                // Replaces the country_code token in the base address with the account's country
                // code name and appends the terms path, then closes the dialog even when no
                // activity is attached.
                override fun onClick(view: View) {
                    activity?.let { activity ->
                        activity.openUrl("https://country_code.marketplace.example".replace(
                                "country_code",
                                accountUtils.countryCodeName
                            ) + "/tc")
                    }
                    dismiss()
                }
            }

            contentView.findViewById<TextView>(R.id.view_content_text).movementMethod =
                LinkMovementMethod.getInstance()
                // The span runs from length minus nine to length, so a 40-character text gets 31
                // to 40; the text must have at least nine characters, and the LinkMovementMethod
                // set above is what makes the span respond to taps.
                it.setSpan(
                    clickableSpan, (contentView.findViewById<TextView>(R.id.view_content_text).text
                        ?: "").length - 9, (contentView.findViewById<TextView>(R.id.view_content_text).text ?: "").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            (contentView.findViewById<TextView>(R.id.view_content_text)).text = it
        }

        return contentView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.let {
            // Sets the window width to 95 percent of the screen width, so 1080 px becomes 1026 px;
            // the changed attributes are written back so the window applies them.
            it.width = (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt();
            this.dialog?.window?.setAttributes(it);
        }
        // Removes the default window background so that only the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    companion object {
        val ARG_VERTICAL = "ARG_VERTICAL"
        val ARG_LEVEL = "ARG_LEVEL"
        val ARG_PRO = "ARG_PRO"

        @JvmStatic
        fun newInstance(selectedVertical: Verticals?, selectedLevelName: String?, userIsPro: Boolean = false): ProInfoNonActiveDialog =
            ProInfoNonActiveDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_VERTICAL, selectedVertical)
                    putString(ARG_LEVEL, selectedLevelName)
                    putBoolean(ARG_PRO, userIsPro)
                }
            }
    }


}
