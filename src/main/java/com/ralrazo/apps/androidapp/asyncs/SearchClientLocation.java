/*
 * Waits on a background thread for a device location accurate enough to save a new client, while a
 * non-cancelable dialog shows progress. Every two seconds it reads the current location from the
 * activity's appContext and stores it and its accuracy in the viewModel. It also passes the
 * accuracy to the dialog. The loop ends when accuracy reaches 20 or below, or when
 * searchingLocation is cleared. onPostExecute then clears the flag and calls saveClient.
 */
package com.ralrazo.apps.androidapp.asyncs;

import android.location.Location;
import android.os.AsyncTask;

import com.torlarex.common.LocationFactory;
import com.ralrazo.apps.androidapp.LocationAccuracyDialog;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.lang.ref.WeakReference;

public class SearchClientLocation extends AsyncTask<Void, Void, Location> {

    private final WeakReference<NewClientActivity> activity;

    public SearchClientLocation(NewClientActivity context) {
        activity = new WeakReference<>(context);
    }

    @Override
    protected Location doInBackground(Void... voids) {
        if (activity.get() == null) {
            return null;
        }
        activity.get().locationAccuracyDialog = new LocationAccuracyDialog();
        activity.get().locationAccuracyDialog.setCancelable(false);
        activity.get().locationAccuracyDialog.show(activity.get().getSupportFragmentManager(), "locationAccuracyDialog");

        // Both conditions are re-read from the viewModel on every pass. Polling only happens if
        // locationAccuracy starts above 20 and searchingLocation is true. Example: readings of 35
        // and then 18 stop the loop after the second sleep.
        while (activity.get().viewModel.locationAccuracy > 20 && activity.get().viewModel.searchingLocation) {
            try {
                Thread.sleep(2000);
                // A null reading leaves the previous accuracy unchanged, so the loop keeps
                // polling.
                activity.get().viewModel.foundLocation = activity.get().appContext.getCurrentLocation();
                if (activity.get().viewModel.foundLocation != null) {
                    activity.get().viewModel.locationAccuracy = LocationFactory.getLocationAccuracy(activity.get().viewModel.foundLocation);
                    activity.get().locationAccuracyDialog.setLocationAccuracy(activity.get().viewModel.locationAccuracy);
                }
            } catch (InterruptedException e) {
                // stop searching location
                activity.get().locationAccuracyDialog.cancelDialog();
                activity.get().viewModel.searchingLocation = false;
            }
        }

        activity.get().locationAccuracyDialog.cancelDialog();
        // Returns the most recent reading, which may be null because every poll overwrites it.
        return activity.get().viewModel.foundLocation;
    }

    @Override
    protected void onPostExecute(Location location) {
        super.onPostExecute(location);

        if (activity.get() == null) return;
        Utility.showToasty(activity.get(), "Location found...");
        // The flag is cleared before saveClient runs.
        activity.get().viewModel.searchingLocation = false;
        activity.get().saveClient();
    }
}
