package com.norlelin.paladin.coinafrique.utils

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Reads the user's country from the SIM, or from the mobile network when the SIM gives none.
 */
class CountrySimDetector(private val context: Context) {

    /**
     * Upper-case ISO 3166-1 code such as "SN", or null when neither source knows it. The network
     * country is skipped on CDMA, where it is unreliable.
     */
    val userCountryWithTelephony: String?
        get() {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                ?: return null
            return try {
                val simCountry = telephonyManager.simCountryIso
                val country = if (!simCountry.isNullOrEmpty()) {
                    simCountry
                } else if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                    telephonyManager.networkCountryIso
                } else {
                    null
                }
                country?.takeIf { it.length == 2 }?.uppercase(Locale.US)
            } catch (e: SecurityException) {
                null
            }
        }
}
