/*
 * Holds the reply to search alert creation: a SearchAlertAction, the alert's id, filter and label,
 * its notifications and a detail text.
 */
package com.norlelin.paladin.coinafrique.data.searchalert

import java.util.ArrayList

data class CreateSearchAlertResponse(
        val action: SearchAlertAction,
        val filter: String,
        val id: Int,
        val label: String,
        val notification: ArrayList<SearchAlertNotification>,
        val detail: String
)
