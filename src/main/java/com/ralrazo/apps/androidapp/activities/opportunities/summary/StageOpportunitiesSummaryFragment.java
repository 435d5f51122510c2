/*
 * Groups opportunity entities by sales stage into summaries and shows them as a list of cards. On
 * resume it summarizes the host activity's current entities and registers loadMatrix as the
 * activity's typesListener, so any later list the activity passes is summarized the same way.
 * loadMatrix totals count, estimated value and target per stage on a new thread, then posts
 * adapter creation to handler. Tapping a card stores that stage's entities in the activity's view
 * model under a key and navigates. parseAmount turns amount text into a double and is also used by
 * the type summary.
 */
package com.ralrazo.apps.androidapp.activities.opportunities.summary;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrazo.apps.androidapp.OpportunityEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunitiesMatrixActivity;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunitiesMatrixViewModel;
import com.ralrazo.apps.androidapp.adapters.BindingRecyclerAdapter;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.data.models.OpportunitySummary;
import com.ralrazo.apps.androidapp.databinding.OpportunitiesSummaryFragmentBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StageOpportunitiesSummaryFragment extends BaseFragment<OpportunitiesMatrixViewModel, OpportunitiesSummaryFragmentBinding> {
    /**
     * Replaced by a new adapter on each load rather than updated in place.
     */
    BindingRecyclerAdapter<OpportunitySummary> adapter;

    @Override
    public OpportunitiesMatrixViewModel getViewModel() {
        return new ViewModelProvider(this).get(OpportunitiesMatrixViewModel.class);
    }

    @Override
    public int getRootLayout() {
        return R.layout.opportunities_summary_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the view model held by the host activity, not the one getViewModel creates, so the
        // entities come from the activity.
        OpportunitiesMatrixViewModel viewModel = ((OpportunitiesMatrixActivity) requireActivity()).viewModel;
        loadMatrix(viewModel.entities.getValue());
        ((OpportunitiesMatrixActivity) requireActivity()).typesListener = this::loadMatrix;


    }

    private void loadMatrix(List<OpportunityEntity> entities) {
        // A null or empty list returns at once and leaves any adapter already set.
        if(entities == null || entities.isEmpty()) return;

        // The activity is looked up here, on the calling thread, and the worker only uses this
        // reference.
        OpportunitiesMatrixActivity matrixActivity = (OpportunitiesMatrixActivity) requireActivity();
        new Thread(() -> {
            // Create map: Stage -> OpportunitySummary
            Map<String, OpportunitySummary> map = new HashMap<>();

            //populate map
            for (OpportunityEntity entity : entities) {
                // HashMap allows a null key, so entities with no stage are summed together under
                // null.
                OpportunitySummary summary = map.get(entity.salesStage);
                if (summary == null) {

                    // The first entity of a stage starts its summary with count 1. Commas and
                    // spaces are stripped before parsing, e.g. "1, 250.50" becomes 1250.5. Text
                    // that is missing or still isn't a number counts as 0.
                    summary = new OpportunitySummary(1,
                            parseAmount(entity.estimatedValue),
                            parseAmount(entity.target),
                            "Stage",
                            entity.salesStage,
                            matrixActivity.viewModel.setting.pipelineTargetAlias,
                            Collections.singletonList(entity)
                    );
                } else {
                    // The first summary holds an immutable singleton list, so entities are copied
                    // into a new list before adding. E.g. two entities in one stage with values
                    // "1,000" and "500" end with count 2 and estimated value 1500.0.
                    List<OpportunityEntity> newEntities = new ArrayList<>(summary.getEntities());
                    newEntities.add(entity);
                    summary.setEntities(newEntities);
                    summary.setCount(summary.getCount()+1);
                    summary.setEstValue(summary.getEstValue() + parseAmount(entity.estimatedValue));
                    summary.setEstTargetValue(summary.getEstTargetValue()+ parseAmount(entity.target));
                }

                map.put(entity.salesStage, summary);
            }

            // HashMap order is not defined, so the cards are not sorted by stage.
            List<OpportunitySummary> summaries = new ArrayList<>(map.values());

            handler.post(() -> {
                adapter = new BindingRecyclerAdapter<>(R.layout.view_holder_opportunity_summary, summaries,
                        (summary, view1) -> {
                            OpportunitiesMatrixActivity activity = (OpportunitiesMatrixActivity) requireActivity();
                            // The key is the card's title followed by " Stage", and the group's
                            // entities are stored under that key in mappedEntities before
                            // navigating.
                            activity.viewModel.active = summary.getTitle() + " Stage";
                            activity.viewModel.mappedEntities.put(activity.viewModel.active, summary.getEntities());
                            ((OpportunitiesMatrixActivity) requireActivity()).navigate(R.id.action_opportunitiesMatrixFragment_to_opportunitiesFragment);
                        }, viewModel.setting);

                binding.opportunitymatrixlistview.setAdapter(adapter);
            });

        }).start();
    }

    /** Commas and spaces are stripped; missing or non-numeric text counts as 0. */
    public static double parseAmount(String value) {
        // Null is checked first, since replace would throw on it.
        if (value == null) return 0;
        try {
            // E.g. "12 000" becomes "12000" and parses as 12000.0.
            return Double.parseDouble(value.replace(",", "").replace(" ", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
