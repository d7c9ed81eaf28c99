/*
 * Serializable offer-type row data: a label to display and a key compared against ImmoOfferType
 * keys.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import java.io.Serializable

open class OfferTypeSelection(
        val label: String,
        val key: String
) : Serializable
