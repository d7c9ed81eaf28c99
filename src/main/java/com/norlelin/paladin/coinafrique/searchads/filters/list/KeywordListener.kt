/*
 * Receives the keyword text a user types into a filter field.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

interface KeywordListener {

    fun onKeywordTyped(keyword: String)
}
