/*
 * Sends an edited client to the server from NewClientActivity while a progress dialog is shown.
 * onPreExecute creates the dialog on the activity's pDialog field and shows it. doInBackground
 * calls Client.updateClient with viewModel.updatedClient and stores the reply in
 * viewModel.updateResult. onPostExecute hides the dialog and acts on that reply. Each step first
 * checks the weakly held activity and stops if it is gone.
 */
package com.ralrazo.apps.androidapp.asyncs;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.activities.clients.ClientsActivity;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.lang.ref.WeakReference;

public class ClientUpdater extends AsyncTask<Void, Void, Void> {

    private final WeakReference<NewClientActivity> activity;

    public ClientUpdater(NewClientActivity context) {
        activity = new WeakReference<NewClientActivity>(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activity.get() == null) {
            return;
        }

        // The new dialog is stored on the activity, so the later steps hide this same instance.
        activity.get().pDialog = new ProgressDialog(activity.get());
        Utility.showProgressDialog("Updating " + Utility.getClientAlias(activity.get()) + "...",
                activity.get().pDialog);
    }


    @Override
    protected Void doInBackground(Void... voids) {
        if (activity.get() == null) {
            return null;
        }

        Client client = new Client(activity.get());
        try {
            activity.get().viewModel.updateResult = client.updateClient(activity.get().viewModel.updatedClient);
        } catch (IllegalStateException ignored) {
            Utility.hideProgressDialog(activity.get().pDialog);
            Utility.launchInterneDownActivity(activity.get());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (activity.get() == null) {
            return;
        }

        Utility.hideProgressDialog(activity.get().pDialog);

        // Only the exact reply "updated" counts as success; null or any other text shows the retry
        // toast.
        if (activity.get().viewModel.updateResult != null && activity.get().viewModel.updateResult.equals("updated")) {
            // Sets ClientsActivity.clientUpdated before this activity finishes.
            ClientsActivity.clientUpdated = true;
            Utility.showToasty(activity.get(), "Successfully updated");
            activity.get().finish();
        } else {
            Utility.showToasty(activity.get(), "Could not update. Try again.");
        }
    }
}
