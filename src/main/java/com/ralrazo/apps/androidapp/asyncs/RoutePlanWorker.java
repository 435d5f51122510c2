/*
 * Runs one of two network jobs off the main thread for the new-route-plan screen, then reports the
 * outcome on the main thread. The activity's viewModel is the shared state. Its currentTask picks
 * the job, and doInBackground fills salesRepClients or response, along with an error message.
 * onPostExecute checks error first and only then reads the submit response. Because the activity
 * is held weakly, each phase returns early once it has been collected.
 */
package com.ralrazo.apps.androidapp.asyncs;

import android.os.AsyncTask;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.RoutePlan;
import com.ralrazo.apps.androidapp.activities.route_plan.NewRoutePlanActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.lang.ref.WeakReference;

public class RoutePlanWorker extends AsyncTask<Void,Void,Void> {
    /**
     * Held weakly so a running task does not keep a finished activity in memory; get() yields null
     * once the activity is collected.
     */
    private final WeakReference<NewRoutePlanActivity> activity;

    public RoutePlanWorker(NewRoutePlanActivity context) {
        activity = new WeakReference<>(context);
    }

    @Override
    protected Void doInBackground(Void... voids) {

        if (activity.get() == null) {
            return null;
        }

        // Cleared before each run so onPostExecute sees only this run's error, not one left over
        // from an earlier task.
        activity.get().viewModel.error = "";
        switch (activity.get().viewModel.currentTask) {
            case GET_SALESREPCLIENTS:
                try {
                    activity.get().viewModel.salesRepClients = new Client(activity.get()).getMimnimalSalesRepClients();
                } catch (IllegalStateException ill) {
                    activity.get().viewModel.error = "You may not be connected to the internet";
                } catch (Exception i) {
                    activity.get().viewModel.error = "An error occured. Please try again.";
                }
                break;
            case SUBMIT_ROUTEPLANS:
                try {
                    activity.get().viewModel.response = new RoutePlan(activity.get())
                            .submitNewRouteplan(activity.get().viewModel.routeplanModel);
                } catch (IllegalStateException ill) {
                    activity.get().viewModel.error = "You may not be connected to the internet";
                } catch (Exception i) {
                    i.printStackTrace();
                    activity.get().viewModel.error = "An error occured try again";
                }
                break;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // A non-empty error ends the flow after the toast, so no task result is used when the job
        // failed.
        if (activity.get() == null) return;
        if (!activity.get().viewModel.error.isEmpty()){
            Utility.showToasty(activity.get(), activity.get().viewModel.error);
            return;
        }
        // Only a submit has follow-up work here. A response of exactly "saved" closes the
        // activity, and any other text shows a retry message. A finished GET_SALESREPCLIENTS does
        // nothing further in this method.
        switch (activity.get().viewModel.currentTask){
            case SUBMIT_ROUTEPLANS:
                if (activity.get().viewModel.response.equals("saved")){
                    Utility.showToasty(activity.get(), "Successfully submitted");
                    activity.get().finish();
                } else
                    Utility.showToasty(activity.get(), "An error occured submitting. Please try again");
                break;
        }

    }
}
