/*
 * Shows the user's modules as a grid and opens a tapped module, either directly or through a
 * bottom drawer that lists its features. loadModules fetches modules on a background thread,
 * filters them by role, stores them in the shared view model's allModules and publishes them
 * through activeModules. The observer registered in onViewCreated sorts each published list, hands
 * it to the grid adapter and switches between the loading, empty and grid views. A tap stores the
 * module in selectedModule and, on Android 13 and later, may first ask for notification
 * permission; whatever the answer, showBottomDrawer opens it. Search queries from the activity are
 * matched against allModules and published to activeModules the same way.
 */
package com.ralrazo.apps.androidapp.activities.dashboards;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.ralrazo.apps.androidapp.databinding.ActivityMainDashboardBinding;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.fragments.ManagerWebFragment;
import com.ralrazo.apps.androidapp.interfaces.SearchListener;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;

public class MainDashboardFragment extends BaseFragment<MainActivityViewModel, ActivityMainDashboardBinding> implements SearchListener {


    private static final String TAG = "MainDashboardFragment";
    RecyclerView gridView;
    GridRecyclerAdapter<Module> adapter;
    TabLayout allTabs;
    View loading;
    View emptyGridView;
    ManagerWebFragment mManagerWebFragment;
    /**
     * Request code that ties the request made from the dialog to its answer in
     * onRequestPermissionsResult.
     */
    private static final int NOTIFICATION_PERMISSION_CODE = 1050;

    /**
     * Module last tapped; the permission dialog and onRequestPermissionsResult read it later, so
     * it must be set before requestNotificationPermmission runs.
     */
    private Module selectedModule;
    ModuleApiClient moduleApiClient;

    @Override
    public MainActivityViewModel getViewModel() {
        return ((MainActivity)requireActivity()).viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        showBackArrow(false);
        gridView = (RecyclerView) findViewById(R.id.recycler_view);
        loading = findViewById(R.id.loading);
        gridView.setHasFixedSize(true);
        // The decorator receives 16 in portrait and 20 in landscape.
        gridView.addItemDecoration(new GridRecyclerDecorator(
                getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT
                        ? 16
                        : 20)
        );
        emptyGridView = findViewById(R.id.emptyRecycler);

        binding.recyclerView.setBackgroundColor(getResources().getColor(
                R.color.colorBackground));
        binding.loading.setBackgroundColor(getResources().getColor(
                R.color.colorBackground));
        binding.emptyRecycler.setBackgroundColor(getResources().getColor(
                R.color.colorBackground));
        binding.refresh.setBackgroundColor(getResources().getColor(
                R.color.colorBackground));

        binding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // The click callback only records the module; opening it waits until the permission step
        // is done.
        adapter = new GridRecyclerAdapter<>(requireContext(), new ArrayList<>(), (itemSelected, view) -> {
            selectedModule = itemSelected;
            requestNotificationPermmission();
        }
        );
        gridView.setAdapter(adapter);
        // Starts in the loading state until the observer below receives the first list.
        setRecyclerVisibility(true, true);
        ((TextView)findViewById(R.id.emptyRecyclerMessage)).setText("You don't have any modules!");

        // Two columns in portrait, three in landscape.
        gridView.setLayoutManager(new GridLayoutManager(
                requireContext(),
                getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT
                        ? 2
                        : 3
        ));

        moduleApiClient = new ModuleApiClient(requireContext());

        // When the view model reports it is initiated, the list it already holds is sorted and
        // republished instead of fetched again; with no connection nothing is loaded and only a
        // toast is shown.
        if (viewModel.isInitiated()) {
            // Data is already there. Let's just populate with the loaded data
            Collections.sort(viewModel.allModules);
            viewModel.activeModules.postValue(viewModel.allModules);
        } else if (new HttpClient(ctx()).isConnectedToInternet()) {
            loadModules();
        } else {
            Utility.showToasty(ctx(), "Please connect to the internet");
        }

        viewModel.activeModules.observe(
                getViewLifecycleOwner(),
                modules -> {
                    // The loading flag is !isInitiated(), so the spinner stays until loadModules
                    // calls viewModel.init(); after that an empty list shows the empty message and
                    // a non-empty one shows the grid.
                    setRecyclerVisibility(modules.isEmpty(), !viewModel.isInitiated());
                    Collections.sort(modules);
                    adapter.update(modules);
                }
        );

        // Switching accounts refetches the modules, as does a pull-to-refresh below.
        viewModel.switchedAccount.observe(getViewLifecycleOwner(), b -> loadModules());

        binding.refresh.setOnRefreshListener(this::loadModules);
    }

    private void showBottomDrawer(Module itemSelected) {
        // A module whose feature list is null or empty starts at once as a feature built from the
        // module itself, titled by its alias or, when the alias is null or empty, by its name.
        if (itemSelected.getModuleFeatures() == null || itemSelected.getModuleFeatures().size() == 0) {
            appContext.activeFeature = new Feature(itemSelected.getCode());
            Utility.startFeature(
                    requireActivity(),
                    new Feature(
                            itemSelected.getAlias() == null || itemSelected.getAlias().isEmpty()
                                    ? itemSelected.getName()
                                    : itemSelected.getAlias(),
                            itemSelected.getCode()
                    )
            );
            return;
        }

        // The drawer title is the name when the alias is null or empty, otherwise the alias
        // followed by " Features".
        BottomOptionsDrawerFragment drawerFragment = BottomOptionsDrawerFragment.newInstance(
                itemSelected.getAlias() == null || itemSelected.getAlias().isEmpty()
                        ? itemSelected.getName()
                        : itemSelected.getAlias() + " Features",
                OptionsDrawerItem.getFromFeatures(itemSelected.getModuleFeatures()),
                item -> {
                    // The drawer item's position indexes moduleFeatures directly, so the drawer
                    // items must keep the order of the features they were built from.
                    Feature feature = itemSelected.getModuleFeatures().get(item.getPosition());
                    Utility.startFeature(
                            requireActivity(),
                            feature
                    );
                    appContext.activeFeature = feature;
                }
        );

        drawerFragment.show(getSupportFragmentManager(), drawerFragment.getTag());
    }

    /**
     * Request notification permission from the user.
     */
    public void requestNotificationPermmission() {
        // Below Android 13 there is no runtime notification permission to ask for, so the module
        // opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            int permissionStatus = ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS);

            // Not granted yet: explain why the permission is needed before asking for it.
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                final Dialog dialog = new Dialog(requireActivity());
                dialog.setContentView(R.layout.notification_permission_dialog);


                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                }
                // Not cancelable, so the only way out is the OK button, which always goes on to
                // the system request.
                dialog.setCancelable(false);
                MaterialButton btnOk = dialog.findViewById(R.id.btnOk);
                btnOk.setOnClickListener(view -> {
                    dialog.dismiss();
                    // Asked through the fragment, so the answer reaches onRequestPermissionsResult below.
                    requestPermissions(
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            NOTIFICATION_PERMISSION_CODE);
                });
                dialog.show();
            } else {
                // Permission already granted: no dialog, the module opens straight away.
                showBottomDrawer(selectedModule);
            }
        } else {
            showBottomDrawer(selectedModule);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The module opens after the answer, whether notifications were allowed or not.
        if (requestCode == NOTIFICATION_PERMISSION_CODE) {

            // An empty result array takes the else branch, the same as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Notification permission granted
                showBottomDrawer(selectedModule);
            } else {

                // Notification permission denied: open the module without notifications
                showBottomDrawer(selectedModule);
            }
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.activity_main_dashboard;
    }

    /**
     * Each resume registers this fragment with the activity as the receiver of search queries, so
     * onSearch filters the grid shown here.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)requireActivity()).setSearchListener(this);
    }

    private void loadModules(){
        // Reset before the fetch so that a skipped fetch (fragment detached) publishes an empty
        // list rather than the previous account's modules.
        viewModel.allModules = new ArrayList<>();
        // Shows the spinner at once; setRecyclerVisibility hides it again once the observer gets a
        // list and the view model is initiated.
        binding.loading.setVisibility(View.VISIBLE);
        binding.refresh.setRefreshing(true);
        new Thread(() -> {
            // The network call and filtering run only while the fragment is attached, since
            // requireContext would throw otherwise; the main-thread update below runs either way.
            if (isAdded()) {
                viewModel.allModules = moduleApiClient.getUnitModules(Utility.getUserEmail(requireContext()));
                try {
                    // Managers keep only modules whose code contains "manager" and every other
                    // role keeps only those whose code does not. Example: codes "sales" and
                    // "manager_reports" leave ["manager_reports"] for a manager and ["sales"] for
                    // a sales role. A null list from the client throws here, is printed, and is
                    // replaced by an empty list below.
                    ListIterator<Module> iter = viewModel.allModules.listIterator();
                    while (iter.hasNext()) {
                        if (Utility.getUserRole(requireContext()).equals("ROLE_MANAGER")) {
                            if(!iter.next().code.contains("manager")) {
                                iter.remove();
                            }
                        } else {
                            if (iter.next().code.contains("manager")) {
                                iter.remove();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Back on the main thread: a null list becomes empty and a non-null one is sorted.
            // viewModel.init() runs before publishing because the observer passes !isInitiated()
            // as the loading flag. The refresh spinner stops last.
            runOnUiThread(() -> {
                if (viewModel.allModules != null) {
                    Collections.sort(viewModel.allModules);
                } else {
                    viewModel.allModules = new ArrayList<>();
                }

                viewModel.init();
                viewModel.activeModules.postValue(viewModel.allModules);
                binding.refresh.setRefreshing(false);

            });
        }).start();
    }

    /**
     * Loading takes priority over empty: with isLoading true the spinner shows even for an empty
     * list. Each call leaves exactly one of the three views visible.
     */
    private void setRecyclerVisibility(boolean isEmpty, boolean isLoading) {
        if (isLoading) {
            emptyGridView.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else if (isEmpty) {
            emptyGridView.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        } else {
            emptyGridView.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearch(String query) {
        // A null or empty query restores the full list, sorted.
        if (query == null || query.isEmpty()) {
            Collections.sort(viewModel.allModules);
            viewModel.activeModules.postValue(viewModel.allModules);
        } else {
            // Matching runs on a background thread; postValue hands the result to the observer on
            // the main thread.
            new Thread(() -> {
                ArrayList<Module> searchResults = new ArrayList<>();

                for (Module module: viewModel.allModules) {
                    // The module and feature text and the query are lowercased, so "Sal" and
                    // "sal" both match "Sales".
                    if ((module.getAlias() != null && module.getAlias().toLowerCase().contains(query.toLowerCase()))
                            || (module.getName() != null && module.getName().toLowerCase().contains(query.toLowerCase()))) {
                        searchResults.add(module);
                    } else {
                        // Only when neither the module's alias nor its name matches are its
                        // features' aliases and names checked.
                        if(module.getModuleFeatures() != null && !module.getModuleFeatures().isEmpty()) {
                            for (Feature feature: module.getModuleFeatures()) {
                                if ((feature.getAlias() != null
                                        && feature.getAlias().toLowerCase().contains(query.toLowerCase()))
                                                || (feature.getName() != null
                                                && feature.getName().toLowerCase().contains(query.toLowerCase()))) {
                                    searchResults.add(module);
                                }
                            }
                        }
                    }
                }
                // Sorted by Module's natural ordering, the same order the full list is shown in.
                Collections.sort(searchResults);
                viewModel.activeModules.postValue(searchResults);
            }).start();
        }
    }
}
