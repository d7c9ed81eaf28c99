/*
 * Gson maps the JSON key is_active to isActive; type stays a plain string.
 */
package com.norlelin.paladin.coinafrique.data.searchalert

import com.google.gson.annotations.SerializedName

data class SearchAlertNotification(val type: String, @SerializedName("is_active") val isActive: Boolean)
