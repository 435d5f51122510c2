/*
 * Keeps a LiveData list of sales-rep labels for a spinner, with the matching SalesRepDTO list and
 * an API client. The constructor only passes the application up, so both lists start null or
 * empty.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.data.dto.SalesRepDTO;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;

import java.util.List;

public class OrderTrackingViewModel extends AndroidViewModel {

    public MutableLiveData<List<String>> spinnerSalesrepList = new MutableLiveData<>();
    public List<SalesRepDTO> salesRepList;
    public SalesRepApiClient salesRepApiClient;


    public OrderTrackingViewModel(@NonNull Application application) {
        super(application);

    }

}
