/*
 * Shows a frameless dialog offering a paid level to a non-pro user, with three actions. A contact
 * link logs an analytics event and opens the contact options sheet. A button asks the view model
 * shared with the host activity to start checkout, then closes the dialog. A link over the tail of
 * the body text opens the country's terms page. newInstance stores the vertical, level name and
 * pro flag in the arguments bundle, onCreate reads them back into fields, and onCheckoutClick
 * later passes them on.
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
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Verticals
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.PaidSubscriptionLevelViewModel
import com.norlelin.paladin.coinafrique.profile.ProSubscriptionContactOptionsDialog
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.core.rootScope

class NonProNouveauteDialog : DialogFragment() {

    companion object {
        /**
         * These keys both write the arguments in newInstance and read them in onCreate, so
         * renaming one side alone silently loses that argument.
         */
        private const val argVerticalKey = "ARG_VERTICAL"
        private const val argLevelKey = "ARG_LEVEL"
        private const val argProKey = "ARG_PRO"

        val ARG_VERTICAL: String
            get() = argVerticalKey

        val ARG_LEVEL: String
            get() = argLevelKey

        val ARG_PRO: String
            get() = argProKey

        /**
         * userIsPro defaults to false; a null vertical or level name is stored as null and read
         * back as null in onCreate.
         */
        @JvmStatic
        fun newInstance(
            selectedVertical: Verticals?,
            selectedLevelName: String?,
            userIsPro: Boolean = false
        ): NonProNouveauteDialog {

            val fragment = NonProNouveauteDialog()

            val bundle = Bundle()
            bundle.putParcelable(argVerticalKey, selectedVertical)
            bundle.putString(argLevelKey, selectedLevelName)
            bundle.putBoolean(argProKey, userIsPro)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Resolved from the Koin root scope only on first use, which happens in the click handlers,
     * not at construction.
     */
    private val accountUtilsLazy: Lazy<IAccountUtils> = lazy {
        getKoin().rootScope.get<IAccountUtils>()
    }

    private val accountUtils: IAccountUtils
        get() = accountUtilsLazy.value

    // Shared with the hosting activity
    private val viewModelLazy: Lazy<PaidSubscriptionLevelViewModel> = lazy {
        // Resolved on first access, which happens in onCheckoutClick, so the fragment must be
        // attached to its activity by then.
        getSharedViewModel<PaidSubscriptionLevelViewModel>()
    }

    private val viewModel: PaidSubscriptionLevelViewModel
        get() = viewModelLazy.value

    private var selectedLevelName: String? = null
    private var userIsPro: Boolean = false

    private var selectedVertical: Verticals? = null

    /**
     * The user id is logged before the sheet opens. The sheet goes on the activity's fragment
     * manager, which is null once this dialog is detached.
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

    /**
     * Passes the values onCreate read from the arguments, either of which may be null. Dismisses
     * right after the request, whatever the view model does next.
     */
    private fun onCheckoutClick(view: View) {
        viewModel.paymentCheckout(
            selectedVertical,
            selectedLevelName
        )

        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a process-wide switch, set here so it is already on when onCreateView inflates
        // the layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // setStyle must run before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)

        if (arguments != null) {
            selectedLevelName = arguments?.getString(argLevelKey)
            selectedVertical = arguments?.getParcelable(argVerticalKey)
            // getBoolean yields false for a missing key. The !! only unwraps the safe call, since
            // arguments was checked non-null just above.
            userIsPro = arguments?.getBoolean(argProKey)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.nouvete_offre_non_pro_dialog,
            container, false)

        val contactTextView = view.findViewById<TextView>(R.id.more_info)
        contactTextView.setOnClickListener {contactClick ->
            onContactClick(contactClick)
        }

        val closeButtonTextView = view.findViewById<TextView>(R.id.close_btn)
        // Tapping the close_btn view starts checkout through onCheckoutClick rather than only
        // dismissing.
        closeButtonTextView.setOnClickListener {closeButtonClick ->
            onCheckoutClick(closeButtonClick)
        }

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
            // Without LinkMovementMethod the TextView does not route touches to
            // ClickableSpan.onClick.
            movementMethod = LinkMovementMethod.getInstance()
            // For a 40-character text the span covers indexes 31 to 40. A text shorter than 9
            // characters gives a negative start, which setSpan rejects.
            spannableString.setSpan(
                clickableSpan,
                text.length - 9,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannableString
        }

        return view
    }

    override fun onStart() {
        super.onStart()

        // On a screen 1080 px wide this sets the width to 1026 px.
        dialog?.window?.attributes?.width =
            (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt()

        // Reassigning the same attributes object makes the window apply the width changed in place
        // above.
        dialog?.window?.attributes = dialog?.window?.attributes
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
