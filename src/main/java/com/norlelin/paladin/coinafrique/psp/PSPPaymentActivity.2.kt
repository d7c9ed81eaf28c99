package com.norlelin.paladin.coinafrique.psp

import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.google.gson.Gson

/**
 * Gson returns null for empty input and throws on malformed JSON.
 */
fun String.fromJson(gson: Gson): PSPCheckoutData? = gson.fromJson(this, PSPCheckoutData::class.java)
fun PSPCheckoutData.toJson(gson: Gson): String? = gson.toJson(this, PSPCheckoutData::class.java)
