/*
 * Holds the dark-theme flag as LiveData that starts as false. setTheme posts updates, and getTheme
 * reads the value that has been applied so far.
 */
package com.ralrazo.apps.androidapp.activities.settings;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.core.BaseViewModel;

public class SettingsViewModel extends BaseViewModel {

    MutableLiveData<Boolean> isDarkTheme = new MutableLiveData<>(false);
    public SettingsViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean getTheme(){
        return isDarkTheme.getValue();
    }

    public void setTheme(boolean isChecked){
        // postValue can be called from any thread, but the value is applied later on the main
        // thread, so a getTheme call made immediately afterwards may still return the old value.
        isDarkTheme.postValue(isChecked);

    }
}
