/*
 * Shows a dialog that lists ways to reach the sales team about a pro subscription: a web link, a
 * phone call and a chat. Each option is shown only when its remote-config string is non-empty.
 * onCreate sets a frameless style, onCreateView inflates the layout, and onActivityCreated reads
 * the three config strings, sets the containers' visibility, styles the "later" link and wires the
 * click handlers. onStart then sizes the window. Each contact click logs an analytics event with
 * the user id and an option label before it acts.
 */
package com.norlelin.paladin.coinafrique.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SocialUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject

class ProSubscriptionContactOptionsDialog: DialogFragment() {

    /**
     * Injected lazily by Koin; it supplies the phone prefix and the user id used in analytics
     * events.
     */
    private val accountUtils: IAccountUtils by inject()

    companion object {
        val TAG: String = ProSubscriptionContactOptionsDialog::class.java.canonicalName

        @JvmStatic
        fun newInstance(): ProSubscriptionContactOptionsDialog {
            val fragment = ProSubscriptionContactOptionsDialog()
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }

    }

    /**
     * Numbers already starting with "+" pass through unchanged; otherwise the account's phoneCode
     * is prepended, e.g. "771234567" with a phoneCode of "+221" gives "+221771234567".
     */
    private fun addCountryCodeToPhone(phone: String): String {
        return if (!phone.startsWith("+")) {
            return accountUtils.phoneCode +  phone
        } else phone
    }

    /**
     * Reached only when the device cannot dial. A toast is shown when there is no contact and the
     * fragment is attached; otherwise the number appears in an indefinite snackbar.
     */
    private fun processPhoneNotAvailable(salesContact: String?) {
        if (salesContact.isNullOrEmpty() && isAdded) {
            Toast.makeText(activity, getString(R.string.no_sim_card_available), Toast.LENGTH_SHORT).show()
        } else {
            val view = view
            // view is null before onCreateView or after the view is destroyed, in which case no
            // snackbar is shown.
            if(view !=null) {
                Snackbar.make(view, "Contact : $salesContact", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Copier") {
                            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            var clip: ClipData? = clipboard.primaryClip
                            // The clipboard gets the number with its country prefix, while the
                            // snackbar shows it as configured.
                            clip = ClipData.newPlainText("contact", if(salesContact != null) addCountryCodeToPhone(salesContact) else null)
                            clipboard.setPrimaryClip(clip)
                        }
                        .show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If remoteConfig is null, all three values are null and the no-contact branch below is
        // taken.
        val salesTeamHubspotAppUrl = CoinAfriqueApplication.instance.remoteConfig?.getString("sales_team_hubspot_app")
        val salesTeamPhone = CoinAfriqueApplication.instance.remoteConfig?.getString("sales_team_contact")
        val salesTeamMessengerId = CoinAfriqueApplication.instance.remoteConfig?.getString("sales_team_messenger")

        // With no option configured, only the explanatory text stays visible.
        if(salesTeamHubspotAppUrl.isNullOrEmpty() && salesTeamPhone.isNullOrEmpty() && salesTeamMessengerId.isNullOrEmpty()) {
            view!!.findViewById<TextView>(R.id.no_contact_options).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.hubspot_container).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.direct_phone_call_container).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.facebook_messenger_container).visibility = View.GONE
        } else {
            // These checks only switch containers on; a container whose value is empty keeps
            // whatever visibility the layout gives it.
            if(!salesTeamHubspotAppUrl.isNullOrEmpty()) {
                view!!.findViewById<LinearLayout>(R.id.hubspot_container).visibility = View.VISIBLE
            }

            if(!salesTeamPhone.isNullOrEmpty()) {
                view!!.findViewById<LinearLayout>(R.id.direct_phone_call_container).visibility = View.VISIBLE
            }

            if(!salesTeamMessengerId.isNullOrEmpty()) {
                view!!.findViewById<LinearLayout>(R.id.facebook_messenger_container).visibility = View.VISIBLE
            }
        }

        val later = view!!.findViewById<TextView>(R.id.subscribe_later)

        // The builder is empty, so start is 0 and both spans cover the whole "later" string,
        // making it underlined and coloured.
        val laterText = SpannableStringBuilder()
        val c = ResourcesCompat.getColor(resources, R.color.boost_offer_desc_blue, null)
        val laterColor = ForegroundColorSpan(c)
        var start = laterText.length
        val underlineSpan = UnderlineSpan()
        start = laterText.length
        laterText.append(getString(R.string.str_later))
        laterText.setSpan(underlineSpan, start, laterText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        laterText.setSpan(laterColor, start - 0, laterText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        later.text = SpannedString(laterText)

        // dismissAllowingStateLoss avoids the exception that dismiss() throws if the click lands
        // after the state has been saved.
        view!!.findViewById<TextView>(R.id.subscribe_later).setOnClickListener {
            dismissAllowingStateLoss()
        }

        view!!.findViewById<LinearLayout>(R.id.direct_phone_call_container).setOnClickListener {
            FirebaseAnalyticsTracker.getInstance().trackContactSalesTeamOptionForProSubscription(accountUtils.userId, "call")

            // ACTION_DIAL only pre-fills the dialer and needs no call permission; without
            // telephony the number is offered for copying instead.
            if(UIUtils.isTelephonyEnabled(activity)) {
                if (salesTeamPhone.isNullOrEmpty() && isAdded) {
                    Toast.makeText(activity, getString(R.string.no_sim_card_available), Toast.LENGTH_SHORT).show()
                } else {
                    val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$salesTeamPhone"))
                    startActivity(callIntent)
                }
            } else {
                processPhoneNotAvailable(salesTeamPhone)
            }


        }


        view!!.findViewById<LinearLayout>(R.id.hubspot_container).setOnClickListener {
            FirebaseAnalyticsTracker.getInstance().trackContactSalesTeamOptionForProSubscription(accountUtils.userId, "receive_call")
            // The non-empty check happened when setting visibility; here only null is guarded
            // before opening the URL.
            if (salesTeamHubspotAppUrl != null) {
                activity?.openUrl(salesTeamHubspotAppUrl)
            }
        }

        view!!.findViewById<LinearLayout>(R.id.facebook_messenger_container).setOnClickListener {
            FirebaseAnalyticsTracker.getInstance().trackContactSalesTeamOptionForProSubscription(accountUtils.userId, "chat")
            SocialUtils.openProMessengerApp(activity, salesTeamMessengerId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the inflated layout load vector drawables from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // No frame is drawn; the look comes from BoostDialogTheme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pro_subscription_contact_options_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            val params = window.attributes
            // The width is set in onStart because the dialog window exists by then; a 1080 px wide
            // screen gives 1026 px.
            params?.width = (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt()
            window.attributes = params
        }

        // A transparent window background lets only the layout's own background show around the
        // content.
        dialog?.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT))
    }
}
