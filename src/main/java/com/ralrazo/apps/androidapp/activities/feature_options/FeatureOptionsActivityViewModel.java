/*
 * Keeps the feature whose options are shown, in a view model scoped to the activity. The activity
 * sets it from the application's active feature on each creation.
 */
package com.ralrazo.apps.androidapp.activities.feature_options;

import android.app.Application;

import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.models.Feature;

public class FeatureOptionsActivityViewModel extends BaseViewModel {
    Feature feature;

    public void setFeature(final Feature feature) {
        this.feature = feature;
    }

    public Feature getFeature() {
        return feature;
    }

    public FeatureOptionsActivityViewModel(Application application) {
        super(application);
    }
}
