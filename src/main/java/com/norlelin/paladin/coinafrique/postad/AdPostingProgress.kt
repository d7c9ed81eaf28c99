/*
 * Frameless progress dialog shown while an ad is being posted, stretched to 95% of the screen
 * width on a transparent background. Its message text comes from the remote config key
 * ad_posting_progress_message. The key is read from the application-wide FirebaseRemoteConfig
 * instance each time the view is created.
 */
package com.norlelin.paladin.coinafrique.postad

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AdPostingProgress: DialogFragment() {

    companion object {
        fun newInstance(): AdPostingProgress = AdPostingProgress().apply {
            // The arguments bundle is empty because the dialog takes no parameters.
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ad_posting_loading_progress_view, container, false)
    }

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
        val progressMsg = view.findViewById<TextView>(R.id.progress_message)
        val remoteConfig: FirebaseRemoteConfig? = CoinAfriqueApplication.instance.remoteConfig
        // Turns the literal backslash-n and backslash-quote sequences in the config string into a
        // real newline and a plain quote. If remoteConfig is null, the text is set to null and the
        // view shows nothing.
        progressMsg.text = remoteConfig?.getString("ad_posting_progress_message")?.replace("\\n", "\n")?.replace("\\'", "'")
    }
}
