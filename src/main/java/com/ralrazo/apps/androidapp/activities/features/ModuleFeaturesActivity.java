/*
 * Shows a grid of features: either a module's features or one feature's sub-features, depending on
 * which extra the starting intent carries. Tapping a tile hands the feature to a shared launcher,
 * and a failure ends in an error toast. The client screens are reached through button handlers
 * that set a task. They then reuse clients cached in static fields or fetch them in a background
 * task whose completion dispatches on that task. The static fields outlive the activity, so a
 * later instance can skip the fetch.
 */
package com.ralrazo.apps.androidapp.activities.features;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.InternetDisconectionActivity;
import com.ralrazo.apps.androidapp.MyClientsLocationsActivity;
import com.ralrazo.apps.androidapp.MyRoutePlanActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.SalesRepLocationEntity;
import com.ralrazo.apps.androidapp.VicinityClientsActivity;
import com.ralrazo.apps.androidapp.adapters.GridRecyclerAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ModuleFeaturesActivity extends BaseActivity {
    RalrazoApplication appContext;
    ProgressDialog pDialog;

    Feature selectedFeature;
    com.ralrazo.apps.androidapp.data.models.Module selectedModule;
    /**
     * Static so the background task and later instances see the same values; currentTask decides
     * both what doInBackground fetches and which screen onPostExecute opens.
     */
    static Task currentTask;
    static List<ClientEntity> clients;
    static List<SalesRepLocationEntity> locations;
    /**
     * Set to "not connected" when a fetch throws IllegalStateException, and reset to null at the
     * start of each fetch.
     */
    static String error;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);

        final RelativeLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        appContext = (RalrazoApplication)getApplicationContext();

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // A "module" extra selects module mode; otherwise a "feature" bundle extra is required,
        // and without it a NullPointerException is thrown.
        if(getIntent().getParcelableExtra("module") != null) {
            selectedModule = getIntent().getBundleExtra("module").getParcelable("module");

            final String title = selectedModule.getAlias() != null && selectedModule.getAlias().length() != 0 ?
                    selectedModule.getAlias() + " features" :
                    selectedModule.getName();
            getSupportActionBar().setTitle(title);

            final List<Feature> features = selectedModule.getModuleFeatures();
            // Sorts the module's own list in place by Feature's natural ordering.
            Collections.sort(features);

            final RecyclerView rv = findViewById(R.id.recycler_view);

            final GridRecyclerAdapter<Feature> adapter = new GridRecyclerAdapter<>(
                    ModuleFeaturesActivity.this,
                    features,
                    (activeFeature, view) -> {
                        try {
                            Utility.startFeature(ModuleFeaturesActivity.this, activeFeature);
                            // Recorded only after startFeature returns without throwing, so
                            // FeatureOptionsActivity reads the feature that was launched; a failed
                            // start leaves the previous value.
                            appContext.activeFeature = activeFeature;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toasty.error(ModuleFeaturesActivity.this, "Feature not supported yet!",Toast.LENGTH_SHORT).show();
                        }
                    }
            );

            rv.setAdapter(adapter);
        }
        else {
            selectedFeature = getIntent().getBundleExtra("feature").getParcelable("feature");

            //set action bar title to the feature alias, if any
            final String title = selectedFeature.getAlias() != null &&
                    selectedFeature.getAlias().length() != 0 ?
                    selectedFeature.getAlias() + " sub-features" :
                            selectedFeature.getName();

            getSupportActionBar().setTitle(title);

            final List<Feature> features = selectedFeature.getSubFeaturesInmoduleFeatures();

            Collections.sort(features);

            final RecyclerView rv = findViewById(R.id.recycler_view);

            final GridRecyclerAdapter<Feature> adapter = new GridRecyclerAdapter<>(
                    ModuleFeaturesActivity.this,
                    features,
                    (feature, view) -> {
                        try {
                            // Unlike the module branch, sub-feature taps do not update the
                            // application's active feature.
                            Utility.startFeature(ModuleFeaturesActivity.this, feature);
                        } catch (Exception e) {
                            Toasty.error(ModuleFeaturesActivity.this, "Feature not supported yet!",Toast.LENGTH_SHORT).show();
                        }
                    }
            );

            rv.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every menu item, including the home arrow, leads back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the cached clients when present; otherwise it shows a progress dialog and fetches them,
     * after which onPostExecute opens the locations screen.
     */
    public void showClientsLocations(View view) {
        currentTask = Task.GET_CLIENTS;
        pDialog = new ProgressDialog(this);
        if(clients != null)
            showMyClientsLocations();
        else {
            Utility.showProgressDialog(String.format("Getting %ss...", Utility.getClientAlias(this)) , pDialog);
            new MapsConnector().execute();
        }
    }

    /**
     * Same flow as showClientsLocations, but the result opens the vicinity screen, and the dialog
     * is created only when a fetch runs.
     */
    public void showClientsAround(View view) {
        currentTask = Task.SHOW_CLIENTS_AROUND;
        if(clients != null)
            showClientsAround();
        else {
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog(String.format("Getting %ss", Utility.getClientAlias(this)) , pDialog);
            new MapsConnector().execute();
        }
    }

    private class MapsConnector extends AsyncTask<Void, Void,Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Cleared first so an error from an earlier fetch does not make a later successful one
            // look failed.
            error = null;
            if(currentTask == Task.GET_CLIENTS || currentTask == Task.SHOW_CLIENTS_AROUND){
                try{
                    clients = new Client(ModuleFeaturesActivity.this).getClientEntities();
                }
                catch (IllegalStateException ex){
                    // clients is not reassigned on this path, so it keeps its previous value,
                    // which may be null.
                    error = "not connected";
                }
            }
            else if(currentTask == Task.GET_ROUTE_PLAN){
                try{
                    locations = new SalesRep(ModuleFeaturesActivity.this).getRouteMap();
                }
                catch (IllegalStateException ex){
                    error = "not connected";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, so it can start activities; the dialog is hidden after
            // dispatch for every task.
            if(currentTask == Task.GET_CLIENTS)
                showMyClientsLocations();
            else if(currentTask == Task.GET_ROUTE_PLAN)
                showRoutePlan();
            else if(currentTask == Task.SHOW_CLIENTS_AROUND)
                showClientsAround();
            Utility.hideProgressDialog(pDialog);
        }
    }

    private void showMyClientsLocations(){
        // Null and empty lists end in the same toast, including after a failed fetch.
        if (clients == null || clients.isEmpty()){
            Utility.showToasty(this, String.format("You have no %ss registered.", Utility.getClientAlias(this)));
        } else {
            MyClientsLocationsActivity.myClients = clients;
            startActivity(new Intent(ModuleFeaturesActivity.this, MyClientsLocationsActivity.class));
        }
    }

    private void showClientsAround(){
        if (clients == null || clients.isEmpty()){
            // Only a "not connected" error opens the disconnection screen; with no error the user
            // is told there are no clients.
            if(error != null){
                if(error.equals("not connected")){
                    startActivity(new Intent(this, InternetDisconectionActivity.class));
                }
            }
            else Utility.showToasty(this, String.format("You have no %ss registered.", Utility.getClientAlias(this)));
        }
        else {
            // Handed over through a static field of the target activity, not through the intent.
            VicinityClientsActivity.myClients = clients;
            startActivity(new Intent(ModuleFeaturesActivity.this, VicinityClientsActivity.class));
        }
    }

    public void showRoutePlan() {
        // Reads the location from the application, so this needs no background work.
        if(appContext.getCurrentLocation() == null) Utility.showToasty(this, "Location not available");
        else {
            MyRoutePlanActivity.currentLocation = appContext.getCurrentLocation();
            startActivity(new Intent(this, MyRoutePlanActivity.class));
        }
    }

    /**
     * MapsConnector handles only GET_CLIENTS, GET_ROUTE_PLAN and SHOW_CLIENTS_AROUND; for the
     * other values it fetches nothing and only hides the dialog.
     */
    enum Task{LogOut, CheckLogOutFlag, GetUser, GET_CLIENTS, GET_ROUTE_PLAN, SHOW_CLIENTS_AROUND}
}
