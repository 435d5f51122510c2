/*
 * Holds the state of a new client-opportunity screen: opportunity types, lost reasons, sales reps,
 * client contacts, attached file names and the last response or error. Most fields are
 * package-private, so classes in the same package read and write them directly. Customer settings
 * reach observers through LiveData instead.
 */
package com.ralrazo.apps.androidapp.activities.new_client_opportunity;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.OpportunityCategoryEntity;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.dto.SalesRepDTO;
import com.ralrazo.apps.androidapp.data.models.OpportunityLostReason;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewClientOpportunityViewModel extends BaseViewModel {
    List<OpportunityCategoryEntity> opportunityTypes;
    public List<OpportunityLostReason> lostReasons = new ArrayList<>();
    MutableLiveData<List<String>> spinnerSalesrepList = new MutableLiveData<>();
    List<SalesRepDTO> salesRepList;
    String clientId;
    List<ClientContactEntity> clientContacts;
    String clientName;
    ConnectionTask task;
    CustomerSetting setting = new CustomerSetting();
    public List<String> files = new ArrayList<>();
    String error;
    Map<String, String> opportunityValues;
    Response opportunityResponse;
    SalesRepApiClient salesRepApiClient;

    MutableLiveData<CustomerSetting> cSettings = new MutableLiveData<>();

    /**
     * Returns the list itself, not a copy, so a caller that adds to it changes this model's files.
     */
    public List<String> getFileNames() {
        return files;
    }

    /**
     * Uses postValue, so it can be called from a background thread. The setting field is left as
     * it was; only observers of cSettings see the new value.
     */
    public void setSetting(CustomerSetting setting) {
        cSettings.postValue(setting);
    }

    public MutableLiveData<CustomerSetting> getcSettings() {
        return cSettings;
    }

    public NewClientOpportunityViewModel(Application application) {
        super(application);
    }

    enum ConnectionTask {GET_SALES_STAGES, SAVE_OPPORTUNITY, GET_CLIENTCONTACTS}
}
