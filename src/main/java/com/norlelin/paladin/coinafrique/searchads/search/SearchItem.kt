/*
 * Wraps a Search with a deletable flag for one list row.
 */
package com.norlelin.paladin.coinafrique.searchads.search

class SearchItem(
        val search : Search,
        val deletable: Boolean
)
