/*
 * Hosts the ad search screen as the view half of a presenter pair. Typing, clicks and editor
 * actions go to a SearchPresenterImpl built lazily from a Koin-provided SearchRepoInt, and the
 * presenter calls back through SearchContract.SearchView. Those callbacks fill one GenericAdapter
 * list with section headers, search items and messages, replacing the whole list each time. A
 * choice ends the screen through setResult with a keyword, a category or both under the ARG_ keys,
 * and every finish path hides the soft keyboard first. presenter.onCreate runs once the views and
 * adapter are set up, and onDestroy pairs it with presenter.onStop.
 */
package com.norlelin.paladin.coinafrique.searchads.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.searchads.filters.GenericAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.rootScope

class SearchActivity : BaseActivity(),
        SearchContract.SearchView,
        SearchClickListener,
        SectionClickListener {
    companion object {
        private val searchedKeywordKey = "arg.Searched"
        private val searchedCategoryKey = "arg.Category"
        private val initialKeywordKey = "arg.InitialKeyword"

        val ARG_SEARCHED_KEYWORD: String get() = searchedKeywordKey
        val ARG_SEARCHED_CATEGORY: String get() = searchedCategoryKey
        val ARG_INITIAL_KEYWORD: String get() = initialKeywordKey

        /**
         * Builds the launch intent; the keyword, empty by default, is pre-filled into the search
         * field by onCreate.
         */
        fun getIntent(context: Context, initalKeyword : String = ""): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(ARG_INITIAL_KEYWORD, initalKeyword)
            return intent
        }

    }

    /**
     * Resolved from Koin's root scope on first access, which happens when the presenter is first
     * built.
     */
    private val searchRepo : SearchRepoInt by lazy {
        getKoin().rootScope.get<SearchRepoInt>()
    }
    /**
     * Built on first use, so the presenter that receives this activity as its view is only created
     * once it is needed.
     */
    private val presenter : SearchContract.SearchPresenter by lazy {
        SearchPresenterImpl(this, searchRepo)
    }

    override fun getNotificationReceiver(): BroadcastReceiver? = null


    /**
     * Gates the saved-searches section in setSavedSearches; while it is false, only recent
     * searches are listed.
     */
    private var savedSearchesEnabled = false

    private val adapter = GenericAdapter()
    /**
     * The section headers are kept as fixed instances so that onClickSection can tell them apart
     * by comparison.
     */
    private val recentSection = SearchSection(title = "Recherches récentes", deletable = false)
    private val savedSection = SearchSection(title = "Recherches sauvegardées", deletable = true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        setContentView(R.layout.activity_search)

        // The keyword is set before the text watcher is attached, so pre-filling it does not
        // trigger a search.
        val initialKeyword = intent.getStringExtra(ARG_INITIAL_KEYWORD)
        findViewById<EditText>(R.id.edit_text).setText(initialKeyword)
        // Puts the cursor after the pre-filled text.
        findViewById<EditText>(R.id.edit_text).setSelection(findViewById<EditText>(R.id.edit_text).text.length)

        findViewById<EditText>(R.id.edit_text).addTextChangedListener(object:TextWatcher{
            // Routes by length: blank text only hides the keyboard, one or two characters empty
            // the result list, and three or more go to the presenter. For example, typing "ab"
            // clears the list, while "abc" starts a search.
            override fun afterTextChanged(editable: Editable) {
                val term = editable.toString()
                if(term.isBlank()) {
                    hideKeyboard()
                } else if(term.length >= 3){
                    presenter.onTextEntered(term)
                } else {
                    setSearchResults(listOf(), false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        findViewById<EditText>(R.id.edit_text).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSearch(findViewById<EditText>(R.id.edit_text).text.toString())
            }
            // Returns true for every action, so the IME's default handling never runs, whether the
            // action is DONE or not.
            true
        }
        findViewById<ImageView>(R.id.close).setOnClickListener { finish() }
        // setText("") fires the watcher's blank branch before the presenter is told to clear.
        findViewById<ImageView>(R.id.clear).setOnClickListener {
            findViewById<EditText>(R.id.edit_text).setText("")
            presenter.onClickClear()
            hideKeyboard()
        }

        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)
        adapter.addViewHolder(SearchSection::class, R.layout.search_adapter_section) { SearchSectionViewHolder(it, this) }
        adapter.addViewHolder(SearchItem::class, R.layout.search_adapter_item) { SearchItemViewHolder(it, this) }
        adapter.addViewHolder(SearchMessage::class, R.layout.search_adapter_message) { SearchMessageViewHolder(it, this) }
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // No item animation runs, since each update swaps out the entire list.
        findViewById<RecyclerView>(R.id.list).itemAnimator = null

        // Called last, so any view callbacks the presenter makes here land on a wired-up adapter.
        presenter.onCreate()
        findViewById<EditText>(R.id.edit_text).requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs presenter.onStop with the presenter.onCreate call made in onCreate.
        presenter.onStop()
    }

    /**
     * Shows the matches as plain, non-deletable items with no section header, replacing whatever
     * list was shown before.
     */
    override fun setSearchResults(results: List<Search>, remoteMatching: Boolean) {
        val displayed = arrayListOf<Any>()
        val items = results.map { SearchItem(it, false) }
        displayed.addAll(items)


        adapter.items = displayed
        adapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the list as the recent header followed by its items or a no-recent message. When
     * enabled, the saved header follows, with its items or a no-saved message.
     */
    override fun setSavedSearches(saved: SavedSearches) {
        // RECENTS
        val displayed = arrayListOf<Any>(recentSection)
        if(saved.recents.isEmpty()) {
            displayed.add(SearchMessage(getString(R.string.no_recent_search)))
        } else {
            // Recent items are built deletable, the reverse of the saved items below.
            displayed.addAll(saved.recents.map { SearchItem(it, true) })
        }

        // SAVED
        if(savedSearchesEnabled) {
            displayed.add(savedSection)
            if (saved.saved.isEmpty()) {
                // The shared saved header is marked deletable only while saved entries exist, so
                // the flag is reset on every call.
                savedSection.deletable = false
                displayed.add(SearchMessage(getString(R.string.no_saved_search)))
            } else {
                savedSection.deletable = true
                displayed.addAll(saved.saved.map { SearchItem(it, false) })
            }
        }

        adapter.items = displayed
        adapter.notifyDataSetChanged()
    }

    override fun finishWithKeywordMatchingCategory(keyword: String, category: Category) {
        val data = Intent()
            .putExtra(ARG_SEARCHED_CATEGORY, category)
            .putExtra(ARG_SEARCHED_KEYWORD, keyword)
        // Returns RESULT_OK with both extras; the three finishWith variants differ only in which
        // extras they set.
        setResult(RESULT_OK, data)
        finish()
    }

    override fun finishWithCategory(category: Category) {
        val data = Intent()
            .putExtra(ARG_SEARCHED_CATEGORY, category)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun finishWithSearch(keyword: String) {
        val data = Intent()
            .putExtra(ARG_SEARCHED_KEYWORD, keyword)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onSearchDeleteButtonClicked(search: Search) {
        presenter.onClickClearRecentSearch((search))
    }

    override fun onSearchClicked(search: Search) {
        // A search with no category runs as a keyword search; otherwise the category, its match
        // flag and its text go to the presenter.
        if(search.category == null) {
            presenter.onClickKeyword(search)
        } else {
            presenter.onClickCategory(search.category, search.isTermCategoryMatch, search.text)
        }
    }

    /**
     * Typed text becomes a new Search with no category and the default RECENT type.
     */
    fun onSearch(term: String) {
        presenter.onClickKeyword(Search(term))
    }

    override fun onClickSection(searchSection: SearchSection) {
        when (searchSection) {
            recentSection -> {
                // The recent searches section has no action
            }
            // Clicking the saved header asks the presenter to clear all saved searches.
            savedSection -> presenter.onClickClearSavedSearches()
        }
    }

    /**
     * Overridden so that every exit, whether by the close button or with a result, hides the soft
     * keyboard first.
     */
    override fun finish() {
        hideKeyboard()
        super.finish()
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view shares its window token with every view in the window, so it does not
        // matter which view has focus.
        inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
