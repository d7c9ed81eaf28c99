/*
 * Loads the country list for callers. It fetches from the API when the device is online and writes
 * a non-empty result through CountryTransactionsInt, which replaces the stored rows and the memory
 * cache. It then reads the stored rows back to the caller. When offline, on failure or on an error
 * response, it serves the countries already stored, with a status code. An empty server list is
 * retried twice and then answered from a bundled list.
 */
package com.norlelin.paladin.coinafrique.data;

import android.os.Build;

import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt;
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2;
import com.norlelin.paladin.coinafrique.utils.EntityUtils;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.INetworkUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountriesRepositoryImpl implements CountriesRepositoryInt,
        Callback<List<Country>> {

    private CoinAfriqueAPIServiceV2 mService;
    private INetworkUtils iNetworkUtils;
    private IAccountUtils iAccountUtils;
    private CountryTransactionsInt mCountryTransactionsInt;
    /**
     * Set on every getCountries call and read by the Retrofit callbacks, so a second call made
     * before a response arrives redirects that response to the newer callback.
     */
    private LoadCountriesCallback mLoadCountriesCallback;

    //Retry counter to avoid failure loop
    private int retryCount = 0;

    public CountriesRepositoryImpl(IAccountUtils iAccountUtils,
                                   CountryTransactionsInt mCountryTransactionsInt,
                                   INetworkUtils iNetworkUtils,
                                   CoinAfriqueAPIServiceV2 mService) {
        this.mService = mService;
        this.iNetworkUtils = iNetworkUtils;
        this.iAccountUtils = iAccountUtils;
        this.mCountryTransactionsInt = mCountryTransactionsInt;
    }

    @Override
    public void getCountries(LoadCountriesCallback loadCountriesCallback, boolean force) {
        this.mLoadCountriesCallback = loadCountriesCallback;
        if (iNetworkUtils.checkConnectivity()) {
            final Call<List<Country>> countryCall = mService.countriesListV2();
            if (!countryCall.isExecuted()) {
                countryCall.enqueue(this);
            }
        }else {
            // Offline, the caller gets whatever countries are already in the local database,
            // tagged NETWORK_NOT_AVAILABLE.
            mCountryTransactionsInt.readCountries(mLoadCountriesCallback, RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    @Override
    public void getSingleCountry(String countryId, LoadSingleCountryCallback callback) {
        mCountryTransactionsInt.loadCountry(countryId, callback);
    }

    @Override
    public void onFailure(Call<List<Country>> call, Throwable t) {
        // A transport failure is logged, then stored countries are served.
        CrashlyticsEvent.logNonFatalException(t);
        mCountryTransactionsInt.readCountries(mLoadCountriesCallback, 300);
    }

    @Override
    public void onResponse(Call<List<Country>> call, Response<List<Country>> response) {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;

        if (response.isSuccessful()){

            List<Country> countries = response.body();
            if (countries != null) {
                if (!countries.isEmpty()) {
                    // A non-empty list replaces the cache and the stored rows. The caller then
                    // gets the rows read back from the database rather than the response list
                    // itself.
                    mCountryTransactionsInt.deleteAndInsertCountries(countries);
                    iAccountUtils.setCountryLoaded(true);

                    mCountryTransactionsInt.readCountries(mLoadCountriesCallback, RepositoryStatus.SUCCESS);
                }else {

                    // The post-increment compares the old value. At 0 and 1 the call is cloned and
                    // re-sent, since a Retrofit call can be enqueued only once. At 2 the bundled
                    // fallback below is used, which gives two retries in all.
                    if (retryCount++ < 2) call.clone().enqueue(this);
                    else {

                        if (call.request() != null) CrashlyticsEvent.logNonFatalException(new Throwable("No countries returned by server\n" +
                                "Raw response: " + response.raw()));
                        //Fall back to the bundled countries list
                        final List<Country> countryList = EntityUtils.getRawCountries();
                        // The bundled list skips the database and is reported as SUCCESS, and it
                        // is not stored.
                        mLoadCountriesCallback.onCountriesLoaded(CountryFilter.filterValidCountries(countryList), RepositoryStatus.SUCCESS);
                    }
                }
            }else {
                CrashlyticsEvent.logNonFatalException(new Throwable("null response body\n" +
                        "Raw response: " + response.raw()));
                // A success code with no body is logged and answered from the stored countries.
                mCountryTransactionsInt.readCountries(mLoadCountriesCallback, RepositoryStatus.SERVER_RESPONSE_ERROR);
            }
        }else {
            if (call.request() != null) CrashlyticsEvent.logNonFatalException(new Throwable("Unsuccessful response\n" +
                    "Raw response: " + response.raw()));
            // Non-2xx responses are logged with the raw response and also fall back to the stored
            // countries.
            mCountryTransactionsInt.readCountries(mLoadCountriesCallback, RepositoryStatus.SERVER_RESPONSE_ERROR);
        }
    }
}
