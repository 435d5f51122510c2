package com.ralrazo.apps.androidapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseFragmentActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * Shows on a map the clients within 1 km of the device's last known location, plus the device's
 * own location.
 */
public class VicinityClientsActivity extends BaseFragmentActivity
        implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleMap mMap;
    private boolean mLocationPermissionGranted = false;
    RalrazoApplication appContext;
    /**
     * The caller must fill this static list before starting the screen. When it is null, no client
     * markers are drawn and the screen stays open with only the location layer.
     */
    public static List<ClientEntity> myClients = null;
    Location currentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vicinity_clients);
        setTitle(Utility.getClientAlias(VicinityClientsActivity.this) +"s Around");
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        appContext = (RalrazoApplication) getApplicationContext();

    }


    /**
     * Called when the map is ready to be used.
     * Adds a marker for every client within 1 km of the current location and
     * moves the camera to the first one found.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        if(myClients!=null){
            // The location comes from the application object. Without it no distance can be
            // measured, so the screen closes.
            currentLocation = appContext.getCurrentLocation();
            if(currentLocation == null){
                Utility.showToasty(this,"Your location is not yet available.");
                finish();
                return;
            }
            LatLng firstMarkerLocation = null;
            for(ClientEntity clientEntity:myClients){
                // A client counts as placed only if its latitude or longitude is non-zero, so 0,0
                // entries are skipped. The 1000 limit matches the 1 km named in the toast.
                if((clientEntity.latitude!=0 || clientEntity.longitude !=0) &&
                        Utility.getDistanceBetweenCordinates(currentLocation.getLatitude(),currentLocation.getLongitude(),clientEntity.latitude,clientEntity.longitude) <= 1000){
                    LatLng latLng = new LatLng(clientEntity.latitude,clientEntity.longitude);
                    Marker m = mMap.addMarker(new MarkerOptions().position(latLng).title(clientEntity.name));
                    if(firstMarkerLocation == null){
                        firstMarkerLocation = latLng;
                        // The camera is centred only on the first matching client, then zoomed to
                        // level 10.
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(firstMarkerLocation));

                        float zoomLevel = (float) 10.0;
                        mMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                    }
                    // Google Maps keeps one info window open at a time, so the last matching
                    // client's window stays visible.
                    m.showInfoWindow();
                }
            }
            // An empty result closes the screen instead of showing a blank map.
            if(firstMarkerLocation == null){
                Utility.showToasty(this,"No " + Utility.getClientAlias(VicinityClientsActivity.this) +"s within 1KM from here.");
                finish();
            }
        }

        getLocationPermission();
        showMyLocation();
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Any connection failure closes the screen after this message.
        Utility.showToasty(this,"Update your google play app to view "+ Utility.getClientAlias(VicinityClientsActivity.this) +"s around.");
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if(id == R.id.home){
            goHome();
        }

        return super.onOptionsItemSelected(item);
    }

    private void goHome(){startActivity(new Intent(this, MainActivity.class));}


    /**
     * The "You" marker needs the currentLocation field. The my-location layer is enabled only once
     * permission is granted; otherwise it returns, and onRequestPermissionsResult calls back here
     * once the permission request is answered.
     */
    private void showMyLocation(){
        if(mMap != null){
            if(currentLocation != null)
                mMap.addMarker(new MarkerOptions().title("You").position(new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude())));
            try {
                if (mLocationPermissionGranted == false){
                    return;
                }
                // setMyLocationEnabled needs the fine location permission at runtime, so it is
                // checked again right before the call.
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mMap.setMyLocationEnabled(true);
                    mMap.getUiSettings().setMyLocationButtonEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // The flag is cleared first so a denial or an unrelated request code cancels any earlier
        // grant.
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
        // This runs after every permission answer, whatever the outcome.
        showMyLocation();

    }


    /**
     * If permission is already held, the flag is set at once. Otherwise the answer arrives
     * asynchronously.
     */
    private void getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device. The result of the permission request is handled by a callback,
         * onRequestPermissionsResult.
         */
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            return;
        }

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);

    }
}
