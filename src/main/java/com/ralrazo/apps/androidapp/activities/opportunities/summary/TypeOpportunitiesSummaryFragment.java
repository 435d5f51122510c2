/*
 * Groups opportunity entities by opportunity type into summaries and lists them as cards, the same
 * way the stage summary does. On resume it summarizes the activity's current entities and
 * registers loadMatrix as the activity's typesListener, so the activity can hand it new lists.
 * Totals per type are built on a new thread with parseAmount from the stage summary, and the
 * adapter is built through handler. A tapped card saves its entities under a key in the activity's
 * view model and navigates.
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

public class TypeOpportunitiesSummaryFragment extends BaseFragment<OpportunitiesMatrixViewModel, OpportunitiesSummaryFragmentBinding> {
    /**
     * A new adapter is made on every load.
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
        // The entities come from the view model held by the host activity, not the one
        // getViewModel creates.
        OpportunitiesMatrixViewModel viewModel = ((OpportunitiesMatrixActivity) requireActivity()).viewModel;
        loadMatrix(viewModel.entities.getValue());
        ((OpportunitiesMatrixActivity) requireActivity()).typesListener = this::loadMatrix;


    }

    private void loadMatrix(List<OpportunityEntity> entities) {
        // Null or empty input returns at once; the list keeps its previous adapter.
        if(entities == null || entities.isEmpty()) return;

        // The label and activity are read before the thread starts, so the worker makes no
        // getResources or requireActivity call.
        String typeLabel = getResources().getString(R.string.opportunity_type);
        OpportunitiesMatrixActivity hostActivity = (OpportunitiesMatrixActivity) requireActivity();

        new Thread(() -> {
            // Create map: Type -> OpportunitySummary
            Map<String, OpportunitySummary> map = new HashMap<>();

            //populate map
            for (OpportunityEntity entity : entities) {
                // Entities with a null type share one entry, since HashMap takes a null key.
                OpportunitySummary summary = map.get(entity.opportunityType);
                if (summary == null) {

                    // A new type starts at count 1 with this entity's values. Separators are
                    // removed first, e.g. "3,000 " parses as 3000.0; missing or non-numeric text
                    // counts as 0.
                    summary = new OpportunitySummary(1,
                            StageOpportunitiesSummaryFragment.parseAmount(entity.estimatedValue),
                            StageOpportunitiesSummaryFragment.parseAmount(entity.target),
                            typeLabel,
                            entity.opportunityType,
                            hostActivity.viewModel.setting.pipelineTargetAlias,
                            Collections.singletonList(entity)
                    );
                } else {
                    // The list made by singletonList can't grow, so it is copied first. E.g. three
                    // entities of one type with targets "200", "x" and "300" give count 3 and
                    // target 500.0.
                    List<OpportunityEntity> newEntities = new ArrayList<>(summary.getEntities());
                    newEntities.add(entity);
                    summary.setEntities(newEntities);
                    summary.setCount(summary.getCount()+1);
                    summary.setEstValue(summary.getEstValue() + StageOpportunitiesSummaryFragment.parseAmount(entity.estimatedValue));
                    summary.setEstTargetValue(summary.getEstTargetValue()+ StageOpportunitiesSummaryFragment.parseAmount(entity.target));
                }

                map.put(entity.opportunityType, summary);
            }

            // The list follows HashMap order, which is not sorted.
            List<OpportunitySummary> summaries = new ArrayList<>(map.values());

            handler.post(() -> {
                adapter = new BindingRecyclerAdapter<>(R.layout.view_holder_opportunity_summary, summaries,
                        (summary, view1) -> {
                            OpportunitiesMatrixActivity activity = (OpportunitiesMatrixActivity) requireActivity();
                            // The key is the card's title plus " Type", so a stage card with the
                            // same title gets a different key.
                            activity.viewModel.active = summary.getTitle() + " Type";
                            activity.viewModel.mappedEntities.put(activity.viewModel.active, summary.getEntities());
                            ((OpportunitiesMatrixActivity) requireActivity()).navigate(R.id.action_opportunitiesMatrixFragment_to_opportunitiesFragment);
                        }, viewModel.setting);

                binding.opportunitymatrixlistview.setAdapter(adapter);
            });

        }).start();
    }
}
