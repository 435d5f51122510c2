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
import com.ralrazo.apps.androidapp.util.Constants;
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

/**
 * Shows one client's position on a map. Once fine location permission is held, it also turns on
 * the device's own location layer.
 */
public class ClientLocationActivity extends BaseFragmentActivity  implements
        OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {

    SupportMapFragment mapFragment;
    String clientName;
    double[] locationDetails;
    private GoogleMap mMap;
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private boolean mLocationPermissionGranted = false;
    Location currentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_location);

        Intent intent = getIntent();
        // locationDetails must hold latitude at index 0 and longitude at index 1, or onMapReady
        // fails.
        clientName = intent.getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");
        locationDetails = intent.getDoubleArrayExtra(Constants.RALRAZO_LOCATION_DETAILS);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        //register callbacks for when the map is ready to be used, use this keyword cuz
        // activity implements the OnMapReadyCallback interface
        mapFragment.getMapAsync(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.home_settings, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        //get item id
        int id = item.getItemId();

        if( id == R.id.home ) {

            goHome();
        }
        return super.onOptionsItemSelected( item );
    }

    private void goHome(){
        Intent intent = new Intent( this, MainActivity.class );
        startActivity( intent );
    }

    /**
     * Manipulates the map once available.
     * Adds a marker at the client's location, moves and zooms the camera to it,
     * then shows the user's own location.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Index 0 is read as latitude and index 1 as longitude, the order LatLng takes them in. A
        // null or shorter array throws here.
        LatLng latLng = new LatLng(locationDetails[0], locationDetails[1]);
        Marker clientMarker = googleMap.addMarker(new MarkerOptions().position(latLng).title(clientName));

        //Move the camera to the client's location and zoom in!
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        clientMarker.showInfoWindow();

        // Zoom level 12 is applied after the camera has moved onto the marker, so it zooms in on
        // the client.
        mMap.animateCamera(CameraUpdateFactory.zoomTo(12));

        // Called only after mMap is set, because showMyLocation returns early while mMap is null.
        showMyLocation();


    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Shown when the Play services connection fails. The client wording comes from
        // Utility.getClientAlias.
        String msg = "Update google play to view the " + Utility.getClientAlias(this) + " location";
        Utility.showToasty(this, msg);


    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    //create a method to display the user's current location in the google map
    private void showMyLocation() {
        //if googleMap instance is null then return else show current location
        if (mMap == null) {
            return;
        }

        if( currentLocation != null ){
            mMap.addMarker(new MarkerOptions().title( "You" ).position(
                    new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()) ) );
        }
        // Turn on the My Location layer and the related control on the map.
        try {
            //if locationpermission is not granted then return else set the mylocation enabled and
            // mylocationbutton enabled
            if (!mLocationPermissionGranted) {
                // Asks for permission and stops here. The answer arrives through
                // onRequestPermissionsResult, which calls showMyLocation again once granted.
                getLocationPermission();
                return;
            }
            // return if access_fine_location is not granted
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission
                    (this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)) {
                return;
            }
            // setMyLocationEnabled needs fine location permission at call time, hence the check
            // just above.
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);

        } catch (Exception e) {
            // A failure enabling the layer is only printed; the client marker stays on the map.
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Cleared first, so any other request code, a denial or an empty result from a cancelled
        // dialog leaves the flag false.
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
        if (mLocationPermissionGranted) {
            showMyLocation();
        }
    }

    /**
     * If permission is already held, this sets the flag and redraws at once without prompting.
     */
    private void getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device. The result of the permission request is handled by a callback,
         * onRequestPermissionsResult.
         */
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;

            showMyLocation();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }
}
