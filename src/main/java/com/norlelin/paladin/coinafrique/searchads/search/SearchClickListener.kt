/*
 * Callbacks for clicking a search entry or its delete button.
 */
package com.norlelin.paladin.coinafrique.searchads.search

interface SearchClickListener {
    fun onSearchDeleteButtonClicked(search: Search)
    fun onSearchClicked(search: Search)
}
