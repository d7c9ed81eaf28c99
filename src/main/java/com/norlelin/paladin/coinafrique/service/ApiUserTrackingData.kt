/*
 * Holds a set of user tracking values, each kept as nullable text, together with a companion of
 * string key constants. Some constants equal a property name exactly, while others name values
 * that have no property here. The class itself does no conversion or lookup; any mapping between
 * keys and properties is left to callers.
 */
package com.norlelin.paladin.coinafrique.service

/**
 * Every property is String?, so counts, dates, flags and balances all arrive as text and an absent
 * value is null. Callers must parse them and handle null themselves.
 */
data class ApiUserTrackingData(
    val publish_ad_number: String?,
    val monetization_enabled: String?,
    val last_publish_date: String?,
    val credit_balance: String?,
    val registration_date: String?,
    val top_publish_category_1: String?,
    val top_publish_category_2: String?,
    val top_publish_category_3: String?,
    val last_boost_purchase_date: String?,
    val lifetime_value: String?,
    val purchased_boost_count: String?,
    val days_since_first_pro_subscription: String?,
){

    /**
     * The constants for the first eight keys and for lifetime_value, last_boost_purchase_date and
     * purchased_boost_count match the constructor property names character for character.
     */
    companion object {
        const val PUBLISH_AD_NUMBER: String = "publish_ad_number"
        const val MONETIZATION_ENABLED: String = "monetization_enabled"
        const val LAST_PUBLISH_DATE: String = "last_publish_date"
        const val CREDIT_BALANCE: String = "credit_balance"
        const val REGISTRATION_DATE: String = "registration_date"
        const val TOP_PUBLISH_CATEGORY_1: String = "top_publish_category_1"
        const val TOP_PUBLISH_CATEGORY_2: String = "top_publish_category_2"
        const val TOP_PUBLISH_CATEGORY_3: String = "top_publish_category_3"
        /**
         * From here on, apart from the three boost and lifetime keys, each constant names a value
         * with no matching property in this class.
         */
        const val IS_USER_PRO: String = "is_pro"
        const val CURRENT_ACTIVE_SUBSCRIPTION: String = "current_active_sub"
        const val SUBSCRIPTION_EXP_DATE: String = "sub_exp_date"
        const val DAYS_BEFORE_SUBS_EXP: String = "days_before_sub_exp"
        const val DAYS_SINCE_SUBS_EXP: String = "days_since_sub_exp"
        const val PREVIOUS_SUBSCRIPTION: String = "previous_sub"
        const val SUBSCRIPTION_START: String = "sub_start"
        const val SUBSCRIPTION_END: String = "sub_end"
        const val DAYS_SINCE_FIRST_SUBSCRIPTION: String = "days_since_first_pro"
        const val DAYS_SINCE_LAST_PRO_EXPIRATION: String = "days_since_pro_exp"
        const val DAYS_BEFORE_NEXT_PRO_EXPIRATION: String = "days_before_pro_exp"
        const val LIFETIME_VALUE: String = "lifetime_value"
        const val LAST_BOOST_PURCHASE_DATE: String = "last_boost_purchase_date"
        const val PURCHASED_BOOST_COUNT: String = "purchased_boost_count"
        const val ADS_QUOTA_LIMIT: String = "ads_quota_limit"
        const val ADS_QUOTA_USAGE: String = "ads_quota_usage"
        const val ADS_QUOTA_REMAINING: String = "ads_quota_remain"
        const val PRO_EXPIRING_DATE: String = "pro_expiring_date"
        const val LAST_VISIT_DATE: String = "last_visit_date"
    }
}
