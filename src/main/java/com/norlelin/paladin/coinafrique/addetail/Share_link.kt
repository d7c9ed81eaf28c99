/*
 * Builds shareable web links for an ad or a user profile by appending the entity id to a fixed
 * URL, returning null when the accessor is null. Only non-WhatsApp ad links carry the country
 * code.
 */
package com.norlelin.paladin.coinafrique.addetail

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor

fun getSharedLinkContent(mCurrentAd: AdAccessor?,fromWhatsapp :Boolean, countryCode: String): String? {
    return mCurrentAd?.let {
        if (!fromWhatsapp)
            // Every occurrence of "web" is replaced, so with country code "sn" and ad id 42 the
            // host starts with "sn." and the path ends in 42.
            return "https://web.listings.example/details/".replace("web", countryCode) + mCurrentAd.id
        else
            return "https://web.listings.example/details/" + mCurrentAd.id
    }
}

fun getSharedLinkProfile(userAccessor: UserAccessor?): String? {
    return userAccessor?.let {
        return "https://web.listings.example/profil/" + userAccessor.id
    }
}
