/*
 * Loads and changes search history through the ads repository, and turns stored SearchHistory rows
 * into Search objects with a Category attached from a flattened category cache. The constructor
 * asks the category repository for categories and fills mCategories from the callback.
 * getRecentSearches and getSavedSearches pass a callback to the repository and emit the mapped
 * rows as one list. Writes and deletes are wrapped in Completable.fromAction, so nothing reaches
 * the repository until the Completable is subscribed. Category lookups read mCategories as it
 * stands when the history arrives, so an empty cache gives every Search a null category.
 */
package com.norlelin.paladin.coinafrique.searchads.search

import com.norlelin.paladin.coinafrique.data.RepositoryStatus
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.entity.SearchHistory
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryHelper

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject

class SearchRepoImpl(private val categoryRepo: CategoriesRepositoryInt, private val adsRepository: AdsRepositoryInt) : SearchRepoInt {

    /**
     * Shared category cache, filled only by the init callback; getCategories hands out this same
     * list instance.
     */
    val mCategories = arrayListOf<Category>()

    init {
        categoryRepo.getCategories { data, status ->
            // Only a successful load (status 0) fills the category cache
            if (status == RepositoryStatus.SUCCESS) {
                mCategories += CategoryHelper.getFlattenCategories(data)
            }
        }
    }

    override fun getCategories(): ArrayList<Category> = mCategories

    override fun getRecentSearches(): Observable<List<Search>> {
        // A ReplaySubject keeps the history and the completion even if the callback fires before
        // anyone subscribes, so a late subscriber still receives them.
        val source = ReplaySubject.create<List<SearchHistory>>()
        adsRepository.readSearchHistory(SearchType.RECENT, object : AdsRepositoryInt.SearchHistoryCallback {
            override fun onHistoryLoaded(history: List<SearchHistory>, repoStatus: Int) {
                source.onNext(history)
                source.onComplete()
            }
        })
        // The rows are flattened, mapped one by one, and collected back into a single list; empty
        // history emits an empty list, and if the callback never fires nothing is emitted.
        return source.hide()
                .flatMapIterable { it }
                .map { this.toRecentSearch(it) }
                .toList()
                .toObservable()
    }

    override fun getSavedSearches(): Observable<List<Search>> {
        val source = ReplaySubject.create<List<SearchHistory>>()
        adsRepository.readSearchHistory(SearchType.SAVED, object : AdsRepositoryInt.SearchHistoryCallback {
            override fun onHistoryLoaded(history: List<SearchHistory>, repoStatus: Int) {
                source.onNext(history)
                source.onComplete()
            }
        })
        // Saved rows go through the same flatten, map and collect steps as recent rows, but use
        // toSavedSearch.
        return source.hide()
                .flatMapIterable { it }
                .map { this.toSavedSearch(it) }
                .toList()
                .toObservable()
    }

    /**
     * Each subscription runs the insert again, so subscribing twice stores the search twice.
     */
    override fun addSearch(search: Search, type: SearchType): Completable = Completable.fromAction { saveSearch(search, type) }

    override fun removeAllSavedSearches(): Completable = Completable.fromAction { this.clearSavedSearches() }

    override fun removeRecentSearch(search: Search): Completable = Completable.fromAction { this.deleteRecent(search) }

    override fun removeSavedSearch(search: Search): Completable = Completable.fromAction { this.deleteSaved(search) }

    private fun SearchRepoImpl.saveSearch(search: Search, type: SearchType) {
        adsRepository.insertSearchHistory(search, type)
    }

    private fun SearchRepoImpl.toRecentSearch(searchHistory: SearchHistory): Search {
        val query = searchHistory.query
        val matchedWithCategory = searchHistory.isQueryCategoryMatching
        // A flagged row is looked up by categoryId; an unflagged row is matched by name against
        // the query. For example, an unflagged query "Phones" still gets the category named
        // "Phones", and a row that finds no match gets a null category.
        val category = if (matchedWithCategory) {
            getCategories().firstOrNull { it.id == searchHistory.categoryId }
        } else {
            getCategories().firstOrNull { it.name == searchHistory.query }
        }
        return Search(query, category, matchedWithCategory, SearchType.RECENT)
    }

    private fun SearchRepoImpl.toSavedSearch(searchHistory: SearchHistory): Search {
        val query = searchHistory.query
        // Saved rows ignore the flag when choosing the lookup and always match by name, though the
        // flag is still copied into the Search.
        val category = getCategories().firstOrNull { it.name == searchHistory.query }
        val matchedWithCategory = searchHistory.isQueryCategoryMatching
        return Search(query, category, matchedWithCategory, SearchType.SAVED)
    }

    private fun SearchRepoImpl.clearSavedSearches() {
        adsRepository.deleteSavedSearchHistory()
    }

    private fun SearchRepoImpl.deleteRecent(search: Search) {
        adsRepository.deleteRecentSearch(search)
    }

    private fun SearchRepoImpl.deleteSaved(search: Search) {
        adsRepository.deleteSavedSearch(search)
    }
}
