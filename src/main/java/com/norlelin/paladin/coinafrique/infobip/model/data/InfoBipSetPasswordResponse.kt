/*
 * Carries the set-password result: action and token strings, plus an optional user defaulting to
 * null.
 */
package com.norlelin.paladin.coinafrique.infobip.model.data

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse

data class InfoBipSetPasswordResponse(
    val action: String,
    val token: String,
    val user: APISignUpResponse.ApiUser? = null,
)
