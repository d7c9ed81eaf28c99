/*
 * Shows a payment page full screen inside a dialog fragment. newInstance stores the URL in the
 * fragment arguments, and onCreateView inflates the layout that holds the WebView and the progress
 * bar. onStart stretches the dialog window, then onViewCreated configures the WebView and loads
 * the stored URL. The progress bar is visible while a page loads and hidden once it finishes.
 */
package com.norlelin.paladin.coinafrique.psp

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.norlelin.paladin.coinafrique.R

class WebDialog : DialogFragment() {

    lateinit var mToolbar: Toolbar

    companion object {
        /**
         * newInstance stores the URL under this key and onViewCreated reads it back; arguments
         * survive fragment re-creation, which a constructor parameter would not.
         */
        private val pspUrlArgKey = "psp_url"
        fun newInstance(url: String): WebDialog {
            val args = Bundle()
            args.putString(pspUrlArgKey, url)
            val fragment = WebDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payment_webview, container, false)
    }

    override fun onStart() {
        super.onStart()
        // This needs a dialog window: when the fragment has no dialog, params is null and the
        // non-null cast below throws.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Settings are applied first so that JavaScript and DOM storage are on before the first
        // page loads.
        setupWebView()
        // The URL comes only from arguments, so a fragment created without newInstance passes null
        // and the !! in loadPspUrl throws.
        loadPspUrl(arguments?.getString(pspUrlArgKey))
    }

    private fun setupWebView() {
        requireView().findViewById<WebView>(R.id.webview_container).isVerticalScrollBarEnabled = true
        requireView().findViewById<WebView>(R.id.webview_container).scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY

        requireView().findViewById<WebView>(R.id.webview_container).isScrollbarFadingEnabled = false

        requireView().findViewById<WebView>(R.id.webview_container).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webview_container).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.webview_container).settings.javaScriptCanOpenWindowsAutomatically =
            true
        requireView().findViewById<WebView>(R.id.webview_container).webChromeClient = WebChromeClient()
    }

    private fun loadPspUrl(pspUrl: String?) {
        requireView().findViewById<WebView>(R.id.webview_container).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                this@WebDialog.view?.findViewById<ProgressBar>(R.id.psp_progress_bar)?.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // This fires for every navigation, so the bar comes back on each redirect and
                // hides again in onPageFinished; the fragment view is read through ?. so nothing
                // happens once it is gone.
                this@WebDialog.view?.findViewById<ProgressBar>(R.id.psp_progress_bar)?.visibility = View.VISIBLE
            }
        }
        requireView().findViewById<WebView>(R.id.webview_container).loadUrl(pspUrl!!)
    }

}
