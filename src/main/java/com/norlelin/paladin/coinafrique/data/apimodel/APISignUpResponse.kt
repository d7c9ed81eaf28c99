/*
 * Models the JSON body of a sign-up response so that Gson can fill it in, with the nested account,
 * vendor profile, follower counts and profile-completion checklist. Gson matches a JSON key to a
 * field of the same name unless a SerializedName annotation gives a different key. Fields whose
 * key is missing keep their null or default value. Only the Parcelize types can be put into a
 * Bundle or Intent; the outer response, the account, the follower counts and the geolocation
 * cannot.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import android.os.Parcelable
import com.norlelin.paladin.coinafrique.data.entity.UserPaidSubscription
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

class APISignUpResponse{
    var user: ApiUser? = null
    var token: String? = null
    var access_token: String? = null
    var vendor_info: VendorInfos? = null
    var subscription: ApiSubscription? = null
    @SerializedName("email_search_alert_to_migrate")
    var migrateAlertEmail: Boolean? = null

    /**
     * Builds its text from the account and both token strings only, each wrapped in single quotes;
     * the vendor info, follower counts and migration flag are left out.
     */
    override fun toString(): String {
        return "APISignUpResponse{" +
                "user = '" + user + '\''.toString() +
                ",token = '" + token + '\''.toString() +
                ",access_token = '" + access_token + '\''.toString() +
                "}"
    }


    /**
     * Coordinates default to 0.0, so a missing location reads as 0.0, 0.0 rather than as absent.
     */
    @Parcelize
    data class VendorInfos(
        var about: String? = null,
        var categories: List<FavoriteCategories> = emptyList(),
        var website: String? = null,
        var facebook: String? = null,
        var instagram: String? = null,
        var physical_address: String? = null,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0
    ): Parcelable

    @Parcelize
    class FavoriteCategories(
        var id: Int,
        var name: String = ""
    ): Parcelable

    class ApiSubscription {
        var nbr_followers: Int = 0
        var nbr_followings: Int = 0
    }

    class ApiUser {
        var username: String? = null
        var name: String? = null
        /**
         * This value of 3 stays only when the response has no default_allowed_photos key, because
         * Gson creates this class through its no-argument constructor.
         */
        var default_allowed_photos: Int = 3
        var email: String? = null
        var phone: String? = null
        @SerializedName("whatsapp_phone")
        var whatsappPhone: String? = null
        @SerializedName("firebase_token")
        var firebaseToken: String? = null
        @SerializedName("device_id")
        var deviceId: String? = null
        var password: String? = null
        var city: Int = 0
        var locality: Int = 0
        var country: String? = null
        var geolocation: Geolocation? = null
        var address: String? = null
        var gender: String? = null
        var birthday: String? = null
        var last_login: String? = null
        var last_modified: String? = null
        var member_since: String? = null
        var source: String? = null
        var uuid: String? = null
        var photo: String? = null
        var is_active: Boolean = false
        var ad_nbr: Int = 0
        var is_pro: Boolean = false
        var pro_expiration_date: String? = null
        var is_pro_verified: Boolean = false
        var credit_balance: Int = 0
        @SerializedName("is_migrated_to_subscription")
        var isMigratedSubscription: Boolean? = null
        var subscription: UserPaidSubscription? = null
        @SerializedName("profile_complete")
        var profileComplete: Boolean = false
        var is_email_verified: Boolean? = null
        var monetization_enabled: Boolean = false
        var is_pro_feature_enabled: Boolean = false
        @SerializedName("profile_complete_actions_required")
        var profileCompleteActionsRequired: ProfileCompleteActionsRequired? = null
    }

    @Parcelize
    data class ProfileCompleteActionsRequired(
        @SerializedName("verify_email")
        val verifyEmail: Boolean = false,
        @SerializedName("fill_missing_data")
        val fillMissingData: List<String> = emptyList()): Parcelable {
        /**
         * These checks look for exact, case-sensitive entries: for ["email", "name"], email and
         * name give true and country gives false.
         */
        val isHasClaimEmail get(): Boolean = fillMissingData.contains("email")
        val isHasClaimName get(): Boolean = fillMissingData.contains("name")
        val isHasClaimCountry get(): Boolean = fillMissingData.contains("country")
    }

    class Geolocation {
        var lat: Double = 0.0
        var lng: Double = 0.0
    }
}
