/*
 * A ViewModel that holds the SalesRepApiClient the mileage-log screen assigns and uses, plus an
 * odometer reading with a plain getter and setter; the provider keeps it across configuration
 * changes of the same activity.
 */
package com.ralrazo.apps.androidapp.activities.mileagelogs;

import android.app.Application;

import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;

public class SalesRepVehicleViewModel extends BaseViewModel {
    public SalesRepApiClient salesRepApiClient;
    Double currentOrdometerReading;

    public SalesRepVehicleViewModel(Application application) {
        super(application);
    }

    public Double getCurrentOrdometerReading() {
        return currentOrdometerReading;
    }

    public void setCurrentOrdometerReading(Double currentOrdometerReading) {
        this.currentOrdometerReading = currentOrdometerReading;
    }
}
