/*
 * A map screen that puts one marker at each client's location, taking the clients from the static
 * `myClients` list that the caller fills before starting it. When the map is ready, the camera
 * centres on the first client that has a usable location. If no client has one, the screen shows a
 * toast and closes. After placing the markers, it asks for fine location permission and turns on
 * the map's my-location layer once the permission is held. The layer is turned on either right
 * away or from the permission callback, which calls showMyLocation again. Of the Play services
 * connection callbacks, only the failure callback does anything: it shows a toast.
 */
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

public class MyClientsLocationsActivity extends BaseFragmentActivity implements
        OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * The request code passed to requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private GoogleMap mMap;
    /**
     * Set true by getLocationPermission when the permission is already held, or by a granted
     * result. It is reset to false at the start of every permission result.
     */
    private boolean mLocationPermissionGranted = false;

    /**
     * Filled by the calling screen before this activity starts and read once in onMapReady. Being
     * static, it keeps its value after this activity finishes.
     */
    public static List<ClientEntity> myClients = null;

    Location currentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_clients_locations);

        //sets the activity title
        setTitle("My " + Utility.getClientAlias(this) + "s Locations");
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously; all marker work waits for onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Holds the first valid client position. For clients at (0,0), (-1,-1) and (5.6,-0.2), the
        // first two are skipped, so the camera centres on (5.6,-0.2).
        LatLng zoomTo = null;
        //create the markers
        if(myClients != null)
        {
            for(ClientEntity client : myClients)
            {
                //only clients with a non-zero latitude or longitude get a map marker; (-1, -1) marks no location
                if((client.latitude != 0 || client.longitude != 0) && !(client.latitude == -1 && client.longitude == -1))
                {
                    if(zoomTo == null)
                        zoomTo = new LatLng(client.latitude, client.longitude);

                    //create the marker
                    Marker marker = mMap.addMarker(new MarkerOptions().position(new LatLng(client.latitude, client.longitude))
                            .title(Utility.formatTitleStyle(client.name)));
                    // The map shows only one info window at a time, so the last marker placed
                    // keeps its window open.
                    marker.showInfoWindow();
                }
            }
        }

        // No client had a usable location, so the screen closes. finish() does not return early,
        // so the permission steps below still run.
        if(zoomTo == null)
        {
            Utility.showToasty(this , Utility.getClientAlias(this) + "s have no location details set");
            finish();
        }
        else
        {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(zoomTo));
            // The camera first jumps to the client, then animates to zoom level 7.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(7));
        }

        // getLocationPermission either sets the flag at once or starts an async request.
        // showMyLocation then enables the layer only in the first case.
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

        // Shown when the Play services connection fails.
        Utility.showToasty(this, "Update your google play app to view your "
                + Utility.getClientAlias(this) + "s locations.");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.home)
        {
            goHome();
        }

        // The parent handler still runs after goHome.
        return super.onOptionsItemSelected(item);
    }

    private void goHome()
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void showMyLocation() {
        if(mMap!=null){

            if(currentLocation!=null){
                mMap.addMarker(new MarkerOptions().title("You")
                        .position(new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude())));
            }
            try{
                // Without a granted permission this asks again. The result comes back through
                // onRequestPermissionsResult, which calls this method again once granted.
                if(!mLocationPermissionGranted)
                    getLocationPermission();
                else if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED && ActivityCompat
                        .checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) ==PackageManager.PERMISSION_GRANTED){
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
        // A denied or cancelled request leaves the flag false and skips showMyLocation.
        // showMyLocation would otherwise ask again, and the denial would repeat in a loop.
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
        if (mLocationPermissionGranted)
            showMyLocation();
    }

    /**
     * The permission is checked against the application context. When it is not yet held, the
     * outcome arrives later in onRequestPermissionsResult.
     */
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
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

}
