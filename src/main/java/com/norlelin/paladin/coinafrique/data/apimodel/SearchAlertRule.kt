/*
 * An alert rule with a label; Gson reads eligible from the JSON key is_eligible.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import com.google.gson.annotations.SerializedName

data class SearchAlertRule(
    @SerializedName("is_eligible")
    val eligible: Boolean,
    val label: String
)
