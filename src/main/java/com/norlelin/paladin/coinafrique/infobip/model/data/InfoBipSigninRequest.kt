/*
 * Holds the phone_uid and password strings sent to sign in.
 */
package com.norlelin.paladin.coinafrique.infobip.model.data

data class InfoBipSigninRequest(
    val phone_uid: String,
    val password: String,
)
