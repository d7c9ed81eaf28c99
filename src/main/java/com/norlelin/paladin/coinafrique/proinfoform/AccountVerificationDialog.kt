/*
 * Shows a frameless dialog asking the user to verify a phone number. Its text embeds the phone and
 * contains one clickable link. Tapping the link opens the profile editor with the user JSON so the
 * user can change their contact. The phone, user JSON and close behaviour come from the arguments
 * bundle that newInstance builds and that onCreate reads. The close button either finishes the
 * host activity with RESULT_OK or only dismisses the dialog.
 */
package com.norlelin.paladin.coinafrique.proinfoform

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.profile.updateprofile.UpdateUserProfileActivity
import com.norlelin.paladin.coinafrique.utils.UIUtils

class AccountVerificationDialog : DialogFragment() {

    /**
     * When true, closing the dialog also finishes the host activity.
     */
    private var closeAfterClose: Boolean = false
    private var phone: String? = null
    private var jsonUser: String? = null

    private fun openPrivateProfile() {
        val intent = Intent(
            requireContext(),
            UpdateUserProfileActivity::class.java
        )
        // The user JSON is passed through unchanged; it is null when the argument was missing.
        intent.putExtra(
            "new_user",
            jsonUser
        )
        intent.putExtra(
            "go_change_contact",
            true
        )
        startActivity(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(
            true
        )
        this.setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.BoostDialogTheme
        )
        // Missing arguments leave the fields at null or false.
        arguments?.let {
            phone = it.getString(ARG_PHONE)
            jsonUser = it.getString(ARG_USER)
            closeAfterClose = it.getBoolean(ARG_CLOSE_AFTER_CLOSE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(
            R.layout.account_verification_dialog,
            container,
            false
        )
        // A null phone is shown as an empty string, so the formatted text is still produced.
        val phoneToDisplay = phone ?: ""
        val text = getString(
            R.string.afin_de_garantir_la_confiance,
            *arrayOf(phoneToDisplay)
        )
        val sb = SpannableString(text)

        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivateProfile()
            }
        }
        // The link's position in the text shifts with the length of the inserted phone number
        val startIndex = 473 + (phone?.length ?: 0)
        // The link always covers 12 characters. With a 9-character phone it runs from index 482 to
        // 494; with no phone it runs from 473 to 485. setSpan throws if the end passes the text
        // length, so the string resource must be long enough.
        val endIndex = startIndex + 12
        sb.setSpan(
            clickable,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.findViewById<TextView>(R.id.close_btn)
            .setOnClickListener {
                onCloseClick(it)
            }
        view.findViewById<TextView>(R.id.view_content_text).let {
            // Without LinkMovementMethod, taps never reach the ClickableSpan.
            it .movementMethod = LinkMovementMethod.getInstance()
            it.setText(
                sb,
                TextView.BufferType.SPANNABLE)
        }
        return view
    }

    private fun onCloseClick(view: View) {
        if (closeAfterClose) {
            activity?.let {
                // The result is set before finish so that the caller receives RESULT_OK.
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        } else {
            dismiss()
        }
    }

    override fun onStart() {

        super.onStart()
        val params = dialog?.window?.attributes
        // Sizing is done in onStart, where the dialog window exists. For example, a device 1080 px
        // wide gives 1026 px.
        params?.width = ((UIUtils.getDeviceMetrics(context).widthPixels) * 0.95).toInt()
        dialog?.window?.attributes = params
        // A transparent window background lets the frameless layout show its own shape.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            ))
    }

    companion object {

        val ARG_PHONE: String = "ARG_PHONE"
        val ARG_USER: String = "ARG_USER"
        val ARG_CLOSE_AFTER_CLOSE: String = "ARG_CLOSE_AFTER_CLOSE"

        /**
         * @param [phone] phone to be verified
         * @param [jsonUser] current user connected
         * @param [closeAfterCose] Specifies the action to be taken when close button is clicked
         */
        @JvmStatic
        fun newInstance(phone: String?, jsonUser: String, closeAfterCose: Boolean) =
            AccountVerificationDialog().apply {
                // Values are kept in arguments rather than fields so that they survive fragment
                // recreation.
                arguments = Bundle().apply {
                    putString(
                        ARG_PHONE,
                        phone
                    )
                    putString(
                        ARG_USER,
                        jsonUser
                    )
                    putBoolean(
                        ARG_CLOSE_AFTER_CLOSE,
                        closeAfterCose
                    )
                }
            }
    }
}
