/*
 * Shows a full-screen dialog with a titled list of mixed option items and reports the user's pick
 * to the hosting activity or parent fragment. The title, options, searchable flag and request code
 * travel in the fragment arguments built by newInstance and are read back in onViewCreated. There
 * the host callbacks are resolved, one view holder is registered per item class, and an optional
 * search box filters the list. Each view holder reports its pick to this fragment through one of
 * the listener methods at the bottom, which dismiss the dialog and forward the choice with the
 * request code.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.list.CountrySelectionViewHolder
import com.norlelin.paladin.coinafrique.searchads.filters.list.OnCountrySelectedListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.OnOptionSelectedListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.SelectionViewHolder
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.ImmoOfferType
import com.norlelin.paladin.coinafrique.toArraylist
import java.io.Serializable
import java.util.Locale

/**
 * Presents a list of filter options to the user. Use this if you just want show a list of selectable
 * options without need to create a whole [RecyclerView.Adapter] with headers and such
 *
 * To use within a [FragmentActivity]:
 *
 * * In your hosting [FragmentActivity] implement the [OptionSelectionListener] which will hand you back a request code
 * as well as the currently selected option by the user. ONLY ONE OptionSelectionListener per [FragmentActivity]
 *
 *
 * When launching this dialog fragment using [newInstance] make sure you configure it properly:
 *
 * * Pass in an arraylist of [FilterOption]-implementing objects (you make them yourself)
 *
 * * Pass in an integer request code to differentiate dialogs if you have multiple that gets handed back
 *   in [OptionSelectionListener.onOptionSelected]
 *
 */
class FilterSelectionFragment : FullScreenDialogFragment(), OnOptionSelectedListener, OnCountrySelectedListener, OfferTypeListener {

    /**
     * Full, unfiltered option list read from the arguments; the search filter always starts from
     * this list, so clearing the query brings every item back.
     */
    private lateinit var options: ArrayList<Any>
    /**
     * Created with the fragment; only its items change later, on first display and on each search.
     */
    private val adapter = GenericAdapter()
    /**
     * Set in onViewCreated only when the host implements the matching interface; the three
     * listener overrides below read these fields without checking.
     */
    private lateinit var callback : OptionSelectionListener
    private lateinit var countryCallback : OnOptionCountrySelectedListener
    private lateinit var offerTypeCallback : OfferTypeListener

    companion object {
        /**
         * Everything is put into the arguments Bundle rather than constructor fields, because
         * fragment arguments are kept when the system recreates the fragment. The options list
         * must be Serializable to fit in the Bundle.
         */
        fun newInstance(title: String, options: ArrayList<in Serializable>, searchable: Boolean, requestCode: Int): DialogFragment {

            val dialog = FilterSelectionFragment()
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putSerializable(ARG_OPTIONS, options)
                putBoolean(ARG_SEARCHABLE, searchable)
                putInt(ARG_REQUEST_CODE, requestCode)
            }
            dialog.arguments = args
            return dialog
        }

        val ARG_TITLE = "arg.title"
        val ARG_OPTIONS = "arg.options"
        val ARG_MYLOCATION = "arg.myLocation"
        val ARG_SEARCHABLE = "arg.Searchable"
        val ARG_REQUEST_CODE = "arg.RequestCode"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_selection, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The parent fragment is checked after the activity, so when both implement the interface
        // the parent fragment's listener is the one used.
        if (activity is OptionSelectionListener) callback =
            activity as OptionSelectionListener

        if (parentFragment != null && parentFragment is OptionSelectionListener) callback =
            parentFragment as OptionSelectionListener

        if (activity is OnOptionCountrySelectedListener)
            countryCallback = activity as OnOptionCountrySelectedListener

        if (parentFragment != null && parentFragment is OnOptionCountrySelectedListener)
            countryCallback = parentFragment as OnOptionCountrySelectedListener

        // Only the activity is checked for offer-type picks, not the parent fragment.
        if (activity is OfferTypeListener)
            offerTypeCallback = activity as OfferTypeListener

        view.findViewById<View>(R.id.custom_toolbar).findViewById<TextView>(R.id.title)
            .text = requireArguments().getString(ARG_TITLE)

        // Each item class is paired with a layout and a factory for its holder. The holders get
        // this fragment as their listener, so a tap on an item lands in one of the override
        // methods below.
        adapter.addViewHolder(Title::class, R.layout.filter_adapter_item_selection_title) {
            TitleViewHolder(
                it
            )
        }
        adapter.addViewHolder(
            MyLocationOption::class,
            R.layout.filter_adapter_item_my_location
        ) { MyLocationViewHolder(it, this, false) }
        adapter.addViewHolder(FilterOption::class, R.layout.filter_adapter_item_selection)
        { SelectionViewHolder(it, this) }

        adapter.addViewHolder(
            CountrySelection::class,
            R.layout.filter_adapter_item_selection_country
        )
        { CountrySelectionViewHolder(it, this) }

        adapter.addViewHolder(
            OfferTypeSelection::class,
            R.layout.filter_adapter_item_selection_offer_type
        )
        { OfferTypeViewHolder(it, this) }

        // The serialized list is cast back to ArrayList<Any> and kept in options, which the search
        // watcher reads later.
        options = requireArguments().getSerializable(ARG_OPTIONS) as ArrayList<Any>
        adapter.items = options

        view.findViewById<RecyclerView>(R.id.selection_list).adapter = adapter
        view.findViewById<RecyclerView>(R.id.selection_list).layoutManager = LinearLayoutManager(context)

        view.findViewById<AppCompatImageButton>(R.id.close_dialog).setOnClickListener {
            onCloseClicked()
        }

        // The search box shows only when the searchable flag was passed as true; the flag defaults
        // to false when it is missing.
        if (requireArguments().getBoolean(ARG_SEARCHABLE, false)) {
            view.findViewById<EditText>(R.id.hint).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.hint).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only FilterOption items are matched; other items are left out while searching
                    val filteredOptions =
                        if (s.isNullOrBlank()) options
                        else options.filter {
                            it is FilterOption && it.name.lowercase(Locale.getDefault()).contains(
                                s.toString().lowercase(Locale.getDefault())
                            )
                        }

                    // The list contents can change in any way, so the whole list is redrawn
                    // instead of updating single rows.
                    adapter.items = filteredOptions.toArraylist()
                    adapter.notifyDataSetChanged()
                }
            })

        } else {
            view.findViewById<EditText>(R.id.hint).visibility = View.GONE
        }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    /**
     * The dialog is dismissed before the host is called. The arguments check keeps
     * requireArguments from throwing when no arguments are set.
     */
    override fun onOptionSelected(name: String) {
        dismiss()
        if (arguments != null)
            callback.onOptionSelected(
                requireArguments().getInt(ARG_REQUEST_CODE),
                name
            )
    }

    /**
     * Country picks report a display name and a code; the host tells dialogs apart by the request
     * code.
     */
    interface OnOptionCountrySelectedListener {
        fun onCountryPicked(requestCode: Int, selected: String, code: String)
    }

    /**
     * Works like onOptionSelected, but passes the country's name and code to countryCallback.
     */
    override fun onCountrySelected(name: String, code: String) {
        dismiss()
        if (arguments != null)
            countryCallback.onCountryPicked(
                requireArguments().getInt(ARG_REQUEST_CODE),
                name, code)
    }

    /**
     * Sends the picked offer type, which may be null, to the activity unchanged. The request code
     * is not passed, unlike the other two paths.
     */
    override fun onOfferTypeSelected(offerType: ImmoOfferType?) {
        dismiss()
        if (arguments != null)
            offerTypeCallback.onOfferTypeSelected(offerType)
    }
}
