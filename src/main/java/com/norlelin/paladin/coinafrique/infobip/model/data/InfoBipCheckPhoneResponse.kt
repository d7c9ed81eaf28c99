/*
 * Phone-check result: a required action plus an optional PIN id and expiry.
 */
package com.norlelin.paladin.coinafrique.infobip.model.data

data class InfoBipCheckPhoneResponse(
    val action: String,
    val pin_id: String?,
    val pin_expiration: String?
)
