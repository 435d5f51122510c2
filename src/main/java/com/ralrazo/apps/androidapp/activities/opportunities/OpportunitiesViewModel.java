/*
 * Holds state for an opportunities screen: the selected opportunity and client, customer settings,
 * the opportunity list as LiveData, and the last client-opportunities response.
 */
package com.ralrazo.apps.androidapp.activities.opportunities;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.AllMethods;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.OpportunityEntity;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class OpportunitiesViewModel extends BaseViewModel {
    String opportunityId;
    /**
     * Field initializers run after super(application) returns, so getApplication() is called only
     * once the base constructor has finished.
     */
    AllMethods am = new AllMethods(getApplication());
    CustomerSetting setting;
    String clientId;
    String clientName;
    MutableLiveData<List<OpportunityEntity>> entities = new MutableLiveData<>(new ArrayList<>());
    Response clientOpportunitiesResponse;

    public OpportunitiesViewModel(Application application) {
        super(application);
    }
}
