package com.norlelin.paladin.coinafrique.shared

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.ExternalNativeAd
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Binds an ExternalNativeAd row by copying the assets of its native ad into the ad_view layout.
 */
class ExternalAdViewHolder(val view: View, val listener: ExternalAdListener?)
    : RecyclerView.ViewHolder(view), GenericViewHolder<ExternalNativeAd> {

    /**
     * Headline, body and call-to-action are written on every bind. The icon is cleared when the
     * ad supplies none.
     */
    private fun populateNativeAd(nativeAd: NativeAd) {
        // Set the ad assets.
        view.findViewById<View>(R.id.ad_view).findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
        view.findViewById<View>(R.id.ad_view).findViewById<TextView>(R.id.ad_body).text = nativeAd.body
        view.findViewById<View>(R.id.ad_view).findViewById<TextView>(R.id.ad_call_to_action).text = nativeAd.callToAction

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        view.findViewById<View>(R.id.ad_view).findViewById<SimpleDraweeView>(R.id.ad_icon)
            .setImageURI(nativeAd.icon?.let { it.uri.toString() })
    }

    /**
     * Only the wrapped unifiedNativeAd is read from the item.
     */
    override fun bind(item: ExternalNativeAd) {
        populateNativeAd(item.unifiedNativeAd)
    }
}
