/*
 * Holds the two password entries, otp and uuid for setting a password.
 */
package com.norlelin.paladin.coinafrique.infobip.model.data

data class InfoBipSetPasswordRequest(
    val password1: String,
    val password2: String,
    val otp: String,
    val uuid: String,
)
