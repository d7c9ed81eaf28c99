package com.norlelin.paladin.coinafrique.data;

import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt;

import java.util.List;

/**
 * Contract for country storage. It replaces the stored list, looks up one country by id, and reads
 * all countries, passing a caller-supplied status code through to the callback.
 */
public interface CountryTransactionsInt {
    void deleteAndInsertCountries(List<Country> countries);
    void loadCountry(String countryId, CountriesRepositoryInt.LoadSingleCountryCallback callback);
    void readCountries(CountriesRepositoryInt.LoadCountriesCallback loadCountriesCallback, int result);
}
