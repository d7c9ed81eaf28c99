/*
 * Keyword field item holding the current text, which may be null, and its listener.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

data class FilterKeyword(var keyword: String?, val listener: KeywordListener)
