/*
 * Error dialog for a failed ad post, driven by an integer code that newInstance stores in its
 * arguments. onViewCreated reads the code and decides what the bottom button does. Codes below 500
 * and the unknown code -1 make it a Fermer button that dismisses the dialog. Codes of 500 and
 * above keep it as a retry that calls Listener.retryAdPosting. The host must call setListener, or
 * both listener callbacks do nothing.
 */
package com.norlelin.paladin.coinafrique.postad

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.utils.UIUtils

class AdPostingError: DialogFragment() {

    private var listener: Listener? = null

    interface Listener {
        fun OnCloseDialog()
        fun retryAdPosting()
    }

    /**
     * This only notifies the listener; the dialog does not dismiss itself here.
     */
    private fun onCloseDialogClicked(view: View) {
        listener?.OnCloseDialog()
    }

    private fun onDismissClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onRetryClicked(view: View) {
        listener?.retryAdPosting()
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ad_posting_failed_view, container, false)
    }


    override fun onStart() {
        super.onStart()
        // Sets the window to 95% of the screen width; for example, 1080 px gives 1026. This runs
        // in onStart, once the dialog and its window exist.
        val lp = dialog?.window?.attributes.also {
            it?.width = (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt()
        }

        dialog?.window?.attributes = lp
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing code falls back to -1, which is treated as unknown. error is null only when
        // there are no arguments at all, and then the whole block below is skipped.
        val error = arguments?.getInt(ARG_ERROR_CODE, -1)
        view.findViewById<ImageView>(R.id.close_error_view).setOnClickListener { onCloseDialogClicked(it) }
        view.findViewById<TextView>(R.id.error_message)?.also {
            // The guide text is built for every code as one bold span from offset 0 over both
            // lines, but only a 413 makes it visible below.
            val b = SpannableStringBuilder()
            val highlightWrapperSpan = StyleSpan(Typeface.BOLD)
            val start = b.length
            b.appendLine("Assurez-vous que vos photos ne soient pas trop grandes")
            b.appendLine("La taille maximale est de 1Mo.")
            b.setSpan(highlightWrapperSpan, start, b.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            it.text = SpannedString(b)
        }

        error?.also {
            // Update error code
            view.findViewById<TextView>(R.id.error_code)?.also { view ->
                view.text = if (error > -1) "Erreur: $error !" else "Erreur inconnue !"
            }

            // Examples: 413 shows the guide and a Fermer dismiss button, 404 gives the same button
            // without the guide, 503 keeps the retry button, and -1 gives a Fermer cancel button.
            if (error > -1) {
                if (error < 500) {

                    if (error == 413) {
                        // Show error guide message
                        view.findViewById<TextView>(R.id.error_message).visibility = View.VISIBLE
                    }

                    // show button to close the action
                    view.findViewById<TextView>(R.id.retryPost).apply {
                        text = "Fermer"
                        setOnClickListener { onDismissClicked(it) }
                    }
                } else {
                    view.findViewById<TextView>(R.id.retryPost).setOnClickListener { onRetryClicked(it) }
                }
            } else {
                view.findViewById<TextView>(R.id.retryPost).apply {
                    text = "Fermer"
                    setOnClickListener { onCancelClicked(it) }
                }
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {
        val ARG_ERROR_CODE = "error_code"
        fun newInstance(error: Int): AdPostingError = AdPostingError().apply {
            arguments = Bundle().apply {
                putInt(ARG_ERROR_CODE, error)
            }
        }
    }
}
