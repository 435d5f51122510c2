/*
 * Holds this step's model id and the promotion id received as expiryId, read from the fragment's
 * arguments.
 */
package com.ralrazo.apps.androidapp.guided_calls.promotions_tracker;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.core.BaseViewModel;

public class PromotionsTrackerViewModel extends BaseViewModel {

    public String modelId;
    public String expiryId;

    public PromotionsTrackerViewModel(@NonNull Application application) {
        super(application);
    }
}
