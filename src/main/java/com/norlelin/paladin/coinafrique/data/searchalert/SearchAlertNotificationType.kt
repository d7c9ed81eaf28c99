/*
 * Notification channels for an alert; Gson writes each one as its lowercase name, which label
 * repeats.
 */
package com.norlelin.paladin.coinafrique.data.searchalert

import com.google.gson.annotations.SerializedName

enum class SearchAlertNotificationType(val label: String) {
    @SerializedName("email") EMAIL("email"),
    @SerializedName("android") ANDROID("android");
}
