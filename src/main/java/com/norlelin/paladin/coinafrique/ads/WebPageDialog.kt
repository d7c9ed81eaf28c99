/*
 * Shows a web page full-screen inside a dialog. newInstance stores the address in the arguments
 * bundle, and onViewCreated reads it back and loads it into the WebView. A WebViewClient shows the
 * progress bar while a page loads and hides it when the page finishes. The toolbar becomes the
 * host activity's support action bar, and its back arrow dismisses the dialog.
 */
package com.norlelin.paladin.coinafrique.ads

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.R

class WebPageDialog : DialogFragment() {

    /**
     * Assigned in onViewCreated just before setToolBarStyle reads it; being lateinit, any earlier
     * access throws.
     */
    lateinit var mToolbar: Toolbar


    private fun onNavigationClick(v: View) {
        dismiss()
    }

    /**
     * The cast throws ClassCastException if this dialog is shown from an activity that is not an
     * AppCompatActivity.
     */
    private fun getParentActivity(): AppCompatActivity = activity as AppCompatActivity

    /**
     * Making this toolbar the support action bar replaces whatever action bar the host activity
     * had set.
     */
    private fun setToolBarStyle() {
        getParentActivity().setSupportActionBar(mToolbar)
        getParentActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        getParentActivity().supportActionBar?.title = resources.getString(R.string.app_title)
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        mToolbar.setNavigationOnClickListener { v -> onNavigationClick(v) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.webpage, container, false)

    /**
     * The dialog's window exists only once the dialog is built, so its size is widened to match
     * the parent here rather than in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        val lp: WindowManager.LayoutParams? = dialog?.window?.getAttributes()
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.setAttributes(lp as WindowManager.LayoutParams)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView: WebView = view.findViewById(R.id.linkWebView)
        val progressBar: ProgressBar = view.findViewById(R.id.progress1)
        mToolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setToolBarStyle()
        // The key must match the one newInstance writes; !! throws if the dialog was created
        // without it.
        val webURL: String? = requireArguments().getString("URL")
        webView.loadUrl(webURL!!)

        webView.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
            }

            // Returning true after loading the link in this same view keeps navigation inside the
            // dialog, and each load shows the progress bar again through onPageStarted.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url!!)
                return true
            }
        }
    }

    companion object {
        /**
         * Passing the address through the arguments bundle rather than a field lets it survive
         * when the system recreates the fragment.
         */
        fun newInstance(webURL: String): WebPageDialog {
            val dialog = WebPageDialog()
            val args = Bundle()
            args.putString("URL", webURL)
            dialog.arguments = args
            return dialog
        }
    }
}
