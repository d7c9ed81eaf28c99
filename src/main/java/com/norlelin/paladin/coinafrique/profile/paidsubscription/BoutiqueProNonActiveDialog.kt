/*
 * A frameless dialog fragment that shows a description with the phone formatted into it. One range
 * of the text is bold, and another range can be tapped to open UpdateUserProfileActivity with the
 * serialized user. Arguments are set in newInstance and read in onCreate, which runs before
 * onCreateView formats the text. onStart then sizes the window and makes its background
 * transparent.
 */
package com.norlelin.paladin.coinafrique.profile.paidsubscription

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.profile.updateprofile.UpdateUserProfileActivity
import com.norlelin.paladin.coinafrique.utils.UIUtils

class BoutiqueProNonActiveDialog : DialogFragment() {


    /**
     * Both are filled from the arguments in onCreate and stay null when no arguments were set.
     */
    private var phone : String? = null
    private var jsonUser : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This flag is global to the app process, not only this dialog.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // STYLE_NO_FRAME removes the default dialog frame, so the layout and the given theme
        // decide how the dialog looks.
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)

        arguments?.let {
            this.phone = it.getString(ARG_PHONE)
            this.jsonUser = it.getString(ARG_USER)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view =  inflater.inflate(R.layout.boutique_non_active_dialog, container, false)
        val descrString = getString(R.string.boutique_pro_non_active_dialog_description, this.phone)

        val spanableString = SpannableString(descrString)
        val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
        // The bold range uses fixed offsets 374 to 434, so the formatted text must be at least 434
        // characters long, or setSpan throws.
        spanableString.setSpan(boldSpan, 374, 434, 0)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivateProfile()
            }
        }

        // The tappable range moves with the phone's length. For a 9-character phone it covers 509
        // to 524. A null phone adds 4, the length of "null" returned by toString on null.
        spanableString.setSpan(clickableSpan, 500 + this.phone.toString().length, 515 + this.phone.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.findViewById<TextView>(R.id.close_btn).setOnClickListener{
            dismiss()
        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
        // onClick never runs.
        view.findViewById<TextView>(R.id.view_content_text).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<TextView>(R.id.view_content_text).setText(spanableString, TextView.BufferType.SPANNABLE)

        return view

    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so sizing happens here. The width is
        // 95% of the device width, for example 1080 px gives 1026.
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.width = (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt()
        dialog?.window?.attributes = layoutParams
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * requireContext throws if the fragment is detached. The tap can only happen while the dialog
     * is shown.
     */
    private fun openPrivateProfile(){
        val intent = Intent(requireContext(), UpdateUserProfileActivity::class.java)
        intent.putExtra("new_user", jsonUser)
        intent.putExtra("go_change_contact", true)
        startActivity(intent)
    }

    companion object {

        /**
         * These keys tie newInstance's bundle to the reads in onCreate.
         */
        val ARG_PHONE = "ARG_PHONE"
        val ARG_USER = "ARG_USER"
        @JvmStatic
        fun newInstance(phone : String?, jsonUser : String) =
            BoutiqueProNonActiveDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_PHONE, phone)
                    putString(ARG_USER, jsonUser)
                }
            }
    }
}
