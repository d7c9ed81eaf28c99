/*
 * Shows the onboarding list of countries and saves the user's choice of country. Countries come
 * from the in-memory cache, or from the raw country list when the cache is empty. A country
 * matching the SIM's country is moved to the top, pre-selected, and the next button is shown.
 * Tapping a row checks its radio button, which calls selectCountry to update selectedCountry and
 * the items' selected flags, then rebinds every row. The next button hands the chosen country and
 * its flags to IAccountUtils and tells the IntroCoinAfrique host that this step is done.
 */
package com.norlelin.paladin.coinafrique

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.searchads.filters.GenericAdapter
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.utils.CountrySimDetector
import com.norlelin.paladin.coinafrique.utils.EntityUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView

import org.koin.android.ext.android.getKoin
import org.koin.core.rootScope

class IntroPickCountry : Fragment() {

    private lateinit var adapter: GenericAdapter
    private var listener: OnCountryPickedListener? = null
    private var selectedCountry: Country? = null
    /**
     * Resolved once, on first access from onViewCreated, so later changes to the cache are not
     * seen by this fragment.
     */
    private val countriesLazy = lazy {
        val countries = CacheMemory.getCachedCountries()
        if (countries.isEmpty()) {
            EntityUtils.getRawCountries().toArraylist()
        } else countries
    }
    private val countries: List<Country> by countriesLazy
    /**
     * Looked up from the Koin root scope only when saveUserCountry first runs.
     */
    private val accountUtilsLazy = lazy { getKoin().rootScope.get<IAccountUtils>() }
    private val accountUtils: IAccountUtils get() = accountUtilsLazy.value

    companion object {
        fun newInstance(provideCountry: Boolean): IntroPickCountry {
            val args = Bundle()
            val fragment = IntroPickCountry()
            args.putBoolean("PROVIDE_COUNTRY_PICKER", provideCountry)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host activity does not implement
        // OnCountryPickedListener.
        if (activity is OnCountryPickedListener) {
            listener = activity as OnCountryPickedListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pick_country, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.LOGE("country_picker", "onViewCreated")
        requireView().findViewById<TextView>(R.id.title).text = getString(R.string.pick_country_title)
        requireView().findViewById<AppCompatImageButton>(R.id.close_dialog).visibility = View.GONE
        adapter = GenericAdapter()
        val items = arrayListOf<Any>()
        items.addAll(countries.map { SelectedCountry(it, false) })
        // For example, with items [A, B, C] and a SIM match on C, the list becomes [C (selected),
        // A, B].
        findSimCountry(countries)?.let {
            val defaultIndex = items.indexOfFirst { item -> item is SelectedCountry && item.country == it }
            if (defaultIndex != -1) {
                selectedCountry = it
                items.removeAt(defaultIndex)
                items.add(0, SelectedCountry(it, true))
                requireView().findViewById<Button>(R.id.next).visibility = View.VISIBLE
            }
        }
        adapter.items = items
        adapter.addViewHolder(SelectedCountry::class, R.layout.filter_adapter_item_selection) { view -> CountryPickerViewHolder(view) }
        requireView().findViewById<RecyclerView>(R.id.list_countries).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.list_countries).layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // No change animations run when notifyDataSetChanged rebinds every row.
        requireView().findViewById<RecyclerView>(R.id.list_countries).itemAnimator = null
        requireView().findViewById<Button>(R.id.next).setOnClickListener(::onNextClicked)
        context?.let {
            requireView().findViewById<Button>(R.id.next).background = ContextCompat.getDrawable(it, R.drawable.rounded_corner_background_accent)
        }
    }

    /**
     * Each country flag is stored as false when selectedCountry is null. The host activity must be
     * an IntroCoinAfrique, or the cast throws a ClassCastException.
     */
    private fun saveUserCountry() {
        accountUtils.setUserCountry(selectedCountry)
        accountUtils.setCountryMonetizationEnable(selectedCountry?.isMonetizationEnable ?: false)
        accountUtils.setUserCountryProEnabled(selectedCountry?.isProEnabled ?: false)
        accountUtils.setUserCountryPaidSubscriptionEnabled(selectedCountry?.isPaidSubscriptionEnabled ?: false)
        accountUtils.setCountryFinanceable(selectedCountry?.isFinanceable ?: false)
        (activity as IntroCoinAfrique).onDonePressed(this)
    }

    /**
     * Matches country codes ignoring case and returns null when no code matches. The fragment must
     * be attached, because context!! throws otherwise.
     */
    private fun findSimCountry(countries: List<Country>): Country? {
        val telephonyCountry = CountrySimDetector(context!!).userCountryWithTelephony

        return countries.find { it.code.equals(telephonyCountry, true) }
    }

    private fun onNextClicked(view: View) {
        saveUserCountry()
    }

    /**
     * Every item must be a SelectedCountry, which holds because onViewCreated adds only those.
     * Only the item whose country equals the argument ends up selected, and the full rebind clears
     * the row that was selected before.
     */
    private fun selectCountry(country: Country) {
        selectedCountry = country
        adapter.items.forEach {
            (it as SelectedCountry).selected = country == it.country
        }
        adapter.notifyDataSetChanged()
        requireView().findViewById<Button>(R.id.next).visibility = View.VISIBLE
    }

    inner class CountryPickerViewHolder(view: View) : RecyclerView.ViewHolder(view), GenericViewHolder<SelectedCountry> {

        /**
         * The selected row gets gold text and all other rows get dark blue text. Tapping anywhere
         * on the row toggles its radio button.
         */
        override fun bind(item: SelectedCountry) {
            itemView.findViewById<ImageView>(R.id.arrow).visibility = View.GONE
            itemView.setOnClickListener(fun(view: View) {
                itemView.findViewById<RadioButton>(R.id.radiobutton).toggle()
            })
            val textColor = if (!item.selected) ContextCompat.getColor(itemView.context, R.color.dark_blue) else ContextCompat.getColor(itemView.context, R.color.gold)
            itemView.findViewById<TextView>(R.id.name).setTextColor(textColor)
            itemView.findViewById<TextView>(R.id.name).text = item.country.name
            val countryFlag = UIUtils.getCountryFlag(item.country.code)
            itemView.findViewById<SimpleDraweeView>(R.id.countryFlag).setImageURI(countryFlag)
            // The listener is removed before the radio state is set from item.selected, so
            // restoring a recycled row's check does not call selectCountry.
            itemView.findViewById<RadioButton>(R.id.radiobutton).setOnCheckedChangeListener(null)
            if (!item.selected) itemView.findViewById<RadioGroup>(R.id.radiogroup).clearCheck()
            else itemView.findViewById<RadioGroup>(R.id.radiogroup).check(itemView.findViewById<RadioButton>(R.id.radiobutton).id)
            // Only a change to checked selects a country. Unchecking is ignored.
            itemView.findViewById<RadioButton>(R.id.radiobutton).setOnCheckedChangeListener { button, b ->
                if (b) {
                    selectCountry(item.country)
                }
            }
        }
    }
}
