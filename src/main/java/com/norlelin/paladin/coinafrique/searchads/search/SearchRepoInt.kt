/*
 * Contract for the search screen's data: categories as a plain list, recent and saved searches as
 * Observables of lists, and additions and removals as Completables.
 */
package com.norlelin.paladin.coinafrique.searchads.search

import com.norlelin.paladin.coinafrique.data.entity.Category

import io.reactivex.Completable
import io.reactivex.Observable

interface SearchRepoInt {

    fun getCategories(): List<Category>

    fun getRecentSearches(): Observable<List<Search>>

    fun getSavedSearches(): Observable<List<Search>>

    fun addSearch(search: Search, type: SearchType): Completable

    fun removeAllSavedSearches(): Completable

    fun removeRecentSearch(search: Search): Completable

    fun removeSavedSearch(search: Search): Completable
}
