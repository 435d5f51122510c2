package com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

/**
 * The state of one guided call session, kept across recreation of GuidedCallsActivity. The
 * activity fills it from its intent and the server; the step fragments read it through the
 * activity.
 */
public class GuidedCallsViewModel extends BaseViewModel {

    public Integer clientId;
    /**
     * Set from the setup thread once the client has been fetched; null until then or when the
     * fetch fails.
     */
    public ClientEntity clientEntity;
    public CustomerSetting setting;
    public String appointmentId;
    public String appointmentCategory;
    /**
     * How the rep checked in: on premise, offsite or online.
     */
    public String appointmentLocation;
    /**
     * The check-in coordinates, as the decimal strings the intent carried.
     */
    public String initLatitude;
    public String initLongitude;
    public String checkinTime;

    public GuidedCallsViewModel(@NonNull Application application) {
        super(application);
    }

    public void setClientEntity(ClientEntity clientEntity) {
        this.clientEntity = clientEntity;
    }
}
