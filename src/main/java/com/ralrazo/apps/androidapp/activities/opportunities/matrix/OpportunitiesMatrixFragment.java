/*
 * Shows the pipeline summary as two fixed tabs, one by sales stage and one by opportunity type,
 * and writes the total estimated value of all opportunities into the hosting activity's summary
 * line. Everything is rebuilt on each resume from the activity view model's current list, and the
 * same method is registered as the activity's matrix listener, so lists it pushes later refresh
 * the screen too. A button switches to the kanban view through the activity's navigation.
 */
package com.ralrazo.apps.androidapp.activities.opportunities.matrix;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.ralrazo.apps.androidapp.OpportunityEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunitiesMatrixActivity;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunitiesMatrixViewModel;
import com.ralrazo.apps.androidapp.activities.opportunities.summary.StageOpportunitiesSummaryFragment;
import com.ralrazo.apps.androidapp.activities.opportunities.summary.TypeOpportunitiesSummaryFragment;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.OpportunitiesMatrixFragmentBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class OpportunitiesMatrixFragment extends BaseFragment<OpportunitiesMatrixViewModel, OpportunitiesMatrixFragmentBinding> {
    @Override
    public OpportunitiesMatrixViewModel getViewModel() {
        return new ViewModelProvider(this).get(OpportunitiesMatrixViewModel.class);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.viewPager.setBackgroundColor(getResources().getColor(R.color.colorBackground));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here rather than in onViewCreated means that coming back from the kanban
        // screen or another activity recomputes the total and recreates both tab pages.
        loadMatrix(((OpportunitiesMatrixActivity)requireActivity()).viewModel.entities.getValue());
        binding.kanban.setOnClickListener(view -> ((OpportunitiesMatrixActivity) requireActivity()).navigate(R.id.action_opportunitiesMatrixFragment_to_opportunitiesKanbanFragment));
        ((OpportunitiesMatrixActivity)requireActivity()).matrixListener = this::loadMatrix;
    }

    /**
     * The list must not be null: the loop dereferences it directly, so a null value from the
     * activity's view model throws here.
     */
    private void loadMatrix(List<OpportunityEntity> entities) {
        double totalSum = 0;
        for (OpportunityEntity entity:entities){

            // Commas and spaces are stripped before parsing, so "1,250 000" adds 1250000.0. A null
            // or other non-numeric value counts as 0.
            totalSum  += StageOpportunitiesSummaryFragment.parseAmount(entity.estimatedValue);
        }
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getCount allows only positions 0 and 1, so any nonzero position means the type
                // summary.
                if (position == 0)
                    return new StageOpportunitiesSummaryFragment();
                else
                    return new TypeOpportunitiesSummaryFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0)
                    return "Sales Stages";
                else
                    return getResources().getString(R.string.opportunity)+" Types";
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);

        ((OpportunitiesMatrixActivity)requireActivity()).setSummary("Total Pipeline Value: "+ Utility.formatCurrency(totalSum));

    }




    @Override
    public int getRootLayout() {
        return R.layout.opportunities_matrix_fragment;
    }
}
