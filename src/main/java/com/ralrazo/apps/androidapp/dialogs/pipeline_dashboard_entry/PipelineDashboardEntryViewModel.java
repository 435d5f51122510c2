/*
 * Holds the dashboard entry that the drawer fragment assigns in onViewCreated; it stays null until
 * then.
 */
package com.ralrazo.apps.androidapp.dialogs.pipeline_dashboard_entry;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry;

public class PipelineDashboardEntryViewModel  extends BaseViewModel {
    MobilePipelineDashboardDataItemEntry entry;

    public PipelineDashboardEntryViewModel(@NonNull Application application) {
        super(application);
    }
}
