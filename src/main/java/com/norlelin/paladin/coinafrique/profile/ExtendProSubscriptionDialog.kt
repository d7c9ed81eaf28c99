/*
 * Shows a frameless dialog that tells a PRO subscriber when their subscription runs out and offers
 * to extend it now or later. The account object is resolved lazily from the Koin root scope. Once
 * the view exists, the fragment reads the account's expiry timestamp and remaining time and builds
 * an expiry sentence with a coloured, bold ending. onStart sizes the window to 95% of the screen
 * width and gives it a transparent background. Both buttons only forward to a Listener set through
 * setListener, and the extend button also records an analytics event first.
 */
package com.norlelin.paladin.coinafrique.profile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.norlelin.paladin.coinafrique.utils.TimeUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils

import org.koin.android.ext.android.getKoin

import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import org.koin.core.rootScope

class ExtendProSubscriptionDialog : DialogFragment() {

    /**
     * Resolved on first use, which happens in onViewCreated, so the Koin root scope must hold an
     * IAccountUtils binding by then.
     */
    private val account: IAccountUtils by lazy {
        getKoin().rootScope.get(IAccountUtils::class)
    }

    /**
     * Not kept in arguments or saved state, so after the fragment is recreated it stays null until
     * setListener is called again, and both taps then do nothing.
     */
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the style must be set before the dialog is created;
        // STYLE_NO_FRAME drops the default frame and the custom theme supplies the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.extend_pro_subscription_view, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The attributes are read, widened and written back so the window picks up the new width;
        // for example, a 1080 px wide screen gives a 1026 px dialog.
        val params = dialog?.window?.attributes
        if (params != null) {
            val screenWidth = UIUtils.getDeviceMetrics(context).widthPixels
            val dialogWindowWidth = (screenWidth * 0.95).toInt()
            params.width = dialogWindowWidth
        }
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val expTime = account.timeRemainingForSubscription()
        val proExpirationDate = TimeUtils.parseTimestamp(account.proSubscriptionExpDate)
        val boldFont =
            ResourcesCompat.getFont(CoinAfriqueApplication.instance.context, R.font.montserrat_bold)
        val hours = TimeUnit.MILLISECONDS.toHours(expTime)

        // A timestamp that fails to parse is reported to Crashlytics, and the message then falls
        // through to the days-remaining branch.
        if (proExpirationDate == null) {
            CrashlyticsEvent.logEvent("proSubscriptionExpDate: ${account.proSubscriptionExpDate ?: "null"}, userId: ${account.userId}")
        }

        val extendSubscriptionExpiresLabel = requireView().findViewById<TextView>(R.id.label_expiration_timestamp)
        val subText = SpannableStringBuilder()
        // Branches are checked in order: expiring today, then tomorrow, then a count of days; the
        // first two need a parsed date.
        when {
            proExpirationDate != null && DateUtils.isToday(proExpirationDate.time) -> {
                subText.append("Votre abonnement expire aujourd’hui, à")
                subText.append(" ")
                val blueColor = ResourcesCompat.getColor(resources, R.color.colorAccent, null)
                val colorSpan = ForegroundColorSpan(blueColor)
                val start = subText.length
                subText.append(
                    TextFormaterUtils.typeface(
                        boldFont,
                        TimeUtils.getExpiredFormattedTimeFromTimeStamp(account.proSubscriptionExpDate)
                    )
                )
                // The span starts where the time text begins, so only the time is coloured and the
                // lead-in sentence keeps the default colour.
                subText.setSpan(colorSpan, start, subText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            proExpirationDate != null && TimeUtils.isTomorrow(proExpirationDate) -> {
                subText.append("Votre abonnement PRO expire demain à")
                subText.append(" ")
                val blueColor = ResourcesCompat.getColor(resources, R.color.colorAccent, null)
                val colorSpan = ForegroundColorSpan(blueColor)
                val start = subText.length
                subText.append(
                    TextFormaterUtils.typeface(
                        boldFont,
                        TimeUtils.getExpiredFormattedTimeFromTimeStamp(account.proSubscriptionExpDate)
                    )
                )
                subText.setSpan(colorSpan, start, subText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            else -> {
                // Hours were already truncated, and the day count is rounded up: 50 hours gives
                // 2.083 and shows "3 jours", while under one hour gives 0 and shows "0 jours".
                val daysRemaining = (hours.toDouble()) / 24
                subText.append("Votre abonnement expire dans moins de")
                subText.append(" ")

                val blueColor = ResourcesCompat.getColor(resources, R.color.colorAccent, null)
                val colorSpan = ForegroundColorSpan(blueColor)
                val start = subText.length
                subText.append(
                    TextFormaterUtils.typeface(boldFont, "${ceil(daysRemaining).toInt()} jours")
                )
                subText.setSpan(colorSpan, start, subText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // Copying into an immutable SpannedString means later changes to the builder cannot alter
        // the displayed text.
        extendSubscriptionExpiresLabel.text = SpannedString(subText)

        val subscribeLaterLabelID = R.id.subscribe_later_label
        val subscribeLaterTextView = requireView().findViewById<TextView>(subscribeLaterLabelID)

        val subscribeLaterText = SpannableStringBuilder()
        val blueColor =
            ResourcesCompat.getColor(resources, R.color.boost_offer_desc_blue, null)
        val colorSpan = ForegroundColorSpan(blueColor)
        val start = subscribeLaterText.length
        subscribeLaterText.append("Plus tard")
        // The underline and the colour both cover the whole "Plus tard" range.
        subscribeLaterText.setSpan(UnderlineSpan(), start, subscribeLaterText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        subscribeLaterText.setSpan(colorSpan, start, subscribeLaterText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        subscribeLaterTextView.text = SpannedString(subscribeLaterText)


        val extendSubscriptionWordingButton = requireView().findViewById<TextView>(R.id.extend_subscription_btn)
        // The analytics event is sent before the listener is notified, even when no listener is
        // set.
        extendSubscriptionWordingButton.setOnClickListener {
            val userId = account.userId
            FirebaseAnalyticsTracker.getInstance().trackExtendActiveProSubscription(userId)
            listener?.onExtendSubscription()
        }

        // Looks up the same view that subscribeLaterTextView already holds.
        val subscribeLaterLabel = requireView().findViewById<TextView>(subscribeLaterLabelID)
        subscribeLaterLabel.setOnClickListener {
            listener?.onCloseDialog()
        }
    }

    /**
     * The dialog never dismisses itself on either tap, so the listener is what reacts to both
     * buttons; set it after newInstance.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(): ExtendProSubscriptionDialog {
            return ExtendProSubscriptionDialog()
        }
    }

    interface Listener {
        fun onExtendSubscription()
        fun onCloseDialog()
    }
}
