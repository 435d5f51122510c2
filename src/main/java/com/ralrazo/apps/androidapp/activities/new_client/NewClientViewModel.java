/*
 * Holds the state of a new-client form so it survives configuration changes: the entered fields,
 * the location found, server responses and the task in progress. Most state is in public fields
 * that the screen reads and writes directly. Only customer settings go through LiveData, so
 * observers see settings posted from any thread.
 */
package com.ralrazo.apps.androidapp.activities.new_client;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.Response;

public class NewClientViewModel extends ViewModel {
    public String name, designation, category, industry, city, country, phoneNumber, email;
    public String ourRefValue, distributorId, physicalAddress, ownerName, website;
    public boolean clientIsStockist = false;
    public String clientType = "Client";
    public String clientSize = "SME";
    public String latitude = "", longitude = "", clientRouteName = "", filePath;
    public String isClientARoute = "0";
    public long categoryId, industryId;
    public Location foundLocation;
    public int routeId;
    public Response categoriesResponse;
    public Response industriesResponse;
    public ClientResponse clientResponse;
    public ClientEntity updatedClient;
    public Client client;
    public String clientReponseString;
    public Task currentTask;
    public int locationAccuracy = 25;
    public boolean searchingLocation;
    public CustomerSetting customerSetting = null;
    public MutableLiveData<CustomerSetting> settings = new MutableLiveData<>();
    public ClientEntity selectedClient = null;
    public String updateResult = null;

    public enum Task {
        LeadLogging,
        Geolocating
    }

    /**
     * Posts rather than sets, so it can be called off the main thread, and observers of settings
     * get the value on a later main-thread pass. The customerSetting field is not changed here.
     */
    public void setCustomerSetting(CustomerSetting customerSetting) {
        settings.postValue(customerSetting);
    }

    public MutableLiveData<CustomerSetting> getSettings() {
        return settings;
    }

    /**
     * Sets the current task to lead logging. currentTask stays null until this runs.
     */
    public void init() {
        currentTask = Task.LeadLogging;
    }
}
