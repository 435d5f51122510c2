/*
 * Caches the full allocation list, which stays null until the fetch stores it, and the current
 * search matches, which start empty; the activity treats empty matches as "no filter".
 */
package com.ralrazo.apps.androidapp.activities.posm_tracker;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.SalesRepPosmAllocationView;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class PosmAllocationActivityViewModel extends BaseViewModel {
    public PosmAllocationActivityViewModel(@NonNull Application application) {
        super(application);
    }

    List<SalesRepPosmAllocationView> salesRepPosmAllocationViews;
    List<SalesRepPosmAllocationView> searchedPosmList = new ArrayList<>();
}
