/*
 * Full-screen dialog that lists country names for a single choice and returns the chosen country
 * through one of two host callbacks. The three-argument newInstance stores a phone-number type and
 * an auth type, which onCreateDialog reads back. When that type is 0 or more, validate calls the
 * country-code callback; otherwise it calls the plain country callback. Countries come from
 * CountryPickerPresenter, which serves the in-memory cache when it is non-empty and otherwise
 * queries the repository. Each result is swapped into the adapter shared with the AlertDialog. The
 * presenter's view is set in onResume and cleared in onPause.
 */
package com.norlelin.paladin.coinafrique.shared.countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt;
import com.norlelin.paladin.coinafrique.searchads.filters.FullScreenDialogFragment;
import com.norlelin.paladin.coinafrique.utils.AdaptersProvider.SingleChoiceListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import static com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD;
import static com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag;
import static com.norlelin.paladin.coinafrique.utils.TextFormaterUtils.typeface;

public class CountryPickerDialog extends FullScreenDialogFragment
		implements CountryPickerContract.View {
	public static final String ARG_TITLE = "title";
	public static final String ARG_PHONE_TYPE = "number_type";
	public static final String ARG_AUTH_TYPE = "auth_type";
	public static final String TAG_COUNTRY_PICKER = "country_picker";
	private static final String logTag = makeLogTag(CountryPickerDialog.class);
	/**
	 * Leaves ARG_PHONE_TYPE unset, so numberType reads back as -1 and validate uses
	 * countryInteraction.
	 */
	public static CountryPickerDialog newInstance(String title) {
		CountryPickerDialog dialog = new CountryPickerDialog();
		Bundle bundle = new Bundle();
		bundle.putString(ARG_TITLE, title);
		dialog.setArguments(bundle);
		return dialog;
	}
	/**
	 * A type of 0 or more selects the code path. For example, type 0 with auth_type 2 ends in
	 * onCountryCodeSelected(country, 0, 2).
	 */
	public static CountryPickerDialog newInstance(String title, int type, int auth_type) {
		Bundle bundle = new Bundle();
		CountryPickerDialog dialog = new CountryPickerDialog();
		bundle.putString(ARG_TITLE, title);
		bundle.putInt(ARG_PHONE_TYPE, type);
		bundle.putInt(ARG_AUTH_TYPE, auth_type);
		dialog.setArguments(bundle);
		return dialog;
	}
	private CountryPickerContract.UserActionList presenter;
	private CountryPickerInteraction countryInteraction;
	private CountryCodePickerInteraction codeInteraction;
	private List<? extends CountryAccessor> countries;
	private ArrayList<String> countryNames;
	private SingleChoiceListAdapter listAdapter;
	private CountryAccessor selectedCountry;
	/**
	 * -1 means no phone-number type was given. It is overwritten from the arguments in
	 * onCreateDialog.
	 */
	private int numberType = -1;
	/**
	 * Set only in onCreateDialog, and -1 when the argument is absent.
	 */
	private int authType;
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Each listener is looked up on its own, so a host implementing both interfaces gets both.
		// A host implementing neither does not throw here.
		if (getParentFragment() != null && (getParentFragment() instanceof CountryPickerInteraction))
			countryInteraction = (CountryPickerInteraction) getParentFragment();
		else if (getActivity() instanceof CountryPickerInteraction)
			countryInteraction = (CountryPickerInteraction) getActivity();
		if (getParentFragment() != null && (getParentFragment() instanceof CountryCodePickerInteraction))
			codeInteraction = (CountryCodePickerInteraction) getParentFragment();
		else if (getActivity() instanceof CountryCodePickerInteraction)
			codeInteraction = (CountryCodePickerInteraction) getActivity();
	}
	/**
	 * A null list yields no names. The names follow the order of the countries list, which the
	 * click handler relies on.
	 */
	private ArrayList<String> extractNames(List<? extends CountryAccessor> countries) {
		ArrayList<String> names = new ArrayList<>();
		if (countries != null)
			for (int i = 0 ; i < countries.size() ; i++)
				names.add(countries.get(i).getName());
		return names;
	}
	@Override
	public void onCountriesLoaded(List<? extends CountryAccessor> countries) {
		this.countries = countries;
		countryNames=extractNames(countries);
		// Updates the adapter the AlertDialog was built on, so the visible list refreshes in
		// place.
		listAdapter.swap(countryNames);
		LOGD(logTag, "onCountriesLoaded: pays list updated");
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter holds this view from construction, so a cached list reaches
		// onCountriesLoaded during loadCountries itself.
		presenter = new CountryPickerPresenter(
				KoinJavaComponent.<CountriesRepositoryInt>get(CountriesRepositoryInt.class), this);
		countries = new ArrayList<>();
		countryNames = extractNames(countries);
		listAdapter = new SingleChoiceListAdapter(
				getContext(), countryNames);
		// If the presenter's cache is non-empty, this call fills the list synchronously.
		presenter.loadCountries(false);
	}
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String title = null;
		if (getArguments() != null) {
			title = getArguments().getString(ARG_TITLE);
			// Both types are read here rather than in onCreate. They are in place before the
			// validate button can be pressed.
			numberType = getArguments().getInt(ARG_PHONE_TYPE, -1);
			authType = getArguments().getInt(ARG_AUTH_TYPE, -1);
		}
		// Still empty means neither the cache nor the repository has delivered yet, so a forced
		// load is requested. forceUpdate reaches the repository only when the cache is empty.
		if (countries.size() <= 0) presenter.loadCountries(true);
		if (TextUtils.isEmpty(title))title = getContext()
				.getString(R.string.country_picker_default_title);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		Typeface typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_regular);
		builder.setTitle(typeface(typeface, title))
				.setSingleChoiceItems(listAdapter, -1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int index) {
						// Maps the clicked name back to a country, keeping the last match when
						// names repeat.
						String name = countryNames.get(index);
						for (int i=0; i<countries.size(); i++){
							if (countries.get(i)!=null &&
									name.equals(countries.get(i).getName())){
									selectedCountry = countries.get(i);
							}
						}
					}
				})
				.setPositiveButton(typeface(typeface, getString(R.string.dialog_positive_button_validate)), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int index) {
				// The host must implement CountryCodePickerInteraction when numberType is 0 or
				// more, and CountryPickerInteraction otherwise, because onAttach leaves an
				// unmatched listener null. selectedCountry is null if no row was clicked.
				if (numberType > -1) codeInteraction.onCountryCodeSelected(selectedCountry, numberType, authType);
				else countryInteraction.onCountrySelected(selectedCountry);
				dialogInterface.dismiss();
			}
		});
		return builder.create();
	}
	@Override
	public void onPause() {
		super.onPause();
		presenter.unregisterView();
	}
	@Override
	public void onResume() {
		super.onResume();
		presenter.registerView(this);
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	public interface CountryPickerInteraction {
		void onCountrySelected(CountryAccessor country);
	}
	public interface CountryCodePickerInteraction {
		void onCountryCodeSelected(CountryAccessor country, int type, int authMode);
	}
}
