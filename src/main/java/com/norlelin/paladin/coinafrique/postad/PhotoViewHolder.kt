/*
 * Pairs the views that display one photo with mutable state describing it: its URI, optional path
 * and status flags.
 */
package com.norlelin.paladin.coinafrique.postad

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * As a data class, equality and hash include the var fields, so a holder's equality changes when
 * uri or a flag changes; new holders start unfilled, editable and pathless.
 */
data class PhotoViewHolder(val root: View,
                           val add: View,
                           val photo: SimpleDraweeView,
                           val progress: ProgressBar,
                           val action: ImageView,
                           val mainPicture: TextView,
                           var uri: Uri?,
                           var isActivated: Boolean,
                           var isFilled: Boolean = false,
                           var isEditEnabled: Boolean = true,
                           var path : String? = null)
