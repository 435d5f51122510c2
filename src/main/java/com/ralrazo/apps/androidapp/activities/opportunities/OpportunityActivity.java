/*
 * Lists one client's opportunities and opens a bottom drawer of actions for the row the user taps.
 * onCreate copies the client name and id from the intent into the view model, and onResume
 * observes the view model's entity list. onResume also starts OpportunityConnector when the view
 * model is not yet initiated or the refreshOpportunities flag is set. A tap stores the row's ids
 * and entity, then getOptions builds the option list from the active feature or from the unit's
 * modules. showOptions sorts that list and shows it, and handleOptions starts the matching screen
 * using the ids stored by the tap.
 */
package com.ralrazo.apps.androidapp.activities.opportunities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.AppointmentSetup;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.FollowupSetup;
import com.ralrazo.apps.androidapp.OpportunityEntity;
import com.ralrazo.apps.androidapp.OpportunityHistoryActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.new_client_opportunity.NewClientOpportunityActivity;
import com.ralrazo.apps.androidapp.activities.update_opportunity_status.UpdateOpportunityStatusActivity;
import com.ralrazo.apps.androidapp.adapters.BindingRecyclerAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.Module;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.data.networking.ModuleApiClient;
import com.ralrazo.apps.androidapp.databinding.ActivityOpportunityBinding;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.util.FeatureConstants;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpportunityActivity extends BaseActivity {
    ActivityOpportunityBinding binding;
    /**
     * Built on the first list emission and reused afterwards, so later emissions only swap its
     * data.
     */
    BindingRecyclerAdapter<OpportunityEntity> adapter;
    OpportunitiesViewModel viewModel;

    /**
     * The entity of the last tapped row, or null until a row is tapped; handleOptions sends it
     * whole to the uploads screen.
     */
    private OpportunityEntity mResource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content frame is passed only as a parent for layout parameters; attachToRoot is
        // false so that setContentView below adds the root.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_opportunity,
                findViewById(android.R.id.content), false);
        setContentView(binding.getRoot());

        RelativeLayout mRealtiveLayout=(RelativeLayout)findViewById(R.id.layout);

        mRealtiveLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        setTitle(Utility.getClientAlias(this) + " " + getResources().getString(R.string.opportunities));

        viewModel = ViewModelProviders.of(this).get(OpportunitiesViewModel.class);
        viewModel.clientName = getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");
        viewModel.clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");
        // Shown until the observer's first emission replaces it with a row count.
        binding.clientopportunitiesappmisc.setText(getResources().getString(R.string.opportunities) + " for " + Utility.formatTitleStyle(viewModel.clientName));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // LiveData hands the observer the current value once the activity is started, so a list
        // kept in the view model is shown again without a new fetch.
        viewModel.entities.observe(
                this,
                entities -> {
                    // For example, three entities give "3 " followed by the opportunities string.
                    binding.clientopportunitiesappmisc.setText(entities.size() + " " + getResources().getString(R.string.opportunities));
                    if (adapter == null) {
                        // The adapter takes the list held at this moment; viewModel.setting has
                        // already been filled because the connector sets it before it publishes
                        // any list.
                        adapter = new BindingRecyclerAdapter<>(
                                R.layout.view_holder_client_opportunity,
                                viewModel.entities.getValue(),
                                (object, view) -> {
                                    viewModel.am.saveOpprtunityId(object.opportunityId);
                                    viewModel.am.saveClientId(object.clientId);
                                    viewModel.am.saveClientName(viewModel.clientName);

                                    // opportunityId and mResource become the current selection,
                                    // which handleOptions reads once a drawer item is chosen.
                                    viewModel.opportunityId = object.opportunityId;
                                    mResource = object;
                                    getOptions();
                                },
                                viewModel.setting);

                        binding.clientopportunitieslist.setAdapter(adapter);
                    } else {
                        binding.clientopportunitieslist.setAdapter(adapter);
                        // Later emissions, including the empty list used to clear old rows, reach
                        // the existing adapter here.
                        adapter.update(entities);
                    }
                }
        );

        // A fetch runs on the first resume of this view model or when refreshOpportunities is set;
        // otherwise the observer shows the list already held. The refresh case shows "Updating"
        // and the first load shows "Getting".
        if (!viewModel.isInitiated() || appContext.refreshOpportunities) {
            showLoadingDialog(appContext.refreshOpportunities ? "Updating " + getResources().getString(R.string.opportunities) : "Getting " + getResources().getString(R.string.opportunities) + "...");
            new OpportunityConnector().execute();
        }

    }

    /**
     * Runs the network calls off the main thread and leaves the results in view model fields,
     * which onPostExecute reads on the main thread.
     */
    private class OpportunityConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Map<String, String> formMap = new HashMap<>();
                formMap.put("action", "get_client_opportunities");
                formMap.put("clientName", viewModel.clientName);
                formMap.put("clientId", viewModel.clientId);
                formMap.put("salesRepEmail", Utility.getUserEmail(OpportunityActivity.this));

                Client client = new Client(OpportunityActivity.this);
                SalesRep salesRep = new SalesRep(ctx());
                // Settings are fetched first. If this call throws, the opportunities call is
                // skipped and clientOpportunitiesResponse keeps whatever value it held before.
                viewModel.setting = salesRep.getCustomerSettings();
                viewModel.clientOpportunitiesResponse = client.getClientOpportunities(formMap);
            } catch (IllegalStateException e) {
                runOnUiThread(() -> {
                    showNetworkError("You don't have a connection");
                    Utility.hideProgressDialog(pDialog);
                });
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (viewModel.clientOpportunitiesResponse != null) {
                // Unchecked cast: the response value is assumed to hold a list of
                // OpportunityEntity.
                List<OpportunityEntity> entities = (List<OpportunityEntity>) viewModel.clientOpportunitiesResponse.value;

                // An empty result posts an empty list so the old rows are cleared, then changes
                // the message.
                if (entities != null && entities.size() > 0) {
                    for (OpportunityEntity entity : entities) {
                        // Copies the settings' pipelineTargetAlias onto every entity before it is
                        // published.
                        entity.targetAlias = viewModel.setting.pipelineTargetAlias;
                    }

                    viewModel.entities.postValue(entities);
                } else {
                    // setValue runs the observer at once, so its count text ("0 …") is written
                    // before the "No … found." line below replaces it; swapping these two lines
                    // would leave the count showing.
                    viewModel.entities.setValue(new ArrayList<>());
                    binding.clientopportunitiesappmisc.setText("No " + getResources().getString(R.string.opportunities) + " found.");
                }

                // On any non-null response the refresh flag is cleared and the view model is
                // marked initiated, so later resumes reuse the list; the error branch below does
                // neither.
                appContext.refreshOpportunities = false;
                viewModel.init();
            } else {
                binding.clientopportunitiesappmisc.setText("An error occured getting " + getResources().getString(R.string.opportunities) + ". Try again.");
            }

            // Reached on every path, so the dialog opened by onResume or by the refresh item is
            // always hidden.
            Utility.hideProgressDialog(pDialog);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.opportunity_menu_items, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.newopportunity) {
            placeNewOpportunity();
        }else if(id==R.id.home){

            goHome();

        } else if (id == R.id.refreshopportunities) {
            // The connector hides pDialog, so the refresh item assigns a new dialog to it before
            // starting the task.
            pDialog = new ProgressDialog(OpportunityActivity.this);
            Utility.showProgressDialog("Getting " + getResources().getString(R.string.opportunities) + "...", pDialog);
            new OpportunityConnector().execute();
        }

        // Every item, handled here or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void goHome() {

        // A plain intent with no flags, so MainActivity is started on top of the current back
        // stack.
        Intent intent= new Intent(OpportunityActivity.this,MainActivity.class);
        startActivity(intent);

    }

    private void placeNewOpportunity() {
        // Uses the same extra keys that onCreate reads, so the new opportunity screen gets this
        // client's name and id.
        Intent i = new Intent(this, NewClientOpportunityActivity.class)
                .putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", viewModel.clientName).putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", viewModel.clientId);
        startActivity(i);
    }

    /**
     * Picks the option source: with no active feature or a non-Pipeline one, refreshOptions
     * searches the modules; a Pipeline feature with no options gets the five defaults; otherwise
     * only its active options are shown, which can be an empty list.
     */
    private void getOptions() {
        Feature feature = ((RalrazoApplication) getApplication()).activeFeature;
        List<FeatureOption> options = new ArrayList<>();

        if (feature != null) {
            if (!feature.getCode().equals(FeatureConstants.Pipeline)) {
                refreshOptions(options);
                return;
            }

            if (feature.getFeatureOptions() == null || feature.getFeatureOptions().isEmpty()) {
                options = loadDefaultOptions(options);
                showOptions(feature, options);
                return;
            }

            options = loadSelectedOptions(feature, options);

            showOptions(feature, options);
        } else {
            refreshOptions(options);
        }
    }

    /**
     * Looks for the Pipeline module or feature and shows a drawer for each match it finds; if
     * nothing matches, only the loading dialog is hidden. Every match adds to the same
     * activeFeatureOptions list.
     */
    private void refreshOptions(List<FeatureOption> activeFeatureOptions) {
        showLoadingDialog("Getting options...");

        if (appContext.modules == null || appContext.modules.isEmpty()) {
            // With no cached modules, the module list is fetched on a new thread and used only for
            // this call; drawer work is posted back to the main thread.
            new Thread(() -> {
                ModuleApiClient moduleApiClient = new ModuleApiClient(ctx());
                List<Module> modules = moduleApiClient.getUnitModules(Utility.getUserEmail(ctx()));

                for (Module m : modules) {
                    if (m.getCode().equals(FeatureConstants.Pipeline)) {
                        Feature pipelineFeature = new Feature("Pipeline", m.getCode());

                        runOnUiThread(() -> {
                            if (m.getModuleFeatures() != null && !m.getModuleFeatures().isEmpty()) {
                                List<FeatureOption> options = loadModuleOptions(m, activeFeatureOptions);

                                showOptions(pipelineFeature, options);
                            } else {
                                showOptions(pipelineFeature, loadDefaultOptions(activeFeatureOptions));
                            }

                            hideLoadingDialog();
                        });
                    }
                }

                hideLoadingDialog();
            }).start();
        } else {
            // Cached path: a module whose own code is Pipeline uses its module options, and
            // continue skips the feature scan for it; other modules are searched for a Pipeline
            // feature.
            for (Module module : appContext.modules) {
                if (module.getCode().equals(FeatureConstants.Pipeline)) {
                    Feature pipelineFeature = new Feature("Pipeline", module.getCode());

                    runOnUiThread(() -> {
                        if (module.getModuleFeatures() != null && !module.getModuleFeatures().isEmpty()) {
                            List<FeatureOption> options = loadModuleOptions(module, activeFeatureOptions);

                            showOptions(pipelineFeature, options);
                        } else {
                            showOptions(pipelineFeature, loadDefaultOptions(activeFeatureOptions));
                        }

                        hideLoadingDialog();
                    });

                    continue;
                }

                // Modules with no feature list are skipped, which keeps the loop below from
                // failing on null.
                if (module.getModuleFeatures() == null) {
                    continue;
                }

                for (Feature feature : module.getModuleFeatures()) {
                    if (feature.getCode().equals(FeatureConstants.Pipeline)) {
                        // The drawer's Feature takes the module's code, while its options come
                        // from the matched feature.
                        Feature pipelineFeature = new Feature("Pipeline", module.getCode());

                        runOnUiThread(() -> {
                            if (module.getModuleFeatures() != null && !module.getModuleFeatures().isEmpty()) {
                                // the options are the pipeline feature's own (the new Feature has none)
                                List<FeatureOption> options = loadSelectedOptions(feature, activeFeatureOptions);

                                showOptions(pipelineFeature, options);
                            } else {
                                List<FeatureOption> options = loadDefaultOptions(activeFeatureOptions);

                                showOptions(pipelineFeature, options);
                            }

                            hideLoadingDialog();
                        });
                    }
                }
            }

            // The posted runnables also hide the dialog once their drawer is shown.
            hideLoadingDialog();
        }
    }

    /**
     * Appends only the active options to the list passed in and returns that same list, so callers
     * can chain it or ignore the result.
     */
    private List<FeatureOption> loadSelectedOptions(Feature feature, List<FeatureOption> activeFeatureOptions) {
        for (FeatureOption featureOption : feature.getFeatureOptions()) {
            if (featureOption.isActive()) {
                activeFeatureOptions.add(featureOption);
            }
        }

        return activeFeatureOptions;
    }

    /**
     * Gathers active options from every feature that has options, and falls back to the defaults
     * only when no feature has any. For example, features [A active, B inactive] and [] give [A];
     * options that exist but are all inactive give an empty list, not the defaults.
     */
    private List<FeatureOption> loadModuleOptions(Module module, List<FeatureOption> activeFeatureOptions) {
        boolean hasOptions = false;
        for (Feature feature : module.getModuleFeatures()) {
            if (feature.getFeatureOptions() != null && !feature.getFeatureOptions().isEmpty()) {
                hasOptions = true;
                loadSelectedOptions(feature, activeFeatureOptions);
            }
        }

        return hasOptions ? activeFeatureOptions : loadDefaultOptions(activeFeatureOptions);
    }

    /**
     * Appends five fixed options, with both boolean flags true and a last argument of 0 to 4 in
     * the order listed; any entries already in the list are kept.
     */
    private List<FeatureOption> loadDefaultOptions(List<FeatureOption> activeFeatureOptions) {
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.OpportunityHistory, getResources().getString(R.string.opportunity) + " History", null, true, true, 0));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.UpdateOpportunity, "Update " + getResources().getString(R.string.opportunity), null, true, true, 1));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.CreateFollowUp, "Create Follow Up", null, true, true, 2));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.SetAppointment, "Set Appointment", null, true, true, 3));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.ViewUploads, "View Uploads", null, true, true, 4));

        return activeFeatureOptions;
    }

    private void showOptions(Feature feature, List<FeatureOption> activeFeatureOptions) {
        // Sorted in place by FeatureOption's own ordering; the click handler indexes this same
        // sorted list by item position.
        Collections.sort(activeFeatureOptions);

        // The ternary covers the whole title: a null or empty alias gives the bare name (for
        // example "Pipeline"), while an alias "Deals" gives "Deals Options".
        final BottomOptionsDrawerFragment fragment = BottomOptionsDrawerFragment.newInstance(
                feature.getAlias() == null || feature.getAlias().isEmpty() ? feature.getName() : feature.getAlias() + " Options",
                OptionsDrawerItem.getFromFeatureOptions(activeFeatureOptions),
                item -> {
                    FeatureOption itemSelected = activeFeatureOptions.get(item.getPosition());
                    handleOptions(itemSelected);
                }
        );

        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Starts a screen based on the option's code. History and update carry opportunityId under the
     * ClientActivity key, follow-up and appointment carry it under the Opportunity key, and any
     * other code only shows an error toast.
     */
    private void handleOptions(FeatureOption itemSelected) {
        if (FeatureOptionsConstants.OpportunityHistory.equals(itemSelected.getCode())) {
            Intent i = new Intent(this, OpportunityHistoryActivity.class);
            i.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", viewModel.opportunityId);
            startActivity(i);
        } else if (FeatureOptionsConstants.UpdateOpportunity.equals(itemSelected.getCode())) {
            Intent i = new Intent(OpportunityActivity.this, UpdateOpportunityStatusActivity.class)
                    .putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", viewModel.opportunityId)
                    .putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", viewModel.clientId);
            startActivity(i);
        } else if (FeatureOptionsConstants.CreateFollowUp.equals(itemSelected.getCode())) {
            Intent i = new Intent(ctx(), FollowupSetup.class);
            i.putExtra("com.ralrazo.androidapp.Opportunity", viewModel.opportunityId);
            i.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", viewModel.clientId);
            startActivity(i);
        } else if (FeatureOptionsConstants.SetAppointment.equals(itemSelected.getCode())) {
            Intent i = new Intent(ctx(), AppointmentSetup.class);
            i.putExtra("com.ralrazo.androidapp.Opportunity", viewModel.opportunityId);
            i.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", viewModel.clientId);
            startActivity(i);
        }else if(FeatureOptionsConstants.ViewUploads.equals(itemSelected.getCode())) {
            Intent i = new Intent(this, OpportunityUploadsActivity.class);
            // mResource is cast to Serializable and read back in OpportunityUploadsActivity under
            // the key "opportunity".
            i.putExtra("opportunity", (Serializable) mResource);
            startActivity(i);
        } else {
            Toasty.error(ctx(), "Feature option not supported yet!", Toast.LENGTH_SHORT).show();
        }
    }
}
