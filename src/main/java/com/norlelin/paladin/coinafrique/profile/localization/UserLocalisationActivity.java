/*
 * Shows the user's position on a Google map, and a switch chooses between an exact marker and an
 * 800-metre shaded circle around it. onCreate binds the views and asks the map fragment for its
 * map asynchronously. onMapReady then stores the map, sets a fixed starting position and wires the
 * switch. It also enables the my-location layer when permission is already held, or requests it,
 * then places the camera and draws the first overlay. updateLocationParameter is the one place
 * that swaps the overlays, and the permission callback can enable the location layer later.
 */
package com.norlelin.paladin.coinafrique.profile.localization;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class UserLocalisationActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * recognise the location permission answer.
     */
    private static final int RQ_LOCATION_PERMISSION = 100;
    /**
     * Null until onMapReady runs; every use of it is reached from onMapReady or from callbacks set
     * up there.
     */
    private GoogleMap mMap;
    private SwitchCompat mShowLocationSwitch;
    private EditText mLocationAdress;
    private LatLng userPosition;
    private Location mLastLocation;
    /**
     * The overlay drawn for each mode is kept so that the opposite mode can remove it before
     * adding its own.
     */
    private Circle mPositionCircle;
    private Marker mPositionMarker;
    private FusedLocationProviderApi mFusedLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_localization_activity);

        // Retrieve the SwitchCompat from the layout
        mShowLocationSwitch = findViewById(R.id.show_location);

        // Retrieve the EditText from the Layout
        mLocationAdress = findViewById(R.id.adress);


        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later with this activity as the callback, so all map work waits
        // there rather than running in onCreate.
        mapFragment.getMapAsync(this);
        setTitle("Localisation");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // TODO: Localisation de l'utilisateur
        userPosition = new LatLng(14.6937, -17.44406);

        // The listener is attached only once the map exists, so toggling the switch always finds
        // mMap set.
        mShowLocationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateLocationParameter(isChecked);
            }
        });

        // When this check is false, the location layer is enabled without a runtime permission
        // check.
        if (UIUtils.hasMarshmallow()) {

            // Test to see if the location permission has been granted
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested together, and the answer comes back in
                // onRequestPermissionsResult under RQ_LOCATION_PERMISSION.
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, RQ_LOCATION_PERMISSION);
                // When permission has to be requested, the result callback turns on the location
                // layer.
            } else {
                mMap.setMyLocationEnabled(true);
            }

        } else mMap.setMyLocationEnabled(true);

        // This runs once, so it reflects the layer state before any permission dialog is answered.
        if (mMap.isMyLocationEnabled()) {
            mLocationAdress.setVisibility(View.GONE);
        }

        // The camera jumps to zoom 15 on the position and then animates out to zoom 14 over 2000
        // ms, with no completion callback.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userPosition, 15));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);

        // The change listener fires only on later toggles, so the current switch state is applied
        // here once to draw the first overlay.
        updateLocationParameter(mShowLocationSwitch.isChecked());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RQ_LOCATION_PERMISSION: {
                // Any granted entry is enough: if either coarse or fine location is allowed, the
                // layer is turned on, and denials leave it off.
                for (int result : grantResults)
                    if (result == PackageManager.PERMISSION_GRANTED)
                        mMap.setMyLocationEnabled(true);
                return;
            }
        }
    }

    /**
     * With show false, any circle is removed and a titled marker is added at userPosition. With
     * show true, any marker is removed and a circle of radius 800 metres is added in the primary
     * colours.
     */
    private void updateLocationParameter(boolean show) {
        if (!show) {
            // Show user position and hide the circle when not allowed "afficher ma position"
            if (mPositionCircle != null) mPositionCircle.remove();
            mPositionMarker = mMap.addMarker(new MarkerOptions().position(userPosition).title("Votre position")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.placeholder_filled_point)));
        } else {
            // Hide user position and view user's approximate neighborhood
            if (mPositionMarker != null) mPositionMarker.remove();
            CircleOptions circleOptions = new CircleOptions()
                    .center(userPosition)
                    .strokeColor(getResources().getColor(R.color.colorPrimary))
                    .fillColor(getResources().getColor(R.color.colorPrimaryTranslucent))
                    .strokeWidth(2)
                    .radius(800);
            mPositionCircle = mMap.addCircle(circleOptions);
        }
    }

}
