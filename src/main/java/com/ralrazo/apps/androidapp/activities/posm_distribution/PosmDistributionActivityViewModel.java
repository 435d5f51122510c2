/*
 * Holds the distribution screen's validated inputs, attached file path and server results so they
 * outlive activity recreation; the activity reads and writes the package-private fields directly.
 */
package com.ralrazo.apps.androidapp.activities.posm_distribution;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;

public class PosmDistributionActivityViewModel extends BaseViewModel {
    public PosmDistributionActivityViewModel(@NonNull Application application) {
        super(application);
    }

    //cache ui elements
    String quantity, notes;
    String filePath = null;

    //server response
    String response;
    ComplexResponse<Boolean> proximitySuitability;
}
