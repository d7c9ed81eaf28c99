/*
 * Full-screen picker that shows a list of serializable entries passed in its Intent, filters them
 * as the user types, and returns the tapped name as its result. getIntent builds the launching
 * Intent. onCreate reads the hint and the list, wires the adapter, then calls search("") to fill
 * the rows. Each text change runs search, which filters the full list into a fresh adapter list. A
 * row tap reaches onItemSelected through the adapter's listener, which sets RESULT_OK and closes.
 * The close button finishes without setting a result.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.searchable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.toArraylist
import java.io.Serializable

class SearchableListActivity : BaseActivity(), OnItemSelectedListener {

    /**
     * The full, unfiltered list from the Intent; search always filters from this, never from the
     * adapter's current list.
     */
    lateinit var items: ArrayList<Any>

    override fun getNotificationReceiver() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_searchable_list)
        val hint = intent.getStringExtra(ARG_HINT)

        supportActionBar?.hide()

        findViewById<EditText>(R.id.hint).hint = hint
        findViewById<View>(R.id.custom_toolbar).findViewById<TextView>(R.id.title).text = hint
        findViewById<View>(R.id.custom_toolbar).findViewById<AppCompatImageButton>(R.id.close_dialog)
            .setOnClickListener(::onCloseClick)

        val adapter = SearchableListAdapter(this)
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)

        // Expects the list that getIntent stores under ARG_ITEMS.
        items = intent.extras?.getSerializable(ARG_ITEMS) as ArrayList<Any>
        adapter.items = items.toArraylist()

        findViewById<EditText>(R.id.hint).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(v: Editable) {
                search(v.toString())
            }
        })

        // A blank query keeps every entry, so this shows the whole list on launch.
        search("")
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Reached from a row tap; the caller reads the picked name from ARG_PICKED_NAME.
     */
    override fun onItemSelected(item: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(ARG_PICKED_NAME, item))
        finish()
    }

    fun search(search: String) {
        with(findViewById<RecyclerView>(R.id.list).adapter as SearchableListAdapter) {
            val result = this@SearchableListActivity.items.filter {
                // A blank query (empty or only spaces) keeps every entry, category headers
                // included. Otherwise only SearchableItems whose lowercased name contains the
                // lowercased query are kept, so headers drop out. The trimmed query decides
                // blankness, but the untrimmed one is matched: "dak" keeps "DAKAR", while " dak"
                // does not.
                search.trim() == "" || when (it) {
                    is SearchableItem -> {
                        it.name.toLowerCase().contains(search.toLowerCase())
                    }
                    else -> false
                }
            }
            // Replaces the adapter's list with the filtered copy; the notifyDataSetChanged below
            // redraws the rows.
            this.items = result.toArraylist()
        }
        (findViewById<RecyclerView>(R.id.list).adapter as SearchableListAdapter).notifyDataSetChanged()
    }

    companion object {
        val ARG_PICKED_NAME = "arg.picked.name"
        val ARG_ITEMS = "arg.items"
        val ARG_HINT = "arg.hint"

        /**
         * Stores items and hint as extras; each item should be an entry class the adapter
         * registers a view holder for.
         */
        fun getIntent(context: Context, hint: String, items: ArrayList<in Serializable>) =
            Intent(context, SearchableListActivity::class.java)
                .putExtra(
                    ARG_ITEMS,
                    items as Serializable
                ).putExtra(ARG_HINT, hint)
    }
}
