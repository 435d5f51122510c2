package com.ralrazo.apps.androidapp.guided_calls.guided_call_check_out;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.core.BaseViewModel;

public class GuidedCallsCheckOutViewModel extends BaseViewModel {

    public String activityId;

    public String checkinTime;


    public GuidedCallsCheckOutViewModel(@NonNull Application application) {
        super(application);
    }
}
