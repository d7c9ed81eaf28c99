package com.norlelin.paladin.coinafrique.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Asynchronously handles an intent using a worker thread. Receives a ResultReceiver object and a
 * location through an intent. Tries to fetch the address for the location using a Geocoder, and
 * sends the result to the ResultReceiver.
 */
public class FetchAddressIntentService extends IntentService {

    public static final String TAG = LogUtils.makeLogTag(FetchAddressIntentService.class);

    /**
     * The receiver where results are forwarded from this service.
     */
    protected ResultReceiver mReceiver;

    /**
     * This constructor is required, and calls the super IntentService(String)
     * constructor with the name for a worker thread.
     */
    public FetchAddressIntentService() {
        // Use the TAG to name the worker thread.
        super("FetchAddressIntentService");
    }

    public FetchAddressIntentService(String name) {
        super(name);
    }

    /**
     * Sends a resultCode and message to the receiver if a receiver is available.
     */
    private void deliverResultToReceiver(int resultCode, String message, String country) {
        // Nothing is sent when the caller passed no receiver.
        if (mReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putString(Constants.RESULT_DATA_KEY, message);
            bundle.putString(Constants.RESULT_COUNTRY_KEY, country);
            mReceiver.send(resultCode, bundle);
        }
    }
    @Override
    protected void onHandleIntent(Intent intent) {

        // This stays empty unless a geocoder error is caught, so an empty message later means no
        // address was found.
        String errorMessage = "";

        try {
            // Get the receiver and the location passed to this service through extras.
            mReceiver = intent.getParcelableExtra(Constants.RECEIVER);

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());

            Location location = intent.getParcelableExtra(Constants.LOCATION_DATA_EXTRA);

            LogUtils.LOGE(TAG, "Address service launched.......");

            List<Address> addresses = null;

            try {
                addresses = geocoder.getFromLocation(
                        location.getLatitude(),
                        location.getLongitude(),
                        // Get just a single address.
                        1);
            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                errorMessage = getString(R.string.service_not_available);
                LogUtils.LOGE(TAG, errorMessage, ioException);
            } catch (IllegalArgumentException illegalArgumentException) {
                // Catch invalid latitude or longitude values.
                errorMessage = getString(R.string.invalid_lat_long_used);
                LogUtils.LOGE(TAG, errorMessage + ". " +
                        "Latitude = " + location.getLatitude() +
                        ", Longitude = " +
                        location.getLongitude(), illegalArgumentException);
            }

            // Handle case where no address was found.
            if (addresses == null || addresses.size() == 0) {
                // The no-address message is used only when no error message was already set.
                if (errorMessage.isEmpty()) {
                    errorMessage = getString(R.string.no_address_found);
                    Log.e(TAG, errorMessage);
                }
                deliverResultToReceiver(Constants.FAILURE_RESULT, errorMessage, null);
            } else {
                Address address = addresses.get(0);
                ArrayList<String> addressFragments = new ArrayList<String>();

                // Fetch the address lines using {@code getAddressLine},
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    LogUtils.LOGE(TAG, "Address line: "+address.getAddressLine(i));
                    addressFragments.add(address.getAddressLine(i));
                }

                Log.i(TAG, getString(R.string.address_found));
                LogUtils.LOGE(TAG, "Country: "+address.getCountryCode());
                // Lines are joined with the platform line separator. The country code may be null.
                deliverResultToReceiver(Constants.SUCCESS_RESULT,
                        TextUtils.join(System.getProperty("line.separator"), addressFragments),
                        address.getCountryCode());
            }
        }catch (Exception e){
            // Any other failure is reported as FAILURE_RESULT with whatever message was set so
            // far, then logged as non-fatal.
            deliverResultToReceiver(Constants.FAILURE_RESULT, errorMessage, null);
            CrashlyticsEvent.logNonFatalException(e);
        }
    }

    /**
     * Result codes and extra keys shared with the caller, and both sides must use these same
     * strings.
     */
    public interface Constants {
        int SUCCESS_RESULT = 0;
        int FAILURE_RESULT = 1;
        String PACKAGE_NAME =
                "com.google.android.gms.location.sample.locationaddress";
        String RECEIVER = PACKAGE_NAME + ".RECEIVER";
        String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
        String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
        String RESULT_COUNTRY_KEY = PACKAGE_NAME + ".RESULT_COUNTRY_KEY";
    }
}
