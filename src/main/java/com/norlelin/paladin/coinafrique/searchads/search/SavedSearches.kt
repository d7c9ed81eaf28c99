/*
 * Groups recent and saved searches, which setSavedSearches shows as separate sections.
 */
package com.norlelin.paladin.coinafrique.searchads.search

data class SavedSearches(val recents: List<Search>,
                         val saved: List<Search>)
