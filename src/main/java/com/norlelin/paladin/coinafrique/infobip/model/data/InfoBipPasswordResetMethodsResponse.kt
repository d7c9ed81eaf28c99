/*
 * Password-reset options for a phone; login_methods defaults to an empty list in the constructor.
 */
package com.norlelin.paladin.coinafrique.infobip.model.data

data class InfoBipPasswordResetMethodsResponse(
    val login_methods: List<String> = emptyList(),
    val phone: String?,
    val hidden_email: String?
)
