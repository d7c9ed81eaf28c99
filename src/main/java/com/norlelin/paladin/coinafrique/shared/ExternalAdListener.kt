/*
 * A callback that receives the ExternalAd the user tapped.
 */
package com.norlelin.paladin.coinafrique.shared

interface ExternalAdListener {
    fun onExternalAdClicked(externalAd: ExternalAd)
}
