/*
 * Holds one observable ClientEntity. The LiveData is public and created empty, so any holder of
 * this view model can set or observe it.
 */
package com.ralrazo.apps.androidapp.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.ClientEntity;

public class OrderTrackingViewModel extends AndroidViewModel {

    public MutableLiveData<ClientEntity> client = new MutableLiveData<ClientEntity>();

    public OrderTrackingViewModel(Application application) {
        super(application);
    }
}
