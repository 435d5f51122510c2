/*
 * Holds the record being updated, the typed quantity and comments, the server reply or error, and
 * the list index to return to.
 */
package com.ralrazo.apps.androidapp.guided_calls.short_expiries;

import android.app.Application;

import com.ralrazo.apps.androidapp.SkuExpiryView;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

public class UpdateShortExpiryViewModel extends BaseViewModel {
    public String quantity;
    public String comments;
    public String error;
    public String response;
    public String modelId;

    //the view to be updated
    public SkuExpiryView selectedSkuExpiryView = null;
    /**
     * Stays 0 when the fragment gets no arguments.
     */
    public Integer index = 0;

    public UpdateShortExpiryViewModel(Application application) {
        super(application);
    }
}
