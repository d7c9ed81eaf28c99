/*
 * Maps a subscription feature key to its tooltip text using string resources. A key that is not in
 * the table gives an empty string, so a caller can test the result for emptiness to tell that a
 * feature has no tooltip.
 */
package com.norlelin.paladin.coinafrique.profile.paidsubscription

import android.content.res.Resources
import com.norlelin.paladin.coinafrique.R

fun getToolTip(key: String, resources: Resources): String {
    return when (key) {
        "mkt_campaigndisplay" -> resources.getString(R.string.mkt_campaigndisplay)
        "feature_creditspack" -> resources.getString(R.string.feature_creditspack)
        "feature_postingpictures" -> resources.getString(R.string.feature_postingpictures)
        "feature_adlistingrefresh" -> resources.getString(R.string.feature_adlistingrefresh)
        "feature_proprofile" -> resources.getString(R.string.feature_proprofile)
        "mkt_marketingpack" -> resources.getString(R.string.mkt_marketingpack)
        "feature_adspack" -> resources.getString(R.string.feature_adspack)
        else -> ""
    }
}
