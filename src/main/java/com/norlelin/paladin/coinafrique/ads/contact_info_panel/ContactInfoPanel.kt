/*
 * Extends Ad with two view click handlers and passes the optional country code name to
 * setCountryCode during construction.
 */
package com.norlelin.paladin.coinafrique.ads.contact_info_panel

import android.view.View
import com.norlelin.paladin.coinafrique.data.entity.Ad

class ContactInfoPanel(val onButtonClickListener : (View) -> Unit,
                       val onCloseListener : (View) -> Unit,
                       countryCodeName : String? = null) : Ad() {

    init {
        setCountryCode(countryCodeName)
    }
}
