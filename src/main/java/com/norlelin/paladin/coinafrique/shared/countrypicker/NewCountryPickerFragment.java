/*
 * Full-screen dialog that lists countries in a RecyclerView and marks the one whose code was
 * passed to newInstance. It closes as soon as a row is tapped. onCreate builds the presenter, and
 * onViewCreated builds the adapter and then requests countries, whose arrival replaces the
 * adapter's data. A tap goes from the adapter to onCountryClicked, then to the host's
 * onCountrySelected, and the dialog is then dismissed. onStart stretches the window to fill the
 * screen on a white background.
 */
package com.norlelin.paladin.coinafrique.shared.countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt;

import java.util.List;

import org.koin.java.KoinJavaComponent;

public class NewCountryPickerFragment extends DialogFragment
		implements CountryPickerContract.View, CountryListAdapter.CountryClickListener {

	RecyclerView countryList;
	private CountryPickerDialog.CountryPickerInteraction interaction;
	private CountryListAdapter adapter;
	/**
	 * Null until the first onCountriesLoaded. The adapter shows zero rows for null, so setupList
	 * can run before any data exists.
	 */
	private List<? extends CountryAccessor> countries;
	private CountryPickerContract.UserActionList presenter;

	/**
	 * Position -1 (no adapter position) falls back to the first country, and any other position is
	 * used directly. For example, 3 returns countries.get(3).
	 */
	private CountryAccessor getCountryAt(int position) {
		return position > -1 ? countries.get(position) : countries.get(0);
	}
	private void setupList() {
		countryList.setLayoutManager(new LinearLayoutManager(getActivity()));
		countryList.setNestedScrollingEnabled(true);
		// Reads the arguments without a null check, so the fragment must be created through
		// newInstance.
		adapter = new CountryListAdapter(countries, getActivity(), this);
		// A null id leaves no row marked.
		if (getArguments().getString("country_id") != null) {
			adapter.setSelectedCode(getArguments().getString("country_id"));
		}
		countryList.setAdapter(adapter);
	}
	public static NewCountryPickerFragment newInstance(String countryId) {
		NewCountryPickerFragment fragment = new NewCountryPickerFragment();
		Bundle args = new Bundle();
		args.putString("country_id", countryId);
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The parent fragment is checked first, so a nested host takes precedence over the
		// activity.
		if (getParentFragment() != null && (
				getParentFragment() instanceof CountryPickerDialog.CountryPickerInteraction))
			interaction = (CountryPickerDialog.CountryPickerInteraction) getParentFragment();
		else if (getActivity() instanceof CountryPickerDialog.CountryPickerInteraction)
			interaction = (CountryPickerDialog.CountryPickerInteraction) getActivity();
		else throw new RuntimeException("Caller must implement CountryPickerInteraction");
	}
	@Override
	public void onCountriesLoaded(List<? extends CountryAccessor> countries) {
		this.countries = countries;
		adapter.setData(countries);
	}
	@Override
	public void onCountryClicked(int position, String code) {
		interaction.onCountrySelected(getCountryAt(position));
		// Allows the dismiss even if the host's state has already been saved.
		dismissAllowingStateLoss();
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new CountryPickerPresenter(KoinJavaComponent.get(CountriesRepositoryInt.class), this);
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Title removal must be requested before the dialog's content is set, which happens after
		// this method returns.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationRight;
		return dialog;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_new_country_picker, container, false);
	}
	@Override
	public void onPause() {
		presenter.unregisterView();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		presenter.registerView(this);
	}
	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			// Runs after super.onStart so the dialog window exists. MATCH_PARENT on both axes
			// makes it full screen.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		}
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		countryList = view.findViewById(R.id.country_list);
		setupList();
		// setupList must run first: a non-empty cache is delivered synchronously to
		// onCountriesLoaded, which calls adapter.setData.
		presenter.loadCountries(true);
	}
}
