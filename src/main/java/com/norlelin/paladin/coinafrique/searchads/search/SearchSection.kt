package com.norlelin.paladin.coinafrique.searchads.search

/**
 * Class representing a search section
 */
class SearchSection(val title: String, var deletable: Boolean)
