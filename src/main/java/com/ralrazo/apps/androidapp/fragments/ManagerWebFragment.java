/*
 * Shows the signed-in user's manager modules as a grid and opens a module's feature when it is
 * tapped. loadModules fetches the user's modules on a worker thread and keeps only those whose
 * code contains "manager". It stores them in viewModel.managerWebModules and publishes them
 * through viewModel.managerActiveModules. The LiveData observer is the single place that sorts the
 * list, feeds the adapter and switches between loading, empty and grid views. onSearch and
 * pull-to-refresh publish through the same LiveData. Because the lists live in the activity's view
 * model, a recreated view reuses them instead of fetching again.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.MainActivityViewModel;
import com.ralrazo.apps.androidapp.adapters.GridRecyclerAdapter;
import com.ralrazo.apps.androidapp.adapters.GridRecyclerDecorator;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.Module;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.data.networking.ModuleApiClient;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerWebBinding;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.interfaces.SearchListener;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ManagerWebFragment
        extends BaseFragment<MainActivityViewModel, FragmentManagerWebBinding>
        implements SearchListener {

    private GridRecyclerAdapter<Module> mAdapter;
    private RecyclerView mGridView;
    private View mLoading;

    private ModuleApiClient mModuleApiClient;

    private View mEmptyGridView;

	@Override
	public MainActivityViewModel getViewModel () {
		// The view model is owned by MainActivity, so this fragment and the activity share the
		// same module lists.
		return ((MainActivity) requireActivity()).viewModel;
	}

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showBackArrow(false);

        mGridView = (RecyclerView) findViewById(R.id.recycler_view);
        mLoading = findViewById(R.id.loading);

        mGridView.setHasFixedSize(true);
        // Spacing value for the decorator: 16 in portrait and 20 otherwise, matching the 2-column
        // versus 3-column layout set below.
        mGridView.addItemDecoration(new GridRecyclerDecorator(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 16 : 20));
        mEmptyGridView = findViewById(R.id.emptyRecycler);
        binding.recyclerView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        binding.loading.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        binding.emptyRecycler.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        // Tap handling depends on the module's features. With no features, the module itself is
        // started as a Feature built from its code. With features, a bottom drawer lists them and
        // the chosen one is started.
        mAdapter = new GridRecyclerAdapter<>(requireContext(), new ArrayList<>(), (item, view1) -> {
            if (item.getModuleFeatures() == null
                    || item.getModuleFeatures().size() == 0) {
                appContext.activeFeature = new Feature(item.getCode());
                // The display title is the alias when it is non-null and non-empty, otherwise the
                // name.
                Utility.startFeature(requireActivity(), new Feature((item.getAlias() != null && !item.getAlias().isEmpty()) ? item.getAlias() : item.getName(), item.getCode()));
            } else {
                BottomOptionsDrawerFragment fragment = BottomOptionsDrawerFragment.newInstance(item.getAlias() != null && !item.getAlias().isEmpty() ? item.getAlias() + " Features" : item.getName(), OptionsDrawerItem.getFromFeatures(item.getModuleFeatures()), model -> {
                    // The drawer's item position indexes directly into getModuleFeatures(), so
                    // both lists must keep the same order.
                    Feature feature = item.getModuleFeatures().get(model.getPosition());
                    Utility.startFeature(requireActivity(), feature);
                    appContext.activeFeature = feature;
                });
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }

        });
        mGridView.setAdapter(mAdapter);
        // The grid starts in the loading state. It stays there until the observer sees an
        // initiated view model.
        setRecyclerVisibility(true, true);
        ((TextView) findViewById(R.id.emptyRecyclerMessage)).setText("You don't have any modules!");

        mGridView.setLayoutManager(new GridLayoutManager(requireContext(), getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 3));

        mModuleApiClient = new ModuleApiClient(requireContext());

        // loadModules calls init after each fetch, so an initiated model already holds modules,
        // for example after a rotation. Those are republished instead of fetched again.
        if (viewModel.isInitiated()) {
            Collections.sort(viewModel.managerWebModules);
            viewModel.managerActiveModules.postValue(viewModel.managerWebModules);
        } else {
            if (new HttpClient(ctx()).isConnectedToInternet()) {
                loadModules();
            } else {
                Utility.showToasty(ctx(), "Please connect to the internet");
            }
        }

        viewModel.managerActiveModules.observe(getViewLifecycleOwner(), modules -> {
            // While the model is not initiated, the loading view stays up even if the list is
            // empty. Afterwards, an empty list shows the empty message.
            setRecyclerVisibility(modules.isEmpty(), !viewModel.isInitiated());
            Collections.sort(modules);
            mAdapter.update(modules);
        });

        // Pull-to-refresh reruns the full fetch, which replaces the stored list.
        binding.refresh.setOnRefreshListener(this::loadModules);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setSearchListener(this);
    }

    /**
     * The network call runs on a plain Thread. The result is applied on the UI thread, where null
     * becomes an empty list, init is called and the list is published. The isAdded check skips the
     * fetch when the fragment is detached, because requireContext would throw. In that case the UI
     * step still runs with the empty list assigned at the start.
     */
    private void loadModules() {
        viewModel.managerWebModules = new ArrayList<>();
        binding.loading.setVisibility(View.VISIBLE);
        binding.refresh.setRefreshing(true);
        new Thread(() -> {
            if (isAdded()) {
                ArrayList<Module> modules = mModuleApiClient.getUnitModules(Utility.getUserEmail(requireContext()));
                if (modules != null) {
                    // Keep only manager modules
                    List<Module> transactionModules = new ArrayList<>();
                    for (Module module : modules) {
                        // Removal is by complement: every module whose code lacks "manager" is
                        // collected and then removed. For codes "manager_sales" and "pos_sales",
                        // only "manager_sales" survives.
                        if (!module.code.contains("manager")) {
                            transactionModules.add(module);
                        }
                    }
                    modules.removeAll(transactionModules);
                }
                viewModel.managerWebModules = modules;
            }
            runOnUiThread(() -> {
                if (viewModel.managerWebModules != null) {
                    Collections.sort(viewModel.managerWebModules);
                } else {
                    viewModel.managerWebModules = new ArrayList<>();
                }
                viewModel.init();
                viewModel.managerActiveModules.postValue(viewModel.managerWebModules);
                binding.refresh.setRefreshing(false);
            });
        }).start();
    }

    /**
     * Loading takes priority over emptiness. With isLoading true, only the spinner is shown
     * whatever isEmpty is.
     */
    private void setRecyclerVisibility(boolean isEmpty, boolean isLoading) {
        if (isLoading) {
            mEmptyGridView.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
            return;
        }
        if (isEmpty) {
            mEmptyGridView.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
            mGridView.setVisibility(View.GONE);
        } else {
            mEmptyGridView.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
        }
    }

	@Override
	public int getRootLayout () {
		return R.layout.fragment_manager_web;
	}

    /**
     * A non-empty term filters a snapshot of the stored modules on a worker thread. It publishes
     * the sorted matches with postValue, which is safe off the main thread. A null or empty term
     * republishes the full stored list.
     */
    @Override
    public void onSearch(String s) {
        if (s != null && !s.isEmpty()) {
            // The list is copied before the thread starts, so the loop is not affected if
            // loadModules replaces managerWebModules meanwhile.
            List<Module> modules = new ArrayList<>(viewModel.managerWebModules);
            new Thread(() -> {
                ArrayList<Module> filteredModules = new ArrayList<>();
                for (Module module : modules) {
                    // Alias, name and the term are lowercased. A module
                    // matching on its own name is added without checking its features.
                    if ((module.getAlias() != null && module.getAlias().toLowerCase().contains(s.toLowerCase())) || (module.getName() != null && module.getName().toLowerCase().contains(s.toLowerCase()))) {
                        filteredModules.add(module);
                    } else if (module.getModuleFeatures() != null && !module.getModuleFeatures().isEmpty()) {
                        for (Feature feature : module.getModuleFeatures()) {
                            // A module with no alias or name match is kept if any one feature's
                            // alias or name contains the term. For the term "pay", a module
                            // "Sales" with feature "Payments" is kept, and the break stops it
                            // being added twice.
                            if ((feature.getAlias() != null && feature.getAlias().toLowerCase().contains(s.toLowerCase()))
                                    || (feature.getName() != null && feature.getName().toLowerCase().contains(s.toLowerCase()))) {
                                filteredModules.add(module);
                                break;
                            }
                        }
                    }
                }
                Collections.sort(filteredModules);
                viewModel.managerActiveModules.postValue(filteredModules);
            }).start();
        } else {
            Collections.sort(viewModel.managerWebModules);
            viewModel.managerActiveModules.postValue(viewModel.managerWebModules);
        }
    }
}
