/*
 * Splits the activity's opportunity list into one swipeable tab per sales stage or per opportunity
 * type, each tab hosting a list fragment of that group's entries. The bottom navigation bar flips
 * a flag in this fragment's own view model that picks the grouping key, and each change rebuilds
 * the pager from the list the activity's view model holds. The grouping method is also registered
 * as the activity's kanban listener, so lists pushed later by the activity are regrouped the same
 * way.
 */
package com.ralrazo.apps.androidapp.activities.opportunities.kanban;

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
import com.ralrazo.apps.androidapp.activities.opportunities.opportunities_list.OpportunitiesListFragment;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.OpportunitiesKanbanFragmentBinding;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpportunitiesKanbanFragment extends BaseFragment<OpportunitiesMatrixViewModel, OpportunitiesKanbanFragmentBinding> {
    public static OpportunitiesKanbanFragment newInstance() {
        return new OpportunitiesKanbanFragment();
    }


    @Override
    public OpportunitiesMatrixViewModel getViewModel() {
        // The view model is scoped to this fragment, so the stage/type flag lives with this
        // fragment, while the entity data is read from the activity's own view model field.
        return new ViewModelProvider(this).get(OpportunitiesMatrixViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        binding.bottomNavigationBar.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.stages:
                    // Reselecting the grouping already in effect does nothing, and only a real
                    // switch triggers a rebuild; returning true in both cases keeps the item shown
                    // as selected.
                    if (!viewModel.loadStages) {
                        viewModel.loadStages = true;

                        loadMatrix(((OpportunitiesMatrixActivity) requireActivity()).viewModel.entities.getValue());
                    }


                    return true;
                case R.id.types:
                    if (viewModel.loadStages) {
                        viewModel.loadStages = false;
                        loadMatrix(((OpportunitiesMatrixActivity) requireActivity()).viewModel.entities.getValue());

                    }
                    return true;
            }
            // Any other menu id is rejected, so the current selection stays as it is.
            return false;
        });

        // The first build uses whatever the activity holds now; if that is still null, the error
        // toast appears instead of tabs.
        loadMatrix(((OpportunitiesMatrixActivity) requireActivity()).viewModel.entities.getValue());
        ((OpportunitiesMatrixActivity) requireActivity()).kanbanListener = this::loadMatrix;
    }

    private void loadMatrix(List<OpportunityEntity> entities) {
        Map<String, ArrayList<OpportunityEntity>> mapped = new HashMap<>();
        if (entities!=null) {
            for (OpportunityEntity item : entities) {
                // Entries with a null or empty stage (or type) go to the "UnNamed" bucket; for
                // example stages "Won", "Won" and "" give two tabs, "Won" with two entries and
                // "UnNamed" with one.
                String key = "UnNamed";
                if (viewModel.loadStages) {
                    if (item.salesStage != null && !item.salesStage.isEmpty()) {
                        key = item.salesStage;
                    }

                } else {
                    if (item.opportunityType != null && !item.opportunityType.isEmpty()) {
                        key = item.opportunityType;
                    }

                }


                ArrayList<OpportunityEntity> entitiesForKey;

                if (mapped.get(key) == null) {
                    entitiesForKey = new ArrayList<>();
                } else {
                    entitiesForKey = mapped.get(key);
                }
                entitiesForKey.add(item);

                mapped.put(key, entitiesForKey);
            }


            // Tab order follows the HashMap's iteration order, not arrival order; keys and values
            // are paired by index from separate toArray calls, which line up because both views
            // walk the same unmodified map.
            binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return OpportunitiesListFragment.newInstance(mapped.keySet().toArray()[position].toString(),
                            (ArrayList<OpportunityEntity>) mapped.values().toArray()[position]);
                }

                @Override
                public int getCount() {
                    return mapped.size();
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return mapped.keySet().toArray()[position].toString();
                }
            });
            binding.tabLayout.setupWithViewPager(binding.viewPager, true);
        }else{
            // A null list leaves the previous pager adapter in place and only reports the error.
            Toasty.error(requireContext(), "An error occured getting matrix. Try again").show();
        }

    }

    @Override
    public int getRootLayout() {
        return R.layout.opportunities_kanban_fragment;
    }
}
