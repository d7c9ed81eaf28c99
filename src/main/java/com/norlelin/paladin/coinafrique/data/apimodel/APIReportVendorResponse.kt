/*
 * Carries a reply holding an ad string and a reported flag; both are read-only.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

data class APIReportVendorResponse(
    val ad: String,
    val reported: Boolean
)
