/*
 * Loads client industries for NewClientActivity in the background through a new Client stored on
 * the view model. On the main thread it fills the industry choices and caches them on appContext,
 * or shows the response status in miscView. It then starts ClientCategoriesWorker, so categories
 * are fetched only after the industry step finishes.
 */
package com.ralrazo.apps.androidapp.asyncs;

import android.os.AsyncTask;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientIndustryEntity;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.lang.ref.WeakReference;
import java.util.List;

public class IndustriesWorker extends AsyncTask<Void, Void, Void> {
    private final WeakReference<NewClientActivity> activity;

    public IndustriesWorker(NewClientActivity context) {
        activity = new WeakReference<NewClientActivity>(context);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (activity.get() == null) {
            return null;
        }

        activity.get().viewModel.client = new Client(activity.get());
        activity.get().viewModel.industriesResponse = activity.get().viewModel.client.getClientIndustries();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (activity.get() == null) {
            return;
        }

        Utility.hideProgressDialog(activity.get().pDialog);

        if (activity.get().viewModel.industriesResponse.value != null) {
            // value is untyped on the response, so it is cast to the industry entity list.
            List<ClientIndustryEntity> industries = (List<ClientIndustryEntity>) activity.get().viewModel.industriesResponse.value;
            activity.get().populateClientIndustries(industries);
            activity.get().appContext.setClientIndustries(industries);
        } else {
            // Replaces miscView's text, whereas the category step later appends to it.
            activity.get().miscView.setText(activity.get().viewModel.industriesResponse.status);
        }

        // Starts whether or not industries came back.
        new ClientCategoriesWorker(activity.get()).execute();
    }
}
