/*
 * Activation result with action, otp and uuid, plus an optional expiration.
 */
package com.norlelin.paladin.coinafrique.infobip.model.data

data class InfoBipCodeActivationResponse(
    val action: String,
    val otp: String,
    val expiration: String?,
    val uuid: String
)
