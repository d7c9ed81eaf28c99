/*
 * Declares the view callback and the presenter actions that connect the country pickers to
 * CountryPickerPresenter between registerView and unregisterView.
 */
package com.norlelin.paladin.coinafrique.shared.countrypicker;

import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;

import java.util.List;

public class CountryPickerContract {
	interface View {
		void onCountriesLoaded(List<? extends CountryAccessor> countries);
	}
	interface UserActionList {
		void loadCountries(boolean forceUpdate);
		void registerView(View view);
		void unregisterView();
	}

}
