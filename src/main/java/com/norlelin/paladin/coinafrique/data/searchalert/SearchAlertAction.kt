/*
 * Actions named in a search alert reply; Gson reads each constant from its @SerializedName value,
 * and label repeats that same string.
 */
package com.norlelin.paladin.coinafrique.data.searchalert

import com.google.gson.annotations.SerializedName

enum class SearchAlertAction(val label:String) {
    @SerializedName("verify_profile")
    VERIFY_PROFILE("verify_profile"),
    @SerializedName("verify_alert")
    VERIFY_ALERT("verify_alert")
}
