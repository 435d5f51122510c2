/*
 * Holds a list of fares data in a public observable field that outlives configuration changes and
 * is tied to the application context.
 */
package com.ralrazo.apps.androidapp.activities.fares;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class FaresViewModel extends AndroidViewModel {
    public MutableLiveData<List<FaresData>> faresDataList = new MutableLiveData<>();
    public FaresViewModel(final Application application){
        super(application);
    }
}
