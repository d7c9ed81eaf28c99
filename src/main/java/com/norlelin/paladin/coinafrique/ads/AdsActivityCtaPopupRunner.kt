/*
 * Fresco bitmap callback that puts a loaded bitmap into the given ImageView; on failure the view
 * keeps whatever it already shows.
 */
package com.norlelin.paladin.coinafrique.ads

import android.graphics.Bitmap
import android.widget.ImageView

import com.norlelin.paladin.coinafrique.utils.ImageUtils

class AdsActivityCtaPopupRunner(private val view: ImageView) : ImageUtils.IFrescoBitmapRunner {
    override fun onFailed() {}
    override fun onSuccess(bitmap: Bitmap) {
        view.setImageBitmap(bitmap)
    }
}
