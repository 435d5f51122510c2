/*
 * Shows the opportunity matrix. A background task loads customer settings and all opportunities,
 * keeps only the open ones, and publishes them through the view model's LiveData. Whichever of the
 * four public listeners is set receives each new list from the observer added in onCreate. A load
 * runs on first creation, when the app context asks for a refresh, or from the refresh menu item.
 * navigate and setSummary let other views switch destination and show a total.
 */
package com.ralrazo.apps.androidapp.activities.opportunities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralrazo.apps.androidapp.Opportunity;
import com.ralrazo.apps.androidapp.OpportunityEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityOpportunityMatrixBinding;
import com.ralrazo.apps.androidapp.interfaces.ObjectListener;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class OpportunitiesMatrixActivity extends BaseActivity {

    ProgressDialog pDialog;
    public OpportunitiesMatrixViewModel viewModel;
    ActivityOpportunityMatrixBinding binding;

    /**
     * Each listener may be null. The observer skips any that are unset, so a view receives lists
     * only after its listener is assigned.
     */
    public ObjectListener<List<OpportunityEntity>> kanbanListener, matrixListener, stagesListener, typesListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_opportunity_matrix, findViewById(android.R.id.content), false);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorBackgroundAlt));
        setContentView(binding.getRoot());

        binding.fragment.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        // The provider returns the same model across recreation, which is what lets initialize
        // skip a reload.
        viewModel = ViewModelProviders.of(this).get(OpportunitiesMatrixViewModel.class);
        setTitle(getResources().getString(R.string.opportunity) +  " Matrix");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        pDialog = new ProgressDialog(this);
        // LiveData sends its current value when the activity becomes active. Listeners already set
        // then first receive the initial empty list.
        viewModel.entities.observe(this, opportunityEntities -> {
            // inform every registered opportunity view about the new opportunities
            if (kanbanListener != null)
                kanbanListener.onSelected(opportunityEntities);

            if (matrixListener != null)
                matrixListener.onSelected(opportunityEntities);

            if (stagesListener != null)
                stagesListener.onSelected(opportunityEntities);

            if (typesListener != null)
                typesListener.onSelected(opportunityEntities);
        });

        initialize();
    }

    private void initialize() {
        // Example: after a rotation with refreshOpportunities false, the model is already
        // initiated, so nothing reloads and the dialog is not shown.
        if (viewModel.isInitiated() && !appContext.refreshOpportunities) return;
        String message = (appContext.refreshOpportunities) ? "Updating Matrix" : "Getting Matrix...";
        Utility.showProgressDialog(message, pDialog);
        new Connector().execute();
    }

    /**
     * failed records a caught exception so that onPostExecute knows whether to clear the network
     * error.
     */
    private class Connector extends AsyncTask<Void, Void, Void> {

        private boolean failed;

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                SalesRep salesRep = new SalesRep(ctx());
                viewModel.setting = salesRep.getCustomerSettings();
                Opportunity opportunity = new Opportunity(ctx());
                List<OpportunityEntity> entities = opportunity.getAllOpportunities();
                // With no settings, each entity keeps the targetAlias it already had.
                if (viewModel.setting != null) {
                    for (OpportunityEntity entity : entities) {
                        entity.targetAlias = viewModel.setting.pipelineTargetAlias;
                    }
                }
                List<OpportunityEntity> filteredEntities = new ArrayList<>();
                for (OpportunityEntity e : entities) {
                    // Only opportunities whose status is "open", in any letter case, reach the
                    // views. A null status throws here and ends in the failure path.
                    if (e.status.equalsIgnoreCase("open")) {
                        filteredEntities.add(e);
                    }
                }

                // postValue is needed because this runs on a background thread. The observer then
                // passes the list to the listeners on the main thread.
                viewModel.entities.postValue(filteredEntities);
                hideNetworkError();

            } catch (Exception ignored) {
                failed = true;
                showNetworkError("Network error occurred");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // init runs after every load, failed or not. Later recreations skip initialize unless
            // a refresh is requested.
            viewModel.init();
            if (!failed) hideNetworkError();
            Utility.hideProgressDialog(pDialog);

        }


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();


        if (id == R.id.home) {
            goHome();
        }

        // Refresh ignores the init flag and always starts a new load with a new dialog.
        if (id == R.id.refreshappointments) {
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Getting " +
                    getResources().getString(R.string.opportunities) + "...", pDialog);
            new Connector().execute();

        }


        return super.onOptionsItemSelected(menuItem);
    }

    private void goHome() {
        startActivity(new Intent(OpportunitiesMatrixActivity.this, MainActivity.class));
    }

    /**
     * The layout must contain nav_host_fragment, and fragmentID must be a destination or action in
     * its navigation graph.
     */
    public void navigate(int fragmentID){
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHostFragment.getNavController();
        navController.navigate(fragmentID);
    }

    public void setSummary(String summary){
        binding.totalValue.setText(summary);
    }
}
