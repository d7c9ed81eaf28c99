/*
 * Request body for creating a search alert; notificationType serializes as notification_type, and
 * email may be null.
 */
package com.norlelin.paladin.coinafrique.data.searchalert

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CreateSearchAlertPayload (
    @SerializedName("notification_type")
    val notificationType: ArrayList<SearchAlertNotificationType>,
    val email: String?,
    val filter: String,
    val label: String
)
