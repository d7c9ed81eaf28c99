/*
 * Dialog that shows security advice and, when OK is tapped, reports the pending ContactSource and
 * the check box state to a callback before dismissing itself. The host must call setListener after
 * getInstance; the callback and source are plain fields, not arguments, so after the fragment is
 * recreated both are null. In that case, or when setListener was never called, OK only dismisses.
 * A display counter kept through IAccountUtils decides whether the check box is offered.
 */
package com.norlelin.paladin.coinafrique.addetail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

import org.koin.android.ext.android.inject

class SecurityAdviceFragment : DialogFragment() {



    private var callback: SecurityAdsFragmentCallback? = null
    private var contactSource: ContactSource? = null
    private lateinit var mOk: TextView
    private lateinit var mCheckBox: CheckBox
    val mAccountUtils: IAccountUtils by inject()


    /**
     * Reads and writes the same backing field as setListener, but setting only this leaves
     * contactSource null, so OK still reports nothing.
     */
    var mCallback: SecurityAdsFragmentCallback?
        get() = callback
        set(value) { callback = value }


    /**
     * Both contactSource and callback must be non-null for the callback to fire; the dialog is
     * dismissed either way.
     */
    private fun onOkClicked(fragment: SecurityAdviceFragment ,v: View)  {
        fragment.takeIf { fragment.contactSource != null }?.let {
            fragment.takeIf { callback != null }?.let {
                contactSource?.let { contactSource ->
                    callback?.onSecurityDialogClosed(contactSource, mCheckBox.isChecked)
                }
            }
        }
        // The state-loss variant avoids the IllegalStateException a plain dismiss throws if OK is
        // tapped after the host's state was saved.
        fragment.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view= inflater.inflate(R.layout.fragment_security_advice, container,false)

        mOk = view.findViewById(R.id.id_sec_ads_oknutton)
        activity?.let { mOk.background = ContextCompat.getDrawable(it, R.drawable.rounded_corner_background_accent) }
        mCheckBox = view.findViewById(R.id.id_sec_ads_radionutton)
        // The opt-out check box only appears once the advice has been shown three times
        if (mAccountUtils.getSecurityAdviceShown() >= 3) {
            mCheckBox.visibility = View.VISIBLE
            context?.let {
                mCheckBox.typeface = ResourcesCompat.getFont(it, R.font.montserrat_regular)
            }
        } else {
            // Worked example: stored counts 0, 1 and 2 become 1, 2 and 3 with the box hidden, so
            // the box first shows on the fourth display and the count stops growing from then on.
            mAccountUtils.securityAdviceShownNumber(mAccountUtils.getSecurityAdviceShown() + 1)
            mCheckBox.visibility = View.GONE
        }

        mOk.setOnClickListener {
            onOkClicked(this,it)
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog window exists only once the dialog is created, so sizing happens here: full
        // width, and a transparent window background so only the inflated layout is drawn.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setListener(source: ContactSource, listener: SecurityAdsFragmentCallback) {
        callback = listener
        contactSource = source
    }

    companion object {

        const val TAG_FRAGMENT = "security_advice_fragment"

        fun getInstance(): SecurityAdviceFragment {
            return SecurityAdviceFragment()
        }
    }
}
