package com.norlelin.paladin.coinafrique.searchads.search

import com.norlelin.paladin.coinafrique.data.entity.Category

/**
 * Data structure holding the categories, recent searches and saved searches
 */
data class SearchResults(var categories: List<Category>, var recents: List<Search>, var saved: List<Search>)
