/*
 * Fetches client categories for NewClientActivity in the background through a new Client and keeps
 * the response in the activity's view model. On the main thread it hides the progress dialog. It
 * then either fills the category choices and caches them on appContext, or appends the response
 * status to miscView. IndustriesWorker starts this worker after its own step finishes.
 */
package com.ralrazo.apps.androidapp.asyncs;

import android.os.AsyncTask;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientCategoryEntity;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.lang.ref.WeakReference;
import java.util.List;

public class ClientCategoriesWorker extends AsyncTask<Void, Void, Void> {
    private final WeakReference<NewClientActivity> activity;

    public ClientCategoriesWorker(NewClientActivity context) {
        activity = new WeakReference<NewClientActivity>(context);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        NewClientActivity act = activity.get();
        if (act == null) {
            return null;
        }

        act.viewModel.client = new Client(act);
        act.viewModel.categoriesResponse = act.viewModel.client.getClientCategories();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        NewClientActivity act = activity.get();
        if (act == null) {
            return;
        }

        Utility.hideProgressDialog(act.pDialog);

        if (act.viewModel.categoriesResponse.value != null) {
            // value is untyped on the response, so it is cast to the category entity list before
            // use.
            List<ClientCategoryEntity> clientCategories = (List<ClientCategoryEntity>) act.viewModel.categoriesResponse.value;
            act.populateClientCategories(clientCategories);
            act.appContext.setClientCategories(clientCategories);
        } else {
            // Appends on a new line instead of replacing, which keeps any industry status already
            // shown there.
            act.miscView.setText(act.miscView.getText() + " \n" + act.viewModel.categoriesResponse.status);
        }

    }
}
