/*
 * Defines the view and presenter halves of the search screen. The view receives result lists and
 * saved searches, and it closes with a keyword, a category or both. The presenter receives the
 * screen's lifecycle events, typed text and clicks.
 */
package com.norlelin.paladin.coinafrique.searchads.search

import com.norlelin.paladin.coinafrique.data.entity.Category

interface SearchContract {

    interface SearchView {

        fun setSearchResults(result: List<Search>, remoteMatching: Boolean)
        fun setSavedSearches(searches: SavedSearches)

        fun finishWithKeywordMatchingCategory(keyword: String, category: Category)

        fun finishWithCategory(category: Category)

        fun finishWithSearch(term : String)
    }

    interface SearchPresenter {

        fun onTextEntered(text : String)

        fun onCreate()
        fun onStop()
        fun onClickClear()
        fun onClickClearRecentSearch(search: Search)
        fun onClickClearSavedSearches()
        fun onClickCategory(category: Category, termCategoryMatch: Boolean, keyword: String)
        fun onClickKeyword(search: Search)

    }
}
