/*
 * Shows the first geofence zone from the application context as markers and a filled polygon on a
 * map, alongside the user's own location. onCreate picks the zone and asks for the map
 * asynchronously. onMapReady then turns on the my-location layer, requesting fine location if
 * needed, and draws the fence, first requesting background location on Android 10 and later.
 * onRequestPermissionsResult finishes whichever step was waiting for a grant. addMarkers fills
 * mMarkers from the zone's coordinates, and drawPlyFence builds the polygon from those marker
 * positions, so markers must exist before the polygon is drawn.
 */
package com.ralrazo.apps.androidapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceEntity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityGeoFenceBinding;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Refreshed from the application context each time the map becomes ready; it is static, so it
     * outlives this activity instance.
     */
    public static Location currentLocation;
    private ActivityGeoFenceBinding binding;
    private GoogleMap mMap;
    /**
     * Request codes let onRequestPermissionsResult tell the fine-location request apart from the
     * background-location request.
     */
    private final int FINE_LOCATION_CODE = 20165;
    private final int BACKGROUND_LOCATION_CODE = 20166;
    /**
     * Appended to by each addMarkers call and never cleared here; drawPlyFence builds the polygon
     * from every marker in it.
     */
    private final List<Marker> mMarkers = new ArrayList<>();
    //shape for the drawn geofence polygon
    private Polygon mPolygon;
    /**
     * Stays null when no zone is assigned, so addMarkers adds nothing and drawPlyFence returns
     * early.
     */
    private GeofenceEntity geofenceEntity;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGeoFenceBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Only the first zone in the list is shown.
        if (!appContext.getGeoPolyLatLngs().isEmpty()) {
            geofenceEntity = appContext.getGeoPolyLatLngs().get(0);
        } else {
            Utility.showToasty(this, "You are not a located to a zone");
        }

        // find the map fragment by id
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // mMap stays null until onMapReady runs, so all map drawing starts from there.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Assigned first because both the location layer and the fence drawing below use it.
        mMap = googleMap;
        currentLocation = appContext.getCurrentLocation();
        enableUserLocation();
        showFencedLocationAndMarker();
    }

    private void showFencedLocationAndMarker() {
        // Below Android 10 (API 29), background location has no separate runtime permission, so
        // the fence is drawn at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //background location has been added and needs to be checked
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                drawGeofence();
            } else {
                requestForBackgroundLocation();
            }
        } else {
            drawGeofence();
        }
    }

    /**
     * The result comes back through onRequestPermissionsResult with BACKGROUND_LOCATION_CODE; only
     * a grant draws the fence, so after a denial the map shows no fence.
     */
    private void requestForBackgroundLocation() {
        //request for background location
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    BACKGROUND_LOCATION_CODE);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    BACKGROUND_LOCATION_CODE);
        }
    }

    private void drawGeofence() {
        // Markers come first because the polygon takes its vertices from mMarkers.
        addMarkers();
        drawPlyFence();
    }

    @SuppressLint("MissingPermission")
    private void enableUserLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        } else {
            // permission has not been granted yet, request it.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        FINE_LOCATION_CODE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        FINE_LOCATION_CODE);
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A fine-location grant turns on the my-location layer, which needs that permission. A
        // background-location grant draws the fence.
        if (requestCode == FINE_LOCATION_CODE) {
            // grantResults is empty when the permission dialog is cancelled, so the length check
            // comes before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mMap.setMyLocationEnabled(true);
                }
            }
        } else if (requestCode == BACKGROUND_LOCATION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                drawGeofence();
            }
        }
    }

    public void addMarkers() {
        List<MarkerOptions> mMarkerOptionList = new ArrayList<>();
        if (geofenceEntity != null) {
            // Each stored coordinate becomes one marker; four coordinates give markers titled
            // "Marker 0" through "Marker 3".
            for (int i = 0; i < geofenceEntity.coordinates.size(); i++) {
                mMarkerOptionList.add(new MarkerOptions()
                        .position(new LatLng(geofenceEntity.coordinates.get(i).latitude.doubleValue(),
                                geofenceEntity.coordinates.get(i).logititude.doubleValue()))
                        .title("Marker " + i));
            }
            for (MarkerOptions options : mMarkerOptionList) {
                mMarkers.add(mMap.addMarker(options));
            }
        }
    }

    public void drawPlyFence() {
        // A polygon needs at least three vertices, so with two or fewer markers nothing is drawn
        // and the camera does not move.
        if (mMarkers.size() <= 2) {
            //3 points are needed for a plane
            return;
        }

        // Removing the previous polygon stops repeated draws from stacking shapes on the map.
        if (mPolygon != null){
            mPolygon.remove();
        }

        mPolygon = mMap.addPolygon(new PolygonOptions().addAll(convertMarkersToLatlng(mMarkers))
                .strokeColor(Color.RED)
                .strokeWidth(1f)
                .fillColor(getResources().getColor(R.color.colorPrimary)));
        // The camera centres on the first vertex at street-level zoom 16.
        LatLng temp = new LatLng(convertMarkersToLatlng(mMarkers).get(0).latitude, convertMarkersToLatlng(mMarkers).get(0).longitude);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(temp, 16));
    }

    /**
     * utility to transform a list of markers to a list of Lat/Long for drawing geofence
     *
     * @param mMarkers the markers to convert
     * @return the positions of the markers
     */
    private static List<LatLng> convertMarkersToLatlng(List<Marker> mMarkers) {
        // Marker order is kept, so the polygon's edges follow the order of the stored coordinates.
        List<LatLng> latLngs = new ArrayList<>();
        for (Marker marker : mMarkers) {
            latLngs.add(marker.getPosition());
        }
        return latLngs;
    }
}
