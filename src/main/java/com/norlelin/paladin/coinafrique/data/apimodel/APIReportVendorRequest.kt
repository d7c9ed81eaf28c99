/*
 * Carries an ad id and message text for reporting a vendor; both are required and read-only.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

data class APIReportVendorRequest(
    val ad_id: String,
    val message: String
)
