/*
 * Runs the search screen. It loads remote term-to-category matchings once, then gives the view
 * either the stored recent and saved searches or results filtered by typed text. onCreate must run
 * first, because it fills the matchings list that onTextEntered and onClickKeyword read. Clicks on
 * categories or keywords record a recent search without waiting and then close the screen through
 * the view, and removals reload the stored lists when they finish.
 */
package com.norlelin.paladin.coinafrique.searchads.search

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.shared.BasePresenter
import com.norlelin.paladin.coinafrique.utils.LogUtils
import io.reactivex.Observable
import org.json.JSONObject

class SearchPresenterImpl(private val view: SearchContract.SearchView, private val searchRepoInt: SearchRepoInt) : BasePresenter(), SearchContract.SearchPresenter {

    /**
     * Holds term-to-category pairs parsed in onCreate, and stays empty if the config cannot be
     * read.
     */
    private var matchings = mutableListOf<Matching>()

    override fun onCreate() {
        super.onCreate()

        // Expects a JSON object with a "matchings" array whose entries each carry term, categoryId
        // and categoryName strings. Any failure is logged and reported as non-fatal, entries added
        // before it are kept, and loadSearches still runs.
        try {
            val jsonResults = CoinAfriqueApplication.instance.remoteConfig?.getString("term_category_matching")
            val matchingsArray = JSONObject(jsonResults).getJSONArray("matchings")

            for (i in 0 until matchingsArray.length()) {
                val matchingObject = matchingsArray.getJSONObject(i)
                val term = matchingObject.getString("term")
                val categoryId = matchingObject.getString("categoryId")
                val categoryName = matchingObject.getString("categoryName")
                val matching = Matching(categoryId, categoryName, term)

                matchings.add(matching)
            }
        } catch (e: Exception) {
            LogUtils.LOGE(TAG, e.message)
            CrashlyticsEvent.logNonFatalException(e)
        }

        loadSearches()
    }

    /**
     * Combines the recent and saved search lists into one SavedSearches for the view, and zip
     * waits for one emission from each source before showing anything.
     */
    private fun loadSearches() =
        Observable.zip(
            searchRepoInt.getRecentSearches(),
            searchRepoInt.getSavedSearches(),
            combineSearches()
        )
            .compose(applyBinding())
            .subscribe(showSavedSearchesFun(), { e -> logError(e) })

    override fun onTextEntered(text: String) {
        if (text.isNotBlank()) {
            // Matches by case-insensitive substring against each term, so typing "voit" selects a
            // term "voiture" but typing "voitures" does not.
            val keywordMatching: List<Matching> = matchings.filter {
                it.term.contains(text, true)
            }
            if(keywordMatching.isEmpty()) {

                // Categories arrive synchronously, while the saved and recent lists are written
                // into this shared object as the chain below emits.
                val results = SearchResults(
                    searchRepoInt.getCategories(),
                    ArrayList(),
                    ArrayList()
                )

                // Saved searches load first, each emission then switches to recent searches, and
                // the same results object is emitted once both fields are set.
                searchRepoInt
                    .getSavedSearches()
                    .doOnNext {
                        results.saved = it
                    }
                    .flatMap {
                        searchRepoInt.getRecentSearches()
                    }
                    .doOnNext {
                        results.recents = it
                    }
                    .map {
                        results
                    }
                    .compose(applyBinding())
                    .subscribe(
                        { filtered -> showFilteredResults(this, text, filtered) },
                        { e -> logError(e) }
                    )
            }
            // we have matching keywords
            else {
                searchRepoInt.let {
                    val categories: List<Category> = it.getCategories()

                    // Each matched term becomes a term-category Search, and a categoryId missing
                    // from the category list gives a null category.
                    val searches: List<Search> = keywordMatching.map { matching ->
                        val category = categories.firstOrNull { category ->
                            category.id == matching.categoryId
                        }
                        Search(matching.term, category, true, SearchType.RECENT)
                    }
                    // The dedup key is text plus category string, so one term mapped to two
                    // categories stays as two rows, and true marks the list as keyword matches.
                    view.setSearchResults(searches.distinctBy {search ->
                        StringBuilder()
                            .append(search.text)
                            .append(search.category.toString())
                            .toString()
                    }, true)
                }
            }

        }

        // empty text
        else {
            // Blank input, including whitespace only, brings back the stored recent and saved
            // lists.
            loadSearches()
        }
    }

    override fun onClickCategory(category: Category, termCategoryMatch: Boolean, keyword: String) {

        // A term-category match records the typed keyword, otherwise the category name, under the
        // clicked category.
        val value = if (termCategoryMatch) {
            keyword
        } else {
            category.name
        }

        searchRepoInt.addSearch(
            Search(
                value,
                category,
                termCategoryMatch,
                SearchType.RECENT
            ),
            SearchType.RECENT
        )
            .compose(applyBindingCompletable())
            .subscribe({}, { e -> logError(e) })

        // Runs right after subscribing, so the screen closes without waiting for the save to
        // finish or fail.
        if (termCategoryMatch)   view.finishWithKeywordMatchingCategory(keyword, category) else view.finishWithCategory(category)
    }

    override fun onClickClear() {
        loadSearches()
    }

    override fun onClickKeyword(search: Search) {
        val keywordMatching: List<Matching> = matchings.filter {
            it.term.contains(search.text, true)
        }
        // When the text hits matchings, each matched term with its category is recorded as recent
        // in place of the clicked search. Otherwise the clicked search is recorded unless it is a
        // saved one, and in both cases the screen closes with the clicked text.
        if(keywordMatching.isNotEmpty()) {
            searchRepoInt.let {
                val categories: List<Category> = it.getCategories()

                keywordMatching.map { matching ->
                    val category = categories.firstOrNull { category ->
                        category.id == matching.categoryId
                    }
                    Search(matching.term, category, true)
                }
                    .forEach { search ->
                        if (search.type != SearchType.SAVED) {
                            searchRepoInt.addSearch(search, SearchType.RECENT).subscribe({}, { e -> logError(e) })
                        }
                    }

            }
        }

        else {
            if (search.type != SearchType.SAVED) {
                searchRepoInt.addSearch(search, SearchType.RECENT).subscribe({}, { e -> logError(e) })
            }
        }

        view.finishWithSearch(search.text)
    }

    /**
     * A successful removal reloads the lists so the row disappears, and errors are only printed.
     */
    override fun onClickClearRecentSearch(search: Search) {
        searchRepoInt.removeRecentSearch(search)
            .compose(applyBindingCompletable())
            .subscribe(
                { onRecentRemoved(this) },
                { e -> onRemoveRecentError(e) }
            )
    }

    override fun onClickClearSavedSearches() {
        searchRepoInt.removeAllSavedSearches()
            .compose(applyBindingCompletable())
            .subscribe(
                { onSavedRemoved(this) },
                { e -> onRemoveSavedError(e) }
            )
    }

    private fun combineSearches(): (List<Search>, List<Search>) -> SavedSearches = { recents, saved ->
        SavedSearches(recents, saved)
    }

    /*************
     * Callbacks
     *************/
    private fun showSavedSearchesFun(): (SavedSearches) -> Unit = { searches ->
        view.setSavedSearches(searches)
    }

    /**
     * Builds filtered rows in a fixed order: matching category names, then saved, then recent
     * searches, each by case-insensitive substring. distinctBy keeps the first copy, so for typed
     * "auto" a category "Auto" and a recent "Auto" under that same category collapse into the
     * category row.
     */
    private val showFilteredResults: (SearchPresenterImpl, String, SearchResults) -> Unit =  { presenter, text, results ->
        val searches = mutableListOf<Search>()
        searches += results.categories.filter {category: Category ->
            category.name.toLowerCase().indexOf(text.toLowerCase()) != -1
        }.map { category ->
            Search(category.name, category, false, SearchType.RECENT)
        }

        searches += results.saved.filter { search ->
            search.text.toLowerCase().indexOf(text.toLowerCase()) != -1
        }

        searches += results.recents.filter { search ->
            search.text.toLowerCase().indexOf(text.toLowerCase()) != -1
        }

        presenter.view.setSearchResults(
            searches.distinctBy { search ->
            StringBuilder()
                .append( search.text )
                .append( search.category.toString() )
                .toString()
        }, false)
    }

    /**
     * The removal callbacks take the presenter explicitly and just reload the stored lists.
     */
    private val onRecentRemoved: (SearchPresenterImpl) -> Unit = { presenter ->
        presenter.loadSearches()
    }

    private val onSavedRemoved: (SearchPresenterImpl) -> Unit = { presenter ->
        presenter.loadSearches()
    }

    private val onRemoveRecentError = { e: Throwable ->
        e.printStackTrace()
    }

    private val onRemoveSavedError = { e: Throwable ->
        e.printStackTrace()
    }

    private val logError = { e: Throwable ->
        e.printStackTrace()
    }
}
