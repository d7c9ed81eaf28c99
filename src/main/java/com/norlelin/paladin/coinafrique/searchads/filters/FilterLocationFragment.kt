/*
 * Shows a full-screen dialog where the user picks a location filter: the device's current
 * position, a country, or a city of that country. onViewCreated reads the arguments built by
 * newInstance and wires the country spinner, the "my location" radio button and a list of city
 * options. A spinner selection runs selectCountry, which reports the country to the callback and
 * loads that country's localities into the shared localities list and the adapter. Tapping a city
 * row or getting the current position dismisses the dialog and reports the pick to the same
 * callback, so callback must be assigned before any selection happens.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.searchads.filters.list.OnOptionSelectedListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.SelectionViewHolder
import com.norlelin.paladin.coinafrique.shared.CountrySpinnerAdapter
import com.norlelin.paladin.coinafrique.shared.LocationAwareRealmDialogFullFragmentV2
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

class FilterLocationFragment : LocationAwareRealmDialogFullFragmentV2(), OnOptionSelectedListener {
    companion object {
        const val ARG_MYLOCATION_SELECTED: String = "arg.myLocationSelected"
        const val ARG_CITY_SELECTED: String = "arg.citySelected"
        const val ARG_COUNTRY_SELECTED: String = "arg.country"
        const val ARG_IS_USER_SEARCHING = "arg.is.user.searching"

        /**
         * myLocationSelected of -1 hides the my-location section, 1 shows it checked, and any
         * other value shows it unchecked. citySelected marks the list row with the same name, and
         * countryCode preselects the spinner if the cached countries contain it.
         */
        fun newInstance(myLocationSelected: Int, citySelected: Locality?, countryCode: String?, isSearching: Boolean): FilterLocationFragment {
            val fragment = FilterLocationFragment()
            val args = Bundle()
            args.putInt(ARG_MYLOCATION_SELECTED, myLocationSelected)
            args.putSerializable(ARG_CITY_SELECTED, citySelected)
            args.putString(ARG_COUNTRY_SELECTED, countryCode)
            args.putBoolean(ARG_IS_USER_SEARCHING, isSearching)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in onViewCreated. selectCountry writes into it, so no load may start before the view
     * exists.
     */
    lateinit var adapter: GenericAdapter
    /**
     * Assigned only in onViewCreated. If neither the activity nor the parent fragment implements
     * the listener, the first pick throws UninitializedPropertyAccessException.
     */
    lateinit var callback: OnLocationPickedListener
    /**
     * Holds at most one locality load. selectCountry disposes the previous one before starting
     * another.
     */
    private var subscription: Disposable? = null
    /**
     * Matched against rows by name only, not by id.
     */
    var selectedCity: Locality? = null
    var viewCreatedCount: Int = 0
    private var isUserSearching: Boolean = false
    private val localityRepoLazy: CachedLocalityRepo by inject()
    /**
     * Rows are looked up here by name in onOptionSelected, so it must stay in the same order and
     * content as the adapter items.
     */
    private val localities = ArrayList<LocalityAccessor>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.filter_location_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity is OnLocationPickedListener) {
            callback = (activity as OnLocationPickedListener)
        }
        // Checked after the activity, so a listening parent fragment overrides a listening
        // activity.
        if (parentFragment != null && parentFragment is OnLocationPickedListener) {
            callback = (parentFragment as OnLocationPickedListener)
        }

        super.onViewCreated(view, savedInstanceState)

        isUserSearching = requireArguments().getBoolean(ARG_IS_USER_SEARCHING, false)

        requireView().findViewById<TextView>(R.id.around_me).text = if (isUserSearching) context?.getString(R.string.title_around_me) else context?.getString(R.string.title_my_position)

        requireView().findViewById<View>(R.id.custom_toolbar).findViewById<TextView>(R.id.title).text = CoinAfriqueApplication.instance.context.getString(R.string.title_localisation)
        requireView().findViewById<AppCompatImageButton>(R.id.close_dialog).setOnClickListener { dismiss() }
        // Tapping the label toggles the radio button. The pick itself only runs if the change
        // listener below was registered, which happens only when the section is visible.
        requireView().findViewById<TextView>(R.id.around_me).setOnClickListener {
            val radiobutton = requireView().findViewById<RadioButton>(R.id.mylocation_radio_button)
            radiobutton?.toggle()
        }

        adapter = GenericAdapter()
        // Passes this fragment as the OnOptionSelectedListener, so row taps arrive in
        // onOptionSelected.
        adapter.addViewHolder(FilterOption::class, R.layout.filter_adapter_item_selection, { itemView -> SelectionViewHolder(itemView, this) })
        requireView().findViewById<RecyclerView>(R.id.selection_list).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.selection_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.selection_list).layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)

        selectedCity = requireArguments().getSerializable(ARG_CITY_SELECTED) as Locality?
        val countries: ArrayList<Country> = CacheMemory.getCachedCountries().toArraylist()
        val countryCode: String? = arguments?.getString(ARG_COUNTRY_SELECTED)
        // Falls back to -1 when the key is absent, which hides the my-location section below.
        val myLocationInitialyChecked: Int? = arguments?.getInt(ARG_MYLOCATION_SELECTED, -1)

        // Outside a search the spinner stays locked on the preselected country and the arrow hint
        // is hidden.
        requireView().findViewById<Spinner>(R.id.spinner).isEnabled = isUserSearching
        requireView().findViewById<Spinner>(R.id.spinner).isClickable = isUserSearching

        requireView().findViewById<ImageView>(R.id.right_arrow).visibility = if (isUserSearching) View.VISIBLE else View.GONE

        requireView().findViewById<Spinner>(R.id.spinner).adapter = CountrySpinnerAdapter(view.context, countries)
        // The spinner's selection events drive all locality loading. For example, countryCode
        // matching the second cached country leads to setSelection(1), then onItemSelected(index
        // 1), then selectCountry for that country.
        requireView().findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, index: Int, id: Long) {
                val country = countries[index]
                selectCountry(country)
                // Recolors the text of the collapsed spinner's displayed item.
                val spinnerText = (parent!!.getChildAt(0) as TextView?)
                spinnerText?.setTextColor(ContextCompat.getColor(CoinAfriqueApplication.instance.context, R.color.dark_blue))
                requireView().findViewById<SimpleDraweeView>(R.id.countryFlag).setImageURI(UIUtils.getCountryFlag(country.code))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        requireView().findViewById<RecyclerView>(R.id.selection_list).isNestedScrollingEnabled = false

        if (myLocationInitialyChecked != -1) {
            // isChecked is set before the listener exists, so an initially checked button does not
            // start a location request.
            requireView().findViewById<RadioButton>(R.id.mylocation_radio_button)?.isChecked = (myLocationInitialyChecked != null && myLocationInitialyChecked == 1)
            // Reacts only to checking. Unchecking, for example after a refused permission, does
            // not call back into onMyLocationSelected.
            requireView().findViewById<RadioButton>(R.id.mylocation_radio_button)?.setOnCheckedChangeListener { _: CompoundButton, checked: Boolean ->
                if (checked) {
                    onMyLocationSelected()
                }
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.my_location_container).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.label_option).visibility = View.GONE
        }

        // Yields -1 when countryCode is null or not among the cached countries. The spinner then
        // keeps its default position.
        val countryPosition = countries.indexOfFirst { it.code == countryCode }
        if (countryPosition != -1) {
            requireView().findViewById<Spinner>(R.id.spinner).setSelection(countryPosition)
            requireView().findViewById<SimpleDraweeView>(R.id.countryFlag).setImageURI(UIUtils.getCountryFlag(countryCode))
        }

        // viewCreatedCount is a field, so it keeps counting when the view is recreated on the same instance.
        viewCreatedCount++

        // On later view creations, reload the localities of the preselected country
        if (viewCreatedCount > 1) {
            // firstOrNull gives null for an unknown code, and selectCountry ignores null.
            selectCountry(countries.firstOrNull { it.code == countryCode })
        }
    }

    /**
     * Request code passed along with the location permission request.
     */
    val PERMISSIONS_REQUEST_LOCATION: Int = 1000

    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * If the permission is already granted, the location is read at once. Otherwise it is
     * requested, first through an explanation dialog when the platform asks for a rationale. The
     * result is handled by the local onPermissionResult.
     */
    private fun onMyLocationSelected() {
        if (activity != null) {

            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                fun onPermissionResult(requestedPermissions: Array<String>?, grantResults: IntArray?, requestCode: Int) {
                    // Only one permission is requested, so only the first grant result is checked.
                    // A denied or empty result unchecks the radio button.
                    if (grantResults?.isNotEmpty() == true && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getLocation()
                    } else {
                        if (requireView().findViewById<RadioButton>(R.id.mylocation_radio_button) != null) {
                            requireView().findViewById<RadioButton>(R.id.mylocation_radio_button)?.isChecked = false
                        }
                    }
                }

                // Returns true after the user has already declined once without choosing not to be
                // asked again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)) {

                    val builder = AlertDialog.Builder(requireActivity())
                    val typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.context, R.font.montserrat_regular)
                    builder.setIcon(R.mipmap.ic_launcher)
                    builder.setTitle(TextFormaterUtils.typeface(typeface, getString(R.string.app_name)))
                    builder.setMessage(TextFormaterUtils.typeface(typeface, getString(R.string.app_location_rationale)))
                    builder.setPositiveButton(TextFormaterUtils.typeface(typeface, getString(R.string.dialog_positive_button_understood))) { _, _ ->
                        (activity as BaseActivity).requestBasePermission(::onPermissionResult, permissions, PERMISSIONS_REQUEST_LOCATION)
                    }
                    builder.create().show()

                } else {
                    (activity as BaseActivity).requestBasePermission(::onPermissionResult, permissions, PERMISSIONS_REQUEST_LOCATION)
                }


            } else {
                getLocation()
            }

        }
    }

    /**
     * Copies only latitude and longitude from the inherited mCurrentLocation into a fresh
     * Location. When no position is known yet, it shows a message dialog whose OK button unchecks
     * the radio button.
     */
    fun getLocation() {
        if (mCurrentLocation != null) {
            val location = Location("dummyProvider")
            location.latitude = mCurrentLocation!!.latitude
            location.longitude = mCurrentLocation!!.longitude
            // Dismisses before reporting. The state-loss variant avoids an exception if state was
            // already saved.
            dismissAllowingStateLoss()
            callback.onMyLocationPicked(location)
        } else {
            if (activity != null) {

                val builder = AlertDialog.Builder(requireActivity())
                val typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.context, R.font.montserrat_regular)
                builder.setMessage(TextFormaterUtils.typeface(typeface, "Nous n'avons pas pu récupérer votre localisation :("))
                builder.setPositiveButton(TextFormaterUtils.typeface(typeface, getString(R.string.ok))) { dialog, _ ->
                    requireView().findViewById<RadioButton>(R.id.mylocation_radio_button)?.isChecked = false
                    dialog.dismiss()
                }
                builder.create().show()
            }
        }
    }

    /**
     * Maps the tapped name back to a loaded locality. first throws if no name matches, and with
     * duplicate names the earliest entry wins. The "all cities" row yields the placeholder with id
     * -1.
     */
    override fun onOptionSelected(selectedName: String) {
        dismissAllowingStateLoss()
        callback.onCityPicked(localities.first { it.name == selectedName })
    }

    override fun onDestroy() {
        // The subscription is disposed in onDestroyView and again in onDestroy, so a pending load
        // is cancelled once the view goes away.
        subscription?.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // setLoading calls requireView, so a load finishing after the view is gone would throw if
        // it were not disposed here.
        subscription?.dispose()
        super.onDestroyView()
    }

    /**
     * Does nothing for a null country. Otherwise it reports the country first, shows the spinner,
     * and replaces any running load so an older result cannot overwrite the list.
     */
    private fun selectCountry(country: Country?) {
        if (country != null) {
            callback.onCountryPicked(country)
            setLoading(true)
            subscription?.dispose()
            subscription = getLocalityRepo()
                    .getLocalities(country.code)
                    .subscribe({ localities ->

                        this.localities.clear()
                        this.localities.addAll(localities)
                        if (isUserSearching) {
                            // Placeholder row at index 0, shown only in search mode, with id -1
                            // and coordinates 0.0. Its label embeds the country name.
                            this.localities.add(0, Locality(-1, "Toutes les villes (${country.name})", -1, 0.0, 0.0, null, arrayListOf()))
                        }
                        // At most the rows named like selectedCity start checked. With no
                        // selectedCity, none are.
                        this.adapter.items = this.localities.map { FilterOption(it.name, selectedCity?.name == it.name) }.toArraylist<Any>()
                        this.adapter.notifyDataSetChanged()
                        this.setLoading(false)
                    }) { e ->
                        setLoading(false)
                        e.printStackTrace()
                    }
        }
    }

    /**
     * Shows either the progress bar or the list, never both.
     */
    private fun setLoading(isLoading: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.loading)?.visibility = if (isLoading) View.VISIBLE else View.GONE
        requireView().findViewById<RecyclerView>(R.id.selection_list)?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Returns the Koin-injected repository, which is resolved lazily on first use.
     */
    private fun getLocalityRepo(): CachedLocalityRepo {
        return localityRepoLazy
    }
}
