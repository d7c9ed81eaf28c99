/*
 * Confirmation dialog saying the user has already used this month's free ads, offering to buy a
 * credit pack. The quota given to newInstance is stored in the arguments. onViewCreated reads it
 * back to build singular or plural wording, with the count phrase in bold yellow. Confirming
 * dismisses the dialog and then calls Listener.onLaunchPackPurchase on whatever listener
 * setListener provided.
 */
package com.norlelin.paladin.coinafrique.postad

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.bold
import com.norlelin.paladin.coinafrique.utils.UIUtils

class ConfirmCreditPackPurchaseDialog: DialogFragment() {

    private var listener: Listener? = null

    interface Listener {
        fun onLaunchPackPurchase()
    }

    companion object {
        const val ARG_MAX_QUOTA = "arg_max_quota"
        fun newInstance(maQuota: Int): ConfirmCreditPackPurchaseDialog = ConfirmCreditPackPurchaseDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_MAX_QUOTA, maQuota)
            }
        }
    }

    /**
     * The dismissal is started before the listener is notified, so the dialog is already going
     * away when the purchase is launched.
     */
    private fun onConfirmClicked(view: View) {
        dismissAllowingStateLoss()
        listener?.onLaunchPackPurchase()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a process-wide AppCompat flag that lets vector drawables load from resources on
        // older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.confirm_buy_pack_view, container, false)

    override fun onStart() {
        super.onStart()
        val lp = dialog?.window?.attributes.also {
            it?.width = (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt()
        }

        dialog?.window?.attributes = lp
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when the key is missing, so maxQuota is null only when there are no
        // arguments.
        var maxQuota: Int? = arguments?.getInt(ARG_MAX_QUOTA)
        requireView().findViewById<TextView>(R.id.free_quota_desc_label).also { label ->
            val b = SpannableStringBuilder()
            b.append("Vous avez déjà profité de")
            // Only a quota of exactly 1 uses the singular wording. A quota of 1 gives "de ", a
            // newline, and "votre annonce gratuite ce mois.", while 3 gives "de vos", a newline,
            // and "3 annonces gratuites ce mois."
            b.append(if (maxQuota != null && maxQuota == 1) " " else " vos")
            b.appendLine()
            val textColor: Int = ResourcesCompat.getColor(resources, R.color.paid_catalogue_yellow, null)
            val fcpan = ForegroundColorSpan(textColor)
            val start = b.length
            b.append((if (maxQuota != null && maxQuota == 1) "votre annonce" else "$maxQuota annonces").bold())
            // The yellow span runs from start to the current end, so it colors only the count
            // phrase and not the text appended after it.
            b.setSpan(fcpan, start, b.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            b.append(" ")
            b.append(if (maxQuota != null && maxQuota == 1) "gratuite ce mois." else "gratuites ce mois.")
            label.text = SpannedString(b)
        }
        view.findViewById<TextView>(R.id.confirm_purchase_pack_dialog_btn).setOnClickListener { onConfirmClicked(it) }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
