/*
 * Full-screen dialog fragment base that tracks device location through the fused location provider
 * and passes each fix to an overridable hook. onCreate builds the clients, the callback and the
 * location request, then the settings request that wraps that request. On each resume where
 * shouldUpdateLocation is set, startLocationUpdates checks location settings, then fine-location
 * permission, and only then registers the callback. onPause removes the callback and sets the flag
 * again, so the next resume registers it anew. A permission prompt stores a retry action in
 * pendingPermissionAction, and onRequestPermissionsResult runs it once request code 1100 is
 * granted.
 */
package com.norlelin.paladin.coinafrique.shared;

import android.Manifest;
import android.app.Dialog;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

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
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;

import java.text.DateFormat;
import java.util.Date;

import static com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD;
import static com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag;
import static com.norlelin.paladin.coinafrique.utils.TextFormaterUtils.typeface;
import static com.norlelin.paladin.coinafrique.utils.UIUtils.hasMarshmallow;

public class LocationAwareRealmDialogFullFragmentV2 extends DialogFragment {

    private static final String logTag = makeLogTag(LocationAwareRealmDialogFullFragmentV2.class);
    /**
     * Assigned in onCreate together with settingsClient, and only when an activity is attached, so
     * the settingsClient null check in startLocationUpdates also guards this field.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Latest fix delivered by the callback; null until the first update arrives.
     */
    protected Location mCurrentLocation;

    /**
     * Holds the same fix as mCurrentLocation and is the value getLastLocation returns.
     */
    protected Location mLastLocation;

    /**
     * Time at which the location was updated.
     */
    protected String mLastUpdateTime = "";

    /**
     * Tracks the status of the location updates request.
     */
    private boolean shouldUpdateLocation = true;

    /**
     * True while location updates are registered with the fused location client.
     */
    private boolean updatesRequested = false;

    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    protected LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Built by createLocationRequest and wrapped by mLocationSettingsRequest, so it must exist
     * before buildLocationSettingsRequest runs.
     */
    private LocationRequest locationRequest;
    /**
     * The same instance is passed to requestLocationUpdates and to removeLocationUpdates, which is
     * how removal finds the registration.
     */
    private LocationCallback locationCallback;
    private SettingsClient settingsClient;

    /**
     * Null until the first onResume, so that method runs the Play services check only once per
     * fragment instance.
     */
    protected GoogleApiAvailability mGoogleApiAvailability;

    /**
     * Action to retry after a grant; each new permission request overwrites it, and it is not
     * cleared after it runs.
     */
    private Runnable pendingPermissionAction;

    static String getLogTag() {
        return logTag;
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-resolvable code shows the Play
     * services error dialog under request code 1200, and any other failure is only logged.
     * onResume ignores the returned value.
     */
    private boolean checkPlayServices() {
        int resultCode = mGoogleApiAvailability.isGooglePlayServicesAvailable(getActivity());
        if (resultCode != ConnectionResult.SUCCESS) {
            if (mGoogleApiAvailability.isUserResolvableError(resultCode)) {
                Dialog errorDialog = mGoogleApiAvailability.getErrorDialog(getActivity(), resultCode, 1200);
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
     * Returns true when fine location may be used now: the permission is held, the device is
     * pre-Marshmallow, or no activity is attached, because the guard short-circuits on those.
     * Returns false once a prompt or a rationale dialog is started; permissionAction is then
     * stored, and onRequestPermissionsResult runs it after a grant.
     */
    private boolean requestLocationPermission(final Runnable permissionAction) {
        // Checking the permission for fine location
        final FragmentActivity activity = getActivity();
        if (hasMarshmallow() && activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // When the system asks for a rationale, the explanation dialog comes first, and
                // the permission prompt follows only if the user accepts it.
                new Thread() {
                    public void run() {
                        final Typeface fontNormal = ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_regular);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setIcon(R.mipmap.ic_launcher);
                        builder.setTitle(typeface(fontNormal, getString(R.string.app_title)));
                        builder.setMessage(typeface(fontNormal, getString(R.string.app_location_rationale)));
                        builder.setPositiveButton(
                                typeface(fontNormal, getString(R.string.dialog_positive_button_understood)),
                                (dialog, which) -> activity.runOnUiThread(() -> {
                                    pendingPermissionAction = permissionAction;
                                    if (getActivity() != null && isAdded()) {
                                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1100);
                                    }
                                }));
                        builder.create().show();
                    }
                }.run();
            } else {
                pendingPermissionAction = permissionAction;
                if (getActivity() != null && isAdded()) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1100);
                }
            }
            // False tells the caller to stop; the work resumes later through the stored action.
            return false;
        }
        return true;
    }

    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                LOGD(logTag, "Location update event received...");

                // getLastLocation returns the newest fix in the batch, so when several fixes
                // arrive together only that one is kept.
                mCurrentLocation = locationResult.getLastLocation();
                mLastLocation = mCurrentLocation;
                // Time of day only, in the default locale, taken when the callback runs rather
                // than from the fix itself.
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                // Called after both location fields and the time are set, so an override can read
                // them.
                notifyOnLocationChanged();
            }
        };
    }
    /**
     * Opens the system dialog that lets the user change location settings, using request code
     * 1000. startResolutionForResult takes an Activity, so the activity gets the result and this
     * fragment does not. A failed send is only logged, and nothing is retried before the next
     * resume.
     */
    private void handleResolvableException(Exception exception) {
        try {
            ResolvableApiException rae = (ResolvableApiException) exception;
            if (rae != null) rae.startResolutionForResult(getActivity(), 1000);
        } catch (IntentSender.SendIntentException sie) {
            LOGD(logTag, "PendingIntent unable to execute request.");
        } catch (NullPointerException npe) {
            // Resolution is skipped when it cannot be started.
        }
    }

    /**
     * Wraps the current locationRequest. setAlwaysShow(true) asks for the settings dialog to be
     * shown whenever a change is needed.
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
        // Values are milliseconds; the fastest interval limits how often fixes requested by other
        // apps are delivered here.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    protected Location getLastLocation() {
        return mLastLocation;
    }

    protected String getLastUpdateTime() {
        return mLastUpdateTime;
    }

    /**
     * The default only logs; subclasses override it to act on mCurrentLocation.
     */
    protected void notifyOnLocationChanged() {
        LOGD(logTag, "notifyOnLocationChanged");
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Order matters: the callback and the request must exist before
        // buildLocationSettingsRequest, and before any resume calls startLocationUpdates.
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

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is added, which is why the title bar is
        // removed here and not in onStart.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Style resource that supplies the window's enter and exit animations.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationRight;
        return dialog;
    }

    @Override
    public void onPause() {
        // Runs before super.onPause; it does nothing unless updates are registered.
        stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == 1100) {
            // A denial, or an empty result from a cancelled prompt, does nothing: the stored
            // action stays and no updates start.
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
        // Retries on each resume until the settings check succeeds or reports the change
        // unavailable, and again after a pause removed running updates.
        if (shouldUpdateLocation) startLocationUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Runs after super.onStart has shown the dialog, so the window is stretched to full
            // width and height with a white background instead of the default dialog frame.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    /**
     * Checks the location settings and, when they are satisfied and the permission is granted,
     * requests location updates from the FusedLocationApi.
     */

    protected void startLocationUpdates() {
        // These guards return without clearing shouldUpdateLocation, so the next resume tries
        // again.
        if (getActivity() == null) return;
        if (settingsClient == null) return;
        if (mLocationSettingsRequest == null) return;
        //Check whether location settings are satisfied
        settingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(getActivity(), locationSettingsResponse -> {
                    LOGD(logTag, "All location settings are satisfied.");
                    // Cleared before the permission check, so a resume while the prompt is open
                    // does not check settings again. On a grant, the lambda reruns this whole
                    // method, settings check included.
                    shouldUpdateLocation = false;
                    if (requestLocationPermission(() -> startLocationUpdates())) {
                        LOGD(logTag, "Location permissions activated");
                        // The success listener runs on the main thread, so Looper.myLooper()
                        // delivers location results on the main looper.
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                        updatesRequested = true;
                    } else LOGD(logTag, "Location permissions in-activated");
                })
                .addOnFailureListener(getActivity(), e ->{
                    // The cast expects the settings client to fail with an ApiException.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        // Permission is secured first, and the resolution dialog opens now or
                        // after the grant. shouldUpdateLocation stays true, so the next resume
                        // checks settings again.
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            LOGD(logTag, "Location settings are not satisfied. Show the user a dialog to" +
                                    "upgrade location settings ");
                            if(requestLocationPermission(() -> handleResolvableException(e))){
                                handleResolvableException(e);
                            }
                            break;
                        // Only stopLocationUpdates sets the flag again, after a registration, so
                        // this instance stops retrying. Other status codes match no case and leave
                        // the flag set for the next resume.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            LOGD(logTag, "Location settings are inadequate, and cannot be " +
                                    "fixed here. Dialog not created.");
                            shouldUpdateLocation = false;
                            break;
                    }
                });

    }

    /**
     * Removes location updates from the FusedLocationApi.
     */

    protected void stopLocationUpdates() {
        // Removal is attempted only while updates are registered; afterwards shouldUpdateLocation
        // is set again so the next resume restarts them.
        if (!updatesRequested) {
            Log.d(logTag, "stopLocationUpdates: updates never requested, no-op.");
            return;
        }

        if (getActivity() == null) return;
        if (fusedLocationClient == null) return;
        // Both flags change at once, not in the completion listener, so the next resume starts
        // updates again whatever the removal's outcome.
        updatesRequested = false;
        shouldUpdateLocation = true;
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(getActivity(), task -> {
            LOGD(logTag, "Location updates removed.");
        });
    }
}
