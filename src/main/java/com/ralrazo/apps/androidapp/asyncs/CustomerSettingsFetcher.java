/*
 * Loads customer settings for NewClientActivity and adjusts the form to match them. onPreExecute
 * shows the activity's existing pDialog and locks the screen orientation. doInBackground fetches
 * the settings through SalesRep and stores them on the view model field, on appContext and through
 * the view model setter. onPostExecute hides the dialog, checks the order reference settings and
 * unlocks the orientation. When outlet pre-approval is on, it also shows the outlet photo
 * controls, whose button calls scanFile.
 */
package com.ralrazo.apps.androidapp.asyncs;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.lang.ref.WeakReference;

public class CustomerSettingsFetcher extends AsyncTask<Void, Void, Void> {
    private final WeakReference<NewClientActivity> activity;

    public CustomerSettingsFetcher(NewClientActivity context) {
        activity = new WeakReference<NewClientActivity>(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activity.get() == null) {
            return;
        }

        Utility.showProgressDialog("Fetching Client Settings...", activity.get().pDialog);
        // Stays locked until onPostExecute, because a rotation in between would recreate the
        // activity that this task holds weakly.
        Utility.lockScreenOrientation(activity.get());
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (activity.get() == null) {
            return null;
        }

        try {
            // A failure is only logged, leaving the earlier customerSetting in place, which may be
            // null; onPostExecute checks for that.
            CustomerSetting customerSettings = new SalesRep(activity.get()).getCustomerSettings();
            activity.get().viewModel.customerSetting = customerSettings;
            activity.get().appContext.setCustomerSettings(activity.get().viewModel.customerSetting);
            activity.get().viewModel.setCustomerSetting(customerSettings);
        } catch (Exception ex) {
            Log.d("CustomerSettingsFetcher", "doInBackground: Error fetching settings", ex);
        }

        return null;

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (activity.get() == null) {
            return;
        }

        //hide progress dialog
        Utility.hideProgressDialog(activity.get().pDialog);

        // Runs after the fetch, so it sees the new settings or whatever was set before.
        activity.get().checkOrderReferenceSettings();

        Utility.unLockScreenOrientation(activity.get());

        if (activity.get().viewModel.customerSetting != null) {
            if (activity.get().viewModel.customerSetting.preApproveOutlets) {
                activity.get().outletPhotoButton.setVisibility(View.VISIBLE);
                activity.get().outletPhotoPreview.setVisibility(View.VISIBLE);
                // The lambda calls activity.get() again at tap time instead of keeping the current
                // instance.
                activity.get().outletPhotoButton.setOnClickListener(view -> activity.get().scanFile());
            }
        }
    }
}
