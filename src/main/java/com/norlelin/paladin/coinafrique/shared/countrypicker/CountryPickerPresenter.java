/*
 * Loads countries for a CountryPickerContract view. It prefers the in-memory cache and otherwise
 * asks the repository, whose callback reaches the view only on success and only while a view is
 * registered.
 */
package com.norlelin.paladin.coinafrique.shared.countrypicker;

import com.norlelin.paladin.coinafrique.data.CacheMemory;
import com.norlelin.paladin.coinafrique.data.RepositoryStatus;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt;

import java.util.List;

public class CountryPickerPresenter implements  CountryPickerContract.UserActionList{
	private CountriesRepositoryInt repository;
	private CountryPickerContract.View view;
	public CountryPickerPresenter(CountriesRepositoryInt repository,
	                              CountryPickerContract.View view) {
		this.repository = repository;
		this.view = view;
	}
	/**
	 * A non-zero repoStatus is dropped. The view gets no error callback, so its list stays as it
	 * was.
	 */
	private void handleCountries(List list, int repoStatus) {
		if (view != null && repoStatus==RepositoryStatus.SUCCESS) view.onCountriesLoaded(list);
	}
	@Override
	public void loadCountries(boolean forceUpdate) {
		// A non-empty cache goes straight to the view and the repository is not called, so
		// forceUpdate matters only when the cache is empty.
		List<Country> countries=CacheMemory.getCachedCountries();
		if (!countries.isEmpty())
		view.onCountriesLoaded(countries);
		else repository.getCountries(this::handleCountries,forceUpdate);
	}
	/**
	 * Async repository results reach only the view set here. After unregisterView they are
	 * discarded in handleCountries.
	 */
	@Override
	public void registerView(CountryPickerContract.View view) {
		this.view = view;
	}
	@Override
	public void unregisterView() {
		view = null;
	}
}
