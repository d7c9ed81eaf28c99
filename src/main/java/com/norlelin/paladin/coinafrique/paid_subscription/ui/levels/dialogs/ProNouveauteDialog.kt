/*
 * Shows a frameless dialog to a pro user, with a contact link, a close button and a terms link
 * over the tail of the body text. The contact link logs an analytics event and opens the contact
 * options sheet. The dialog keeps no state: newInstance sets an empty arguments bundle. Its only
 * dependency is account utilities, resolved lazily for the user id and country code. Layout and
 * click wiring happen in onCreateView, and window sizing happens in onStart, once the dialog
 * window exists.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.dialogs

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
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.profile.ProSubscriptionContactOptionsDialog
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import org.koin.android.ext.android.getKoin
import org.koin.core.rootScope

class ProNouveauteDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ProNouveauteDialog().apply {
            arguments = Bundle()
        }
    }

    /**
     * Looked up in the Koin root scope the first time a click handler or the terms link needs it.
     */
    private val accountUtilsLazy: Lazy<IAccountUtils> = lazy {
        getKoin().rootScope.get<IAccountUtils>()
    }

    private val accountUtils: IAccountUtils
        get() = accountUtilsLazy.value

    /**
     * Records the user id before showing the sheet on the activity's fragment manager, which is
     * null if this dialog has been detached.
     */
    private fun onContactClick(view: View) {
        FirebaseAnalyticsTracker.getInstance()
            .trackContactSalesTeamForProSubscription(accountUtils.userId)

        val contactSheetDialog = ProSubscriptionContactOptionsDialog.newInstance()
        contactSheetDialog.isCancelable = true
        contactSheetDialog.showAllowingStateLoss(
            activity?.supportFragmentManager,
            ProSubscriptionContactOptionsDialog.TAG
        )
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onCreateView inflates vector resources; it affects the whole process, not
        // just this dialog.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Must be called before the dialog is created, which happens after onCreate returns.
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.nouvete_offre_pro_dialog, container, false)

        val contactTextView = view.findViewById<TextView>(R.id.contact_us)
        contactTextView.setOnClickListener { onContactClick(it) }

        val closeButtonTextView = view.findViewById<TextView>(R.id.close)
        closeButtonTextView.setOnClickListener { onCloseClick(it) }

        val textView = view.findViewById<TextView>(R.id.view_content_text)

        // The last 9 characters of the text link to the terms page of the user's country
        val spannableString = SpannableString(textView?.text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    val cguUrl = "https://country_code.classifieds.example"
                        .replace("country_code", accountUtils.countryCodeName) + "/tc"
                    it.openUrl(cguUrl)
                }
                dismiss()
            }
        }

        textView?.apply {
            // Needed so touches on the span reach onClick; a plain TextView ignores ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            // The span covers the final 9 indexes, for example 11 to 20 for a 20-character text.
            // Fewer than 9 characters makes the start negative, which setSpan rejects.
            spannableString.setSpan(
                clickableSpan,
                text.length - 9,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The span is set on a copy, so the copy has to be assigned back for it to show.
            text = spannableString
        }

        return view
    }

    override fun onStart() {
        super.onStart()

        // Takes 95% of the device width, for example 684 px on a 720 px screen.
        dialog?.window?.attributes?.width = (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt()
        // Writing the attributes back is what makes the window apply the new width.
        dialog?.window?.attributes = dialog?.window?.attributes
        // The transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
