/*
 * Shows a Google map centred on an appointment's client, with a marker for the client and, when
 * known, one for the device's current location. The map loads asynchronously, so all drawing
 * happens in onMapReady after onCreate has requested the map. The client comes from the static
 * appoinmentClient, which callers must set before starting the activity.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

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

public class AppointmentDirectionsActivity extends BaseFragmentActivity implements
        OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{
    private GoogleMap mMap;
    RalrazoApplication appContext;

    /**
     * Read in onMapReady without a null check, so it must hold a client with latitude, longitude
     * and name before the map is ready.
     */
    public static ClientEntity appoinmentClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_directions);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady reads appContext, which is assigned just below.
        mapFragment.getMapAsync(this);
        // Casting requires the application class to be RalrazoApplication.
        appContext = (RalrazoApplication) getApplicationContext();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.home){
            goHome();
        }
        return super.onOptionsItemSelected(item);
    }

    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng clientLocation = new LatLng(appoinmentClient.latitude, appoinmentClient.longitude);
        Marker clientMarker = mMap.addMarker(new MarkerOptions().position(clientLocation).title(appoinmentClient.name));
        clientMarker.showInfoWindow();
        // getCurrentLocation may return null, in which case only the client marker is drawn.
        Location myLocation = appContext.getCurrentLocation();
        if (myLocation != null){

            mMap.addMarker(new MarkerOptions().position(new LatLng(myLocation.getLatitude(), myLocation.getLongitude())).title("You are Here")).showInfoWindow();
        }

        // Shown again because opening the second marker's info window closes the first; a Google
        // map keeps only one info window open at a time.
        clientMarker.showInfoWindow();
        mMap.moveCamera(CameraUpdateFactory.newLatLng(clientLocation));
        // The camera first jumps to the client, then animates to zoom level 15.
        mMap.animateCamera(CameraUpdateFactory.zoomTo(15f));
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Shows a toast on connection failure; onConnected and onConnectionSuspended do nothing.
        Utility.showToasty(this, "Could not connect to google maps.");
    }
}
