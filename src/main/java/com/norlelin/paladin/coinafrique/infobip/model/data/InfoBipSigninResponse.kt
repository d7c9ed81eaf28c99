/*
 * Sign-in result where user and token both default to null, so either may be absent.
 */
package com.norlelin.paladin.coinafrique.infobip.model.data

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse

data class InfoBipSigninResponse(
    val user: APISignUpResponse.ApiUser? = null,
    val token: String? = null
)
