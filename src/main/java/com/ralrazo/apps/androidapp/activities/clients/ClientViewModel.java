/*
 * Holds shared state for the client screens: lookup results, the selected and fetched client,
 * location fixes, the distance to an outlet, progress flags, the task in progress and the server's
 * check-in responses. Apart from the public selectedClient, the fields are package-private and
 * read and written directly by code in this package. Only the list of clients within a radius is
 * published through LiveData for observers.
 */
package com.ralrazo.apps.androidapp.activities.clients;

import android.app.Application;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

import java.util.List;
import java.util.Map;

public class ClientViewModel extends BaseViewModel {
    public ClientEntity selectedClient;
    List<Map<String, String>> clientsList;
    List<Map<String, String>> matchingClients;
    Map<String, String> parameters;
    CustomerSetting setting;
    ClientEntity clientEntity;
    Location foundLocation;
    Location salesRepLocation;
    boolean dataFetched = false;
    double distanceToOutlet = 0;
    boolean searchingLocation = false;
    boolean clientDetailsFetched = false;
    /**
     * This holds one of the LocationTask values declared below.
     */
    LocationTask currentLocationTask;
    /**
     * This holds one of the Task values declared below.
     */
    Task currentTask;
    String checkIntoOutletResponse;
    String checkIntoOffsiteAppointmentResponse;
    String checkIntoOnlineAppointmentResponse;
    int locationAccuracy = 25;
    /**
     * This LiveData is created with the field, so observers can attach before any value has been
     * posted.
     */
    MutableLiveData<List<ClientEntity>> clientEntitiesWithinRadius = new MutableLiveData<>();

    public ClientViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<ClientEntity>> getClientEntitiesWithinRadius() {
        return clientEntitiesWithinRadius;
    }

    public void setClientEntitiesWithinRadius(List<ClientEntity> clientEntities) {
        // postValue can be called from any thread, and observers get the value on the main thread.
        // If several posts happen before dispatch, only the last one is delivered.
        clientEntitiesWithinRadius.postValue(clientEntities);
    }

    enum LocationTask {
        Updating_Client_Location,
        Checking_Into_Outlet
    }

    enum Task {
        UPDATE_CLIENT,
        SHOW_CLIENT_LOCATION,
        SAVE_CLIENT_DETAILS,
        GET_CLIENT,
        SEARCH_LOCATION,
        CHECK_INTO_OUTLET,
        CHECK_CHECKIN_REQUIREMENTS,
        CHECK_INTO_OFFSITE_APPOINTMENT,
        CHECK_INTO_ONLINE_APPOINTMENT
    }
}
