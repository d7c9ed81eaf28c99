/*
 * Plain fragment base that supplies its screen with device location from the fused location
 * provider and passes each fix to notifyOnLocationChanged, which does nothing unless overridden.
 * onCreate creates the clients, the callback and the location request, then the settings request
 * built from that request. On resume, while shouldUpdateLocation holds, startLocationUpdates runs
 * a settings check, then a fine-location permission check, and only then registers the callback.
 * onPause unregisters the callback and sets the flag, so the next resume repeats the sequence.
 * Work held up by a permission prompt is kept in pendingPermissionAction and runs when request
 * code 1100 is granted.
 */
package com.norlelin.paladin.coinafrique.shared;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.text.DateFormat;
import java.util.Date;

import static com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD;
import static com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag;
import static com.norlelin.paladin.coinafrique.utils.TextFormaterUtils.typeface;
import static com.norlelin.paladin.coinafrique.utils.UIUtils.hasMarshmallow;

public class LocationAwareRealmFragmentV2 extends Fragment {

    private static final String logTag = makeLogTag(LocationAwareRealmFragmentV2.class);
    /**
     * Set in onCreate only when an activity is attached; startLocationUpdates returns early while
     * it is null.
     */
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Newest fix from the callback; null until the first result.
     */
    protected Location mCurrentLocation;

    /**
     * Private copy of mCurrentLocation, exposed through getLastLocation.
     */
    private Location lastLocation;
    /**
     * Null until the first location result, so getLastUpdateTime can return null.
     */
    protected String mLastUpdateTime;

    /**
     * Tracks the status of the location updates request.
     */
    private boolean shouldUpdateLocation = true;

    /**
     * True while the location callback is registered with the fused location client.
     */
    private boolean locationUpdatesRequested;

    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    protected LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Created before mLocationSettingsRequest in onCreate, because the settings request embeds it.
     */
    private LocationRequest locationRequest;
    /**
     * The same instance both registers and removes updates with the fused client.
     */
    private LocationCallback locationCallback;
    private SettingsClient settingsClient;

    /**
     * Obtained lazily on the first onResume, which is the only resume that runs checkPlayServices.
     */
    private GoogleApiAvailability apiAvailability;

    /**
     * Package-private; holds the last retry action, replaced by each permission request and kept
     * after it runs.
     */
    Runnable pendingPermissionAction;

    static String getLogTag() {
        return logTag;
    }

    /**
     * Succeeds only on ConnectionResult.SUCCESS. A resolvable failure shows the Play services
     * dialog with request code 1200, and other failures are only logged. onResume does not use the
     * result.
     */
    private boolean checkPlayServices() {
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(getActivity());
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                Dialog errorDialog = apiAvailability.getErrorDialog(getActivity(), resultCode, 1200);
                if (errorDialog != null) errorDialog.show();
            } else {
                LOGD(logTag, "Failed to connect with result = " + resultCode);
            }
        } else {
            LOGD(logTag, "Google play services available");
        }
        return resultCode == ConnectionResult.SUCCESS;
    }

    /**
     * True means go ahead now: the permission is granted, the device is pre-Marshmallow, or no
     * activity is attached. False means a prompt is under way, and onRequestPermissionsResult will
     * run permissionAction after a grant.
     */
    private boolean requestLocationPermission(final Runnable permissionAction) {
        // Checking the permission for fine location
        if (hasMarshmallow() && getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // With a rationale due, the explanation dialog is shown first, and the system prompt
            // appears only after its positive button.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                new Thread() {
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setIcon(R.mipmap.ic_launcher);
                        Typeface fontNormal = ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_regular);
                        builder.setTitle(typeface(fontNormal, getString(R.string.app_title)));
                        builder.setMessage(typeface(fontNormal, getString(R.string.app_location_rationale)));
                        builder.setPositiveButton(
                                typeface(fontNormal, getString(R.string.dialog_positive_button_understood)),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Stored just before prompting, so
                                                // onRequestPermissionsResult finds the action to
                                                // run.
                                                pendingPermissionAction = permissionAction;
                                                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1100);
                                            }
                                        });
                                    }
                                });
                        builder.create().show();
                    }
                }.run();
            } else {
                pendingPermissionAction = permissionAction;
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1100);
            }
            // The caller must not continue; the stored action resumes the work.
            return false;
        }
        return true;
    }

    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest fix of a delivered batch is kept.
                mCurrentLocation = locationResult.getLastLocation();
                lastLocation = mCurrentLocation;
                // Local time of day in the default locale, taken when the callback runs.
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                // Called last, so an override sees the updated location and time.
                notifyOnLocationChanged();
            }
        };
    }
    /**
     * Launches the settings-change dialog against the activity with request code 1000, so the
     * activity receives the result. A failed send is only logged.
     */
    private void handleResolvableException(Exception exception) {
        try {
            ResolvableApiException rae = (ResolvableApiException) exception;
            rae.startResolutionForResult(getActivity(), 1000);
        } catch (IntentSender.SendIntentException sie) {
            LOGD(logTag, "PendingIntent unable to execute request.");
        }
    }

    /**
     * Requires locationRequest to be set; setAlwaysShow(true) asks for the dialog to be shown
     * whenever settings need changing.
     */
    protected void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Sets up the location request: a 10 second update interval, a 5 second fastest interval
     * and balanced power accuracy.
     */
    protected void createLocationRequest() {
        // Intervals are milliseconds; the fastest interval limits how often fixes gathered for
        // other apps reach this callback.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    protected Location getLastLocation() {
        return lastLocation;
    }

    protected String getLastUpdateTime() {
        return mLastUpdateTime;
    }

    // Subclasses override this to react to location updates.
    protected void notifyOnLocationChanged() {}

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Ordering matters: the callback and the request are created before the settings request
        // and before the first onResume can start updates.
        super.onCreate(savedInstanceState);
        LOGD(logTag, "onCreate");

        if (getActivity() != null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
            settingsClient = LocationServices.getSettingsClient(getActivity());
        }

        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause; nothing happens if no updates are registered.
        stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == 1100) {
            // A denied or cancelled prompt leaves the action stored and starts nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingPermissionAction != null) {
                    pendingPermissionAction.run();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (apiAvailability == null) {
            apiAvailability = GoogleApiAvailability.getInstance();
            checkPlayServices();
        }
        // Retried on every resume until the settings check succeeds or reports the change
        // unavailable, and again after a pause removed running updates.
        if (shouldUpdateLocation) startLocationUpdates();
    }

    /**
     * Checks the location settings and, when they are satisfied and the permission is granted,
     * requests location updates from the FusedLocationApi.
     * */

    protected void startLocationUpdates() {
        // These early returns leave shouldUpdateLocation true, so the next resume tries again.
        if (getActivity() == null) return;
        if (settingsClient == null) return;
        if (fusedLocationClient == null) return;
        //Check whether location settings are satisfied
        settingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(getActivity(), new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        LOGD(logTag, "All location settings are satisfied.");
                        // Cleared first, so resumes during the permission prompt skip the settings
                        // check. After a grant, the Runnable reruns the whole method.
                        shouldUpdateLocation = false;
                        if (requestLocationPermission(new Runnable() {
                            @Override
                            public void run() {
                                startLocationUpdates();
                            }
                        })) {
                            LOGD(logTag, "Location permissions activated");
                            // Looper.myLooper() is the main looper here, because the success
                            // listener runs on the main thread.
                            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                            locationUpdatesRequested = true;
                        }
                        else LOGD(logTag, "Location permissions in-activated");
                    }
                })
                .addOnFailureListener(getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The cast expects the failure to be an ApiException carrying a status
                        // code.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            // Permission is handled first, and the resolution dialog opens now or
                            // after the grant. The flag stays true, so the next resume checks
                            // settings again.
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                LOGD(logTag, "Location settings are not satisfied. Show the user a dialog to" +
                                        "upgrade location settings ");
                                if(requestLocationPermission(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleResolvableException(e);
                                    }
                                })){
                                    handleResolvableException(e);
                                }
                                break;
                            // Clearing the flag ends retries for this instance, since only
                            // stopLocationUpdates sets it again after a registration. Unlisted
                            // codes leave the flag set.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                LOGD(logTag, "Location settings are inadequate, and cannot be " +
                                        "fixed here. Dialog not created.");
                                shouldUpdateLocation = false;
                                break;
                        }
                    }
                });

    }

    /**
     * Removes location updates from the FusedLocationApi.
     */

    protected void stopLocationUpdates() {
        // Nothing is removed unless updates were requested; after a removal the next resume
        // requests them again.
        if (!locationUpdatesRequested) {
            Log.d(logTag, "stopLocationUpdates: updates never requested, no-op.");
            return;
        }

        if (getActivity() == null) return;
        if (fusedLocationClient == null) return;
        // Flags are reset synchronously rather than in the completion listener, so a following
        // resume requests updates again.
        locationUpdatesRequested = false;
        shouldUpdateLocation = true;
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                LOGD(logTag, "Location updates removed.");
            }
        });
    }
}
