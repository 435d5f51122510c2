/*
 * A route plan map that centres on the device location, which the calling screen places in the
 * static `currentLocation` before starting it. That spot gets a blue marker titled with a street
 * address, and the camera zooms to level 10. Fine location permission is then checked or
 * requested. showMyLocation adds a "You" marker at most once, tracked through `mYouMarker`, and
 * turns on the my-location layer when the permission is held. A permission result always calls
 * showMyLocation again. showMyLocation itself never requests permission, so that call cannot loop.
 */
package com.ralrazo.apps.androidapp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class MyRoutePlanActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * The request code matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private GoogleMap mMap;
    private boolean mLocationPermissionGranted = false;
    /**
     * Remembers the "You" marker so repeated showMyLocation calls do not add a second one.
     */
    private Marker mYouMarker;

    public static List<SalesRepLocationEntity> myLocations = null;
    /**
     * Set by the calling screen just before start; it may be null when no location is known yet.
     */
    public static Location currentLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_route_plan);

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // the current location may not be known yet
        if(currentLocation != null) {
            // The marker title is a street address looked up from the coordinates and shaped by
            // Utility.
            String name = Utility.getSuitableAddress(Utility.getStreetAddress(currentLocation , this));
            LatLng zoomTo = new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude());
            Marker marker = mMap.addMarker(new MarkerOptions().position(zoomTo).title(name));
            // Blue sets this marker apart from the default-coloured "You" marker placed at the
            // same point.
            marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
            marker.showInfoWindow();

            mMap.moveCamera(CameraUpdateFactory.newLatLng(zoomTo));
            // Zoom 10 is closer than the level 7 used on the client locations map.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(10));
        }

        getLocationPermission();
        showMyLocation();
    }

    private void showMyLocation() {
        if(mMap!=null){

            // A null location adds no marker. The null check on the field stops a repeat call from
            // adding a duplicate.
            if(currentLocation!=null && mYouMarker==null){
                mYouMarker = mMap.addMarker(new MarkerOptions().title("You")
                        .position(new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude())));
            }
            try{
                // Without a granted permission the location layer stays off. The request made in
                // onMapReady calls showMyLocation once more from its callback.
                if(mLocationPermissionGranted
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED ){
                    mMap.setMyLocationEnabled(true);
                    mMap.getUiSettings().setMyLocationButtonEnabled(true);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Reset on every result, so a denial turns the flag off even if it was set before.
        mLocationPermissionGranted = false;
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                }
            }
        }
        // Called whatever the outcome. With the flag false, it only makes sure the "You" marker
        // exists.
        showMyLocation();

    }

    private void getLocationPermission() {
    /*
     * Request location permission, so that we can get the location of the
     * device. The result of the permission request is handled by a callback,
     * onRequestPermissionsResult.
     */

        if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            // The answer arrives in onRequestPermissionsResult under the request code above.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }

    }


}
