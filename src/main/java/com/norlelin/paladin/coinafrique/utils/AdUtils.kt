/*
 * Stateless helpers for ads: building deep and share links, formatting prices and user names,
 * counting photo slots, looking up countries, and running the commercial code dialog. Everything
 * sits in a companion object marked @JvmStatic, so Java callers use static calls; some helpers
 * read the application singleton and its remote config.
 */
package com.norlelin.paladin.coinafrique.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.CoinAfriqueEventTracker
import com.norlelin.paladin.coinafrique.boost.data.AdDetailsData
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.postad.PhotoViewHolder
import com.norlelin.paladin.coinafrique.shared.TopAdBanner
import com.norlelin.paladin.coinafrique.toArraylist
import java.text.NumberFormat
import java.util.Currency
import kotlin.jvm.JvmStatic
import android.content.Intent
import android.os.Bundle

class AdUtils {

    companion object {

        @JvmStatic
        fun buildDeepLink(deepLink: Uri, minVersion: Int, isAd: Boolean): Uri {

            // Get the app's package name.
            val packageName = CoinAfriqueApplication.instance.context.packageName

            // Build the link with all required parameters
            var builder = Uri.Builder()
                    .scheme("https")
                    .authority("links.example")
                    .path("/")
                    .appendQueryParameter("link", deepLink.toString())
                    .appendQueryParameter("apn", packageName)
            if (isAd) {
                builder = builder.appendQueryParameter("ad", "1")
            }
            if (minVersion > 0) {
                builder = builder.appendQueryParameter("amv", "$minVersion")
            }
            return builder.build()
        }

        @JvmStatic
        fun buildShareAdLink(adId: Int): String {
            return "https://web.marketplace.example/details/$adId"
        }

        @JvmStatic
        fun getAdPosition(adId: Int, mDataSet: ArrayList<AdDetailsData>): Int {
            return mDataSet.indexOfFirst { it.adId == adId }
        }

        @JvmStatic
        fun getAdsData(ads: List<AdAccessor>, mAccountUtils: IAccountUtils): ArrayList<AdDetailsData> {
            return ads.filter { !(it.specializedAd == 300 || it is TopAdBanner) }.map { ad ->
                AdDetailsData(ad.id, (mAccountUtils.isConnected && ad.isUserAuthor)) }.toArraylist()
        }

        @JvmStatic
        fun getCategory(ad: AdAccessor?): String? {
            return  ad?.category?.name
        }

        @JvmStatic
        fun getCommercialCodeDialog(context: Context) {
            val builder = AlertDialog.Builder(context)
            val typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
            builder.setTitle(TextFormaterUtils.typeface(typeface, context.getString(R.string.commercial_code_dialog_title)))
            val dialogLayout = View.inflate(context, R.layout.dialog_code_commercial, null)
            val mCodeCommercial = dialogLayout.findViewById<View>(R.id.code_commercial) as EditText
            builder.setView(dialogLayout)
            builder.setPositiveButton(TextFormaterUtils.typeface(typeface, CoinAfriqueApplication.instance.context.resources.getString(R.string.dialog_positive_button_validate)), { _, _ -> })
            val dialog = builder.create()
            dialog.show()

            (dialog.getButton(AlertDialog.BUTTON_POSITIVE)).setOnClickListener {
                validateCommercialCode(mCodeCommercial,dialog,context,it)
            }
        }

        /**
         * A non-empty code is saved, sent with the device id as an install event, and closes the
         * dialog; an empty code only shows a toast and leaves the dialog open.
         */
        private fun validateCommercialCode(mCodeCommercial: EditText, dialog: AlertDialog, context: Context, it: View) {
            val codeCommercial = mCodeCommercial.text.toString()
            if (!TextUtils.isEmpty(codeCommercial)) {
                PrefsUtils.setCodeCommercial(codeCommercial)
                CoinAfriqueEventTracker.trackInstallEvent(PrefsUtils.getDeviceId(), codeCommercial)
                dialog.dismiss()
            } else {
                Toast.makeText(context, R.string.code_empty, Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun getCountryFromCode(countryCode: String, countries: List<CountryAccessor>): CountryAccessor? {
            var country: CountryAccessor? = null
            if (countryCode.isNotEmpty()) {
                for (item in countries) {
                    if (item.code.isNotEmpty() && countryCode.equals(item.code, true)) {
                        country = item
                        break
                    }
                }
            }
            return country
        }

        @JvmStatic
        fun getFilledSlots(list: List<PhotoViewHolder>): Int {
            return list.filter { it.isActivated && it.isFilled }.size
        }

        @JvmStatic
        fun getActivatedSlotNumber(list: List<PhotoViewHolder>): Int {
            return list.filter { it.isActivated }.size
        }

        @JvmStatic
        fun getNotFilledSlots(list: List<PhotoViewHolder>): Int {
            // Together with getFilledSlots, this sums to getActivatedSlotNumber.
            return list.filter { it.isActivated && !it.isFilled }.size
        }

        @JvmStatic
        fun getUIAdPrice(adPrice: String): String {
            var price = ""
            if (!TextUtils.isEmpty(adPrice)) {
                val formatter = NumberFormat.getNumberInstance()
                formatter.maximumFractionDigits = 0
                price = formatter.format(adPrice.toDouble())
            }
            return price
        }

        @JvmStatic
        fun getUIAdPriceWithCurrency(adPrice: Double?, adCurrency: String?): String {
            var price = ""
            if (adPrice != null && adPrice != 0.0) {
                if (!TextUtils.isEmpty(adCurrency)) {
                    val formatter = NumberFormat.getNumberInstance()
                    formatter.maximumFractionDigits = 0
                    price = formatter.format(adPrice) + " " + adCurrency
                } else {
                    val formatter = NumberFormat.getCurrencyInstance()
                    formatter.currency = Currency.getInstance("XOF")
                    formatter.maximumFractionDigits = 0
                    price = formatter.format(adPrice)
                }
            }
            return price
        }

        @JvmStatic
        fun getUIUserDisplayName(firstname: String, lastname: String): String {
            return if (!TextUtils.isEmpty(firstname) && !TextUtils.isEmpty(lastname)) {
                TextUtils.getCapsMode(firstname, 0, TextUtils.CAP_MODE_WORDS)
                val lastnameCaps = lastname.substring(0, 1).toUpperCase()
                firstname + " " + lastnameCaps + "."
            } else if (!TextUtils.isEmpty(firstname)) {
                firstname
            } else {
                ""
            }
        }

        @JvmStatic
        fun isAdSold(adState: String?): Boolean {
            return adState == "5"
        }

        @JvmStatic
        fun showPrice(devise: String, price: String): Boolean {
            return if (CoinAfriqueApplication.instance.remoteConfig?.getLong("ad_listing_min_price") != null) {
                return if (java.lang.Double.parseDouble(price) == 0.0) {
                    false
                } else {
                    !"CFA".equals(devise, ignoreCase = true) || java.lang.Double.parseDouble(price) >= CoinAfriqueApplication.instance.remoteConfig?.getLong("ad_listing_min_price")!!
                }
            } else
                return if (java.lang.Double.parseDouble(price) == 0.0) {
                    false
                } else
                    !"CFA".equals(devise, ignoreCase = true) || java.lang.Double.parseDouble(price) >= 100
        }
    }
}

/**
 * Does nothing when the intent or its extras are null.
 */
fun Intent?.clearBundle() {
    this?.extras?.clear()
}

/**
 * Removes every mapping; a null receiver does nothing.
 */
fun Bundle?.clearBundle() {
    this?.clear()
}
