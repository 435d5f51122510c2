/*
 * Shows a list of opportunities and, when one is tapped, opens a bottom drawer of actions for it:
 * history, status update, follow-up, appointment or uploads. The list comes from the "entities"
 * argument set by newInstance, or, when that is absent, from the activity view model's mapped
 * lists under its active key; only that second path also shows a total-value line. Tapping a row
 * stores the client id, opportunity id and entity in fields that the chosen action reads later.
 * Drawer options come from a pipeline feature, taken from the application's active feature, the
 * cached modules or a fresh fetch, with five built-in options when the feature defines none.
 */
package com.ralrazo.apps.androidapp.activities.opportunities.opportunities_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrazo.apps.androidapp.AppointmentSetup;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.FollowupSetup;
import com.ralrazo.apps.androidapp.OpportunityEntity;
import com.ralrazo.apps.androidapp.OpportunityHistoryActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunitiesMatrixActivity;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunitiesMatrixViewModel;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunityUploadsActivity;
import com.ralrazo.apps.androidapp.activities.update_opportunity_status.UpdateOpportunityStatusActivity;
import com.ralrazo.apps.androidapp.activities.opportunities.summary.StageOpportunitiesSummaryFragment;
import com.ralrazo.apps.androidapp.adapters.BindingRecyclerAdapter;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.Module;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.data.networking.ModuleApiClient;
import com.ralrazo.apps.androidapp.databinding.OpportunitiesListFragmentBinding;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.util.FeatureConstants;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OpportunitiesListFragment extends BaseFragment<OpportunitiesMatrixViewModel, OpportunitiesListFragmentBinding> {

    /**
     * The stage name is stored under "stage" and the list under "entities"; onResume reads back
     * only the list.
     */
    public static OpportunitiesListFragment newInstance(String stage, ArrayList<OpportunityEntity> entities) {
        OpportunitiesListFragment fragment = new OpportunitiesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stage", stage);
        bundle.putParcelableArrayList("entities", entities);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Created on the first load and then updated in place, so later loads keep the same adapter
     * and click handler.
     */
    BindingRecyclerAdapter<OpportunityEntity> adapter;
    String clientId;
    String opportunityId;
    private OpportunityEntity mSelectedOpportunity;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

    }

    @Override
    public OpportunitiesMatrixViewModel getViewModel() {
        return new ViewModelProvider(this).get(OpportunitiesMatrixViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the client alias from Utility is written into each entity's alia field
        // before display. A null argument list makes the for-each throw a NullPointerException,
        // which the catch swallows, and the null check below then falls back to the activity's
        // data.
        if (getArguments() != null) {

            ArrayList<OpportunityEntity> entities = getArguments().getParcelableArrayList("entities");
            try {
                for(OpportunityEntity entity: entities){
                    entity.alia = Utility.getClientAlias(requireActivity());
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            if (entities != null) {
                loadMatrix(entities);
            } else {
                loadFromActivity();

            }
        }
        else {
           loadFromActivity();
        }
    }

    private void loadFromActivity() {
        OpportunitiesMatrixActivity opportunitiesMatrixActivity = (OpportunitiesMatrixActivity) requireActivity();
        // A missing active key yields null: the alias loop's exception is caught, a first load
        // shows an empty list, and the summary reads 0.0.
        List<OpportunityEntity> entities = opportunitiesMatrixActivity.viewModel.mappedEntities.get(opportunitiesMatrixActivity.viewModel.active);
        try{
            for ( OpportunityEntity entity:entities){
                entity.alia = Utility.getClientAlias(requireActivity());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        loadMatrix(entities);
        loadSummary(opportunitiesMatrixActivity.viewModel.active, entities);


    }

    /**
     * Sums each entry's parsed estimated value and prints it as a raw double; for example title
     * "Won" with values "1,000" and "500" shows "Won Total Value 1500.0".
     */
    public void loadSummary(String title, List<OpportunityEntity> entities) {
        double sum = 0;
        if (entities != null) {
            for (OpportunityEntity item : entities) {
                sum += StageOpportunitiesSummaryFragment.parseAmount(item.estimatedValue);
            }
        }

        binding.total.setVisibility(View.VISIBLE);
        binding.total.setText(title + " Total Value " + sum);
    }

    private void loadMatrix(List<OpportunityEntity> entities) {
        if (adapter == null) {
            // The lambda parameter shadows the field of the same name, hence the this. assignment;
            // the ids and the entity are saved before getOptions so handleOptions can read them
            // once an option is picked.
            adapter = new BindingRecyclerAdapter<>(R.layout.view_holder_opportunity, entities == null ? new ArrayList<>() : entities, (mSelectedOpportunity, view) -> {
                clientId = mSelectedOpportunity.clientId;
                opportunityId = mSelectedOpportunity.opportunityId;
                this.mSelectedOpportunity = mSelectedOpportunity;
                getOptions();
            },viewModel.setting);
            binding.opportunitymatrixlistview.setAdapter(adapter);
        } else {
            // A null list on a later load keeps the rows already shown.
            if (entities != null) {
                adapter.update(entities);
            }
        }

    }

    /**
     * The application's active feature is used directly only when its code is the pipeline code;
     * any other feature, or none, triggers a lookup. A fresh list is passed down, so each tap
     * builds its options from scratch.
     */
    private void getOptions() {
        Feature pipeline = ((RalrazoApplication)requireActivity().getApplication()).activeFeature;
        List<FeatureOption> activeFeatureOptions = new ArrayList<>();
        if (pipeline!=null){
            if (!pipeline.getCode().equals(FeatureConstants.Pipeline)) {
                refreshOptions(activeFeatureOptions);
            }else {
                if (pipeline.getFeatureOptions() == null || pipeline.getFeatureOptions().isEmpty()) {
                    showOptions(pipeline, loadDefaultOptions(activeFeatureOptions));
                } else {
                    showOptions(pipeline, loadSelectedOptions(pipeline,activeFeatureOptions));
                }
            }
        } else {
            refreshOptions(activeFeatureOptions);
        }

    }

    private void refreshOptions(List<FeatureOption> activeFeatureOptions) {
        showLoadingDialog("Getting options...");
        // Cached path: every feature with the pipeline code across all modules posts its own
        // drawer, and all of them append to the same options list; the loading dialog is hidden
        // right after the loop and again inside each posted task.
        if (appContext.modules!=null && !appContext.modules.isEmpty()) {
            for (Module module : appContext.modules) {
                for (Feature feature : module.getModuleFeatures()) {
                    if (feature.getCode().equals(FeatureConstants.Pipeline)) {
                        Feature pipeline = feature;
                        handler.post(() -> {
                            if (pipeline.getFeatureOptions() == null || pipeline.getFeatureOptions().isEmpty()) {
                                showOptions(pipeline, loadDefaultOptions(activeFeatureOptions));
                            } else {
                                showOptions(pipeline, loadSelectedOptions(pipeline,activeFeatureOptions));
                            }
                            hideLoadingDialog();
                        });
                    }
                }
            }
            hideLoadingDialog();
        }else{
            // No cached modules: the list is fetched on a new thread and only the UI work is
            // posted through handler. Here the match is on the module's own code; a new Feature
            // named "Pipeline" provides the drawer title, and the module's first feature, if any,
            // supplies the options.
            new Thread(() -> {
                List<Module> modules = new ModuleApiClient(ctx()).getUnitModules(Utility.getUserEmail(ctx()));
                for (Module module : modules) {
                    if (module.getCode().equals(FeatureConstants.Pipeline)) {
                        Feature pipeline = new Feature("Pipeline", module.getCode());
                        Feature source = module.getModuleFeatures() == null || module.getModuleFeatures().isEmpty() ? null : module.getModuleFeatures().iterator().next();
                        handler.post(() -> {
                            if (source == null || source.getFeatureOptions() == null || source.getFeatureOptions().isEmpty()) {
                                showOptions(pipeline, loadDefaultOptions(activeFeatureOptions));
                            } else {
                                showOptions(pipeline, loadSelectedOptions(source,activeFeatureOptions));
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
     * Keeps only options flagged active, appending to and returning the caller's list rather than
     * a new one.
     */
    private List<FeatureOption> loadSelectedOptions(Feature pipeline, List<FeatureOption> activeFeatureOptions) {
        for (FeatureOption option : pipeline.getFeatureOptions()) {
            if (option.isActive()) {
                activeFeatureOptions.add(option);
            }
        }
        return activeFeatureOptions;
    }

    /**
     * Appends five built-in actions, one for each code that handleOptions handles, to the caller's
     * list.
     */
    private List<FeatureOption> loadDefaultOptions(List<FeatureOption> activeFeatureOptions) {
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.OpportunityHistory, "Opportunity History", null, true, true, 0));

        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.UpdateOpportunity, "Update Opportunity", null, true, true, 1));

        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.CreateFollowUp, "Create Follow Up", null, true, true, 2));

        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.SetAppointment, "Set Appointment", null, true, true, 3));

        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.ViewUploads, "View Uploads", null, true, true, 3));
        return activeFeatureOptions;
    }

    private void showOptions(Feature pipeline, List<FeatureOption> activeFeatureOptions) {
        // Sorting is in place and happens before the drawer items are built; the click callback
        // uses the item's position as an index into this same sorted list, so the two must stay
        // aligned. The title is the alias plus " Options" when the alias is non-empty, otherwise
        // the feature name.
        Collections.sort(activeFeatureOptions);
        BottomOptionsDrawerFragment drawerItems = BottomOptionsDrawerFragment.newInstance(pipeline.getAlias()!=null &&!pipeline.getAlias().isEmpty() ? pipeline.getAlias() + " Options" : pipeline.getName(), OptionsDrawerItem.getFromFeatureOptions(activeFeatureOptions), optionsDrawerItem -> handleOptions(activeFeatureOptions.get(optionsDrawerItem.getPosition())));
        drawerItems.show(getChildFragmentManager(), drawerItems.getTag());
    }

    /**
     * Compares the option's code with five known codes and starts the matching screen using the
     * ids saved at tap time; the opportunity id travels under a key named after the client
     * activity.
     */
    private void handleOptions(FeatureOption itemSelected) {
        if (FeatureOptionsConstants.OpportunityHistory.equals(itemSelected.getCode())) {

            startActivity(new Intent(requireContext(), OpportunityHistoryActivity.class).putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", opportunityId));
            return;
        }

        if (FeatureOptionsConstants.UpdateOpportunity.equals(itemSelected.getCode())) {
            startActivity(new Intent(requireContext(), UpdateOpportunityStatusActivity.class).putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", opportunityId).putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId));
            return;
        }

        if (FeatureOptionsConstants.CreateFollowUp.equals(itemSelected.getCode())) {
            Intent intentFollow = new Intent(ctx(), FollowupSetup.class);
            intentFollow.putExtra("com.ralrazo.androidapp.Opportunity", opportunityId);
            intentFollow.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
            startActivity(intentFollow);
            return;
        }

        if (FeatureOptionsConstants.SetAppointment.equals(itemSelected.getCode())) {
            Intent appointment = new Intent(ctx(), AppointmentSetup.class);
            appointment.putExtra("com.ralrazo.androidapp.Opportunity", opportunityId);
            appointment.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
            startActivity(appointment);
            return;
        }

        if (FeatureOptionsConstants.ViewUploads.equals(itemSelected.getCode())) {
            Intent i = new Intent(ctx(), OpportunityUploadsActivity.class);
            // The entity goes as a Serializable extra, so OpportunityEntity must implement
            // Serializable or this cast throws ClassCastException.
            i.putExtra("opportunity", (Serializable) mSelectedOpportunity);
            startActivity(i);
            return;
        }

        // Any code outside the five handled above ends here with an error toast.
        Toasty.error(ctx(), "Feature option not supported yet!", Toast.LENGTH_SHORT).show();
    }


    @Override
    public int getRootLayout() {
        return R.layout.opportunities_list_fragment;
    }
}
