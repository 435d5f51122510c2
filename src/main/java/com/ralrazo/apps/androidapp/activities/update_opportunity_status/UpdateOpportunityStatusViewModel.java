/*
 * Holds the state for updating an opportunity's status: the current opportunity and its id, sales
 * stages, lost reasons, categories, request parameters, file names and the result of a save. Most
 * fields are public and are read and written directly by callers; only customer settings and the
 * selected category are exposed as LiveData for observers. currentTask can hold one of the
 * ConnectionTask values.
 */
package com.ralrazo.apps.androidapp.activities.update_opportunity_status;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.OpportunityCategoryEntity;
import com.ralrazo.apps.androidapp.OpportunityEntity;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.SalesStageEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.models.OpportunityLostReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateOpportunityStatusViewModel extends BaseViewModel {
    String clientId;
    public OpportunityEntity currentOpportunity;
    public String opportunityId;
    List<ClientContactEntity> clientContacts = new ArrayList<>();
    public List<SalesStageEntity> salesStagesList = new ArrayList<>();
    public CustomerSetting setting = new CustomerSetting();
    public List<OpportunityLostReason> lostReasons = new ArrayList<>();
    public Map<String, String> opportunityParameters = new HashMap<>();
    /**
     * Starts as null.
     */
    public String saveStatus = null;
    public List<OpportunityCategoryEntity> opportunityCategories = new ArrayList<>();
    public MutableLiveData<OpportunityCategoryEntity> mutableCategoryEntity = new MutableLiveData<>();
    public List<String> files = new ArrayList<>();
    String error;
    Response opportunityResponse;

    public UpdateOpportunityStatusViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Separate from the plain setting field above; setSetting updates only this LiveData and
     * leaves that field unchanged.
     */
    MutableLiveData<CustomerSetting> cSettings = new MutableLiveData<>();

    public void setSetting(CustomerSetting setting) {
        // postValue can be called from a background thread; observers receive the value later on
        // the main thread, and if it is posted twice before delivery only the last value reaches
        // them.
        cSettings.postValue(setting);
    }

    public MutableLiveData<CustomerSetting> getcSettings() {
        return cSettings;
    }

    /**
     * Returns the same list object as files, so a caller that adds or removes names changes the
     * view model's list.
     */
    public List<String> getFileNames() {
        return files;
    }

    /**
     * Names four kinds of request (sales stages, current opportunity, lost reasons, saving the
     * status), one of which can be stored in currentTask.
     */
    public enum ConnectionTask{
        GET_SALES_STAGES,
        GET_CURRENT_OPPORTUNITY,
        GET_LOST_REASONS,
        SAVE_STATUS
    }

    public ConnectionTask currentTask;
}
