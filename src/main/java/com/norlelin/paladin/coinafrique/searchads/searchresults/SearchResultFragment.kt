package com.norlelin.paladin.coinafrique.searchads.searchresults

import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.google.gson.Gson

/**
 * Gson round-trip so a Filter can be passed as a JSON string.
 */
fun String.fromJson(): Filter = Gson().fromJson(this, Filter::class.java)
fun Filter.toJson(): String? = Gson().toJson(this)
