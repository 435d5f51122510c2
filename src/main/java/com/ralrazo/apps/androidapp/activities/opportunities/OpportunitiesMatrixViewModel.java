/*
 * Holds the matrix screen's shared state, so the activity and the views it feeds keep their data
 * across configuration changes. entities starts as an empty list, so the first value observers
 * receive is not null. setting starts as an empty CustomerSetting until a load replaces it.
 */
package com.ralrazo.apps.androidapp.activities.opportunities;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.OpportunityEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpportunitiesMatrixViewModel extends BaseViewModel {
    public MutableLiveData<List<OpportunityEntity>> entities = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<String> title = new MutableLiveData<>("");
    public boolean loadStages = true;
    public Map<String, List<OpportunityEntity>> mappedEntities = new HashMap<>();
    public String active = "";
    public List<Map<String, String>> clientsList = new ArrayList<>();
    public CustomerSetting setting = new CustomerSetting();

    public OpportunitiesMatrixViewModel(Application application) {
        super(application);
    }
}
