/*
 * A full-screen dialog lets the user pick either a city or their current location and reports the
 * choice to whichever host implements OnLocationPickedListener. newInstance packs the title, city
 * list, preselection and flags into the arguments, and onViewCreated reads them back. It then
 * registers three holder types on a GenericAdapter and fills it with an optional my-location row,
 * a "Villes" title row and one FilterOption per city. Tapping a city row comes back through
 * onOptionSelected, which matches the city by name. Tapping the my-location row goes to
 * onMyLocationSelected, which relies on mCurrentLocation from the base class.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.searchads.filters.list.OnOptionSelectedListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.SelectionViewHolder
import com.norlelin.paladin.coinafrique.shared.LocationAwareRealmDialogFullFragmentV2
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils

class LocationSelectionFragment : LocationAwareRealmDialogFullFragmentV2() ,
        OnOptionSelectedListener {

    /**
     * Set in onAttach and cleared in onDetach, so every callback goes through safe calls.
     */
    private var listener: OnLocationPickedListener? = null
    /**
     * Assigned in onViewCreated, which must run before onOptionSelected looks up a city here.
     */
    private lateinit var cities: ArrayList<LocalityAccessor>
    private val adapter = GenericAdapter()
    /**
     * Kept as a field so setMyLocationSelected can flip its flag and refresh the row.
     */
    private lateinit var myLocation: MyLocationOption

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is OnLocationPickedListener) {
            listener = activity as OnLocationPickedListener
        }

        // This check runs after the activity check, so a listening parent fragment overrides a
        // listening activity.
        if (parentFragment != null && parentFragment is OnLocationPickedListener) {
            listener = parentFragment as OnLocationPickedListener
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_selection, container, false)    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * When the base class has a fix, only latitude and longitude are copied into a fresh Location,
     * and the listener gets it after the dialog is dismissed. Without a fix, the row is unselected
     * and an alert says the location could not be retrieved.
     */
    fun onMyLocationSelected() {
        if (mCurrentLocation != null) {
            val location = Location("dummyProvider")
            location.latitude = mCurrentLocation.latitude
            location.longitude = mCurrentLocation.longitude
            dismissAllowingStateLoss()
            setMyLocationSelected(true)
            listener?.onMyLocationPicked(location)
        } else {
            setMyLocationSelected(false)
            // Building the alert needs an attached activity as its context.
            if (activity != null) {
                val alertDialogBuilder = AlertDialog.Builder(activity!!)

                // The same font is applied to both the message and the OK button.
                val typeface =
                        ResourcesCompat.getFont(CoinAfriqueApplication.instance.context, R.font.montserrat_regular)

                alertDialogBuilder.setMessage(TextFormaterUtils.typeface(
                        typeface, "Nous n'avons pas pu récupérer votre localisation :(" ))
                alertDialogBuilder.setPositiveButton(TextFormaterUtils.typeface(
                        typeface, getString(R.string.ok))
                ) { dialog, _ -> dialog.dismiss() }
                alertDialogBuilder.create().show()
            }
        }
    }

    /**
     * first throws NoSuchElementException when no city has this name; if names repeat, the
     * earliest city in the list wins.
     */
    override fun onOptionSelected(name: String) {
        val selectedCity = cities.first { it.name == name }
        listener?.onCityPicked(selectedCity)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here and captured by the my-location holder factory below.
        val isUserSetting = arguments?.getBoolean(ARG_IS_USER_SETTINGS, false)
        val titleView = requireView().findViewById<View>(R.id.custom_toolbar).findViewById<TextView>(R.id.title)
        titleView.text = arguments?.getString(ARG_TITLE)
        requireView().findViewById<EditText>(R.id.hint).visibility = View.GONE
        requireView().findViewById<AppCompatImageButton>(R.id.close_dialog)
                .setOnClickListener { closeOnClick(this, it) }

        // Registrations are keyed by item class, so each row's class picks both its layout and its
        // holder.
        adapter.addViewHolder(
                MyLocationOption::class,
                R.layout.filter_adapter_item_my_location
        ) { view ->
            MyLocationViewHolder(view, object : OnOptionSelectedListener {
                override fun onOptionSelected(name: String) {
                    this@LocationSelectionFragment.onMyLocationSelected()
                }
            }, isUserSetting!!)
        }


        adapter.addViewHolder(
                Title::class,
                R.layout.filter_adapter_item_selection_title
        ) { view -> TitleViewHolder(view) }

        adapter.addViewHolder(
                FilterOption::class,
                R.layout.filter_adapter_item_selection
        ) { view -> SelectionViewHolder(view, this) }

        // Defaults to false when the arguments are missing.
        val myLocationSelected = arguments?.getBoolean(ARG_MYLOCATION_SELECTED) ?: false
        myLocation = MyLocationOption(myLocationSelected)

        val citySelected = arguments?.getSerializable(ARG_CITY_SELECTED) as LocalityAccessor?
        cities = arguments?.getSerializable(ARG_CITIES) as java.util.ArrayList<LocalityAccessor>
        val items = adapter.items
        // The my-location row goes first and appears unless showAroundMe was false (it defaults to
        // true).
        if (arguments!!.getBoolean(ARG_SHOWAROUNDME, true)) items.add(myLocation)
        items.add(Title("Villes", R.drawable.location3))
        // A city is marked selected only when its id equals the preselected city's id; for
        // example, ids 3 and 3 give true, and a null preselection gives false for every city.
        items.addAll(cities.map {
            FilterOption(it.name, citySelected != null && it.id == citySelected.id)
        })
        requireView().findViewById<RecyclerView>(R.id.selection_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.selection_list).layoutManager =
                LinearLayoutManager(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARG_TITLE = "arg.title"
        const val ARG_MYLOCATION_SELECTED = "arg.myLocationSelected"
        const val ARG_CITY_SELECTED = "arg.citySelected"
        const val ARG_CITIES = "arg.cities"
        const val ARG_SHOWAROUNDME = "arg.ShowAroundMe"
        const val ARG_IS_USER_SETTINGS = "arg.user.settings"
        fun newInstance(
                title: String,
                cities: List<LocalityAccessor>,
                myLocationSelected: Boolean,
                citySelected: LocalityAccessor?,
                showAroundMe: Boolean,
                isUserSettings : Boolean
        ): LocationSelectionFragment {
            val fragment = LocationSelectionFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putBoolean(ARG_MYLOCATION_SELECTED, myLocationSelected)
            args.putSerializable(ARG_CITY_SELECTED, citySelected)
            // The list is converted with toArraylist so it can be stored as a Serializable;
            // citySelected may be null.
            args.putSerializable(ARG_CITIES, cities.toArraylist())
            args.putBoolean(ARG_SHOWAROUNDME, showAroundMe)
            args.putBoolean(ARG_IS_USER_SETTINGS, isUserSettings)
            fragment.arguments = args
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The clicked view is unused; the fragment passed in is simply dismissed.
     */
    private fun closeOnClick(fragment: LocationSelectionFragment, it: View) {
        fragment.dismiss()
    }

    /**
     * Position 0 is notified so the my-location row rebinds with its new flag, and the dialog
     * closes only on a positive selection.
     */
    private fun setMyLocationSelected(selected: Boolean) {
        myLocation.selected = selected
        adapter.notifyItemChanged(0)
        if (selected) {
            dismiss()
        }
    }
}
