/*
 * Shows the duplicate_number_error_dialog layout as a frameless dialog at 90% of screen width on a
 * transparent background. Instances come from getInstance, and onViewCreated wires the close
 * button to dismiss and the contact button to the listener given to setListener. The listener
 * lives only in a field, so a recreated dialog has none until setListener is called again.
 */
package com.norlelin.paladin.coinafrique.infobip.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.utils.UIUtils

class DuplicateNumberErrorDialog : DialogFragment() {

    private fun onCloseClick(view: View) {
        // Allows dismissing even after the host's state has been saved.
        dismissAllowingStateLoss()
    }

    private fun onContactClick(view: View) {
        // Leaves the dialog open, and does nothing when no listener is set.
        listener?.onPositiveButtonCLick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.duplicate_number_error_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        // For example, a 1080-pixel-wide screen gives 972 pixels, and toInt truncates any
        // fraction.
        params?.width = (UIUtils.getDeviceMetrics(context).widthPixels * .9).toInt()
        dialog?.window?.attributes = params
        // Transparent so only the layout's own backgrounds show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.close_dialog).setOnClickListener(::onCloseClick)
        requireView().findViewById<TextView>(R.id.contact_us_by_mail).setOnClickListener(::onContactClick)
    }

    private var listener : DialogListener? = null
    fun setListener(listener: DialogListener) { this.listener = listener }

    companion object {

        fun getInstance(): DuplicateNumberErrorDialog {
            val dialog = DuplicateNumberErrorDialog()
            dialog.arguments = Bundle()
            return dialog
        }
    }

    interface DialogListener {
        fun onPositiveButtonCLick()
    }
}
