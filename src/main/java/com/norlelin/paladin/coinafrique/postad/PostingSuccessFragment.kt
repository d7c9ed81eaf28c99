/*
 * Shows a dialog after an ad has been posted, with the ad id passed through getInstance into the
 * arguments. Its three buttons only report to a Listener set with setListener. Boost logs an
 * analytics event and then sends the ad id, while the other two buttons report a request to see ad
 * details or to post again. The boost button and its two labels are shown only when the account
 * has monetization enabled.
 */
package com.norlelin.paladin.coinafrique.postad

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
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.android.ext.android.inject

class PostingSuccessFragment : DialogFragment() {

    /**
     * Read once, on first use; falls back to 0 when the arguments or the "id" key are missing.
     */
    private val adId: Int by lazy {
        arguments?.getInt("id", 0) ?: 0
    }

    private val accountUtils: IAccountUtils by inject()

    companion object {
        // Stores the ad id under the same "id" key that adId reads.
        fun getInstance(adId: Int): PostingSuccessFragment {
            val frag = PostingSuccessFragment()
            val args = Bundle()
            args.putInt("id", adId)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Held only in this field and not in the arguments, so a recreated instance has no listener
     * until setListener is called again; while it is null, taps do nothing.
     */
    private var listener: Listener? = null

    private fun onBoostAdClicked(view: View) {
        // The event is logged even when no listener is set.
        FirebaseAnalyticsTracker.getInstance().trackBoostButtonAdPostedSuccessfullyClickEvent()
        listener?.onBoostAd(adId)
    }

    private fun onSeeAdDetailsClicked(view: View) {
        listener?.onSeeAdDetails()
    }

    private fun onPostAgainClicked(view: View) {
        listener?.onPostAgain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_posting_success, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to its content rather than to a fixed width.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility is set in both branches, so the three monetization views match the account
        // state each time the view is created.
        if(!accountUtils.isUserMonetizationEnable()) {
            this.view!!.findViewById<TextView>(R.id.idPostingSuccessSellFasterBtn)!!.visibility = View.GONE
            this.view!!.findViewById<TextView>(R.id.idPostingSuccessContinueLabel)!!.visibility = View.GONE
            this.view!!.findViewById<TextView>(R.id.idPostingSuccessSellFasterLabel)!!.visibility = View.GONE
        }else{
            this.view!!.findViewById<TextView>(R.id.idPostingSuccessSellFasterBtn)!!.visibility = View.VISIBLE
            this.view!!.findViewById<TextView>(R.id.idPostingSuccessContinueLabel)!!.visibility = View.VISIBLE
            this.view!!.findViewById<TextView>(R.id.idPostingSuccessSellFasterLabel)!!.visibility = View.VISIBLE
        }
        // The listener is attached even when the button is hidden; a view that is GONE receives no
        // taps.
        this.view!!.findViewById<TextView>(R.id.idPostingSuccessSellFasterBtn)!!.setOnClickListener { onBoostAdClicked(it) }
        this.view!!.findViewById<TextView>(R.id.idPostingSuccessBtnSeeAdDetails)!!.setOnClickListener { onSeeAdDetailsClicked(it) }
        this.view!!.findViewById<TextView>(R.id.idPostingSuccessBtnPostAgain)!!.setOnClickListener { onPostAgainClicked(it) }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Implemented by the host that shows this dialog; each method corresponds to one button.
     */
    interface Listener {
        fun onBoostAd(adId: Int)
        fun onSeeAdDetails()
        fun onPostAgain()
    }
}
