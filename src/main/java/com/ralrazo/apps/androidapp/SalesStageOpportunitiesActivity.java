/*
 * Shows the opportunities at one sales stage and lets the user act on a tapped opportunity. A
 * caller sets the static opportunityMatrixEntity before starting this screen. onCreate fills the
 * header from it and runs Connector, which loads that stage's opportunities off the main thread
 * and binds them to the list. Tapping a row stores the client and opportunity ids in fields, and
 * getOptions gathers FeatureOption entries from the active feature, the cached or fetched modules,
 * or built-in defaults. Those entries appear in a bottom drawer, and handleOptions opens the
 * matching screen with the stored ids.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.update_opportunity_status.UpdateOpportunityStatusActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.data.networking.ModuleApiClient;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.util.FeatureConstants;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesStageOpportunitiesActivity extends BaseActivity {
    TextView salesStageTv, opportunitiesTv, totalValueTv, appStatusTv;
    ListView opportunitiesAtStageListView;
    /**
     * Written by Connector's background work and read both in onPostExecute and in the row click
     * handler. A tapped row's position indexes straight into this list because the adapter rows
     * are built from it in the same order.
     */
    List<OpportunityEntity> opportunitiesAtStage;
    AllMethods am = new AllMethods(this);
    /**
     * Holds the message of an exception raised during the background load; onPostExecute shows it
     * only when no list was loaded.
     */
    String error;
    ProgressDialog pDialog;
    /**
     * Static so the caller can hand in the chosen stage before starting the activity. onCreate
     * reads its stage, count and total, and Connector reads its salesStage, so it must be set
     * before the load runs.
     */
    public static OpportunityMatrixEntity opportunityMatrixEntity;
    /**
     * Set together with clientId by the last tapped row and read later when an option is picked,
     * so the drawer always acts on the most recently tapped opportunity.
     */
    String opportunityId;
    String clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_stage_opportunities);
        RelativeLayout  layout = findViewById(R.id.layout);
        // The background colour is applied only on API 23 and above; older devices keep the
        // layout's own background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout.setBackgroundColor( ContextCompat.getColor(this,R.color.colorBackground));
        }
        salesStageTv = findViewById(R.id.salesstage);
        opportunitiesTv = findViewById(R.id.opportunitiescount);
        totalValueTv = findViewById(R.id.totalvalue);
        appStatusTv = findViewById(R.id.appstatus);
        opportunitiesAtStageListView = findViewById(R.id.salesstageopportunities);
        // Saves the tapped client's name through AllMethods and remembers both ids before the
        // options drawer opens, because handleOptions reads them only after the user picks an
        // option.
        opportunitiesAtStageListView.setOnItemClickListener((parent, view, position, id) -> {
            am.saveClientName(opportunitiesAtStage.get(position).clientName);
            clientId = opportunitiesAtStage.get(position).clientId;
            opportunityId = opportunitiesAtStage.get(position).opportunityId;

            getOptions();
        });
        // When no entity was passed in, the header views keep their layout defaults.
        if (opportunityMatrixEntity != null){
            salesStageTv.setText(Utility.formatTitleStyle(opportunityMatrixEntity.salesStage));
            opportunitiesTv.setText(opportunityMatrixEntity.numberOfOpportunities + " Opportunities");
            totalValueTv.setText(Utility.formatCurrency(opportunityMatrixEntity.totalValue));
        }
        pDialog = new ProgressDialog(this);
        // The dialog is shown before the load starts, and Connector's onPostExecute hides it
        // whatever the outcome.
        Utility.showProgressDialog("Getting " + getResources().getString(R.string.opportunities) + "...",pDialog);

        new Connector().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_refresh_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.home) {
            goHome();
        }else if (id == R.id.refreshappointments){
            // A fresh dialog is created for each refresh; onPostExecute hides whichever dialog
            // pDialog refers to when it runs.
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Getting " + getResources().getString(R.string.opportunities) + "...",pDialog);
            new Connector().execute();
        }

        return super.onOptionsItemSelected(item);
    }

    private void goHome(){
        Intent i = new Intent(SalesStageOpportunitiesActivity.this,MainActivity.class);
        startActivity(i);
    }

    /**
     * Chooses where the options come from. If the app's active feature has the Pipeline code, its
     * own options are used, or the four defaults when it has none. For example, a Pipeline feature
     * with an empty option list shows history, update, follow-up and appointment. With no active
     * feature, or a different one, refreshOptions looks the options up from the modules.
     */
    private void getOptions() {
        Feature pipeline = ((RalrazoApplication) getApplication()).activeFeature;
        // A new list is made on each tap so options from an earlier tap never pile up in the
        // drawer.
        List<FeatureOption> activeFeatureOptions = new ArrayList<>();

        if (pipeline != null) {
            if (!pipeline.getCode().equals(FeatureConstants.Pipeline)) {
                refreshOptions(activeFeatureOptions);
            } else {
                if (pipeline.getFeatureOptions() == null || pipeline.getFeatureOptions().isEmpty()) {
                    showOptions(pipeline, loadDefaultOptions(activeFeatureOptions));
                } else {
                    showOptions(pipeline, loadSelectedOptions(pipeline, activeFeatureOptions));
                }
            }
        } else {
            refreshOptions(activeFeatureOptions);
        }
    }

    /**
     * Uses appContext.modules when they are cached, and otherwise fetches the user's unit modules
     * on a worker thread. For a module with the Pipeline code, optionsSource supplies the options.
     * The drawer then shows that feature's active options, or the defaults when there is no
     * source.
     */
    private void refreshOptions(List<FeatureOption> activeFeatureOptions) {
        showLoadingDialog("Getting options...");

        if (appContext.modules != null && !appContext.modules.isEmpty()) {
            for (com.ralrazo.apps.androidapp.data.models.Module module : appContext.modules) {
                // The Pipeline check depends only on the module. For a pipeline module, the first
                // feature iteration shows the drawer and break leaves the feature loop; a pipeline
                // module with no features shows nothing on this path.
                for (Feature feature : module.getModuleFeatures()) {
                    if (module.getCode().equals(FeatureConstants.Pipeline)) {
                        //HANDLE PIPELINE OPTIONS
                        Feature pipeline = new Feature("Pipeline", module.getCode());
                        Feature source = optionsSource(module);
                        // The drawer work is wrapped in runOnUiThread; when refreshOptions runs
                        // from the row click, this is already the UI thread, and Android runs the
                        // block at once.
                        runOnUiThread(() -> {
                            if (source != null) {
                                showOptions(pipeline, loadSelectedOptions(source, activeFeatureOptions));
                            } else {
                                showOptions(pipeline, loadDefaultOptions(activeFeatureOptions));
                            }
                            hideLoadingDialog();
                        });
                        break;
                    }
                }
            }
            // Called after the loop as well, so the loading dialog also closes when no pipeline
            // module is found.
            hideLoadingDialog();
        } else {
            // The network fetch runs on a plain thread so the main thread is not blocked.
            new Thread(() -> {
                ModuleApiClient moduleApiClient = new ModuleApiClient(ctx());
                List<com.ralrazo.apps.androidapp.data.models.Module> unitModules = moduleApiClient.getUnitModules(Utility.getUserEmail(ctx()));
                // Unlike the cached path, this loop does not depend on a module's features and has
                // no break, so every module with the Pipeline code schedules its own drawer.
                for (com.ralrazo.apps.androidapp.data.models.Module module : unitModules) {
                    if (module.getCode().equals(FeatureConstants.Pipeline)) {
                        //HANDLE PIPELINE OPTIONS
                        Feature pipeline = new Feature("Pipeline", module.getCode());
                        Feature source = optionsSource(module);
                        runOnUiThread(() -> {
                            if (source != null) {
                                showOptions(pipeline, loadSelectedOptions(source, activeFeatureOptions));
                            } else {
                                showOptions(pipeline, loadDefaultOptions(activeFeatureOptions));
                            }
                            hideLoadingDialog();
                        });
                    }
                }
                hideLoadingDialog();
            }).start();
        }
    }

    /**
     * The module's first feature when it carries options, otherwise null.
     */
    private Feature optionsSource(com.ralrazo.apps.androidapp.data.models.Module module) {
        // A null or empty feature collection gives null, which sends callers to the default
        // options.
        if (module.getModuleFeatures() == null || module.getModuleFeatures().isEmpty()) {
            return null;
        }
        // Only the first feature in the collection's iteration order is checked; any later
        // features are ignored.
        Feature first = module.getModuleFeatures().iterator().next();
        return first.getFeatureOptions() != null && !first.getFeatureOptions().isEmpty() ? first : null;
    }

    /**
     * Appends only the options marked active to the given list and returns that same list, so the
     * caller's list and the result are one object.
     */
    private List<FeatureOption> loadSelectedOptions(Feature feature, List<FeatureOption> activeFeatureOptions) {
        for (FeatureOption option : feature.getFeatureOptions()) {
            if (option.isActive()) {
                activeFeatureOptions.add(option);
            }
        }
        return activeFeatureOptions;
    }

    /**
     * Appends four fixed options: history, update, follow-up and appointment. The first two take
     * their labels from string resources and the last two use literal text. The method returns the
     * same list it was given.
     */
    private List<FeatureOption> loadDefaultOptions(List<FeatureOption> activeFeatureOptions) {
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.OpportunityHistory,
                getResources().getString(R.string.opportunity_history), null, true, true, 0));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.UpdateOpportunity,
                getResources().getString(R.string.update_opportunity), null, true, true, 1));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.CreateFollowUp,
                "Create Follow Up", null, true, true, 2));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.SetAppointment,
                "Set Appointment", null, true, true, 3));
        return activeFeatureOptions;
    }

    private void showOptions(Feature feature, List<FeatureOption> activeFeatureOptions) {
        // Sorting happens before the drawer items are built, and the callback captures this same
        // sorted list. Because of that, a drawer row's position indexes the right option; for
        // example, row 2 maps to activeFeatureOptions.get(2).
        Collections.sort(activeFeatureOptions);
        // The title is the alias followed by " Options" when the alias is non-empty, for example
        // "Deals Options", and the feature name otherwise.
        BottomOptionsDrawerFragment bottomOptionsDrawerFragment = BottomOptionsDrawerFragment.newInstance(
                feature.getAlias() != null && !feature.getAlias().isEmpty() ? feature.getAlias() + " Options" : feature.getName(),
                OptionsDrawerItem.getFromFeatureOptions(activeFeatureOptions), item -> handleOptions(activeFeatureOptions.get(item.getPosition()))
        );
        bottomOptionsDrawerFragment.show(getSupportFragmentManager(), bottomOptionsDrawerFragment.getTag());
    }

    /**
     * Maps the chosen option's code to a target screen. History passes only the opportunity id,
     * while the other three also pass the client id. Any code not listed here produces an error
     * toast.
     */
    private void handleOptions(FeatureOption itemSelected) {
        if (FeatureOptionsConstants.OpportunityHistory.equals(itemSelected.getCode())) {
            Intent go = new Intent(this, OpportunityHistoryActivity.class);
            go.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", opportunityId);
            startActivity(go);
        } else if (FeatureOptionsConstants.UpdateOpportunity.equals(itemSelected.getCode())) {
            Intent show_client = new Intent(this, UpdateOpportunityStatusActivity.class);
            show_client.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", opportunityId);
            show_client.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
            startActivity(show_client);
        } else if (FeatureOptionsConstants.CreateFollowUp.equals(itemSelected.getCode())) {
            // Follow-up and appointment pass the opportunity id under a different extra key from
            // the one used by history and update.
            Intent go = new Intent(ctx(), FollowupSetup.class);
            go.putExtra("com.ralrazo.androidapp.Opportunity", opportunityId);
            go.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
            startActivity(go);
        } else if (FeatureOptionsConstants.SetAppointment.equals(itemSelected.getCode())) {
            Intent go = new Intent(ctx(), AppointmentSetup.class);
            go.putExtra("com.ralrazo.androidapp.Opportunity", opportunityId);
            go.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
            startActivity(go);
        } else {
            Toasty.error(ctx(), "Feature option not supported yet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the opportunities in doInBackground and builds the list rows in onPostExecute on the
     * main thread. An exception from the load is kept in error rather than propagated.
     */
    private class Connector extends AsyncTask<Void,Void,Void>{
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Opportunity opportunity = new Opportunity(SalesStageOpportunitiesActivity.this);
                // The result is stored in the activity field so that onPostExecute and the click
                // listener both see it; each refresh replaces it.
                opportunitiesAtStage = opportunity.findOpportunitiesAtStage(SalesStageOpportunitiesActivity.opportunityMatrixEntity.salesStage);
            }catch (Exception ex){
                error = ex.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // There are three outcomes: a list is bound to the adapter, a stored exception message
            // is shown, or a generic message appears. An empty list still sets an empty adapter.
            if (opportunitiesAtStage != null){

                // Each map becomes one row, and the keys put here must match the from-keys given
                // to the SimpleAdapter.
                List<Map<String, Object>> salesStageOpportunitiesList = new ArrayList<>();

                for (OpportunityEntity opportunityEntity:opportunitiesAtStage) {
                    Map<String,Object> opportunityList = new HashMap<>();
                    opportunityList.put("clientname",opportunityEntity.clientName);
                    opportunityList.put("value",opportunityEntity.estimatedValue);
                    opportunityList.put("closuredate",opportunityEntity.closureDate);
                    opportunityList.put("status",opportunityEntity.status);
                    opportunityList.put("opportunityType",opportunityEntity.opportunityType);
                    salesStageOpportunitiesList.add(opportunityList);
                }


                // The from and to arrays pair up by index, so "clientname" fills R.id.clientName,
                // "opportunityType" fills R.id.opportunitytype, and so on. Reordering one array
                // without the other would put values in the wrong views.
                SimpleAdapter listItemAdapter = new SimpleAdapter(
                        SalesStageOpportunitiesActivity.this,
                        salesStageOpportunitiesList,
                        R.layout.opportunities_at_stage_list_entry,
                        new String[]{"clientname","opportunityType","value","closuredate","status"},
                        new int[]{R.id.clientName,R.id.opportunitytype,R.id.opportunityvalue,R.id.closuredate,R.id.status});
                opportunitiesAtStageListView.setAdapter(listItemAdapter);

            }else if (error != null){
                appStatusTv.setText(error);
            }else{
                appStatusTv.setText("An error occured. Try again.");
            }
            // Hidden after every branch, so the dialog closes on both success and failure.
            Utility.hideProgressDialog(pDialog);

        }
    }
}
