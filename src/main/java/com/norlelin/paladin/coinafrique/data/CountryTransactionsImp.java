/*
 * Performs country persistence work for the repository. Database work runs on the disk executor,
 * and callbacks are posted to the main thread. A write updates the in-memory CacheMemory at once,
 * but the table itself changes later on the background thread. Reads hand their results back
 * through the repository's callback types.
 */
package com.norlelin.paladin.coinafrique.data;

import androidx.annotation.WorkerThread;

import com.norlelin.paladin.coinafrique.data.dao.CountryDAO;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors;
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt;

import java.util.List;

public class CountryTransactionsImp implements CountryTransactionsInt{

    private final CountryDAO countryDAO;
    private final AppExecutors mAppExecutors;

    public CountryTransactionsImp(CountryDAO countryDAO, AppExecutors mAppExecutors) {
        this.countryDAO = countryDAO;
        this.mAppExecutors = mAppExecutors;
    }

    /**
     * Must run on a background thread. Deleting before inserting leaves the table holding exactly
     * the new list.
     */
    @WorkerThread
    private void writeTransactions(List<Country> countryList) {
        //delete all countries
        countryDAO.deleteAllCountries();
        //insert all countries into database
        countryDAO.insertAll(countryList);
    }

    @Override
    public void deleteAndInsertCountries(final List<Country> countryList) {
        // The cache is updated synchronously, before the database write is queued, so memory shows
        // the new list even while the write is still pending.
        CacheMemory.loadCountries(countryList);
        //execute the transaction
        Runnable writeRunnable = new Runnable() {
            @Override
            public void run() {
                writeTransactions(countryList);
            }
        };

        //run the write on a background thread
        mAppExecutors.diskIO().execute(writeRunnable);
    }


    @Override
    public void loadCountry(String countryId, CountriesRepositoryInt.LoadSingleCountryCallback callback) {

        // The lookup runs on the disk thread and the result is delivered on the main thread. If no
        // country is found, the callback is never invoked.
        mAppExecutors.diskIO().execute(() -> {
            final Country country = countryDAO.getCountry(countryId);
            final Country retryCountry = (country == null && countryId != null) ? countryDAO.getCountry(countryId) : null;
            mAppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (country != null) callback.onCountryLoaded(country);
                    else {
                        if (retryCountry != null)
                            callback.onCountryLoaded(retryCountry);
                    }
                }
            });
        });
    }

    @Override
    public void readCountries(CountriesRepositoryInt.LoadCountriesCallback loadCountriesCallback, int resultCode) {

        // Every branch calls the callback exactly once on the main thread. It passes the stored
        // list through CountryFilter and hands the caller's resultCode back unchanged.
        mAppExecutors.diskIO().execute(() -> {
            final List<Country> countryList = countryDAO.loadAllCountries();
            mAppExecutors.mainThread().execute(() -> {
                if (countryList != null) {
                    if (!countryList.isEmpty()) loadCountriesCallback.onCountriesLoaded(CountryFilter.filterValidCountries(countryList), resultCode);
                    else loadCountriesCallback.onCountriesLoaded(CountryFilter.filterValidCountries(countryList), resultCode);
                }else {
                    loadCountriesCallback.onCountriesLoaded(CountryFilter.filterValidCountries(countryList), resultCode);
                }
            });
        });
    }
}
