/*
 * Holds the short-expiry list screen's data across view recreation: the model id and index from
 * the arguments, the fetched client records, and matching records that row taps use when present.
 */
package com.ralrazo.apps.androidapp.guided_calls.short_expiries;

import android.app.Application;

import com.ralrazo.apps.androidapp.SkuExpiryView;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class AllShortExpiresViewModel extends BaseViewModel {
    public AllShortExpiresViewModel(Application application) {
        super(application);
    }

    public String error, modelId;
    public List<SkuExpiryView> skuExpiryViewList = new ArrayList<>();
    public List<SkuExpiryView> matchingExpiries = new ArrayList<>();
    public Integer index = 0;
}
