/*
 * Gets sales rep target dashboard rows for a start and end range by delegating to a new
 * ModuleApiClient on each call.
 */
package com.ralrazo.apps.androidapp.repositories;

import android.content.Context;

import com.ralrazo.apps.androidapp.data.dto.TargetsDashboardData;
import com.ralrazo.apps.androidapp.data.networking.ModuleApiClient;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

public class SalesTargetRepository {

    public SalesTargetRepository(){}

    /**
     * IOException and ParseException from the client go straight to the caller; nothing is caught
     * here.
     */
    public List<TargetsDashboardData.Data> getSalesRepTargets(String start, String end, Context context) throws IOException, ParseException {
        ModuleApiClient moduleApi = new ModuleApiClient(context);
        return moduleApi.getSalesRepTargetDataTest(context, start, end);
    }
}
