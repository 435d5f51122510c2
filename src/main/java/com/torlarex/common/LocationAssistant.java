package com.torlarex.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Reports the device's location to a Listener through the platform's LocationManager, at the
 * requested accuracy and update interval, and tells the listener about missing permission, disabled
 * location settings and mock locations.
 */
public class LocationAssistant {
    private static final String TAG = "LocationAssistant";

    /** How precise the fixes must be; picks the location provider. */
    public enum Accuracy {
        HIGH, MEDIUM, LOW, PASSIVE
    }

    /** What went wrong: the location settings, or getting a fix. */
    public enum ErrorType {
        SETTINGS, RETRIEVAL
    }

    /** Receives the locations and the problems found on the way. */
    public interface Listener {
        void onNeedLocationPermission();

        void onExplainLocationPermission();

        void onLocationPermissionPermanentlyDeclined(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog);

        void onNeedLocationSettingsChange();

        void onFallBackToSystemSettings(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog);

        void onNewLocationAvailable(Location location);

        void onMockLocationsDetected(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog);

        void onError(ErrorType type, String message);
    }

    private final Context context;
    private final Listener listener;
    private final String provider;
    private final long updateInterval;
    private final boolean allowMockLocations;
    private final LocationManager locationManager;
    private boolean verbose;
    private boolean started;
    private Location bestLocation;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            listener.onNeedLocationSettingsChange();
        }
    };

    public LocationAssistant(Context context, Listener listener, Accuracy accuracy, long updateInterval, boolean allowMockLocations) {
        this.context = context;
        this.listener = listener;
        this.updateInterval = updateInterval;
        this.allowMockLocations = allowMockLocations;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        switch (accuracy) {
            case HIGH:
                provider = LocationManager.GPS_PROVIDER;
                break;
            case PASSIVE:
                provider = LocationManager.PASSIVE_PROVIDER;
                break;
            default:
                provider = LocationManager.NETWORK_PROVIDER;
        }
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * Starts the location updates, or tells the listener what stops them (permission, settings).
     * Calling it again while started does nothing.
     */
    public void start() {
        if (started) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onNeedLocationPermission();
            return;
        }
        if (locationManager == null || !locationManager.isProviderEnabled(provider)) {
            listener.onNeedLocationSettingsChange();
            return;
        }
        try {
            locationManager.requestLocationUpdates(provider, updateInterval, 0, locationListener, Looper.getMainLooper());
            started = true;
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                onLocation(last);
            }
            if (verbose) Log.i(TAG, "location updates started from " + provider);
        } catch (SecurityException | IllegalArgumentException e) {
            listener.onError(ErrorType.RETRIEVAL, e.getMessage());
        }
    }

    /**
     * Stops the updates and forgets the last fix; the next start() begins again.
     */
    public void reset() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        started = false;
        bestLocation = null;
    }

    /**
     * Tells the listener when the last fix came from a mock provider and mocks are not allowed.
     */
    public void checkMockLocations() {
        if (!allowMockLocations && isMock(bestLocation)) {
            listener.onMockLocationsDetected(fromView(), fromDialog());
        }
    }

    /**
     * Starts the updates when location is on (and permission granted). When location is switched
     * off, tells the listener, handing it click listeners that open the system's location settings
     * from the activity.
     */
    public void checkLocationSettings(Activity activity) {
        if (locationManager != null && locationManager.isProviderEnabled(provider)) {
            start();
            return;
        }
        listener.onNeedLocationSettingsChange();
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        listener.onFallBackToSystemSettings(v -> activity.startActivity(settings),
                (dialog, which) -> activity.startActivity(settings));
    }

    private void onLocation(Location location) {
        if (!allowMockLocations && isMock(location)) {
            bestLocation = location;
            listener.onMockLocationsDetected(fromView(), fromDialog());
            return;
        }
        bestLocation = location;
        if (verbose) Log.i(TAG, "new location " + location);
        listener.onNewLocationAvailable(location);
    }

    private static boolean isMock(Location location) {
        if (location == null) {
            return false;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? location.isMock() : location.isFromMockProvider();
    }

    private View.OnClickListener fromView() {
        return v -> openDeveloperSettings();
    }

    private DialogInterface.OnClickListener fromDialog() {
        return (dialog, which) -> openDeveloperSettings();
    }

    private void openDeveloperSettings() {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
