/*
 * Gives a dialog fragment device locations from Google Play services, tied to its lifecycle.
 * onCreate builds the fused location and settings clients, the callback and a balanced-power
 * request every 10 seconds. Each onResume may call startLocationUpdates, which checks device
 * location settings, then the fine-location permission, and only then registers the callback;
 * onPause removes it. Two flags, shouldUpdateLocation and locationUpdatesActive, carry state
 * between these calls, and pendingPermissionAction holds the step to resume after a permission
 * grant. Each location result is stored and then handed on through the notifyOnLocationChanged
 * hook.
 */
package com.norlelin.paladin.coinafrique.shared;

import android.Manifest;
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
import androidx.fragment.app.DialogFragment;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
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

/**
 * Subclasses react to locations by overriding notifyOnLocationChanged and reading getLastLocation
 * or getLastUpdateTime; starting and stopping is driven by onResume and onPause.
 */
public class LocationAwareRealmDialogFragmentV2 extends DialogFragment {
    private static final String TAG = LogUtils.makeLogTag(LocationAwareRealmDialogFragmentV2.class);

    /**
     * Each location result writes the same fix to this field and to mCurrentLocation; both stay
     * null until the first result arrives.
     */
    protected Location mLastLocation;
    /**
     * Empty until the first result, then a time-only string from the default locale, such as
     * "10:15:30 AM".
     */
    protected String mLastUpdateTime = "";
    private LocationRequest locationRequest;
    /**
     * Created lazily on the first onResume; the null check there makes the Play services check run
     * once per fragment instance.
     */
    protected GoogleApiAvailability mGoogleApiAvailability;
    protected Location mCurrentLocation;
    private FusedLocationProviderClient fusedLocationClient;
    private SettingsClient settingsClient;
    private LocationCallback locationCallback;
    protected LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Starts true so the first onResume starts updates. It is set to false once the settings pass
     * or cannot be fixed, so later resumes do not ask again. Stopping active updates sets it back to
     * true so the next resume starts them again.
     */
    private boolean shouldUpdateLocation = true;
    /**
     * True while the location callback is registered with the fused location client.
     */
    private boolean locationUpdatesActive;
    /**
     * The step to run after the fine-location grant. It is set just before each requestPermissions
     * call, run from onRequestPermissionsResult, and not cleared after it runs.
     */
    Runnable pendingPermissionAction;

    /**
     * Gives the anonymous listeners below the same log tag as the rest of the class.
     */
    static String getLogTag() {
        return TAG;
    }

    /**
     * Check if the device needs Google play services
     */
    private boolean checkPlayServices() {

        // Any result other than SUCCESS returns false. A user-resolvable error shows the Play
        // services error dialog with request code 1200; any other error is only logged. onResume
        // ignores this return value, so updates are still attempted afterwards.
        int resultCode = mGoogleApiAvailability.isGooglePlayServicesAvailable(getActivity());
        if (resultCode != ConnectionResult.SUCCESS) {
            if (mGoogleApiAvailability.isUserResolvableError(resultCode)) {
                mGoogleApiAvailability.getErrorDialog(getActivity(), resultCode,
                        1200).show();
            } else {
                LogUtils.LOGD(TAG, "Failed to connect with result = " + resultCode);
            }
            return false;
        } else {
            LogUtils.LOGD(TAG, "Google play services available");
        }
        return true;
    }

    /**
     * Returns true when the caller may go ahead now: below Marshmallow, when no activity is
     * attached, or when fine location is already granted. Otherwise it starts a request with code
     * 1100, stores permissionAction to run on grant and returns false, so callers continue only in
     * the true branch.
     */
    private boolean ensureLocationPermission(final Runnable permissionAction) {
        if (UIUtils.hasMarshmallow() && getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, an explanation dialog comes first, and the permission
            // request is sent only after the positive button is pressed.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        Typeface regularFont = ResourcesCompat.getFont(
                                CoinAfriqueApplication.instance.getContext(), R.font.montserrat_regular);

                        AlertDialog.Builder builder = new AlertDialog.Builder (getActivity ());
                        builder.setIcon (R.mipmap.ic_launcher);
                        builder.setTitle (TextFormaterUtils.typeface (regularFont, getString(R.string.app_title)));
                        builder.setMessage (TextFormaterUtils.typeface (regularFont, getString(R.string.app_location_rationale)));
                        builder.setPositiveButton (TextFormaterUtils.typeface (regularFont, getString(R.string.dialog_positive_button_understood)), new DialogInterface.OnClickListener () {
                            public void onClick (DialogInterface dialog, int which) {
                                getActivity ().runOnUiThread(new Runnable () {
                                    @Override
                                    public void run () {
                                        // The action is stored before the request so it is in
                                        // place when the result for code 1100 arrives.
                                        pendingPermissionAction = permissionAction;
                                    requestPermissions(
                                            new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                                            1100);

                                    }
                                });
                            }
                        });
                        builder.create().show();
                    }
                };
                // Calling run() runs the body at once on the calling thread; no new thread is
                // started, so the dialog is built and shown on that thread.
                thread.run ();
            } else {
                this.pendingPermissionAction = permissionAction;
                requestPermissions(
                        new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                        1100);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each result overwrites both location fields with the newest fix, stamps the time and then
     * calls the hook, so the hook always sees the updated values. The callback runs on the looper
     * given to requestLocationUpdates.
     */
    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                LogUtils.LOGD(LocationAwareRealmDialogFragmentV2.getLogTag(), "Location update event received...");
                mCurrentLocation = locationResult.getLastLocation();
                mLastLocation = mCurrentLocation;
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                notifyOnLocationChanged();
            }
        };
    }

    /**
     * Called only for RESOLUTION_REQUIRED failures; the exception is cast to
     * ResolvableApiException and the system settings dialog is launched with request code 1000,
     * with the outcome going to the activity. Failure to send the intent is only logged.
     */
    private void handleResolvableException(Exception exception) {
        try {
            ResolvableApiException rae = (ResolvableApiException) exception;
            if (rae != null) {
                rae.startResolutionForResult(getActivity(), 1000);
            }
        } catch (IntentSender.SendIntentException sie) {
            LogUtils.LOGD(TAG, "PendingIntent unable to execute request.");
        }
    }

    /**
     * Uses a {@link LocationSettingsRequest.Builder} to build
     * a {@link LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    protected void buildLocationSettingsRequest() {
        // Reads locationRequest, so createLocationRequest must run first; onCreate keeps that
        // order.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Sets up the location request.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        locationRequest.setInterval(10000); // 10 seconds

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        locationRequest.setFastestInterval(5000); // 5 seconds

        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    /**
     * Return the last location known
     */
    protected Location getLastLocation() {
        return mLastLocation;
    }

    /**
     * Return the last date used when a location was received
     */
    protected String getLastUpdateTime() {
        return mLastUpdateTime;
    }

    /**
     * Empty hook called after each result has updated the location fields and the timestamp.
     */
    protected void notifyOnLocationChanged() {
        LogUtils.LOGD(TAG, "notifyOnLocationChanged");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.LOGD(TAG, "onCreate");

        // The clients are created only when an activity is attached; otherwise settingsClient
        // stays null and startLocationUpdates returns at once.
        if (getActivity() != null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
            settingsClient = LocationServices.getSettingsClient(getActivity());
        }
        // Order matters: the settings request is built from locationRequest, so the request must
        // exist first.
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
    }

    @Override
    public void onPause() {
        // Removes active updates before the fragment pauses and sets shouldUpdateLocation back to
        // true, so the next onResume starts them again.
        stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 1100 from ensureLocationPermission is handled. The stored action runs only
        // when the first result is a grant; a denial or an empty result does nothing.
        if (requestCode == 1100) {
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

        if (mGoogleApiAvailability == null) {
            mGoogleApiAvailability = GoogleApiAvailability.getInstance();
            checkPlayServices();
        }

        // For example, if settings pass but permission is still pending, the flag is false and
        // locationUpdatesActive stays false. onPause then leaves the flag unchanged, so later
        // resumes skip this call, and the stored Runnable restarts updates after a grant.
        if (shouldUpdateLocation) {
            startLocationUpdates();
        }
    }

    /**
     * Checks the location settings, then requests location updates from the FusedLocationApi
     * once the location permission is granted.
     */
    protected void startLocationUpdates() {
        // The clients and the settings request exist only when onCreate ran with an activity
        // attached; without them there is nothing to check.
        if (getActivity() == null || settingsClient == null || mLocationSettingsRequest == null) {
            return;
        }
        // Begin by checking if the device has the necessary location settings.
        settingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(getActivity(), new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        LogUtils.LOGD(LocationAwareRealmDialogFragmentV2.getLogTag(), "All location settings are satisfied.");
                        // Cleared before the permission check, so a resume during the permission
                        // dialog does not start a second settings check.
                        shouldUpdateLocation = false;
                        // If permission has to be requested, the Runnable calls
                        // startLocationUpdates again after the grant, which checks settings once
                        // more before registering.
                        if (ensureLocationPermission(new Runnable() {
                            @Override
                            public void run() {
                                startLocationUpdates();
                            }
                        })) {
                            LogUtils.LOGD(LocationAwareRealmDialogFragmentV2.getLogTag(), "Location permissions activated");
                            // Looper.myLooper() here is the main looper, because the success
                            // listener runs on the main thread, so location results arrive on the
                            // UI thread.
                            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                            // Lets stopLocationUpdates know there is a registration to remove.
                            locationUpdatesActive = true;
                        } else {
                            LogUtils.LOGD(LocationAwareRealmDialogFragmentV2.getLogTag(), "Location permissions in-activated");
                        }
                    }
                })
                .addOnFailureListener(getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        int statusCode = ((ApiException) exception).getStatusCode();
                        // Status codes other than the two handled cases do nothing and leave
                        // shouldUpdateLocation true, so the next resume tries again.
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                LogUtils.LOGD(LocationAwareRealmDialogFragmentV2.getLogTag(),
                                        "Location settings are not satisfied. Show the user a dialog to" +
                                                "upgrade location settings ");
                                // The permission is secured before the settings dialog is shown;
                                // when it has to be requested, the resolution is launched after
                                // the grant.
                                if (ensureLocationPermission(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleResolvableException(exception);
                                    }
                                })) {
                                    handleResolvableException(exception);
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Dialog not created.";
                                LogUtils.LOGD(LocationAwareRealmDialogFragmentV2.getLogTag(), errorMessage);
                                // These settings cannot be fixed from here, so later resumes stop
                                // retrying.
                                shouldUpdateLocation = false;
                        }
                    }
                });
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    protected void stopLocationUpdates() {
        // Skips removal when nothing was registered; shouldUpdateLocation is left unchanged on
        // this path.
        if (!locationUpdatesActive) {
            Log.d(TAG, "stopLocationUpdates: updates never requested, no-op.");
            return;
        }
        if (getActivity() == null || (fusedLocationClient == null)) {
            return;
        }
        // Both flags change before removal finishes, so a quick pause and resume sees updates as
        // inactive and starts them again.
        locationUpdatesActive = false;
        shouldUpdateLocation = true;

        // It is a good practice to remove location requests when the activity is in a paused or
        // stopped state. Doing so helps battery performance and is especially
        // recommended in applications that request frequent location updates.
        fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        LogUtils.LOGD(TAG, "Location updates removed.");
                    }
                });
    }
}
