/*
 * Shows a dialog that, once its view exists, asks the view model to generate a payment link and
 * shows a description formatted with the account phone number. Results come back through the view
 * model's LiveData, which is observed on the view lifecycle before the first request is sent; an
 * error shows a toast. A retry link resends the request and then blocks itself for 60 seconds
 * while a CountDownTimer rewrites the countdown text each second. The timer is cancelled when the
 * view is destroyed. A second button tries to open the default SMS app and closes the dialog.
 */
package com.norlelin.paladin.coinafrique.linkpayment.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.text.buildSpannedString
import androidx.core.text.underline
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.apimodel.LinkPaymentResponse
import com.norlelin.paladin.coinafrique.linkpayment.LinkPaymentViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlinx.android.synthetic.main.dialog_link_payment_result.view.*
import org.koin.android.ext.android.inject

class LinkPaymentResultDialogFragment : DialogFragment() {

    private val accountUtils: IAccountUtils by inject()
    private val viewModel: LinkPaymentViewModel by inject()

    /**
     * Set only through newInstance and passed unchanged to every generate request.
     */
    private var isProAccountPurchase = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature is requested before the dialog gets its content.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_link_payment_result, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume, after the dialog window exists, so the dialog spans the full
        // width and its height follows the content.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setGravity(Gravity.CENTER_HORIZONTAL)
        dialog?.setCancelable(true)
        // A back press can cancel the dialog, but a tap outside it cannot.
        dialog?.setCanceledOnTouchOutside(false)

        // Html.fromHtml renders any markup in the formatted string resource after the phone number
        // fills its placeholder.
        requireView().description.text = Html.fromHtml(
            String.format(
                resources.getString(R.string.link_payment_result_title),
                accountUtils.phone
            )
        )

        // Fills the countdown text with the full 60 seconds before any retry has started.
        updateCountdownText(GENERATE_ONCE_PER_TIME_IN_SEC)

        requireView().retry_button.text = buildSpannedString {
            underline { append(getString(R.string.link_payment_result_retry_title)) }
        }

        // The observer is attached before the first request, so the response to that request
        // reaches it.
        observeLinkPaymentResult()

        requestLinkPayment()

        // Listeners
        requireView().retry_button.setOnClickListener {
            requestLinkPayment()
            // The request is sent at once, and the countdown then blocks further retries until it
            // finishes.
            startRetryCountdown()
        }

        requireView().open_sms_button.setOnClickListener {
            openSmsApp()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer, because its callbacks call requireView, which throws once the view is
        // gone.
        countDownTimer?.cancel()
    }

    private fun requestLinkPayment() {
        viewModel.generateLinkPayment(isProAccountPurchase)
    }

    private fun observeLinkPaymentResult() {

        // viewLifecycleOwner removes this observer when the view is destroyed. Only ERROR has a
        // visible effect, and every other state is ignored.
        viewModel.generateLinkPaymentLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                ResourceState.SUCCESS -> {
                    val linkPaymentResponse = resource.data as LinkPaymentResponse
                }
                ResourceState.ERROR -> {
                    Toast.makeText(activity, R.string.psp_failed, Toast.LENGTH_SHORT).show()
                }
                else -> {
                }
            }
        })
    }

    private fun openSmsApp() {
        val sendIntent = Intent(Intent.ACTION_MAIN)
        sendIntent.addCategory(Intent.CATEGORY_DEFAULT)
        // Matches the default SMS/MMS app; without one nothing opens.
        sendIntent.type = "vnd.android-dir/mms-sms"
        try {
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            // A missing SMS app is logged as non-fatal instead of crashing, and the click handler
            // still dismisses the dialog.
            CrashlyticsEvent.logNonFatalException(e)
        }
    }

    private var countDownTimer: CountDownTimer? = null
    private fun startRetryCountdown() {
        setRetryButtonEnabled(false)

        // The timer runs 60 000 ms with 1 000 ms ticks. A tick with 59 400 ms left shows 59,
        // because integer division truncates. onFinish puts the text back to 60 and re-enables
        // retry.
        countDownTimer = object : CountDownTimer(GENERATE_ONCE_PER_TIME_IN_SEC * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished / 1000L)
            }

            override fun onFinish() {
                updateCountdownText(GENERATE_ONCE_PER_TIME_IN_SEC)
                setRetryButtonEnabled(true)
            }
        }.start()
    }

    private fun updateCountdownText(value: Long) {
        requireView().count_down_retry?.text = String.format(
            resources.getString(R.string.link_payment_result_description),
            value
        )
    }

    private fun setRetryButtonEnabled(isEnabled: Boolean) {
        // Only clickability and text colour change, and the view itself stays enabled.
        if (isEnabled) {
            requireView().retry_button.isClickable = true
            requireView().retry_button.setTextColor(Color.BLUE)
        } else {
            requireView().retry_button.isClickable = false
            requireView().retry_button.setTextColor(Color.GRAY)
        }
    }

    companion object {

        /**
         * Sets the retry cooldown and also the value the countdown text shows while no countdown
         * is running.
         */
        const val GENERATE_ONCE_PER_TIME_IN_SEC = 60L

        fun newInstance(isProAccountPurchase: Boolean): LinkPaymentResultDialogFragment {
            return LinkPaymentResultDialogFragment().apply {
                this.isProAccountPurchase = isProAccountPurchase
            }
        }
    }
}
