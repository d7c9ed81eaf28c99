/*
 * One key/value entry; being Serializable lets PSPCheckoutData's list of entries serialize.
 */
package com.norlelin.paladin.coinafrique.boost.data

import java.io.Serializable

data class PSPPaymentData(
    val data_key: String,
    val data_value: String
) : Serializable
