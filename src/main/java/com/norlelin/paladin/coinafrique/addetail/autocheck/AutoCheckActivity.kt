/*
 * Hosts the autocheck financing form. On first creation it reads the vehicle, tracking, ad,
 * country and price extras from the launching intent and places an AutocheckFormFragment built
 * from them into the content container. Back presses unwind the fragment back stack before the
 * activity closes.
 */
package com.norlelin.paladin.coinafrique.addetail.autocheck

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norlelin.paladin.coinafrique.R

class AutoCheckActivity : AppCompatActivity() {

    /**
     * Intent extra keys. Callers must put each value as a String under these keys, because
     * onCreate reads every one with getStringExtra.
     */
    companion object {

        val ARG_VEHICLE_BRAND = "ARG_VEHICLE_BRAND"
        val ARG_VEHICLE_MODEL = "ARG_VEHICLE_MODEL"
        val ARG_VEHICLE_URL = "ARG_VEHICLE_URL"
        val ARG_UTM_CAMPIGN = "ARG_UTM_CAMPIGN"
        val ARG_UTM_MEDIUM = "ARG_UTM_MEDIUM"
        val ARG_UTM_SOURCE = "ARG_UTM_SOURCE"
        val ARG_AD_ID = "ARG_AD_ID"
        val ARG_COUNTRY_CODE = "ARG_COUNTRY_CODE"
        val ARG_PRICE = "ARG_PRICE"
    }


    /**
     * Each press pops one fragment while any entry remains, so screens added on top of the form
     * close first. Only with an empty back stack does the default handling close the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.getBackStackEntryCount() > 0 ) {
            supportFragmentManager.popBackStack();
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_check)

        // Any extra that is absent comes back as null and is passed to the fragment as null.
        val vehicleBrand = intent.getStringExtra(ARG_VEHICLE_BRAND)
        val vehicleModel = intent.getStringExtra(ARG_VEHICLE_MODEL)
        val vehicleUrl = intent.getStringExtra(ARG_VEHICLE_URL)

        val utmCampaign = intent.getStringExtra(ARG_UTM_CAMPIGN)
        val utmMedium = intent.getStringExtra(ARG_UTM_MEDIUM)
        val utmSource = intent.getStringExtra(ARG_UTM_SOURCE)

        val adId = intent.getStringExtra(ARG_AD_ID)

        val countryCode = intent.getStringExtra(ARG_COUNTRY_CODE)
        val price = intent.getStringExtra(ARG_PRICE)

        if (savedInstanceState == null) {
        val transaction = supportFragmentManager.beginTransaction()

        // The form is built from the intent extras on first creation only; a restored fragment
        // is kept as it is.
        transaction.replace(R.id.nav_host_fragment_content_auto_check,
                 AutocheckFormFragment.newInstance(adId,
                     vehicleBrand,
                     vehicleModel,
                     vehicleUrl,
                     utmCampaign,
                     utmMedium,
                     utmSource,
                     countryCode,
                     price), "autoCheck").commit()
        }
    }
}
