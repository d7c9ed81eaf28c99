/*
 * One key/value header; being Serializable lets PSPCheckoutData's header list serialize.
 */
package com.norlelin.paladin.coinafrique.boost.data

import java.io.Serializable

data class PSPPaymentHeader(
    val header_key: String,
    val header_value: String
) : Serializable
