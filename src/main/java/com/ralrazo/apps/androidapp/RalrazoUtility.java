/*
 * Groups static helpers for location tracking and navigation. A device Location is turned into a
 * LocationEntity stamped with the current time, the user's email, a description and a
 * reverse-geocoded address, then queued on the application for later upload. A tracking-status
 * string is kept in shared preferences, a fixed proximity value is exposed, a distance query is
 * sent to the server over HTTP GET and read back as JSON, and a helper opens MainActivity from any
 * context.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;

import com.torlarex.common.LocationEntity;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RalrazoUtility {

    /**
     * Returns null when no location is given. The physical address is set only if geocoding yields
     * at least one result, and then the first one is used.
     */
    public static LocationEntity GetLocationInstance(Context c, Location currentLocation, String description) {
        LocationEntity locationEntity = null;
        if (currentLocation != null) {
            locationEntity = new LocationEntity();
            locationEntity.setLatitude(currentLocation.getLatitude());
            locationEntity.setLongitude(currentLocation.getLongitude());
            locationEntity.setDateTracked(new Date());
            locationEntity.setSalesRepEmail(Utility.getUserEmail(c));
            locationEntity.setDescription(description);
            List<Address> addresses = Utility.getStreetAddress(currentLocation, c);
            // The list must be non-null here; an empty list leaves the physical address unset.
            if (!addresses.isEmpty()) {
                locationEntity.setPhysicalAddress(Utility.getAddress(addresses.get(0)));
            }
        }
        return locationEntity;
    }

    /**
     * Does nothing when the application has no current fix; otherwise the built entity is added to
     * the application's pending-push list, not sent immediately.
     */
    public static void placeLocationUpdate(RalrazoApplication tourManagerApplication, String description) {
        Location currentLocation = tourManagerApplication.getCurrentLocation();
        if (currentLocation != null) {
            LocationEntity locationEntity = GetLocationInstance(tourManagerApplication.getApplicationContext(),currentLocation, description);
            if (locationEntity != null) {
                tourManagerApplication.addLocationPendingPush(locationEntity);
            }
        }
    }

    public static void setTrackingStatus(String status, Context context) {
        SharedPreferences sp = Utility.getSharedPreference(context);
        SharedPreferences.Editor sharedPreferencesEditor = sp.edit();
        sharedPreferencesEditor.putString("trackingStatus", status);
        // apply() writes to disk in the background, but the new value is visible to
        // getTrackingStatus at once.
        sharedPreferencesEditor.apply();
    }

    public static String getTrackingStatus(Context context) {
        SharedPreferences sharedPreferences = Utility.getSharedPreference(context);
        // Returns null when no status has ever been stored.
        return sharedPreferences.getString("trackingStatus", null);
    }


    public static int getAllowedProximity() {
        // A fixed value of 300, with no configuration behind it.
        return 300;
    }

    /**
     * The four coordinates go as string query parameters with the action name to the geospartial
     * endpoint, and the JSON reply is mapped onto DistanceMatrixEntity. Any exception, from the
     * network call or from parsing, yields null, so callers must check for null.
     */
    public static DistanceMatrixEntity getDistanceBetweenCordinates(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude, Context context) {
        try {
            HttpClient httpClient = new HttpClient(context);
            Map<String, String> nameValuePairs = new HashMap<>();
            nameValuePairs.put("lat1",  String.valueOf(fromLatitude));
            nameValuePairs.put("lng1",  String.valueOf(fromLongitude));
            nameValuePairs.put("lat2",  String.valueOf(toLatitude));
            nameValuePairs.put("lng2",  String.valueOf(toLongitude));
            nameValuePairs.put("action", "get_distance_between_cordinates");
            String jsonString = httpClient.makeServiceCall(Settings.baseUrl + "/geospartial", HttpClient.GET, nameValuePairs);
            Gson gson = new Gson();
            return gson.fromJson(jsonString,DistanceMatrixEntity.class);
        } catch (Exception ex) {
            return null;
        }
    }

    public static void goHome(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
