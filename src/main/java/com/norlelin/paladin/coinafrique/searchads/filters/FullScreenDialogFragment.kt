package com.norlelin.paladin.coinafrique.searchads.filters

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.R

/**
 * Base of the pickers shown as dialogs over the whole screen: full-screen dialog style, and the
 * window stretched to the screen once it is shown.
 */
open class FullScreenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
