/*
 * Serializable row data: a name to show and match, plus an optional image URL.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.searchable

import java.io.Serializable

class SearchableItem(
    val name: String,
    val imgUrl: String?
) : Serializable
