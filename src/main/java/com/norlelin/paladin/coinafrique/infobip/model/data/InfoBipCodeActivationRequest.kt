/*
 * Request body pairing an entered PIN with its pin_id and phone number.
 */
package com.norlelin.paladin.coinafrique.infobip.model.data

data class InfoBipCodeActivationRequest(
    val pin: String,
    val pin_id: String,
    val phone_number: String,
    val country_code: String
)
